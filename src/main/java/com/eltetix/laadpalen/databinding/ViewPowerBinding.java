/*
 * Binds an icon and two text views, named value and unit, under a given view. inflate places the
 * layout's views inside the caller's parent and then binds that parent, so rootView here is the
 * parent rather than a view of its own.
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

public final class ViewPowerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView powerIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    public ViewPowerBinding(@NonNull View rootView, @NonNull ImageView powerIcon, @NonNull TextView valueText,
            @NonNull TextView unitText) {
        this.rootView = rootView;
        this.powerIcon = powerIcon;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPowerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, value, unit; the first one to return null ends the block with id set
        // to it, and the exception names only that view.
        missingId: {
            id = ViewIds.power_icon;
            ImageView powerIcon = ViewBindings.findChildViewById(rootView, id);
            if (powerIcon == null) {
                break missingId;
            }

            id = ViewIds.power_value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.power_unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            return new ViewPowerBinding(rootView, powerIcon, valueText, unitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPowerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        // A null parent is rejected here with the message "parent" before inflate or bind touch
        // it.
        if (rootView == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to rootView because the root is non-null, which is
        // why the next line binds rootView rather than a return value.
        inflater.inflate(LayoutIds2.view_power, rootView);
        return bind(rootView);
    }
}
