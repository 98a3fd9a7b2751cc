/*
 * Holds typed references to the buttons and text views of the finished-session bottom panel, whose
 * root is a ConstraintLayout. The inflate overloads load that layout and pass its root to bind.
 * bind looks up each required child by ID in a fixed order. It then either builds the holder or
 * throws a NullPointerException naming the first ID it could not find. After construction every
 * field is final and non-null, so callers read the views directly.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivityChargingSession1SubviewFinishedBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView energyText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView durationText;

  /**
   * Only assigns the given views. All lookup and checking happens in bind, so calling this
   * constructor directly skips the missing-view check.
   */
  public ActivityChargingSession1SubviewFinishedBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView energyText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView durationText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.priceText = priceText;
    this.energyText = energyText;
    this.timeText = timeText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSession1SubviewFinishedBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingSession1SubviewFinishedBottomBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens below instead. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds2.activity_charging_session_1_subview_finished_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSession1SubviewFinishedBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the ID that was
    // not found. Lookups run in this order, so if several views are absent only the earliest one
    // is reported.
    missingId: {
      id = ViewIds.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.energy_text;
      AppCompatTextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = ViewIds.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The durationText field is filled from the view with ID subtitle_text.
      id = ViewIds.subtitle_text;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityChargingSession1SubviewFinishedBottomBinding((ConstraintLayout) rootView,
          primaryButton, secondaryButton, titleText, priceText, energyText, timeText, durationText);
    }
    // Only a break reaches this point. getResourceName turns the numeric ID into its resource name
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
