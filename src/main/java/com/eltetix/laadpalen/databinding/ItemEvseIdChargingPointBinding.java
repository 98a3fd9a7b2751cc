/*
 * Binds the EVSE charging-point row: a ConstraintLayout root with two AppCompatTextViews, two
 * plug-type-and-power views, a divider and a charging-points status view. bind looks the six
 * children up in field order and returns a binding only when all six are found. Otherwise it turns
 * the id of the first missing one into a resource name for the exception. Both inflate overloads
 * create the view and always hand off to bind, so both paths fail the same way.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.android.ui.components.ChargingPointsStatusesView;
import com.eltetix.laadpalen.ui.view.ChargingPlugTypesAndPowerView;
import com.eltetix.laadpalen.ui.view.ChargingPlugTypesMultipleAndPowerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ItemEvseIdChargingPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView evseIdText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ChargingPlugTypesAndPowerView plugTypesAndPower;

  @NonNull
  public final ChargingPlugTypesMultipleAndPowerView plugTypesMultipleAndPower;

  @NonNull
  public final View divider;

  @NonNull
  public final ChargingPointsStatusesView chargingPointsStatuses;

  /**
   * The constructor only stores its arguments. Code that calls it directly instead of bind must
   * supply every view itself, since nothing here checks them.
   */
  public ItemEvseIdChargingPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView evseIdText, @NonNull AppCompatTextView statusText,
      @NonNull ChargingPlugTypesAndPowerView plugTypesAndPower,
      @NonNull ChargingPlugTypesMultipleAndPowerView plugTypesMultipleAndPower,
      @NonNull View divider,
      @NonNull ChargingPointsStatusesView chargingPointsStatuses) {
    this.rootView = rootView;
    this.evseIdText = evseIdText;
    this.statusText = statusText;
    this.plugTypesAndPower = plugTypesAndPower;
    this.plugTypesMultipleAndPower = plugTypesMultipleAndPower;
    this.divider = divider;
    this.chargingPointsStatuses = chargingPointsStatuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvseIdChargingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false keeps the inflated root as the value passed
   * to bind. Attaching afterwards with addView requires a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ItemEvseIdChargingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemEvseIdChargingPoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvseIdChargingPointBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in id.
    int id;
    missingId: {
      id = ViewIds.evseIdText;
      AppCompatTextView evseIdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (evseIdText == null) {
        break missingId;
      }

      // statusText is looked up under the descriptionText id, not an id named after the field.
      // Search the layout for descriptionText when tracing it.
      id = ViewIds.descriptionText;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Both plug-type views are required. A layout that drops either one makes bind throw, even
      // if the other is present.
      id = ViewIds.plugTypesAndPower;
      ChargingPlugTypesAndPowerView plugTypesAndPower =
          (ChargingPlugTypesAndPowerView) ViewBindings.findChildViewById(rootView, id);
      if (plugTypesAndPower == null) {
        break missingId;
      }

      id = ViewIds.plugTypesMultipleAndPower;
      ChargingPlugTypesMultipleAndPowerView plugTypesMultipleAndPower =
          (ChargingPlugTypesMultipleAndPowerView) ViewBindings.findChildViewById(rootView, id);
      if (plugTypesMultipleAndPower == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // divider is kept as a plain View, so no cast can fail for it, and any view type carrying
      // that id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.chargingPointsStatuses;
      ChargingPointsStatusesView chargingPointsStatuses =
          (ChargingPointsStatusesView) ViewBindings.findChildViewById(rootView, id);
      if (chargingPointsStatuses == null) {
        break missingId;
      }

      return new ItemEvseIdChargingPointBinding((ConstraintLayout) rootView, evseIdText, statusText,
          plugTypesAndPower, plugTypesMultipleAndPower, divider, chargingPointsStatuses);
    }
    // For example, if only chargingPointsStatuses is absent, the five earlier lookups succeed. id
    // ends as ViewIds.chargingPointsStatuses, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
