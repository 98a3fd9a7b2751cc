/*
 * Binds twelve image views under a given view: seven battery icons and five battery segments. Its
 * inflate adds the layout's views straight into the caller's parent and binds that parent, so the
 * binding's root is the parent and no cast is applied. bind looks the twelve views up in a fixed
 * order, icons one to seven and then segments 1 to 5, and throws for the first one missing, so a
 * complete binding has every field set.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ViewPriceOptimizedChargingCarBatteryBinding implements ViewBinding {
    /**
     * This is the view bind was called with; after inflate it is the caller's parent.
     */
    @NonNull
    public final View rootView;

    /**
     * First of seven icons; their fields use spelled-out numbers and their IDs use the
     * car_battery_icon_ prefix.
     */
    @NonNull
    public final ImageView batteryIconOne;

    @NonNull
    public final ImageView batteryIconTwo;

    @NonNull
    public final ImageView batteryIconThree;

    @NonNull
    public final ImageView batteryIconFour;

    @NonNull
    public final ImageView batteryIconFive;

    @NonNull
    public final ImageView batteryIconSix;

    @NonNull
    public final ImageView batteryIconSeven;

    /**
     * First of five segment images; their fields and IDs share the same numbered ivBatterySegment
     * names, unlike the icons above.
     */
    @NonNull
    public final ImageView ivBatterySegment1;

    @NonNull
    public final ImageView ivBatterySegment2;

    @NonNull
    public final ImageView ivBatterySegment3;

    @NonNull
    public final ImageView ivBatterySegment4;

    @NonNull
    public final ImageView ivBatterySegment5;

    /**
     * Takes the seven icons and then the five segments, in the same order bind finds them. The
     * arguments are positional, so swapping two of them would bind the wrong images with no error.
     */
    public ViewPriceOptimizedChargingCarBatteryBinding(@NonNull View rootView, @NonNull ImageView batteryIconOne,
            @NonNull ImageView batteryIconTwo, @NonNull ImageView batteryIconThree,
            @NonNull ImageView batteryIconFour, @NonNull ImageView batteryIconFive,
            @NonNull ImageView batteryIconSix, @NonNull ImageView batteryIconSeven, @NonNull ImageView ivBatterySegment1, @NonNull ImageView ivBatterySegment2, @NonNull ImageView ivBatterySegment3, @NonNull ImageView ivBatterySegment4, @NonNull ImageView ivBatterySegment5) {
        this.rootView = rootView;
        this.batteryIconOne = batteryIconOne;
        this.batteryIconTwo = batteryIconTwo;
        this.batteryIconThree = batteryIconThree;
        this.batteryIconFour = batteryIconFour;
        this.batteryIconFive = batteryIconFive;
        this.batteryIconSix = batteryIconSix;
        this.batteryIconSeven = batteryIconSeven;
        this.ivBatterySegment1 = ivBatterySegment1;
        this.ivBatterySegment2 = ivBatterySegment2;
        this.ivBatterySegment3 = ivBatterySegment3;
        this.ivBatterySegment4 = ivBatterySegment4;
        this.ivBatterySegment5 = ivBatterySegment5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceOptimizedChargingCarBatteryBinding bind(@NonNull View rootView) {
        int id;
        // Each step first sets id and then looks the view up, and the break on null keeps id on
        // the failing view. Because the icons are checked before the segments, a layout missing
        // both icon seven and segment 1 reports only icon seven.
        missingId: {
            id = ViewIds.car_battery_icon_one;
            ImageView batteryIconOne = ViewBindings.findChildViewById(rootView, id);
            if (batteryIconOne == null) {
                break missingId;
            }

            id = ViewIds.car_battery_icon_two;
            ImageView batteryIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (batteryIconTwo == null) {
                break missingId;
            }

            id = ViewIds.car_battery_icon_three;
            ImageView batteryIconThree = ViewBindings.findChildViewById(rootView, id);
            if (batteryIconThree == null) {
                break missingId;
            }

            id = ViewIds.car_battery_icon_four;
            ImageView batteryIconFour = ViewBindings.findChildViewById(rootView, id);
            if (batteryIconFour == null) {
                break missingId;
            }

            id = ViewIds.car_battery_icon_five;
            ImageView batteryIconFive = ViewBindings.findChildViewById(rootView, id);
            if (batteryIconFive == null) {
                break missingId;
            }

            id = ViewIds.car_battery_icon_six;
            ImageView batteryIconSix = ViewBindings.findChildViewById(rootView, id);
            if (batteryIconSix == null) {
                break missingId;
            }

            id = ViewIds.car_battery_icon_seven;
            ImageView batteryIconSeven = ViewBindings.findChildViewById(rootView, id);
            if (batteryIconSeven == null) {
                break missingId;
            }

            // The segment images are resolved from here on, after all seven icons have been found.
            id = ViewIds.ivBatterySegment1;
            ImageView ivBatterySegment1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBatterySegment1 == null) {
              break missingId;
            }

            id = ViewIds.ivBatterySegment2;
            ImageView ivBatterySegment2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBatterySegment2 == null) {
              break missingId;
            }

            id = ViewIds.ivBatterySegment3;
            ImageView ivBatterySegment3 = ViewBindings.findChildViewById(rootView, id);
            if (ivBatterySegment3 == null) {
              break missingId;
            }

            id = ViewIds.ivBatterySegment4;
            ImageView ivBatterySegment4 = ViewBindings.findChildViewById(rootView, id);
            if (ivBatterySegment4 == null) {
              break missingId;
            }

            id = ViewIds.ivBatterySegment5;
            ImageView ivBatterySegment5 = ViewBindings.findChildViewById(rootView, id);
            if (ivBatterySegment5 == null) {
              break missingId;
            }

            // Reached only when all twelve lookups succeeded.
            return new ViewPriceOptimizedChargingCarBatteryBinding(rootView, batteryIconOne, batteryIconTwo,
                    batteryIconThree, batteryIconFour, batteryIconFive, batteryIconSix, batteryIconSeven, ivBatterySegment1, ivBatterySegment2, ivBatterySegment3, ivBatterySegment4, ivBatterySegment5);
        }
        // Reached only through a break; getResourceName gives the resource name of the missing ID
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPriceOptimizedChargingCarBatteryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup rootView) {
        // The explicit null check gives a clear "parent" failure before inflation starts.
        if (rootView == null) {
            throw new NullPointerException("parent");
        }
        // Because rootView is non-null, inflate attaches the layout's views to it, and bind then
        // searches rootView, which becomes the binding's root.
        inflater.inflate(LayoutIds2.view_price_optimized_charging_car_battery, rootView);
        return bind(rootView);
    }
}
