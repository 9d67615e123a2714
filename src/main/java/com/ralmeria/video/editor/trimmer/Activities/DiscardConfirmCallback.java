package com.ralmeria.video.editor.trimmer.Activities;

/**
 * Dialog callback created by DiscardClickListener; it reaches the activity through owner.
 */
class DiscardConfirmCallback extends c.a.a.l.b_2 {
    final DiscardClickListener owner;

    DiscardConfirmCallback(DiscardClickListener i) {
        owner = i;
    }

    @Override
    public void b(c.a.a.l dialog) {
        super.b(dialog);
        owner.activity.musicPlayer.start();
    }

    @Override
    public void d(c.a.a.l dialog) {
        super.d(dialog);
        owner.activity.player.b(false);
        // Stop and release run only while music is playing; the activity finishes in either case.
        if(owner.activity.musicPlayer.isPlaying()) {
            owner.activity.musicPlayer.stop();
            owner.activity.musicPlayer.release();
        }
        owner.activity.finish();
    }
}
