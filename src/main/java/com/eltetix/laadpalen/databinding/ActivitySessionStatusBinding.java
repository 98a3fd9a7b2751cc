/*
 * Wraps the session-status layout so callers get typed references to its views instead of
 * searching the tree each time. Either inflate method loads LayoutIds2.activity_session_status and
 * passes the new root to bind, or a caller can call bind on a view that is already inflated. bind
 * resolves all eighteen child views by id in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws an exception that names the first id it could not find. The
 * fields are final, so if a view is later replaced in the tree, the binding still points at the
 * old object.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetix.laadpalen.ui.view.NuonButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivitySessionStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstLargeCircleHolderImageView;

  @NonNull
  public final ImageView firstSmallCircleHolderImageView;

  @NonNull
  public final ImageView fourthLargeCircleHolderImageView;

  @NonNull
  public final ImageView fourthSmallCircleHolderImageView;

  /**
   * The element with this id must be a NuonButton or a subclass of it; otherwise the assignment
   * from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final NuonButton mainActionButton;

  @NonNull
  public final LinearLayout rightInfoHolderLinearLayout;

  @NonNull
  public final RelativeLayout rightLogoHolderRelativeLayout;

  @NonNull
  public final LinearLayout rightSessionInfoHolderLinearLayout;

  @NonNull
  public final ImageView secondLargeCircleHolderImageView;

  @NonNull
  public final ImageView secondSmallCircleHolderImageView;

  @NonNull
  public final TextView sessionTimeTextView;

  @NonNull
  public final TextView textViewHeaderSessionPower;

  @NonNull
  public final TextView textViewInfoKWh;

  @NonNull
  public final TextView textViewInfoPrice;

  @NonNull
  public final TextView textViewInfoStatus;

  @NonNull
  public final TextView textViewInfoStart;

  @NonNull
  public final TextView textViewInfoStop;

  @NonNull
  public final TextView textViewInfoText;

  /**
   * Stores each view as given, without checking it. bind is the path that rejects a missing view,
   * so code that calls this constructor directly must itself supply all nineteen non-null views in
   * this parameter order.
   */
  public ActivitySessionStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstLargeCircleHolderImageView,
      @NonNull ImageView firstSmallCircleHolderImageView,
      @NonNull ImageView fourthLargeCircleHolderImageView,
      @NonNull ImageView fourthSmallCircleHolderImageView, @NonNull NuonButton mainActionButton,
      @NonNull LinearLayout rightInfoHolderLinearLayout,
      @NonNull RelativeLayout rightLogoHolderRelativeLayout,
      @NonNull LinearLayout rightSessionInfoHolderLinearLayout,
      @NonNull ImageView secondLargeCircleHolderImageView,
      @NonNull ImageView secondSmallCircleHolderImageView,
      @NonNull TextView sessionTimeTextView, @NonNull TextView textViewHeaderSessionPower,
      @NonNull TextView textViewInfoKWh, @NonNull TextView textViewInfoPrice,
      @NonNull TextView textViewInfoStatus, @NonNull TextView textViewInfoStart,
      @NonNull TextView textViewInfoStop, @NonNull TextView textViewInfoText) {
    this.rootView = rootView;
    this.firstLargeCircleHolderImageView = firstLargeCircleHolderImageView;
    this.firstSmallCircleHolderImageView = firstSmallCircleHolderImageView;
    this.fourthLargeCircleHolderImageView = fourthLargeCircleHolderImageView;
    this.fourthSmallCircleHolderImageView = fourthSmallCircleHolderImageView;
    this.mainActionButton = mainActionButton;
    this.rightInfoHolderLinearLayout = rightInfoHolderLinearLayout;
    this.rightLogoHolderRelativeLayout = rightLogoHolderRelativeLayout;
    this.rightSessionInfoHolderLinearLayout = rightSessionInfoHolderLinearLayout;
    this.secondLargeCircleHolderImageView = secondLargeCircleHolderImageView;
    this.secondSmallCircleHolderImageView = secondSmallCircleHolderImageView;
    this.sessionTimeTextView = sessionTimeTextView;
    this.textViewHeaderSessionPower = textViewHeaderSessionPower;
    this.textViewInfoKWh = textViewInfoKWh;
    this.textViewInfoPrice = textViewInfoPrice;
    this.textViewInfoStatus = textViewInfoStatus;
    this.textViewInfoStart = textViewInfoStart;
    this.textViewInfoStop = textViewInfoStop;
    this.textViewInfoText = textViewInfoText;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, typed more narrowly than the View
   * declared by ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater resolves no layout params for the root against any container,
   * and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivitySessionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySessionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build root layout params suited
    // to parent. Because addView runs before bind, a layout that lacks a child view throws only
    // after its root has already been added to parent.
    View root = inflater.inflate(LayoutIds2.activity_session_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written below. When several ids are missing, only the first one in
   * this order is reported.
   */
  @NonNull
  public static ActivitySessionStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.firstLargeCircleHolderImageView;
      ImageView firstLargeCircleHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstLargeCircleHolderImageView == null) {
        break missingId;
      }

      id = ViewIds.firstSmallCircleHolderImageView;
      ImageView firstSmallCircleHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstSmallCircleHolderImageView == null) {
        break missingId;
      }

      id = ViewIds.fourthLargeCircleHolderImageView;
      ImageView fourthLargeCircleHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthLargeCircleHolderImageView == null) {
        break missingId;
      }

      id = ViewIds.fourthSmallCircleHolderImageView;
      ImageView fourthSmallCircleHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthSmallCircleHolderImageView == null) {
        break missingId;
      }

      // If, for example, the four image views before this resolve but mainActionButton does not,
      // id is left holding ViewIds.mainActionButton, and the message after the block names that
      // resource.
      id = ViewIds.mainActionButton;
      NuonButton mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      id = ViewIds.rightInfoHolderLinearLayout;
      LinearLayout rightInfoHolderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightInfoHolderLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.rightLogoHolderRelativeLayout;
      RelativeLayout rightLogoHolderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLogoHolderRelativeLayout == null) {
        break missingId;
      }

      id = ViewIds.rightSessionInfoHolderLinearLayout;
      LinearLayout rightSessionInfoHolderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightSessionInfoHolderLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.secondLargeCircleHolderImageView;
      ImageView secondLargeCircleHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondLargeCircleHolderImageView == null) {
        break missingId;
      }

      id = ViewIds.secondSmallCircleHolderImageView;
      ImageView secondSmallCircleHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondSmallCircleHolderImageView == null) {
        break missingId;
      }

      id = ViewIds.sessionTimeTextView;
      TextView sessionTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeTextView == null) {
        break missingId;
      }

      id = ViewIds.textViewHeaderSessionPower;
      TextView textViewHeaderSessionPower = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderSessionPower == null) {
        break missingId;
      }

      id = ViewIds.textViewInfoKWh;
      TextView textViewInfoKWh = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoKWh == null) {
        break missingId;
      }

      id = ViewIds.textViewInfoPrice;
      TextView textViewInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoPrice == null) {
        break missingId;
      }

      id = ViewIds.textViewInfoStatus;
      TextView textViewInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoStatus == null) {
        break missingId;
      }

      id = ViewIds.textViewInfoStart;
      TextView textViewInfoStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoStart == null) {
        break missingId;
      }

      id = ViewIds.textViewInfoStop;
      TextView textViewInfoStop = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoStop == null) {
        break missingId;
      }

      id = ViewIds.textViewInfoText;
      TextView textViewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast here throws ClassCastException if
      // rootView is not a RelativeLayout, which is a different failure from the missing-view path.
      return new ActivitySessionStatusBinding((RelativeLayout) rootView,
          firstLargeCircleHolderImageView, firstSmallCircleHolderImageView,
          fourthLargeCircleHolderImageView, fourthSmallCircleHolderImageView, mainActionButton,
          rightInfoHolderLinearLayout, rightLogoHolderRelativeLayout,
          rightSessionInfoHolderLinearLayout, secondLargeCircleHolderImageView,
          secondSmallCircleHolderImageView, sessionTimeTextView, textViewHeaderSessionPower,
          textViewInfoKWh, textViewInfoPrice, textViewInfoStatus, textViewInfoStart,
          textViewInfoStop, textViewInfoText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled only by this exception; the binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
