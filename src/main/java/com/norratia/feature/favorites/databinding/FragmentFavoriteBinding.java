/*
 * View binding for the favorites screen: inflates R.layout.fragment_favorite and resolves its
 * toolbar, title, swipe-refresh container, list, charging indicator, loading view and empty view
 * into final fields. inflate never lets the inflater attach the view and adds it to the parent
 * itself when asked; bind looks up each child by ID and throws a NullPointerException naming the
 * first one missing. The loading and empty views are wrapped in their own bindings rather than
 * kept as raw views.
 */
package com.norratia.feature.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norratia.component.charging_indicator.ChargingIndicatorComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.databinding.ViewLoadingBinding;

import favorites.R;

public final class FragmentFavoriteBinding implements ViewBinding {
    public final ChargingIndicatorComponent chargingIndicator;
    public final FragmentFavoriteEmptyViewBinding emptyView;
    public final RecyclerView favoritesList;
    public final ViewLoadingBinding loadingView;
    public final CoordinatorLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleText;
    public final Toolbar toolbar;

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; when z is true the view is added by hand, so viewGroup
        // must then be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorite, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception below names the failing view; a
        // layout lacking the toolbar ends with i equal to R.id.toolbar.
        int i = R.id.charging_indicator;
        ChargingIndicatorComponent chargingIndicatorComponent = (ChargingIndicatorComponent) ViewBindings.findChildViewById(view, i);
        if (chargingIndicatorComponent != null) {
            i = R.id.loading_view;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                // The found child goes to ViewLoadingBinding.bind, so loadingView holds a binding
                // for that subtree, not the raw view.
                ViewLoadingBinding bind = ViewLoadingBinding.bind(findChildViewById);
                i = R.id.favorites_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (swipeRefreshLayout != null) {
                        i = R.id.toolbar_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (toolbar2 != null) {
                                i = R.id.empty_view;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById2 != null) {
                                    // The root is cast to CoordinatorLayout unchecked, so a root
                                    // of another type throws ClassCastException only after every
                                    // child was found.
                                    return new FragmentFavoriteBinding((CoordinatorLayout) view, chargingIndicatorComponent, bind, recyclerView, swipeRefreshLayout, textView, toolbar2, FragmentFavoriteEmptyViewBinding.bind(findChildViewById2));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores each reference as given without null checks; going through bind is what ensures all
     * of them are non-null.
     */
    public FragmentFavoriteBinding(CoordinatorLayout coordinatorLayout, ChargingIndicatorComponent chargingIndicatorComponent, ViewLoadingBinding viewLoadingBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, Toolbar toolbar2, FragmentFavoriteEmptyViewBinding fragmentFavoriteEmptyViewBinding) {
        this.rootView = coordinatorLayout;
        this.chargingIndicator = chargingIndicatorComponent;
        this.loadingView = viewLoadingBinding;
        this.favoritesList = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.titleText = textView;
        this.toolbar = toolbar2;
        this.emptyView = fragmentFavoriteEmptyViewBinding;
    }
}
