// Stand-in for BubbleSeekBar (com.xw.repo): a float seek bar with sections, a bubble while dragging and custom section labels.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import java.util.Locale;

public class BubbleSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int sectionCount = 0;
    private boolean floatType;
    private boolean touchToSeek;

    private int trackColor = 0xFFD7D7D7;
    private int secondTrackColor = 0xFF3F51B5;
    private int thumbColor = 0xFF3F51B5;
    private int bubbleColor = 0xFF3F51B5;

    private OnProgressChangedListener listener;
    private CustomSectionTextArray customSectionTextArray;
    private SparseArray<String> sectionTexts;
    private boolean dragging;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        // XML attributes such as bsb_max are not read, so a bar spans 0 to 100 until configured,
        // while the real bar reads them from the layout.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        builder.sectionCount = sectionCount;
        builder.floatType = floatType;
        builder.touchToSeek = touchToSeek;
        return builder;
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = builder.max;
        progress = clamp(builder.progress);
        sectionCount = builder.sectionCount;
        floatType = builder.floatType;
        touchToSeek = builder.touchToSeek;
        updateSectionTexts();
        requestLayout();
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress);
            listener.getProgressOnFinally(this, getProgress(), this.progress);
        }
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setCustomSectionTextArray(@NonNull CustomSectionTextArray customSectionTextArray) {
        this.customSectionTextArray = customSectionTextArray;
        updateSectionTexts();
        requestLayout();
        invalidate();
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    /**
     * The labels start as the section values; the custom array may replace them.
     */
    private void updateSectionTexts() {
        // Labels show only once a custom array is set, while the real bar shows them whenever its
        // section-text option is on, with or without a custom array.
        if (customSectionTextArray == null) {
            sectionTexts = null;
            return;
        }
        SparseArray<String> array = new SparseArray<>();
        if (sectionCount > 0) {
            for (int i = 0; i <= sectionCount; i++) {
                array.put(i, format(min + (max - min) * i / sectionCount));
            }
        }
        sectionTexts = customSectionTextArray.onCustomize(sectionCount, array);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private String format(float value) {
        return floatType ? String.format(Locale.US, "%.1f", value) : String.valueOf(Math.round(value));
    }

    private float bubbleRadius() {
        return 14 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + bubbleRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - bubbleRadius();
    }

    private float trackY() {
        return getPaddingTop() + bubbleRadius();
    }

    private float valueToX(float value) {
        float fraction = max > min ? (value - min) / (max - min) : 0f;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + 2 * bubbleRadius() + getPaddingBottom();
        if (sectionTexts != null) {
            height += paint.getTextSize() + 4 * density;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        float thumbX = valueToX(progress);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackColor);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(secondTrackColor);
        paint.setStrokeWidth(4 * density);
        canvas.drawLine(left, y, thumbX, y, paint);

        if (sectionTexts != null && sectionCount > 0) {
            paint.setColor(0xFF424242);
            float textY = y + bubbleRadius() + paint.getTextSize();
            for (int i = 0; i <= sectionCount; i++) {
                String text = sectionTexts.get(i);
                if (text != null) {
                    canvas.drawText(text, left + (right - left) * i / sectionCount, textY, paint);
                }
            }
        }

        if (dragging) {
            // The bubble replaces the thumb while the finger is down and shows the value.
            paint.setColor(bubbleColor);
            // Drawn inside this view over the track, while the real bubble floats in a window of
            // its own above the bar.
            canvas.drawCircle(thumbX, y, bubbleRadius(), paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(format(progress), thumbX, y - (paint.descent() + paint.ascent()) / 2, paint);
        } else {
            paint.setColor(thumbColor);
            canvas.drawCircle(thumbX, y, 8 * density, paint);
        }
    }

    /**
     * Every touch seeks (touchToSeek is only stored): x maps into [min, max], snapped to the
     * nearest section when there are sections.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                dragging = true;
                // Seeks on any down, while the real bar without touchToSeek ignores a down away
                // from the thumb.
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float span = trackRight() - trackLeft();
        float fraction = span > 0 ? (x - trackLeft()) / span : 0f;
        float value = clamp(min + fraction * (max - min));
        // Snaps whenever there are sections, while the real bar snaps only with its auto-adjust
        // section mark option.
        if (sectionCount > 0) {
            float step = (max - min) / sectionCount;
            value = min + Math.round((value - min) / step) * step;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    public interface CustomSectionTextArray {
        @NonNull
        SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array);
    }
}
