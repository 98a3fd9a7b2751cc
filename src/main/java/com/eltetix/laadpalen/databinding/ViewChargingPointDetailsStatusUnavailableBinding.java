/*
 * Binds the unavailable-status layout's button and message text under one root. bind resolves
 * unavailable_button and then message_text, stops at the first that is absent and reports its
 * resource name in a NullPointerException. inflate adds the layout to a parent and returns the
 * binding for that parent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

public final class ViewChargingPointDetailsStatusUnavailableBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView messageText;

  /**
   * Fields are assigned only here and are final, so a binding keeps referring to the same views
   * for its whole lifetime.
   */
  public ViewChargingPointDetailsStatusUnavailableBinding(@NonNull View rootView,
      @NonNull AppCompatButton button, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsStatusUnavailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is checked first, so if both views are missing, the exception names
      // unavailable_button.
      id = ViewIds.unavailable_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewChargingPointDetailsStatusUnavailableBinding(rootView, button, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointDetailsStatusUnavailableBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the parent holds the inflated children, so bind(parent) can find both ids
    // beneath it.
    inflater.inflate(LayoutIds.view_charging_point_details_status_unavailable, parent);
    return bind(parent);
  }
}
