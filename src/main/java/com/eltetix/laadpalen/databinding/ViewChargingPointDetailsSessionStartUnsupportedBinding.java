/*
 * Collects the icon and two text views of the unsupported-start layout into a binding whose fields
 * are non-null when it is built through bind. bind checks the three ids in a fixed order and
 * throws on the first miss. inflate adds the layout to the given parent and then binds that
 * parent, so the parent becomes the root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

public final class ViewChargingPointDetailsSessionStartUnsupportedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ViewChargingPointDetailsSessionStartUnsupportedBinding(@NonNull View rootView,
      @NonNull ImageView statusIcon, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartUnsupportedBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are absent: if both
      // unsupported_icon and message_text are missing, only unsupported_icon is named.
      id = ViewIds.unsupported_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // primaryText is bound to the view with id message_text, the same id the unavailable-status
      // binding uses for its messageText.
      id = ViewIds.message_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ViewChargingPointDetailsSessionStartUnsupportedBinding(rootView, statusIcon, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check throws a
    // NullPointerException naming parent before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_charging_point_details_session_start_unsupported, parent);
    return bind(parent);
  }
}
