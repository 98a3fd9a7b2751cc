/*
 * Binds the views of the fragmentMore layout to typed final fields, so callers reach them without
 * their own lookups. Callers either use inflate, which builds the layout and then hands the root
 * to bind, or call bind on a root they already have. bind looks up each child by id in a fixed
 * order. It builds the binding only when every lookup finds a view. The first missing id stops it
 * with a NullPointerException that names that resource. An instance keeps nothing but the views it
 * was built with, and getRoot returns the ScrollView at the top of the tree.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.core.ViewIds;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind fills it by casting the root
   * view, so the layout's root must be a ScrollView.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final LinearLayout section5;

  @NonNull
  public final LinearLayout section6;

  /**
   * Holds the same object as rootScrollView, because bind casts the root view into this field
   * instead of searching for a child.
   */
  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final LinearLayout section7;

  @NonNull
  public final LinearLayout section8;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * bind resolves this field with ViewIds.titleText, the same id FragmentMyCardsBinding uses for
   * its own titleText.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Typed as plain View, so the layout may use any view class here. Both indicator ids come from
   * R.id rather than from ViewIds.
   */
  @NonNull
  public final View myProfileIndicator;

  @NonNull
  public final View myPaymentsIndicator;

  /**
   * Stores the given views unchanged. bind is the caller shown, and it passes the root view for
   * both rootScrollView and contentScrollView.
   */
  public FragmentMoreBinding(@NonNull ScrollView rootScrollView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout section1,
      @NonNull LinearLayout section2, @NonNull LinearLayout section3,
      @NonNull LinearLayout section4, @NonNull LinearLayout section5,
      @NonNull LinearLayout section6, @NonNull ScrollView contentScrollView,
      @NonNull LinearLayout section7, @NonNull LinearLayout section8, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView footerText,
      @NonNull View myProfileIndicator, @NonNull View myPaymentsIndicator) {
    this.rootScrollView = rootScrollView;
    this.frameContainer = frameContainer;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.contentScrollView = contentScrollView;
    this.section7 = section7;
    this.section8 = section8;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.myProfileIndicator = myProfileIndicator;
    this.myPaymentsIndicator = myPaymentsIndicator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off and attaches afterwards, so the binding always wraps the
    // layout's own root; LayoutInflater would return the parent instead if asked to attach. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragmentMore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup jumps straight to the error path after this block. For example, if
    // section3 is absent, id still holds ViewIds.moreSection3, sections 4 onward are never
    // searched, and the exception names that resource.
    missingId: {
      id = ViewIds.moreFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.moreSection1;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = ViewIds.moreSection2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = ViewIds.moreSection3;
      LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = ViewIds.moreSection4;
      LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      id = ViewIds.moreSection5;
      LinearLayout section5 = ViewBindings.findChildViewById(rootView, id);
      if (section5 == null) {
        break missingId;
      }

      id = ViewIds.moreSection6;
      LinearLayout section6 = ViewBindings.findChildViewById(rootView, id);
      if (section6 == null) {
        break missingId;
      }

      // Uses the root itself and needs no id. If the root is not a ScrollView, this line fails
      // with a ClassCastException rather than with the missing-view error.
      ScrollView contentScrollView = (ScrollView) rootView;

      id = ViewIds.moreSection7;
      LinearLayout section7 = ViewBindings.findChildViewById(rootView, id);
      if (section7 == null) {
        break missingId;
      }

      id = ViewIds.moreSection8;
      LinearLayout section8 = ViewBindings.findChildViewById(rootView, id);
      if (section8 == null) {
        break missingId;
      }

      id = ViewIds.moreTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.moreSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.moreValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = com.eltetix.laadpalen.R.id.more_profile_indicator;
      View myProfileIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIndicator == null) {
        break missingId;
      }

      id = com.eltetix.laadpalen.R.id.more_payments_indicator;
      View myPaymentsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentsIndicator == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return views. The root is cast again here to fill
      // rootScrollView.
      return new FragmentMoreBinding((ScrollView) rootView, frameContainer, section1, section2,
          section3, section4, section5, section6, contentScrollView, section7, section8, titleText,
          subtitleText, valueText, footerText, myProfileIndicator, myPaymentsIndicator);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
