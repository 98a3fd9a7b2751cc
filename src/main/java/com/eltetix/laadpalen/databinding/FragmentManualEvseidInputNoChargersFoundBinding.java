/*
 * Binds the no-chargers-found panel: a ConstraintLayout root with an icon, a title and a message.
 * The panel can be inflated on its own. FragmentManualEvseidInputBinding instead binds it to an
 * already inflated view through bind. bind first casts the root, then looks up the three children
 * and throws a NullPointerException naming the first missing id.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentManualEvseidInputNoChargersFoundBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  public FragmentManualEvseidInputNoChargersFoundBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, AppCompatImageView iconImage,
      AppCompatTextView titleText, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualEvseidInputNoChargersFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualEvseidInputNoChargersFoundBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the panel's own root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds2.fragment_manual_evseid_input_no_chargers_found, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualEvseidInputNoChargersFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked. id is assigned before every break below,
      // which Java's definite-assignment rule requires for its use after the block.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The checks run in the order icon, title, message, so with two missing the earlier one is
      // reported.
      id = ViewIds.no_chargers_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.no_chargers_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.no_chargers_message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentManualEvseidInputNoChargersFoundBinding((ConstraintLayout) rootView,
          contentLayout, iconImage, titleText, messageText);
    }
    // id holds whichever of the three ids was last assigned, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
