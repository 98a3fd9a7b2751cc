/*
 * Collects the views of the fragment_evseid_scanner layout into one object: a button, a hint text,
 * a camera preview and a scanner box under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind, or a caller can bind an existing root. bind finds four children by id
 * in order and throws on the first that is missing. overlayLayout is the root itself rather than a
 * child.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.ui.view.CameraSourcePreview;
import com.eltetix.laadpalen.ui.view.ScannerBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentEvseidScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view whose id is submit_button. The constructor stores its submitButton argument
   * here.
   */
  @NonNull
  public final AppCompatButton btnSelectCharger;

  /**
   * Always the same object as rootView when the binding is built by bind.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  /**
   * Filled from the constructor's scannerBox argument, which bind finds under the scanner_box id.
   */
  @NonNull
  public final ScannerBox vScannerBox;

  public FragmentEvseidScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull ConstraintLayout overlayLayout,
      @NonNull TextView hintText, @NonNull CameraSourcePreview cameraPreview,
      @NonNull ScannerBox scannerBox) {
    this.rootView = rootView;
    this.btnSelectCharger = submitButton;
    this.overlayLayout = overlayLayout;
    this.hintText = hintText;
    this.cameraPreview = cameraPreview;
    this.vScannerBox = scannerBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvseidScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvseidScannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true, the root is added
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_evseid_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvseidScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.submit_button;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This is not looked up, because findChildViewById searches only below the root, so the root
      // is cast directly. id keeps its previous value here.
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

      id = ViewIds.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.camera_preview;
      // The cast throws ClassCastException if a view with the camera_preview id is of another
      // type.
      CameraSourcePreview cameraPreview =
          (CameraSourcePreview) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = ViewIds.scanner_box;
      ScannerBox scannerBox = (ScannerBox) ViewBindings.findChildViewById(rootView, id);
      if (scannerBox == null) {
        break missingId;
      }

      return new FragmentEvseidScannerBinding((ConstraintLayout) rootView, submitButton,
          overlayLayout, hintText, cameraPreview, scannerBox);
    }
    // Reached only through a break. The message names the id assigned last, which belongs to the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
