/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout: a PayButton, two
 * RecyclerViews, three TextViews and a divider. inflate builds the layout and then hands its root
 * to bind, while bind can also be called on a view the caller already has. bind looks each view up
 * once and either returns a complete instance or throws, so the fields never need a null check.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.button.PayButton;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ViewPaymentMethodChoiceBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to ConstraintLayout, and it is what
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PayButton payButton;

    @NonNull
    public final RecyclerView methodsRecycler;

    @NonNull
    public final RecyclerView optionsRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    /**
     * Only stores the references; the non-null guarantee on the fields comes from the checks in
     * bind, not from this constructor.
     */
    public ViewPaymentMethodChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull PayButton payButton,
            @NonNull RecyclerView methodsRecycler, @NonNull RecyclerView optionsRecycler,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descriptionText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.methodsRecycler = methodsRecycler;
        this.optionsRecycler = optionsRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPaymentMethodChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodChoiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters and inflate returns the new root instead of the parent; attaching is then
        // done by hand. When attachToParent is true, parent must not be null, because addView is
        // called on it.
        View root = inflater.inflate(LayoutIds2.view_payment_method_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPaymentMethodChoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the view that was missing and the
        // code after the block reports it. Lookups run in this fixed order, so if both the title
        // and the divider are absent, only the title's ID is named.
        missingId: {
            id = ViewIds.payment_pay_button;
            PayButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = ViewIds.payment_methods_recycler;
            RecyclerView methodsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (methodsRecycler == null) {
                break missingId;
            }

            id = ViewIds.payment_options_recycler;
            RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (optionsRecycler == null) {
                break missingId;
            }

            id = ViewIds.payment_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.payment_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.payment_description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.payment_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the bound view is not a ConstraintLayout.
            return new ViewPaymentMethodChoiceBinding((ConstraintLayout) rootView, payButton, methodsRecycler,
                    optionsRecycler, titleText, subtitleText, descriptionText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
