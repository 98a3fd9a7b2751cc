// Stand-in for com.github.guilhe:seekbar-ranged-view's SeekBarRangedView (no registry serves it): a track
// between minValue and maxValue with two draggable thumbs for the selected range. The listener hears
// onChanging while a thumb is dragged and onChanged when it is let go or a value is set.
package com.github.guilhe.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekBarRangedView extends View {

    public interface OnSeekBarRangedChangeListener {
        void onChanged(SeekBarRangedView view, float minValue, float maxValue);

        void onChanging(SeekBarRangedView view, float minValue, float maxValue);
    }

    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMinValue = 0f;
    private float selectedMaxValue = 100f;
    private Bitmap thumbImage;
    private float thumbRadius;
    private float progressHeight;
    private int pressedThumb = THUMB_NONE;
    private OnSeekBarRangedChangeListener listener;

    public SeekBarRangedView(Context context) {
        this(context, null);
    }

    public SeekBarRangedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarRangedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        progressHeight = 4 * density;
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.BLUE);
        thumbPaint.setColor(Color.WHITE);
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float value) {
        minValue = value;
        setSelectedMinValue(selectedMinValue);
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float value) {
        maxValue = value;
        setSelectedMaxValue(selectedMaxValue);
    }

    public float getSelectedMinValue() {
        return selectedMinValue;
    }

    public void setSelectedMinValue(float value) {
        selectedMinValue = Math.max(minValue, Math.min(value, selectedMaxValue));
        invalidate();
        notifyChanged();
    }

    public void setSelectedMinValue(float value, boolean animate, long duration) {
        if (!animate) {
            setSelectedMinValue(value);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(selectedMinValue, value);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setSelectedMinValue((float) a.getAnimatedValue()));
        animator.start();
    }

    public float getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMaxValue(float value) {
        selectedMaxValue = Math.min(maxValue, Math.max(value, selectedMinValue));
        invalidate();
        notifyChanged();
    }

    public void setSelectedMaxValue(float value, boolean animate, long duration) {
        if (!animate) {
            setSelectedMaxValue(value);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(selectedMaxValue, value);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setSelectedMaxValue((float) a.getAnimatedValue()));
        animator.start();
    }

    public void setThumbsImage(Bitmap bitmap) {
        thumbImage = bitmap;
        thumbRadius = bitmap.getWidth() / 2f;
        requestLayout();
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setOnSeekBarRangedChangeListener(OnSeekBarRangedChangeListener listener) {
        this.listener = listener;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onChanged(this, selectedMinValue, selectedMaxValue);
        }
    }

    private float valueToX(float value) {
        float range = maxValue - minValue;
        float ratio = range == 0f ? 0f : (value - minValue) / range;
        return thumbRadius + ratio * (getWidth() - 2 * thumbRadius);
    }

    private float xToValue(float x) {
        float track = getWidth() - 2 * thumbRadius;
        float ratio = track <= 0f ? 0f : (x - thumbRadius) / track;
        ratio = Math.max(0f, Math.min(1f, ratio));
        return minValue + ratio * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(thumbImage != null ? thumbImage.getHeight() : thumbRadius * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float half = progressHeight / 2f;
        canvas.drawRect(thumbRadius, cy - half, getWidth() - thumbRadius, cy + half, backgroundPaint);
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        canvas.drawRect(minX, cy - half, maxX, cy + half, progressPaint);
        drawThumb(canvas, minX, cy);
        drawThumb(canvas, maxX, cy);
    }

    private void drawThumb(Canvas canvas, float cx, float cy) {
        if (thumbImage != null) {
            canvas.drawBitmap(thumbImage, cx - thumbImage.getWidth() / 2f, cy - thumbImage.getHeight() / 2f, null);
        } else {
            canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMinValue));
                float toMax = Math.abs(x - valueToX(selectedMaxValue));
                pressedThumb = toMin <= toMax ? THUMB_MIN : THUMB_MAX;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != THUMB_NONE) {
                    moveThumb(x);
                    pressedThumb = THUMB_NONE;
                    notifyChanged();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (pressedThumb == THUMB_MIN) {
            selectedMinValue = Math.min(value, selectedMaxValue);
        } else if (pressedThumb == THUMB_MAX) {
            selectedMaxValue = Math.max(value, selectedMinValue);
        } else {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onChanging(this, selectedMinValue, selectedMaxValue);
        }
    }
}
