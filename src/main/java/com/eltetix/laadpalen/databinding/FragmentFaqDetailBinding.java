/*
 * Collects the views of the fragment_faq_detail layout into one object: an icon and three text
 * views under a ScrollView root. inflate creates the tree and passes its root to bind, or a caller
 * can bind an existing root. bind finds four children by id in order and throws on the first
 * missing one. scrollContent is the root itself.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentFaqDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Always the same object as rootView when the binding is built by bind.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView tvDetailsUpper;

  public FragmentFaqDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView iconView,
      @NonNull ScrollView scrollContent, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView tvDetailsUpper) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.scrollContent = scrollContent;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.tvDetailsUpper = tvDetailsUpper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, with attachToRoot false so that bind gets the
    // layout's own root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup. When several views are missing, the message names the
    // first one in this order, for example faq_title_text before tv_details_upper.
    missingId: {
      id = ViewIds.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // This is not looked up, because findChildViewById searches only below the root. The cast
      // throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollContent = (ScrollView) rootView;

      id = ViewIds.faq_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.faq_body_text;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.tv_details_upper;
      TextView tvDetailsUpper = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsUpper == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. rootView and scrollContent get the
      // same object.
      return new FragmentFaqDetailBinding((ScrollView) rootView, iconView, scrollContent,
          titleText, bodyText, tvDetailsUpper);
    }
    // Runs only after a break. The exception text ends with the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
