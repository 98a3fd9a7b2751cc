/*
 * Wraps one inflated country row as typed final fields: a RelativeLayout root holding a flag
 * ImageView and a name TextView. Both inflate overloads end in bind. bind looks up each child by
 * id, then either builds the binding or throws a NullPointerException that names the first id it
 * could not find.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView countryName;

  public ItemCountryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flagImage,
      @NonNull TextView countryName) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it. Attaching is done
   * by hand afterwards so the returned view is always the inflated root. Calling with
   * attachToParent true and a null parent fails at addView.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemCountry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in id.
    int id;
    // Lookups run in field order. If both views are missing, the message names country_flag_image.
    // If only the name is missing, id was just reassigned and the message names country_name_text.
    missingId: {
      id = ViewIds.country_flag_image;
      ImageView flagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = ViewIds.country_name_text;
      TextView countryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top element is not a RelativeLayout throws
      // ClassCastException here, after both children were found.
      return new ItemCountryBinding((RelativeLayout) rootView, flagImage, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
