/*
 * Binds the reason dropdown row: a FrameLayout root holding one reasonText TextView. Both inflate
 * overloads go through bind. bind throws a NullPointerException naming the id when the text view
 * is missing.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ItemReasonDropdownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView reasonText;

  public ItemReasonDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false returns the row itself to bind. Attaching via
   * addView then requires a non-null parent.
   */
  @NonNull
  public static ItemReasonDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemReasonDropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonDropdownBinding bind(@NonNull View rootView) {
    int id = ViewIds.reasonText;
    TextView reasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A null result means no view with this id exists below the root. Its resource name, not the
    // raw int, goes into the message.
    if (reasonText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast on the root is only reached after reasonText is found, so a wrong root
    // type shows up as ClassCastException.
    return new ItemReasonDropdownBinding((FrameLayout) rootView, reasonText);
  }
}
