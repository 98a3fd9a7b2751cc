/*
 * Wraps the view tree inflated from the fragment_scanner_request_camera_permission layout and
 * exposes its required child views as final fields. Callers either inflate a fresh tree through
 * one of the two inflate methods, which both end in bind, or call bind directly on a tree they
 * already have. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a binding that is returned has every field set.
 */
package com.eltetix.laadpalen.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentScannerRequestCameraPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Holds the same object as root, because bind fills it by casting the root view itself rather
   * than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout layoutNoCameraAccess;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure none of them
   * is null.
   */
  public FragmentScannerRequestCameraPermissionBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout layoutNoCameraAccess) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.rootLayout = rootLayout;
    this.layoutNoCameraAccess = layoutNoCameraAccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScannerRequestCameraPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. The tree is then added by hand when attachToParent is true, which means parent
   * must be non-null in that case.
   */
  @NonNull
  public static FragmentScannerRequestCameraPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_scanner_request_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerRequestCameraPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.camera_permission_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.camera_permission_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.camera_permission_third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // Because of this cast, a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException before the layoutNoCameraAccess lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.layoutNoCameraAccess;
      LinearLayout layoutNoCameraAccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCameraAccess == null) {
        break missingId;
      }

      return new FragmentScannerRequestCameraPermissionBinding((ConstraintLayout) rootView,
          firstImage, secondImage, thirdImage, rootLayout, layoutNoCameraAccess);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // labeled break only reaches this point with id set to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
