/*
 * Binds the migration splash layout: a ConstraintLayout with three AppCompat buttons, a logo, a
 * button row and three text views. inflate loads LayoutIds2.activity_splash_migration and passes
 * the root to bind. bind resolves the eight children by id and throws naming the first one
 * missing. Callers then read the typed fields instead of searching the view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ActivitySplashMigrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView description1Text;

  @NonNull
  public final TextView description2Text;

  @NonNull
  public final AppCompatButton disagreeButton;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Parameters come in lookup order (buttons, logo, then the layout and the texts), not in field
   * order. The three button parameters share a type, as do the three TextView parameters, so a
   * misordered positional call still compiles and binds the wrong views.
   */
  public ActivitySplashMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatButton disagreeButton,
      @NonNull AppCompatButton laterButton, @NonNull AppCompatImageView logoImage,
      @NonNull LinearLayout buttonLayout, @NonNull TextView description1Text,
      @NonNull TextView description2Text, @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonLayout = buttonLayout;
    this.description1Text = description1Text;
    this.description2Text = description2Text;
    this.disagreeButton = disagreeButton;
    this.disclaimerText = disclaimerText;
    this.laterButton = laterButton;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivitySplashMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_splash_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashMigrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // acceptButton and logoImage are found under ViewIds.migrationAcceptButton and
      // ViewIds.migrationLogoImage, so the field name is not the id that is searched for.
      id = ViewIds.migrationAcceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = ViewIds.disagreeButton;
      AppCompatButton disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = ViewIds.laterButton;
      AppCompatButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = ViewIds.migrationLogoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIds.description1Text;
      TextView description1Text = ViewBindings.findChildViewById(rootView, id);
      if (description1Text == null) {
        break missingId;
      }

      id = ViewIds.description2Text;
      TextView description2Text = ViewBindings.findChildViewById(rootView, id);
      if (description2Text == null) {
        break missingId;
      }

      id = ViewIds.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a layout
      // with another top-level type fails with ClassCastException rather than with the
      // missing-view exception.
      return new ActivitySplashMigrationBinding((ConstraintLayout) rootView, acceptButton,
          disagreeButton, laterButton, logoImage, buttonLayout, description1Text,
          description2Text, disclaimerText);
    }
    // If, for example, acceptButton and disclaimerText are both missing, the first check breaks
    // out, so only acceptButton's id reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
