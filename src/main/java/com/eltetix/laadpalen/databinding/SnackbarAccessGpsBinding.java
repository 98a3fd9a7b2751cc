/*
 * Binds the GPS-access snackbar layout, a FrameLayout carrying a button plus title and message
 * texts, to typed fields. Both inflate overloads load LayoutIds2.SNACKBAR_ACCESS_GPS and end in
 * bind. bind looks up BUTTON, TITLE_TEXT and MESSAGE_TEXT in that order, and the shared id
 * variable lets a failure report the first missing ID.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class SnackbarAccessGpsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SnackbarAccessGpsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button,
      @NonNull FrameLayout containerLayout, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout a() {
    return rootView;
  }

  @NonNull
  public static SnackbarAccessGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarAccessGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent.
    // Attaching then happens by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.SNACKBAR_ACCESS_GPS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarAccessGpsBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
      id = ViewIds2.BUTTON;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The container is the root cast again, not a child lookup, so it needs no null check; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout containerLayout = (FrameLayout) rootView;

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

      // The same root object fills both rootView and containerLayout.
      return new SnackbarAccessGpsBinding((FrameLayout) rootView, button, containerLayout, titleText,
          messageText);
    }
    // Only a break reaches this line; the message names the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public  final AppCompatButton button;

  public  final FrameLayout containerLayout;

  public  final TextView messageText;

  public  final TextView titleText;

}
