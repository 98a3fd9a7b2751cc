/*
 * Binds the item_bottom_navigation layout, a FrameLayout holding a label, an icon and a badge text
 * view. Both inflate overloads delegate to bind, which finds the three children in the order
 * label, icon, badge. It throws a NullPointerException with the resource name of the first one not
 * found. The resulting fields are final references into that one inflated tree.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class ItemBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Required like the others, so a layout without navigation_badge_text cannot be bound even if
   * the badge is never shown.
   */
  @NonNull
  public final TextView badgeText;

  public ItemBottomNavigationBinding(@NonNull FrameLayout root, @NonNull TextView labelText,
      @NonNull ImageView iconImage, @NonNull TextView badgeText) {
    this.root = root;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then attached manually; with attachToParent true, a null
   * parent fails at addView.
   */
  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.navigation_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.navigation_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.navigation_badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a FrameLayout fails
      // with a ClassCastException rather than the missing-view exception.
      return new ItemBottomNavigationBinding((FrameLayout) rootView, labelText, iconImage,
          badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
