/*
 * Binds the fragment_change_incharge_api_address layout to typed fields: a button, an EditText, a
 * LinearLayout and a text view. inflate creates the view tree, and bind looks up the four children
 * by ID in a fixed order. If any child is missing, bind throws NullPointerException naming the
 * first absent ID. A complete set of views is wrapped, with the root cast to ConstraintLayout.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentChangeInchargeApiAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Resolved from api_address_input; bind requires it right after the button, so a layout without
   * this field fails at the second check.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView;

  public FragmentChangeInchargeApiAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull EditText editText, @NonNull LinearLayout layout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeInchargeApiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeInchargeApiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the fragment's root and not the parent. A given
    // parent is used only for layout params before the optional addView.
    View root = inflater.inflate(LayoutIds2.fragment_change_incharge_api_address, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeInchargeApiAddressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Because id is set before each lookup, the reported ID is the first missing one. For example,
    // if api_address_button and api_address_input are found but api_address_layout is absent, the
    // message names api_address_layout and api_address_text is not checked.
    missingId: {
      id = ViewIds.api_address_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.api_address_input;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.api_address_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.api_address_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast here, so a non-ConstraintLayout root throws ClassCastException only after
      // all four lookups succeed.
      return new FragmentChangeInchargeApiAddressBinding((ConstraintLayout) rootView, button,
          editText, layout, textView);
    }
    // Runs only after a break, since success returns inside the block. The resource name of id is
    // what appears in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
