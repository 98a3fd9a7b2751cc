/*
 * Binds the charge plan layout: two icon-and-title headers, three status icons, a LineChart inside
 * a CardView, seven text fields (value, label, time, start, end, cost and energy) and an included
 * survey layout. bind walks the required children in a fixed order and delegates the included
 * survey to FragmentMyChargingStationsSurveyBinding.bind. It returns an instance only once all
 * eighteen lookups succeed, and the first missing view raises a NullPointerException naming it.
 * The inflate overloads produce the view tree and route it through bind, and getRoot then returns
 * the ConstraintLayout root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentMyChargingStationsChargePlanBinding implements ViewBinding {
   /**
    * A ConstraintLayout child found by id, distinct from rootView, which is the inflated view
    * itself.
    */
   public final ConstraintLayout contentLayout;

   public final CardView chartCard;

   public final LineChart chargeChart;

   public final TextView costText;

   public final TextView endText;

   public final TextView energyText;

   public final ImageView firstStatusIcon;

   /**
    * Looked up with the shared ViewIds.statusImage id, the same id
    * FragmentMyChargingStationsBinding binds as statusImage, not a chargePlan-prefixed one.
    */
   public final ImageView iconView;

   public final TextView labelText;

   public final ConstraintLayout rootView;

   public final ImageView secondIconView;

   public final TextView secondTitleText;

   public final ImageView secondStatusIcon;

   public final TextView startText;

   /**
    * A nested binding for the included survey layout; that layout's own views are reached through
    * its fields.
    */
   public final FragmentMyChargingStationsSurveyBinding surveyBinding;

   public final ImageView thirdStatusIcon;

   public final TextView timeText;

   public final TextView titleText;

   public final TextView valueText;

   /**
    * Takes nineteen parameters in an order bind must match exactly. The three status ImageViews
    * are adjacent, and seven TextViews follow the chart in a row, so a misordered call still
    * compiles but shows data in the wrong view.
    */
   public FragmentMyChargingStationsChargePlanBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, CardView chartCard, FragmentMyChargingStationsSurveyBinding surveyBinding, ImageView iconView, TextView titleText, ImageView secondIconView, TextView secondTitleText, ImageView firstStatusIcon, ImageView secondStatusIcon, ImageView thirdStatusIcon, LineChart chargeChart, TextView valueText, TextView labelText, TextView timeText, TextView startText, TextView endText, TextView costText, TextView energyText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.chartCard = chartCard;
      this.surveyBinding = surveyBinding;
      this.iconView = iconView;
      this.titleText = titleText;
      this.secondIconView = secondIconView;
      this.secondTitleText = secondTitleText;
      this.firstStatusIcon = firstStatusIcon;
      this.secondStatusIcon = secondStatusIcon;
      this.thirdStatusIcon = thirdStatusIcon;
      this.chargeChart = chargeChart;
      this.valueText = valueText;
      this.labelText = labelText;
      this.timeText = timeText;
      this.startText = startText;
      this.endText = endText;
      this.costText = costText;
      this.energyText = energyText;
   }

   @NonNull
   public static FragmentMyChargingStationsChargePlanBinding bind(@NonNull View view) {
      // id is updated before each lookup so the exception at the end names the first view that was
      // not found.
      int id = ViewIds.chargePlanContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
      if (contentLayout != null) {
         id = ViewIds.chargePlanChartCard;
         CardView chartCard = (CardView)ViewBindings.findChildViewById(view, id);
         if (chartCard != null) {
            id = ViewIds.chargePlanSurvey;
            // Only the included root is checked here. FragmentMyChargingStationsSurveyBinding.bind
            // then checks its inner views and throws its own exception, so a broken survey layout
            // never reaches the message at the end of this method.
            View surveyView = ViewBindings.findChildViewById(view, id);
            if (surveyView != null) {
               FragmentMyChargingStationsSurveyBinding surveyBinding = FragmentMyChargingStationsSurveyBinding.bind(surveyView);
               id = ViewIds.statusImage;
               ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
               if (iconView != null) {
                  id = ViewIds.chargePlanTitleText;
                  TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                  if (titleText != null) {
                     id = ViewIds.chargePlanSecondIconView;
                     ImageView secondIconView = (ImageView)ViewBindings.findChildViewById(view, id);
                     if (secondIconView != null) {
                        id = ViewIds.chargePlanSecondTitleText;
                        TextView secondTitleText = (TextView)ViewBindings.findChildViewById(view, id);
                        if (secondTitleText != null) {
                           id = ViewIds.chargePlanFirstStatusIcon;
                           ImageView firstStatusIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (firstStatusIcon != null) {
                              id = ViewIds.chargePlanSecondStatusIcon;
                              ImageView secondStatusIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                              if (secondStatusIcon != null) {
                                 id = ViewIds.chargePlanThirdStatusIcon;
                                 ImageView thirdStatusIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                 if (thirdStatusIcon != null) {
                                    id = ViewIds.chargePlanChargeChart;
                                    // The cast requires the MPAndroidChart LineChart class under
                                    // this id. A different view type there fails with
                                    // ClassCastException rather than the missing-view error.
                                    LineChart chargeChart = (LineChart)ViewBindings.findChildViewById(view, id);
                                    if (chargeChart != null) {
                                       id = ViewIds.chargePlanValueText;
                                       TextView valueText = (TextView)ViewBindings.findChildViewById(view, id);
                                       if (valueText != null) {
                                          id = ViewIds.chargePlanLabelText;
                                          TextView labelText = (TextView)ViewBindings.findChildViewById(view, id);
                                          if (labelText != null) {
                                             id = ViewIds.chargePlanTimeText;
                                             TextView timeText = (TextView)ViewBindings.findChildViewById(view, id);
                                             if (timeText != null) {
                                                id = ViewIds.chargePlanStartText;
                                                TextView startText = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (startText != null) {
                                                   id = ViewIds.chargePlanEndText;
                                                   TextView endText = (TextView)ViewBindings.findChildViewById(view, id);
                                                   if (endText != null) {
                                                      id = ViewIds.chargePlanCostText;
                                                      TextView costText = (TextView)ViewBindings.findChildViewById(view, id);
                                                      if (costText != null) {
                                                         id = ViewIds.chargePlanEnergyText;
                                                         TextView energyText = (TextView)ViewBindings.findChildViewById(view, id);
                                                         if (energyText != null) {
                                                            // The root is taken directly from the argument by
                                                            // cast, not by id lookup, so a top element that is
                                                            // not a ConstraintLayout throws ClassCastException
                                                            // here.
                                                            return new FragmentMyChargingStationsChargePlanBinding((ConstraintLayout)view, contentLayout, chartCard, surveyBinding, iconView, titleText, secondIconView, secondTitleText, firstStatusIcon, secondStatusIcon, thirdStatusIcon, chargeChart, valueText, labelText, timeText, startText, endText, costText, energyText);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the failed lookup. For example, a layout missing chargePlanCostText stops there,
      // and the message ends with that id's resource name even though energyText was never
      // checked.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentMyChargingStationsChargePlanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyChargingStationsChargePlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached so the inflated root, not the parent, reaches bind. The
      // optional addView below needs a non-null parent.
      View view = inflater.inflate(LayoutIds2.fragmentMyChargingStationsChargePlan, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
