// Stand-in for MPAndroidChart's IMarker (MPAndroidChart is served only by JitPack, not by a registry here): what is drawn at a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
