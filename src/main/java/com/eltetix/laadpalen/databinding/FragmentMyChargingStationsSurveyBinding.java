package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

/**
 * Binds the survey card. The stations screen and the charge plan include it.
 */
public final class FragmentMyChargingStationsSurveyBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final TextView titleText;

   public final TextView descriptionText;

   public FragmentMyChargingStationsSurveyBinding(FrameLayout rootView, TextView titleText, TextView descriptionText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentMyChargingStationsSurveyBinding bind(@NonNull View view) {
      int id = ViewIds.surveyTitleText;
      TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
         id = ViewIds.surveyDescriptionText;
         TextView descriptionText = (TextView)ViewBindings.findChildViewById(view, id);
         if (descriptionText != null) {
            return new FragmentMyChargingStationsSurveyBinding((FrameLayout)view, titleText, descriptionText);
         }
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentMyChargingStationsSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds2.fragmentMyChargingStationsSurvey, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
