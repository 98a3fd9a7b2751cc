/*
 * Binds the viewChargeCard layout's ImageView, FrameLayout, two TextViews and a footer View, each
 * found by id. inflate adds the layout into the caller's parent and binds from that parent, which
 * becomes the root. bind checks the five ids in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.LayoutIds2;
import app.core.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChargeCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as a plain View, so any view type carrying chargeCardFooter satisfies the lookup.
   */
  @NonNull
  public final View footerView;

  public ViewChargeCardBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull FrameLayout cardFrame, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.cardFrame = cardFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check backs the @NonNull annotation, so a null parent fails here with a short
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches straight into parent. The root is then parent itself, so getRoot returns the
    // caller's container rather than a view made from the layout.
    inflater.inflate(LayoutIds2.viewChargeCard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.chargeCardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.chargeCardFrame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = ViewIds.chargeCardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.chargeCardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.chargeCardFooter;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView is not cast, so bind accepts any view type as root as long as all five children
      // are found.
      return new ViewChargeCardBinding(rootView, iconImage, cardFrame, titleText, subtitleText,
          footerView);
    }
    // For a root holding only the icon and the frame, the lookup fails at chargeCardTitleText and
    // that name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
