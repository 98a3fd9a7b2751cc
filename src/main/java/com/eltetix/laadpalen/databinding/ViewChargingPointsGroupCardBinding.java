/*
 * Binds the thirteen child views of a charging-points group card into one binding object: a
 * button, layouts, a guideline, icons, a badge, a plug-type list, a price view, a divider and
 * favourite/monitored markers. bind looks up each id in turn inside a labeled block and constructs
 * the binding only after all thirteen are found. The first missing id leaves the block and is
 * turned into a resource name for a NullPointerException. inflate attaches the card layout to the
 * given parent and then binds that parent, which therefore becomes the root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.eltetix.laadpalen.ui.view.ChargingPlugTypesWithMaxPowerListView;
import com.eltetix.laadpalen.ui.view.ChargingPointButton;
import com.eltetix.laadpalen.ui.view.TimeBasedPriceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;
import com.eltetix.laadpalen.R;

public final class ViewChargingPointsGroupCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ChargingPointButton pointButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ChargingPlugTypesWithMaxPowerListView plugTypesList;

  @NonNull
  public final TimeBasedPriceView priceView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivMonitored;

  @NonNull
  public final LinearLayout layoutChargingGroupsCards;

  /**
   * All fourteen parameters, root included, are stored as given. Several share the ImageView or
   * LinearLayout type, so the argument order must match the field order or views would be silently
   * swapped.
   */
  public ViewChargingPointsGroupCardBinding(@NonNull View rootView,
      @NonNull ChargingPointButton pointButton, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideline, @NonNull ImageView iconView, @NonNull ImageView badgeView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull ChargingPlugTypesWithMaxPowerListView plugTypesList,
      @NonNull TimeBasedPriceView priceView, @NonNull View divider, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivMonitored, @NonNull LinearLayout layoutChargingGroupsCards) {
    this.rootView = rootView;
    this.pointButton = pointButton;
    this.layout = layout;
    this.guideline = guideline;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.plugTypesList = plugTypesList;
    this.priceView = priceView;
    this.divider = divider;
    this.ivFavorite = ivFavorite;
    this.ivMonitored = ivMonitored;
    this.layoutChargingGroupsCards = layoutChargingGroupsCards;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointsGroupCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.point_button;
      ChargingPointButton pointButton = ViewBindings.findChildViewById(rootView, id);
      if (pointButton == null) {
        break missingId;
      }

      // layout is typed as ConstraintLayout and found under card_layout. The generic lookup casts
      // at the assignment, so a different widget type under that id throws ClassCastException
      // instead of the missing-view error.
      id = ViewIds.card_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Guideline extends View, so the same child lookup finds it like any other widget.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.badge;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.plug_types_list;
      ChargingPlugTypesWithMaxPowerListView plugTypesList = ViewBindings.findChildViewById(rootView, id);
      if (plugTypesList == null) {
        break missingId;
      }

      id = ViewIds.price_view;
      TimeBasedPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The last three ids come from the app's R.id class rather than ViewIds. They are resolved
      // and reported the same way, since getResourceName accepts any resource id.
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_monitored;
      ImageView ivMonitored = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitored == null) {
        break missingId;
      }

      // This id is checked last, so its name appears in the exception only when all twelve earlier
      // views were found.
      id = R.id.layout_charging_groups_cards;
      LinearLayout layoutChargingGroupsCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargingGroupsCards == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views.
      return new ViewChargingPointsGroupCardBinding(rootView, pointButton, layout, guideline,
          iconView, badgeView, leftLayout, rightLayout, plugTypesList, priceView, divider,
          ivFavorite, ivMonitored, layoutChargingGroupsCards);
    }
    // For example, with every view present except ivMonitored, the lookups pass iv_favorite and
    // stop at iv_monitored, so the message ends in package:id/iv_monitored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointsGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because @NonNull is only an annotation; a null parent would otherwise
    // reach inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The card views become children of parent, so bind(parent) searches them and getRoot later
    // returns parent itself.
    inflater.inflate(LayoutIds.view_charging_points_group_card, parent);
    return bind(parent);
  }
}
