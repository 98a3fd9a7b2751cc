/*
 * Binds the stopping-session layout's button and a label/value text pair to a root view. bind
 * tries primary_button, label_text and value_text in that order and throws a NullPointerException
 * naming the first one it cannot find. inflate places the layout inside the parent and binds that
 * parent.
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

public final class ViewChargingPointDetailsSessionStoppingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton stopButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public ViewChargingPointDetailsSessionStoppingBinding(@NonNull View rootView,
      @NonNull AppCompatButton stopButton, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.stopButton = stopButton;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStoppingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // stopButton is looked up under primary_button, the same id the other session bindings use
      // for their primary button.
      id = ViewIds.primary_button;
      AppCompatButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewChargingPointDetailsSessionStoppingBinding(rootView, stopButton, labelText, valueText);
    }
    // This point is reached only through a break, with id holding the failed lookup; for instance,
    // a missing value_text yields a message ending in package:id/value_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStoppingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation must come before bind, because the lookups search beneath parent and would fail on
    // an empty parent.
    inflater.inflate(LayoutIds.view_charging_point_details_session_stopping, parent);
    return bind(parent);
  }
}
