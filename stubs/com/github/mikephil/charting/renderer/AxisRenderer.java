// Stand-in for MPAndroidChart's AxisRenderer (MPAndroidChart is served only by JitPack, not by a registry here): works out an axis's label entries for a range and holds the paints it draws with.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final AxisBase mAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLinePaint = new Paint();

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    public void computeAxis(float min, float max) {
        computeAxisValues(min, max);
    }

    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        if (mAxis.isForceLabelsEnabled()) {
            float step = (float) range / (labelCount - 1);
            mAxis.mEntryCount = labelCount;
            mAxis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = min + i * step;
            }
            return;
        }
        double interval = niceInterval(range / labelCount);
        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
            interval = mAxis.getGranularity();
        }
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double f = first; f <= max + interval * 1e-6; f += interval) n++;
        mAxis.mEntryCount = n;
        mAxis.mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mAxis.mEntries[i] = (float) (first + i * interval);
        }
    }

    private static double niceInterval(double rawInterval) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawInterval)));
        double residual = rawInterval / magnitude;
        return (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1) * magnitude;
    }
}
