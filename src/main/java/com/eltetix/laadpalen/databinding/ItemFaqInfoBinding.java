/*
 * Binds the FAQ info row: a RelativeLayout root with a single infoText TextView. Both inflate
 * overloads delegate to bind. bind either returns the binding or throws a NullPointerException
 * naming the missing id.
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

public final class ItemFaqInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView infoText;

  public ItemFaqInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is returned by the inflater because attachToRoot is false. It is added to
   * the parent only on request, which then needs a non-null parent.
   */
  @NonNull
  public static ItemFaqInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemFaqInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqInfoBinding bind(@NonNull View rootView) {
    int id = ViewIds.infoText;
    TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A null lookup means the layout has no view with this id under the root. The id is turned
    // into a resource name for the message.
    if (infoText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException after the child
    // lookup has succeeded.
    return new ItemFaqInfoBinding((RelativeLayout) rootView, infoText);
  }
}
