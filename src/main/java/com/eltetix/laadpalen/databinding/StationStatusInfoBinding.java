/*
 * Binds the station status layout, a LinearLayout with an icon, a title text and a status text, to
 * typed fields. inflate loads LayoutIds2.STATION_STATUS_INFO and passes it to bind. bind looks up
 * STATION_ICON, STATION_TITLE_TEXT and STATUS_TEXT in that order and returns a binding only when
 * all three exist.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class StationStatusInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StationStatusInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout a() {
    return rootView;
  }

  @NonNull
  public static StationStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationStatusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // parent sets layout params during inflation, and attaching is a separate addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds2.STATION_STATUS_INFO, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationStatusInfoBinding bind(@NonNull View rootView) {
      // id tracks the ID under lookup, so a break out of the block still knows which view was
      // absent.
      int id;
      missingId: {
      id = ViewIds2.STATION_ICON;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds2.STATION_TITLE_TEXT;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.STATUS_TEXT;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new StationStatusInfoBinding((LinearLayout) rootView, icon, titleText, statusText);
    }
    // This line is reached only after a failed lookup; the exception message carries the ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public  final ImageView icon;

  public  final TextView statusText;

  public  final TextView titleText;

}
