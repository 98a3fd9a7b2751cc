/*
 * Binds the views of the fragmentMyCards layout to typed final fields: two images, a header, a
 * title, a pager indicator, a ViewPager and an add-card image. inflate builds the layout,
 * optionally attaches it, and delegates to bind. bind resolves each child in a fixed order and
 * throws a NullPointerException naming the first missing id. The root ScrollView fills both
 * rootScrollView and innerScrollView, and getRoot returns it.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import res.LayoutIds;
import app.core.ViewIds;

public final class FragmentMyCardsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The same object as rootScrollView, since bind casts the root into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ScrollView innerScrollView;

  /**
   * Resolved with ViewIds.titleText, the id FragmentMoreBinding also uses, there for its
   * footerText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * A ScrollingPagerIndicator from the ru.tinkoff library, found just before cardPager.
   */
  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager cardPager;

  @NonNull
  public final ImageView ivAddCard;

  public FragmentMyCardsBinding(@NonNull ScrollView rootScrollView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull RelativeLayout headerLayout,
      @NonNull ScrollView innerScrollView, @NonNull TextView titleText,
      @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull ViewPager cardPager, @NonNull ImageView ivAddCard) {
    this.rootScrollView = rootScrollView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.headerLayout = headerLayout;
    this.innerScrollView = innerScrollView;
    this.titleText = titleText;
    this.pagerIndicator = pagerIndicator;
    this.cardPager = cardPager;
    this.ivAddCard = ivAddCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind gets the layout's root and not the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentMyCards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if cardsPager is missing, id holds ViewIds.cardsPager when the block is left,
    // ivAddCard is never searched, and the exception names that resource.
    missingId: {
      id = ViewIds.cardsLeftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIds.cardsRightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ViewIds.cardsHeaderLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Needs no id. A non-ScrollView root fails here with a ClassCastException rather than the
      // missing-view error.
      ScrollView innerScrollView = (ScrollView) rootView;

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardsPagerIndicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = ViewIds.cardsPager;
      ViewPager cardPager = ViewBindings.findChildViewById(rootView, id);
      if (cardPager == null) {
        break missingId;
      }

      id = ViewIds.ivAddCard;
      ImageView ivAddCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast again for rootScrollView.
      return new FragmentMyCardsBinding((ScrollView) rootView, leftImage, rightImage, headerLayout,
          innerScrollView, titleText, pagerIndicator, cardPager, ivAddCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
