/*
 * Binds the fragment_thank_you_rating layout, whose root is a LinearLayout, to an action button,
 * title and message texts and a divider. The inflate overloads build the tree and hand it to bind.
 * bind looks the children up by id and throws a NullPointerException with the resource name of the
 * first missing id. getRoot returns rootLayout, because this binding has no field called root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentThankYouRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Not a separate child: bind sets it to the root LinearLayout itself, so this field and
   * rootLayout are the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as a plain View, so the layout may use any view class for the divider without the
   * lookup's cast failing.
   */
  @NonNull
  public final View divider;

  public FragmentThankYouRatingBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentThankYouRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand afterwards, so attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentThankYouRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_thank_you_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouRatingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.rating_action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast runs after the button lookup, so a wrong root type only shows up once
      // rating_action_button has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.rating_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.rating_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.rating_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order matters here: the cast root goes to rootLayout, and the local rootLayout,
      // which is the same view, goes to contentLayout.
      return new FragmentThankYouRatingBinding((LinearLayout) rootView, actionButton, rootLayout,
          titleText, messageText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
