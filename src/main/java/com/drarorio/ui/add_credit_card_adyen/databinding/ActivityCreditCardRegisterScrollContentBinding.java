package com.drarorio.ui.add_credit_card_adyen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.adyen.checkout.card.internal.ui.view.CardNumberInput;
import com.adyen.checkout.ui.core.internal.ui.view.SecurityCodeInput;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltetix.laadpalen.ui.view.InchargeCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the scroll content of the card registration screen, including the Adyen card number and
 * security code inputs. Built through bind, it never holds a null view. scrollView and scrollView2
 * both receive rootView, so they are the same NestedScrollView.
 */
public final class ActivityCreditCardRegisterScrollContentBinding implements ViewBinding {
    public final NestedScrollView scrollView;

    public final Button button;

    public final View divider;

    public final InchargeCheckBox checkBox;

    public final CardNumberInput cardNumberInput;

    public final TextInputEditText textInputEditText1;

    public final EditText editText;

    public final TextInputEditText textInputEditText2;

    public final SecurityCodeInput securityCodeInput;

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    public final ImageView imageView;

    public final NestedScrollView scrollView2;

    public final TextView textView;

    public final TextInputLayout inputLayout1;

    public final TextInputLayout inputLayout2;

    public final TextInputLayout inputLayout3;

    public final TextInputLayout inputLayout4;

    public final TextInputLayout inputLayout5;

    public final View footerDivider;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static ActivityCreditCardRegisterScrollContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads end in bind, so a layout lacking any required view throws here rather than
     * later when a field is used.
     */
    @NonNull
    public static ActivityCreditCardRegisterScrollContentBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
          // The inflater does not attach the view, so the result is this layout's root, which bind
          // casts to NestedScrollView. The parent only supplies layout params.
          View root0 = inflater.inflate(ba.LayoutIds.activityCreditCardRegisterScrollContent, parent, false);

        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root0);
        }

        return bind(root0);
    }

    public ActivityCreditCardRegisterScrollContentBinding(NestedScrollView scrollView, Button button,
            View divider, InchargeCheckBox checkBox, CardNumberInput cardNumberInput,
            TextInputEditText textInputEditText1, EditText editText,
            TextInputEditText textInputEditText2, SecurityCodeInput securityCodeInput,
            FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView,
            NestedScrollView scrollView2, TextView textView, TextInputLayout inputLayout1,
            TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4,
            TextInputLayout inputLayout5, View footerDivider) {
        this.scrollView = scrollView;
        this.button = button;
        this.divider = divider;
        this.checkBox = checkBox;
        this.cardNumberInput = cardNumberInput;
        this.textInputEditText1 = textInputEditText1;
        this.editText = editText;
        this.textInputEditText2 = textInputEditText2;
        this.securityCodeInput = securityCodeInput;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.scrollView2 = scrollView2;
        this.textView = textView;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static ActivityCreditCardRegisterScrollContentBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order and stop at the first null. After a break, id names
        // that first missing view. Eighteen ids are checked. The other two fields both come from
        // rootView.
        int id;
        missingId: {
            id = ba.ChargingLocationLoader.button;
            android.widget.Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.checkBox;
            com.eltetix.laadpalen.ui.view.InchargeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.cardNumberInput;
            com.adyen.checkout.card.internal.ui.view.CardNumberInput cardNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInput == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.textInputEditText1;
            com.google.android.material.textfield.TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.editText;
            android.widget.EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.textInputEditText2;
            com.google.android.material.textfield.TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText2 == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.securityCodeInput;
            com.adyen.checkout.ui.core.internal.ui.view.SecurityCodeInput securityCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (securityCodeInput == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.frameLayout;
            android.widget.FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The field is linearLayout, but its id is contentLinearLayout, so a failure message
            // names contentLinearLayout.
            id = ba.ChargingLocationLoader.contentLinearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.imageView;
            android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast without an id check. A root of another type throws
            // ClassCastException, not the missing-view message. Any of the eleven views looked up
            // before this point is still reported first if missing.
            androidx.core.widget.NestedScrollView scrollView2 = (NestedScrollView) rootView;

            id = ba.ChargingLocationLoader.textView;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.inputLayout1;
            com.google.android.material.textfield.TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout1 == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.inputLayout2;
            com.google.android.material.textfield.TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout2 == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.inputLayout3;
            com.google.android.material.textfield.TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout3 == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.inputLayout4;
            com.google.android.material.textfield.TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout4 == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.inputLayout5;
            com.google.android.material.textfield.TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout5 == null) {
                break missingId;
            }

            id = ba.ChargingLocationLoader.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // rootView is passed twice, as scrollView and as scrollView2, so both fields refer to
            // one view.
            return new ActivityCreditCardRegisterScrollContentBinding((NestedScrollView) rootView, button, divider, checkBox, cardNumberInput, textInputEditText1, editText, textInputEditText2, securityCodeInput, frameLayout, linearLayout, imageView, scrollView2, textView, inputLayout1, inputLayout2, inputLayout3, inputLayout4, inputLayout5, footerDivider);
        }
        // Reached only through a break. getResourceName turns the id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
