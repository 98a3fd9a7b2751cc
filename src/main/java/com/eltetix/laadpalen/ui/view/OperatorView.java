/*
 * Inflates the operator layout into a horizontal row and fills it from a ChargingPointNew, putting
 * the operator name in a text view and showing a remote-start icon only when remote charging is
 * possible. Child views are fetched through findCachedView, which keeps findViewById results in a
 * lazily created map keyed by id. Repeated setChargingPoint calls therefore reuse the same
 * lookups.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norratia.core.model.chargingpoint.ChargingPointNew;

import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.ViewIds;

import java.util.HashMap;

/** View that shows the operator of a charging point and whether it can be started from the app */
public final class OperatorView extends LinearLayout {

    /**
     * Maps a view id to the child found for it and is created on the first lookup.
     */
    private HashMap viewCache;

    public OperatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.layoutOperator, this, true);

        setOrientation(HORIZONTAL);
    }

    public final void setChargingPoint(ChargingPointNew chargingPoint) {
        String operator = chargingPoint.getOperator();
        ImageView ivRemoteStartFromApp = (ImageView)findCachedView(ViewIds.ivRemoteStartFromApp);
        // Hidden first so that binding a point without remote charging clears an icon shown for a
        // previous point.
        ivRemoteStartFromApp.setVisibility( View.GONE);
        TextView tvOperator = (TextView)findCachedView(ViewIds.tvOperator);
        tvOperator.setText( operator);
        if(chargingPoint.getRemoteChargingPossible()) {
            ImageView iv = (ImageView)findCachedView(ViewIds.ivRemoteStartFromApp);
            iv.setVisibility(View.VISIBLE);
        }
    }

    public OperatorView( Context context, AttributeSet attrs) {
        // A defStyle of 0 applies no default style attribute.
        this( context, attrs, 0);
    }

    /** Looks up a child view by id, caching the result */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null entry reads as a miss, so an id with no matching child is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
