/*
 * Holds typed references to the status and subtitle text views of the starting/stopping bottom
 * panel, whose root is a LinearLayout. inflate loads the layout and delegates to bind. bind finds
 * both children by ID and builds the holder, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivityChargingSession1SubviewStartingStoppingBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public ActivityChargingSession1SubviewStartingStoppingBottomBinding(
      @NonNull LinearLayout rootView, @NonNull TextView statusText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSession1SubviewStartingStoppingBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingSession1SubviewStartingStoppingBottomBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attachment happens below.
    // attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(LayoutIds2.activity_charging_session_1_subview_starting_stopping_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSession1SubviewStartingStoppingBottomBinding bind(
      @NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the missing ID. status_text is checked
    // first, so if both views are absent only status_text is named in the exception.
    missingId: {
      id = ViewIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ActivityChargingSession1SubviewStartingStoppingBottomBinding((LinearLayout) rootView,
          statusText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
