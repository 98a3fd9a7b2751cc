/*
 * Binds the station address layout, an address line and a city line, by inflating it into a
 * supplied parent and looking both text views up under it. The parent becomes the root of the
 * binding. If either view is absent, bind throws a NullPointerException carrying the resource name
 * of the first missing ID, checking address before city.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ViewStationAddressBinding implements ViewBinding {
  public final View rootView;

  public final TextView addressLine;

  public final TextView cityLine;

  public ViewStationAddressBinding(View rootView, TextView addressLine, TextView cityLine) {
    this.rootView = rootView;
    this.addressLine = addressLine;
    this.cityLine = cityLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null container up front, because inflation here always attaches to it and bind
    // then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.viewStationAddress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStationAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the city lookup fails the error path reports
      // the city ID, not the address one.
      id = ViewIds.stationAddressLine;
      TextView addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = ViewIds.stationCityLine;
      TextView cityLine = ViewBindings.findChildViewById(rootView, id);
      if (cityLine == null) {
        break missingId;
      }

      return new ViewStationAddressBinding(rootView, addressLine, cityLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
