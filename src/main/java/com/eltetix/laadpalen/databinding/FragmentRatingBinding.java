/*
 * Binds the rating layout: cancel and submit buttons, five face images, a form area, labels and a
 * divider, all under a LinearLayout root. inflate() creates the tree and passes it to bind().
 * bind() looks up each required child by id and throws a NullPointerException naming the first
 * missing id. The root is cast rather than looked up, and that one object fills both rootView and
 * llRatingFaces. The five images are found by the ids ratingStar1 to ratingStar5 and stored in the
 * face fields in that order.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;

public final class FragmentRatingBinding implements ViewBinding {
  public final AppCompatButton cancelButton;

  /**
   * Same object as llRatingFaces; getRoot() returns it.
   */
  public final LinearLayout rootView;

  public final TextView commentLabel;

  public final View dividerView;

  /**
   * Set from the root cast in bind(), not from a child id, so it refers to the whole layout's
   * root.
   */
  public final LinearLayout llRatingFaces;

  public final ConstraintLayout formLayout;

  public final AppCompatButton submitButton;

  public final TextView titleText;

  /**
   * Filled from ratingStar1; ivCryingFace, ivNeutralFace, ivHappyFace and ivLoveFace take
   * ratingStar2 to ratingStar5 in turn.
   */
  public final ImageView ivAngryFace;

  public final ImageView ivCryingFace;

  public final ImageView ivNeutralFace;

  public final ImageView ivHappyFace;

  public final ImageView ivLoveFace;

  public final TextView ratingLabel;

  /**
   * Parameters star1 to star5 map onto the face fields by position, and ratingContainer is stored
   * as llRatingFaces. bind() passes arguments by position, so the order here and in that call must
   * match.
   */
  public FragmentRatingBinding(LinearLayout rootView, AppCompatButton cancelButton,
      AppCompatButton submitButton, ImageView star1, ImageView star2, ImageView star3,
      ImageView star4, ImageView star5, LinearLayout ratingContainer, ConstraintLayout formLayout,
      TextView titleText, TextView commentLabel, TextView ratingLabel, View dividerView) {
    this.cancelButton = cancelButton;
    this.rootView = rootView;
    this.commentLabel = commentLabel;
    this.dividerView = dividerView;
    this.llRatingFaces = ratingContainer;
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.ivAngryFace = star1;
    this.ivCryingFace = star2;
    this.ivNeutralFace = star3;
    this.ivHappyFace = star4;
    this.ivLoveFace = star5;
    this.ratingLabel = ratingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root; with attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds2.fragmentRating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = app.core.ViewIds.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = app.core.ViewIds.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The five image lookups run from star1 to star5, so when several are absent the
      // lowest-numbered one is reported.
      id = app.core.ViewIds.ratingStar1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = app.core.ViewIds.ratingStar2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = app.core.ViewIds.ratingStar3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = app.core.ViewIds.ratingStar4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = app.core.ViewIds.ratingStar5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The root is cast here instead of being found by id. It must be a LinearLayout or this
      // throws ClassCastException, and it is not null-checked.
      LinearLayout ratingContainer = (LinearLayout) rootView;

      id = app.core.ViewIds.ratingForm;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = app.core.ViewIds.ratingTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.core.ViewIds.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = app.core.ViewIds.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = app.core.ViewIds.ratingDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // ratingContainer appears twice: as the root argument and as the container argument.
      return new FragmentRatingBinding(ratingContainer, cancelButton, submitButton, star1, star2,
          star3, star4, star5, ratingContainer, formLayout, titleText, commentLabel, ratingLabel,
          dividerView);
    }
    // Example: if only ratingStar3 is missing, the cancel, submit, star1 and star2 checks pass, id
    // holds ratingStar3 at the break, and getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
