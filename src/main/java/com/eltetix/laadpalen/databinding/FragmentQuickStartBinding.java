/*
 * Binds the quick start layout, rooted at a CoordinatorLayout, with an icon, title, content area,
 * tab strip, divider, pager and a flashlight image. inflate() builds the tree and passes its root
 * to bind(). bind() looks up seven children by id in order and throws a NullPointerException
 * naming the first missing id. Only when every lookup succeeds are the views handed to the
 * constructor, which keeps them in final fields.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;

public final class FragmentQuickStartBinding implements ViewBinding {
  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final View dividerView;

  public final ImageView iconView;

  public final TextView titleView;

  /**
   * tabLayout and viewPager are separate fields, and nothing in this class connects them to each
   * other.
   */
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Required like the other children: a layout without ivFlashlight makes bind() throw.
   */
  @NonNull
  public final ImageView ivFlashlight;

  /**
   * bind() passes arguments by position in this order, so a reorder here needs the call there
   * changed too.
   */
  public FragmentQuickStartBinding(CoordinatorLayout coordinatorLayout, ImageView iconView,
      TextView titleView, ConstraintLayout contentLayout, TabLayout tabLayout, View dividerView,
      ViewPager2 viewPager, @NonNull ImageView ivFlashlight) {
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ivFlashlight = ivFlashlight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorLayout;
  }

  @NonNull
  public static FragmentQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickStartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root; with attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds2.fragmentQuickStart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup records its id first, so a failed check leaves id naming the missing view for
      // the message after the block.
      id = app.core.ViewIds.quickStartIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = app.core.ViewIds.quickStartTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = app.core.ViewIds.quickStartContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.quickStartTabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.quickStartDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = app.core.ViewIds.quickStartPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Checked last, so if this view and an earlier one are both absent, the earlier id is the
      // one reported.
      id = app.core.ViewIds.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root type throws ClassCastException
      // even though every child was found.
      return new FragmentQuickStartBinding((CoordinatorLayout) rootView, iconView, titleView,
          contentLayout, tabLayout, dividerView, viewPager, ivFlashlight);
    }
    // Example: if only quickStartTabs is missing, the three checks before it pass, id holds
    // quickStartTabs at the break, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
