/*
 * Binds the payment-details layout's two images and four texts (amount, energy, price and total)
 * to a root view. bind resolves payment_icon, logo, amount_text, energy_text, price_text and
 * total_text in that order, and throws a NullPointerException named after the first absent one.
 * inflate attaches the layout to a parent and binds that parent.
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

public final class ViewChargingSessionPaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  /**
   * Arguments are stored without checks. Callers that bypass bind must pass non-null views
   * themselves, in the order iconView, logoView, amountText, energyText, priceText, totalText.
   */
  public ViewChargingSessionPaymentDetailsBinding(@NonNull View rootView,
      @NonNull ImageView iconView, @NonNull ImageView logoView, @NonNull TextView amountText,
      @NonNull TextView energyText, @NonNull TextView priceText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.logoView = logoView;
    this.amountText = amountText;
    this.energyText = energyText;
    this.priceText = priceText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingSessionPaymentDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, whenever a break jumps out, it carries the id
    // that was just found missing.
    int id;
    missingId: {
      id = ViewIds.payment_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = ViewIds.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.energy_text;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below requires all six ids to resolve under
      // rootView.
      id = ViewIds.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new ViewChargingSessionPaymentDetailsBinding(rootView, iconView, logoView, amountText,
          energyText, priceText, totalText);
    }
    // Example: if amount_text is absent, payment_icon and logo succeed, id equals
    // ViewIds.amount_text at the break, and the exception text ends with package:id/amount_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingSessionPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_charging_session_payment_details, parent);
    return bind(parent);
  }
}
