/*
 * Binds the fragment_showcase_page layout, a ConstraintLayout root with two required image views.
 * Every inflate path ends in bind, which finds both images by id and throws a NullPointerException
 * naming whichever id is missing first.
 */
package com.eltetix.laadpalen.databinding;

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

public final class FragmentShowcasePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  /**
   * Filled from the constructor's secondImage parameter, which bind takes from the
   * showcase_second_image id; no field is named secondImage.
   */
  @NonNull
  public final ImageView ivTop;

  public FragmentShowcasePageBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    this.root = root;
    this.firstImage = firstImage;
    this.ivTop = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShowcasePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only provides layout parameters, then adds the view manually;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentShowcasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_showcase_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowcasePageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.showcase_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.showcase_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Both images were found at this point, so the only failure left is a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentShowcasePageBinding((ConstraintLayout) rootView, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
