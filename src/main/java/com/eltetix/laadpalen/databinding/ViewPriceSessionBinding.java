/*
 * Holds typed references to the icon, the title, price and description text views and two further
 * text views of the per-session price layout, whose root is a ConstraintLayout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by ID in a fixed
 * order and either returns a filled binding or throws, naming the first ID it did not find.
 * Callers then read the public fields directly and use getRoot for the view to place on screen.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ViewPriceSessionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView descriptionText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvPerSessionValidValue;

  /**
   * Only stores the given views and does no lookup or null check, so bind is the path that ensures
   * every field is present.
   */
  public ViewPriceSessionBinding(ConstraintLayout rootView, ImageView icon, TextView titleText,
      TextView priceText, TextView descriptionText, @NonNull TextView thirdText, @NonNull TextView tvPerSessionValidValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.thirdText = thirdText;
    this.tvPerSessionValidValue = tvPerSessionValidValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceSessionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters, and attaching
    // happens separately below; attachToParent true therefore needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(LayoutIds.viewPriceSession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceSessionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that lookup's ID
    // and skips the return, so the exception below names the first view not found.
    missingId: {
      id = ViewIds.priceSessionIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.priceSessionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.priceSessionPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.priceSessionDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.tvPerSessionValidValue;
      TextView tvPerSessionValidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPerSessionValidValue == null) {
        break missingId;
      }

      // The cast assumes the layout's outer view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewPriceSessionBinding((ConstraintLayout) rootView, icon, titleText, priceText,
          descriptionText, thirdText, tvPerSessionValidValue);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
