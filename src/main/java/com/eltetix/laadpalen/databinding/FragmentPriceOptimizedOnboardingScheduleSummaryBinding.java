/*
 * Binds the inflated schedule-summary onboarding layout to typed fields, so callers reach its
 * buttons, text views, list, battery view and skeleton placeholders without repeated id lookups.
 * inflate() builds the view tree from the layout resource, optionally adds it to a parent, and
 * then hands the root to bind(). bind() looks up every required child by id in a fixed order. Only
 * when all of them are present does it pass them by position to the constructor, which stores them
 * in final fields. If any child is absent, bind() throws a NullPointerException naming the first
 * missing id, so it never returns a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltetix.laadpalen.ui.fragment.mystations.price.optimized.PriceOptimizedChargingCarBatteryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;

/**
 * Every field is final and set once in the constructor, so a binding belongs to one inflated view
 * tree; a new tree needs a new bind() call.
 */
public final class FragmentPriceOptimizedOnboardingScheduleSummaryBinding implements ViewBinding {
  /**
   * Found by the primaryButton id, while secondButton comes from the secondaryButton id.
   */
  public final AppCompatButton button;

  public final PriceOptimizedChargingCarBatteryView chargingCarBatteryView;

  public final ConstraintLayout footerLayout;

  public final ImageView firstImage;

  /**
   * Filled from the view with id valueText, not an id named after this field; the volume-to-charge
   * binding maps the same id to its volumeValue.
   */
  public final TextView hintText;

  public final TextView noteText;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final ConstraintLayout middleLayout;

  public final ImageView secondImage;

  public final TextView costText;

  public final TextView energyText;

  public final TextView durationText;

  public final AppCompatButton secondButton;

  public final TextView summaryLabel;

  public final TextView summaryValue;

  public final TextView startTimeText;

  public final TextView endTimeText;

  public final TextView priceText;

  public final ConstraintLayout topLayout;

  /**
   * Filled from the summaryTitle id.
   */
  public final TextView titleView;

  public final View separatorOne;

  public final View separatorTwo;

  public final View separatorThree;

  public final View separatorFour;

  public final RecyclerView recyclerView;

  public final ConstraintLayout bottomLayout;

  /**
   * This is the root itself, cast from the view passed to bind(), and it is what getRoot()
   * returns.
   */
  public final ConstraintLayout rootLayout;

  /**
   * The four skeleton views are required children too: bind() fails if any of them is absent, the
   * same as for the content views.
   */
  @NonNull
  public final View skeletonHeader;

  @NonNull
  public final View skeletonVolumeToCharge;

  @NonNull
  public final View skeletonSchedule;

  @NonNull
  public final View skeletonDescription;

