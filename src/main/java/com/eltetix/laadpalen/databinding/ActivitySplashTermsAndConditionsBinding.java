/*
 * Binds the terms-and-conditions splash layout: a ConstraintLayout root that contains an inner
 * ConstraintLayout container, a logo, a progress bar, an accept button, a guideline and four text
 * views. inflate loads LayoutIds2.activity_splash_terms_and_conditions and passes the root to
 * bind. bind resolves the nine children by id in a fixed order and either returns the binding or
 * throws naming the first id not found.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivitySplashTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  /**
   * container is a separate child found by ViewIds.container, not the root view, unlike the splash
   * binding, where the root doubles as the container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logoImage;

  /**
   * Exposed as pbLoading, but the constructor parameter is named progress and bind finds the view
   * under ViewIds.progress.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView termsHead;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView titleText;

  /**
   * guideline is the ninth parameter, between termsLink and titleText, matching bind's lookup
   * order rather than the field order. The TextView parameters share a type, so a misordered
   * positional call compiles and binds the wrong views.
   */
  public ActivitySplashTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull ConstraintLayout container,
      @NonNull ImageView logoImage, @NonNull ProgressBar progress, @NonNull TextView terms,
      @NonNull TextView termsHead, @NonNull TextView termsLink, @NonNull Guideline guideline, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.container = container;
    this.guideline = guideline;
    this.logoImage = logoImage;
    this.pbLoading = progress;
    this.terms = terms;
    this.termsHead = termsHead;
    this.termsLink = termsLink;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_splash_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The button is found under ViewIds.termsAcceptButton, a different id from the one the
      // migration binding uses for its own acceptButton field.
      id = ViewIds.termsAcceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = ViewIds.termsHead;
      TextView termsHead = ViewBindings.findChildViewById(rootView, id);
      if (termsHead == null) {
        break missingId;
      }

      id = ViewIds.termsLink;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper that draws nothing. It still has to be present
      // under this id, or bind throws.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySplashTermsAndConditionsBinding((ConstraintLayout) rootView, acceptButton,
          container, logoImage, progress, terms, termsHead, termsLink, guideline, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
