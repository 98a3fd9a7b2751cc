/*
 * Binds an icon and four text views (a price, a label, a unit and a validity value) inside a
 * layout rooted at a ConstraintLayout. Callers use inflate, which creates the layout and forwards
 * its root to bind, or call bind on a view they already hold. bind checks each view in turn and
 * throws on the first one that is absent, so all fields are set when construction succeeds.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ViewPriceKwhBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView kwhIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView unitText;

    /**
     * This field is filled from the tvPerKwhValidValue ID, which, unlike the IDs of the other four
     * child views, has no price_kwh_ prefix.
     */
    @NonNull
    public final TextView tvPerKwhValidValue;

    public ViewPriceKwhBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView kwhIcon,
            @NonNull TextView priceText, @NonNull TextView labelText, @NonNull TextView unitText, @NonNull TextView tvPerKwhValidValue) {
        this.rootView = rootView;
        this.kwhIcon = kwhIcon;
        this.priceText = priceText;
        this.labelText = labelText;
        this.unitText = unitText;
        this.tvPerKwhValidValue = tvPerKwhValidValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceKwhBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller is left to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPriceKwhBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is not attached during inflation, so inflate returns the layout's own root.
        // If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds2.view_price_kwh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPriceKwhBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup yields null the break leaves the
        // failing ID in place. For instance, a missing label text stops the search before the unit
        // and validity views are checked.
        missingId: {
            id = ViewIds.price_kwh_icon;
            ImageView kwhIcon = ViewBindings.findChildViewById(rootView, id);
            if (kwhIcon == null) {
                break missingId;
            }

            id = ViewIds.price_kwh_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.price_kwh_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.price_kwh_unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = ViewIds.tvPerKwhValidValue;
            TextView tvPerKwhValidValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPerKwhValidValue == null) {
              break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewPriceKwhBinding((ConstraintLayout) rootView, kwhIcon, priceText, labelText, unitText, tvPerKwhValidValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
