package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;
import com.eltetix.laadpalen.android.ui.components.OperatorView;
import com.eltetix.laadpalen.ui.view.ChargingPlugTypesWithMaxPowerListView;
import com.eltetix.laadpalen.ui.view.ChargingPointDescriptionView;
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsRegisterPaymentView;
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsSessionStartAllowedView;
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsSessionStartPendingView;
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsSessionStoppingView;
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsStatusUnavailableView;
import com.eltetix.laadpalen.ui.view.ChargingPointStatusWithDescriptionView;
import com.eltetix.laadpalen.ui.view.DistanceView;
import com.eltetix.laadpalen.ui.view.OpeningHoursView;
import com.eltetix.laadpalen.ui.view.StartedChargingSessionView;
import com.eltetix.laadpalen.ui.view.TimeBasedPriceView;

/**
 * Binds the charging point details: the point's id, address, favourite and monitor toggles, its
 * status, the section for its session state, and the footer with operator, plugs, prices, opening
 * hours, description and the issue report.
 */
public final class ViewChargingPointDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutReportIssue;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivMonitored;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final DistanceView vLocation;

  @NonNull
  public final ChargingPointStatusWithDescriptionView vStatus;

  @NonNull
  public final FrameLayout vRemoteStartUnsupported;

  @NonNull
  public final ChargingPointDetailsStatusUnavailableView vUnavailable;

  @NonNull
  public final LayoutChargingPointDetailsOtherStationBinding layoutOtherStation;

  @NonNull
  public final ChargingPointDetailsSessionStartAllowedView vStartCharging;

  @NonNull
  public final ChargingPointDetailsRegisterPaymentView vNoPaymentMethod;

  @NonNull
  public final ChargingPointDetailsSessionStartPendingView vStartPending;

  @NonNull
  public final StartedChargingSessionView vCharging;

  @NonNull
  public final ChargingPointDetailsSessionStoppingView vStopPending;

  @NonNull
  public final LinearLayout vFooter;

  @NonNull
  public final OperatorView vChargingPointInfo;

  @NonNull
  public final ChargingPlugTypesWithMaxPowerListView vPlugDetails;

  @NonNull
  public final TimeBasedPriceView vPriceComponents;

  @NonNull
  public final OpeningHoursView vOpeningHours;

  @NonNull
  public final ChargingPointDescriptionView vDescription;

  private ViewChargingPointDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutReportIssue,
      @NonNull ImageView ivFavorite,
      @NonNull ImageView ivMonitored,
      @NonNull ImageView ivSurvey,
      @NonNull TextView tvAddress,
      @NonNull TextView tvCity,
      @NonNull TextView tvIdNumber,
      @NonNull DistanceView vLocation,
      @NonNull ChargingPointStatusWithDescriptionView vStatus,
      @NonNull FrameLayout vRemoteStartUnsupported,
      @NonNull ChargingPointDetailsStatusUnavailableView vUnavailable,
      @NonNull LayoutChargingPointDetailsOtherStationBinding layoutOtherStation,
      @NonNull ChargingPointDetailsSessionStartAllowedView vStartCharging,
      @NonNull ChargingPointDetailsRegisterPaymentView vNoPaymentMethod,
      @NonNull ChargingPointDetailsSessionStartPendingView vStartPending,
      @NonNull StartedChargingSessionView vCharging,
      @NonNull ChargingPointDetailsSessionStoppingView vStopPending,
      @NonNull LinearLayout vFooter,
      @NonNull OperatorView vChargingPointInfo,
      @NonNull ChargingPlugTypesWithMaxPowerListView vPlugDetails,
      @NonNull TimeBasedPriceView vPriceComponents,
      @NonNull OpeningHoursView vOpeningHours,
      @NonNull ChargingPointDescriptionView vDescription) {
    this.rootView = rootView;
    this.layoutReportIssue = layoutReportIssue;
    this.ivFavorite = ivFavorite;
    this.ivMonitored = ivMonitored;
    this.ivSurvey = ivSurvey;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvIdNumber = tvIdNumber;
    this.vLocation = vLocation;
    this.vStatus = vStatus;
    this.vRemoteStartUnsupported = vRemoteStartUnsupported;
    this.vUnavailable = vUnavailable;
    this.layoutOtherStation = layoutOtherStation;
    this.vStartCharging = vStartCharging;
    this.vNoPaymentMethod = vNoPaymentMethod;
    this.vStartPending = vStartPending;
    this.vCharging = vCharging;
    this.vStopPending = vStopPending;
    this.vFooter = vFooter;
    this.vChargingPointInfo = vChargingPointInfo;
    this.vPlugDetails = vPlugDetails;
    this.vPriceComponents = vPriceComponents;
    this.vOpeningHours = vOpeningHours;
    this.vDescription = vDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_charging_point_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingPointDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_report_issue;
      TextView layoutReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportIssue == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_monitored;
      ImageView ivMonitored = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitored == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.v_location;
      DistanceView vLocation = ViewBindings.findChildViewById(rootView, id);
      if (vLocation == null) {
        break missingId;
      }

      id = R.id.v_status;
      ChargingPointStatusWithDescriptionView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.v_remote_start_unsupported;
      FrameLayout vRemoteStartUnsupported = ViewBindings.findChildViewById(rootView, id);
      if (vRemoteStartUnsupported == null) {
        break missingId;
      }

      id = R.id.v_unavailable;
      ChargingPointDetailsStatusUnavailableView vUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (vUnavailable == null) {
        break missingId;
      }

      id = R.id.layout_other_station;
      View layoutOtherStationView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherStationView == null) {
        break missingId;
      }
      LayoutChargingPointDetailsOtherStationBinding layoutOtherStation = LayoutChargingPointDetailsOtherStationBinding.bind(layoutOtherStationView);

      id = R.id.v_start_charging;
      ChargingPointDetailsSessionStartAllowedView vStartCharging = ViewBindings.findChildViewById(rootView, id);
      if (vStartCharging == null) {
        break missingId;
      }

      id = R.id.v_no_payment_method;
      ChargingPointDetailsRegisterPaymentView vNoPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (vNoPaymentMethod == null) {
        break missingId;
      }

      id = R.id.v_start_pending;
      ChargingPointDetailsSessionStartPendingView vStartPending = ViewBindings.findChildViewById(rootView, id);
      if (vStartPending == null) {
        break missingId;
      }

      id = R.id.v_charging;
      StartedChargingSessionView vCharging = ViewBindings.findChildViewById(rootView, id);
      if (vCharging == null) {
        break missingId;
      }

      id = R.id.v_stop_pending;
      ChargingPointDetailsSessionStoppingView vStopPending = ViewBindings.findChildViewById(rootView, id);
      if (vStopPending == null) {
        break missingId;
      }

      id = R.id.v_footer;
      LinearLayout vFooter = ViewBindings.findChildViewById(rootView, id);
      if (vFooter == null) {
        break missingId;
      }

      id = R.id.v_charging_point_info;
      OperatorView vChargingPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (vChargingPointInfo == null) {
        break missingId;
      }

      id = R.id.v_plug_details;
      ChargingPlugTypesWithMaxPowerListView vPlugDetails = ViewBindings.findChildViewById(rootView, id);
      if (vPlugDetails == null) {
        break missingId;
      }

      id = R.id.v_price_components;
      TimeBasedPriceView vPriceComponents = ViewBindings.findChildViewById(rootView, id);
      if (vPriceComponents == null) {
        break missingId;
      }

      id = R.id.v_opening_hours;
      OpeningHoursView vOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (vOpeningHours == null) {
        break missingId;
      }

      id = R.id.v_description;
      ChargingPointDescriptionView vDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDescription == null) {
        break missingId;
      }

      return new ViewChargingPointDetailsBinding((LinearLayout) rootView, layoutReportIssue, ivFavorite, ivMonitored, ivSurvey, tvAddress, tvCity, tvIdNumber, vLocation, vStatus, vRemoteStartUnsupported, vUnavailable, layoutOtherStation, vStartCharging, vNoPaymentMethod, vStartPending, vCharging, vStopPending, vFooter, vChargingPointInfo, vPlugDetails, vPriceComponents, vOpeningHours, vDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
