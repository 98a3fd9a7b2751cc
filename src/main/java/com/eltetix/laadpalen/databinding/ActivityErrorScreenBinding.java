/*
 * Wraps a ConstraintLayout root holding a retry button, a guideline, and title and message
 * AppCompatTextViews. inflate builds LayoutIds.activity_error_screen and passes the root to bind.
 * bind looks up the four children in order and throws a NullPointerException naming the first id
 * not found. The root is cast only when the result is built.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import core.LayoutIds;

public final class ActivityErrorScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatButton retryButton;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final AppCompatTextView messageText;

   public ActivityErrorScreenBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatButton retryButton, @NonNull Guideline guideline,
       @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.guideline = guideline;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so inflate returns the layout root. The root is added to parent only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The guideline and both texts use error_-prefixed ids. The retry button is looked up first,
      // so when several views are missing the message names retry_button.
      id = ViewIds.error_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.error_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.error_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed. A root of the wrong type
      // therefore fails with ClassCastException rather than the missing-id message.
      return new ActivityErrorScreenBinding((ConstraintLayout) rootView, retryButton, guideline,
          titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
