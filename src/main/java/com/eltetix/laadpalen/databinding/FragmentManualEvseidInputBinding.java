/*
 * Binds the manual EVSE id input screen: a search view with its hint and divider, a progress bar,
 * a chargers list with empty text, and an included no-chargers panel that has its own binding.
 * bind looks up each child by id in a fixed order. For the panel, it finds the included view and
 * delegates to FragmentManualEvseidInputNoChargersFoundBinding.bind. A child missing inside that
 * panel therefore throws the nested class's exception, which names the panel's own id.
 * contentLayout is not looked up; it is the root itself.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.laadpalen.ui.view.InchargeSearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentManualEvseidInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView icMagnifyGlass;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView chargersList;

  public final TextView emptyText;

  /**
   * Nested binding for the included panel; its root is the view found under no_chargers_found.
   */
  public final FragmentManualEvseidInputNoChargersFoundBinding noChargersFound;

  public final AppCompatTextView tvSearchInfo;

  public final InchargeSearchView vSearchBar;

  public final View vTopDivider;

  /**
   * Arguments map by position. iconImage is stored in icMagnifyGlass, searchHint in tvSearchInfo,
   * searchView in vSearchBar and dividerView in vTopDivider. Nothing is null-checked here.
   */
  public FragmentManualEvseidInputBinding(ConstraintLayout rootView,
      AppCompatImageView iconImage, ConstraintLayout contentLayout,
      ProgressBar progressBar, RecyclerView chargersList,
      TextView emptyText,
      FragmentManualEvseidInputNoChargersFoundBinding noChargersFound,
      AppCompatTextView searchHint, InchargeSearchView searchView,
      View dividerView) {
    this.rootView = rootView;
    this.icMagnifyGlass = iconImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.chargersList = chargersList;
    this.emptyText = emptyText;
    this.noChargersFound = noChargersFound;
    this.tvSearchInfo = searchHint;
    this.vSearchBar = searchView;
    this.vTopDivider = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualEvseidInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualEvseidInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds2.fragment_manual_evseid_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualEvseidInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root serves as contentLayout, so rootView and contentLayout are one object. This cast
      // runs only after icon_image was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.chargers_list;
      RecyclerView chargersList = ViewBindings.findChildViewById(rootView, id);
      if (chargersList == null) {
        break missingId;
      }

      // The emptyText field is filled from the list_empty_text id, not from an id named after the
      // field.
      id = ViewIds.list_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here; its inner children are checked by
      // the nested bind below.
      id = ViewIds.no_chargers_found;
      View noChargersFound = ViewBindings.findChildViewById(rootView, id);
      if (noChargersFound == null) {
        break missingId;
      }
      // The nested bind checks the panel's own three children and can throw with one of their ids.
      // It also casts the found view to ConstraintLayout.
      FragmentManualEvseidInputNoChargersFoundBinding binding = FragmentManualEvseidInputNoChargersFoundBinding.bind(noChargersFound);

      id = ViewIds.search_hint;
      AppCompatTextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = ViewIds.search_view;
      InchargeSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new FragmentManualEvseidInputBinding((ConstraintLayout) rootView, iconImage,
          contentLayout, progressBar, chargersList, emptyText, binding, searchHint, searchView,
          dividerView);
    }
    // Reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
