/*
 * Collects the views of the fragment_confirmation layout into one object with a final field per
 * view: a ConstraintLayout root and four text views. inflate builds the view tree and passes its
 * root to bind, or a caller can hand an already inflated root straight to bind. bind finds each
 * child by id and throws as soon as one is missing, naming it, so any binding bind returns has
 * every field set.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  public FragmentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headingText, @NonNull TextView bodyText, @NonNull TextView noteText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can apply its layout parameters, with attachToRoot
    // false. Attaching is done by hand below, so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(LayoutIds.fragment_confirmation, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.heading_text;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = ViewIds.confirmation_body_text;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // footerText is the child whose id is title_text.
      id = ViewIds.title_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new FragmentConfirmationBinding((ConstraintLayout) rootView, headingText, bodyText,
          noteText, footerText);
    }
    // Reached only through a break. getResourceName turns the id assigned last into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
