/*
 * Binds the main charging stations screen, whose LinearLayout root holds buttons, images, texts,
 * dividers, two ViewPagers with a ScrollingPagerIndicator, and two included sub-layouts. bind
 * resolves twenty-six children by id in one fixed chain. For each of the two includes it finds the
 * included root and hands it to FragmentMyChargingStationsAutostartBinding.bind or
 * FragmentMyChargingStationsSurveyBinding.bind, keeping the result as a nested binding field. The
 * first failed lookup ends the chain with a NullPointerException naming that id, and the inflate
 * overloads build the tree and route it through bind.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.core.ViewIds;
import app.core.LayoutIds2;

/**
 * Every reference is a public final set once in the constructor, so a view that is later replaced
 * or removed from the tree is not reflected in these fields.
 */
public final class FragmentMyChargingStationsBinding implements ViewBinding {
   public final TextView actionText;

   /**
    * Wraps the included autostart layout. Its switch, button and texts are reached as
    * autostartBinding.autostartSwitch and so on, not as direct fields of this class.
    */
   public final FragmentMyChargingStationsAutostartBinding autostartBinding;

   public final ImageView chargeImage;

   /**
    * Refers to the same LinearLayout object as rootView, so changes made through either field act
    * on the one root view.
    */
   public final LinearLayout contentLayout;

   /**
    * The four dividers are typed as plain View, so bind applies no cast to them and accepts any
    * view class under these ids.
    */
   public final View dividerBottom;

   public final View dividerEnd;

   public final View dividerMiddle;

   public final View dividerTop;

   public final AppCompatButton firstButton;

   public final ViewPager firstPager;

   public final ConstraintLayout footerLayout;

   public final FrameLayout frameContainer;

   public final ImageButton iconButton;

   public final ImageView infoImage;

   public final RelativeLayout listLayout;

   /**
    * ScrollingPagerIndicator comes from the ru.tinkoff scrollingpagerindicator library. bind's
    * cast requires that class or a subclass under stationsPagerIndicator.
    */
   public final ScrollingPagerIndicator pagerIndicator;

   public final ConstraintLayout panelLayout;

   public final TextView priceText;

   public final LinearLayout rootView;

   public final ScrollView scrollView;

   public final AppCompatButton secondButton;

   public final ViewPager secondPager;

   public final ImageView statusImage;

   public final TextView statusText;

   public final TextView subtitleText;

   /**
    * Wraps the included survey layout. The charge plan binding includes the same survey layout
    * type, each through its own binding instance.
    */
   public final FragmentMyChargingStationsSurveyBinding surveyBinding;

   public final TextView timeText;

   public final TextView titleText;

