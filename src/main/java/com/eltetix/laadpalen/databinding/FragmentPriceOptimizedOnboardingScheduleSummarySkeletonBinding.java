/*
 * Wraps the skeleton placeholder layout for the schedule-summary screen, exposing only its root
 * and no child views. inflate() creates the tree, and bind() wraps whatever root it is given
 * without any id lookups or type cast.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.core.LayoutIds2;

public final class FragmentPriceOptimizedOnboardingScheduleSummarySkeletonBinding implements
    ViewBinding {
  /**
   * Kept as a plain View because bind() accepts a root of any type.
   */
  public final View rootView;

  public FragmentPriceOptimizedOnboardingScheduleSummarySkeletonBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingScheduleSummarySkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingScheduleSummarySkeletonBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(
        LayoutIds2.fragmentPriceOptimizedOnboardingScheduleSummarySkeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingScheduleSummarySkeletonBinding bind(
      @NonNull View rootView) {
    // A null root throws here with the message rootView; any non-null view is accepted as it is.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPriceOptimizedOnboardingScheduleSummarySkeletonBinding(rootView);
  }
}
