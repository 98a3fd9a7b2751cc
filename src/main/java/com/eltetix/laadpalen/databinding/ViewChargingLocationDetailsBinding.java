/*
 * Binds the nine children of the viewChargingLocationDetails layout, a ConstraintLayout. The
 * children are a divider View, an ImageButton, two TextViews, and DistanceView, OpeningHoursView,
 * OperatorView, ChargingPlugTypesView and ChargingPointsStatusesView. inflate builds the layout
 * detached, optionally adds it to a parent, and hands the root to bind. bind looks up each id in a
 * fixed order and keeps the current id in a local, so a single exception can name the one that
 * failed. The binding is constructed only after all nine views are found, so every field it holds
 * is non-null.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds2;
import app.core.ViewIds;

import com.eltetix.laadpalen.android.ui.components.ChargingPlugTypesView;
import com.eltetix.laadpalen.android.ui.components.ChargingPointsStatusesView;
import com.eltetix.laadpalen.android.ui.components.OperatorView;
import com.eltetix.laadpalen.ui.view.DistanceView;
import com.eltetix.laadpalen.ui.view.OpeningHoursView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChargingLocationDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view carrying locationDivider matches.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final DistanceView distanceView;

  @NonNull
  public final OpeningHoursView openingHoursView;

  @NonNull
  public final OperatorView operatorView;

  @NonNull
  public final ChargingPlugTypesView plugTypesView;

  @NonNull
  public final ChargingPointsStatusesView pointsStatusesView;

  /**
   * Only stores the references and does not check that the views sit under rootView. Callers that
   * build a binding without bind must keep that relation themselves.
   */
  public ViewChargingLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageButton actionButton, @NonNull TextView nameText,
      @NonNull TextView addressText, @NonNull DistanceView distanceView,
      @NonNull OpeningHoursView openingHoursView, @NonNull OperatorView operatorView,
      @NonNull ChargingPlugTypesView plugTypesView,
      @NonNull ChargingPointsStatusesView pointsStatusesView) {
    this.rootView = rootView;
    this.divider = divider;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.addressText = addressText;
    this.distanceView = distanceView;
    this.openingHoursView = openingHoursView;
    this.operatorView = operatorView;
    this.plugTypesView = plugTypesView;
    this.pointsStatusesView = pointsStatusesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach is fixed to false here, so the view is added at
    // most once, below, and only when asked.
    View root = inflater.inflate(LayoutIds2.viewChargingLocationDetails, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingLocationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.locationDivider;
      // Lookups run in the order of the fields. The first null ends the block, so ids after it are
      // not searched at all.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.locationActionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.locationNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.locationAddressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.locationDistanceView;
      DistanceView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = ViewIds.locationOpeningHoursView;
      OpeningHoursView openingHoursView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursView == null) {
        break missingId;
      }

      id = ViewIds.locationOperatorView;
      OperatorView operatorView = ViewBindings.findChildViewById(rootView, id);
      if (operatorView == null) {
        break missingId;
      }

      id = ViewIds.locationPlugTypesView;
      ChargingPlugTypesView plugTypesView = ViewBindings.findChildViewById(rootView, id);
      if (plugTypesView == null) {
        break missingId;
      }

      id = ViewIds.locationPointsStatusesView;
      ChargingPointsStatusesView pointsStatusesView = ViewBindings.findChildViewById(rootView, id);
      if (pointsStatusesView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine children are found. A root of
      // another type therefore fails with ClassCastException, not with the missing-view message.
      return new ViewChargingLocationDetailsBinding((ConstraintLayout) rootView, divider,
          actionButton, nameText, addressText, distanceView, openingHoursView, operatorView,
          plugTypesView, pointsStatusesView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // root lacking only the operator view reports locationOperatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
