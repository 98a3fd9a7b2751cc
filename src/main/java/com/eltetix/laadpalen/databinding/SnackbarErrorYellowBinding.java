/*
 * Binds the yellow error snackbar layout, a ConstraintLayout with an icon plus title and message
 * texts, to typed fields. inflate loads LayoutIds2.SNACKBAR_ERROR_YELLOW and hands it to bind.
 * bind resolves ICON, TITLE_TEXT and MESSAGE_TEXT in order and builds the binding only when all
 * three are present.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class SnackbarErrorYellowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SnackbarErrorYellowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static SnackbarErrorYellowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarErrorYellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // Attach is false here and done by addView afterwards, so a null parent with attachToParent
    // true throws a NullPointerException.
    View root = inflater.inflate(LayoutIds2.SNACKBAR_ERROR_YELLOW, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarErrorYellowBinding bind(@NonNull View rootView) {
      // id holds the ID under lookup. If ICON is found but TITLE_TEXT is not, id is TITLE_TEXT
      // when control leaves the block.
      int id;
      missingId: {
      id = ViewIds2.ICON;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds2.TITLE_TEXT;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.MESSAGE_TEXT;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new SnackbarErrorYellowBinding((ConstraintLayout) rootView, icon, titleText,
          messageText);
    }
    // This line is reached only after a failed lookup; the ID's resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public  final ImageView icon;

  public  final TextView messageText;

  public  final TextView titleText;

}
