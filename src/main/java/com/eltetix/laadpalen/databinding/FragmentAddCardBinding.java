/*
 * Binds the fragment_add_card layout to typed fields: an image, a text view and a CardView under a
 * ConstraintLayout root. inflate creates the tree and always finishes through bind. bind checks
 * the three IDs in order and throws NullPointerException naming the first one it cannot find.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CardView cardView;

  public FragmentAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the fragment's root rather than the parent; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(LayoutIds2.fragment_add_card, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id tracks the ID being checked, so a break reports the first missing view. For example, with
    // add_card_image present and add_card_text absent, the error names add_card_text and
    // add_card_view is never looked up.
    missingId: {
      id = ViewIds.add_card_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.add_card_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.add_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a root of another type throws
      // ClassCastException at this point.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, imageView, textView, cardView);
    }
    // Only a break gets here; the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
