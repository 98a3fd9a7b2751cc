/*
 * Binds the dialog_update layout to typed fields: two buttons, a LinearLayout and two text views.
 * inflate builds the tree, and bind finds each view by ID under the root. A missing view stops
 * bind with NullPointerException naming that view's resource. Unlike the banner bindings, there is
 * no separate contentLayout field; the root is held only in rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Filled from update_dialog_second_button, which bind looks up right after the first button, so
   * it must exist in the layout as well.
   */
  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatButton secondButton, @NonNull LinearLayout layout,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the dialog's root and not the parent. A
    // given parent only provides layout params before the optional addView.
    View root = inflater.inflate(LayoutIds2.dialog_update, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The lookup order fixes which ID is reported when several are missing. If both buttons are
    // absent, id still holds update_dialog_button when the first break fires, so only that ID is
    // named.
    missingId: {
      id = ViewIds.update_dialog_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.update_dialog_second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.dialog_container;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.dialog_primary_text;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.dialog_secondary_text;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // after all five lookups succeed.
      return new DialogUpdateBinding((ConstraintLayout) rootView, button, secondButton, layout,
          textView1, textView2);
    }
    // Reached only by break. The resource name of the last ID tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
