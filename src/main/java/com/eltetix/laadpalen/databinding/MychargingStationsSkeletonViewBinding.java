/*
 * Binds a LinearLayout holding four placeholder views, found under FIRST_SKELETON through
 * FOURTH_SKELETON, and exposes them as plain View fields. inflate loads
 * LayoutIds2.MYCHARGING_STATIONS_SKELETON_VIEW and delegates to bind. bind checks the four IDs in
 * order and either returns a binding holding all of them or throws a NullPointerException naming
 * the first one absent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class MychargingStationsSkeletonViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MychargingStationsSkeletonViewBinding(@NonNull LinearLayout rootView,
      @NonNull View firstSkeleton, @NonNull View secondSkeleton, @NonNull View thirdSkeleton,
      @NonNull View fourthSkeleton) {
    this.rootView = rootView;
    this.firstSkeleton = firstSkeleton;
    this.secondSkeleton = secondSkeleton;
    this.thirdSkeleton = thirdSkeleton;
    this.fourthSkeleton = fourthSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout a() {
    return rootView;
  }

  @NonNull
  public static MychargingStationsSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MychargingStationsSkeletonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // The root is inflated without attaching, but the parent is passed so layout params come from
    // it. When attachToParent is true, parent must be non-null, because it is added by hand
    // afterwards.
    View root = inflater.inflate(LayoutIds2.MYCHARGING_STATIONS_SKELETON_VIEW, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MychargingStationsSkeletonViewBinding bind(@NonNull View rootView) {
      // id is set just before each lookup. If only the second skeleton is absent, the first lookup
      // has already passed and id still holds SECOND_SKELETON when the block is left.
      int id;
      missingId: {
      id = ViewIds2.FIRST_SKELETON;
      View firstSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (firstSkeleton == null) {
        break missingId;
      }

      id = ViewIds2.SECOND_SKELETON;
      View secondSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (secondSkeleton == null) {
        break missingId;
      }

      id = ViewIds2.THIRD_SKELETON;
      View thirdSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (thirdSkeleton == null) {
        break missingId;
      }

      id = ViewIds2.FOURTH_SKELETON;
      View fourthSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (fourthSkeleton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout, even when all four children were found.
      return new MychargingStationsSkeletonViewBinding((LinearLayout) rootView, firstSkeleton,
          secondSkeleton, thirdSkeleton, fourthSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public  final View firstSkeleton;

  public  final View fourthSkeleton;

  public  final View secondSkeleton;

  public  final View thirdSkeleton;

}
