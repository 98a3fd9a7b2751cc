/*
 * Binds the fragment_auto_start_card_item layout to typed fields: two images, an inner
 * ConstraintLayout and a text view. inflate builds the tree and calls bind. bind finds each child
 * by ID in a fixed order and throws NullPointerException with the resource name of the first ID
 * that is missing. On success, the root is cast to ConstraintLayout and kept in rootView.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentAutoStartCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  /**
   * Unlike the root, this is a child found by auto_start_card_layout, so it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  public FragmentAutoStartCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoStartCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoStartCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return this item's root and not the parent, so bind
    // receives the right view. A parent given here still provides layout params.
    View root = inflater.inflate(LayoutIds2.fragment_auto_start_card_item, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoStartCardItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each ID is stored in id before its lookup, so the break leaves the failing ID in id. For
    // example, if auto_start_card_layout is found but auto_start_card_second_image is not, the
    // error names the second image and the text view is not checked.
    missingId: {
      id = ViewIds.auto_start_card_image;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.auto_start_card_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.auto_start_card_second_image;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.auto_start_card_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentAutoStartCardItemBinding((ConstraintLayout) rootView, imageView1,
          constraintLayout, imageView2, textView);
    }
    // Reached only through a break, since a full set of views returns above. getResourceName turns
    // the id into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
