/*
 * Wraps the root ConstraintLayout of the fragment_app_onboarding_page layout, which has no child
 * views to bind. inflate creates the layout and passes it to bind, which only checks the root for
 * null and casts it.
 */
package com.drarorio.app.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarorio.app.onboarding.R;

/**
 * Binding for the layout of a single onboarding page.
 */
public final class FragmentAppOnboardingPageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentAppOnboardingPageBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true the root is added
    // explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_app_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppOnboardingPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentAppOnboardingPageBinding((ConstraintLayout) rootView);
  }
}
