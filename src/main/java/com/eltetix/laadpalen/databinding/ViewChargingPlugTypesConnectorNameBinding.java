/*
 * Binds an ImageView and two TextViews from the viewChargingPlugTypesConnectorName layout. inflate
 * adds the layout into the caller's parent and binds from that parent, which becomes the root.
 * bind checks the icon, name and subtitle ids in that order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.LayoutIds2;
import app.core.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChargingPlugTypesConnectorNameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView connectorIcon;

  @NonNull
  public final TextView connectorName;

  /**
   * Filled from the view with id plugTypeText, the same id that ViewChargingPlugTypesNamesBinding
   * uses for its plugName field.
   */
  @NonNull
  public final TextView connectorSubtitle;

  public ViewChargingPlugTypesConnectorNameBinding(@NonNull View rootView,
      @NonNull ImageView connectorIcon, @NonNull TextView connectorName,
      @NonNull TextView connectorSubtitle) {
    this.rootView = rootView;
    this.connectorIcon = connectorIcon;
    this.connectorName = connectorName;
    this.connectorSubtitle = connectorSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPlugTypesConnectorNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime null check backs the @NonNull annotation on parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly, so getRoot later returns parent itself.
    inflater.inflate(LayoutIds2.viewChargingPlugTypesConnectorName, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingPlugTypesConnectorNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.plugIcon;
      ImageView connectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectorIcon == null) {
        break missingId;
      }

      id = ViewIds.connectorNameText;
      TextView connectorName = ViewBindings.findChildViewById(rootView, id);
      if (connectorName == null) {
        break missingId;
      }

      // The subtitle is looked up by plugTypeText rather than by an id matching the field name.
      id = ViewIds.plugTypeText;
      TextView connectorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectorSubtitle == null) {
        break missingId;
      }

      return new ViewChargingPlugTypesConnectorNameBinding(rootView, connectorIcon, connectorName,
          connectorSubtitle);
    }
    // A root lacking only the plugTypeText view passes the first two checks and reports
    // plugTypeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
