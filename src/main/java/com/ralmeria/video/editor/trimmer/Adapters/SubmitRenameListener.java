/*
 * Starts a conversion when Submit is pressed in the rename dialog, passing the chosen format and
 * the typed name to ConversionActivity.convert.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ralmeria.video.editor.trimmer.Activities.ConversionActivity;

class SubmitRenameListener implements DialogInterface.OnClickListener {

    final RenameClickListener owner;
    final EditText input;

    SubmitRenameListener(RenameClickListener _owner, EditText _input) {
        this.owner = _owner;
        this.input = _input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The name is passed on exactly as typed, even when it is empty.
        String fileName = input.getText().toString();

        // Read when Submit is pressed and used to find the chosen format.
        int position = owner.holder.getAdapterPosition();
        String format = owner.adapter.items.get(position);

        // The adapter's context must be a ConversionActivity, or this cast throws.
        ConversionActivity activity = (ConversionActivity) owner.adapter.context;
        activity.convert(format, fileName);
    }
}
