/*
 * Collects the views that this class inflates from the fragment_charging_sessions layout into one
 * object. They include a charging indicator component, header and side panels, four icons, an
 * input field, two RecyclerViews, text views, dividers and a started-session view, all under a
 * CoordinatorLayout root. inflate creates the tree and passes its root to bind, or a caller can
 * bind an existing root. bind looks up eighteen children by id in a fixed order and throws on the
 * first that is missing. The twentieth field is the root again, so any binding bind returns has
 * every field non-null.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.laadpalen.ui.view.StartedChargingSessionView;
import com.norratia.component.charging_indicator.ChargingIndicatorComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentDorviLixBinding implements ViewBinding {
  /**
   * The same object is also stored in coordinatorContainer. Code that uses either field works on
   * the one root view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ChargingIndicatorComponent chargingIndicator;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView sessionsList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final StartedChargingSessionView startedSessionView;

  /**
   * Assigns the views unchecked, so only bind guarantees that none is null.
   */
  public FragmentDorviLixBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChargingIndicatorComponent chargingIndicator, @NonNull RelativeLayout headerLayout,
      @NonNull EditText inputText, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull CoordinatorLayout coordinatorContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RecyclerView sessionsList,
      @NonNull RecyclerView historyList, @NonNull TextView statusText, @NonNull TextView detailText,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull StartedChargingSessionView startedSessionView) {
    this.rootView = rootView;
    this.chargingIndicator = chargingIndicator;
    this.headerLayout = headerLayout;
    this.inputText = inputText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.coordinatorContainer = coordinatorContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sessionsList = sessionsList;
    this.historyList = historyList;
    this.statusText = statusText;
    this.detailText = detailText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.startedSessionView = startedSessionView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorviLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorviLixBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_charging_sessions. parent supplies layout parameters
    // only, and attachToRoot stays false so that the inflater returns the layout's own root for
    // bind.
    View root = inflater.inflate(LayoutIds.fragment_charging_sessions, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorviLixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a null result breaks out with id naming the missing view.
    // When several views are absent, the one checked first is reported; for example, a missing
    // input_text is reported before a missing sessions_list.
    missingId: {
      id = ViewIds.charging_indicator;
      // The cast to the component type throws ClassCastException if a view with this id has
      // another type, and that error bypasses the missing-view message.
      ChargingIndicatorComponent chargingIndicator =
          (ChargingIndicatorComponent) ViewBindings.findChildViewById(rootView, id);
      if (chargingIndicator == null) {
        break missingId;
      }

      id = ViewIds.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.input_text;
      EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.first_icon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.third_icon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.fourth_icon;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ViewIds.left_panel;
      RelativeLayout leftPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.right_panel;
      RelativeLayout rightPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // This is not looked up. findChildViewById searches only below the root, so the container is
      // the root cast to CoordinatorLayout, and id is left unchanged here.
      CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

      id = ViewIds.sessions_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.sessions_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.sessions_list;
      RecyclerView sessionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsList == null) {
        break missingId;
      }

      id = ViewIds.history_list;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // detailText is the child whose id is title_text.
      id = ViewIds.title_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.sessions_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.sessions_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.started_session_view;
      StartedChargingSessionView startedSessionView =
          (StartedChargingSessionView) ViewBindings.findChildViewById(rootView, id);
      if (startedSessionView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. rootView and coordinatorContainer
      // receive the same object.
      return new FragmentDorviLixBinding((CoordinatorLayout) rootView, chargingIndicator,
          headerLayout, inputText, firstIcon, secondIcon, thirdIcon, fourthIcon, leftPanel,
          rightPanel, coordinatorContainer, titleText, subtitleText, sessionsList, historyList,
          statusText, detailText, firstDivider, secondDivider, startedSessionView);
    }
    // Runs only after a break. getResourceName turns the id of the missing view into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
