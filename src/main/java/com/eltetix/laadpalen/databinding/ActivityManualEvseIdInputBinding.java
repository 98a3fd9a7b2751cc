/*
 * Binds the activity_manual_evse_id_input layout, whose ConstraintLayout root must contain a
 * FrameLayout under ViewIds.fragment. inflate produces the root and hands it to bind, which looks
 * up that child and wraps both in the binding, or throws a NullPointerException naming the id if
 * it is absent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityManualEvseIdInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The one required child, found under ViewIds.fragment.
   */
  @NonNull
  public final FrameLayout fragment;

  public ActivityManualEvseIdInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualEvseIdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after being inflated with attach false.
   */
  @NonNull
  public static ActivityManualEvseIdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_manual_evse_id_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualEvseIdInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new ActivityManualEvseIdInputBinding((ConstraintLayout) rootView, fragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
