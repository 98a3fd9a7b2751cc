/*
 * Wraps a layout whose root is a FrameLayout holding three RelativeLayout sections, a ProgressBar,
 * a custom bottom navigation view and a map container FrameLayout. inflate builds
 * LayoutIds.activity_dashboard and passes the root to bind. bind fills every field and stops at
 * the first id with no matching view, throwing a NullPointerException that names it. The root
 * FrameLayout is stored twice, as rootView and as contentFrame.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetix.laadpalen.ui.view.InchargeBottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import core.LayoutIds;

public final class ActivityDashboardBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   /**
    * Filled from the bottom_navigation id. The constructor parameter for it is named
    * bottomNavigation.
    */
   @NonNull
   public final InchargeBottomNavigationView vBottomNavigation;

   @NonNull
   public final RelativeLayout bottomLayout;

   /**
    * The same object as rootView, not a separate child frame. bind assigns it by casting the root.
    */
   @NonNull
   public final FrameLayout contentFrame;

   @NonNull
   public final RelativeLayout middleLayout;

   /**
    * Filled from the progress_bar id. The constructor parameter is named progressBar.
    */
   @NonNull
   public final ProgressBar pbLoading;

   /**
    * Filled from the content_layout id, not from an id named top_layout. In the same way,
    * bottomLayout comes from footer_layout.
    */
   @NonNull
   public final RelativeLayout topLayout;

   @NonNull
   public final FrameLayout layoutMap;

   public ActivityDashboardBinding(@NonNull FrameLayout rootView,
       @NonNull RelativeLayout topLayout, @NonNull FrameLayout contentFrame,
       @NonNull RelativeLayout middleLayout, @NonNull RelativeLayout bottomLayout,
       @NonNull ProgressBar progressBar, @NonNull InchargeBottomNavigationView bottomNavigation,
       @NonNull FrameLayout layoutMap) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.contentFrame = contentFrame;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.pbLoading = progressBar;
    this.vBottomNavigation = bottomNavigation;
    this.layoutMap = layoutMap;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.content_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast runs after the first lookup but before the remaining ones. A root that is not a
      // FrameLayout therefore throws ClassCastException instead of the missing-id exception.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = ViewIds.middle_layout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.bottom_navigation;
      InchargeBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ViewIds.layoutMap;
      FrameLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      // rootView is passed again as the root, so rootView and contentFrame refer to the same
      // FrameLayout.
      return new ActivityDashboardBinding((FrameLayout) rootView, topLayout, contentFrame, middleLayout, bottomLayout, progressBar, bottomNavigation, layoutMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
