/*
 * Stand-in for the SeekBarRangedView library view (com.github.bradaza.views.SeekBarRangedView; not
 * served; its R, com.github.bradaza.views.rangedseekbar.R, and the Kotlin helper beside it are in
 * the tree). A working two-thumb range bar: it reads its attributes through that R, draws a track,
 * the chosen range and two thumbs, and reports the range while a thumb moves and when it is let go.
 */
package com.github.bradaza.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.bradaza.views.rangedseekbar.R;

public class SeekBarRangedView extends View {

    public interface SeekBarRangedChangeCallback {
        void onChanged(float minValue, float maxValue);

        void onChanging(float minValue, float maxValue);
    }

    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] NORMAL = {};

    private final float min;
    private final float max;
    private float currentMin;
    private float currentMax;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float backgroundHeight;
    private final float progressHeight;
    private final Drawable thumbNormal;
    private final Drawable thumbPressed;
    private final int thumbSize;

    /** 0: no thumb held, 1: the lower thumb, 2: the upper one. */
    private int pressedThumb;
    private SeekBarRangedChangeCallback callback;

    public SeekBarRangedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarRangedView);
        try {
            float lo = a.getFloat(R.styleable.SeekBarRangedView_min, 0f);
            float hi = a.getFloat(R.styleable.SeekBarRangedView_max, 100f);
            min = Math.min(lo, hi);
            max = Math.max(lo, hi);
            currentMin = clamp(a.getFloat(R.styleable.SeekBarRangedView_currentMin, min));
            currentMax = clamp(a.getFloat(R.styleable.SeekBarRangedView_currentMax, max));
            if (currentMin > currentMax) currentMin = currentMax;
            backgroundPaint.setColor(a.getColor(R.styleable.SeekBarRangedView_backgroundColor, 0xFFD6D6D6));
            progressPaint.setColor(a.getColor(R.styleable.SeekBarRangedView_progressColor, 0xFFFF4081));
            backgroundHeight = a.getDimension(R.styleable.SeekBarRangedView_backgroundHeight, dp(2));
            progressHeight = a.getDimension(R.styleable.SeekBarRangedView_progressHeight, dp(4));
            if (a.getBoolean(R.styleable.SeekBarRangedView_rounded, false)) {
                backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
                progressPaint.setStrokeCap(Paint.Cap.ROUND);
            }
            // thumbsResource, when given, is one (state list) drawable for both states.
            int thumbs = a.getResourceId(R.styleable.SeekBarRangedView_thumbsResource, 0);
            int normal = thumbs != 0 ? thumbs
                    : a.getResourceId(R.styleable.SeekBarRangedView_thumbNormalResource, R.drawable.default_thumb);
            int pressed = thumbs != 0 ? thumbs
                    : a.getResourceId(R.styleable.SeekBarRangedView_thumbPressedResource, R.drawable.default_thumb_pressed);
            thumbNormal = context.getDrawable(normal);
            thumbPressed = context.getDrawable(pressed);
        } finally {
            a.recycle();
        }
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundHeight);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressHeight);
        int intrinsic = Math.max(thumbNormal.getIntrinsicWidth(), thumbNormal.getIntrinsicHeight());
        thumbSize = intrinsic > 0 ? intrinsic : Math.round(dp(24));
    }

    public void setActionCallback(SeekBarRangedChangeCallback callback) {
        this.callback = callback;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbSize / 2f;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbSize / 2f;
    }

    private float toX(float value) {
        float span = max - min;
        return trackStart() + (span == 0 ? 0 : (value - min) / span) * (trackEnd() - trackStart());
    }

    private float toValue(float x) {
        float width = trackEnd() - trackStart();
        return clamp(min + (width <= 0 ? 0 : (x - trackStart()) / width) * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(Math.max(thumbSize, Math.max(backgroundHeight, progressHeight)))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, backgroundPaint);
        float x1 = toX(currentMin);
        float x2 = toX(currentMax);
        canvas.drawLine(x1, cy, x2, cy, progressPaint);
        drawThumb(canvas, x1, cy, pressedThumb == 1);
        drawThumb(canvas, x2, cy, pressedThumb == 2);
    }

    private void drawThumb(Canvas canvas, float cx, float cy, boolean pressed) {
        Drawable thumb = pressed ? thumbPressed : thumbNormal;
        thumb.setState(pressed ? PRESSED : NORMAL);
        int half = thumbSize / 2;
        thumb.setBounds(Math.round(cx) - half, Math.round(cy) - half, Math.round(cx) + half, Math.round(cy) + half);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float d1 = Math.abs(x - toX(currentMin));
                float d2 = Math.abs(x - toX(currentMax));
                // With both thumbs at one place, the side of the touch picks the thumb.
                pressedThumb = d1 < d2 || (d1 == d2 && x < toX(currentMin)) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 0) return false;
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == 0) return false;
                pressedThumb = 0;
                invalidate();
                if (callback != null) callback.onChanged(currentMin, currentMax);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float value = toValue(x);
        if (pressedThumb == 1) {
            currentMin = Math.min(value, currentMax);
        } else {
            currentMax = Math.max(value, currentMin);
        }
        invalidate();
        if (callback != null) callback.onChanging(currentMin, currentMax);
    }
}
