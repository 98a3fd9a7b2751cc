/*
 * Binds the issue-details part of the report screen, which the outer report binding also uses
 * through its nested `bind` call. `bind` requires an input field, its layout and two images,
 * checked in that order, with the first missing one named in a `NullPointerException`. The
 * constructor then fills four further fields by id from the root without checking them. The root
 * must be a `ConstraintLayout`.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityReportV2IssueDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText issueInput;

  @NonNull
  public final TextInputLayout issueInputLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  // The views the report screen reads, looked up by their own ids.
  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputLayout ilDescription;

  @NonNull
  public final ImageView photoView;

  /**
   * The four fields after `secondImage` are not constructor arguments. They come from
   * `findViewById` on `rootView`, which returns null for an id absent from the tree, and nothing
   * here rejects that.
   */
  public ActivityReportV2IssueDetailsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextInputEditText issueInput,
      @NonNull final TextInputLayout issueInputLayout, @NonNull final ImageView firstImage,
      @NonNull final ImageView secondImage) {
    this.rootView = rootView;
    this.issueInput = issueInput;
    this.issueInputLayout = issueInputLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    // These ids are resolved from the app's own `R` class rather than from `ViewIds`, and the
    // search covers the whole subtree under `rootView`.
    this.attachButton = rootView.findViewById(com.eltetix.laadpalen.R.id.attach_button);
    this.etDescription = rootView.findViewById(com.eltetix.laadpalen.R.id.et_description);
    this.ilDescription = rootView.findViewById(com.eltetix.laadpalen.R.id.il_description);
    this.photoView = rootView.findViewById(com.eltetix.laadpalen.R.id.photo_view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportV2IssueDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportV2IssueDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds2.activityReportV2IssueDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityReportV2IssueDetailsBinding.bind(root);
  }

  @NonNull
  public static ActivityReportV2IssueDetailsBinding bind(@NonNull final View rootView) {
    // `id` always holds the most recent lookup, so after a break it names the view that was
    // missing. For example, if `firstImage` is absent, `issueInput` and `issueInputLayout` pass
    // and the message names `firstImage`'s resource.
    int id;
    missingId: {
      id = ViewIds.issueInput;
      final TextInputEditText issueInput = ViewBindings.findChildViewById(rootView, id);
      if (issueInput == null) {
        break missingId;
      }

      id = ViewIds.issueInputLayout;
      final TextInputLayout issueInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueInputLayout == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      final ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      final ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a `ConstraintLayout`, as the inflated layout
      // and the outer binding's nested view both supply.
      return new ActivityReportV2IssueDetailsBinding((ConstraintLayout) rootView, issueInput,
          issueInputLayout, firstImage, secondImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
