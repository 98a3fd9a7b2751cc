/*
 * Binds the dropdown header layout, a RelativeLayout that holds an image view and a text view, to
 * typed fields. inflate loads LayoutIds2.LIST_DROPDOWN_HEADER and passes it to bind. bind looks up
 * HEADER_ICON and then HEADER_TEXT, and throws naming the first one it cannot find.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class LayoutListDropdownHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutListDropdownHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout a() {
    return rootView;
  }

  @NonNull
  public static LayoutListDropdownHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDropdownHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds2.LIST_DROPDOWN_HEADER, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListDropdownHeaderBinding bind(@NonNull View rootView) {
      // id always holds the ID being looked up, so when a lookup breaks out of the labeled block,
      // id still names the view that was missing.
      int id;
      missingId: {
      id = ViewIds2.HEADER_ICON;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds2.HEADER_TEXT;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutListDropdownHeaderBinding((RelativeLayout) rootView, imageView, textView);
    }
    // Only a break reaches this line; getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public  final ImageView imageView;

  public  final TextView textView;

}
