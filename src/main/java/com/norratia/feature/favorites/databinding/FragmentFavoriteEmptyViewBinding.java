/*
 * Binding for the favorites empty-state layout: inflate creates the view and bind resolves two
 * images and a message text under a ConstraintLayout root, throwing a NullPointerException that
 * names the first absent child.
 */
package com.norratia.feature.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import favorites.R;

public final class FragmentFavoriteEmptyViewBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView messageText;
    public final ConstraintLayout rootView;

    @NonNull
    public static FragmentFavoriteEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentFavoriteEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view; when z is true it is added to viewGroup by hand,
        // which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorite_empty_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFavoriteEmptyViewBinding bind(@NonNull View view) {
        // The cast comes first, so a root of another type throws ClassCastException before any
        // child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the ID under lookup in the order first_image, second_image, message_text, so
        // the error names the first one in that order that is absent.
        int i = R.id.first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.message_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is passed twice, making contentLayout and rootView the same object.
                    return new FragmentFavoriteEmptyViewBinding(constraintLayout, constraintLayout, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public FragmentFavoriteEmptyViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, TextView textView) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.messageText = textView;
    }
}
