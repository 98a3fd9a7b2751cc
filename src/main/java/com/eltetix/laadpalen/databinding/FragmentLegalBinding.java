/*
 * Binds the legal layout, whose root is a ScrollView, to typed fields for a logo image and five
 * text views. inflate builds the layout and passes it to bind. bind checks six children by id in
 * order and throws a NullPointerException naming the first one that is missing. The scrollView
 * field is never looked up: it is the root itself, so rootView and scrollView refer to the same
 * object.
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
import app.core.LayoutIds2;

public final class FragmentLegalBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageView logoImage;

  /**
   * Same instance as rootView, assigned from the cast root in bind.
   */
  public final ScrollView scrollView;

  public final TextView headerText;

  public final TextView bodyText;

  public final TextView footerText;

  public final TextView linkText;

  public final TextView tvImprint;

  public FragmentLegalBinding(ScrollView rootView, ImageView logoImage,
      ScrollView scrollView, TextView headerText, TextView bodyText,
      TextView footerText, TextView linkText, TextView tvImprint) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.linkText = linkText;
    this.tvImprint = tvImprint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root can be bound. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds2.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root doubles as the scrollView field. This cast runs only after logo_image was found,
      // so a missing logo is reported before a root that is not a ScrollView would raise
      // ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = ViewIds.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // tv_imprint is checked last, so it is reported only when every earlier id was found.
      id = ViewIds.tv_imprint;
      TextView tvImprint = ViewBindings.findChildViewById(rootView, id);
      if (tvImprint == null) {
        break missingId;
      }

      return new FragmentLegalBinding((ScrollView) rootView, logoImage, scrollView, headerText,
          bodyText, footerText, linkText, tvImprint);
    }
    // id holds the id of the lookup that failed, resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
