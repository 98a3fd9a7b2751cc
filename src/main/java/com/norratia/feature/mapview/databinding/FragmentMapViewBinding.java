/*
 * Binds the map view fragment layout. Its root is a LinearLayout and no child views are
 * referenced, so a binding holds only that root. inflate builds the tree and optionally adds it to
 * a parent before bind wraps it.
 */
package com.norratia.feature.mapview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mapview.Layouts;

public final class FragmentMapViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentMapViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, and adding happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(Layouts.fragment_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no child lookup that would fail on a null root. The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMapViewBinding((LinearLayout) rootView);
  }
}