  /**
   * Parameter order differs from field order, and bind() passes arguments by position, so any
   * change here must be mirrored in that call. Many parameters share a type, such as the
   * ConstraintLayouts and the TextViews, so a swapped pair would still compile and put views in
   * the wrong fields.
   */
  public FragmentPriceOptimizedOnboardingScheduleSummaryBinding(ConstraintLayout rootLayout,
      AppCompatButton button, AppCompatButton secondButton, ConstraintLayout topLayout,
      ConstraintLayout middleLayout, ConstraintLayout bottomLayout, ConstraintLayout footerLayout,
      PriceOptimizedChargingCarBatteryView chargingCarBatteryView, ImageView firstImage,
      ImageView secondImage, RecyclerView recyclerView, View separatorOne, View separatorTwo,
      View separatorThree, View separatorFour, TextInputLayout inputLayout, TextView titleView,
      TextInputEditText inputField, TextView summaryLabel, TextView summaryValue,
      TextView startTimeText, TextView endTimeText, TextView priceText, TextView costText,
      TextView energyText, TextView durationText, TextView hintText, TextView noteText, @NonNull View skeletonHeader, @NonNull View skeletonVolumeToCharge, @NonNull View skeletonSchedule, @NonNull View skeletonDescription) {
    this.button = button;
    this.chargingCarBatteryView = chargingCarBatteryView;
    this.footerLayout = footerLayout;
    this.firstImage = firstImage;
    this.hintText = hintText;
    this.noteText = noteText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.middleLayout = middleLayout;
    this.secondImage = secondImage;
    this.costText = costText;
    this.energyText = energyText;
    this.durationText = durationText;
    this.secondButton = secondButton;
    this.summaryLabel = summaryLabel;
    this.summaryValue = summaryValue;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.priceText = priceText;
    this.topLayout = topLayout;
    this.titleView = titleView;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.skeletonHeader = skeletonHeader;
    this.skeletonVolumeToCharge = skeletonVolumeToCharge;
    this.skeletonSchedule = skeletonSchedule;
    this.skeletonDescription = skeletonDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind() cast from its argument, which is the top of the inflated
    // tree.
    return rootLayout;
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingScheduleSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are generated and the root is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingScheduleSummaryBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. A given parent only supplies layout
    // params here, and attaching is done separately below, so bind() receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(LayoutIds2.fragmentPriceOptimizedOnboardingScheduleSummary,
        parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so a
    // parent must be given whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final step casts it; any other root type
   * throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static FragmentPriceOptimizedOnboardingScheduleSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed check jump straight past the constructor call. id is
    // reassigned before every lookup so that, on a break, it still holds the id that was not
    // found.
    missingId: {
      id = app.core.ViewIds.primaryButton;
      // findChildViewById searches the root's descendants and returns null when none has the id,
      // which is the case each null check catches.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.core.ViewIds.secondaryButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = app.core.ViewIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.chargingCarBatteryView;
      // The generic result takes the declared type, so a view with this id but of another class
      // fails with a ClassCastException here rather than with the missing-view message.
      PriceOptimizedChargingCarBatteryView chargingCarBatteryView =
          ViewBindings.findChildViewById(rootView, id);
      if (chargingCarBatteryView == null) {
        break missingId;
      }

      id = app.core.ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = app.core.ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = app.core.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.core.ViewIds.separatorOne;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = app.core.ViewIds.separatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = app.core.ViewIds.separatorThree;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = app.core.ViewIds.separatorFour;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = app.core.ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.summaryTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = app.core.ViewIds.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = app.core.ViewIds.summaryLabel;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = app.core.ViewIds.summaryValue;
      TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryValue == null) {
        break missingId;
      }

      id = app.core.ViewIds.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = app.core.ViewIds.endTimeText;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = app.core.ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = app.core.ViewIds.costText;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = app.core.ViewIds.energyText;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = app.core.ViewIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // A missing view here is reported as valueText, not hintText, because the message uses the
      // resource name of the id.
      id = app.core.ViewIds.valueText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = app.core.ViewIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The skeleton lookups come last, so when both a content view and a skeleton are absent, the
      // content view's id is the one reported.
      id = app.core.ViewIds.skeletonHeader;
      View skeletonHeader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHeader == null) {
        break missingId;
      }

      id = app.core.ViewIds.skeletonVolumeToCharge;
      View skeletonVolumeToCharge = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVolumeToCharge == null) {
        break missingId;
      }

      id = app.core.ViewIds.skeletonSchedule;
      View skeletonSchedule = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSchedule == null) {
        break missingId;
      }

      id = app.core.ViewIds.skeletonDescription;
      View skeletonDescription = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDescription == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments follow the constructor's
      // parameter order, not the lookup order.
      return new FragmentPriceOptimizedOnboardingScheduleSummaryBinding((ConstraintLayout) rootView,
          button, secondButton, topLayout, middleLayout, bottomLayout, footerLayout,
          chargingCarBatteryView, firstImage, secondImage, recyclerView, separatorOne,
          separatorTwo, separatorThree, separatorFour, inputLayout, titleView, inputField,
          summaryLabel, summaryValue, startTimeText, endTimeText, priceText, costText, energyText,
          durationText, hintText, noteText, skeletonHeader, skeletonVolumeToCharge, skeletonSchedule, skeletonDescription);
    }
    // Example: if only middleLayout is missing, the checks for primaryButton, secondaryButton and
    // topLayout pass and the fourth check breaks out with id set to middleLayout. getResourceName
    // then turns that id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
