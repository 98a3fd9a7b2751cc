/*
 * Binds the fragment_buy_charging_station_country_item layout to typed fields. The root is a
 * RelativeLayout holding an image, a ConstraintLayout and a text view. inflate builds the tree and
 * calls bind, which finds each child by ID in order. A missing child makes bind throw
 * NullPointerException with that ID's resource name.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentBuyChargingStationCountryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by country_layout, so it is a child view and not the root, which here is a
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  public FragmentBuyChargingStationCountryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

  /**
   * Returns RelativeLayout rather than View, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyChargingStationCountryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyChargingStationCountryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that inflate returns this item's own root and not the parent. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds2.fragment_buy_charging_station_country_item, parent,
        false);
    // Asking to attach with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyChargingStationCountryItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id records the ID being checked, so a break reports the first missing view. For example, if
    // country_image is absent, the error names it at once and neither country_layout nor
    // country_text is looked up.
    missingId: {
      id = ViewIds.country_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.country_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.country_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new FragmentBuyChargingStationCountryItemBinding((RelativeLayout) rootView, imageView,
          constraintLayout, textView);
    }
    // Reached only by break; getResourceName converts id into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
