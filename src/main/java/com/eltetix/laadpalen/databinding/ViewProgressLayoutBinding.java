/*
 * Binds a layout holding one progress bar by inflating it straight into a caller-supplied parent
 * and then finding the bar among that parent's children. Because the layout's views are added to
 * the parent, the binding's root is the parent itself rather than a new view.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ViewProgressLayoutBinding implements ViewBinding {
  public final View rootView;

  public final ProgressBar progressBar;

  public ViewProgressLayoutBinding(View rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation always attaches to the container, so one is mandatory; a null parent is rejected
    // here with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.viewProgressLayout, parent);
    // The two-argument inflate adds the layout's views to parent, which is why bind searches
    // parent and returns it as the root.
    return bind(parent);
  }

  @NonNull
  public static ViewProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewProgressLayoutBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
