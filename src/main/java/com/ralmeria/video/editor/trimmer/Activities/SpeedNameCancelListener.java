/*
 * Cancel button of the speed name dialog. It calls cancel(), which notifies any cancel listener
 * before dismissing, and leaves the speed screen unchanged.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;

class SpeedNameCancelListener implements DialogInterface.OnClickListener {
        final  SpeedNameDialogClickListener nameDialogListener;

        SpeedNameCancelListener(SpeedNameDialogClickListener nameDialogListener) {
            this.nameDialogListener = nameDialogListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            dialog.cancel();
        }
    }
