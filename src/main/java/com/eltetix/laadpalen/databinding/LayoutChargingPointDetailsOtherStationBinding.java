package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/**
 * Binds the details' notice of a session running at another station, with its open button.
 */
public final class LayoutChargingPointDetailsOtherStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOpen;

  private LayoutChargingPointDetailsOtherStationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOpen) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingPointDetailsOtherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_charging_point_details_other_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingPointDetailsOtherStationBinding bind(@NonNull View rootView) {
    int id = R.id.btn_open;
    AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
    if (btnOpen == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutChargingPointDetailsOtherStationBinding((LinearLayout) rootView, btnOpen);
  }
}
