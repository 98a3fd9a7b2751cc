package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/**
 * Binds the circle of a running session card: its duration, charged volume with its label and the last update time.
 */
public final class ActivityChargingSession1SubviewDetailsCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCircleDetailsDuration;

  @NonNull
  public final TextView tvCircleDetailsVolumeUpdate;

  @NonNull
  public final TextView tvVolumeLabel;

  @NonNull
  public final TextView lastUpdateInfo;

  public ActivityChargingSession1SubviewDetailsCircleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCircleDetailsDuration, @NonNull TextView tvCircleDetailsVolumeUpdate, @NonNull TextView tvVolumeLabel, @NonNull TextView lastUpdateInfo) {
    this.rootView = rootView;
    this.tvCircleDetailsDuration = tvCircleDetailsDuration;
    this.tvCircleDetailsVolumeUpdate = tvCircleDetailsVolumeUpdate;
    this.tvVolumeLabel = tvVolumeLabel;
    this.lastUpdateInfo = lastUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSession1SubviewDetailsCircleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charging_session1_subview_details_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSession1SubviewDetailsCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_circle_details_duration;
      TextView tvCircleDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDetailsDuration == null) {
        break missingId;
      }
      id = R.id.tv_circle_details_volume_update;
      TextView tvCircleDetailsVolumeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDetailsVolumeUpdate == null) {
        break missingId;
      }
      id = R.id.tv_volume_label;
      TextView tvVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLabel == null) {
        break missingId;
      }
      id = R.id.last_update_info;
      TextView lastUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateInfo == null) {
        break missingId;
      }
      return new ActivityChargingSession1SubviewDetailsCircleBinding((LinearLayout) rootView, tvCircleDetailsDuration, tvCircleDetailsVolumeUpdate, tvVolumeLabel, lastUpdateInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
