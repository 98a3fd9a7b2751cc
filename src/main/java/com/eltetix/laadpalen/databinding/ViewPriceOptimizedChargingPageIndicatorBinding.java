/*
 * Binds seventeen child views of a layout under a given view: five indicator icons, four frame
 * layouts and eight page texts. inflate adds the layout's views into the caller's parent and binds
 * that parent, so the binding's root is the parent and no cast is applied. bind resolves the views
 * group by group (icons, then frames, then texts) and throws for the first one not found, so a
 * returned binding has all seventeen fields set.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds2;
import app.core.ViewIds;

public final class ViewPriceOptimizedChargingPageIndicatorBinding implements ViewBinding {
    /**
     * This is the view bind received; after inflate it is the caller's parent, since the layout's
     * views are added into it.
     */
    @NonNull
    public final View rootView;

    /**
     * First of five ImageView indicators, looked up through the page_indicator_icon_ IDs.
     */
    @NonNull
    public final ImageView indicatorIconOne;

    @NonNull
    public final ImageView indicatorIconTwo;

    @NonNull
    public final ImageView indicatorIconThree;

    @NonNull
    public final ImageView indicatorIconFour;

    @NonNull
    public final ImageView indicatorIconFive;

    /**
     * First of four FrameLayouts, one fewer than the icons; they are resolved after all the icons.
     */
    @NonNull
    public final FrameLayout indicatorFrameOne;

    @NonNull
    public final FrameLayout indicatorFrameTwo;

    @NonNull
    public final FrameLayout indicatorFrameThree;

    @NonNull
    public final FrameLayout indicatorFrameFour;

    /**
     * First of eight TextViews, the largest group and the last to be resolved in bind.
     */
    @NonNull
    public final TextView pageTextOne;

    @NonNull
    public final TextView pageTextTwo;

    @NonNull
    public final TextView pageTextThree;

    @NonNull
    public final TextView pageTextFour;

    @NonNull
    public final TextView pageTextFive;

    @NonNull
    public final TextView pageTextSix;

    @NonNull
    public final TextView pageTextSeven;

    @NonNull
    public final TextView pageTextEight;

    /**
     * Parameters follow bind's lookup order (icons, frames, then texts) and are positional, so any
     * reordering here or at the call site binds views to the wrong fields without an error.
     */
    public ViewPriceOptimizedChargingPageIndicatorBinding(@NonNull View rootView, @NonNull ImageView indicatorIconOne,
            @NonNull ImageView indicatorIconTwo, @NonNull ImageView indicatorIconThree,
            @NonNull ImageView indicatorIconFour, @NonNull ImageView indicatorIconFive,
            @NonNull FrameLayout indicatorFrameOne, @NonNull FrameLayout indicatorFrameTwo,
            @NonNull FrameLayout indicatorFrameThree, @NonNull FrameLayout indicatorFrameFour,
            @NonNull TextView pageTextOne, @NonNull TextView pageTextTwo, @NonNull TextView pageTextThree,
            @NonNull TextView pageTextFour, @NonNull TextView pageTextFive, @NonNull TextView pageTextSix,
            @NonNull TextView pageTextSeven, @NonNull TextView pageTextEight) {
        this.rootView = rootView;
        this.indicatorIconOne = indicatorIconOne;
        this.indicatorIconTwo = indicatorIconTwo;
        this.indicatorIconThree = indicatorIconThree;
        this.indicatorIconFour = indicatorIconFour;
        this.indicatorIconFive = indicatorIconFive;
        this.indicatorFrameOne = indicatorFrameOne;
        this.indicatorFrameTwo = indicatorFrameTwo;
        this.indicatorFrameThree = indicatorFrameThree;
        this.indicatorFrameFour = indicatorFrameFour;
        this.pageTextOne = pageTextOne;
        this.pageTextTwo = pageTextTwo;
        this.pageTextThree = pageTextThree;
        this.pageTextFour = pageTextFour;
        this.pageTextFive = pageTextFive;
        this.pageTextSix = pageTextSix;
        this.pageTextSeven = pageTextSeven;
        this.pageTextEight = pageTextEight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceOptimizedChargingPageIndicatorBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the code after it can read which lookup
        // failed.
        int id;
        // Each step sets id before its lookup, so a null result breaks out with the failing ID
        // kept. For example, with frame four and text one both absent, only frame four is
        // reported, because frames are checked first.
        missingId: {
            id = ViewIds.page_indicator_icon_one;
            ImageView indicatorIconOne = ViewBindings.findChildViewById(rootView, id);
            if (indicatorIconOne == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_icon_two;
            ImageView indicatorIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (indicatorIconTwo == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_icon_three;
            ImageView indicatorIconThree = ViewBindings.findChildViewById(rootView, id);
            if (indicatorIconThree == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_icon_four;
            ImageView indicatorIconFour = ViewBindings.findChildViewById(rootView, id);
            if (indicatorIconFour == null) {
                break missingId;
            }

            // This is the last icon; if it is missing, every frame and text lookup is skipped.
            id = ViewIds.page_indicator_icon_five;
            ImageView indicatorIconFive = ViewBindings.findChildViewById(rootView, id);
            if (indicatorIconFive == null) {
                break missingId;
            }

            // The frames start here; reaching this step means all five icons were found.
            id = ViewIds.page_indicator_frame_one;
            FrameLayout indicatorFrameOne = ViewBindings.findChildViewById(rootView, id);
            if (indicatorFrameOne == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_frame_two;
            FrameLayout indicatorFrameTwo = ViewBindings.findChildViewById(rootView, id);
            if (indicatorFrameTwo == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_frame_three;
            FrameLayout indicatorFrameThree = ViewBindings.findChildViewById(rootView, id);
            if (indicatorFrameThree == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_frame_four;
            FrameLayout indicatorFrameFour = ViewBindings.findChildViewById(rootView, id);
            if (indicatorFrameFour == null) {
                break missingId;
            }

            // The texts start here, after the five icons and four frames have all resolved.
            id = ViewIds.page_indicator_text_one;
            TextView pageTextOne = ViewBindings.findChildViewById(rootView, id);
            if (pageTextOne == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_text_two;
            TextView pageTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (pageTextTwo == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_text_three;
            TextView pageTextThree = ViewBindings.findChildViewById(rootView, id);
            if (pageTextThree == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_text_four;
            TextView pageTextFour = ViewBindings.findChildViewById(rootView, id);
            if (pageTextFour == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_text_five;
            TextView pageTextFive = ViewBindings.findChildViewById(rootView, id);
            if (pageTextFive == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_text_six;
            TextView pageTextSix = ViewBindings.findChildViewById(rootView, id);
            if (pageTextSix == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_text_seven;
            TextView pageTextSeven = ViewBindings.findChildViewById(rootView, id);
            if (pageTextSeven == null) {
                break missingId;
            }

            id = ViewIds.page_indicator_text_eight;
            TextView pageTextEight = ViewBindings.findChildViewById(rootView, id);
            if (pageTextEight == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view.
            return new ViewPriceOptimizedChargingPageIndicatorBinding(rootView, indicatorIconOne, indicatorIconTwo,
                    indicatorIconThree, indicatorIconFour, indicatorIconFive, indicatorFrameOne, indicatorFrameTwo,
                    indicatorFrameThree, indicatorFrameFour, pageTextOne, pageTextTwo, pageTextThree, pageTextFour,
                    pageTextFive, pageTextSix, pageTextSeven, pageTextEight);
        }
        // Reached only by a break; the resource name of the failing ID makes the message point at
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPriceOptimizedChargingPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup rootView) {
        // A null parent fails here with the message "parent", before inflate or bind run.
        if (rootView == null) {
            throw new NullPointerException("parent");
        }
        // A non-null root with no attach flag makes inflate add the views to rootView, which is
        // why bind is handed rootView rather than the return value.
        inflater.inflate(LayoutIds2.view_price_optimized_charging_page_indicator, rootView);
        // The binding that comes back wraps the parent, so getRoot returns rootView rather than a
        // view from the layout.
        return bind(rootView);
    }
}
