/*
 * Binds the stationStatusUnknownSupport layout, a ConstraintLayout holding an ImageButton, two
 * TextViews and a StationStatusSupportLinkButtonsGroup. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass the result to bind. bind looks up the four
 * children in a fixed order and stores them together with the root. If a child is absent, it
 * throws a NullPointerException naming the first id that was not found.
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

import com.eltetix.laadpalen.ui.view.StationStatusSupportLinkButtonsGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StationStatusUnknownSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final StationStatusSupportLinkButtonsGroup supportLinkButtons;

  public StationStatusUnknownSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageButton actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull StationStatusSupportLinkButtonsGroup supportLinkButtons) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.supportLinkButtons = supportLinkButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationStatusUnknownSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is built without parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationStatusUnknownSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The add happens below, so passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutIds2.stationStatusUnknownSupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationStatusUnknownSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException instead of the missing-view message, even when all four children
      // are present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.supportActionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.supportTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.supportSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The link button group is checked last, so its absence is reported only when the button and
      // both texts exist.
      id = ViewIds.supportLinkButtons;
      StationStatusSupportLinkButtonsGroup supportLinkButtons =
          ViewBindings.findChildViewById(rootView, id);
      if (supportLinkButtons == null) {
        break missingId;
      }

      return new StationStatusUnknownSupportBinding((ConstraintLayout) rootView, contentLayout,
          actionButton, titleText, subtitleText, supportLinkButtons);
    }
    // With this lookup order, a layout lacking both the title text and the link button group
    // reports supportTitleText only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
