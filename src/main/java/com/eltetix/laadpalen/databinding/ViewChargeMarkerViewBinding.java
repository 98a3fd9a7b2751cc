/*
 * Wraps the viewChargeMarkerView layout, whose root is a FrameLayout with no children bound by id,
 * so bind only checks for null and casts.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.LayoutIds2;

import androidx.viewbinding.ViewBinding;

public final class ViewChargeMarkerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewChargeMarkerViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargeMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargeMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and the attach happens afterwards, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds2.viewChargeMarkerView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargeMarkerViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only input rejected
    // with a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new ViewChargeMarkerViewBinding((FrameLayout) rootView);
  }
}
