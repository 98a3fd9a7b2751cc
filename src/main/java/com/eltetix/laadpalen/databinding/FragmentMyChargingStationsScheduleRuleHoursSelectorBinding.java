package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/** The views of layout fragment_my_charging_stations_schedule_rule_hours_selector that its screen reads. */
public final class FragmentMyChargingStationsScheduleRuleHoursSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addRuleButton;

  @NonNull
  public final RecyclerView scheduleRulesList;

  private FragmentMyChargingStationsScheduleRuleHoursSelectorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton addRuleButton, @NonNull RecyclerView scheduleRulesList) {
    this.rootView = rootView;
    this.addRuleButton = addRuleButton;
    this.scheduleRulesList = scheduleRulesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChargingStationsScheduleRuleHoursSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChargingStationsScheduleRuleHoursSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_charging_stations_schedule_rule_hours_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChargingStationsScheduleRuleHoursSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_rule_button;
      AppCompatButton addRuleButton = ViewBindings.findChildViewById(rootView, id);
      if (addRuleButton == null) {
        break missingId;
      }
      id = R.id.schedule_rules_list;
      RecyclerView scheduleRulesList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRulesList == null) {
        break missingId;
      }
      return new FragmentMyChargingStationsScheduleRuleHoursSelectorBinding((LinearLayout) rootView, addRuleButton, scheduleRulesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
