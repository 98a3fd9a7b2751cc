/*
 * Binds four ImageViews and one TextView from the viewChargingPlugTypesMultipleAndPower layout.
 * Unlike the paired icon-and-label binding, the four icons share a single text view. inflate adds
 * the layout into parent and binds from parent, which becomes the root. bind checks the four icon
 * ids in order, then the text id.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.LayoutIds2;
import app.core.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChargingPlugTypesMultipleAndPowerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * Bound through plugPowerText, the only TextView in this layout.
   */
  @NonNull
  public final TextView powerLabel;

  public ViewChargingPlugTypesMultipleAndPowerBinding(@NonNull View rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull TextView powerLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.powerLabel = powerLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPlugTypesMultipleAndPowerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This runtime check backs the @NonNull annotation, so a null parent fails here with a short
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent directly, so there is no detached view to add later.
    inflater.inflate(LayoutIds2.viewChargingPlugTypesMultipleAndPower, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingPlugTypesMultipleAndPowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.firstPlugIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondPlugIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.thirdPlugIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.fourthPlugIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only when all four icons exist.
      id = ViewIds.plugPowerText;
      TextView powerLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerLabel == null) {
        break missingId;
      }

      // rootView is stored uncast as a View.
      return new ViewChargingPlugTypesMultipleAndPowerBinding(rootView, firstIcon, secondIcon,
          thirdIcon, fourthIcon, powerLabel);
    }
    // A root missing both the second icon and the power text reports secondPlugIcon, since the
    // text check is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
