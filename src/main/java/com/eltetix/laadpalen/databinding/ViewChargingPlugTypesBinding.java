package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.R;

/**
 * Binding for the plug type row: one icon per plug type; the views go into the parent.
 */
public final class ViewChargingPlugTypesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView plugType1;

  @NonNull
  public final ImageView plugType2;

  @NonNull
  public final ImageView plugChademo;

  @NonNull
  public final ImageView plugCcs;

  private ViewChargingPlugTypesBinding(@NonNull View rootView, @NonNull ImageView plugType1, @NonNull ImageView plugType2, @NonNull ImageView plugChademo, @NonNull ImageView plugCcs) {
    this.rootView = rootView;
    this.plugType1 = plugType1;
    this.plugType2 = plugType2;
    this.plugChademo = plugChademo;
    this.plugCcs = plugCcs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, which becomes the root.
   */
  @NonNull
  public static ViewChargingPlugTypesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_charging_plug_types, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChargingPlugTypesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static ViewChargingPlugTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_plug_type1;
      ImageView plugType1 = ViewBindings.findChildViewById(rootView, id);
      if (plugType1 == null) {
        break missingId;
      }

      id = R.id.iv_plug_type2;
      ImageView plugType2 = ViewBindings.findChildViewById(rootView, id);
      if (plugType2 == null) {
        break missingId;
      }

      id = R.id.iv_plug_chademo;
      ImageView plugChademo = ViewBindings.findChildViewById(rootView, id);
      if (plugChademo == null) {
        break missingId;
      }

      id = R.id.iv_plug_ccs;
      ImageView plugCcs = ViewBindings.findChildViewById(rootView, id);
      if (plugCcs == null) {
        break missingId;
      }

      return new ViewChargingPlugTypesBinding(rootView, plugType1, plugType2, plugChademo, plugCcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
