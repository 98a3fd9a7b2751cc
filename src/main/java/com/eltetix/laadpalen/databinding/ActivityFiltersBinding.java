/*
 * Binds the views of the activity_filters layout to typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up every required child by its ViewIds id in a fixed order and passes them all
 * to the constructor; the first child not found ends the lookup with a NullPointerException naming
 * that id. The root must be a ConstraintLayout, and contentLayout is that same root object, not a
 * separate child. Once built, the binding holds only these references and no other state.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.eltetix.laadpalen.android.ui.components.DiscreteSeekBarRangedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ActivityFiltersBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException and no binding is
   * built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under ViewIds.Bericht, not under an id named button, so when tracing this view in
   * the layout, search for that id rather than the field name.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under ViewIds.guideline1.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageButtonLeft;

  @NonNull
  public final ImageView imageButtonLeft4;

  @NonNull
  public final ImageView imageButtonLeft5;

  /**
   * The only image control typed as ImageButton (the other four are ImageView), found under
   * ViewIds.imageButtonright; the layout must declare it as an ImageButton or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton imageButtonRight;

  /**
   * Found under ViewIds.linearLayout, not linearLayout1.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final View viewLine;

  /**
   * A ranged seek bar from the app's ui components, found under ViewIds.warnheitRangeSlider; like
   * every other field it is required, so a layout without that id cannot be bound at all.
   */
  @NonNull
  public final DiscreteSeekBarRangedView warnheitRangeSlider;

  /**
   * Stores each view as passed, with no checks; bind is the caller shown here. Many parameters
   * share a type (four SwitchCompat, seventeen TextView, four ImageView), so the compiler cannot
   * catch arguments given in the wrong order. contentLayout also sits after linearLayout1 here,
   * not next to rootView as among the fields.
   */
  public ActivityFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull Guideline guideline,
      @NonNull ImageView imageButton, @NonNull ImageView imageButtonLeft,
      @NonNull ImageView imageButtonLeft4, @NonNull ImageView imageButtonLeft5,
      @NonNull ImageButton imageButtonRight, @NonNull LinearLayout linearLayout1,
      @NonNull ConstraintLayout contentLayout,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2, @NonNull SwitchCompat switch3,
      @NonNull SwitchCompat switch4, @NonNull TextView textView, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView2, @NonNull TextView textView20, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull View viewLine, @NonNull DiscreteSeekBarRangedView warnheitRangeSlider) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageButton = imageButton;
    this.imageButtonLeft = imageButtonLeft;
    this.imageButtonLeft4 = imageButtonLeft4;
    this.imageButtonLeft5 = imageButtonLeft5;
    this.imageButtonRight = imageButtonRight;
    this.linearLayout1 = linearLayout1;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.textView = textView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.viewLine = viewLine;
    this.warnheitRangeSlider = warnheitRangeSlider;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached to
   * nothing; the caller must place getRoot into a view hierarchy itself.
   */
  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build the root's layout params, and always with
   * attach false; it then adds the root itself when attachToParent is true. In that case parent
   * must be non-null, or parent.addView throws a NullPointerException. Either way the result comes
   * from bind.
   */
  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and builds the binding from them.
   * Each step stores the id it searches for in id before the lookup, so when a lookup returns null
   * the break leaves id naming that view. Only the first missing view in this order is reported,
   * even if several are absent.
   */
  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break means a required view was not found; a full run leaves
    // through the return at its end instead, and the code after the block is never reached.
    missingId: {
      id = ViewIds.Bericht;
      // findChildViewById infers its return type from this variable, so a view with the right id
      // but an incompatible class fails here with ClassCastException rather than at the null check
      // below.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.imageButtonLeft;
      ImageView imageButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLeft == null) {
        break missingId;
      }

      id = ViewIds.imageButtonLeft4;
      ImageView imageButtonLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLeft4 == null) {
        break missingId;
      }

      id = ViewIds.imageButtonLeft5;
      ImageView imageButtonLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLeft5 == null) {
        break missingId;
      }

      id = ViewIds.imageButtonright;
      ImageButton imageButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRight == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as contentLayout. This cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout, and that happens only
      // after the eight lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = ViewIds.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = ViewIds.switch3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = ViewIds.switch4;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ViewIds.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = ViewIds.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = ViewIds.warnheitRangeSlider;
      DiscreteSeekBarRangedView warnheitRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (warnheitRangeSlider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; since so many share a
      // type, a swap here would still compile and bind views to the wrong fields. The root is cast
      // a second time here, to the same ConstraintLayout as contentLayout.
      return new ActivityFiltersBinding((ConstraintLayout) rootView, button, guideline,
          imageButton, imageButtonLeft, imageButtonLeft4, imageButtonLeft5, imageButtonRight,
          linearLayout1, contentLayout, switch1, switch2, switch3, switch4, textView, textView16,
          textView17, textView18, textView19, textView2, textView20, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, textView10, textView11,
          textView12, viewLine, warnheitRangeSlider);
    }
    // Turns the failed id into its full resource name for the message, so the exception names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing required view, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
