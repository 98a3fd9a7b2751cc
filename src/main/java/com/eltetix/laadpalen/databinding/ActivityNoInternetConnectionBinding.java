/*
 * Binds the activity_no_internet_connection layout to two AppCompatButtons, a guideline and two
 * AppCompatTextViews under a ConstraintLayout root. inflate hands the root to bind, which finds
 * the five children by id and throws a NullPointerException naming the first missing one. The root
 * is cast only when the binding is built, so an unexpected root type fails last.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityNoInternetConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under ViewIds.button1.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton buttonSettings;

  /**
   * Found under ViewIds.guideline2, not under the guideline1 id used by the filters and map type
   * bindings.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView labelSubtitle;

  public ActivityNoInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatButton buttonSettings,
      @NonNull Guideline guideline, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView labelSubtitle) {
    this.rootView = rootView;
    this.button = button;
    this.buttonSettings = buttonSettings;
    this.guideline = guideline;
    this.label = label;
    this.labelSubtitle = labelSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after being inflated with attach false.
   */
  @NonNull
  public static ActivityNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order, setting id before each lookup so that a break leaves the
   * failing id; only the first missing view is reported.
   */
  @NonNull
  public static ActivityNoInternetConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button1;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.buttonSettings;
      AppCompatButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = ViewIds.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.labelSubtitle;
      AppCompatTextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast here throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityNoInternetConnectionBinding((ConstraintLayout) rootView, button,
          buttonSettings, guideline, label, labelSubtitle);
    }
    // Converts the failing id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
