/*
 * Binds a DiscreteSeekBarRangedView and two text labels under a given view. inflate adds the
 * layout's views into the caller's parent and binds that parent, and bind throws for the first of
 * the three views it cannot find.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetix.laadpalen.android.ui.components.DiscreteSeekBarRangedView;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ViewPriceOptimizedVolumeToChargeSelectorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Found through the volume_seek_bar ID. Its type is the project's own
     * DiscreteSeekBarRangedView, and a view of another class under that ID makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final DiscreteSeekBarRangedView sbBatteryLevel;

    @NonNull
    public final TextView tvLowBatterLevelLabel;

    @NonNull
    public final TextView tvHighBatteryLevelLabel;

    /**
     * The constructor parameters carry the lookup names from bind, while the fields use other
     * names: volumeSeekBar is stored as sbBatteryLevel, minimumText as tvLowBatterLevelLabel and
     * maximumText as tvHighBatteryLevelLabel.
     */
    public ViewPriceOptimizedVolumeToChargeSelectorBinding(@NonNull View rootView,
            @NonNull DiscreteSeekBarRangedView volumeSeekBar, @NonNull TextView minimumText,
            @NonNull TextView maximumText) {
        this.rootView = rootView;
        this.sbBatteryLevel = volumeSeekBar;
        this.tvLowBatterLevelLabel = minimumText;
        this.tvHighBatteryLevelLabel = maximumText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceOptimizedVolumeToChargeSelectorBinding bind(@NonNull View rootView) {
        int id;
        // The order is seek bar, minimum text, maximum text. A null result breaks out with id
        // still set, so the message names that one view.
        missingId: {
            id = ViewIds.volume_seek_bar;
            DiscreteSeekBarRangedView volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar == null) {
                break missingId;
            }

            id = ViewIds.volume_minimum_text;
            TextView minimumText = ViewBindings.findChildViewById(rootView, id);
            if (minimumText == null) {
                break missingId;
            }

            id = ViewIds.volume_maximum_text;
            TextView maximumText = ViewBindings.findChildViewById(rootView, id);
            if (maximumText == null) {
                break missingId;
            }

            return new ViewPriceOptimizedVolumeToChargeSelectorBinding(rootView, volumeSeekBar, minimumText,
                    maximumText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPriceOptimizedVolumeToChargeSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup rootView) {
        // A null parent is rejected with the message "parent" before inflation.
        if (rootView == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null rootView, so bind searches that parent,
        // which becomes the binding's root.
        inflater.inflate(LayoutIds2.view_price_optimized_volume_to_charge_selector, rootView);
        return bind(rootView);
    }
}
