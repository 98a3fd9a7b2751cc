/*
 * Binds a search result row: a RelativeLayout root with an icon ImageView, three TextViews and two
 * plain Views. contentLayout is the root itself, not a separate child. bind checks the looked-up
 * views in field order and throws a NullPointerException naming the first missing id. Both inflate
 * overloads end in bind.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerView;

  public ItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull View dividerView,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.dividerView = dividerView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the inflated row as the returned view while the parent provides
   * layout params. addView then runs only when asked, and needs a non-null parent.
   */
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemSearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in id.
    int id;
    missingId: {
      id = ViewIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // contentLayout is the root cast again, so it is the same object as rootView. A root that is
      // not a RelativeLayout throws ClassCastException here, after the icon lookup but before
      // titleLabel.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The three text fields use the titleLabel, subtitleLabel and detailLabel ids, not ids named
      // after the fields.
      id = ViewIds.titleLabel;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleLabel;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailLabel;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // dividerView comes from the lineView id and footerView from the divider id. Both are plain
      // Views, so no cast can fail for them.
      id = ViewIds.lineView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new ItemSearchBinding((RelativeLayout) rootView, iconImage, contentLayout, titleText,
          subtitleText, detailText, dividerView, footerView);
    }
    // For example, if the icon and the three labels exist but the lineView id does not, id holds
    // ViewIds.lineView and that resource name is reported. footerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
