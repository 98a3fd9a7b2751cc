package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.R;

/**
 * Binding for the opening hours sheet: whether the point is open today, and the hours of each day
 * of the week.
 */
public final class ActivityChargingPointOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenedToday;

  @NonNull
  public final TextView tvMondayOpeningHour;

  @NonNull
  public final TextView tvTuesdayOpeningHour;

  @NonNull
  public final TextView tvWednesdayOpeningHour;

  @NonNull
  public final TextView tvThursdayOpeningHour;

  @NonNull
  public final TextView tvFridayOpeningHour;

  @NonNull
  public final TextView tvSaturdayOpeningHour;

  @NonNull
  public final TextView tvSundayOpeningHour;

  private ActivityChargingPointOpeningHoursBinding(@NonNull LinearLayout rootView,
      @NonNull TextView[] texts) {
    this.rootView = rootView;
    this.tvOpenedToday = texts[0];
    this.tvMondayOpeningHour = texts[1];
    this.tvTuesdayOpeningHour = texts[2];
    this.tvWednesdayOpeningHour = texts[3];
    this.tvThursdayOpeningHour = texts[4];
    this.tvFridayOpeningHour = texts[5];
    this.tvSaturdayOpeningHour = texts[6];
    this.tvSundayOpeningHour = texts[7];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingPointOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingPointOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charging_point_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the texts up in field order; the first one missing is named. */
  @NonNull
  public static ActivityChargingPointOpeningHoursBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.opened_today_text, R.id.monday_opening_hour_text,
        R.id.tuesday_opening_hour_text, R.id.wednesday_opening_hour_text,
        R.id.thursday_opening_hour_text, R.id.friday_opening_hour_text,
        R.id.saturday_opening_hour_text, R.id.sunday_opening_hour_text};
    TextView[] texts = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      texts[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (texts[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ActivityChargingPointOpeningHoursBinding((LinearLayout) rootView, texts);
  }
}
