/*
 * Holds typed references to the views of the activity_app_onboarding layout, so callers need no
 * per-view lookups. inflate builds the layout through a LayoutInflater and hands the root to bind.
 * bind looks up each required child by id in a fixed order, then either returns a binding holding
 * all of them or throws naming the first id it did not find. The constructor only stores what bind
 * found, and getRoot returns the same ConstraintLayout that was inflated or passed in.
 */
package com.drarorio.app.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.drarorio.app.onboarding.R;
import com.drarorio.app.onboarding.ui.PagerIndicatorView;
import com.drarorio.app.onboarding.ui.SmoothViewPager;

public final class ActivityAppOnboardingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bodyView;

  public final LinearLayout bottomBar;

  /**
   * Set by bind to the root view itself rather than to a separate child, so contentLayout and
   * rootView are the same object.
   */
  public final ConstraintLayout contentLayout;

  public final View divider;

  /**
   * Filled from the view with id animationView; likewise layoutPagerIndicator comes from
   * pagerIndicator and vpOnboarding from viewPager.
   */
  public final LottieAnimationView lottieOnboarding;

  public final ImageView logoImage;

  public final PagerIndicatorView layoutPagerIndicator;

  public final TextView primaryButton;

  public final TextView secondaryButton;

  public final TextView titleView;

  public final SmoothViewPager vpOnboarding;

  /**
   * Parameters follow the lookup order in bind, not the field order, so views must be passed
   * positionally in this sequence.
   */
  public ActivityAppOnboardingBinding(ConstraintLayout rootView,
      ImageView logoImage, LinearLayout bottomBar,
      PagerIndicatorView pagerIndicator, ConstraintLayout contentLayout,
      LottieAnimationView animationView, TextView titleView,
      TextView bodyView, TextView primaryButton, TextView secondaryButton,
      View divider, SmoothViewPager viewPager) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.lottieOnboarding = animationView;
    this.logoImage = logoImage;
    this.layoutPagerIndicator = pagerIndicator;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.vpOnboarding = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_app_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppOnboardingBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The checks run in this order, so when several views are absent the exception names the first
    // one, for example logoImage before bottomBar.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Cast without a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining views are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SmoothViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAppOnboardingBinding((ConstraintLayout) rootView, logoImage, bottomBar,
          pagerIndicator, contentLayout, animationView, titleView, bodyView, primaryButton,
          secondaryButton, divider, viewPager);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
