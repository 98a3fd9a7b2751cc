package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/**
 * Binds one plug type's icon and its power label.
 */
public final class ViewChargingPlugTypesWithMaxPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView plugTypeIcon;

  @NonNull
  public final TextView powerLabel;

  private ViewChargingPlugTypesWithMaxPowerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView plugTypeIcon, @NonNull TextView powerLabel) {
    this.rootView = rootView;
    this.plugTypeIcon = plugTypeIcon;
    this.powerLabel = powerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPlugTypesWithMaxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_charging_plug_types_with_max_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingPlugTypesWithMaxPowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plug_type_icon;
      ImageView plugTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (plugTypeIcon == null) {
        break missingId;
      }

      id = R.id.power_label;
      TextView powerLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerLabel == null) {
        break missingId;
      }

      return new ViewChargingPlugTypesWithMaxPowerBinding((LinearLayout) rootView, plugTypeIcon, powerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
