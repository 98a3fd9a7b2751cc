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

import com.eltetix.laadpalen.R;

/**
 * Binding for the bottom sheet frame: the dimmed background, the sheet that takes the content and
 * its close button.
 */
public final class ActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final NestedScrollView svBottomSheet;

  @NonNull
  public final ImageView btnClose;

  private ActivityBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull View dimView,
      @NonNull NestedScrollView svBottomSheet, @NonNull ImageView btnClose) {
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
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_scroll_view;
      NestedScrollView svBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (svBottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_close_button;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new ActivityBottomSheetBinding((CoordinatorLayout) rootView, dimView, svBottomSheet,
          btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
