/*
 * Holds typed references to the root and ten child views of the favorites scroll-content layout.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up every
 * required child by id, casts the root to ConstraintLayout and hands all eleven references to the
 * constructor. If a child is absent, bind stops at the first missing id and throws a
 * NullPointerException naming that resource. The fields are final and set once, so a binding
 * reflects the hierarchy as it was when bind ran.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentFavoritesScrollContentBinding implements ViewBinding {
  /**
   * Same object as the root passed to bind; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final RecyclerView secondRecyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyText;

  /**
   * Stores the references as given, with no null checks; only bind guarantees each one is present.
   */
  public FragmentFavoritesScrollContentBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView firstImage,
      ImageView secondImage, SwipeRefreshLayout refreshLayout,
      NestedScrollView scrollView, RecyclerView recyclerView,
      RecyclerView secondRecyclerView, TextView titleText,
      TextView subtitleText, TextView emptyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so inflate returns the layout's own root and that root can be
    // handed to bind. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(LayoutIds2.fragment_favorites_scroll_content, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesScrollContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one, so when several views
      // are missing only the first in this order is reported. For example, if both scroll_view and
      // title_text are absent, the message names scroll_view.
      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.first_image;
      ImageView firstImageBack = ViewBindings.findChildViewById(rootView, id);
      if (firstImageBack == null) {
        break missingId;
      }

      id = ViewIds.second_image;
      ImageView firstImageBack2 = ViewBindings.findChildViewById(rootView, id);
      if (firstImageBack2 == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups succeed. A root of
      // another type therefore fails with ClassCastException rather than with the missing-view
      // exception.
      return new FragmentFavoritesScrollContentBinding((ConstraintLayout) rootView, contentLayout,
          firstImageBack, firstImageBack2, refreshLayout, scrollView, recyclerView,
          secondRecyclerView, titleText, subtitleText, emptyText);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
