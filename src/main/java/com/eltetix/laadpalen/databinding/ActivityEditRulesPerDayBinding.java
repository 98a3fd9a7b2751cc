/*
 * Wraps a ConstraintLayout root and one required ConstraintLayout child found by the
 * content_layout id. inflate builds LayoutIds.activity_edit_rules_per_day and calls bind. bind
 * throws a NullPointerException naming that id when the child is absent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import core.LayoutIds;

public final class ActivityEditRulesPerDayBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout contentLayout;

   public ActivityEditRulesPerDayBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRulesPerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRulesPerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_edit_rules_per_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRulesPerDayBinding bind(@NonNull View rootView) {
    // With only one lookup, the failure is thrown directly rather than through a labeled block.
    // contentLayout is a view found by id under the root, not the root itself as in some other
    // bindings, and the root cast runs only after that lookup succeeds.
    int id = ViewIds.content_layout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityEditRulesPerDayBinding((ConstraintLayout) rootView, contentLayout);
  }
}
