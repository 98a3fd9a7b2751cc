/*
 * Binding for one favorite charging-group row: inflates
 * R.layout.fragment_favorite_rvitem_favorite_charging_group and resolves two images, title,
 * subtitle and price texts, a divider, and the operator, plug-type and point-status component
 * views. bind checks the children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names its resource. The root ConstraintLayout is stored twice, as
 * rootView and contentLayout, so both fields point at the same view.
 */
package com.norratia.feature.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.android.ui.components.ChargingPlugTypesView;
import com.eltetix.laadpalen.android.ui.components.ChargingPointsStatusesView;
import com.eltetix.laadpalen.android.ui.components.OperatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import favorites.R;

public final class FragmentFavoriteRvitemFavoriteChargingGroupBinding implements ViewBinding {
    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Typed as plain View, so any view class under R.id.divider is accepted.
     */
    public final View divider;
    public final ImageView firstImage;
    public final OperatorView operatorView;
    public final ChargingPlugTypesView plugTypesView;
    public final TextView priceText;
    public final ChargingPointsStatusesView pointsStatusesView;
    public final ImageView secondImage;
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    @NonNull
    public static FragmentFavoriteRvitemFavoriteChargingGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentFavoriteRvitemFavoriteChargingGroupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater only reads layout params from viewGroup; with z
        // true the view is added by hand and viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorite_rvitem_favorite_charging_group, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFavoriteRvitemFavoriteChargingGroupBinding bind(@NonNull View view) {
        // Lookup order is first_image, second_image, title_text, subtitle_text, price_text,
        // divider, operator_view, plug_types_view, points_statuses_view; i is updated before each,
        // so a row lacking both price_text and divider reports price_text.
        int i = R.id.first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                // The root cast runs only after both images are found, so a wrong root type shows
                // up as ClassCastException only for layouts that have them.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.title_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.subtitle_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.price_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.divider;
                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById != null) {
                                i = R.id.operator_view;
                                OperatorView operatorView2 = (OperatorView) ViewBindings.findChildViewById(view, i);
                                if (operatorView2 != null) {
                                    i = R.id.plug_types_view;
                                    ChargingPlugTypesView chargingPlugTypesView = (ChargingPlugTypesView) ViewBindings.findChildViewById(view, i);
                                    if (chargingPlugTypesView != null) {
                                        i = R.id.points_statuses_view;
                                        ChargingPointsStatusesView chargingPointsStatusesView = (ChargingPointsStatusesView) ViewBindings.findChildViewById(view, i);
                                        if (chargingPointsStatusesView != null) {
                                            // Argument order is root, both images, content layout,
                                            // the three texts, divider, then the three components;
                                            // constraintLayout fills slots one and four.
                                            return new FragmentFavoriteRvitemFavoriteChargingGroupBinding(constraintLayout, imageView, imageView2, constraintLayout, textView, textView2, textView3, findChildViewById, operatorView2, chargingPlugTypesView, chargingPointsStatusesView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; i then holds that view's ID, which getResourceName
        // turns into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order differs from field declaration order; a caller must follow the parameter
     * list, where the two ConstraintLayouts come first and fourth.
     */
    public FragmentFavoriteRvitemFavoriteChargingGroupBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, View view, OperatorView operatorView2, ChargingPlugTypesView chargingPlugTypesView, ChargingPointsStatusesView chargingPointsStatusesView) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.divider = view;
        this.operatorView = operatorView2;
        this.plugTypesView = chargingPlugTypesView;
        this.pointsStatusesView = chargingPointsStatusesView;
    }
}
