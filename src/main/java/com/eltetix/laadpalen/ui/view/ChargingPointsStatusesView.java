/*
 * Shows a horizontal row of charging-point status icons, either with a count beside each icon for
 * a set of points or as a single icon for one status. The constructor inflates the row's layout
 * into this view and gives each of the four icons a click handler that shows a short toast. Every
 * child lookup goes through findViewCached, which keeps the found views in a per-instance map.
 * setChargingPoints hides all icon and number views, counts the points per status, shows the pairs
 * whose count is positive, and then reassigns margins with updateChildLayoutParams. setStatus also
 * hides everything but shows just one icon with no number, and it leaves margins untouched.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norratia.core.model.chargingpoint.ChargingPointStatus;
import com.norratia.core.model.chargingpoint.ChargingPointNew;
import com.eltetix.laadpalen.DimenIds;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.StringIds;
import com.eltetix.laadpalen.ViewIds;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ChargingPointsStatusesView extends LinearLayout {
    /**
     * Created on the first findViewCached call. It maps boxed view ids to views and stays null
     * until then.
     */
    private HashMap cachedViews;
    private final int iconSize;
    private final int iconEndMargin;
    private final int iconStartMargin;
    /**
     * The three parameter objects are each shared by every child they are given to. They are built
     * once per instance, so a changed margin here would affect all of those children together.
     */
    private final LinearLayout.LayoutParams firstLayoutParams;
    private final LinearLayout.LayoutParams middleLayoutParams;
    private final LinearLayout.LayoutParams lastLayoutParams;


    {
        // This initializer runs after the superclass constructor returns, so getContext() is
        // already set. The two-argument constructor delegates through this(...), so the block runs
        // exactly once per instance. Icon size and both margins are read from dimension resources
        // in pixels.
        Context iconSizeContext = this.getContext();
        this.iconSize = iconSizeContext.getResources().getDimensionPixelSize(DimenIds.statusIconSize);
        Context iconEndMarginContext = this.getContext();
        this.iconEndMargin = iconEndMarginContext.getResources().getDimensionPixelSize(DimenIds.statusIconEndMargin);
        Context iconStartMarginContext = this.getContext();
        this.iconStartMargin = iconStartMarginContext.getResources().getDimensionPixelSize(DimenIds.statusIconStartMargin);
        LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(this.iconSize, this.iconSize);
        firstParams.setMargins(0, 0, 0, 0);
        this.firstLayoutParams = firstParams;
        LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(this.iconSize, this.iconSize);
        middleParams.setMargins(this.iconStartMargin, 0, this.iconEndMargin, 0);
        this.middleLayoutParams = middleParams;
        LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(this.iconSize, this.iconSize);
        lastParams.setMargins(0, 0, this.iconEndMargin, 0);
        this.lastLayoutParams = lastParams;
    }


    /**
     * Delegates with a defStyleAttr of 0, which is the form used when the view is inflated from
     * XML.
     */
    public ChargingPointsStatusesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The four icons must already be inflated before this runs, so it is called only from the
     * constructor, after inflate. Each listener shows a LENGTH_SHORT toast using its status string
     * resource, and the icon passed to onClick is not used.
     */
    private final void setupClickListeners() {
        ImageView availableIcon = (ImageView) this.findViewCached(ViewIds.ivAvailable);
        availableIcon.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                Toast.makeText(getContext(), StringIds.statusAvailable, Toast.LENGTH_SHORT).show();
            }
        }));
        ImageView occupiedIcon = (ImageView) this.findViewCached(ViewIds.ivOccupied);
        occupiedIcon.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                Toast.makeText(getContext(), StringIds.statusOccupied, Toast.LENGTH_SHORT).show();
            }
        }));
        ImageView unknownIcon = (ImageView) this.findViewCached(ViewIds.ivUnknown);
        unknownIcon.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                Toast.makeText(getContext(), StringIds.statusUnknown, Toast.LENGTH_SHORT).show();
            }
        }));
        ImageView errorIcon = (ImageView) this.findViewCached(ViewIds.ivError);
        errorIcon.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                Toast.makeText(getContext(), StringIds.statusError, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    // Resets the even-indexed children, then spaces out the visible ones.
    private final void updateChildLayoutParams() {
        int childCount = this.getChildCount();
        IntRange childIndices = RangesKt.until(0, childCount);
        // IntRange is an Iterable but not a Collection, so collectionSizeOrDefault returns the
        // default of 10. That value is only the list's starting capacity, and the list grows for
        // more children.
        ArrayList<View> childrenList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childIndices, 10));

        IntIterator indexIterator = childIndices.iterator();
        while (indexIterator.hasNext()) {
            int index = indexIterator.nextInt();
            View child = this.getChildAt(index);
            childrenList.add(child);
        }

        int childrenSize = childrenList.size();
        // Giving every even-indexed child the zero-margin params clears any margin left by an
        // earlier call before spacing is reapplied. Odd-indexed children never have their params
        // changed in this method. With eight children, children 0, 2, 4 and 6 are reset here.
        for (int i = 0; i < childrenSize; ++i) {
            if (i % 2 == 0) {
                View child = childrenList.get(i);
                child.setLayoutParams(this.firstLayoutParams);
            }
        }

        ArrayList<View> visibleChildrenList = new ArrayList<>();
        Iterator<View> childIterator = childrenList.iterator();
        while (childIterator.hasNext()) {
            View view = childIterator.next();
            // INVISIBLE and GONE children are both left out, so the positions
            // below count visible children only.
            if (view.getVisibility() == View.VISIBLE) {
                visibleChildrenList.add(view);
            }
        }

        int visibleSize = visibleChildrenList.size();
        // With zero or one visible child, only the reset above applies. With four visible
        // children, position 0 gets the end-margin-only params and position 2 gets start and end
        // margins. Positions 1 and 3 keep whatever they had.
        if (visibleSize > 1) {
            for (int i = 0; i < visibleSize; ++i) {
                if (i == 0) {
                    View child = visibleChildrenList.get(i);
                    child.setLayoutParams(this.lastLayoutParams);
                } else if (i % 2 == 0) {
                    View child = visibleChildrenList.get(i);
                    child.setLayoutParams(this.middleLayoutParams);
                }
            }
        }

    }

    /**
     * chargingPoints must not be null because it is iterated directly. All eight views are hidden
     * first, so a status missing from this set never keeps a count from an earlier call.
     */
    public final void setChargingPoints(Set<ChargingPointNew> chargingPoints) {
        ImageView availableIcon = (ImageView) this.findViewCached(ViewIds.ivAvailable);
        availableIcon.setVisibility(View.GONE);
        TextView availableNumber = (TextView) this.findViewCached(ViewIds.tvAvailableNumber);
        availableNumber.setVisibility(View.GONE);
        ImageView occupiedIcon = (ImageView) this.findViewCached(ViewIds.ivOccupied);
        occupiedIcon.setVisibility(View.GONE);
        TextView occupiedNumber = (TextView) this.findViewCached(ViewIds.tvOccupiedStateNumber);
        occupiedNumber.setVisibility(View.GONE);
        ImageView errorIcon = (ImageView) this.findViewCached(ViewIds.ivError);
        errorIcon.setVisibility(View.GONE);
        TextView errorNumber = (TextView) this.findViewCached(ViewIds.tvErrorStateNumber);
        errorNumber.setVisibility(View.GONE);
        ImageView unknownIcon = (ImageView) this.findViewCached(ViewIds.ivUnknown);
        unknownIcon.setVisibility(View.GONE);
        TextView unknownNumber = (TextView) this.findViewCached(ViewIds.tvUnknownStateNumber);
        unknownNumber.setVisibility(View.GONE);
        // A Set is always a Collection, so this test reduces to isEmpty(). An empty set skips
        // iteration and leaves the count at 0.
        boolean isEmpty = chargingPoints instanceof Collection && chargingPoints.isEmpty();
        int availableCount;
        if (!isEmpty) {
            availableCount = 0;
            // Each status gets its own full pass over the set, so the set is iterated up to four
            // times. A point whose status matches none of the four compared values is counted
            // nowhere.
            Iterator<ChargingPointNew> iterator = chargingPoints.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getStatus() == ChargingPointStatus.AVAILABLE) {
                    ++availableCount;
                    // A count that passes Integer.MAX_VALUE wraps to a negative number, and
                    // throwCountOverflow then throws instead of showing a wrong count.
                    if (availableCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        } else {
            availableCount = 0;
        }

        isEmpty = chargingPoints instanceof Collection && chargingPoints.isEmpty();
        int occupiedCount;
        if (!isEmpty) {
            occupiedCount = 0;
            Iterator<ChargingPointNew> iterator = chargingPoints.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getStatus() == ChargingPointStatus.OCCUPIED) {
                    ++occupiedCount;
                    if (occupiedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        } else {
            occupiedCount = 0;
        }

        isEmpty = chargingPoints instanceof Collection && chargingPoints.isEmpty();
        int unknownCount;
        if (!isEmpty) {
            unknownCount = 0;
            Iterator<ChargingPointNew> iterator = chargingPoints.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getStatus() == ChargingPointStatus.UNKNOWN) {
                    ++unknownCount;
                    if (unknownCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        } else {
            unknownCount = 0;
        }

        isEmpty = chargingPoints instanceof Collection && chargingPoints.isEmpty();
        int errorCount;
        if (!isEmpty) {
            errorCount = 0;
            Iterator<ChargingPointNew> iterator = chargingPoints.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getStatus() == ChargingPointStatus.ERROR) {
                    ++errorCount;
                    if (errorCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        } else {
            errorCount = 0;
        }

        // An icon and its number are shown only for a count of at least 1. For example,
        // {AVAILABLE, AVAILABLE, ERROR} shows the available number as "2" and the error number as
        // "1", while occupied and unknown stay GONE.
        if (!(availableCount <= 0)) {
            ImageView shownAvailableIcon = (ImageView) this.findViewCached(ViewIds.ivAvailable);
            shownAvailableIcon.setVisibility(View.VISIBLE);
            TextView shownAvailableNumber = (TextView) this.findViewCached(ViewIds.tvAvailableNumber);
            shownAvailableNumber.setVisibility(View.VISIBLE);
            TextView availableNumberText = (TextView) this.findViewCached(ViewIds.tvAvailableNumber);
            availableNumberText.setText((CharSequence) String.valueOf(availableCount));
        }

        if (!(occupiedCount <= 0)) {
            ImageView shownOccupiedIcon = (ImageView) this.findViewCached(ViewIds.ivOccupied);
            shownOccupiedIcon.setVisibility(View.VISIBLE);
            TextView shownOccupiedNumber = (TextView) this.findViewCached(ViewIds.tvOccupiedStateNumber);
            shownOccupiedNumber.setVisibility(View.VISIBLE);
            TextView occupiedNumberText = (TextView) this.findViewCached(ViewIds.tvOccupiedStateNumber);
            occupiedNumberText.setText((CharSequence) String.valueOf(occupiedCount));
        }

        if (!(unknownCount <= 0)) {
            ImageView shownUnknownIcon = (ImageView) this.findViewCached(ViewIds.ivUnknown);
            shownUnknownIcon.setVisibility(View.VISIBLE);
            TextView shownUnknownNumber = (TextView) this.findViewCached(ViewIds.tvUnknownStateNumber);
            shownUnknownNumber.setVisibility(View.VISIBLE);
            TextView unknownNumberText = (TextView) this.findViewCached(ViewIds.tvUnknownStateNumber);
            unknownNumberText.setText((CharSequence) String.valueOf(unknownCount));
        }

        if (!(errorCount <= 0)) {
            ImageView shownErrorIcon = (ImageView) this.findViewCached(ViewIds.ivError);
            shownErrorIcon.setVisibility(View.VISIBLE);
            TextView shownErrorNumber = (TextView) this.findViewCached(ViewIds.tvErrorStateNumber);
            shownErrorNumber.setVisibility(View.VISIBLE);
            TextView errorNumberText = (TextView) this.findViewCached(ViewIds.tvErrorStateNumber);
            errorNumberText.setText((CharSequence) String.valueOf(errorCount));
        }

        // Must come after all the visibility changes, because updateChildLayoutParams chooses
        // margins from the current visibility of each child.
        this.updateChildLayoutParams();
    }

    /**
     * A null status makes the enum switch throw NullPointerException. All number views stay
     * hidden, and a status outside the four cases leaves every icon hidden. Margins set by an
     * earlier setChargingPoints are left as they were, because updateChildLayoutParams is not
     * called here.
     */
    public final void setStatus(ChargingPointStatus chargingPointStatus) {
        ImageView availableIcon = (ImageView) this.findViewCached(ViewIds.ivAvailable);
        availableIcon.setVisibility(View.GONE);
        TextView availableNumber = (TextView) this.findViewCached(ViewIds.tvAvailableNumber);
        availableNumber.setVisibility(View.GONE);
        ImageView occupiedIcon = (ImageView) this.findViewCached(ViewIds.ivOccupied);
        occupiedIcon.setVisibility(View.GONE);
        TextView occupiedNumber = (TextView) this.findViewCached(ViewIds.tvOccupiedStateNumber);
        occupiedNumber.setVisibility(View.GONE);
        ImageView errorIcon = (ImageView) this.findViewCached(ViewIds.ivError);
        errorIcon.setVisibility(View.GONE);
        TextView errorNumber = (TextView) this.findViewCached(ViewIds.tvErrorStateNumber);
        errorNumber.setVisibility(View.GONE);
        ImageView unknownIcon = (ImageView) this.findViewCached(ViewIds.ivUnknown);
        unknownIcon.setVisibility(View.GONE);
        TextView unknownNumber = (TextView) this.findViewCached(ViewIds.tvUnknownStateNumber);
        unknownNumber.setVisibility(View.GONE);
        switch (chargingPointStatus) {
           case AVAILABLE:
              ImageView shownAvailableIcon = (ImageView) this.findViewCached(ViewIds.ivAvailable);
              shownAvailableIcon.setVisibility(View.VISIBLE);
              break;
           case OCCUPIED:
              ImageView shownOccupiedIcon = (ImageView) this.findViewCached(ViewIds.ivOccupied);
              shownOccupiedIcon.setVisibility(View.VISIBLE);
              break;
           case UNKNOWN:
              ImageView shownUnknownIcon = (ImageView) this.findViewCached(ViewIds.ivUnknown);
              shownUnknownIcon.setVisibility(View.VISIBLE);
              break;
           case ERROR:
              ImageView shownErrorIcon = (ImageView) this.findViewCached(ViewIds.ivError);
              shownErrorIcon.setVisibility(View.VISIBLE);
              break;
        }

    }


    public ChargingPointsStatusesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated content is attached to this view, and the loop in updateChildLayoutParams
        // walks this view's direct children. setupClickListeners has to run after this step
        // because it looks up the inflated icons.
        LayoutInflater.from(context).inflate(LayoutIds.viewChargingPointsStatuses, this, true);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setupClickListeners();
    }

    /**
     * The result of findViewById is cached even when it is null. A null entry reads back as a
     * miss, so that id is searched again on the next call. Entries are never removed, so the first
     * view found for an id keeps being returned for the life of this instance.
     */
    public View findViewCached(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        HashMap cache = this.cachedViews;
        View view = (View) cache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.cachedViews.put(i, view);
        }

        return view;
    }
}
