/*
 * Collects the views of the fragment_edit_rules_per_day layout into one object: a save button, a
 * frame, a scroll container, a list layout, a title, a divider and an included onboarding layout
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind, or a caller
 * can bind an existing root. bind finds each child by id in order and throws on the first that is
 * missing. The included layout is itself bound with
 * FragmentMyChargingStationsOnboardingBinding.bind, and the resulting binding object is kept.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentEditRulesPerDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * This holds a nested binding object rather than a view. Its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final FragmentMyChargingStationsOnboardingBinding onboardingInclude;

  @NonNull
  public final LinearLayout dayRulesList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  public FragmentEditRulesPerDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton saveButton, @NonNull FrameLayout contentFrame,
      @NonNull ScrollView scrollContainer,
      @NonNull FragmentMyChargingStationsOnboardingBinding onboardingInclude,
      @NonNull LinearLayout dayRulesList, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.contentFrame = contentFrame;
    this.scrollContainer = scrollContainer;
    this.onboardingInclude = onboardingInclude;
    this.dayRulesList = dayRulesList;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRulesPerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRulesPerDayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by hand below so that bind
    // receives the layout's own root, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_edit_rules_per_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRulesPerDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the exception after a break names the first missing
    // view in this order.
    missingId: {
      id = ViewIds.save_button;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.onboarding_include;
      // The include is found by its id as a plain View. A null result is reported under
      // onboarding_include like any other missing child.
      View onboardingInclude = ViewBindings.findChildViewById(rootView, id);
      if (onboardingInclude == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws comes
      // before day_rules_list, rules_title_text or divider_view are checked.
      FragmentMyChargingStationsOnboardingBinding binding_onboardingInclude = FragmentMyChargingStationsOnboardingBinding.bind(onboardingInclude);

      id = ViewIds.day_rules_list;
      LinearLayout dayRulesList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayRulesList == null) {
        break missingId;
      }

      id = ViewIds.rules_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeeded. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentEditRulesPerDayBinding((ConstraintLayout) rootView, saveButton,
          contentFrame, scrollContainer, binding_onboardingInclude, dayRulesList, titleText,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
