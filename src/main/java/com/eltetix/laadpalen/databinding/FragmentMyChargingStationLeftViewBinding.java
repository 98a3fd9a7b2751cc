package com.eltetix.laadpalen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/**
 * The left connector of a two-connector station page: its status icon and text.
 */
public final class FragmentMyChargingStationLeftViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView text;

  public FragmentMyChargingStationLeftViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyChargingStationLeftViewBinding bind(@NonNull View rootView) {
    int id = R.id.station_left_icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.station_left_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        return new FragmentMyChargingStationLeftViewBinding((ConstraintLayout) rootView, icon, text);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
