/*
 * Binds an icon and four text views (price, label, unit and a validity value) of a layout whose
 * root is a ConstraintLayout. The inflate overloads build the layout and pass its root to bind.
 * bind resolves the five child views in a fixed order and either builds the binding or throws for
 * the first one not found.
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

public final class ViewPriceMinuteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView minuteIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView unitText;

    /**
     * Its ID, tvMinuteValidValue, departs from the price_minute_ naming used by the other
     * children, so search for it under that name in the layout.
     */
    @NonNull
    public final TextView tvMinuteValidValue;

    public ViewPriceMinuteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView minuteIcon,
            @NonNull TextView priceText, @NonNull TextView labelText, @NonNull TextView unitText, @NonNull TextView tvMinuteValidValue) {
        this.rootView = rootView;
        this.minuteIcon = minuteIcon;
        this.priceText = priceText;
        this.labelText = labelText;
        this.unitText = unitText;
        this.tvMinuteValidValue = tvMinuteValidValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceMinuteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the new root gets no container layout parameters
        // and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPriceMinuteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the inflated root bind needs.
        // parent, if given, only shapes its layout parameters, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds2.view_price_minute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPriceMinuteBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is icon, price, label, unit, validity value. The first null ends the block
        // with id on that view, and the message below names it via getResourceName.
        missingId: {
            id = ViewIds.price_minute_icon;
            ImageView minuteIcon = ViewBindings.findChildViewById(rootView, id);
            if (minuteIcon == null) {
                break missingId;
            }

            id = ViewIds.price_minute_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.price_minute_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.price_minute_unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = ViewIds.tvMinuteValidValue;
            TextView tvMinuteValidValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteValidValue == null) {
              break missingId;
            }

            // The cast fails with ClassCastException for a root that is not a ConstraintLayout.
            return new ViewPriceMinuteBinding((ConstraintLayout) rootView, minuteIcon, priceText, labelText, unitText, tvMinuteValidValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
