/*
 * Binds the fragment_whatsnew_page layout, a ConstraintLayout holding a button, an icon, title and
 * body texts, two Lottie animation views and a ShowcaseView. Callers inflate through either
 * overload or bind an existing tree. bind resolves the seven children by id in declaration order
 * and throws a NullPointerException naming the first one that is absent. All fields are final and
 * set once, so a binding is tied to the single view tree it was created from.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.eltetix.laadpalen.ui.view.ShowcaseView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentWhatsnewPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * The layout must declare a LottieAnimationView at both animation ids, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  /**
   * An app-specific view type; bind requires the layout's whatsnew_showcase_view to be an instance
   * of it.
   */
  @NonNull
  public final ShowcaseView showcaseView;

  public FragmentWhatsnewPageBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton button, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull LottieAnimationView firstAnimation,
      @NonNull LottieAnimationView secondAnimation, @NonNull ShowcaseView showcaseView) {
    this.root = root;
    this.button = button;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.showcaseView = showcaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWhatsnewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and, when attachToParent is true, adds the root to parent itself,
   * so parent must then be non-null.
   */
  @NonNull
  public static FragmentWhatsnewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_whatsnew_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsnewPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.whatsnew_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.whatsnew_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.whatsnew_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Shares the body_text id with the settings binding. The lookup is scoped to this rootView,
      // so the two layouts do not interfere.
      id = ViewIds.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.whatsnew_first_animation;
      LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = ViewIds.whatsnew_second_animation;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      id = ViewIds.whatsnew_showcase_view;
      ShowcaseView showcaseView = ViewBindings.findChildViewById(rootView, id);
      if (showcaseView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which leaves the root cast as the
      // only check.
      return new FragmentWhatsnewPageBinding((ConstraintLayout) rootView, button, iconImage,
          titleText, bodyText, firstAnimation, secondAnimation, showcaseView);
    }
    // For a missing animation view, the message is the fixed prefix followed by the full resource
    // name of whatsnew_first_animation or whatsnew_second_animation, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
