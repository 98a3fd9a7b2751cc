/*
 * Binds the day-selector item layout, a ConstraintLayout root holding one AppCompatButton. The
 * layout is built by inflate or bound by bind; bind fails with a NullPointerException naming
 * dayButton's id if the button is absent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.core.ViewIds;

public final class FragmentMyChargingStationDaySelectorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton dayButton;

  public FragmentMyChargingStationDaySelectorItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton dayButton) {
    this.rootLayout = rootLayout;
    this.dayButton = dayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyChargingStationDaySelectorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChargingStationDaySelectorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflation so bind wraps the item's own root. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragmentMyChargingStationDaySelectorItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChargingStationDaySelectorItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, dayButton is the only id that can reach the error path.
    missingId: {
      id = ViewIds.dayButton;
      AppCompatButton dayButton = ViewBindings.findChildViewById(rootView, id);
      if (dayButton == null) {
        break missingId;
      }

      // The cast happens only after the button is found, so a non-ConstraintLayout root fails here
      // with a ClassCastException.
      return new FragmentMyChargingStationDaySelectorItemBinding((ConstraintLayout) rootView,
          dayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
