/*
 * Binds the fragmentMyChargingStation layout, which holds a content layout, an icon, a title and
 * three nested sections. Each nested section gets its own binding class. bind finds each nested
 * section's root view by id and at once passes it to that section's bind. A nested section is
 * therefore bound before the lookups that follow it. The first missing id ends the search with a
 * NullPointerException naming its resource. The finished binding keeps the three nested bindings
 * next to the plain views, and getRoot returns the outer ConstraintLayout.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.core.ViewIds;

public final class FragmentMyChargingStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Built by FragmentMyChargingStationDefaultViewBinding.bind on the view found under
   * stationDefaultView. Its own child views are checked during that call.
   */
  @NonNull
  public final FragmentMyChargingStationDefaultViewBinding defaultView;

  @NonNull
  public final FragmentMyChargingStationLeftViewBinding leftView;

  @NonNull
  public final FragmentMyChargingStationRightViewBinding rightView;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView stationTitle;

  public FragmentMyChargingStationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentMyChargingStationDefaultViewBinding defaultView,
      @NonNull FragmentMyChargingStationLeftViewBinding leftView,
      @NonNull FragmentMyChargingStationRightViewBinding rightView, @NonNull ImageView stationIcon,
      @NonNull TextView stationTitle) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.defaultView = defaultView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.stationIcon = stationIcon;
    this.stationTitle = stationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation, so bind always sees the layout's root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentMyChargingStation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChargingStationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if stationIcon is missing, the three nested bindings have already been built,
    // id holds ViewIds.stationIcon, and stationTitle is never searched.
    missingId: {
      id = ViewIds.stationContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.stationDefaultView;
      // Found as a plain View because only the nested binding needs its type. That binding's bind
      // casts it to ConstraintLayout.
      View defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }
      // Binding the nested layout here, before the left and right views are looked up, means a
      // view missing inside it throws from the nested bind with the inner id. This method's later
      // lookups then never run.
      FragmentMyChargingStationDefaultViewBinding binding_defaultView = FragmentMyChargingStationDefaultViewBinding.bind(defaultView);

      id = ViewIds.stationLeftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }
      // FragmentMyChargingStationLeftViewBinding.bind gets the found view as its root, and runs
      // before stationRightView is searched.
      FragmentMyChargingStationLeftViewBinding binding_leftView = FragmentMyChargingStationLeftViewBinding.bind(leftView);

      id = ViewIds.stationRightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }
      FragmentMyChargingStationRightViewBinding binding_rightView = FragmentMyChargingStationRightViewBinding.bind(rightView);

      id = ViewIds.stationIcon;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = ViewIds.stationTitle;
      TextView stationTitle = ViewBindings.findChildViewById(rootView, id);
      if (stationTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed and the three nested binds have returned. The
      // root is cast to ConstraintLayout here.
      return new FragmentMyChargingStationBinding((ConstraintLayout) rootView, contentLayout,
          binding_defaultView, binding_leftView, binding_rightView, stationIcon, stationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
