/*
 * Binds a search section label: a RelativeLayout root, the same root again as contentLayout, and
 * one labelText TextView. Both inflate overloads call bind. bind throws a NullPointerException
 * naming the id when the label is missing.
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
import app.core.LayoutIds2;

public final class ItemSearchLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView labelText;

  public ItemSearchLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params here. The row is returned and attached by hand when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemSearchLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLabelBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A non-RelativeLayout root fails with ClassCastException
    // before the label is checked. contentLayout and rootView end up as the same object.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id = ViewIds.labelText;
    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A missing label turns the id into its resource name for the exception message.
    if (labelText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSearchLabelBinding((RelativeLayout) rootView, contentLayout, labelText);
  }
}
