/*
 * Binds the search bar layout, an input field plus a search icon and a clear icon, by inflating it
 * directly into a given parent and then locating those views under that parent. bind checks them
 * in the order field, search icon, clear icon and throws with the resource name of the first one
 * missing. A returned binding therefore has all three fields set.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ViewSearchBarBinding implements ViewBinding {
  public final View rootView;

  public final EditText searchField;

  public final ImageView searchIcon;

  public final ImageView clearIcon;

  public ViewSearchBarBinding(View rootView, EditText searchField, ImageView searchIcon,
      ImageView clearIcon) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because inflate attaches the layout's views to it; null fails here with
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.viewSearchBar, parent);
    // The parent doubles as the binding root, since the two-argument inflate places the layout's
    // views inside it instead of returning a separate root.
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ViewIds.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      return new ViewSearchBarBinding(rootView, searchField, searchIcon, clearIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
