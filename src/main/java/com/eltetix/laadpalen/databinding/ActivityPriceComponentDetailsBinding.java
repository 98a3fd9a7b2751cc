/*
 * Binds the activity_price_component_details layout: a ConstraintLayout root, a TimeBasedPriceView
 * and a view named viewLine. bind casts the root first, then looks up the two children, throwing a
 * NullPointerException naming the first missing id.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.ui.view.TimeBasedPriceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityPriceComponentDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TimeBasedPriceView timeBasedPriceView;

  @NonNull
  public final View viewLine;

  public ActivityPriceComponentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TimeBasedPriceView timeBasedPriceView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.timeBasedPriceView = timeBasedPriceView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceComponentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after being inflated with attach false.
   */
  @NonNull
  public static ActivityPriceComponentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_price_component_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceComponentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // id is searched; id is first set by the lookup below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.timeBasedPriceView;
      TimeBasedPriceView timeBasedPriceView = ViewBindings.findChildViewById(rootView, id);
      if (timeBasedPriceView == null) {
        break missingId;
      }

      id = ViewIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; contentLayout and the root argument are the same
      // object.
      return new ActivityPriceComponentDetailsBinding((ConstraintLayout) rootView, contentLayout,
          timeBasedPriceView, viewLine);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
