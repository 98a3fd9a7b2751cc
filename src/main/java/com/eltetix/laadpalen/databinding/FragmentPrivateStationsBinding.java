/*
 * Binds the private stations layout, whose root is a ScrollView holding two LinearLayout
 * containers, a title and a divider. inflate() creates the tree and hands its root to bind().
 * bind() finds each required child by id and throws a NullPointerException naming the first one
 * that is missing. The root is cast rather than looked up, and that one object fills both
 * scrollRoot and scrollView.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;

public final class FragmentPrivateStationsBinding implements ViewBinding {
  public final LinearLayout listContainer;

  /**
   * Holds the same ScrollView object as scrollView; getRoot() returns this field.
   */
  public final ScrollView scrollRoot;

  public final LinearLayout stationsList;

  public final ScrollView scrollView;

  public final View dividerView;

  public final TextView titleView;

  public FragmentPrivateStationsBinding(ScrollView scrollRoot, LinearLayout listContainer,
      LinearLayout stationsList, ScrollView scrollView, TextView titleView, View dividerView) {
    this.listContainer = listContainer;
    this.scrollRoot = scrollRoot;
    this.stationsList = stationsList;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static FragmentPrivateStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateStationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds2.fragmentPrivateStations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateStationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = app.core.ViewIds.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = app.core.ViewIds.stationsList;
      LinearLayout stationsList = ViewBindings.findChildViewById(rootView, id);
      if (stationsList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no null check but must be a ScrollView or
      // this throws ClassCastException. The cast runs before the remaining lookups.
      ScrollView scrollView = (ScrollView) rootView;

      id = app.core.ViewIds.stationsTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = app.core.ViewIds.stationsDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // scrollView is passed twice: once for the root slot and once for the scrollView slot.
      return new FragmentPrivateStationsBinding(scrollView, listContainer, stationsList,
          scrollView, titleView, dividerView);
    }
    // Example: if stationsTitle is missing, id still holds it at the break, and getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
