/*
 * Holds references to the six child views of a layout whose root is a ConstraintLayout, among them
 * a custom UnderlinedTextView, a LinearLayout container and an arrow image. inflate creates the
 * layout, attaches it only if asked, and passes the root to bind. bind resolves all six views or
 * throws, so once an instance exists every field points at a view of that one hierarchy.
 */
package com.eltetix.laadpalen.databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.android.ui.components.UnderlinedTextView;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ViewPriceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout priceContainer;

    /**
     * The field is typed as the project's UnderlinedTextView, so the view with this ID must be of
     * that class, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final UnderlinedTextView priceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView tvLearnMore;

    @NonNull
    public final ImageView arrowRight;

    public ViewPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull LinearLayout priceContainer, @NonNull UnderlinedTextView priceText,
            @NonNull TextView unitText, @NonNull TextView tvLearnMore, @NonNull ImageView arrowRight) {
        this.rootView = rootView;
        this.divider = divider;
        this.priceContainer = priceContainer;
        this.priceText = priceText;
        this.unitText = unitText;
        this.tvLearnMore = tvLearnMore;
        this.arrowRight = arrowRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root receives no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the return value is the new view itself. addView
        // below does the attaching, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.view_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPriceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order from divider to arrowRight. A failed one breaks out with id
        // left on it, so a missing learn-more text is reported even if the arrow is also missing.
        missingId: {
            id = ViewIds.price_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = ViewIds.price_text;
            UnderlinedTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.price_unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = ViewIds.tvLearnMore;
            TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMore == null) {
              break missingId;
            }

            id = ViewIds.arrowRight;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
              break missingId;
            }

            // The root cast requires a ConstraintLayout and throws ClassCastException for any
            // other view.
            return new ViewPriceBinding((ConstraintLayout) rootView, divider, priceContainer, priceText, unitText, tvLearnMore, arrowRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
