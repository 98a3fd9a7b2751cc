/*
 * Hosts subclass content inside a bottom sheet over an overlay view, and ties the activity's life
 * to the sheet's state. onCreate sets a fixed layout and inflates the subclass layout from
 * getBottomSheetContentView into the sheet's scroll view. The sheet starts hidden and is then
 * expanded. A callback finishes the activity once the sheet reaches HIDDEN, and back presses and
 * taps on the root both go through hideOrFinish. The bottomSheetBehavior field is set in onCreate
 * and must not be read before that.
 */
package com.eltetix.laadpalen.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.eltetix.laadpalen.ViewIds;
import com.eltetix.laadpalen.LayoutIds;
import ui.BottomSheetKtKt;
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Base Activity that shows its content inside a bottom sheet above a dimmed overlay.
 */
public abstract class InchargeBottomSheetActivity extends InchargeActivity {
    /**
     * Scales how far slide progress lowers the overlay's alpha in onSlide.
     */
    private static final float OVERLAY_ALPHA = 0.8F;


    /**
     * Set in onCreate from the sheet's scroll view; each accessor throws an uninitialized-property
     * exception if it is read earlier.
     */
    protected BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * Subclasses return a layout id here, which onCreate inflates into the sheet in place of
     * calling setContentView.
     */
    public abstract int getBottomSheetContentView();

    protected final BottomSheetBehavior<View> getBottomSheetBehavior() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("svBottomSheetBehavior");
            return null;
        }
        return bottomSheetBehavior;
    }

    /**
     * Expands the sheet and sets the overlay alpha to 1.
     */
    protected void expandSheet() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("svBottomSheetBehavior");
        }
        BottomSheetKtKt.setSheetState(bottomSheetBehavior, BottomSheetState.EXPANDED);

        View vOverlay = findCachedView(ViewIds.vOverlay);
        Intrinsics.checkNotNullExpressionValue(vOverlay, "vOverlay");
        vOverlay.setAlpha(1);
    }

    /**
     * Closing takes two steps. A visible sheet is hidden, and the callback's HIDDEN branch then
     * finishes the activity; finish is called directly only when the sheet is already hidden.
     */
    protected final void hideOrFinish() {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("svBottomSheetBehavior");
        }
        BottomSheetState bottomSheetState = BottomSheetKtKt.getSheetState(bottomSheetBehavior);

        if (bottomSheetState != BottomSheetState.HIDDEN) {
            BottomSheetBehavior<View> bottomSheetBehavior1 = this.bottomSheetBehavior;
            if (bottomSheetBehavior1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("svBottomSheetBehavior");
            }
            BottomSheetKtKt.setSheetState(bottomSheetBehavior1, BottomSheetState.HIDDEN);
        } else {
            finish();
        }
    }

    public void onBackPressed() {
        hideOrFinish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the superclass version, because this class's own setContentView override always
        // throws.
        super.setContentView(LayoutIds.activity_bottom_sheet);

        BottomSheetBehavior from = BottomSheetBehavior.from((NestedScrollView) findCachedView(ViewIds.svBottomSheet));
        Intrinsics.checkNotNullExpressionValue(from, "BottomSheetBehavior.from(svBottomSheet)");
        bottomSheetBehavior = from;

        // Starts hidden, so the sheet is shown only through expandSheet below.
        BottomSheetKtKt.setSheetState(from, BottomSheetState.HIDDEN);

        LayoutInflater layoutInflater = getLayoutInflater();

        layoutInflater.inflate(getBottomSheetContentView(), (NestedScrollView) findCachedView(ViewIds.svBottomSheet));

        // On a fresh start, expansion is posted 100 ms later; when the activity is restored from
        // saved state, it expands at once.
        if (savedInstanceState == null) {
            (new Handler()).postDelayed(new Runnable() {
                public final void run() {
                    expandSheet();
                }
            }, 100L);
        } else {
            expandSheet();
        }

        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("svBottomSheetBehavior");
        }
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            public void onStateChanged(View bottomSheetView, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheetView, "bottomSheetView");

                BottomSheetState state = BottomSheetState.Companion.fromValue(newState);
                // Reaching HIDDEN by any route, such as a swipe or hideOrFinish, ends the
                // activity.
                if (state == BottomSheetState.HIDDEN) {
                    finish();
                }
            }


            public void onSlide(View bottomSheetView, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheetView, "bottomSheetView");

                View vOverlay = findCachedView(ViewIds.vOverlay);
                Intrinsics.checkNotNullExpressionValue(vOverlay, "vOverlay");

                // The offset is negative between collapsed and hidden: -0.5 gives 1 + (-0.5 × 0.8)
                // = 0.6, and fully hidden (-1) gives 0.2.
                float alpha = 1 + (float) slideOffset * OVERLAY_ALPHA;
                vOverlay.setAlpha(alpha);
            }
        });

        CoordinatorLayout layoutRoot = (CoordinatorLayout) findCachedView(ViewIds.layoutRoot);

        // A tap on the root outside the sheet closes it the same way a back press does.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                hideOrFinish();
            }
        });
    }

    public void setContentView(int i) {
        // Subclasses must supply their layout through getBottomSheetContentView instead.
        throw new UnsupportedOperationException("Using setContentView is forbidden inside InchargeBottomSheetActivity. Override method getBottomSheetContentView() or use InchargeActivity");
    }

    protected void onPause() {
        super.onPause();

        // Passes 0 for both animations, so no transition animation runs as the activity pauses.
        overridePendingTransition(0, 0);
    }

    private HashMap _$_findViewCache;

    /**
     * Stores each findViewById result by id for reuse. A null result is stored too, but it reads
     * as a miss and is searched again.
     */
    public View findCachedView(int i) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(i);
        if(view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(i, view);
        }

        return view;
    }
}
