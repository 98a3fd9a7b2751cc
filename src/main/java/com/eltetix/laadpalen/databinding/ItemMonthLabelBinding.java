/*
 * Binds the month label row: a RelativeLayout root holding one labelText TextView. Both inflate
 * overloads call bind. bind throws a NullPointerException with the id's resource name if the label
 * is missing.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ItemMonthLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  public ItemMonthLabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the row itself. The optional addView afterwards
   * needs a non-null parent.
   */
  @NonNull
  public static ItemMonthLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemMonthLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthLabelBinding bind(@NonNull View rootView) {
    int id = ViewIds.labelText;
    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
    // When the label is absent, getResourceName converts the int id to its resource name for the
    // message.
    if (labelText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs after the label lookup. A non-RelativeLayout root throws
    // ClassCastException here, not the missing-view error.
    return new ItemMonthLabelBinding((RelativeLayout) rootView, labelText);
  }
}
