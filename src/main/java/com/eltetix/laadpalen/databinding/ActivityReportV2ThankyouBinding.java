/*
 * Binds the thank-you part of the report screen. `bind` requires a done button, an image, a title
 * and a message, in that order, and throws a `NullPointerException` naming the first one missing.
 * The constructor adds `closeButton` by a separate id lookup that is not checked. The outer report
 * binding binds this part through its `thankYou` child, after its summary part.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityReportV2ThankyouBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  // The views the report screen reads, looked up by their own ids.
  @NonNull
  public final AppCompatButton closeButton;

  /**
   * Only the four arguments are checked by `bind`. `closeButton` is found afterwards by id and is
   * null when the layout lacks that view.
   */
  public ActivityReportV2ThankyouBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton doneButton, @NonNull final ImageView image,
      @NonNull final TextView titleText, @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.image = image;
    this.titleText = titleText;
    this.messageText = messageText;
    // Searches the whole subtree under `rootView` for the id `close_button`, which is separate
    // from the `doneButton` id that `bind` checks.
    this.closeButton = rootView.findViewById(com.eltetix.laadpalen.R.id.close_button);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportV2ThankyouBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportV2ThankyouBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds2.activityReportV2Thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityReportV2ThankyouBinding.bind(root);
  }

  @NonNull
  public static ActivityReportV2ThankyouBinding bind(@NonNull final View rootView) {
    // `id` is reassigned before each lookup. A break therefore leaves it holding the failing id,
    // which the exception then turns into a resource name.
    int id;
    missingId: {
      id = ViewIds.doneButton;
      final AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both text lookups share their ids with the summary part, which is harmless because each
      // lookup searches only below its own root.
      id = ViewIds.messageText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActivityReportV2ThankyouBinding((ConstraintLayout) rootView, doneButton, image,
          titleText, messageText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
