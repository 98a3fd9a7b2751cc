/*
 * Wraps the time-based price layout: a FrameLayout root holding one PriceView. The inflate
 * overloads create the layout, optionally add it to a parent and pass the root to bind. bind finds
 * the PriceView by ID or throws a NullPointerException naming the missing ID. Callers then reach
 * the price view through the public field.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.eltetix.laadpalen.ui.view.PriceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ViewTimeBasedPriceViewViewHolderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final PriceView priceView;

  public ViewTimeBasedPriceViewViewHolderBinding(FrameLayout rootView, PriceView priceView) {
    this.rootView = rootView;
    this.priceView = priceView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeBasedPriceViewViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeBasedPriceViewViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view; it is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.viewTimeBasedPriceViewViewHolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeBasedPriceViewViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout's outer view is one; a different root
      // type fails here with ClassCastException.
      return new ViewTimeBasedPriceViewViewHolderBinding((FrameLayout) rootView, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
