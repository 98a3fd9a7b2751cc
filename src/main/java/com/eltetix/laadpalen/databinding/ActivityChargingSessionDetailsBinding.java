/*
 * Binds the charging-session details screen, a CoordinatorLayout root with an app bar, collapsing
 * toolbar, header image, toolbar title text and an included scroll-content panel. inflate loads
 * the layout and passes its root to bind. bind finds each child by ID in a fixed order and binds
 * the included panel through its own holder. It throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivityChargingSessionDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView image;

  /**
   * This is the same object as rootView, because bind fills it with the root itself rather than a
   * looked-up child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ActivityChargingSessionDetailsScrollContentBinding scrollContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  public ActivityChargingSessionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView image,
      @NonNull CoordinatorLayout coordinator,
      @NonNull ActivityChargingSessionDetailsScrollContentBinding scrollContent,
      @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.image = image;
    this.coordinator = coordinator;
    this.scrollContent = scrollContent;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is done below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.activity_charging_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSessionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it on the missing ID, and the first
    // absent view in this order is the one reported.
    missingId: {
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The image field is filled from the view with ID header_image.
      id = ViewIds.header_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // There is no lookup here, so the coordinator can never take the missing-ID path. The cast
      // throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ViewIds.scroll_content;
      View scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }
      // This nested bind runs before the toolbar views are looked up, so a view missing inside
      // scroll_content throws from that class first.
      ActivityChargingSessionDetailsScrollContentBinding binding_scrollContent = ActivityChargingSessionDetailsScrollContentBinding.bind(scrollContent);

      // The titleText field is filled from the view with ID toolbar_title.
      id = ViewIds.toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      return new ActivityChargingSessionDetailsBinding((CoordinatorLayout) rootView, appBar, image,
          coordinator, binding_scrollContent, titleText, toolbar, collapsingToolbar);
    }
    // Only a break reaches here. getResourceName converts the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
