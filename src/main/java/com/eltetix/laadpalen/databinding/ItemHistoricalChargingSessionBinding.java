/*
 * Binds one historical charging session row: a RelativeLayout root with seven TextViews for start
 * time, end time, energy, cost, duration, status and location. Both inflate overloads create the
 * row and pass it to bind. bind resolves the seven children in field order and stops at the first
 * one not found. The id left at that point names the missing view in the thrown
 * NullPointerException.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ItemHistoricalChargingSessionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView locationText;

  public ItemHistoricalChargingSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView startTimeText, @NonNull TextView endTimeText, @NonNull TextView energyText,
      @NonNull TextView costText, @NonNull TextView durationText, @NonNull TextView statusText,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.energyText = energyText;
    this.costText = costText;
    this.durationText = durationText;
    this.statusText = statusText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricalChargingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the inflater build layout params while still
   * returning the row. The row is attached by hand only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemHistoricalChargingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemHistoricalChargingSession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricalChargingSessionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in id.
    int id;
    missingId: {
      // startTimeText is looked up under the titleLabel id, not an id named after the field.
      id = ViewIds.titleLabel;
      TextView startTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = ViewIds.endTimeText;
      TextView endTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = ViewIds.energyText;
      TextView energyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = ViewIds.costText;
      TextView costText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = ViewIds.durationText;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // statusText uses the sessionStatusText id. Other bindings in this package bind their status
      // text through different ids.
      id = ViewIds.sessionStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.locationText;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all seven children are found. A wrong
      // root type gives ClassCastException instead of the missing-view message.
      return new ItemHistoricalChargingSessionBinding((RelativeLayout) rootView, startTimeText,
          endTimeText, energyText, costText, durationText, statusText, locationText);
    }
    // For example, with energyText and locationText both absent, the check stops at energyText. id
    // still holds ViewIds.energyText, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
