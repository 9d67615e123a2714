/*
 * Click handler that forwards any tap on its view to the conversion screen's goBack(), whichever
 * view was tapped.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class ConversionBackClickListener implements View.OnClickListener {
        final  ConversionActivity activity;

        ConversionBackClickListener(ConversionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            activity.goBack();
        }
    }
