/*
 * Draws a static bar: a translucent track across the middle third of the view and an opaque fill
 * whose width is progress over max. The setters only store the value and redraw; clamping happens
 * while drawing.
 */
package com.ralmeria.video.editor.trimmer.Utils.CropUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal bar showing progress out of max, e.g. the playback position.
 */
public class VideoSliceSeekBarH extends View {

    private final Paint trackPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private int max;
    private int progress;

    public VideoSliceSeekBarH(Context context) {
        super(context);
        init();
    }

    public VideoSliceSeekBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        trackPaint.setColor(0x55FFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 30 px tall view, top is 10 and bottom is 20, so the bar is 10 px thick.
        float top = getHeight() / 3f;
        float bottom = getHeight() - top;
        canvas.drawRect(0, top, getWidth(), bottom, trackPaint);
        // With max at 0 or below only the track shows, so the division never runs on zero.
        if (max > 0) {
            // Clamped to 0..1: 25 of 100 on a 400 px view fills 100 px, and 150 of 100 fills all
            // 400.
            float fraction = Math.min(1f, Math.max(0f, (float) progress / max));
            canvas.drawRect(0, top, getWidth() * fraction, bottom, progressPaint);
        }
    }
}
