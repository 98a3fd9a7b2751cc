/*
 * Binds the icon and text of a layout with a ConstraintLayout root. Its inflate overloads build
 * the layout, attach it only on request, and hand the new root to bind, which fills both fields or
 * throws.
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

public final class ViewPriceFreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView freeIcon;

    @NonNull
    public final TextView freeText;

    public ViewPriceFreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView freeIcon,
            @NonNull TextView freeText) {
        this.rootView = rootView;
        this.freeIcon = freeIcon;
        this.freeText = freeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPriceFreeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the inflated view, not the parent, is
        // returned and bound. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds2.view_price_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPriceFreeBinding bind(@NonNull View rootView) {
        int id;
        // If the icon is missing, the text is never looked up, and the exception names the icon's
        // ID through the value left in id.
        missingId: {
            id = ViewIds.price_free_icon;
            ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
            if (freeIcon == null) {
                break missingId;
            }

            id = ViewIds.price_free_text;
            TextView freeText = ViewBindings.findChildViewById(rootView, id);
            if (freeText == null) {
                break missingId;
            }

            // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ViewPriceFreeBinding((ConstraintLayout) rootView, freeIcon, freeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
