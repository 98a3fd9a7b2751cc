/*
 * Binds the views of the hour-selector item layout: a close button, a title, and start and end
 * hour fields, each a TextInputLayout wrapping a TextInputEditText. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up each required child by id, stops at the
 * first one missing, and otherwise constructs an instance holding final references. Callers then
 * read the public fields or getRoot, and no view is looked up again after construction.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentMyChargingStationScheduleRuleHourSelectorItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ImageButton closeButton;

   public final TextInputLayout endHourLayout;

   public final TextInputEditText endHourInput;

   public final TextInputLayout startHourLayout;

   public final TextInputEditText startHourInput;

   public final TextView titleText;

   /**
    * The parameter order differs from the field order (both layouts, then the title, then the
    * start input, then the end input), and bind passes its arguments in exactly this order. The
    * two TextInputLayout parameters share a type, as do the two TextInputEditText ones, so swapped
    * arguments would still compile and silently exchange start and end.
    */
   public FragmentMyChargingStationScheduleRuleHourSelectorItemBinding(ConstraintLayout rootView, ImageButton closeButton, TextInputLayout endHourLayout, TextInputLayout startHourLayout, TextView titleText, TextInputEditText startHourInput, TextInputEditText endHourInput) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.endHourLayout = endHourLayout;
      this.endHourInput = endHourInput;
      this.startHourLayout = startHourLayout;
      this.startHourInput = startHourInput;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentMyChargingStationScheduleRuleHourSelectorItemBinding bind(@NonNull View view) {
      // id is reassigned before every lookup, so when a check fails it still holds the id of the
      // first missing view, which the exception after the nested block reports.
      int id = ViewIds.hourSelectorCloseButton;
      ImageButton closeButton = (ImageButton)ViewBindings.findChildViewById(view, id);
      if (closeButton != null) {
         id = ViewIds.hourSelectorEndHourLayout;
         TextInputLayout endHourLayout = (TextInputLayout)ViewBindings.findChildViewById(view, id);
         if (endHourLayout != null) {
            id = ViewIds.hourSelectorStartHourLayout;
            TextInputLayout startHourLayout = (TextInputLayout)ViewBindings.findChildViewById(view, id);
            if (startHourLayout != null) {
               id = ViewIds.hourSelectorTitleText;
               TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
               if (titleText != null) {
                  id = ViewIds.hourSelectorStartHourInput;
                  TextInputEditText startHourInput = (TextInputEditText)ViewBindings.findChildViewById(view, id);
                  if (startHourInput != null) {
                     id = ViewIds.hourSelectorEndHourInput;
                     TextInputEditText endHourInput = (TextInputEditText)ViewBindings.findChildViewById(view, id);
                     if (endHourInput != null) {
                        // The root cast requires the layout's top element to be a
                        // ConstraintLayout; any other type throws ClassCastException here, just as
                        // a child of the wrong type does at its own cast.
                        return new FragmentMyChargingStationScheduleRuleHourSelectorItemBinding((ConstraintLayout)view, closeButton, endHourLayout, startHourLayout, titleText, startHourInput, endHourInput);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, a missing start hour input leaves
      // id at hourSelectorStartHourInput, and the message ends with that id's resource name in
      // package:type/entry form.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentMyChargingStationScheduleRuleHourSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyChargingStationScheduleRuleHourSelectorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so parent only supplies layout params and the returned view is the
      // inflated root that bind needs. Attaching happens below, so attachToParent true with a null
      // parent fails at addView.
      View view = inflater.inflate(LayoutIds2.fragmentMyChargingStationScheduleRuleHourSelectorItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
