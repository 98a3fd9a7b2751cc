/*
 * Binds one ImageView and one TextView from the viewChargingPlugTypesNames layout. inflate adds
 * the layout into parent and binds from parent, which is then the root. bind finds the icon, then
 * the text, and throws naming the first id that is missing.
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

public final class ViewChargingPlugTypesNamesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView plugIcon;

  /**
   * Found through the id plugTypeText, not an id matching the field name.
   */
  @NonNull
  public final TextView plugName;

  public ViewChargingPlugTypesNamesBinding(@NonNull View rootView, @NonNull ImageView plugIcon,
      @NonNull TextView plugName) {
    this.rootView = rootView;
    this.plugIcon = plugIcon;
    this.plugName = plugName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPlugTypesNamesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check backs the @NonNull annotation, so a null parent fails here with a short
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent directly; this class offers no detached overload.
    inflater.inflate(LayoutIds2.viewChargingPlugTypesNames, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingPlugTypesNamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.plugIcon;
      ImageView plugIcon = ViewBindings.findChildViewById(rootView, id);
      if (plugIcon == null) {
        break missingId;
      }

      id = ViewIds.plugTypeText;
      TextView plugName = ViewBindings.findChildViewById(rootView, id);
      if (plugName == null) {
        break missingId;
      }

      return new ViewChargingPlugTypesNamesBinding(rootView, plugIcon, plugName);
    }
    // With both views absent, only plugIcon is named, since the first failure ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
