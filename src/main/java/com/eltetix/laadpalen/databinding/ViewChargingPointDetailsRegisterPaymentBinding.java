package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/**
 * Binds the button that opens the payment method choice (a merge layout).
 */
public final class ViewChargingPointDetailsRegisterPaymentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton selectPaymentButton;

  private ViewChargingPointDetailsRegisterPaymentBinding(@NonNull View rootView,
      @NonNull AppCompatButton selectPaymentButton) {
    this.rootView = rootView;
    this.selectPaymentButton = selectPaymentButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsRegisterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_charging_point_details_register_payment, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingPointDetailsRegisterPaymentBinding bind(@NonNull View rootView) {
    int id = R.id.select_payment_button;
    AppCompatButton selectPaymentButton = ViewBindings.findChildViewById(rootView, id);
    if (selectPaymentButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewChargingPointDetailsRegisterPaymentBinding(rootView, selectPaymentButton);
  }
}
