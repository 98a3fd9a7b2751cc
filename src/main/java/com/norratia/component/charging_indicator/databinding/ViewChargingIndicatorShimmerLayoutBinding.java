/*
 * Binds a ConstraintLayout root to its required status ImageView and status TextView. Both inflate
 * overloads inflate the layout and pass its root to bind(), which looks up each child by id in
 * turn and throws, naming the missing id, if any lookup fails.
 */
package com.norratia.component.charging_indicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import chargingindicator.ChargingIndicatorIds;
import chargingindicator.ChargingIndicatorLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChargingIndicatorShimmerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  public ViewChargingIndicatorShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusImage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingIndicatorShimmerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingIndicatorShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind() gets the layout root; when attachToParent is true
    // the root is added here, and a null parent then throws.
    View root = inflater.inflate(ChargingIndicatorLayouts.viewChargingIndicatorShimmerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingIndicatorShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and id is updated before each one, so a break reports the first missing
    // view. For example, if statusImage is found but statusText is not, id holds statusText and
    // the message names it.
    missingId: {
      id = ChargingIndicatorIds.statusImage;
      ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ChargingIndicatorIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ViewChargingIndicatorShimmerLayoutBinding((ConstraintLayout) rootView, statusImage,
          statusText);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
