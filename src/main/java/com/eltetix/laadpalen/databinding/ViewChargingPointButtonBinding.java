package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;
import com.eltetix.laadpalen.ui.view.ChargingPointStatusWithDescriptionView;

/**
 * Binds a charging point button's id label, status and last update; its root is the button
 * itself (a merge layout).
 */
public final class ViewChargingPointButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView idNumberLabel;

  @NonNull
  public final ChargingPointStatusWithDescriptionView statusView;

  @NonNull
  public final TextView lastUpdatedLabel;

  private ViewChargingPointButtonBinding(@NonNull View rootView, @NonNull TextView idNumberLabel,
      @NonNull ChargingPointStatusWithDescriptionView statusView, @NonNull TextView lastUpdatedLabel) {
    this.rootView = rootView;
    this.idNumberLabel = idNumberLabel;
    this.statusView = statusView;
    this.lastUpdatedLabel = lastUpdatedLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_charging_point_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingPointButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_number_label;
      TextView idNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLabel == null) {
        break missingId;
      }

      id = R.id.point_status_view;
      ChargingPointStatusWithDescriptionView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.last_updated_label;
      TextView lastUpdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedLabel == null) {
        break missingId;
      }

      return new ViewChargingPointButtonBinding(rootView, idNumberLabel, statusView, lastUpdatedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
