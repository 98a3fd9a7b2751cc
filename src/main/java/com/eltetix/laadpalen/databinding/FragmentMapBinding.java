/*
 * Binds the map screen layout, a RelativeLayout root, to thirty typed fields. They cover the
 * charging indicator, filter scroll and chips, map control buttons, info and footer layouts,
 * scroll containers, detail views, the bottom sheet, the map type view and two side frames.
 * inflate builds the layout unattached and passes it to bind. bind checks twenty-eight children by
 * id in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * Several fields are filled from ids whose names differ from the field names, so bind, not the
 * field name, shows which view each field holds.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.eltetix.laadpalen.ui.map.BottomSheetMapView;
import com.eltetix.laadpalen.ui.view.ChargingLocationDetailsHeaderView;
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsView;
import com.eltetix.laadpalen.ui.view.FiltersChipsView;
import com.eltetix.laadpalen.ui.view.MapTypeView;
import com.norratia.component.charging_indicator.ChargingIndicatorComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and mapContainer holds the same object.
   */
  public final RelativeLayout rootView;

  public final ChargingIndicatorComponent chargingIndicator;

  public final HorizontalScrollView filtersScroll;

  /**
   * Holds the view with id logo_image.
   */
  public final ImageView markerImage;

  /**
   * Holds the view with id map_image, not logo_image.
   */
  public final ImageView logoImage;

  public final ImageView infoImage;

  public final ImageButton zoomInButton;

  public final ImageButton zoomOutButton;

  public final ImageButton locateButton;

  public final ImageButton filterButton;

  public final LinearLayout actionsLayout;

  public final LinearLayout infoLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout chipsLayout;

  public final LinearLayout footerLayout;

  /**
   * Same object as rootView; bind casts the root instead of looking this up.
   */
  public final RelativeLayout mapContainer;

  public final FrameLayout mapFrame;

  public final ProgressBar progressBar;

  public final NestedScrollView listScroll;

  public final NestedScrollView detailsScroll;

  public final NestedScrollView sheetScroll;

  /**
   * Filled from the map_title_text id.
   */
  public final TextView titleText;

  public final ChargingLocationDetailsHeaderView locationHeader;

  public final ChargingPointDetailsView pointDetails;

  public final FiltersChipsView filtersChips;

  public final BottomSheetMapView bottomSheet;

  public final MapTypeView mapTypeView;

  /**
   * Filled from the search_view id. Assigning the lookup result to this type casts it, so a view
   * of another type under that id throws ClassCastException in bind.
   */
  public final CardView cardView;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  /**
   * Takes all thirty references in field order and stores them without null checks. Only bind
   * guarantees that each one is present, so a caller building a binding directly must supply every
   * view.
   */
  public FragmentMapBinding(RelativeLayout rootView,
      ChargingIndicatorComponent chargingIndicator,
      HorizontalScrollView filtersScroll, ImageView markerImage,
      ImageView logoImage, ImageView infoImage,
      ImageButton zoomInButton, ImageButton zoomOutButton,
      ImageButton locateButton, ImageButton filterButton,
      LinearLayout actionsLayout, LinearLayout infoLayout,
      CoordinatorLayout coordinatorLayout, LinearLayout chipsLayout,
      LinearLayout footerLayout, RelativeLayout mapContainer,
      FrameLayout mapFrame, ProgressBar progressBar,
      NestedScrollView listScroll, NestedScrollView detailsScroll,
      NestedScrollView sheetScroll, TextView titleText,
      ChargingLocationDetailsHeaderView locationHeader,
      ChargingPointDetailsView pointDetails, FiltersChipsView filtersChips,
      BottomSheetMapView bottomSheet, MapTypeView mapTypeView,
      CardView cardView, FrameLayout leftFrame,
      FrameLayout rightFrame) {
    this.rootView = rootView;
    this.chargingIndicator = chargingIndicator;
    this.filtersScroll = filtersScroll;
    this.markerImage = markerImage;
    this.logoImage = logoImage;
    this.infoImage = infoImage;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.locateButton = locateButton;
    this.filterButton = filterButton;
    this.actionsLayout = actionsLayout;
    this.infoLayout = infoLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.chipsLayout = chipsLayout;
    this.footerLayout = footerLayout;
    this.mapContainer = mapContainer;
    this.mapFrame = mapFrame;
    this.progressBar = progressBar;
    this.listScroll = listScroll;
    this.detailsScroll = detailsScroll;
    this.sheetScroll = sheetScroll;
    this.titleText = titleText;
    this.locationHeader = locationHeader;
    this.pointDetails = pointDetails;
    this.filtersChips = filtersChips;
    this.bottomSheet = bottomSheet;
    this.mapTypeView = mapTypeView;
    this.cardView = cardView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  /**
   * Returns the RelativeLayout root, the same instance as mapContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout's own root. Attaching happens below only
    // when asked, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds2.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, with both zoom_out_button and map_frame absent, the first break taken is at
      // zoom_out_button, so only that id appears in the message.
      id = ViewIds.charging_indicator;
      ChargingIndicatorComponent chargingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chargingIndicator == null) {
        break missingId;
      }

      id = ViewIds.filters_scroll;
      HorizontalScrollView filtersScroll = ViewBindings.findChildViewById(rootView, id);
      if (filtersScroll == null) {
        break missingId;
      }

      // logo_image fills markerImage here, and map_image below fills logoImage. Swapping these ids
      // would change which ImageView each field references.
      id = ViewIds.logo_image;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = ViewIds.map_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = ViewIds.zoom_in_button;
      ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = ViewIds.zoom_out_button;
      ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = ViewIds.locate_button;
      ImageButton locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = ViewIds.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // Three LinearLayout lookups follow back to back (actions_layout, info_layout, and later
      // chips_layout and footer_layout). Each field gets the view of its own id, regardless of
      // their shared type.
      id = ViewIds.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.chips_layout;
      LinearLayout chipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after the fourteen views above were found. A
      // root that is not a RelativeLayout then throws ClassCastException instead of the
      // missing-view exception, and lookups after it are not reached.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      id = ViewIds.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.list_scroll;
      NestedScrollView listScroll = ViewBindings.findChildViewById(rootView, id);
      if (listScroll == null) {
        break missingId;
      }

      id = ViewIds.details_scroll;
      NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = ViewIds.sheet_scroll;
      NestedScrollView sheetScroll = ViewBindings.findChildViewById(rootView, id);
      if (sheetScroll == null) {
        break missingId;
      }

      // The title comes from map_title_text, so a layout using a plain title id would fail here.
      id = ViewIds.map_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.location_header;
      ChargingLocationDetailsHeaderView locationHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationHeader == null) {
        break missingId;
      }

      id = ViewIds.point_details;
      ChargingPointDetailsView pointDetails = ViewBindings.findChildViewById(rootView, id);
      if (pointDetails == null) {
        break missingId;
      }

      id = ViewIds.filters_chips;
      FiltersChipsView filtersChips = ViewBindings.findChildViewById(rootView, id);
      if (filtersChips == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet;
      BottomSheetMapView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = ViewIds.map_type_view;
      MapTypeView mapTypeView = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeView == null) {
        break missingId;
      }

      // FragmentManualEvseidInputBinding reads the same ViewIds.search_view constant as an
      // InchargeSearchView. Each binding searches only under its own root, so the type found
      // depends on which layout was inflated.
      id = ViewIds.search_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.left_frame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = ViewIds.right_frame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because many share a type
      // and a swap would still compile. mapContainer is the same object as the cast root.
      return new FragmentMapBinding((RelativeLayout) rootView, chargingIndicator, filtersScroll,
          markerImage, logoImage, infoImage, zoomInButton, zoomOutButton, locateButton,
          filterButton, actionsLayout, infoLayout, coordinatorLayout, chipsLayout, footerLayout,
          mapContainer, mapFrame, progressBar, listScroll, detailsScroll, sheetScroll, titleText,
          locationHeader, pointDetails, filtersChips, bottomSheet, mapTypeView, cardView,
          leftFrame, rightFrame);
    }
    // id is the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
