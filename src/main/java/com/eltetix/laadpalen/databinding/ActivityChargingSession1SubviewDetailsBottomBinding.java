package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltetix.laadpalen.R;
import com.eltetix.laadpalen.android.ui.components.OperatorView;
import com.eltetix.laadpalen.ui.view.ChargingSessionPaymentDetailsView;

/**
 * Binds the running session's bottom panel: its point, address, session number, operator, payment, stop and report.
 */
public final class ActivityChargingSession1SubviewDetailsBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView sessionIdText;

  @NonNull
  public final OperatorView operatorView;

  @NonNull
  public final ChargingSessionPaymentDetailsView chargingSessionView;

  @NonNull
  public final TextView tvRemoteNotAvailableInfo;

  @NonNull
  public final Button btnStoppingCharging;

  @NonNull
  public final TextView tvReportIssue;

  public ActivityChargingSession1SubviewDetailsBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView addressText, @NonNull TextView sessionIdText, @NonNull OperatorView operatorView, @NonNull ChargingSessionPaymentDetailsView chargingSessionView, @NonNull TextView tvRemoteNotAvailableInfo, @NonNull Button btnStoppingCharging, @NonNull TextView tvReportIssue) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.addressText = addressText;
    this.sessionIdText = sessionIdText;
    this.operatorView = operatorView;
    this.chargingSessionView = chargingSessionView;
    this.tvRemoteNotAvailableInfo = tvRemoteNotAvailableInfo;
    this.btnStoppingCharging = btnStoppingCharging;
    this.tvReportIssue = tvReportIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSession1SubviewDetailsBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charging_session1_subview_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSession1SubviewDetailsBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.session_id_text;
      TextView sessionIdText = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdText == null) {
        break missingId;
      }
      id = R.id.operator_view;
      OperatorView operatorView = ViewBindings.findChildViewById(rootView, id);
      if (operatorView == null) {
        break missingId;
      }
      id = R.id.charging_session_view;
      ChargingSessionPaymentDetailsView chargingSessionView = ViewBindings.findChildViewById(rootView, id);
      if (chargingSessionView == null) {
        break missingId;
      }
      id = R.id.tv_remote_not_available_info;
      TextView tvRemoteNotAvailableInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteNotAvailableInfo == null) {
        break missingId;
      }
      id = R.id.btn_stopping_charging;
      Button btnStoppingCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnStoppingCharging == null) {
        break missingId;
      }
      id = R.id.tv_report_issue;
      TextView tvReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportIssue == null) {
        break missingId;
      }
      return new ActivityChargingSession1SubviewDetailsBottomBinding((LinearLayout) rootView, titleText, addressText, sessionIdText, operatorView, chargingSessionView, tvRemoteNotAvailableInfo, btnStoppingCharging, tvReportIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
