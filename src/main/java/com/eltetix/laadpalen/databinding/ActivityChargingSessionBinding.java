/*
 * Binds the charging-session screen, a FrameLayout root holding a pager indicator, an image, two
 * Lottie animation views, a ConstraintLayout, a RecyclerView, a guideline, a divider and four
 * included sub-panels. inflate loads the layout and passes its root to bind, which finds each
 * child by ID in a fixed order. For each of the four sub-panels, bind finds the container view and
 * hands it to that sub-panel's own bind, storing the returned holder here. A view missing at this
 * level ends in a NullPointerException naming its ID. A sub-panel's bind can throw on its own for
 * a view missing inside that panel.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivityChargingSessionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView secondAnimationView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View divider;

  /**
   * Nested holders for the included sub-layouts. Their views are reached through these, for
   * example finishedBottom.primaryButton.
   */
  @NonNull
  public final ActivityChargingSession1SubviewDetailsBottomBinding detailsBottom;

  @NonNull
  public final ActivityChargingSession1SubviewErrorBinding errorSubview;

  @NonNull
  public final ActivityChargingSession1SubviewFinishedBottomBinding finishedBottom;

  @NonNull
  public final ActivityChargingSession1SubviewStartingStoppingBottomBinding startingStoppingBottom;

  /**
   * Only assigns references; bind is the one place that finds the views and checks they exist.
   */
  public ActivityChargingSessionBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull AppCompatImageView image,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView secondAnimationView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull Guideline guideline, @NonNull View divider,
      @NonNull ActivityChargingSession1SubviewDetailsBottomBinding detailsBottom,
      @NonNull ActivityChargingSession1SubviewErrorBinding errorSubview,
      @NonNull ActivityChargingSession1SubviewFinishedBottomBinding finishedBottom,
      @NonNull ActivityChargingSession1SubviewStartingStoppingBottomBinding startingStoppingBottom) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.image = image;
    this.animationView = animationView;
    this.secondAnimationView = secondAnimationView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
    this.divider = divider;
    this.detailsBottom = detailsBottom;
    this.errorSubview = errorSubview;
    this.finishedBottom = finishedBottom;
    this.startingStoppingBottom = startingStoppingBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingSessionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds2.activity_charging_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSessionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being searched, so a break reports it. Lookups run top to bottom,
    // so the earliest missing view in this order is named even if later ones are also absent.
    missingId: {
      id = ViewIds.pager_indicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.second_animation_view;
      LottieAnimationView secondAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimationView == null) {
        break missingId;
      }

      id = ViewIds.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A Guideline is a View in the layout tree, so it is found by ID like any other child and
      // must be present.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // For an included panel only the container's presence is checked here. Its own children are
      // checked by the nested bind call right after.
      id = ViewIds.details_bottom;
      View detailsBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottom == null) {
        break missingId;
      }
      // This nested bind runs before the later siblings are looked up. If a view inside
      // details_bottom is missing, the exception comes from here, and later missing IDs at this
      // level are never reached.
      ActivityChargingSession1SubviewDetailsBottomBinding binding_detailsBottom = ActivityChargingSession1SubviewDetailsBottomBinding.bind(detailsBottom);

      id = ViewIds.error_subview;
      View errorSubview = ViewBindings.findChildViewById(rootView, id);
      if (errorSubview == null) {
        break missingId;
      }
      ActivityChargingSession1SubviewErrorBinding binding_errorSubview = ActivityChargingSession1SubviewErrorBinding.bind(errorSubview);

      id = ViewIds.finished_bottom;
      View finishedBottom = ViewBindings.findChildViewById(rootView, id);
      if (finishedBottom == null) {
        break missingId;
      }
      ActivityChargingSession1SubviewFinishedBottomBinding binding_finishedBottom = ActivityChargingSession1SubviewFinishedBottomBinding.bind(finishedBottom);

      id = ViewIds.starting_stopping_bottom;
      View startingStoppingBottom = ViewBindings.findChildViewById(rootView, id);
      if (startingStoppingBottom == null) {
        break missingId;
      }
      ActivityChargingSession1SubviewStartingStoppingBottomBinding binding_startingStoppingBottom = ActivityChargingSession1SubviewStartingStoppingBottomBinding.bind(startingStoppingBottom);

      // The root is cast to FrameLayout. A different root type throws ClassCastException only
      // after all lookups and nested binds have succeeded.
      return new ActivityChargingSessionBinding((FrameLayout) rootView, pagerIndicator, image,
          animationView, secondAnimationView, layout, recyclerView, guideline, divider,
          binding_detailsBottom, binding_errorSubview, binding_finishedBottom,
          binding_startingStoppingBottom);
    }
    // Only break statements reach here. Exceptions thrown by the nested bind calls propagate
    // directly and never pass through this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
