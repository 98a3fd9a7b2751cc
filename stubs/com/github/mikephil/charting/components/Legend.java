// Stand-in for MPAndroidChart's Legend (MPAndroidChart is served only by JitPack, not by a registry here): the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
