/*
 * Inflates a fixed layout into itself and exposes only the click handler of its
 * go-to-active-session button, which the caller sets after construction.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.ViewIds;

import java.util.HashMap;

public final class ChargingPointDetailsOtherSessionAlreadyStartedView extends RelativeLayout {

    /**
     * Replaces any earlier listener; the lookup works because the constructor has already inflated
     * the layout.
     */
    public final void setOnGoToActiveSessionClicked(View.OnClickListener onClickListener) {
        ((Button) this.findViewCached(ViewIds.btnGoToActiveSession)).setOnClickListener(onClickListener);
    }

    public ChargingPointDetailsOtherSessionAlreadyStartedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargingPointDetailsOtherSessionAlreadyStartedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context)
                .inflate(LayoutIds.view_charging_point_details_other_session_already_started, this, true);
    }

    /**
     * Caches views by id; a missing view is stored as null and looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    private HashMap viewCache;
}
