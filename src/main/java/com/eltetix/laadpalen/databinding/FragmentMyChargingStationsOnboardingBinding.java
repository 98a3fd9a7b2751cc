/*
 * Binds the onboarding layout: a Lottie animation, title, subtitle, body and footer texts, and a
 * continue button under a LinearLayout root. bind resolves each child by id in order and throws on
 * the first missing one, and the inflate overloads feed their inflated view to bind. Unlike the
 * other bindings here, the root is kept in a field named root, which getRoot returns.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class FragmentMyChargingStationsOnboardingBinding implements ViewBinding {
   public final LottieAnimationView animationView;

   public final TextView bodyText;

   public final AppCompatButton continueButton;

   public final TextView footerText;

   public final LinearLayout root;

   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * Four TextView parameters follow one another, so bind's argument order is the only thing
    * keeping title, subtitle, body and footer in their matching fields.
    */
   public FragmentMyChargingStationsOnboardingBinding(LinearLayout root, AppCompatButton continueButton, LottieAnimationView animationView, TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText) {
      this.root = root;
      this.continueButton = continueButton;
      this.animationView = animationView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.bodyText = bodyText;
      this.footerText = footerText;
   }

   @NonNull
   public static FragmentMyChargingStationsOnboardingBinding bind(@NonNull View view) {
      // Each check reassigns id first. For example, if the animation view is missing, id holds
      // onboardingAnimationView when the chain stops, and the later texts are never looked up.
      int id = ViewIds.onboardingContinueButton;
      AppCompatButton continueButton = (AppCompatButton)ViewBindings.findChildViewById(view, id);
      if (continueButton != null) {
         id = ViewIds.onboardingAnimationView;
         // The cast needs the view under this id to be a LottieAnimationView from the Lottie
         // library; a plain ImageView there would throw ClassCastException.
         LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
         if (animationView != null) {
            id = ViewIds.onboardingTitleText;
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
               id = ViewIds.onboardingSubtitleText;
               TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, id);
               if (subtitleText != null) {
                  id = ViewIds.onboardingBodyText;
                  TextView bodyText = (TextView)ViewBindings.findChildViewById(view, id);
                  if (bodyText != null) {
                     id = ViewIds.onboardingFooterText;
                     TextView footerText = (TextView)ViewBindings.findChildViewById(view, id);
                     if (footerText != null) {
                        // The inflated view itself is cast to LinearLayout and stored as root; it
                        // is not found by id.
                        return new FragmentMyChargingStationsOnboardingBinding((LinearLayout)view, continueButton, animationView, titleText, subtitleText, bodyText, footerText);
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentMyChargingStationsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyChargingStationsOnboardingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached so bind receives the layout's own root. attachToParent
      // true needs a non-null parent for the addView below.
      View view = inflater.inflate(LayoutIds2.fragmentMyChargingStationsOnboarding, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the LinearLayout stored by bind, satisfying ViewBinding.getRoot.
    */
   public LinearLayout getRoot() {
      return this.root;
   }
}
