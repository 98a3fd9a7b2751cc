/*
 * Binds the four dot ImageViews of the view_pager_indicator layout, whose views are inflated
 * straight into a given parent. inflate attaches the layout to that parent and then binds against
 * the parent itself, so getRoot returns the parent rather than a view of this layout. bind
 * searches for the dots in order from first to fourth and throws naming the first id it cannot
 * find.
 */
package com.drarorio.app.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarorio.app.onboarding.R;

/**
 * Binding for the pager indicator layout, merged into its parent.
 */
public final class ViewPagerIndicatorBinding implements ViewBinding {
  public final View rootView;

  public final ImageView firstDot;

  public final ImageView fourthDot;

  public final ImageView secondDot;

  public final ImageView thirdDot;

  /**
   * Takes the dots in first-to-fourth order, while the fields are declared first, fourth, second,
   * third.
   */
  public ViewPagerIndicatorBinding(View rootView, ImageView firstDot,
      ImageView secondDot, ImageView thirdDot, ImageView fourthDot) {
    this.rootView = rootView;
    this.firstDot = firstDot;
    this.secondDot = secondDot;
    this.thirdDot = thirdDot;
    this.fourthDot = fourthDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why no separate
    // addView step follows and bind receives parent.
    inflater.inflate(R.layout.view_pager_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.firstDot;
      ImageView firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.secondDot;
      ImageView secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.thirdDot;
      ImageView thirdDot = ViewBindings.findChildViewById(rootView, id);
      if (thirdDot == null) {
        break missingId;
      }

      id = R.id.fourthDot;
      ImageView fourthDot = ViewBindings.findChildViewById(rootView, id);
      if (fourthDot == null) {
        break missingId;
      }

      return new ViewPagerIndicatorBinding(rootView, firstDot, secondDot, thirdDot, fourthDot);
    }
    // Reached only through a break; id then still holds the dot that was not found, for example
    // R.id.thirdDot when the first two exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
