/*
 * Shows a horizontal row of plug icons for a charging point. The constructor reads the icon size
 * and spacing from dimension resources, builds two LayoutParams (with and without a right margin),
 * inflates the icon layout into itself and attaches tap listeners that toast plug information.
 * setPlugTypes hides all four icons, reveals those matching the given set, then calls
 * applyPlugIconLayoutParams so that only the gaps between visible icons get spacing.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norratia.core.model.chargingpoint.PlugType;
import com.eltetix.laadpalen.DimenIds;
import com.eltetix.laadpalen.LayoutIds;
import com.eltetix.laadpalen.ViewIds;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ChargingPlugTypesView extends LinearLayout {

    private final int plugIconSize;

    private final int plugIconMargin;

    /**
     * Each params object is a single instance shared by every icon it is assigned to, so editing
     * one changes all of those icons together.
     */
    private final LinearLayout.LayoutParams noMarginLayoutParams;

    private final LinearLayout.LayoutParams marginLayoutParams;

    private final void applyPlugIconLayoutParams() {

        // Clear the margins of all children first, then give every visible child except the last one a trailing margin
        ArrayList children = new ArrayList<View>();

        // until gives the half-open range 0 to count minus 1, so each child index is visited once;
        // with no children both lists stay empty and nothing changes.
        Iterable childIndices = RangesKt.until(0, this.getChildCount());
        Iterator iterator = childIndices.iterator();

        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            View child = this.getChildAt(index);
            children.add(child);
        }

        iterator = ((ArrayList<View>) children).iterator();

        View view;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            view = (View) element;
            // The reset runs on every call because visibility changes between calls; without it,
            // an icon that was in the middle and is now last would keep its margin.
            view.setLayoutParams(this.noMarginLayoutParams);
        }

        ArrayList visibleChildren = new ArrayList();
        Iterator childIterator = children.iterator();

        while (childIterator.hasNext()) {
            Object element = childIterator.next();
            view = (View) element;
            // GONE and INVISIBLE icons get no margin. A hidden last icon then
            // leaves no trailing gap.
            if (view.getVisibility() == View.VISIBLE) {
                visibleChildren.add(element);
            }
        }

        int size = visibleChildren.size();
        // With zero or one visible icon no margins are given, since there is no gap to separate.
        if (size > 1) {
            int lastIndex = size - 1;

            int i;
            // lastIndex is excluded so the final visible icon has no trailing margin; for example,
            // three visible icons give margins to indices 0 and 1 only.
            for (i = 0; i < lastIndex; ++i) {
                Object element = visibleChildren.get(i);
                View visibleChild = (View) element;
                visibleChild.setLayoutParams(this.marginLayoutParams);
            }
        }
    }

    /**
     * Needs the inflated children, so the constructor calls it only after inflate; before that,
     * the lookups would return null.
     */
    private final void setInformativeToasts(Context context) {
        ((ImageView) this.findViewCached(ViewIds.ivPlugType1)).setOnClickListener((OnClickListener) (new PlugTypeInfoClickListenerOne(context)));
        ((ImageView) this.findViewCached(ViewIds.ivPlugType2)).setOnClickListener((OnClickListener) (new PlugTypeInfoClickListenerTwo(context)));
        ((ImageView) this.findViewCached(ViewIds.ivPlugChademo)).setOnClickListener((OnClickListener) (new PlugTypeInfoClickListenerChademo(context)));
        ((ImageView) this.findViewCached(ViewIds.ivPlugCcs)).setOnClickListener((OnClickListener) (new PlugTypeInfoClickListenerCcs(context)));
    }

    /**
     * Every icon is hidden first so that icons from a previous call do not linger, and an empty
     * set leaves all four hidden.
     */
    public final void setPlugTypes(Set<? extends PlugType> plugTypes) {
        ImageView plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugType1);
        plugIcon.setVisibility(View.GONE);
        plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugType2);
        plugIcon.setVisibility(View.GONE);
        plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugCcs);
        plugIcon.setVisibility(View.GONE);
        plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugChademo);
        plugIcon.setVisibility(View.GONE);

        for (PlugType plugType : plugTypes) {
            switch (plugType) {
                case CHADEMO:
                    plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugChademo);
                    plugIcon.setVisibility(View.VISIBLE);
                    break;
                case CCS:
                    plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugCcs);
                    plugIcon.setVisibility(View.VISIBLE);
                    break;
                case TYPE_1:
                    plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugType1);
                    plugIcon.setVisibility(View.VISIBLE);
                    break;
                case TYPE_2_MODE_3:
                    plugIcon = (ImageView) this.findViewCached(ViewIds.ivPlugType2);
                    plugIcon.setVisibility(View.VISIBLE);
                    break;
                // Plug types without an icon here are ignored.
                default:
                    break;
            }
        }

        // Spacing must be recomputed after the visibility changes, because it depends on which
        // icons are visible.
        this.applyPlugIconLayoutParams();
    }

    public ChargingPlugTypesView(Context context, AttributeSet attrs) {
        // Used by XML inflation; delegates with defStyle 0.
        this(context, attrs, 0);
    }

    public ChargingPlugTypesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Context viewContext = this.getContext();
        this.plugIconSize = viewContext.getResources().getDimensionPixelSize(DimenIds.plug_icon_size);
        viewContext = this.getContext();
        this.plugIconMargin = viewContext.getResources().getDimensionPixelSize(DimenIds.plug_icon_margin);
        // Icons are square at plugIconSize pixels, and the spacing goes only on the right side.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(plugIconSize, plugIconSize);
        params.setMargins(0, 0, 0, 0);
        this.noMarginLayoutParams = params;
        params = new android.widget.LinearLayout.LayoutParams(this.plugIconSize, this.plugIconSize);
        params.setMargins(0, 0, this.plugIconMargin, 0);
        this.marginLayoutParams = params;
        // attachToRoot true adds the inflated layout to this view instead of returning a detached
        // tree.
        LayoutInflater.from(context).inflate(LayoutIds.view_charging_plug_types, this, true);
        // Horizontal orientation is what turns the right margin into a gap between neighbouring
        // icons.
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setInformativeToasts(context);
    }

    /**
     * Same lazy id-to-view cache; null results are stored but looked up again on each call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    private HashMap viewCache;
}
