/*
 * Binds a status-info layout: a ConstraintLayout root holding a LinearLayout container, a pair of
 * name and value text views, and a divider. inflate loads LayoutIds2.activity_station_status_info
 * and delegates to bind, which resolves the four children in order and throws with the name of the
 * first id missing.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivityStationStatusInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies bind; no subtype is
   * assumed.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView statusValue;

  /**
   * divider comes last among the parameters but first among the fields. statusName and statusValue
   * share a type, so swapping them in a direct call still compiles.
   */
  public ActivityStationStatusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoContainer, @NonNull TextView statusName,
      @NonNull TextView statusValue, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.statusName = statusName;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // attachToParent then adds the root explicitly and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds2.activity_station_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationStatusInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.statusName;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = ViewIds.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityStationStatusInfoBinding((ConstraintLayout) rootView, infoContainer,
          statusName, statusValue, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
