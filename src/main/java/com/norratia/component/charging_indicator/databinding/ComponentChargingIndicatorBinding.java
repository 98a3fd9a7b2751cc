/*
 * Holds the root FrameLayout of the charging-indicator layout together with its required
 * ChargingIndicatorShimmerLayout child. Both inflate overloads end in bind(), which looks up the
 * child by id and either builds the binding or throws when the child is missing.
 */
package com.norratia.component.charging_indicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.norratia.component.charging_indicator.ChargingIndicatorShimmerLayout;

import chargingindicator.ChargingIndicatorIds;
import chargingindicator.ChargingIndicatorLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentChargingIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ChargingIndicatorShimmerLayout chargingIndicatorShimmerLayout;

  public ComponentChargingIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull ChargingIndicatorShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.chargingIndicatorShimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChargingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChargingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind() receives the layout's own root; the parent
    // only supplies layout params. If attachToParent is true, the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(ChargingIndicatorLayouts.componentChargingIndicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChargingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return while id still holds the id that
    // was not found, so the error message names that view.
    missingId: {
      id = ChargingIndicatorIds.shimmerLayout;
      ChargingIndicatorShimmerLayout shimmerLayout = (ChargingIndicatorShimmerLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ComponentChargingIndicatorBinding((FrameLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name taken from the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
