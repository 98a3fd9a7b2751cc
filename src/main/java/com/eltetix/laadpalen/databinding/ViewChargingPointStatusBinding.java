package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds;

/**
 * Views of the charging point status layout. All five are required, including all three progress
 * bars.
 */
public final class ViewChargingPointStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final ProgressBar thirdProgressBar;

  public ViewChargingPointStatusBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull ImageView statusIcon, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar secondProgressBar, @NonNull ProgressBar thirdProgressBar) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.progressBar = progressBar;
    this.secondProgressBar = secondProgressBar;
    this.thirdProgressBar = thirdProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failure reports the view that was actually missing.
    int id;
    missingId: {
      id = ViewIds.point_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The three progress bars have distinct IDs. Each must be present, or bind throws, even if
      // only one is shown at a time.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.second_progress_bar;
      ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = ViewIds.third_progress_bar;
      ProgressBar thirdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgressBar == null) {
        break missingId;
      }

      return new ViewChargingPointStatusBinding(rootView, iconView, statusIcon, progressBar,
          secondProgressBar, thirdProgressBar);
    }
    // getResourceName makes the message show the ID's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChargingPointStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views go into parent, and parent becomes rootView of the binding.
    inflater.inflate(LayoutIds.view_charging_point_status, parent);
    return bind(parent);
  }
}
