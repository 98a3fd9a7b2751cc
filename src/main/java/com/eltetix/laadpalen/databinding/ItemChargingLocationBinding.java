/*
 * Binds the item_charging_location layout, a RelativeLayout with two images, title, subtitle and
 * distance texts, a charging point statuses view and a divider. Callers inflate through an
 * overload or bind an existing view. bind looks up the seven children by id in a fixed sequence
 * and, at the first missing one, throws a NullPointerException carrying that id's resource name.
 * Every field of a binding it returns is therefore set.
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

import com.eltetix.laadpalen.android.ui.components.ChargingPointsStatusesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ItemChargingLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Not a child view: bind assigns the root RelativeLayout here, so this field and root refer to
   * the same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView distanceText;

  /**
   * The layout must place a ChargingPointsStatusesView at location_statuses_view, or the lookup's
   * implicit cast throws a ClassCastException.
   */
  @NonNull
  public final ChargingPointsStatusesView statusesView;

  @NonNull
  public final View divider;

  /**
   * Nine views are stored in the order bind passes them. Several of them are TextViews, so swapped
   * arguments would compile but bind the wrong text.
   */
  public ItemChargingLocationBinding(@NonNull RelativeLayout root, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView distanceText,
      @NonNull ChargingPointsStatusesView statusesView, @NonNull View divider) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.distanceText = distanceText;
    this.statusesView = statusesView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChargingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and attached afterwards only when requested; a
   * null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemChargingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_charging_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingLocationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.location_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.location_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast runs after both image lookups, so a wrong root type surfaces only once
      // location_first_image and location_second_image exist.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The title is found under charging_name_text, the same id the charging group binding uses
      // for its name; the search is limited to this item's rootView.
      id = ViewIds.charging_name_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.location_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.location_distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = ViewIds.location_statuses_view;
      ChargingPointsStatusesView statusesView = ViewBindings.findChildViewById(rootView, id);
      if (statusesView == null) {
        break missingId;
      }

      id = ViewIds.location_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All seven lookups returned non-null by this point, so every field of the new binding
      // refers to a view from this tree.
      return new ItemChargingLocationBinding((RelativeLayout) rootView, firstImage, secondImage,
          contentLayout, titleText, subtitleText, distanceText, statusesView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
