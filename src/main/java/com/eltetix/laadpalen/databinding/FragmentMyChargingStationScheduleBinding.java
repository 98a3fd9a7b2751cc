package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/** The views of layout fragment_my_charging_station_schedule that its screen reads. */
public final class FragmentMyChargingStationScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat scheduleSwitch;

  @NonNull
  public final AppCompatButton setupScheduleButton;

  @NonNull
  public final AppCompatButton editScheduleButton;

  private FragmentMyChargingStationScheduleBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat scheduleSwitch, @NonNull AppCompatButton setupScheduleButton, @NonNull AppCompatButton editScheduleButton) {
    this.rootView = rootView;
    this.scheduleSwitch = scheduleSwitch;
    this.setupScheduleButton = setupScheduleButton;
    this.editScheduleButton = editScheduleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChargingStationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChargingStationScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_charging_station_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChargingStationScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedule_switch;
      SwitchCompat scheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwitch == null) {
        break missingId;
      }
      id = R.id.setup_schedule_button;
      AppCompatButton setupScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (setupScheduleButton == null) {
        break missingId;
      }
      id = R.id.edit_schedule_button;
      AppCompatButton editScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (editScheduleButton == null) {
        break missingId;
      }
      return new FragmentMyChargingStationScheduleBinding((FrameLayout) rootView, scheduleSwitch, setupScheduleButton, editScheduleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
