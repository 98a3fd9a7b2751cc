/*
 * Binds the header_big layout, a RelativeLayout root with a single required title text view, and
 * exposes both through getRoot and titleText.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class HeaderBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  public HeaderBigBinding(@NonNull RelativeLayout root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout parameters; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds.header_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBigBinding bind(@NonNull View rootView) {
    // With only one child to find, this bind skips the labeled block used by the other bindings
    // and throws directly. A missing header_title_text yields a NullPointerException with that
    // id's resource name.
    int id = ViewIds.header_title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HeaderBigBinding((RelativeLayout) rootView, titleText);
  }
}
