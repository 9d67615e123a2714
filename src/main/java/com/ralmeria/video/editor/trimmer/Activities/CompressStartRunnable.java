/*
 * Prepares for compression: it shows ReverseActivity's progress dialog with a compress title and
 * message, then records startTime, which CompressFinishRunnable subtracts to log the elapsed time.
 */
package com.ralmeria.video.editor.trimmer.Activities;

class CompressStartRunnable implements Runnable {
    final ReverseCompressionCallback outer;

    CompressStartRunnable(ReverseCompressionCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.reverseActivity.progressDialog.setMessage("Compressing please wait");
        outer.reverseActivity.progressDialog.setTitle("Compress Video");
        outer.reverseActivity.progressDialog.show();
        outer.reverseActivity.startTime = System.currentTimeMillis();
    }
}
