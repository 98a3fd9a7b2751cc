/*
 * Binds the rating layout, whose root `FrameLayout` also serves as the container. `bind` does no
 * child lookup and stores the same view in both fields, so `inflate` only has to produce a
 * `FrameLayout` root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.core.LayoutIds2;

public final class ActivityRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityRatingBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds2.activityRating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityRatingBinding.bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull final View rootView) {
    // This explicit check turns a null argument into a `NullPointerException` that carries the
    // parameter name. A non-null root of any other type throws `ClassCastException` at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRatingBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
