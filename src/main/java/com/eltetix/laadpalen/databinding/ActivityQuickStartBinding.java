/*
 * Binds the quick-start layout. `inflate` reads `LayoutIds2.activityQuickStart` and hands the root
 * to `bind`, which checks for the `content` frame before building the holder. The root must be a
 * `ConstraintLayout`, otherwise the cast in `bind` throws `ClassCastException`.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityQuickStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  public ActivityQuickStartBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step, so a null
    // parent combined with `attachToParent` set to true fails at `addView`.
    final View root = inflater.inflate(LayoutIds2.activityQuickStart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityQuickStartBinding.bind(root);
  }

  @NonNull
  public static ActivityQuickStartBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      // `findChildViewById` searches below the root, and a null result jumps to the exception,
      // which uses this id to name the missing view.
      id = ViewIds.content;
      final FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ActivityQuickStartBinding((ConstraintLayout) rootView, content);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
