package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;

/** The views of layout fragment_battery_capacity that its screen reads. */
public final class FragmentPriceOptimizedOnboardingBatteryCapacityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView m;

  @NonNull
  public final EditText f;

  @NonNull
  public final AppCompatButton b;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final TextView o;

  private FragmentPriceOptimizedOnboardingBatteryCapacityBinding(@NonNull FrameLayout rootView, @NonNull TextView m, @NonNull EditText f, @NonNull AppCompatButton b, @NonNull ConstraintLayout c, @NonNull TextView o) {
    this.rootView = rootView;
    this.m = m;
    this.f = f;
    this.b = b;
    this.c = c;
    this.o = o;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceOptimizedOnboardingBatteryCapacityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.battery_capacity_value;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }
      id = R.id.battery_capacity_input;
      EditText f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.battery_capacity_next;
      AppCompatButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.battery_capacity_container;
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.battery_capacity_terms;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }
      return new FragmentPriceOptimizedOnboardingBatteryCapacityBinding((FrameLayout) rootView, m, f, b, c, o);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
