/*
 * Wraps a layout whose root is itself a ListView in a ViewBinding. Both inflate overloads load
 * LayoutIds2.LIST_DROPDOWN and end in bind. bind looks up no children, so rootView and list are
 * both set to the one root view.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.core.LayoutIds2;

public final class LayoutListDropdownBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  public LayoutListDropdownBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull

  public ListView a() {
    return rootView;
  }

  @NonNull
  public static LayoutListDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.LIST_DROPDOWN, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListDropdownBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException named "rootView"
    // before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both casts throw ClassCastException if the root is not a ListView.
    return new LayoutListDropdownBinding((ListView) rootView, (ListView) rootView);
  }

  public  final ListView list;

}
