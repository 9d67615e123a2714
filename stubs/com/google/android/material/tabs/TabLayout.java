// Stand-in for Material's TabLayout: a row of clickable text tabs built from its TabItem children, with an underline.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout, so the tabs never scroll, unlike the real TabLayout, which is a
 * HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * The indicator paint starts black until setSelectedTabIndicatorColor is called, whereas the
     * real bar takes its colour from the theme.
     */
    private final Paint indicatorPaint = new Paint();
    private Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** TabItems in XML need not give layout_width/layout_height. */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return generateDefaultLayoutParams();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<TabItem> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Children other than TabItem stay as plain views here, whereas the real TabLayout
            // throws IllegalArgumentException for them.
            if (getChildAt(i) instanceof TabItem) {
                items.add((TabItem) getChildAt(i));
            }
        }
        for (TabItem item : items) {
            removeView(item);
            // Only the text carries over, so an icon or custom layout set on a TabItem is dropped.
            addTab(item.text);
        }
    }

    private void addTab(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        Tab tab = new Tab(this, view, text, tabs.size());
        view.setOnClickListener(v -> tab.select());
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(tab);
        if (selected == null) {
            selected = tab;
            view.setSelected(true);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    void selectTab(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(old);
            }
        }
        tab.view.setSelected(true);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            View v = selected.view;
            canvas.drawRect(v.getLeft(), getHeight() - height, v.getRight(), getHeight(), indicatorPaint);
        }
    }

    public static class Tab {
        private final TabLayout parent;
        final TextView view;
        private final CharSequence text;
        private final int position;

        Tab(TabLayout parent, TextView view, CharSequence text, int position) {
            this.parent = parent;
            this.view = view;
            this.text = text;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
