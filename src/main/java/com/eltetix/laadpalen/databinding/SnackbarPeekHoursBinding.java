/*
 * Binds a LinearLayout snackbar layout to a button, three AppCompatImageView icons, three
 * day-label/hours-text pairs, and a container that is the root itself. inflate loads
 * LayoutIds2.SNACKBAR_PEEK_HOURS and delegates to bind. bind resolves ten children by ID in a
 * fixed order and throws a NullPointerException naming the first one not found; it constructs the
 * binding only when all are present.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds2;
import app.core.LayoutIds2;

public final class SnackbarPeekHoursBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built through bind, hoursContainer and rootView receive the same view. The many TextView
   * parameters are positional, so passing day labels and hours texts out of order would compile
   * but leave the fields pointing at the wrong views.
   */
  public SnackbarPeekHoursBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull LinearLayout hoursContainer,
      @NonNull TextView dayLabel1, @NonNull TextView hoursText1, @NonNull TextView dayLabel2,
      @NonNull TextView hoursText2, @NonNull TextView dayLabel3, @NonNull TextView hoursText3) {
    this.rootView = rootView;
    this.button = button;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.hoursContainer = hoursContainer;
    this.dayLabel1 = dayLabel1;
    this.hoursText1 = hoursText1;
    this.dayLabel2 = dayLabel2;
    this.hoursText2 = hoursText2;
    this.dayLabel3 = dayLabel3;
    this.hoursText3 = hoursText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout a() {
    return rootView;
  }

  @NonNull
  public static SnackbarPeekHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarPeekHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
    // The root is inflated with parent for layout params but left unattached, so a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds2.SNACKBAR_PEEK_HOURS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarPeekHoursBinding bind(@NonNull View rootView) {
      // Each lookup writes its ID here first, so a failure at HOURS_TEXT_2, for example, leaves id
      // equal to HOURS_TEXT_2 after the break.
      int id;
      missingId: {
      // The button comes from HOURS_BUTTON rather than the BUTTON ID that the access snackbars
      // use.
      id = ViewIds2.HOURS_BUTTON;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds2.ICON_1;
      AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds2.ICON_2;
      AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds2.ICON_3;
      AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      // There is no lookup and no break here: the container is the root cast to LinearLayout,
      // which throws ClassCastException if the root is another type.
      LinearLayout hoursContainer = (LinearLayout) rootView;

      // Day labels and hours texts are looked up alternately, pair by pair, matching the
      // constructor's parameter order.
      id = ViewIds2.DAY_LABEL_1;
      TextView dayLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = ViewIds2.HOURS_TEXT_1;
      TextView hoursText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursText1 == null) {
        break missingId;
      }

      id = ViewIds2.DAY_LABEL_2;
      TextView dayLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = ViewIds2.HOURS_TEXT_2;
      TextView hoursText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursText2 == null) {
        break missingId;
      }

      id = ViewIds2.DAY_LABEL_3;
      TextView dayLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayLabel3 == null) {
        break missingId;
      }

      id = ViewIds2.HOURS_TEXT_3;
      TextView hoursText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursText3 == null) {
        break missingId;
      }

      return new SnackbarPeekHoursBinding((LinearLayout) rootView, button, icon1, icon2, icon3,
          hoursContainer, dayLabel1, hoursText1, dayLabel2, hoursText2, dayLabel3, hoursText3);
    }
    // This line is reached only through a break; the failing ID's resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public  final AppCompatButton button;

  /**
   * This is the same object as rootView, not a separate child found in the layout.
   */
  public  final LinearLayout hoursContainer;

  public  final AppCompatImageView icon1;

  public  final AppCompatImageView icon2;

  public  final AppCompatImageView icon3;

  public  final TextView dayLabel1;

  public  final TextView dayLabel2;

  public  final TextView dayLabel3;

  public  final TextView hoursText1;

  public  final TextView hoursText2;

  public  final TextView hoursText3;

}
