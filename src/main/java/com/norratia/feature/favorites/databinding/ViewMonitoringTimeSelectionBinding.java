/*
 * Holds typed references to the views of the monitoring time selection layout, so callers do not
 * have to look each one up again. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by id in a fixed order. It either returns a binding with every reference filled or throws,
 * naming the first id it could not find. All fields are final and set once in the constructor, so
 * a binding stays tied to one inflated tree.
 */
package com.norratia.feature.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.android.ui.components.DiscreteSeekBarRangedView;

import favorites.Layouts;

import favorites.ViewIds;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot without
 * knowing this layout.
 */
public final class ViewMonitoringTimeSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching by id, so this
   * field can never be the missing view that bind reports.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  /**
   * Custom ranged seek bar from the shared UI components package. bind requires a view of exactly
   * this type under its id.
   */
  @NonNull
  public final DiscreteSeekBarRangedView timeRangeSlider;

  @NonNull
  public final LinearLayout layoutHourRangeSeekBar;

  @NonNull
  public final ImageView ivNotifyMe;

  @NonNull
  public final LinearLayout layoutMonitoringTimeSelection;

  /**
   * Stores the views as given, with no checks of its own. bind is the path that guarantees none of
   * them is null.
   */
  public ViewMonitoringTimeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ImageView imageView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout bodyLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull SwitchCompat toggle,
      @NonNull TextView titleText, @NonNull TextView startTimeText, @NonNull TextView endTimeText,
      @NonNull TextView valueText, @NonNull TextView minLabel, @NonNull TextView maxLabel,
      @NonNull DiscreteSeekBarRangedView timeRangeSlider, @NonNull LinearLayout layoutHourRangeSeekBar, @NonNull ImageView ivNotifyMe, @NonNull LinearLayout layoutMonitoringTimeSelection) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.icon = icon;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.toggle = toggle;
    this.titleText = titleText;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.valueText = valueText;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.timeRangeSlider = timeRangeSlider;
    this.layoutHourRangeSeekBar = layoutHourRangeSeekBar;
    this.ivNotifyMe = ivNotifyMe;
    this.layoutMonitoringTimeSelection = layoutMonitoringTimeSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that contentLayout also holds.
    return rootView;
  }

  @NonNull
  public static ViewMonitoringTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonitoringTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The parent is only used to resolve layout
    // params, and any adding is done by addView below. For that reason parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(Layouts.view_monitoring_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewMonitoringTimeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path below. Reaching the return means every
    // lookup found a view.
    missingId: {
      id = ViewIds.button;
      // findChildViewById searches the descendants of rootView. Its result is cast to the
      // variable's type, so a view of a different class under this id fails with
      // ClassCastException rather than producing null.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as contentLayout. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = ViewIds.endTimeText;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.minLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = ViewIds.maxLabel;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = ViewIds.timeRangeSlider;
      DiscreteSeekBarRangedView timeRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeSlider == null) {
        break missingId;
      }

      id = ViewIds.layoutHourRangeSeekBar;
      LinearLayout layoutHourRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHourRangeSeekBar == null) {
        break missingId;
      }

      id = ViewIds.ivNotifyMe;
      ImageView ivNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMe == null) {
        break missingId;
      }

      id = ViewIds.layoutMonitoringTimeSelection;
      LinearLayout layoutMonitoringTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitoringTimeSelection == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as contentLayout.
      return new ViewMonitoringTimeSelectionBinding((ConstraintLayout) rootView, button, imageView,
          icon, bodyLayout, contentLayout, toggle, titleText, startTimeText, endTimeText, valueText,
          minLabel, maxLabel, timeRangeSlider, layoutHourRangeSeekBar, ivNotifyMe, layoutMonitoringTimeSelection);
    }
    // Reached only through a break. getResourceName turns the last id tried into its full resource
    // name for the message. It throws Resources.NotFoundException instead if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
