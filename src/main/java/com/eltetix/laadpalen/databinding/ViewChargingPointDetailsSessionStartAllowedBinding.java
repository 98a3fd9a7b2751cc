package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/**
 * Binds the start button of a point where a session may be started.
 */
public final class ViewChargingPointDetailsSessionStartAllowedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton paymentButton;

  private ViewChargingPointDetailsSessionStartAllowedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton paymentButton) {
    this.rootView = rootView;
    this.paymentButton = paymentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartAllowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_charging_point_details_session_start_allowed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingPointDetailsSessionStartAllowedBinding bind(@NonNull View rootView) {
    int id = R.id.payment_button;
    AppCompatButton paymentButton = ViewBindings.findChildViewById(rootView, id);
    if (paymentButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewChargingPointDetailsSessionStartAllowedBinding((FrameLayout) rootView, paymentButton);
  }
}
