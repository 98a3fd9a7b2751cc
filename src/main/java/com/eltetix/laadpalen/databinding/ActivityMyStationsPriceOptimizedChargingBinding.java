/*
 * Binds the activity_my_stations_price_optimized_charging layout to typed fields, including a
 * custom page indicator and a FrameLayout named priceOptimizedFrameLayout. inflate produces the
 * root, and bind then finds six required children by id in field order, throwing a
 * NullPointerException naming the first absent one. Unlike the filters, map type, missing data and
 * price component bindings, contentLayout here is a separate child found under
 * ViewIds.content_layout, not the root itself.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.ui.fragment.mystations.price.optimized.PriceOptimizedChargingPageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityMyStationsPriceOptimizedChargingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageButton5;

  /**
   * Stored under the name pageIndicator, although the constructor parameter and the id are both
   * named pageIndicatorView.
   */
  @NonNull
  public final PriceOptimizedChargingPageIndicatorView pageIndicator;

  @NonNull
  public final FrameLayout priceOptimizedFrameLayout;

  /**
   * Found under ViewIds.textView24, not textView16.
   */
  @NonNull
  public final TextView textView16;

  /**
   * Typed as ConstraintLayout, so the view with id clBackButton must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clBackButton;

  /**
   * Parameter pageIndicatorView is stored in the field pageIndicator; the remaining parameters
   * keep their field names.
   */
  public ActivityMyStationsPriceOptimizedChargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageButton5,
      @NonNull PriceOptimizedChargingPageIndicatorView pageIndicatorView,
      @NonNull FrameLayout priceOptimizedFrameLayout, @NonNull TextView textView16, @NonNull ConstraintLayout clBackButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageButton5 = imageButton5;
    this.pageIndicator = pageIndicatorView;
    this.priceOptimizedFrameLayout = priceOptimizedFrameLayout;
    this.textView16 = textView16;
    this.clBackButton = clBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStationsPriceOptimizedChargingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStationsPriceOptimizedChargingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_my_stations_price_optimized_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a break leaves the id of the first view not found, and
   * only that one is reported.
   */
  @NonNull
  public static ActivityMyStationsPriceOptimizedChargingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.content_layout;
      // Looked up as a child, not cast from the root, so a root without this id fails here even
      // though the root is itself a ConstraintLayout.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.imageButton5;
      ImageView imageButton5 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = ViewIds.pageIndicatorView;
      PriceOptimizedChargingPageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = ViewIds.priceOptimizedFrameLayout;
      FrameLayout priceOptimizedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceOptimizedFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.textView24;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.clBackButton;
      ConstraintLayout clBackButton = ViewBindings.findChildViewById(rootView, id);
      if (clBackButton == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityMyStationsPriceOptimizedChargingBinding((ConstraintLayout) rootView,
          contentLayout, imageButton5, pageIndicatorView, priceOptimizedFrameLayout, textView16, clBackButton);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
