/*
 * Binds the fragment_settings layout, whose root is a ScrollView, to typed fields for its icon,
 * its content and section layouts, two switches, six text views and two buttons. Both inflate
 * overloads end in bind, which resolves the children by id one after another. It stops at the
 * first missing one and throws a NullPointerException that carries that id's resource name.
 * Because the lookups run in sequence, fixing one missing id in the layout can bring up the next
 * missing one on the following run.
 */
package com.eltetix.laadpalen.databinding;

import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import res.LayoutIds;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final ImageView iconImage;

  /**
   * Refers to the same ScrollView as root, because bind assigns it from the root view by a cast
   * and not through a lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * A framework Switch, unlike tvFeatureOnboarding, which is a SwitchCompat. The layout must
   * declare the matching classes, or the implicit cast in the generic lookup fails with a
   * ClassCastException.
   */
  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final SwitchCompat tvFeatureOnboarding;

  /**
   * Takes fifteen views in the order bind passes them. Several of them share a type, so swapping
   * two arguments still compiles but binds the wrong view.
   */
  public FragmentSettingsBinding(@NonNull ScrollView root, @NonNull ImageView iconImage,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout sectionLayout, @NonNull Switch toggleSwitch,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull SwitchCompat tvFeatureOnboarding) {
    this.root = root;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.sectionLayout = sectionLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tvFeatureOnboarding = tvFeatureOnboarding;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only lends layout parameters, then adds the root
   * manually when attachToParent is true; a null parent in that case fails at addView.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.settings_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a ScrollView throws a
      // ClassCastException only after settings_icon_image has been found.
      ScrollView scrollView = (ScrollView) rootView;

      id = ViewIds.settings_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.settings_section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = ViewIds.settings_switch;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ViewIds.settings_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.settings_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.settings_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.settings_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.settings_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // footerText is looked up under the body_text id, the same id FragmentWhatsnewPageBinding
      // uses for its bodyText. This works because each lookup is scoped to its own rootView.
      id = ViewIds.body_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.settings_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.settings_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirteen child lookups
      // succeeded.
      id = ViewIds.tvFeatureOnboarding;
      SwitchCompat tvFeatureOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureOnboarding == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ScrollView) rootView, iconImage, scrollView, contentLayout,
          sectionLayout, toggleSwitch, titleText, subtitleText, labelText, valueText, detailText,
          footerText, primaryButton, secondaryButton, tvFeatureOnboarding);
    }
    // id still holds the value from the failing lookup here. For example, if the Switch is absent,
    // the message names the settings_switch entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
