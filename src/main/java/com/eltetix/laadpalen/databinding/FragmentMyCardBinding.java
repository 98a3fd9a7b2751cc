/*
 * Binds the views of the fragmentMyCard layout to typed final fields: seven icons, seven rows, a
 * switch, thirteen labels and a few card views. inflate builds the layout, optionally attaches it
 * to a parent, and passes the root to bind. bind finds every child by id in a fixed order and
 * builds the binding only if all are present. The first missing one ends the search with a
 * NullPointerException naming its resource. The root ConstraintLayout fills two fields, rootLayout
 * and contentLayout, and getRoot returns it.
 */
package com.eltetix.laadpalen.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.core.ViewIds;

public final class FragmentMyCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root view, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The first view bind looks up, so a layout without it fails before any icon, row or label is
   * checked.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * icon1 to icon7 are found in numeric order under cardIcon1 to cardIcon7, all as ImageView.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  /**
   * row1 to row7 are RelativeLayouts. bind finds row1 to row5, then takes contentLayout from the
   * root, then finds row6 and row7.
   */
  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  @NonNull
  public final RelativeLayout row5;

  /**
   * The same object as rootLayout, because bind casts the root into it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout row6;

  @NonNull
  public final RelativeLayout row7;

  /**
   * Found under cardEnableSwitch as an AppCompat SwitchCompat, after all seven rows have been
   * resolved.
   */
  @NonNull
  public final SwitchCompat enableSwitch;

  /**
   * label1 to label13 are found in order under cardLabel1 to cardLabel13, once the switch has been
   * resolved.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  /**
   * cardView, tvCardStatus and layoutSelectDefault are the last three lookups, each under a
   * ViewIds id of the same name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final LinearLayout layoutSelectDefault;

  /**
   * Takes 34 views in field order and stores them unchanged. bind passes the root view for both
   * rootLayout and contentLayout.
   */
  public FragmentMyCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView icon7, @NonNull RelativeLayout row1,
      @NonNull RelativeLayout row2, @NonNull RelativeLayout row3, @NonNull RelativeLayout row4,
      @NonNull RelativeLayout row5, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout row6, @NonNull RelativeLayout row7,
      @NonNull SwitchCompat enableSwitch, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label12, @NonNull TextView label13, @NonNull CardView cardView, @NonNull TextView tvCardStatus, @NonNull LinearLayout layoutSelectDefault) {
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.contentLayout = contentLayout;
    this.row6 = row6;
    this.row7 = row7;
    this.enableSwitch = enableSwitch;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.cardView = cardView;
    this.tvCardStatus = tvCardStatus;
    this.layoutSelectDefault = layoutSelectDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off during inflation and done separately, so bind always receives the
    // layout's own root rather than the parent. With attachToParent true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragmentMyCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if cardLabel5 is missing, id holds ViewIds.cardLabel5 when the block is left.
    // Labels 6 to 13 and the last three views are never searched, and the message names the
    // cardLabel5 resource.
    missingId: {
      id = ViewIds.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ViewIds.cardIcon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.cardIcon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds.cardIcon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = ViewIds.cardIcon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = ViewIds.cardIcon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = ViewIds.cardIcon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = ViewIds.cardIcon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = ViewIds.cardRow1;
      RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = ViewIds.cardRow2;
      RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = ViewIds.cardRow3;
      RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = ViewIds.cardRow4;
      RelativeLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = ViewIds.cardRow5;
      RelativeLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      // Takes the root itself with no id lookup. A root that is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.cardRow6;
      RelativeLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = ViewIds.cardRow7;
      RelativeLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = ViewIds.cardEnableSwitch;
      // findChildViewById is generic, so its result is cast to SwitchCompat on assignment. A view
      // of another class under this id fails with a ClassCastException here instead of taking the
      // null branch.
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = ViewIds.cardLabel1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel12;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = ViewIds.cardLabel13;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.tvCardStatus;
      TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = ViewIds.layoutSelectDefault;
      LinearLayout layoutSelectDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDefault == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed. The root is cast once more to fill rootLayout.
      return new FragmentMyCardBinding((ConstraintLayout) rootView, cardContainer, icon1, icon2,
          icon3, icon4, icon5, icon6, icon7, row1, row2, row3, row4, row5, contentLayout, row6, row7,
          enableSwitch, label1, label2, label3, label4, label5, label6, label7, label8, label9,
          label10, label11, label12, label13, cardView, tvCardStatus, layoutSelectDefault);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
