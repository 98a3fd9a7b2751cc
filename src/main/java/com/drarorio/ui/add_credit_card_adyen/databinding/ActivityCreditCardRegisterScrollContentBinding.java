/*
 * Binds the scrollable form of the card-registration screen. It holds the card number and security
 * code inputs from the Adyen checkout library, the expiry, holder-name and email fields with their
 * TextInputLayout wrappers, a checkbox, a submit button, a loading overlay, a logo, a
 * privacy-policy text and a camera icon. The enclosing screen binding calls bind on this layout's
 * view found inside its own layout, while inflate lets the layout be used on its own. bind looks
 * up each child in a fixed order and throws on the first one that is absent, so a binding it
 * returns has every view set.
 */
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

public final class ActivityCreditCardRegisterScrollContentBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as scrollView2, since bind passes rootView for
     * both.
     */
    public final NestedScrollView scrollView;

    public final Button submitButton;

    public final View divider;

    /**
     * bind looks this checkbox up under the checkBox id.
     */
    public final InchargeCheckBox gdprCheckboxWidget;

    /**
     * etCardNumber and etSecurityCode must be declared in the layout with these library types.
     * findChildViewById casts to the variable's type, so any other class fails with a
     * ClassCastException.
     */
    public final CardNumberInput etCardNumber;

    public final TextInputEditText etExpiryDate;

    /**
     * A plain EditText, unlike the expiry and email fields, which are TextInputEditText. Its
     * wrapper is holderNameTil.
     */
    public final EditText etHolderName;

    public final TextInputEditText etEmail;

    public final SecurityCodeInput etSecurityCode;

    /**
     * Found under the frameLayout id.
     */
    public final FrameLayout loadingLayout;

    /**
     * Found under the contentLinearLayout id. It is a different view from the screen binding's
     * linearLayout.
     */
    public final LinearLayout linearLayout;

    public final ImageView loadedLogo;

    public final NestedScrollView scrollView2;

    public final TextView privacyPolicyLink;

    /**
     * The five wrappers are found under inputLayout1 to inputLayout5, which map in that order to
     * card number, expiry date, security code, holder name and email.
     */
    public final TextInputLayout cardNumberTil;

    public final TextInputLayout expiryDateTil;

    public final TextInputLayout securityCodeTil;

    public final TextInputLayout holderNameTil;

    public final TextInputLayout emailTil;

    public final View footerDivider;

    /**
     * Looked up through an id from a different R class than the other views, so the layout must
     * declare it under that id.
     */
    public final ImageView scanCamera;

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

    @NonNull
    public static ActivityCreditCardRegisterScrollContentBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
          // Inflates against the parent without attaching, so bind always receives this layout's
          // root. When attachToParent is true, the parent must not be null.
          View root0 = inflater.inflate(ba.LayoutIds.activityCreditCardRegisterScrollContent, parent, false);

        if (attachToParent) {
            parent.addView(root0);
        }

        return bind(root0);
    }

    public ActivityCreditCardRegisterScrollContentBinding(NestedScrollView scrollView, Button submitButton,
            View divider, InchargeCheckBox gdprCheckboxWidget, CardNumberInput etCardNumber,
            TextInputEditText etExpiryDate, EditText etHolderName,
            TextInputEditText etEmail, SecurityCodeInput etSecurityCode,
            FrameLayout loadingLayout, LinearLayout linearLayout, ImageView loadedLogo,
            NestedScrollView scrollView2, TextView privacyPolicyLink, TextInputLayout cardNumberTil,
            TextInputLayout expiryDateTil, TextInputLayout securityCodeTil, TextInputLayout holderNameTil,
            TextInputLayout emailTil, View footerDivider, ImageView scanCamera) {
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.divider = divider;
        this.gdprCheckboxWidget = gdprCheckboxWidget;
        this.etCardNumber = etCardNumber;
        this.etExpiryDate = etExpiryDate;
        this.etHolderName = etHolderName;
        this.etEmail = etEmail;
        this.etSecurityCode = etSecurityCode;
        this.loadingLayout = loadingLayout;
        this.linearLayout = linearLayout;
        this.loadedLogo = loadedLogo;
        this.scrollView2 = scrollView2;
        this.privacyPolicyLink = privacyPolicyLink;
        this.cardNumberTil = cardNumberTil;
        this.expiryDateTil = expiryDateTil;
        this.securityCodeTil = securityCodeTil;
        this.holderNameTil = holderNameTil;
        this.emailTil = emailTil;
        this.footerDivider = footerDivider;
        this.scanCamera = scanCamera;
    }

    @NonNull
    public static ActivityCreditCardRegisterScrollContentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id of the view that was missing.
        missingId: {
            // submitButton is stored from the view under the generic button id.
            id = ba.ViewIds.button;
            android.widget.Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ba.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ba.ViewIds.checkBox;
            com.eltetix.laadpalen.ui.view.InchargeCheckBox gdprCheckboxWidget = ViewBindings.findChildViewById(rootView, id);
            if (gdprCheckboxWidget == null) {
                break missingId;
            }

            id = ba.ViewIds.cardNumberInput;
            com.adyen.checkout.card.internal.ui.view.CardNumberInput etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            // Expiry date and email are found under textInputEditText1 and textInputEditText2
            // respectively. Swapping these ids would swap the fields without any error.
            id = ba.ViewIds.textInputEditText1;
            com.google.android.material.textfield.TextInputEditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (etExpiryDate == null) {
                break missingId;
            }

            id = ba.ViewIds.editText;
            android.widget.EditText etHolderName = ViewBindings.findChildViewById(rootView, id);
            if (etHolderName == null) {
                break missingId;
            }

            id = ba.ViewIds.textInputEditText2;
            com.google.android.material.textfield.TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = ba.ViewIds.securityCodeInput;
            com.adyen.checkout.ui.core.internal.ui.view.SecurityCodeInput etSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (etSecurityCode == null) {
                break missingId;
            }

            id = ba.ViewIds.frameLayout;
            android.widget.FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = ba.ViewIds.contentLinearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ba.ViewIds.imageView;
            android.widget.ImageView loadedLogo = ViewBindings.findChildViewById(rootView, id);
            if (loadedLogo == null) {
                break missingId;
            }

            // Casts the root rather than looking it up; a root of another type throws a
            // ClassCastException here, not the missing-view error.
            androidx.core.widget.NestedScrollView scrollView2 = (NestedScrollView) rootView;

            id = ba.ViewIds.textView;
            android.widget.TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLink == null) {
                break missingId;
            }

            id = ba.ViewIds.inputLayout1;
            com.google.android.material.textfield.TextInputLayout cardNumberTil = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberTil == null) {
                break missingId;
            }

            id = ba.ViewIds.inputLayout2;
            com.google.android.material.textfield.TextInputLayout expiryDateTil = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateTil == null) {
                break missingId;
            }

            id = ba.ViewIds.inputLayout3;
            com.google.android.material.textfield.TextInputLayout securityCodeTil = ViewBindings.findChildViewById(rootView, id);
            if (securityCodeTil == null) {
                break missingId;
            }

            id = ba.ViewIds.inputLayout4;
            com.google.android.material.textfield.TextInputLayout holderNameTil = ViewBindings.findChildViewById(rootView, id);
            if (holderNameTil == null) {
                break missingId;
            }

            id = ba.ViewIds.inputLayout5;
            com.google.android.material.textfield.TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
            if (emailTil == null) {
                break missingId;
            }

            id = ba.ViewIds.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // The camera icon is the last lookup, so it is reported only when every earlier view
            // was found.
            id = com.eltetix.laadpalen.R.id.scan_camera;
            android.widget.ImageView scanCamera = ViewBindings.findChildViewById(rootView, id);
            if (scanCamera == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Because several parameters
            // share a type, a swap would still compile and would silently bind the wrong views,
            // for example two TextInputLayout wrappers.
            return new ActivityCreditCardRegisterScrollContentBinding((NestedScrollView) rootView, submitButton, divider, gdprCheckboxWidget, etCardNumber, etExpiryDate, etHolderName, etEmail, etSecurityCode, loadingLayout, linearLayout, loadedLogo, scrollView2, privacyPolicyLink, cardNumberTil, expiryDateTil, securityCodeTil, holderNameTil, emailTil, footerDivider, scanCamera);
        }
        // Only reached after a break; the numeric id is turned into its resource name so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
