package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.laadpalen.R;

/**
 * Binding for activity_buy_charging_station: the sheet's fragment container, its root.
 */
public final class ActivityBuyChargingStationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBuyChargingStationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyChargingStationBinding bind(@NonNull View rootView) {
    return new ActivityBuyChargingStationBinding((FrameLayout) rootView);
  }
}
