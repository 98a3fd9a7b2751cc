/*
 * Binds the location-search layout. `inflate` reads `LayoutIds2.activitySearchLocation` and passes
 * the root to `bind`. `bind` checks five children in order: the search icon, the results list, the
 * title, the subtitle and the custom search view. It throws a `NullPointerException` naming the
 * first one missing. Unlike the report bindings, every field here comes from `bind`, so a
 * successfully built holder has all its views resolved.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.laadpalen.ui.view.InchargeSearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivitySearchLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final InchargeSearchView searchView;

  public ActivitySearchLocationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView searchIcon, @NonNull final RecyclerView resultsList,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final InchargeSearchView searchView) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.resultsList = resultsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done by the explicit
    // `addView`, which needs a non-null parent whenever `attachToParent` is true.
    final View root = inflater.inflate(LayoutIds2.activitySearchLocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySearchLocationBinding.bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull final View rootView) {
    // `id` tracks the current lookup so a break can report exactly which view was missing. For
    // example, a layout without a results list breaks at the second check and names that resource.
    int id;
    missingId: {
      id = ViewIds.searchIcon;
      final ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.resultsList;
      final RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // The title and subtitle come from the search-specific ids `searchTitleText` and
      // `searchSubtitleText`, not from the shared `titleText` and `subtitleText` ids.
      id = ViewIds.searchTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.searchSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.searchView;
      // The generic lookup casts to `InchargeSearchView` at this assignment, so a view of another
      // type with this id throws `ClassCastException` instead of breaking to the missing-view
      // message.
      final InchargeSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casting the root requires a `ConstraintLayout`; any other root type throws
      // `ClassCastException` here, after all five children have been found.
      return new ActivitySearchLocationBinding((ConstraintLayout) rootView, searchIcon,
          resultsList, titleText, subtitleText, searchView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
