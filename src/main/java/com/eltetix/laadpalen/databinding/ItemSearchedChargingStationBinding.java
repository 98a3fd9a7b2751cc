/*
 * Binds a searched charging station row: a RelativeLayout root, reused as contentLayout, with a
 * name and an address TextView. Both inflate overloads pass the view to bind. bind resolves the
 * two texts in order and reports the first missing id in a NullPointerException.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ItemSearchedChargingStationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  public ItemSearchedChargingStationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView addressText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchedChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attachToRoot false returns the row itself. It is added to
   * the parent only on request, which needs a non-null parent.
   */
  @NonNull
  public static ItemSearchedChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemSearchedChargingStation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchedChargingStationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in id.
    int id;
    missingId: {
      // contentLayout is the root cast, not a looked-up child. A wrong root type therefore throws
      // ClassCastException before either text lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // nameText is found under the subtitleLabel id and addressText under the descriptionText id,
      // not under ids named after the fields.
      id = ViewIds.subtitleLabel;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      return new ItemSearchedChargingStationBinding((RelativeLayout) rootView, contentLayout,
          nameText, addressText);
    }
    // For example, when subtitleLabel exists but descriptionText does not, id was last set to
    // ViewIds.descriptionText, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
