/*
 * Binding for one monitored charging-group row: inflates
 * R.layout.fragment_favorite_rvitem_monitored_charging_group and resolves two images, title,
 * subtitle, status and price texts, a divider, and the operator, plug-type and point-status
 * component views. inflate never lets the inflater attach the view and adds it to the parent
 * itself when asked; bind looks children up in a fixed order and throws a NullPointerException
 * naming the first one missing. The root ConstraintLayout is stored as both rootView and
 * contentLayout.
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

public final class FragmentFavoriteRvitemMonitoredChargingGroupBinding implements ViewBinding {
    /**
     * Refers to the same ConstraintLayout as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ImageView firstImage;
    public final OperatorView operatorView;
    public final ChargingPlugTypesView plugTypesView;
    public final TextView priceText;
    public final ChargingPointsStatusesView pointsStatusesView;
    public final ImageView secondImage;
    /**
     * The field that sets this row apart from the favorite row binding; it is looked up right
     * after subtitle_text and before price_text.
     */
    public final TextView statusText;
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    @NonNull
    public static FragmentFavoriteRvitemMonitoredChargingGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentFavoriteRvitemMonitoredChargingGroupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so layout params come from viewGroup without attaching; when z is
        // true addView is called on viewGroup directly, so it must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorite_rvitem_monitored_charging_group, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFavoriteRvitemMonitoredChargingGroupBinding bind(@NonNull View view) {
        // Ten lookups in order: first_image, second_image, title_text, subtitle_text, status_text,
        // price_text, divider, operator_view, plug_types_view, points_statuses_view; i is set
        // before each, so if status_text and divider are both missing the message names
        // status_text.
        int i = R.id.first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                // Unchecked cast of the root, done only once both images are found; a
                // non-ConstraintLayout root then throws ClassCastException instead of the
                // missing-view error.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.title_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.subtitle_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.status_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.price_text;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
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
                                                // constraintLayout fills slots one and four,
                                                // becoming rootView and contentLayout; the four
                                                // TextViews follow in title, subtitle, status, price
                                                // order.
                                                return new FragmentFavoriteRvitemMonitoredChargingGroupBinding(constraintLayout, imageView, imageView2, constraintLayout, textView, textView2, textView3, textView4, findChildViewById, operatorView2, chargingPlugTypesView, chargingPointsStatusesView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reachable when a lookup returned null; getResourceName converts the numeric ID in i
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Assigns each argument to its field with no checks; swapping two TextView arguments would
     * silently swap title, subtitle, status or price, since all four share one type.
     */
    public FragmentFavoriteRvitemMonitoredChargingGroupBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, OperatorView operatorView2, ChargingPlugTypesView chargingPlugTypesView, ChargingPointsStatusesView chargingPointsStatusesView) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.statusText = textView3;
        this.priceText = textView4;
        this.divider = view;
        this.operatorView = operatorView2;
        this.plugTypesView = chargingPlugTypesView;
        this.pointsStatusesView = chargingPointsStatusesView;
    }
}
