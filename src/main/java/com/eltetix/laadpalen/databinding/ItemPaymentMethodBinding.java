/*
 * Binds a payment method item whose layout root is itself a PaymentMethodItemView. rootView and
 * methodItem are the same object. bind only guards against null and casts, with no child lookup.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetix.laadpalen.ui.view.PaymentMethodItemView;

import androidx.viewbinding.ViewBinding;

import app.core.LayoutIds2;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final PaymentMethodItemView rootView;

  @NonNull
  public final PaymentMethodItemView methodItem;

  public ItemPaymentMethodBinding(@NonNull PaymentMethodItemView rootView,
      @NonNull PaymentMethodItemView methodItem) {
    this.rootView = rootView;
    this.methodItem = methodItem;
  }

  @Override
  @NonNull
  public PaymentMethodItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot false keeps the item as the returned
    // view. It is attached only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(LayoutIds2.itemPaymentMethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // The explicit null check is the only guard here, since the cast below would let null through
    // into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // methodItem and rootView refer to one view. A root of any other type throws
    // ClassCastException here.
    PaymentMethodItemView methodItem = (PaymentMethodItemView) rootView;
    return new ItemPaymentMethodBinding((PaymentMethodItemView) rootView, methodItem);
  }
}
