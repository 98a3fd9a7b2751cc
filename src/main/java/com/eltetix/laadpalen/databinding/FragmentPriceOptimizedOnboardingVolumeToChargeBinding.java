/*
 * Binds the volume-to-charge onboarding layout: a button, a battery view, a volume selector view,
 * and labels for the chosen volume and its limits. inflate() creates the tree from the layout
 * resource, optionally adds it to a parent, and then calls bind(), which looks up each required
 * child by id in a fixed order. When all are found, they are passed by position to the constructor
 * and kept in final fields. Otherwise bind() throws a NullPointerException naming the first
 * missing id. The root must be a ConstraintLayout, since bind() casts it.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.ui.fragment.mystations.price.optimized.PriceOptimizedChargingCarBatteryView;
import com.eltetix.laadpalen.ui.fragment.mystations.price.optimized.PriceOptimizedVolumeToChargeSelectorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;

public final class FragmentPriceOptimizedOnboardingVolumeToChargeBinding implements ViewBinding {
  public final AppCompatButton button;

  public final PriceOptimizedChargingCarBatteryView chargingCarBatteryView;

  /**
   * Filled from the middleLayout id, the same id the schedule-summary binding stores as
   * middleLayout.
   */
  public final ConstraintLayout contentLayout;

  public final TextView volumeLabel;

  /**
   * Filled from the valueText id.
   */
  public final TextView volumeValue;

  public final TextView minLabel;

  public final TextView maxLabel;

  /**
   * Filled from the secondImage id.
   */
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView unitLabel;

  public final PriceOptimizedVolumeToChargeSelectorView volumeSelectorView;

  public final ConstraintLayout rootLayout;

  /**
   * Parameters are in a different order from the fields, and bind() passes arguments by position,
   * so a reorder here needs a matching change there. Several parameters are TextViews, so a
   * mismatch would still compile.
   */
  public FragmentPriceOptimizedOnboardingVolumeToChargeBinding(ConstraintLayout rootLayout,
      AppCompatButton button, ConstraintLayout contentLayout,
      PriceOptimizedChargingCarBatteryView chargingCarBatteryView, ImageView imageView,
      TextView titleView, TextView subtitleView, TextView volumeLabel, TextView volumeValue,
      TextView minLabel, TextView maxLabel, TextView unitLabel,
      PriceOptimizedVolumeToChargeSelectorView volumeSelectorView) {
    this.button = button;
    this.contentLayout = contentLayout;
    this.chargingCarBatteryView = chargingCarBatteryView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.volumeLabel = volumeLabel;
    this.volumeValue = volumeValue;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.unitLabel = unitLabel;
    this.volumeSelectorView = volumeSelectorView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingVolumeToChargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingVolumeToChargeBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds2.fragmentPriceOptimizedOnboardingVolumeToCharge,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingVolumeToChargeBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is recorded before each lookup, so a failed check leaves it pointing at the missing
      // view. The order of these lookups decides which id is reported when several views are
      // missing.
      id = app.core.ViewIds.volumeButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.core.ViewIds.middleLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.chargingCarBatteryView;
      // A view under this id that is not of this custom class fails with a ClassCastException from
      // the generic result, not with the missing-view message.
      PriceOptimizedChargingCarBatteryView chargingCarBatteryView =
          ViewBindings.findChildViewById(rootView, id);
      if (chargingCarBatteryView == null) {
        break missingId;
      }

      id = app.core.ViewIds.secondImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = app.core.ViewIds.volumeTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = app.core.ViewIds.volumeSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = app.core.ViewIds.volumeLabel;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = app.core.ViewIds.valueText;
      TextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      id = app.core.ViewIds.minLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = app.core.ViewIds.maxLabel;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = app.core.ViewIds.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      // This is the last required lookup; the binding is built only after it succeeds.
      id = app.core.ViewIds.volumeSelector;
      PriceOptimizedVolumeToChargeSelectorView volumeSelectorView =
          ViewBindings.findChildViewById(rootView, id);
      if (volumeSelectorView == null) {
        break missingId;
      }

      return new FragmentPriceOptimizedOnboardingVolumeToChargeBinding((ConstraintLayout) rootView,
          button, contentLayout, chargingCarBatteryView, imageView, titleView, subtitleView,
          volumeLabel, volumeValue, minLabel, maxLabel, unitLabel, volumeSelectorView);
    }
    // Example: if only unitLabel is missing, the ten earlier checks pass, id holds unitLabel at
    // the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
