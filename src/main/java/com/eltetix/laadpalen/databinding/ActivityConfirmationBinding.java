/*
 * Holds typed references to a ConstraintLayout root and its six required children: confirm and
 * cancel buttons, a guideline, title and message texts, and a divider. inflate builds
 * LayoutIds.activity_confirmation and passes the root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id with no matching view.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import core.LayoutIds;

public final class ActivityConfirmationBinding implements ViewBinding {
   /**
    * Root view. bind casts the passed view to ConstraintLayout only after all six lookups succeed,
    * so a root of the wrong type shows up as ClassCastException.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatButton cancelButton;

   @NonNull
   public final AppCompatButton confirmButton;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final TextView messageText;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView titleText;

   /**
    * Parameters follow bind's lookup order, with confirmButton before cancelButton, which is the
    * reverse of the field declaration order. Pass arguments by parameter position, not by field
    * order.
    */
   public ActivityConfirmationBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton,
       @NonNull Guideline guideline, @NonNull TextView titleText, @NonNull TextView messageText,
       @NonNull View divider) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.titleText = titleText;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned View is the layout root rather than the
   * parent, then attaches it by hand. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The guideline is found under the confirmation_guideline id, while the divider below uses
      // the plain divider id.
      id = ViewIds.confirmation_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityConfirmationBinding((ConstraintLayout) rootView, confirmButton,
          cancelButton, guideline, titleText, messageText, divider);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
