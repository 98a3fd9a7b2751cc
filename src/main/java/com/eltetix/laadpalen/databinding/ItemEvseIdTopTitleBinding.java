/*
 * Binds a title row whose ConstraintLayout root holds one AppCompatTextView. Both inflate
 * overloads end in bind. With a single child, bind checks it directly instead of using a labeled
 * block.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ItemEvseIdTopTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemEvseIdTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvseIdTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the root gets layout params from it. attachToRoot stays false so the
   * inflated root, not the parent, reaches bind. With attachToParent true the parent must be
   * non-null.
   */
  @NonNull
  public static ItemEvseIdTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.itemEvseIdTopTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvseIdTopTitleBinding bind(@NonNull View rootView) {
    int id = ViewIds.titleText;
    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      // getResourceName converts the int id to its resource name, so the exception message reads
      // as the layout id rather than a raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens only after titleText is found. A wrong root type therefore surfaces as
    // ClassCastException, not the missing-view message.
    return new ItemEvseIdTopTitleBinding((ConstraintLayout) rootView, titleText);
  }
}
