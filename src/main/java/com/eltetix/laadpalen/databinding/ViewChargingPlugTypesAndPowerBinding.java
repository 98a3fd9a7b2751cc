/*
 * Binds four slots from the viewChargingPlugTypesAndPower layout, each an ImageView paired with a
 * TextView. inflate adds the layout's content directly into the caller's parent and binds against
 * that parent, so the parent is the root. bind can also run on any existing view. Lookups
 * alternate icon then label for slots one to four, and the first missing view stops the search and
 * is named in a NullPointerException.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.LayoutIds2;
import app.core.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChargingPlugTypesAndPowerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The Nth icon and Nth label form one slot. All eight views are required, so a layout with fewer
   * than four full slots cannot be bound.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthLabel;

  public ViewChargingPlugTypesAndPowerBinding(@NonNull View rootView,
      @NonNull ImageView firstIcon, @NonNull TextView firstLabel, @NonNull ImageView secondIcon,
      @NonNull TextView secondLabel, @NonNull ImageView thirdIcon, @NonNull TextView thirdLabel,
      @NonNull ImageView fourthIcon, @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPlugTypesAndPowerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime null check backs the @NonNull annotation, so a null parent fails here with a
    // short message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches to parent, so calling it twice on one parent adds the content
    // twice.
    inflater.inflate(LayoutIds2.viewChargingPlugTypesAndPower, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingPlugTypesAndPowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The plug icon ids are also used by ViewChargingPlugTypesMultipleAndPowerBinding. Lookups
      // are scoped to rootView, so the two layouts do not clash when each sits under its own root.
      id = ViewIds.firstPlugIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.firstPlugLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondPlugIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.secondPlugLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.thirdPlugIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.thirdPlugLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.fourthPlugIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ViewIds.fourthPlugLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View.
      return new ViewChargingPlugTypesAndPowerBinding(rootView, firstIcon, firstLabel, secondIcon,
          secondLabel, thirdIcon, thirdLabel, fourthIcon, fourthLabel);
    }
    // For example, if slot three has its icon but no label, the block exits at thirdPlugLabel and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
