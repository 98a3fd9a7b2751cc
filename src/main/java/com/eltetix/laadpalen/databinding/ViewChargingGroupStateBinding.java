package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.R;

/**
 * Binding for the charging group state row: an icon and a count for each status; the views go into the parent.
 */
public final class ViewChargingGroupStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusAvailable;

  @NonNull
  public final TextView countAvailable;

  @NonNull
  public final ImageView statusOccupied;

  @NonNull
  public final TextView countOccupied;

  @NonNull
  public final ImageView statusError;

  @NonNull
  public final TextView countError;

  @NonNull
  public final ImageView statusUnknown;

  @NonNull
  public final TextView countUnknown;

  private ViewChargingGroupStateBinding(@NonNull View rootView, @NonNull ImageView statusAvailable, @NonNull TextView countAvailable, @NonNull ImageView statusOccupied, @NonNull TextView countOccupied, @NonNull ImageView statusError, @NonNull TextView countError, @NonNull ImageView statusUnknown, @NonNull TextView countUnknown) {
    this.rootView = rootView;
    this.statusAvailable = statusAvailable;
    this.countAvailable = countAvailable;
    this.statusOccupied = statusOccupied;
    this.countOccupied = countOccupied;
    this.statusError = statusError;
    this.countError = countError;
    this.statusUnknown = statusUnknown;
    this.countUnknown = countUnknown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, which becomes the root.
   */
  @NonNull
  public static ViewChargingGroupStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_charging_group_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingGroupStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static ViewChargingGroupStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_available;
      ImageView statusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (statusAvailable == null) {
        break missingId;
      }

      id = R.id.count_available;
      TextView countAvailable = ViewBindings.findChildViewById(rootView, id);
      if (countAvailable == null) {
        break missingId;
      }

      id = R.id.status_occupied;
      ImageView statusOccupied = ViewBindings.findChildViewById(rootView, id);
      if (statusOccupied == null) {
        break missingId;
      }

      id = R.id.count_occupied;
      TextView countOccupied = ViewBindings.findChildViewById(rootView, id);
      if (countOccupied == null) {
        break missingId;
      }

      id = R.id.status_error;
      ImageView statusError = ViewBindings.findChildViewById(rootView, id);
      if (statusError == null) {
        break missingId;
      }

      id = R.id.count_error;
      TextView countError = ViewBindings.findChildViewById(rootView, id);
      if (countError == null) {
        break missingId;
      }

      id = R.id.status_unknown;
      ImageView statusUnknown = ViewBindings.findChildViewById(rootView, id);
      if (statusUnknown == null) {
        break missingId;
      }

      id = R.id.count_unknown;
      TextView countUnknown = ViewBindings.findChildViewById(rootView, id);
      if (countUnknown == null) {
        break missingId;
      }

      return new ViewChargingGroupStateBinding(rootView, statusAvailable, countAvailable, statusOccupied, countOccupied, statusError, countError, statusUnknown, countUnknown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