   /**
    * Takes twenty-eight parameters whose order bind must match. There are long same-typed runs:
    * six TextViews, four Views, three ImageViews, two buttons, two pagers and two
    * ConstraintLayouts. A misplaced argument within a run still compiles and silently binds the
    * wrong view.
    */
   public FragmentMyChargingStationsBinding(LinearLayout rootView, AppCompatButton firstButton, AppCompatButton secondButton, FrameLayout frameContainer, FragmentMyChargingStationsAutostartBinding autostartBinding, FragmentMyChargingStationsSurveyBinding surveyBinding, ImageButton iconButton, ImageView statusImage, ImageView infoImage, ImageView chargeImage, LinearLayout contentLayout, RelativeLayout listLayout, ConstraintLayout panelLayout, ConstraintLayout footerLayout, ScrollView scrollView, TextView titleText, TextView subtitleText, TextView statusText, TextView priceText, TextView timeText, TextView actionText, View dividerTop, View dividerMiddle, View dividerBottom, View dividerEnd, ScrollingPagerIndicator pagerIndicator, ViewPager firstPager, ViewPager secondPager) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.frameContainer = frameContainer;
      this.autostartBinding = autostartBinding;
      this.surveyBinding = surveyBinding;
      this.iconButton = iconButton;
      this.statusImage = statusImage;
      this.infoImage = infoImage;
      this.chargeImage = chargeImage;
      this.contentLayout = contentLayout;
      this.listLayout = listLayout;
      this.panelLayout = panelLayout;
      this.footerLayout = footerLayout;
      this.scrollView = scrollView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
      this.priceText = priceText;
      this.timeText = timeText;
      this.actionText = actionText;
      this.dividerTop = dividerTop;
      this.dividerMiddle = dividerMiddle;
      this.dividerBottom = dividerBottom;
      this.dividerEnd = dividerEnd;
      this.pagerIndicator = pagerIndicator;
      this.firstPager = firstPager;
      this.secondPager = secondPager;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentMyChargingStationsBinding bind(@NonNull View view) {
      // id is overwritten before each lookup, so wherever the chain breaks it names the view that
      // was missing; the final throw relies on this.
      int id = ViewIds.stationsFirstButton;
      AppCompatButton firstButton = (AppCompatButton)ViewBindings.findChildViewById(view, id);
      if (firstButton != null) {
         id = ViewIds.stationsSecondButton;
         AppCompatButton secondButton = (AppCompatButton)ViewBindings.findChildViewById(view, id);
         if (secondButton != null) {
            id = ViewIds.stationsFrameContainer;
            FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
            if (frameContainer != null) {
               id = ViewIds.stationsAutostart;
               // includedView is reused for both includes. Only the include's root is checked
               // here, and the nested bind must succeed before the next lookup starts.
               View includedView = ViewBindings.findChildViewById(view, id);
               if (includedView != null) {
                  // If the included autostart layout lacks one of its own children, this call
                  // throws with that child's id, and the remaining checks in this method never
                  // run.
                  FragmentMyChargingStationsAutostartBinding autostartBinding = FragmentMyChargingStationsAutostartBinding.bind(includedView);
                  id = ViewIds.stationsSurvey;
                  includedView = ViewBindings.findChildViewById(view, id);
                  if (includedView != null) {
                     FragmentMyChargingStationsSurveyBinding surveyBinding = FragmentMyChargingStationsSurveyBinding.bind(includedView);
                     id = ViewIds.stationsIconButton;
                     ImageButton iconButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                     if (iconButton != null) {
                        // Uses ViewIds.statusImage, an id without the stations prefix that
                        // FragmentMyChargingStationsChargePlanBinding also uses for its iconView.
                        // Lookups are confined to the view passed in, so the two layouts do not
                        // pick up each other's view.
                        id = ViewIds.statusImage;
                        ImageView statusImage = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (statusImage != null) {
                           id = ViewIds.stationsInfoImage;
                           ImageView infoImage = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (infoImage != null) {
                              id = ViewIds.stationsChargeImage;
                              ImageView chargeImage = (ImageView)ViewBindings.findChildViewById(view, id);
                              if (chargeImage != null) {
                                 // The root layout is bound both as the root and as contentLayout.
                                 LinearLayout contentLayout = (LinearLayout)view;
                                 id = ViewIds.stationsListLayout;
                                 RelativeLayout listLayout = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                 if (listLayout != null) {
                                    id = ViewIds.stationsPanelLayout;
                                    ConstraintLayout panelLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                    if (panelLayout != null) {
                                       id = ViewIds.stationsFooterLayout;
                                       ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                       if (footerLayout != null) {
                                          id = ViewIds.stationsScrollView;
                                          ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, id);
                                          if (scrollView != null) {
                                             id = ViewIds.stationsTitleText;
                                             TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                                             if (titleText != null) {
                                                id = ViewIds.stationsSubtitleText;
                                                TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (subtitleText != null) {
                                                   id = ViewIds.stationsStatusText;
                                                   TextView statusText = (TextView)ViewBindings.findChildViewById(view, id);
                                                   if (statusText != null) {
                                                      id = ViewIds.stationsPriceText;
                                                      TextView priceText = (TextView)ViewBindings.findChildViewById(view, id);
                                                      if (priceText != null) {
                                                         id = ViewIds.stationsTimeText;
                                                         TextView timeText = (TextView)ViewBindings.findChildViewById(view, id);
                                                         if (timeText != null) {
                                                            id = ViewIds.stationsActionText;
                                                            TextView actionText = (TextView)ViewBindings.findChildViewById(view, id);
                                                            if (actionText != null) {
                                                               id = ViewIds.stationsDividerTop;
                                                               View dividerTop = ViewBindings.findChildViewById(view, id);
                                                               if (dividerTop != null) {
                                                                  id = ViewIds.stationsDividerMiddle;
                                                                  View dividerMiddle = ViewBindings.findChildViewById(view, id);
                                                                  if (dividerMiddle != null) {
                                                                     id = ViewIds.stationsDividerBottom;
                                                                     View dividerBottom = ViewBindings.findChildViewById(view, id);
                                                                     if (dividerBottom != null) {
                                                                        id = ViewIds.stationsDividerEnd;
                                                                        View dividerEnd = ViewBindings.findChildViewById(view, id);
                                                                        if (dividerEnd != null) {
                                                                           id = ViewIds.stationsPagerIndicator;
                                                                           ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator)ViewBindings.findChildViewById(view, id);
                                                                           if (pagerIndicator != null) {
                                                                              id = ViewIds.stationsFirstPager;
                                                                              ViewPager firstPager = (ViewPager)ViewBindings.findChildViewById(view, id);
                                                                              if (firstPager != null) {
                                                                                 id = ViewIds.stationsSecondPager;
                                                                                 ViewPager secondPager = (ViewPager)ViewBindings.findChildViewById(view, id);
                                                                                 if (secondPager != null) {
                                                                                    // Reached only after all twenty-six lookups and both
                                                                                    // nested binds have succeeded. The cast root,
                                                                                    // contentLayout, is passed as the first argument.
                                                                                    return new FragmentMyChargingStationsBinding(contentLayout, firstButton, secondButton, frameContainer, autostartBinding, surveyBinding, iconButton, statusImage, infoImage, chargeImage, contentLayout, listLayout, panelLayout, footerLayout, scrollView, titleText, subtitleText, statusText, priceText, timeText, actionText, dividerTop, dividerMiddle, dividerBottom, dividerEnd, pagerIndicator, firstPager, secondPager);
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the last id tried, which is the missing one. For example, a layout without
      // stationsPriceText stops at that check, and the message ends with its resource name in
      // package:type/entry form. Missing children inside the two includes never reach this line.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentMyChargingStationsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyChargingStationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so parent, when given, only supplies layout params. Attaching
      // happens below, so inflate returns the inflated root that bind needs rather than the
      // parent.
      View view = inflater.inflate(LayoutIds2.fragmentMyChargingStations, parent, false);
      if (attachToParent) {
         // Needs a non-null parent whenever attachToParent is true. The one-argument overload
         // passes false, so it never takes this branch.
         parent.addView(view);
      }

      return bind(view);
   }
}
