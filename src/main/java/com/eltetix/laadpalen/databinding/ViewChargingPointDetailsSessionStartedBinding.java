/*
 * Holds the started-session layout's button, start-time and duration texts and payment-details
 * view as final fields. bind resolves the four ids in sequence inside a labeled block and builds
 * the binding only if every lookup succeeds. Otherwise it turns the last attempted id into a
 * resource name for the exception. inflate attaches the layout to the parent and binds the parent,
 * so getRoot returns that parent rather than a new view.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.eltetix.laadpalen.ui.view.ChargingSessionPaymentDetailsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

public final class ViewChargingPointDetailsSessionStartedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ChargingSessionPaymentDetailsView paymentDetails;

  /**
   * Arguments are stored without null checks; only the path through bind ensures each field is
   * non-null.
   */
  public ViewChargingPointDetailsSessionStartedBinding(@NonNull View rootView,
      @NonNull AppCompatButton primaryButton, @NonNull TextView startTimeText,
      @NonNull TextView durationText, @NonNull ChargingSessionPaymentDetailsView paymentDetails) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.startTimeText = startTimeText;
    this.durationText = durationText;
    this.paymentDetails = paymentDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartedBinding bind(@NonNull View rootView) {
    // Java's definite-assignment rule is met because the first statement inside the block sets id
    // before any break can occur.
    int id;
    missingId: {
      id = ViewIds.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = ViewIds.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.payment_details;
      ChargingSessionPaymentDetailsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      return new ViewChargingPointDetailsSessionStartedBinding(rootView, primaryButton,
          startTimeText, durationText, paymentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent, which is
    // why bind is then called on parent itself.
    inflater.inflate(LayoutIds.view_charging_point_details_session_started, parent);
    return bind(parent);
  }
}
