package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import com.eltetix.laadpalen.R;

/**
 * Binding for the negative rating layout: the comment field and its submit and cancel buttons.
 */
public final class FragmentNegativeRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton cancelButton;

  private FragmentNegativeRatingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentInput, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatButton cancelButton) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNegativeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegativeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_negative_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNegativeRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.negative_rating_comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = ViewIds.negative_rating_submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.negative_rating_cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new FragmentNegativeRatingBinding((LinearLayout) rootView, commentInput,
          submitButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
