// Stand-in for MPAndroidChart's IFillFormatter (MPAndroidChart is served only by JitPack, not by a registry here): the y value down (or up) to which a line is filled.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineChart dataProvider);
}
