/*
 * Binds a month item whose layout is a single TextView. The root and monthText are the same
 * object. There is no child lookup, so bind only checks for null and casts.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.core.LayoutIds2;

public final class ItemMonthBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView monthText;

  public ItemMonthBinding(@NonNull TextView rootView, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemMonth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java. Without this check, a null root would yield a binding
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // monthText is the root itself. A layout whose top element is not a TextView throws
    // ClassCastException here.
    TextView monthText = (TextView) rootView;
    return new ItemMonthBinding((TextView) rootView, monthText);
  }
}
