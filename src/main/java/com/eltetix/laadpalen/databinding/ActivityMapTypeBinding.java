/*
 * Binds the activity_map_type layout to typed fields: a guideline, three ImageViews, four
 * TextViews and a view named viewLine, plus an ImageView and TextView pair for each of the
 * default, satellite and terrain map types. inflate builds the root and passes it to bind. bind
 * finds each child under its ViewIds id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The root must be a ConstraintLayout and also serves as
 * contentLayout.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityMapTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Found under ViewIds.imageButton1. imageButtonLeft uses imageButtonLeft1, while
   * imageButtonLeft2 matches its own id.
   */
  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageButtonLeft;

  @NonNull
  public final ImageView imageButtonLeft2;

  /**
   * The four TextView fields do not share their ids' numbers: textView2, textView3, textView5 and
   * textView6 are found under textView21, textView22, textView23 and textView11.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View viewLine;

  /**
   * Each of the three map type pairs has ids equal to its field names, and bind looks up every
   * image directly before its label.
   */
  @NonNull
  public final ImageView ivMapTypeDefault;

  @NonNull
  public final TextView tvMapTypeDefault;

  @NonNull
  public final ImageView ivMapTypeSatellite;

  @NonNull
  public final TextView tvMapTypeSatellite;

  @NonNull
  public final ImageView ivMapTypeTerrain;

  @NonNull
  public final TextView tvMapTypeTerrain;

  /**
   * contentLayout is the fifth parameter, between imageButtonLeft2 and textView2, unlike its
   * position among the fields; bind passes its arguments in this order, and same-typed parameters
   * swapped by mistake would still compile.
   */
  public ActivityMapTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline,
      @NonNull ImageView imageButton, @NonNull ImageView imageButtonLeft,
      @NonNull ImageView imageButtonLeft2, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull View viewLine, @NonNull ImageView ivMapTypeDefault, @NonNull TextView tvMapTypeDefault, @NonNull ImageView ivMapTypeSatellite, @NonNull TextView tvMapTypeSatellite, @NonNull ImageView ivMapTypeTerrain, @NonNull TextView tvMapTypeTerrain) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageButton = imageButton;
    this.imageButtonLeft = imageButtonLeft;
    this.imageButtonLeft2 = imageButtonLeft2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.viewLine = viewLine;
    this.ivMapTypeDefault = ivMapTypeDefault;
    this.tvMapTypeDefault = tvMapTypeDefault;
    this.ivMapTypeSatellite = ivMapTypeSatellite;
    this.tvMapTypeSatellite = tvMapTypeSatellite;
    this.ivMapTypeTerrain = ivMapTypeTerrain;
    this.tvMapTypeTerrain = tvMapTypeTerrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after being inflated with attach false.
   */
  @NonNull
  public static ActivityMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the searched id before the lookup, so a break leaves the failing id for the
   * message. Lookups run in the order below, and only the first missing view is reported.
   */
  @NonNull
  public static ActivityMapTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.imageButton1;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.imageButtonLeft1;
      ImageView imageButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLeft == null) {
        break missingId;
      }

      id = ViewIds.imageButtonLeft2;
      ImageView imageButtonLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLeft2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the four
      // lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.textView21;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView22;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView23;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // textView6 is found under textView11, an id the filters layout also binds;
      // findChildViewById searches only inside this root, so the two layouts do not affect each
      // other.
      id = ViewIds.textView11;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = ViewIds.ivMapTypeDefault;
      ImageView ivMapTypeDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTypeDefault == null) {
        break missingId;
      }

      id = ViewIds.tvMapTypeDefault;
      TextView tvMapTypeDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTypeDefault == null) {
        break missingId;
      }

      id = ViewIds.ivMapTypeSatellite;
      ImageView ivMapTypeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTypeSatellite == null) {
        break missingId;
      }

      id = ViewIds.tvMapTypeSatellite;
      TextView tvMapTypeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTypeSatellite == null) {
        break missingId;
      }

      id = ViewIds.ivMapTypeTerrain;
      ImageView ivMapTypeTerrain = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTypeTerrain == null) {
        break missingId;
      }

      id = ViewIds.tvMapTypeTerrain;
      TextView tvMapTypeTerrain = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTypeTerrain == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the three map type pairs come last, each image
      // before its label.
      return new ActivityMapTypeBinding((ConstraintLayout) rootView, guideline,
          imageButton, imageButtonLeft, imageButtonLeft2, contentLayout, textView2, textView3,
          textView5, textView6, viewLine, ivMapTypeDefault, tvMapTypeDefault, ivMapTypeSatellite, tvMapTypeSatellite, ivMapTypeTerrain, tvMapTypeTerrain);
    }
    // Converts the failing id into its resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
