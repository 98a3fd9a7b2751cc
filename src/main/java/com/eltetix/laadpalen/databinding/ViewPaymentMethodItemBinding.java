/*
 * Binds an icon and two text views found under a given view. Its inflate adds the layout's content
 * straight into the caller's parent and then binds that parent, so the binding's root is whatever
 * view bind received, with no cast.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ViewPaymentMethodItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ViewPaymentMethodItemBinding(@NonNull View rootView, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPaymentMethodItemBinding bind(@NonNull View rootView) {
        int id;
        // A break on the first null lookup skips the constructor; id still holds that view's ID,
        // which getResourceName turns into a readable name for the exception.
        missingId: {
            id = ViewIds.payment_item_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.payment_item_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.payment_item_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ViewPaymentMethodItemBinding(rootView, iconImage, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup rootView) {
        // This is checked by hand because the annotation is not enforced at run time; a null
        // parent fails here with the message "parent" before any inflation.
        if (rootView == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate attaches the new views to rootView, so
        // bind must search rootView itself.
        inflater.inflate(LayoutIds2.view_payment_method_item, rootView);
        return bind(rootView);
    }
}
