/*
 * Binding for a list header row: inflates R.layout.fragment_favorite_rvitem_header, a FrameLayout
 * root holding one TextView, and exposes both through final fields.
 */
package com.norratia.feature.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import favorites.R;

public final class FragmentFavoriteRvitemHeaderBinding implements ViewBinding {
    public final TextView headerText;
    public final FrameLayout rootView;

    @NonNull
    public static FragmentFavoriteRvitemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentFavoriteRvitemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view; when z is true it is added to viewGroup by hand,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorite_rvitem_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFavoriteRvitemHeaderBinding bind(@NonNull View view) {
        // header_text is the only required child; if it is absent, the exception message names it
        // via getResourceName.
        int i = R.id.header_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The root is cast to FrameLayout only after the text is found, so a missing text is
            // reported first even when the root type is also wrong.
            return new FragmentFavoriteRvitemHeaderBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public FragmentFavoriteRvitemHeaderBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.headerText = textView;
    }
}
