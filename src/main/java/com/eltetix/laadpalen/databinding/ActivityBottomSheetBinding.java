package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

/**
 * Holds the views of the bottom sheet frame: the dimmed background, the sheet the content goes
 * into and its close button.
 */
public final class ActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final NestedScrollView svBottomSheet;

  @NonNull
  public final ImageView btnClose;

  public ActivityBottomSheetBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final View dimView, @NonNull final NestedScrollView svBottomSheet,
      @NonNull final ImageView btnClose) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.svBottomSheet = svBottomSheet;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds2.activityBottomSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityBottomSheetBinding.bind(root);
  }

  @NonNull
  public static ActivityBottomSheetBinding bind(@NonNull final View rootView) {
    int id;
    // id holds the last id tried, so the exception below names the view that was missing.
    missingId: {
      // The field is dimView, but its layout id is v_overlay.
      id = ViewIds.vOverlay;
      final View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = ViewIds.svBottomSheet;
      final NestedScrollView svBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (svBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.btnClose;
      final ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new ActivityBottomSheetBinding((CoordinatorLayout) rootView, dimView, svBottomSheet,
          btnClose);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
