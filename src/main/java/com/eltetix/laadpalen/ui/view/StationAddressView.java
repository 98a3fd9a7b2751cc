/*
 * Inflates the station address layout into a vertical column and fills two text views from a
 * ChargingPointNew: the operator name as owner and the address split over two lines. Lookups go
 * through findCachedView, which caches findViewById results per id in a lazily created map.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norratia.core.model.chargingpoint.ChargingPointNew;

import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.ViewIds;

import java.util.HashMap;

/** View that shows the owner and address of a charging point */
public final class StationAddressView extends LinearLayout {

    /**
     * Maps a view id to its child view and stays null until the first lookup.
     */
    private HashMap viewCache;

    public StationAddressView( Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.layoutStationAddress, this, true);
    }


    public final void setChargingPoint(ChargingPointNew chargingPoint) {
        TextView tvOwner = (TextView)findCachedView(ViewIds.tvOwner);
        // The owner text is taken from the operator value of the charging point.
        String operator = chargingPoint.getOperator();
        tvOwner.setText( operator);
        TextView tvAddress1 = (TextView)findCachedView(ViewIds.tvAddress1);
        tvAddress1.setText( chargingPoint.getFullAddress2Lines());

    }

    public StationAddressView( Context context, AttributeSet attrs) {
        // Passes 0 as defStyle, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    /** Looks up a child view by id, caching the result */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A missing or null cached entry falls back to findViewById, and the result is stored even
        // when it is null.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
