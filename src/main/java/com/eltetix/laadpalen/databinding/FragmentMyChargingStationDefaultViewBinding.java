/*
 * Binds the default-view layout used inside the charging-station screen. It holds an inner layout,
 * two icons and two texts under a ConstraintLayout root. bind first casts the root, then finds the
 * four children in order. The first missing child ends the search with a NullPointerException
 * naming its resource. The root fills both rootLayout and contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.core.ViewIds;

public final class FragmentMyChargingStationDefaultViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The same object as rootLayout. bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public FragmentMyChargingStationDefaultViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout innerLayout,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyChargingStationDefaultViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChargingStationDefaultViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so bind receives the layout's root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentMyChargingStationDefaultView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChargingStationDefaultViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup and sets no id. A root that is not a ConstraintLayout
      // fails at once with a ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // For example, if stationDefaultIcon2 is missing, id holds ViewIds.stationDefaultIcon2 when
      // the block is left, and neither text is searched.
      id = ViewIds.stationDefaultInnerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.stationDefaultIcon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.stationDefaultIcon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds.stationDefaultText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.stationDefaultText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast root is passed twice, filling both
      // rootLayout and contentLayout.
      return new FragmentMyChargingStationDefaultViewBinding(contentLayout, contentLayout,
          innerLayout, icon1, icon2, text1, text2);
    }
    // Reached only through a break, which always comes after a lookup has set id. The message
    // names that lookup's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
