package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.R;

/**
 * Binding for the operator row: the operator text and the remote charging icon; the views go into the parent.
 */
public final class ViewOperatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final ImageView remoteCharging;

  private ViewOperatorBinding(@NonNull View rootView, @NonNull TextView operatorText, @NonNull ImageView remoteCharging) {
    this.rootView = rootView;
    this.operatorText = operatorText;
    this.remoteCharging = remoteCharging;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, which becomes the root.
   */
  @NonNull
  public static ViewOperatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_operator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static ViewOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operator_text;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.remote_charging;
      ImageView remoteCharging = ViewBindings.findChildViewById(rootView, id);
      if (remoteCharging == null) {
        break missingId;
      }

      return new ViewOperatorBinding(rootView, operatorText, remoteCharging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
