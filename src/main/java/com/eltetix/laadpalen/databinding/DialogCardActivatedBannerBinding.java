/*
 * Binds the dialog_card_activated_banner layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up a button, a container and two text views by ID and throws
 * an exception naming the first ID it cannot find. The fields are final and set once in the
 * constructor, so each binding refers to one inflated tree. contentLayout is the same
 * ConstraintLayout object as rootView.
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

public final class DialogCardActivatedBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout layout;

  /**
   * bind does not look this up by ID; it assigns the root view itself, so contentLayout and
   * rootView refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogCardActivatedBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardActivatedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardActivatedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the layout's own root
    // rather than the parent, which is what bind needs. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(LayoutIds2.dialog_card_activated_banner, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException, so a
    // caller that asks to attach must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardActivatedBannerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The checks run in a fixed order, and id holds the last ID tried, so the error names the
    // first missing view. For example, if banner_button is found but dialog_container is absent,
    // the message reports dialog_container.
    missingId: {
      id = ViewIds.banner_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.dialog_container;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      return new DialogCardActivatedBannerBinding((ConstraintLayout) rootView, button, layout,
          contentLayout, textView1, textView2);
    }
    // Reached only through a break, because the success path returns inside the block.
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
