/*
 * Gathers ten child views of the charging-point status layout into one binding: two icons, three
 * progress bars, a status image, a session container, a start-pending progress bar and two state
 * views. bind looks them up one by one in declaration order inside a labeled block. The first
 * missing id ends the block and becomes the subject of the thrown NullPointerException. inflate
 * attaches the layout to the given parent and binds that parent, so the parent serves as root and
 * the lookups run beneath it.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

public final class ViewChargingPointStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final ProgressBar thirdProgressBar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View layoutSession;

  @NonNull
  public final ProgressBar pbStartPending;

  @NonNull
  public final View vStarted;

  @NonNull
  public final View vStopPending;

  /**
   * The constructor takes the ten child views by position. Callers other than bind must pass them
   * in exactly this order, because several share a type and a swap would still compile.
   */
  public ViewChargingPointStatusBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull ImageView statusIcon, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar secondProgressBar, @NonNull ProgressBar thirdProgressBar, @NonNull ImageView ivStatus, @NonNull View layoutSession, @NonNull ProgressBar pbStartPending, @NonNull View vStarted, @NonNull View vStopPending) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.progressBar = progressBar;
    this.secondProgressBar = secondProgressBar;
    this.thirdProgressBar = thirdProgressBar;
    this.ivStatus = ivStatus;
    this.layoutSession = layoutSession;
    this.pbStartPending = pbStartPending;
    this.vStarted = vStarted;
    this.vStopPending = vStopPending;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iconView comes from point_icon, while statusIcon and ivStatus come from two separate ids,
      // status_icon and ivStatus, so the binding holds two distinct status images.
      id = ViewIds.point_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.second_progress_bar;
      ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = ViewIds.third_progress_bar;
      ProgressBar thirdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgressBar == null) {
        break missingId;
      }

      id = ViewIds.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // layoutSession, vStarted and vStopPending are typed as plain View, so any widget with these
      // ids satisfies the lookup.
      id = ViewIds.layoutSession;
      View layoutSession = ViewBindings.findChildViewById(rootView, id);
      if (layoutSession == null) {
        break missingId;
      }

      id = ViewIds.pbStartPending;
      ProgressBar pbStartPending = ViewBindings.findChildViewById(rootView, id);
      if (pbStartPending == null) {
        break missingId;
      }

      id = ViewIds.vStarted;
      View vStarted = ViewBindings.findChildViewById(rootView, id);
      if (vStarted == null) {
        break missingId;
      }

      id = ViewIds.vStopPending;
      View vStopPending = ViewBindings.findChildViewById(rootView, id);
      if (vStopPending == null) {
        break missingId;
      }

      return new ViewChargingPointStatusBinding(rootView, iconView, statusIcon, progressBar,
          secondProgressBar, thirdProgressBar, ivStatus, layoutSession, pbStartPending, vStarted, vStopPending);
    }
    // id holds whichever of the ten lookups failed; if only vStopPending is absent, all nine
    // earlier lookups succeed and the message names vStopPending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches the layout's views to parent, and bind then treats parent as the root
    // that getRoot returns.
    inflater.inflate(LayoutIds.view_charging_point_status, parent);
    return bind(parent);
  }
}
