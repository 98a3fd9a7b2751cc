/*
 * Binds the progress screen's layout to typed fields. The two-argument `inflate` overload
 * delegates to the three-argument one. That overload builds the view tree from
 * `LayoutIds2.activityProgress` and passes its root to `bind`. `bind` finds the progress bar and
 * wraps both views in an immutable holder. `bind` can also be called directly on a tree inflated
 * elsewhere, but the root must be a `FrameLayout` and the progress bar must be present.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityProgressBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done by hand just below, so passing `true` with a null parent throws at `addView`.
    final View root = inflater.inflate(LayoutIds2.activityProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityProgressBinding.bind(root);
  }

  @NonNull
  public static ActivityProgressBinding bind(@NonNull final View rootView) {
    final int id;
    // Breaking out of the labeled block skips the constructor while `id` still holds the id that
    // failed. The exception message therefore names the missing view's resource.
    missingId: {
      id = ViewIds.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityProgressBinding((FrameLayout) rootView, progressBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
