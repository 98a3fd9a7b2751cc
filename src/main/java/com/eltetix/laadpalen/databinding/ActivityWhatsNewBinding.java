/*
 * Binds the what's-new layout: a ViewPager2 with a ScrollingPagerIndicator, two LinearLayouts, two
 * description texts, two images and a divider, all under a ConstraintLayout root. inflate loads
 * LayoutIds2.activity_whats_new and calls bind. bind resolves nine children by id, reuses the root
 * as the parent field, and throws naming the first id not found.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * Holds the same object as rootView. It is not a separate child and has no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textViewDescriptionFirst;

  @NonNull
  public final TextView textViewDescriptionSecond;

  @NonNull
  public final View viewDivider;

  /**
   * bind only checks that this indicator exists; nothing in this binding connects it to viewpager.
   */
  @NonNull
  public final ScrollingPagerIndicator viewPagerIndicator;

  /**
   * ViewPager2 shows no pages until it has an adapter; this binding supplies only the view.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The eleven parameters follow field order. The two ImageViews, the two LinearLayouts and the
   * two TextViews each share a type, so swapping one pair still compiles and binds those views
   * crosswise.
   */
  public ActivityWhatsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLeft, @NonNull ImageView imageViewRight,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull ConstraintLayout parent, @NonNull TextView textViewDescriptionFirst,
      @NonNull TextView textViewDescriptionSecond, @NonNull View viewDivider,
      @NonNull ScrollingPagerIndicator viewPagerIndicator, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.parent = parent;
    this.textViewDescriptionFirst = textViewDescriptionFirst;
    this.textViewDescriptionSecond = textViewDescriptionSecond;
    this.viewDivider = viewDivider;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This parameter named parent is the container to inflate against. It is not the parent field,
   * which bind sets to the root.
   */
  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.imageViewLeft;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = ViewIds.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = ViewIds.layoutFirst;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = ViewIds.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // The root layout itself is also exposed as "parent".
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // The root is cast to ConstraintLayout just above, midway through the lookups, so a root of
      // the wrong type throws ClassCastException after the first four checks and before the
      // remaining ids are checked.
      id = ViewIds.textViewDescriptionFirst;
      TextView textViewDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionFirst == null) {
        break missingId;
      }

      id = ViewIds.textViewDescriptionSecond;
      TextView textViewDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionSecond == null) {
        break missingId;
      }

      id = ViewIds.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator;
      ScrollingPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // viewpager is checked last. If, for example, only viewpager and imageViewLeft are missing,
      // the message names imageViewLeft, because the first failing check breaks out.
      id = ViewIds.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityWhatsNewBinding((ConstraintLayout) rootView, imageViewLeft, imageViewRight,
          layoutFirst, layoutSecond, parent, textViewDescriptionFirst, textViewDescriptionSecond,
          viewDivider, viewPagerIndicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
