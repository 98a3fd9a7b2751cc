/*
 * Binds the report screen's layout to typed fields and to three nested bindings for its
 * issue-details, summary and thank-you parts. `bind` looks up each required view in a fixed order,
 * and the first one missing ends construction with a `NullPointerException` naming its resource.
 * For each nested part, `bind` first finds its root view and then calls that part's own `bind`,
 * whose checks run before any later lookups here. The constructor then fills eight more fields
 * through `findViewById` on the root. These fields are not checked, so whether they are null
 * depends only on the inflated layout.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityReportV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * Filled from the view with id `headerText`, not `titleText`; see `bind`.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view with id `titleText`, which `bind` uses for this field rather than for
   * `titleText`.
   */
  @NonNull
  public final TextView detailText;

  /**
   * Filled from the view with id `messageText`.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Built by `ActivityReportV2IssueDetailsBinding.bind` on the child view with id `issueDetails`,
   * so it shares views with this tree.
   */
  @NonNull
  public final ActivityReportV2IssueDetailsBinding issueDetails;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ActivityReportV2SummaryBinding summary;

  @NonNull
  public final ActivityReportV2ThankyouBinding thankYou;

  // The views the report screen reads, looked up by their own ids.
  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View vReasonUnderline;

  @NonNull
  public final View vBelt;

  @NonNull
  public final TextView indicator1;

  @NonNull
  public final TextView indicator2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Only the seventeen arguments are checked by `bind`. The remaining fields are looked up here
   * from `rootView`, and `findViewById` returns null when no view carries the id, so those fields
   * can hold null.
   */
  public ActivityReportV2Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView statusIcon, @NonNull final AppCompatButton submitButton,
      @NonNull final Button cancelButton, @NonNull final Guideline guidelineTop,
      @NonNull final Guideline guidelineBottom, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView detailText,
      @NonNull final TextView hintText, @NonNull final TextView footerText,
      @NonNull final ImageView closeIcon,
      @NonNull final ActivityReportV2IssueDetailsBinding issueDetails,
      @NonNull final View firstDivider, @NonNull final View secondDivider,
      @NonNull final ActivityReportV2SummaryBinding summary,
      @NonNull final ActivityReportV2ThankyouBinding thankYou) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.closeIcon = closeIcon;
    this.issueDetails = issueDetails;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.summary = summary;
    this.thankYou = thankYou;
    // `findViewById` walks the whole subtree, including the nested parts, and returns the first
    // view it finds with that id.
    this.btnSend = rootView.findViewById(com.eltetix.laadpalen.R.id.btn_send);
    this.btnBack = rootView.findViewById(com.eltetix.laadpalen.R.id.btn_back);
    this.vReasonUnderline = rootView.findViewById(com.eltetix.laadpalen.R.id.v_reason_underline);
    this.vBelt = rootView.findViewById(com.eltetix.laadpalen.R.id.v_belt);
    this.indicator1 = rootView.findViewById(com.eltetix.laadpalen.R.id.indicator1);
    this.indicator2 = rootView.findViewById(com.eltetix.laadpalen.R.id.indicator2);
    this.tvTitle = rootView.findViewById(com.eltetix.laadpalen.R.id.tv_title);
    this.tvDescription = rootView.findViewById(com.eltetix.laadpalen.R.id.tv_description);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportV2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportV2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds2.activityReportV2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityReportV2Binding.bind(root);
  }

  @NonNull
  public static ActivityReportV2Binding bind(@NonNull final View rootView) {
    // `id` is reassigned before every lookup, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.statusIcon;
      final ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      final AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.guidelineTop;
      final Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds.guidelineBottom;
      final Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // Field and id names differ in this lookup and the next three: `titleText` comes from
      // `headerText`, `detailText` from `titleText`, and `hintText` from `messageText`.
      id = ViewIds.headerText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      final TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.closeIcon;
      final ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.issueDetails;
      final View issueDetails = ViewBindings.findChildViewById(rootView, id);
      if (issueDetails == null) {
        break missingId;
      }
      // The nested `bind` throws its own `NullPointerException` if one of its inner views is
      // missing. That happens before `firstDivider` and the later views are checked.
      final ActivityReportV2IssueDetailsBinding binding_issueDetails = ActivityReportV2IssueDetailsBinding.bind(issueDetails);

      id = ViewIds.firstDivider;
      final View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.secondDivider;
      final View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.summary;
      final View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // Same pattern as `issueDetails`: the inner summary views are checked here, before
      // `thankYou` is looked up.
      final ActivityReportV2SummaryBinding binding_summary = ActivityReportV2SummaryBinding.bind(summary);

      id = ViewIds.thankYou;
      final View thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
        break missingId;
      }
      final ActivityReportV2ThankyouBinding binding_thankYou = ActivityReportV2ThankyouBinding.bind(thankYou);

      return new ActivityReportV2Binding((ConstraintLayout) rootView, statusIcon, submitButton,
          cancelButton, guidelineTop, guidelineBottom, titleText, subtitleText, detailText, hintText,
          footerText, closeIcon, binding_issueDetails, firstDivider, secondDivider, binding_summary,
          binding_thankYou);
    }
    // Runs only after a break. It converts the failing id into its resource name, giving a message
    // such as "Missing required view with ID: " followed by that name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
