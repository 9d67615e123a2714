package com.ralmeria.video.editor.trimmer.Utils.CropUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Overlay that lays a crop window inside the bitmap rect, keeps its edges in CropEdge, draws it and
 * lets a drag move it. With a fixed aspect ratio the window is the largest one of that ratio,
 * centred; otherwise it is the whole rect.
 */
public class CropView extends View {

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private Rect bitmapRect;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        super(context);
        init();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
    }

    /**
     * cropMode is accepted for the attribute set; this view has a single mode.
     */
    public void setup(int cropMode, boolean fixedAspectRatio, int aspectRatioX, int aspectRatioY) {
        this.fixedAspectRatio = fixedAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public void setBitmapRect(Rect bitmapRect) {
        this.bitmapRect = bitmapRect;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        refresh();
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        refresh();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        refresh();
    }

    /**
     * Lays the window afresh into CropEdge. Does nothing until a bitmap rect is set.
     */
    public void refresh() {
        if (bitmapRect == null) {
            return;
        }
        float left = bitmapRect.left;
        float top = bitmapRect.top;
        float width = bitmapRect.width();
        float height = bitmapRect.height();

        if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / ratio <= height) {
                // Full width, e.g. 16:9 in 960x960 gives 960x540.
                float windowHeight = width / ratio;
                top += (height - windowHeight) / 2f;
                height = windowHeight;
            } else {
                // Full height, e.g. 1:1 in 960x540 gives 540x540.
                float windowWidth = height * ratio;
                left += (width - windowWidth) / 2f;
                width = windowWidth;
            }
        }

        CropEdge.LEFT.setCoordinate(left);
        CropEdge.TOP.setCoordinate(top);
        CropEdge.RIGHT.setCoordinate(left + width);
        CropEdge.BOTTOM.setCoordinate(top + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapRect == null) {
            return;
        }
        float left = CropEdge.LEFT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();

        // Shade above, below, left and right of the window.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, top, shadePaint);
        canvas.drawRect(bitmapRect.left, bottom, bitmapRect.right, bitmapRect.bottom, shadePaint);
        canvas.drawRect(bitmapRect.left, top, left, bottom, shadePaint);
        canvas.drawRect(right, top, bitmapRect.right, bottom, shadePaint);
        canvas.drawRect(left, top, right, bottom, borderPaint);
    }

    /**
     * A touch that starts inside the window moves it, kept within the bitmap rect. A touch outside is
     * not taken, so it reaches the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = bitmapRect != null
                        && event.getX() >= CropEdge.LEFT.getCoordinate()
                        && event.getX() <= CropEdge.RIGHT.getCoordinate()
                        && event.getY() >= CropEdge.TOP.getCoordinate()
                        && event.getY() <= CropEdge.BOTTOM.getCoordinate();
                lastX = event.getX();
                lastY = event.getY();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveWindow(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = dragging;
                dragging = false;
                return handled;
            default:
                return dragging;
        }
    }

    private void moveWindow(float dx, float dy) {
        float left = CropEdge.LEFT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();

        dx = Math.max(bitmapRect.left - left, Math.min(bitmapRect.right - right, dx));
        dy = Math.max(bitmapRect.top - top, Math.min(bitmapRect.bottom - bottom, dy));

        CropEdge.LEFT.setCoordinate(left + dx);
        CropEdge.TOP.setCoordinate(top + dy);
        CropEdge.RIGHT.setCoordinate(right + dx);
        CropEdge.BOTTOM.setCoordinate(bottom + dy);
        invalidate();
    }
}
