package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/** The views of layout fragment_my_charging_station_price_optimized_charging that its screen reads. */
public final class FragmentMyChargingStationPriceOptimizedChargingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSetUpPriceOptimizedCharging;

  @NonNull
  public final ConstraintLayout csConfiguredStateContainer;

  @NonNull
  public final ConstraintLayout csNotConfiguredStateContainer;

  @NonNull
  public final SwitchCompat swPriceOptimizedCharging;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEndHour;

  @NonNull
  public final TextView tvVolumeToCharge;

  @NonNull
  public final View vSkeletonLoadingPriceOptimizedCharging;

  private FragmentMyChargingStationPriceOptimizedChargingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnSetUpPriceOptimizedCharging, @NonNull ConstraintLayout csConfiguredStateContainer, @NonNull ConstraintLayout csNotConfiguredStateContainer, @NonNull SwitchCompat swPriceOptimizedCharging, @NonNull TextView tvDays, @NonNull TextView tvEndHour, @NonNull TextView tvVolumeToCharge, @NonNull View vSkeletonLoadingPriceOptimizedCharging) {
    this.rootView = rootView;
    this.btnSetUpPriceOptimizedCharging = btnSetUpPriceOptimizedCharging;
    this.csConfiguredStateContainer = csConfiguredStateContainer;
    this.csNotConfiguredStateContainer = csNotConfiguredStateContainer;
    this.swPriceOptimizedCharging = swPriceOptimizedCharging;
    this.tvDays = tvDays;
    this.tvEndHour = tvEndHour;
    this.tvVolumeToCharge = tvVolumeToCharge;
    this.vSkeletonLoadingPriceOptimizedCharging = vSkeletonLoadingPriceOptimizedCharging;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChargingStationPriceOptimizedChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChargingStationPriceOptimizedChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_charging_station_price_optimized_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChargingStationPriceOptimizedChargingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_set_up_price_optimized_charging;
      AppCompatButton btnSetUpPriceOptimizedCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpPriceOptimizedCharging == null) {
        break missingId;
      }
      id = R.id.cs_configured_state_container;
      ConstraintLayout csConfiguredStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (csConfiguredStateContainer == null) {
        break missingId;
      }
      id = R.id.cs_not_configured_state_container;
      ConstraintLayout csNotConfiguredStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (csNotConfiguredStateContainer == null) {
        break missingId;
      }
      id = R.id.sw_price_optimized_charging;
      SwitchCompat swPriceOptimizedCharging = ViewBindings.findChildViewById(rootView, id);
      if (swPriceOptimizedCharging == null) {
        break missingId;
      }
      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }
      id = R.id.tv_end_hour;
      TextView tvEndHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndHour == null) {
        break missingId;
      }
      id = R.id.tv_volume_to_charge;
      TextView tvVolumeToCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeToCharge == null) {
        break missingId;
      }
      id = R.id.v_skeleton_loading_price_optimized_charging;
      View vSkeletonLoadingPriceOptimizedCharging = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonLoadingPriceOptimizedCharging == null) {
        break missingId;
      }
      return new FragmentMyChargingStationPriceOptimizedChargingBinding((FrameLayout) rootView, btnSetUpPriceOptimizedCharging, csConfiguredStateContainer, csNotConfiguredStateContainer, swPriceOptimizedCharging, tvDays, tvEndHour, tvVolumeToCharge, vSkeletonLoadingPriceOptimizedCharging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
