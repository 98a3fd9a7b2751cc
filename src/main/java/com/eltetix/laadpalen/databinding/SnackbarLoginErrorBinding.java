/*
 * Binds the login-error snackbar layout, a ConstraintLayout, to fifteen typed children: a button,
 * an icon, header and message texts, four label/value text pairs and three Space views. inflate
 * loads LayoutIds2.SNACKBAR_LOGIN_ERROR and delegates to bind. bind looks the children up one at a
 * time in constructor order and builds the binding only when every one is found. The first missing
 * ID ends the search and is reported in a NullPointerException.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class SnackbarLoginErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter order interleaves labels, values and spacers as bind finds them, with thirdLabel
   * before secondSpacer and thirdValue. Callers building this directly must follow that order,
   * since many parameters share the TextView type and a swap would still compile.
   */
  public SnackbarLoginErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ImageView icon, @NonNull TextView headerText,
      @NonNull TextView messageText, @NonNull TextView firstLabel, @NonNull TextView firstValue,
      @NonNull Space firstSpacer, @NonNull TextView secondLabel, @NonNull TextView secondValue,
      @NonNull TextView thirdLabel, @NonNull Space secondSpacer, @NonNull TextView thirdValue,
      @NonNull TextView fourthLabel, @NonNull TextView fourthValue, @NonNull Space thirdSpacer) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.headerText = headerText;
    this.messageText = messageText;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.firstSpacer = firstSpacer;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.secondSpacer = secondSpacer;
    this.thirdValue = thirdValue;
    this.fourthLabel = fourthLabel;
    this.fourthValue = fourthValue;
    this.thirdSpacer = thirdSpacer;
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
  public static SnackbarLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLoginErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.SNACKBAR_LOGIN_ERROR, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLoginErrorBinding bind(@NonNull View rootView) {
      // id is overwritten before each of the fifteen lookups, so whichever one returns null leaves
      // its own ID here for the error message.
      int id;
      missingId: {
      // The button is resolved from LOGIN_BUTTON, not from the BUTTON ID that the access snackbar
      // bindings use.
      id = ViewIds2.LOGIN_BUTTON;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds2.ICON;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names and ID names differ in this layout: headerText uses TITLE_TEXT, and further
      // down secondLabel uses MESSAGE_TEXT while messageText uses LOGIN_MESSAGE_TEXT.
      id = ViewIds2.TITLE_TEXT;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds2.LOGIN_MESSAGE_TEXT;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds2.FIRST_LABEL;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds2.FIRST_VALUE;
      TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      // Space views are required like the rest, so a layout without FIRST_SPACER fails binding
      // even though a Space draws nothing.
      id = ViewIds2.FIRST_SPACER;
      Space firstSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (firstSpacer == null) {
        break missingId;
      }

      id = ViewIds2.MESSAGE_TEXT;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds2.SECOND_VALUE;
      TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = ViewIds2.THIRD_LABEL;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds2.SECOND_SPACER;
      Space secondSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (secondSpacer == null) {
        break missingId;
      }

      id = ViewIds2.THIRD_VALUE;
      TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = ViewIds2.FOURTH_LABEL;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds2.FOURTH_VALUE;
      TextView fourthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = ViewIds2.THIRD_SPACER;
      Space thirdSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (thirdSpacer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout, after
      // all fifteen lookups have succeeded.
      return new SnackbarLoginErrorBinding((ConstraintLayout) rootView, button, icon, headerText,
          messageText, firstLabel, firstValue, firstSpacer, secondLabel, secondValue, thirdLabel,
          secondSpacer, thirdValue, fourthLabel, fourthValue, thirdSpacer);
    }
    // Only a break reaches this line; getResourceName gives the readable name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each field is assigned once in the constructor, and when the binding comes from bind, none of
   * them is null.
   */
  public  final AppCompatButton button;

  public  final ImageView icon;

  public  final TextView headerText;

  public  final TextView messageText;

  public  final TextView firstLabel;

  public  final TextView firstValue;

  public  final Space firstSpacer;

  public  final TextView secondLabel;

  public  final TextView secondValue;

  public  final TextView thirdLabel;

  public  final Space secondSpacer;

  public  final TextView thirdValue;

  public  final TextView fourthLabel;

  public  final TextView fourthValue;

  public  final Space thirdSpacer;

}
