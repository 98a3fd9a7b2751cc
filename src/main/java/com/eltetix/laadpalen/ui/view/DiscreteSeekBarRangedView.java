/*
 * Wraps a ranged two-thumb seek bar so that the selected range snaps to whole numbers when a drag
 * ends. An internal listener registered on the inner bar forwards raw values while the user drags.
 * When the drag ends it rounds both values, writes them back and passes the rounded pair to the
 * optional external listener. The other public methods look up the inner bar through
 * findViewCached and pass values to it. The thumb bitmap loaded in the constructor sets the bar's
 * thumbs, and half its width is the margin that valueToPixel uses to map a value to an x position.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.guilhe.views.SeekBarRangedView;
import com.eltetix.laadpalen.ColorIds;
import com.eltetix.laadpalen.DrawableIds;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.ViewIds;
import androidx.core.content.ContextCompat;
import com.eltetix.laadpalen.util.AppLog;
import com.eltetix.laadpalen.util.DrawableUtils;

import kotlin.math.MathKt;

import java.util.HashMap;

public final class DiscreteSeekBarRangedView extends RelativeLayout {
    private HashMap cachedViews;
    /**
     * May be null, in which case events stop at the internal listener. Setting it does not
     * register anything on the inner bar; only internalRangeListener is registered there.
     */
    private SeekBarRangedView.OnSeekBarRangedChangeListener rangeChangeListener;
    private final SeekBarRangedView.OnSeekBarRangedChangeListener internalRangeListener = new SeekBarRangedView.OnSeekBarRangedChangeListener() {
        // During a drag, the values are forwarded unrounded.
        public void onChanging(SeekBarRangedView view, float minValue, float maxValue) {
            SeekBarRangedView.OnSeekBarRangedChangeListener listener = DiscreteSeekBarRangedView.this.rangeChangeListener;
            if (listener != null) {
                listener.onChanging(view, minValue, maxValue);
            }

        }

        public void onChanged(SeekBarRangedView view, float minValue, float maxValue) {
            // Detaches itself before writing the rounded values, so that if those setters report a
            // change, this method is not entered again. It then reattaches itself.
            view.setOnSeekBarRangedChangeListener((SeekBarRangedView.OnSeekBarRangedChangeListener)null);
            // roundToInt rounds halves up, so 2.4 becomes 2 and 7.5 becomes 8. It throws on NaN.
            float roundedMin = MathKt.roundToInt(minValue);

            float roundedMax = MathKt.roundToInt(maxValue);
            view.setSelectedMinValue(roundedMin);
            view.setSelectedMaxValue(roundedMax);
            view.setOnSeekBarRangedChangeListener((SeekBarRangedView.OnSeekBarRangedChangeListener)this);
            SeekBarRangedView.OnSeekBarRangedChangeListener listener = DiscreteSeekBarRangedView.this.rangeChangeListener;
            if (listener != null) {
                // The external listener receives the rounded pair. A drag ending at 2.4 to 7.6 is
                // reported as 2.0 to 8.0.
                listener.onChanged(view, roundedMin, roundedMax);
            }

        }
    };
    /**
     * Loaded once in the constructor and also used as the thumb image, so the thumb's width and
     * the slider margin always come from the same bitmap.
     */
    private final Bitmap thumbBitmap;

    /**
     * Both thumbs move with animation over animationDuration, in milliseconds as passed to the
     * bar. The max value is written before the min value.
     */
    public final void setRangeAnimated(float minValue, float maxValue, long animationDuration) {
        ((SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar)).setSelectedMaxValue(maxValue, true, animationDuration);
        ((SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar)).setSelectedMinValue(minValue, true, animationDuration);
    }

    /**
     * Computes margin + (x / maxValue) × (bar width − 2 × margin). With a 40px thumb the margin is
     * 20, so for a 440px bar, maxValue 10 and x of 5 the result is 20 + 0.5 × 400 = 220. The
     * result is only meaningful after layout, because before it the width is 0.
     */
    public final float valueToPixel(float x) {
        int sliderMargin = this.getSliderMargin();
        float relativeValue = x / ((SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar)).getMaxValue();
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        return (float)sliderMargin + relativeValue * (float)(seekBar.getWidth() - sliderMargin * 2);
    }

    /**
     * Requires max to be strictly greater than min, so setRange(5, 5) throws
     * IllegalArgumentException. The min value is written before the max value.
     */
    public final void setRange(int minValue, int maxValue) {
        if (maxValue <= minValue) {
            throw new IllegalArgumentException("Max value needs to be bigger than min!");
        } else {
            SeekBarRangedView minSeekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
            minSeekBar.setMinValue(minValue);
            SeekBarRangedView maxSeekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
            maxSeekBar.setMaxValue(maxValue);
        }
    }

    public final SeekBarRangedView getSeekBar() {
        SeekBarRangedView view = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        return view;
    }

    public final float getSelectedMaxValue() {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        return seekBar.getSelectedMaxValue();
    }

    public final float getSelectedMinValue() {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        return seekBar.getSelectedMinValue();
    }

    /**
     * Uses integer division, so a 41px thumb gives a margin of 20.
     */
    public final int getSliderMargin() {
        return this.thumbBitmap.getWidth() / 2;
    }

    public final void setMaxValue(float maxValue) {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        seekBar.setMaxValue(maxValue);
    }

    public final void setMinValue(float minValue) {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        seekBar.setMinValue(minValue);
    }

    /**
     * Only stores the listener. internalRangeListener reads the field at every event, so replacing
     * or clearing it takes effect on the next event.
     */
    public final void setOnSeekBarRangedChangeListener(SeekBarRangedView.OnSeekBarRangedChangeListener listener) {
        this.rangeChangeListener = listener;
    }

    public final void setSelectedMaxValue(float maxValue) {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        seekBar.setSelectedMaxValue(maxValue);
    }

    /**
     * This int overload passes the value to the inner bar the same way as the float version above.
     */
    public final void setSelectedMaxValue(int maxValue) {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        seekBar.setSelectedMaxValue(maxValue);
    }

    public final void setSelectedMinValue(float minValue) {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        seekBar.setSelectedMinValue(minValue);
    }

    public final void setSelectedMinValue(int minValue) {
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        seekBar.setSelectedMinValue(minValue);
    }


    public DiscreteSeekBarRangedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Inflation must come before the lookup of the inner bar. The bitmap is assigned before
     * setThumbsImage uses it, and it has to be, because the field is final and is read later by
     * getSliderMargin.
     */
    public DiscreteSeekBarRangedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(LayoutIds.viewDiscreteSeekBarRanged, this, true);
        this.thumbBitmap = DrawableUtils.instance.getBitmap(context, DrawableIds.seekBarThumb);
        SeekBarRangedView seekBar = (SeekBarRangedView)this.findViewCached(ViewIds.vRangedSeekBar);
        seekBar.setThumbsImage(this.thumbBitmap);
        seekBar.setProgressColor(ContextCompat.getColor(context, ColorIds.seekBarProgress));
        seekBar.setBackgroundColor(ContextCompat.getColor(context, ColorIds.seekBarBackground));
        seekBar.setOnSeekBarRangedChangeListener(this.internalRangeListener);
        // This listener is never removed, so it runs on every global layout pass. Each time, it
        // logs this view's width and height and reads the child count of the discrete-values
        // layout.
        this.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
           public final void onGlobalLayout() {

              AppLog.Log.debug("DiscreteSeekBarRangedView width: " + DiscreteSeekBarRangedView.this.getWidth() + ", height: " + DiscreteSeekBarRangedView.this.getHeight());
              LinearLayout discreteValuesLayout = (LinearLayout)DiscreteSeekBarRangedView.this.findViewCached(ViewIds.layoutDiscreteValues);
              discreteValuesLayout.getChildCount();

           }
        }));
    }

    /**
     * Uses the same lazy per-instance cache as the other views. A null lookup result is stored but
     * reads back as a miss, so that id is searched again next time.
     */
    public View findViewCached(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        HashMap cache = this.cachedViews;
        View view = (View)cache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.cachedViews.put(i, view);
        }

        return view;
    }
}
