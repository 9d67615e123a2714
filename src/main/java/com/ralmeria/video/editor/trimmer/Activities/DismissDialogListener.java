/*
 * Cancel button for the side-by-side name dialog. It only dismisses the dialog, so no name is read
 * and nothing is prepared or started.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
        final  SideBySideRenameClickListener renameListener;

        DismissDialogListener(SideBySideRenameClickListener renameListener) {
            this.renameListener = renameListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            dialog.dismiss();
        }
    }
