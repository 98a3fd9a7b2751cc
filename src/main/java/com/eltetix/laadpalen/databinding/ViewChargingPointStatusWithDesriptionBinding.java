/*
 * Binds a description text and a ChargingPointStatusView under one root. bind finds
 * description_text and then status_view, and throws a NullPointerException with the resource name
 * of the first one that is missing. inflate adds the layout to a parent and binds that parent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltetix.laadpalen.ui.view.ChargingPointStatusView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

public final class ViewChargingPointStatusWithDesriptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ChargingPointStatusView vStatus;

  /**
   * Parameter names differ from the fields: descriptionText is stored as tvDescription and
   * statusView as vStatus.
   */
  public ViewChargingPointStatusWithDesriptionBinding(@NonNull View rootView,
      @NonNull TextView descriptionText, @NonNull ChargingPointStatusView statusView) {
    this.rootView = rootView;
    this.tvDescription = descriptionText;
    this.vStatus = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointStatusWithDesriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.status_view;
      // The generic lookup returns whatever view has status_view. If that view is not a
      // ChargingPointStatusView, the assignment fails with a ClassCastException rather than the
      // missing-view error below.
      ChargingPointStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ViewChargingPointStatusWithDesriptionBinding(rootView, descriptionText, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointStatusWithDesriptionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated into parent before binding, so the two ids exist beneath parent when
    // bind searches it.
    inflater.inflate(LayoutIds.view_charging_point_status_with_desription, parent);
    return bind(parent);
  }
}
