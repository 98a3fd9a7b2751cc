/*
 * Binds the summary part of the report screen. `bind` checks for a custom checkbox, an icon and
 * two text views, in that order, and throws a `NullPointerException` naming the first one missing.
 * The constructor then looks up one more view, `content`, without checking it. The outer report
 * binding calls `bind` on its `summary` child, so a missing inner view fails the whole report
 * binding.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.ui.view.InchargeCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityReportV2SummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InchargeCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with id `messageText`; the field name and the id differ.
   */
  @NonNull
  public final TextView valueText;

  // The views the report screen reads, looked up by their own ids.
  @NonNull
  public final View content;

  /**
   * `content` is not passed in but found afterwards by id under `rootView`, and stays null if the
   * layout has no such view.
   */
  public ActivityReportV2SummaryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final InchargeCheckBox checkBox, @NonNull final ImageView icon,
      @NonNull final TextView titleText, @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
    // The field is named `content`, but the lookup uses the id `summary_content`.
    this.content = rootView.findViewById(com.eltetix.laadpalen.R.id.summary_content);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportV2SummaryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportV2SummaryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds2.activityReportV2Summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityReportV2SummaryBinding.bind(root);
  }

  @NonNull
  public static ActivityReportV2SummaryBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.checkBox;
      // The generic return type casts to `InchargeCheckBox` at this assignment, so a view of
      // another type with this id throws `ClassCastException` here rather than at construction.
      final InchargeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // `findChildViewById` searches only below this root. The same `titleText` and `messageText`
      // ids appear in other layouts, but they cannot resolve to views outside this part.
      id = ViewIds.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ActivityReportV2SummaryBinding((ConstraintLayout) rootView, checkBox, icon,
          titleText, valueText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
