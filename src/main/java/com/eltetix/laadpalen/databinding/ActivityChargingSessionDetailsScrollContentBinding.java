/*
 * Inflates or wraps a layout whose root is a NestedScrollView and keeps final references to its
 * two buttons, an icon, two RelativeLayouts, 31 detail TextViews and a divider. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up every required child by id
 * in a fixed order and builds the binding only when all of them are found. The first id with no
 * matching view ends the lookup and is reported by resource name in a NullPointerException, so
 * bind never returns a binding that holds a null view. The root is exposed through getRoot and is
 * also stored as scrollView.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import core.LayoutIds;

public final class ActivityChargingSessionDetailsScrollContentBinding implements ViewBinding {
   /**
    * Root of the layout and the value getRoot returns. bind casts the passed view to
    * NestedScrollView, so a root of any other type fails with ClassCastException.
    */
   @NonNull
   public final NestedScrollView rootView;

   @NonNull
   public final AppCompatButton primaryButton;

   @NonNull
   public final AppCompatButton secondaryButton;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final RelativeLayout topLayout;

   @NonNull
   public final RelativeLayout bottomLayout;

   /**
    * This is the same object as rootView, because bind fills both from the one root view.
    * Scrolling or layout calls on either field act on the same NestedScrollView.
    */
   @NonNull
   public final NestedScrollView scrollView;

   /**
    * The 31 detail TextViews are declared here in text order (1, 10, 11 … 19, 2, 20 …). The
    * constructor and bind take them in numeric order 1 to 31, so match arguments by name, not by
    * declaration position.
    */
   @NonNull
   public final TextView detailText1;

   @NonNull
   public final TextView detailText10;

   @NonNull
   public final TextView detailText11;

   @NonNull
   public final TextView detailText12;

   @NonNull
   public final TextView detailText13;

   @NonNull
   public final TextView detailText14;

   @NonNull
   public final TextView detailText15;

   @NonNull
   public final TextView detailText16;

   @NonNull
   public final TextView detailText17;

   @NonNull
   public final TextView detailText18;

   @NonNull
   public final TextView detailText19;

   @NonNull
   public final TextView detailText2;

   @NonNull
   public final TextView detailText20;

   @NonNull
   public final TextView detailText21;

   @NonNull
   public final TextView detailText22;

   @NonNull
   public final TextView detailText23;

   @NonNull
   public final TextView detailText24;

   @NonNull
   public final TextView detailText25;

   @NonNull
   public final TextView detailText26;

   @NonNull
   public final TextView detailText27;

   @NonNull
   public final TextView detailText28;

   @NonNull
   public final TextView detailText29;

   @NonNull
   public final TextView detailText3;

   @NonNull
   public final TextView detailText30;

   @NonNull
   public final TextView detailText31;

   @NonNull
   public final TextView detailText4;

   @NonNull
   public final TextView detailText5;

   @NonNull
   public final TextView detailText6;

   @NonNull
   public final TextView detailText7;

   @NonNull
   public final TextView detailText8;

   @NonNull
   public final TextView detailText9;

   /**
    * Filled from the view with the details_divider id, not from an id named divider.
    */
   @NonNull
   public final View divider;

   public ActivityChargingSessionDetailsScrollContentBinding(@NonNull NestedScrollView rootView,
       @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
       @NonNull ImageView icon, @NonNull RelativeLayout topLayout,
       @NonNull RelativeLayout bottomLayout, @NonNull NestedScrollView scrollView,
       @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
       @NonNull TextView detailText4, @NonNull TextView detailText5, @NonNull TextView detailText6,
       @NonNull TextView detailText7, @NonNull TextView detailText8, @NonNull TextView detailText9,
       @NonNull TextView detailText10, @NonNull TextView detailText11,
       @NonNull TextView detailText12, @NonNull TextView detailText13,
       @NonNull TextView detailText14, @NonNull TextView detailText15,
       @NonNull TextView detailText16, @NonNull TextView detailText17,
       @NonNull TextView detailText18, @NonNull TextView detailText19,
       @NonNull TextView detailText20, @NonNull TextView detailText21,
       @NonNull TextView detailText22, @NonNull TextView detailText23,
       @NonNull TextView detailText24, @NonNull TextView detailText25,
       @NonNull TextView detailText26, @NonNull TextView detailText27,
       @NonNull TextView detailText28, @NonNull TextView detailText29,
       @NonNull TextView detailText30, @NonNull TextView detailText31, @NonNull View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.detailText21 = detailText21;
    this.detailText22 = detailText22;
    this.detailText23 = detailText23;
    this.detailText24 = detailText24;
    this.detailText25 = detailText25;
    this.detailText26 = detailText26;
    this.detailText27 = detailText27;
    this.detailText28 = detailText28;
    this.detailText29 = detailText29;
    this.detailText30 = detailText30;
    this.detailText31 = detailText31;
    this.divider = divider;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower NestedScrollView type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, which is the same as inflate(inflater, null,
   * false). Without a parent, LayoutInflater cannot build LayoutParams for the root, so the root's
   * layout_ attributes are not applied until it is added to a container.
   */
  @NonNull
  public static ActivityChargingSessionDetailsScrollContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so that LayoutInflater returns the layout root rather than the
   * parent. That root is what bind needs. The parent is still used to build the root's
   * LayoutParams, and the root is added by hand only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityChargingSessionDetailsScrollContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_charging_session_details_scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id and returns a binding only when all are found. Example: if
   * detail_text_7 is absent, id still holds ViewIds.detail_text_7 when the block is left, so the
   * exception names that id and none of the later lookups run.
   */
  @NonNull
  public static ActivityChargingSessionDetailsScrollContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the missing view's id.
    // The success path returns from inside the block, so leaving it always leads to the throw
    // below.
    missingId: {
      id = ViewIds.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The scroll view field takes the root itself, not a looked-up child. The cast throws
      // ClassCastException if rootView is not a NestedScrollView, before any detail text is
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.detail_text_1;
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_4;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_5;
      TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_6;
      TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_7;
      TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_8;
      TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_9;
      TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_10;
      TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_11;
      TextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_12;
      TextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_13;
      TextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_14;
      TextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_15;
      TextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_16;
      TextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_17;
      TextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_18;
      TextView detailText18 = ViewBindings.findChildViewById(rootView, id);
      if (detailText18 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_19;
      TextView detailText19 = ViewBindings.findChildViewById(rootView, id);
      if (detailText19 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_20;
      TextView detailText20 = ViewBindings.findChildViewById(rootView, id);
      if (detailText20 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_21;
      TextView detailText21 = ViewBindings.findChildViewById(rootView, id);
      if (detailText21 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_22;
      TextView detailText22 = ViewBindings.findChildViewById(rootView, id);
      if (detailText22 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_23;
      TextView detailText23 = ViewBindings.findChildViewById(rootView, id);
      if (detailText23 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_24;
      TextView detailText24 = ViewBindings.findChildViewById(rootView, id);
      if (detailText24 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_25;
      TextView detailText25 = ViewBindings.findChildViewById(rootView, id);
      if (detailText25 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_26;
      TextView detailText26 = ViewBindings.findChildViewById(rootView, id);
      if (detailText26 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_27;
      TextView detailText27 = ViewBindings.findChildViewById(rootView, id);
      if (detailText27 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_28;
      TextView detailText28 = ViewBindings.findChildViewById(rootView, id);
      if (detailText28 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_29;
      TextView detailText29 = ViewBindings.findChildViewById(rootView, id);
      if (detailText29 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_30;
      TextView detailText30 = ViewBindings.findChildViewById(rootView, id);
      if (detailText30 == null) {
        break missingId;
      }

      id = ViewIds.detail_text_31;
      TextView detailText31 = ViewBindings.findChildViewById(rootView, id);
      if (detailText31 == null) {
        break missingId;
      }

      // The divider lookup comes last, so it runs only after all 31 detail texts have been found.
      id = ViewIds.details_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once through scrollView. The detail texts go
      // in numeric order to match the constructor's parameter list.
      return new ActivityChargingSessionDetailsScrollContentBinding((NestedScrollView) rootView,
          primaryButton, secondaryButton, icon, topLayout, bottomLayout, scrollView, detailText1,
          detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8,
          detailText9, detailText10, detailText11, detailText12, detailText13, detailText14,
          detailText15, detailText16, detailText17, detailText18, detailText19, detailText20,
          detailText21, detailText22, detailText23, detailText24, detailText25, detailText26,
          detailText27, detailText28, detailText29, detailText30, detailText31, divider);
    }
    // Reached only after a break. getResourceName turns the int id into its full resource name for
    // the message, and it throws Resources.NotFoundException if the id is not known to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
