/*
 * Binds the activity_missing_data layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to a button, a text view and a view named viewLine. bind looks up the three
 * children by id and throws a NullPointerException naming the first missing one. The root also
 * serves as contentLayout.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityMissingDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final View viewLine;

  public ActivityMissingDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull LinearLayout contentLayout,
      @NonNull TextView textView35, @NonNull View viewLine) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.textView35 = textView35;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after being inflated with attach false.
   */
  @NonNull
  public static ActivityMissingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_missing_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissingDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found under ViewIds.button, while the filters binding's button uses ViewIds.Bericht; each
      // binding searches only within its own root.
      id = ViewIds.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after button has
      // already been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = ViewIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityMissingDataBinding((LinearLayout) rootView, button, contentLayout,
          textView35, viewLine);
    }
    // Reports the first missing id by its full resource name; a binding is never returned with a
    // view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
