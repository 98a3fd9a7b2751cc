/*
 * Binds the pending-start layout's button and payment-details view to a root so callers can use
 * them without repeated lookups. Callers either inflate the layout into a parent with inflate,
 * which then binds that same parent, or pass an already built view to bind. Both paths end in one
 * bind pass, which fails on the first required child it cannot find.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.eltetix.laadpalen.ui.view.ChargingSessionPaymentDetailsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

public final class ViewChargingPointDetailsSessionStartPendingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ChargingSessionPaymentDetailsView paymentDetails;

  public ViewChargingPointDetailsSessionStartPendingBinding(@NonNull View rootView,
      @NonNull AppCompatButton button, @NonNull ChargingSessionPaymentDetailsView paymentDetails) {
    this.rootView = rootView;
    this.button = button;
    this.paymentDetails = paymentDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartPendingBinding bind(@NonNull View rootView) {
    // id always holds the lookup last tried, so when a break leaves the labeled block, the error
    // below names exactly that missing view.
    int id;
    missingId: {
      id = ViewIds.pending_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.payment_details;
      ChargingSessionPaymentDetailsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      return new ViewChargingPointDetailsSessionStartPendingBinding(rootView, button,
          paymentDetails);
    }
    // Example: pending_button is found but payment_details is absent, so id equals
    // ViewIds.payment_details and the message ends with a resource name of the form
    // package:id/payment_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartPendingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_charging_point_details_session_start_pending, parent);
    return bind(parent);
  }
}
