package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;
import com.eltetix.laadpalen.ui.view.ChargingPlugTypesWithMaxPowerView;

/**
 * Binds the four plug views of a point: CCS, type 2, type 1 and CHAdeMO.
 */
public final class ViewChargingPlugTypesWithMaxPowerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChargingPlugTypesWithMaxPowerView ccsPlugView;

  @NonNull
  public final ChargingPlugTypesWithMaxPowerView type2PlugView;

  @NonNull
  public final ChargingPlugTypesWithMaxPowerView type1PlugView;

  @NonNull
  public final ChargingPlugTypesWithMaxPowerView chademoPlugView;

  private ViewChargingPlugTypesWithMaxPowerListBinding(@NonNull LinearLayout rootView,
      @NonNull ChargingPlugTypesWithMaxPowerView ccsPlugView,
      @NonNull ChargingPlugTypesWithMaxPowerView type2PlugView,
      @NonNull ChargingPlugTypesWithMaxPowerView type1PlugView,
      @NonNull ChargingPlugTypesWithMaxPowerView chademoPlugView) {
    this.rootView = rootView;
    this.ccsPlugView = ccsPlugView;
    this.type2PlugView = type2PlugView;
    this.type1PlugView = type1PlugView;
    this.chademoPlugView = chademoPlugView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPlugTypesWithMaxPowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_charging_plug_types_with_max_power_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingPlugTypesWithMaxPowerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccs_plug_view;
      ChargingPlugTypesWithMaxPowerView ccsPlugView = ViewBindings.findChildViewById(rootView, id);
      if (ccsPlugView == null) {
        break missingId;
      }

      id = R.id.type2_plug_view;
      ChargingPlugTypesWithMaxPowerView type2PlugView = ViewBindings.findChildViewById(rootView, id);
      if (type2PlugView == null) {
        break missingId;
      }

      id = R.id.type1_plug_view;
      ChargingPlugTypesWithMaxPowerView type1PlugView = ViewBindings.findChildViewById(rootView, id);
      if (type1PlugView == null) {
        break missingId;
      }

      id = R.id.chademo_plug_view;
      ChargingPlugTypesWithMaxPowerView chademoPlugView = ViewBindings.findChildViewById(rootView, id);
      if (chademoPlugView == null) {
        break missingId;
      }

      return new ViewChargingPlugTypesWithMaxPowerListBinding((LinearLayout) rootView, ccsPlugView,
          type2PlugView, type1PlugView, chademoPlugView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
