/*
 * Binds the autostart panel layout: a FrameLayout root holding a ConstraintLayout with an icon,
 * title, description, a SwitchCompat and an action button. The same layout is included in the
 * charging stations screen, where FragmentMyChargingStationsBinding.bind calls this class's bind
 * on the included view, so a failure here surfaces from that outer bind. inflate builds the view
 * tree and passes it to bind, which checks every child in a fixed order before constructing the
 * holder of final references.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentMyChargingStationsAutostartBinding implements ViewBinding {
   public final AppCompatButton actionButton;

   public final SwitchCompat autostartSwitch;

   public final ConstraintLayout contentLayout;

   public final TextView descriptionText;

   public final ImageView iconView;

   public final FrameLayout rootView;

   public final TextView titleText;

   /**
    * Fields are assigned by name, but bind must pass arguments in this parameter order. titleText
    * and descriptionText share a type and would swap silently if reversed.
    */
   public FragmentMyChargingStationsAutostartBinding(FrameLayout rootView, AppCompatButton actionButton, ConstraintLayout contentLayout, ImageView iconView, SwitchCompat autostartSwitch, TextView titleText, TextView descriptionText) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.autostartSwitch = autostartSwitch;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentMyChargingStationsAutostartBinding bind(@NonNull View view) {
      // The lookups stop at the first null, and id keeps that view's id for the exception. For
      // example, a layout without the switch fails with autostartSwitch's resource name even if
      // the views after it exist.
      int id = ViewIds.autostartActionButton;
      AppCompatButton actionButton = (AppCompatButton)ViewBindings.findChildViewById(view, id);
      if (actionButton != null) {
         id = ViewIds.autostartContentLayout;
         ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
         if (contentLayout != null) {
            id = ViewIds.autostartIconView;
            ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
               id = ViewIds.autostartSwitch;
               SwitchCompat autostartSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, id);
               if (autostartSwitch != null) {
                  id = ViewIds.autostartTitleText;
                  TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                  if (titleText != null) {
                     id = ViewIds.autostartDescriptionText;
                     TextView descriptionText = (TextView)ViewBindings.findChildViewById(view, id);
                     if (descriptionText != null) {
                        // The inflated root itself becomes rootView by cast, so a top element that
                        // is not a FrameLayout throws ClassCastException instead of the
                        // missing-view error.
                        return new FragmentMyChargingStationsAutostartBinding((FrameLayout)view, actionButton, contentLayout, iconView, autostartSwitch, titleText, descriptionText);
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentMyChargingStationsAutostartBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyChargingStationsAutostartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated without attaching, so the returned view is the inflated root rather
      // than the parent. The optional addView below does the attaching and needs a non-null
      // parent.
      View view = inflater.inflate(LayoutIds2.fragmentMyChargingStationsAutostart, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
