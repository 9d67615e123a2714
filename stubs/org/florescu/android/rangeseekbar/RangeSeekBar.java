// Stand-in for RangeSeekBar (org.florescu.android.rangeseekbar): a bar with two draggable thumbs selecting a sub-range.
package org.florescu.android.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A plain view that draws a grey track, a blue selected segment and two blue circles as thumbs. It
 * reads no custom XML attributes and starts on an Integer range of 0 to 100. Touches are clamped
 * through setSelectedMinValue and setSelectedMaxValue, then reported to the listener.
 */
public class RangeSeekBar<T extends Number> extends View {
    private T absoluteMinValue;
    private T absoluteMaxValue;
    private T selectedMinValue;
    private T selectedMaxValue;
    private OnRangeSeekBarChangeListener<T> listener;
    private boolean draggingMin;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setRangeValues((T) Integer.valueOf(0), (T) Integer.valueOf(100));
    }

    /**
     * Sets the range and selects all of it.
     */
    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        selectedMinValue = minValue;
        selectedMaxValue = maxValue;
        invalidate();
    }

    public T getSelectedMinValue() {
        return selectedMinValue;
    }

    public T getSelectedMaxValue() {
        return selectedMaxValue;
    }

    /**
     * Clamped to [absolute minimum, selected maximum].
     */
    public void setSelectedMinValue(T value) {
        if (value.doubleValue() < absoluteMinValue.doubleValue()) {
            value = absoluteMinValue;
        } else if (value.doubleValue() > selectedMaxValue.doubleValue()) {
            value = selectedMaxValue;
        }
        selectedMinValue = value;
        invalidate();
    }

    /**
     * Clamped to [selected minimum, absolute maximum].
     */
    public void setSelectedMaxValue(T value) {
        if (value.doubleValue() > absoluteMaxValue.doubleValue()) {
            value = absoluteMaxValue;
        } else if (value.doubleValue() < selectedMinValue.doubleValue()) {
            value = selectedMinValue;
        }
        selectedMaxValue = value;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float valueToX(T value) {
        double min = absoluteMinValue.doubleValue();
        double max = absoluteMaxValue.doubleValue();
        double fraction = max > min ? (value.doubleValue() - min) / (max - min) : 0;
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        return (float) (left + fraction * (right - left));
    }

    private T xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        double fraction = right > left ? Math.max(0, Math.min(1, (x - left) / (right - left))) : 0;
        double min = absoluteMinValue.doubleValue();
        return toNumber(min + fraction * (absoluteMaxValue.doubleValue() - min));
    }

    /**
     * Gives the value the same Number type as the range.
     */
    @SuppressWarnings("unchecked")
    private T toNumber(double value) {
        Number number;
        if (absoluteMinValue instanceof Integer) {
            number = (int) Math.round(value);
        } else if (absoluteMinValue instanceof Long) {
            number = Math.round(value);
        } else if (absoluteMinValue instanceof Float) {
            number = (float) value;
        } else {
            number = value;
        }
        return (T) number;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + (int) Math.ceil(4 * thumbRadius()) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(getPaddingLeft() + thumbRadius(), y, getWidth() - getPaddingRight() - thumbRadius(), y, paint);
        paint.setColor(0xFF3399CC);
        canvas.drawLine(minX, y, maxX, y, paint);
        canvas.drawCircle(minX, y, thumbRadius(), paint);
        canvas.drawCircle(maxX, y, thumbRadius(), paint);
    }

    /**
     * Down picks the nearer thumb (the min thumb when left of both coinciding thumbs); down and
     * move put it at the finger and report the selection.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minX = valueToX(selectedMinValue);
                float maxX = valueToX(selectedMaxValue);
                float toMin = Math.abs(x - minX);
                float toMax = Math.abs(x - maxX);
                // A press anywhere on the bar takes the nearer thumb, while the library takes a
                // thumb only when the press lands on it.
                draggingMin = toMin < toMax || (toMin == toMax && x < minX);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                trackTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTo(float x) {
        if (draggingMin) {
            setSelectedMinValue(xToValue(x));
        } else {
            setSelectedMaxValue(xToValue(x));
        }
        // The listener hears of every down and move, while by default the library reports once,
        // when the finger lifts.
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
        }
    }

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
