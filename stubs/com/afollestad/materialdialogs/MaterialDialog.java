// Stand-in for Material Dialogs' MaterialDialog: a framework AlertDialog with a title, content, single-choice items and two buttons.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

public class MaterialDialog {
    private final Builder builder;
    private final AlertDialog dialog;
    private int selectedIndex;

    MaterialDialog(Builder builder) {
        this.builder = builder;
        selectedIndex = builder.selectedIndex;
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context);
        if (builder.title != null) {
            alert.setTitle(builder.title);
        }
        if (builder.content != null) {
            alert.setMessage(builder.content);
        }
        if (builder.items != null) {
            alert.setSingleChoiceItems(builder.items, selectedIndex, (d, which) -> selectedIndex = which);
        }
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText, (d, which) -> onPositive());
        }
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText, (d, which) -> onNegative());
        }
        dialog = alert.create();
        if (builder.backgroundColor != 0) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
    }

    /**
     * Hands the chosen item, if any, to the single-choice callback, then calls onPositive.
     */
    private void onPositive() {
        // The boolean the callback returns is ignored in this stub, whereas Material Dialogs uses
        // it, when the callback runs on each tap, to decide whether the tapped radio button gets
        // checked.
        if (builder.items != null && builder.singleChoiceCallback != null
                && selectedIndex >= 0 && selectedIndex < builder.items.length) {
            builder.singleChoiceCallback.onSelection(this, itemView(), selectedIndex, builder.items[selectedIndex]);
        }
        if (builder.callback != null) {
            builder.callback.onPositive(this);
        }
    }

    private void onNegative() {
        if (builder.callback != null) {
            builder.callback.onNegative(this);
        }
    }

    /**
     * The chosen item's row while it is on screen, else null.
     */
    private View itemView() {
        ListView list = dialog.getListView();
        return list == null ? null : list.getChildAt(selectedIndex - list.getFirstVisiblePosition());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Gravities and the widget colour are kept but not drawn.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence[] items;
        private GravityEnum titleGravity = GravityEnum.START;
        private GravityEnum contentGravity = GravityEnum.START;
        private GravityEnum itemsGravity = GravityEnum.START;
        private int selectedIndex = -1;
        private ListCallbackSingleChoice singleChoiceCallback;
        private ButtonCallback callback;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int widgetColor;
        private int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder itemsGravity(GravityEnum gravity) {
            itemsGravity = gravity;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder widgetColor(int color) {
            widgetColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }
}
