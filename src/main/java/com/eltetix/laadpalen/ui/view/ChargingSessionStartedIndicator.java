/*
 * Shows the energy charged so far in a point's active session as a text like "12.5 kWh", inside a
 * layout that shimmers. The constructor inflates the content, starts the shimmer and sets its
 * angle, color and gradient width. setChargingPoint then fills in the amount text.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarorio.domain.model.UsedChargingPoint;
import com.drarorio.domain.model.chargingSession.ChargingSession;
import com.drarorio.domain.model.chargingSession.ChargingSessionCost;
import com.eltetix.laadpalen.ColorIds;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.ViewIds;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.HashMap;

public final class ChargingSessionStartedIndicator extends ShimmerLayout {
   private HashMap cachedViews;

   public ChargingSessionStartedIndicator(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * chargingPoint must not be null. The text becomes "- kWh" when there is no active session, the
    * session has no cost, or the cost has no kWh value. A kWh value of 12.5f goes through
    * String.valueOf and is shown as "12.5 kWh".
    */
   public final void setChargingPoint(UsedChargingPoint chargingPoint) {
      TextView amountView = (TextView) this.findViewCached(ViewIds.tvChargingAmount);
      StringBuilder builder = new StringBuilder();
      ChargingSession session = chargingPoint.getActiveChargingSession();
      if (session != null) {
         ChargingSessionCost cost = session.getCost();
         if (cost != null) {
            Float kwh = cost.getKwh();
            amountView.setText((CharSequence)builder.append(kwh != null ? String.valueOf(kwh) : "-").append(' ').append("kWh").toString());
            return;
         }
      }

      amountView.setText((CharSequence)builder.append("-").append(' ').append("kWh").toString());
   }


   public ChargingSessionStartedIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(LayoutIds.viewChargingSessionStartedIndicator, this, true);
      // The shimmer starts as soon as the view is constructed, with no further call needed. The
      // angle, color and width settings follow.
      this.startShimmerAnimation();
      this.setShimmerAngle(0);
      this.setShimmerColor(ContextCompat.getColor(context, ColorIds.shimmer));
      this.setGradientCenterColorWidth(0.2F);
   }

   /**
    * Looks up views lazily and caches them by id. A null lookup result is stored but reads back as
    * a miss, so that id is searched again next time.
    */
   public View findViewCached(int i) {
      if (this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      HashMap cache = this.cachedViews;
      View view = (View) cache.get(i);
      if (view == null) {
         view = this.findViewById(i);
         this.cachedViews.put(i, view);
      }

      return view;
   }
}
