/*
 * Binds the started-session layout's eleven child views to a root: two buttons, a RelativeLayout
 * container, seven text views and a payment-details view. bind looks them up in a fixed sequence
 * inside a labeled block and constructs the binding when every id resolves. Otherwise it names the
 * first missing id in a NullPointerException. inflate adds the layout to the given parent and then
 * binds that parent, which acts as root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.eltetix.laadpalen.ui.view.ChargingSessionPaymentDetailsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

public final class ViewChargingSessionStartedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ChargingSessionPaymentDetailsView paymentDetails;

  /**
   * The eleven child views plus the root are assigned by position. Seven are TextView, so a
   * misplaced argument would compile and bind the wrong text.
   */
  public ViewChargingSessionStartedBinding(@NonNull View rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull RelativeLayout layout, @NonNull TextView titleText, @NonNull TextView startTimeText,
      @NonNull TextView durationText, @NonNull TextView energyText, @NonNull TextView costText,
      @NonNull TextView statusText, @NonNull TextView feeText,
      @NonNull ChargingSessionPaymentDetailsView paymentDetails) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.layout = layout;
    this.titleText = titleText;
    this.startTimeText = startTimeText;
    this.durationText = durationText;
    this.energyText = energyText;
    this.costText = costText;
    this.statusText = statusText;
    this.feeText = feeText;
    this.paymentDetails = paymentDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingSessionStartedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // primary_button is also the id the details-started and stopping bindings look up, so those
      // layouts and this one share that button id.
      id = ViewIds.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The container is found under session_layout and must be a RelativeLayout for the cast at
      // this assignment to succeed.
      id = ViewIds.session_layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // startTimeText is bound to label_text and durationText to value_text, the same ids the
      // stopping binding uses for labelText and valueText.
      id = ViewIds.label_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = ViewIds.value_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // energyText uses session_energy_text, not energy_text, which is the id the payment-details
      // binding reads.
      id = ViewIds.session_energy_text;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = ViewIds.cost_text;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      // payment_details is checked last, so it is reported only when all ten earlier lookups
      // succeeded.
      id = ViewIds.payment_details;
      ChargingSessionPaymentDetailsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      return new ViewChargingSessionStartedBinding(rootView, primaryButton, secondaryButton, layout,
          titleText, startTimeText, durationText, energyText, costText, statusText, feeText,
          paymentDetails);
    }
    // With title_text missing, for example, the two buttons and session_layout resolve, id becomes
    // ViewIds.title_text, and the message ends with package:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingSessionStartedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent first puts the views under it; bind then searches parent and stores it
    // as the root.
    inflater.inflate(LayoutIds.view_charging_session_started, parent);
    return bind(parent);
  }
}
