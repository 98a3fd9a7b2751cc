package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;
import com.eltetix.laadpalen.ui.fragment.mystations.price.optimized.PriceOptimizedChargingCarBatteryView;
import com.eltetix.laadpalen.ui.fragment.mystations.price.optimized.PriceOptimizedVolumeToChargeSelectorView;

/** The views of layout fragment_price_optimized_onboarding_edit that its screen reads. */
public final class FragmentPriceOptimizedOnboardingEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final PriceOptimizedChargingCarBatteryView carBatteryView;

  @NonNull
  public final TextView tvBatteryCapacity;

  @NonNull
  public final TextView tvSelectedDays;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvAllDays;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final PriceOptimizedVolumeToChargeSelectorView volumeToChargeSelector;

  @NonNull
  public final AppCompatButton btnAdjustBatteryCapacity;

  private FragmentPriceOptimizedOnboardingEditBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnSave, @NonNull PriceOptimizedChargingCarBatteryView carBatteryView, @NonNull TextView tvBatteryCapacity, @NonNull TextView tvSelectedDays, @NonNull TextView tvEndTime, @NonNull TextView tvAllDays, @NonNull RecyclerView rvDays, @NonNull PriceOptimizedVolumeToChargeSelectorView volumeToChargeSelector, @NonNull AppCompatButton btnAdjustBatteryCapacity) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.carBatteryView = carBatteryView;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvSelectedDays = tvSelectedDays;
    this.tvEndTime = tvEndTime;
    this.tvAllDays = tvAllDays;
    this.rvDays = rvDays;
    this.volumeToChargeSelector = volumeToChargeSelector;
    this.btnAdjustBatteryCapacity = btnAdjustBatteryCapacity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_optimized_onboarding_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.car_battery_view;
      PriceOptimizedChargingCarBatteryView carBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (carBatteryView == null) {
        break missingId;
      }
      id = R.id.tv_battery_capacity;
      TextView tvBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacity == null) {
        break missingId;
      }
      id = R.id.tv_selected_days;
      TextView tvSelectedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDays == null) {
        break missingId;
      }
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }
      id = R.id.tv_all_days;
      TextView tvAllDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDays == null) {
        break missingId;
      }
      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }
      id = R.id.volume_to_charge_selector;
      PriceOptimizedVolumeToChargeSelectorView volumeToChargeSelector = ViewBindings.findChildViewById(rootView, id);
      if (volumeToChargeSelector == null) {
        break missingId;
      }
      id = R.id.btn_adjust_battery_capacity;
      AppCompatButton btnAdjustBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustBatteryCapacity == null) {
        break missingId;
      }
      return new FragmentPriceOptimizedOnboardingEditBinding((FrameLayout) rootView, btnSave, carBatteryView, tvBatteryCapacity, tvSelectedDays, tvEndTime, tvAllDays, rvDays, volumeToChargeSelector, btnAdjustBatteryCapacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
