/*
 * Binds a layout whose ConstraintLayout root holds a guideline, two FlowLayout containers, five
 * TextViews and a divider. inflate builds LayoutIds.activity_charging_sessions_filters and passes
 * the root to bind. bind checks each id in order and throws a NullPointerException naming the
 * first view it cannot find. The root is kept both as rootView and as contentLayout.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.eltetix.laadpalen.ui.view.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import core.LayoutIds;

public final class ActivityDorviLixFiltersBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * The same object as rootView. bind assigns it from the root cast and looks up no child for it.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final FlowLayout filterFlow;

   @NonNull
   public final TextView filterText1;

   @NonNull
   public final TextView filterText2;

   @NonNull
   public final TextView filterText3;

   @NonNull
   public final TextView filterText4;

   /**
    * Filled from the message_text id, unlike filterText1 to filterText4, which use filter_text_1
    * to filter_text_4. Renaming either id in the layout changes which view ends up here.
    */
   @NonNull
   public final TextView filterText5;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final View divider;

   @NonNull
   public final FlowLayout sortFlow;

   /**
    * Parameter order is guideline, filterFlow, sortFlow, contentLayout, the five texts, then
    * divider. This follows bind, not the field declarations, so sortFlow is third here but
    * assigned last.
    */
   public ActivityDorviLixFiltersBinding(@NonNull ConstraintLayout rootView,
       @NonNull Guideline guideline, @NonNull FlowLayout filterFlow, @NonNull FlowLayout sortFlow,
       @NonNull ConstraintLayout contentLayout, @NonNull TextView filterText1,
       @NonNull TextView filterText2, @NonNull TextView filterText3,
       @NonNull TextView filterText4, @NonNull TextView filterText5, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.filterFlow = filterFlow;
    this.filterText1 = filterText1;
    this.filterText2 = filterText2;
    this.filterText3 = filterText3;
    this.filterText4 = filterText4;
    this.filterText5 = filterText5;
    this.guideline = guideline;
    this.divider = divider;
    this.sortFlow = sortFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorviLixFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorviLixFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is activity_charging_sessions_filters. attachToRoot stays false so
    // inflate returns the root itself for bind.
    View root = inflater.inflate(LayoutIds.activity_charging_sessions_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorviLixFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.filter_flow;
      FlowLayout filterFlow = ViewBindings.findChildViewById(rootView, id);
      if (filterFlow == null) {
        break missingId;
      }

      id = ViewIds.sort_flow;
      FlowLayout sortFlow = ViewBindings.findChildViewById(rootView, id);
      if (sortFlow == null) {
        break missingId;
      }

      // The cast runs after the guideline and both flow lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any text lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.filter_text_1;
      TextView filterText1 = ViewBindings.findChildViewById(rootView, id);
      if (filterText1 == null) {
        break missingId;
      }

      id = ViewIds.filter_text_2;
      TextView filterText2 = ViewBindings.findChildViewById(rootView, id);
      if (filterText2 == null) {
        break missingId;
      }

      id = ViewIds.filter_text_3;
      TextView filterText3 = ViewBindings.findChildViewById(rootView, id);
      if (filterText3 == null) {
        break missingId;
      }

      id = ViewIds.filter_text_4;
      TextView filterText4 = ViewBindings.findChildViewById(rootView, id);
      if (filterText4 == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView filterText5 = ViewBindings.findChildViewById(rootView, id);
      if (filterText5 == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityDorviLixFiltersBinding((ConstraintLayout) rootView, guideline,
          filterFlow, sortFlow, contentLayout, filterText1, filterText2, filterText3, filterText4,
          filterText5, divider);
    }
    // id holds the first missing view, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
