/*
 * Binds the camera-access snackbar layout, a ConstraintLayout with a button, a title text and a
 * message text, to typed fields. inflate loads LayoutIds2.SNACKBAR_ACCESS_CAMERA and passes it to
 * bind. bind resolves BUTTON, TITLE_TEXT and MESSAGE_TEXT in that order and returns a binding only
 * when all three exist.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class SnackbarAccessCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SnackbarAccessCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.containerLayout = containerLayout;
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
  public static SnackbarAccessCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarAccessCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // parent only supplies layout params here; it is added to separately below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds2.SNACKBAR_ACCESS_CAMERA, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarAccessCameraBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
      id = ViewIds2.BUTTON;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // containerLayout is the root itself rather than a looked-up child, so rootView and
      // containerLayout reference the same view and this step can never break out.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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

      return new SnackbarAccessCameraBinding((ConstraintLayout) rootView, button, containerLayout,
          titleText, messageText);
    }
    // Only a break reaches this line, with id still set to the lookup that returned null; the
    // resource name of that ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public  final AppCompatButton button;

  public  final ConstraintLayout containerLayout;

  public  final TextView messageText;

  public  final TextView titleText;

}
