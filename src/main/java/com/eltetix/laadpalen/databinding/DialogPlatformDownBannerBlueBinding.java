/*
 * Binds the dialog_platform_down_banner_blue layout to typed fields. inflate produces the view
 * tree, and bind resolves a button, a LinearLayout and two text views by ID. The lookups run in
 * order and stop at the first missing view, whose resource name then goes into a
 * NullPointerException. The root ConstraintLayout is kept as both rootView and contentLayout.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class DialogPlatformDownBannerBlueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout layout;

  /**
   * Set from the root cast in bind rather than from a lookup, so it is the same view object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogPlatformDownBannerBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformDownBannerBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformDownBannerBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root even when a parent
    // is given; that parent only supplies layout params. addView below then attaches the root if
    // the caller asked for it.
    View root = inflater.inflate(LayoutIds2.dialog_platform_down_banner_blue, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformDownBannerBlueBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each step stores its ID in id before looking it up. If, say, banner_button is present but
    // dialog_primary_text is missing, the break leaves id set to dialog_primary_text, and that
    // name is reported.
    missingId: {
      id = ViewIds.banner_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.dialog_container;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is some other view type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.dialog_primary_text;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.dialog_secondary_text;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogPlatformDownBannerBlueBinding((ConstraintLayout) rootView, button, layout,
          contentLayout, textView1, textView2);
    }
    // Reachable only by break, since a full set of views returns above. getResourceName maps the
    // id to its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
