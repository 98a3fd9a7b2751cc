/*
 * Collects the views of the fragment_faq layout into one object: an icon, a list and a title under
 * a RelativeLayout root. inflate creates the tree and passes its root to bind, or a caller can
 * bind an existing root. bind finds three children by id and throws on the first that is missing.
 * contentLayout is the root itself.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Always the same object as rootView when the binding is built by bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ListView faqList;

  @NonNull
  public final TextView titleText;

  public FragmentFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull RelativeLayout contentLayout, @NonNull ListView faqList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.faqList = faqList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is attached by hand below, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so if both icon_view and faq_list are missing, the message
    // names icon_view.
    missingId: {
      id = ViewIds.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // This is not looked up, because findChildViewById searches only below the root. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ViewIds.faq_list;
      ListView faqList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentFaqBinding((RelativeLayout) rootView, iconView, contentLayout, faqList,
          titleText);
    }
    // Reached only after a break. getResourceName turns the missing id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
