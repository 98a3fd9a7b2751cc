/*
 * Binds the item_charging_group layout, a ConstraintLayout with two images, name, address, status
 * and price texts, a divider, and two app-specific views for plug types and charging point
 * statuses. The inflate overloads create the tree and pass it to bind. bind resolves the nine
 * children by id in a fixed order and throws a NullPointerException naming the first missing id.
 * The binding it returns holds final references, so a new one must be created for each newly
 * inflated tree.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.android.ui.components.ChargingPlugTypesView;
import com.eltetix.laadpalen.android.ui.components.ChargingPointsStatusesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ItemChargingGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * The same object as root, because bind assigns it by casting the root view rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View divider;

  /**
   * This and statusesView use app component classes; the layout's elements at these ids must be
   * those classes, or bind throws a ClassCastException.
   */
  @NonNull
  public final ChargingPlugTypesView plugTypesView;

  @NonNull
  public final ChargingPointsStatusesView statusesView;

  /**
   * Arguments are stored without checks; bind is the path that makes sure none of them is null.
   */
  public ItemChargingGroupBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView nameText, @NonNull TextView addressText, @NonNull TextView statusText,
      @NonNull TextView priceText, @NonNull View divider, @NonNull ChargingPlugTypesView plugTypesView,
      @NonNull ChargingPointsStatusesView statusesView) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.divider = divider;
    this.plugTypesView = plugTypesView;
    this.statusesView = statusesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChargingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, in which case
   * parent must be non-null.
   */
  @NonNull
  public static ItemChargingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_charging_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.group_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.group_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast sits between the image and text lookups, so a wrong root type fails only after
      // both images are found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // charging_name_text is also the title id in ItemChargingLocationBinding. Each bind searches
      // its own rootView, so the shared id is resolved separately for each item.
      id = ViewIds.charging_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.group_address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.group_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.group_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.group_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.group_plug_types_view;
      ChargingPlugTypesView plugTypesView = ViewBindings.findChildViewById(rootView, id);
      if (plugTypesView == null) {
        break missingId;
      }

      id = ViewIds.group_statuses_view;
      ChargingPointsStatusesView statusesView = ViewBindings.findChildViewById(rootView, id);
      if (statusesView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root view is passed both as root and,
      // through the earlier cast, as contentLayout.
      return new ItemChargingGroupBinding((ConstraintLayout) rootView, firstImage, secondImage,
          contentLayout, nameText, addressText, statusText, priceText, divider, plugTypesView,
          statusesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
