/*
 * Holds direct references to the two AppCompatButtons of the stationStatusSupportLinkButton
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, and callers may also
 * call bind on a view they already have. bind looks up the two buttons in a fixed order and
 * returns a binding only when both are found. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.core.LayoutIds2;
import app.core.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StationStatusSupportLinkButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  public StationStatusSupportLinkButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationStatusSupportLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationStatusSupportLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater only takes layout params from parent.
    // The view is added below, and only when asked, so a caller passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(LayoutIds2.stationStatusSupportLinkButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationStatusSupportLinkButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.firstSupportLinkButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondSupportLinkButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both buttons are found, so a root of another
      // type fails here with ClassCastException.
      return new StationStatusSupportLinkButtonBinding((LinearLayout) rootView, firstButton,
          secondButton);
    }
    // Only the first missing id is reported: if both buttons are absent, the message names
    // firstSupportLinkButton and never reaches the second check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
