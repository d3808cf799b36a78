// Stand-in for startpointseekbar (com.vashisthg.startpointseekbar.StartPointSeekBar): not served by any registry.
package com.vashisthg.startpointseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar whose value runs from a minimum to a maximum that may lie either side of zero
 * (-100 to +100 unless the layout gives minValue/maxValue). The track is drawn from end to end,
 * the stretch between the zero point and the thumb is highlighted, and dragging the thumb
 * reports each new value to the listener.
 */
public class StartPointSeekBar extends View {
    private static final int DEFAULT_BACKGROUND_COLOR = Color.GRAY;
    private static final int DEFAULT_RANGE_COLOR = Color.argb(0xFF, 0x33, 0xB5, 0xE5);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;
    private double absoluteMinValue = -100d;
    private double absoluteMaxValue = 100d;
    private double value;
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private int rangeColor = DEFAULT_RANGE_COLOR;
    private boolean dragging;
    private OnSeekBarChangeListener listener;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(10f);
        lineHeight = dp(3f);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("minValue".equals(name)) {
                    absoluteMinValue = attrs.getAttributeFloatValue(i, (float) absoluteMinValue);
                } else if ("maxValue".equals(name)) {
                    absoluteMaxValue = attrs.getAttributeFloatValue(i, (float) absoluteMaxValue);
                } else if ("defaultBackgroundColor".equals(name)) {
                    backgroundColor = attrs.getAttributeIntValue(i, backgroundColor);
                } else if ("defaultBackgroundRangeColor".equals(name)) {
                    rangeColor = attrs.getAttributeIntValue(i, rangeColor);
                }
            }
        }
        if (absoluteMaxValue < absoluteMinValue) {
            double swap = absoluteMinValue;
            absoluteMinValue = absoluteMaxValue;
            absoluteMaxValue = swap;
        }
        value = clamp(0d);
        setFocusable(true);
    }

    /** Told of each value the user drags the thumb to. */
    public interface OnSeekBarChangeListener {
        void onOnSeekBarValueChange(StartPointSeekBar bar, double value);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the value, kept between the minimum and the maximum. */
    public void setProgress(double value) {
        this.value = clamp(value);
        invalidate();
    }

    private double clamp(double v) {
        return Math.max(absoluteMinValue, Math.min(absoluteMaxValue, v));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(double v) {
        double span = absoluteMaxValue - absoluteMinValue;
        double normalized = span == 0d ? 0d : (v - absoluteMinValue) / span;
        return (float) (trackStart() + normalized * (trackEnd() - trackStart()));
    }

    private double xToValue(float x) {
        float width = trackEnd() - trackStart();
        if (width <= 0f) {
            return absoluteMinValue;
        }
        double normalized = Math.max(0d, Math.min(1d, (x - trackStart()) / width));
        return absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = Math.round(thumbRadius * 2 * 10) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = Math.round(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(backgroundColor);
        canvas.drawRect(start, centerY - lineHeight / 2f, end, centerY + lineHeight / 2f, paint);

        float zeroX = valueToX(clamp(0d));
        float thumbX = valueToX(value);
        paint.setColor(rangeColor);
        canvas.drawRect(Math.min(zeroX, thumbX), centerY - lineHeight / 2f, Math.max(zeroX, thumbX),
                centerY + lineHeight / 2f, paint);

        paint.setColor(dragging ? rangeColor : Color.WHITE);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineHeight / 2f);
        paint.setColor(rangeColor);
        canvas.drawCircle(thumbX, centerY, thumbRadius - lineHeight / 4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                setPressed(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    trackTouch(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    trackTouch(event.getX());
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setPressed(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void trackTouch(float x) {
        double newValue = xToValue(x);
        boolean changed = newValue != value;
        value = newValue;
        invalidate();
        if (changed && listener != null) {
            listener.onOnSeekBarValueChange(this, value);
        }
    }
}
