/*
 * Binds one RecyclerView item of the charging-session circle details, a FrameLayout root holding
 * an included details-circle panel and a Lottie animation view. bind first finds the included
 * container and binds it through that panel's own holder, then finds the animation view. If either
 * view is missing at this level, it throws a NullPointerException naming that ID.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivityChargingSessionCircleDetailsRvItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested holder for the included circle panel; its views are reached through this field.
   */
  @NonNull
  public final ActivityChargingSession1SubviewDetailsCircleBinding detailsCircle;

  @NonNull
  public final LottieAnimationView animation;

  public ActivityChargingSessionCircleDetailsRvItemBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityChargingSession1SubviewDetailsCircleBinding detailsCircle,
      @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.detailsCircle = detailsCircle;
    this.animation = animation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSessionCircleDetailsRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingSessionCircleDetailsRvItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(LayoutIds2.activity_charging_session_circle_details_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSessionCircleDetailsRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.details_circle;
      View detailsCircle = ViewBindings.findChildViewById(rootView, id);
      if (detailsCircle == null) {
        break missingId;
      }
      // This nested bind runs before animation_view is looked up, so a view missing inside the
      // circle panel throws from that class first.
      ActivityChargingSession1SubviewDetailsCircleBinding binding_detailsCircle = ActivityChargingSession1SubviewDetailsCircleBinding.bind(detailsCircle);

      // The animation field is filled from the view with ID animation_view.
      id = ViewIds.animation_view;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityChargingSessionCircleDetailsRvItemBinding((FrameLayout) rootView,
          binding_detailsCircle, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
