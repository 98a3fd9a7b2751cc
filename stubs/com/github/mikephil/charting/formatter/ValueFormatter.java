// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is served only by JitPack, not by a registry here): turns an axis or data value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
