/*
 * Holds typed references to the views of the card-registration screen layout, whose root is a
 * CoordinatorLayout. Callers get an instance from inflate, which inflates the layout and passes
 * the new view to bind, or they call bind on a view that is already inflated. bind looks up each
 * required child by id and binds the nested scroll-content layout through that layout's own
 * binding class. It stops at the first view that is absent, so every field of a binding returned
 * by bind is non-null.
 */
package com.drarorio.ui.add_credit_card_adyen.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreditCardRegisterBinding implements ViewBinding {
    /**
     * Same object as coordinatorLayout, because bind fills both by casting the view it is given.
     */
    public final CoordinatorLayout root;

    public final AppBarLayout appBar;

    /**
     * Child binding built from the scroll-content view found inside this layout, so its own fields
     * are filled and checked too.
     */
    public final ActivityCreditCardRegisterScrollContentBinding scrollContent;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final LinearLayout linearLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public static ActivityCreditCardRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no parent to build layout parameters from
        // and the root's layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
          // Passing the parent with attach set to false lets the inflater create layout parameters
          // for the root without adding it. Attaching is done separately below, so bind always
          // receives the inflated root itself.
          View root0 = inflater.inflate(ba.LayoutIds.activityCreditCardRegister, parent, false);

        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root0);
        }

        return bind(root0);
    }

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout layoutRoot;

    /**
     * Stores the views without checking them; only bind checks that each view is present.
     */
    public ActivityCreditCardRegisterBinding(
        CoordinatorLayout root,
        AppBarLayout appBar,
        ActivityCreditCardRegisterScrollContentBinding scrollContent,
        ImageView imageView1,
        ImageView imageView2,
        ImageView imageView3,
        ImageView imageView4,
        LinearLayout linearLayout,
        CoordinatorLayout coordinatorLayout,
        Toolbar toolbar,
        CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backButton, @NonNull FrameLayout layoutRoot) {
        this.root = root;
        this.appBar = appBar;
        this.scrollContent = scrollContent;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout = linearLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.backButton = backButton;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static ActivityCreditCardRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the id it is about to look up into id first. A break out of this
        // labelled block therefore leaves id holding the first missing view's id for the error
        // below.
        missingId: {
            id = ba.ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ba.ViewIds.scrollContent;
            View scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException naming a missing id inside the
            // scroll content, before any later lookup here runs.
            com.drarorio.ui.add_credit_card_adyen.databinding.ActivityCreditCardRegisterScrollContentBinding binding_scrollContent = com.drarorio.ui.add_credit_card_adyen.databinding.ActivityCreditCardRegisterScrollContentBinding.bind(scrollContent);
            id = ba.ViewIds.imageView1;
            android.widget.ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = ba.ViewIds.imageView2;
            android.widget.ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ba.ViewIds.imageView3;
            android.widget.ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = ba.ViewIds.imageView4;
            android.widget.ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = ba.ViewIds.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Casts the root itself rather than searching for it. A root that is not a
            // CoordinatorLayout fails here with a ClassCastException instead of the missing-view
            // error.
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = ba.ViewIds.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ba.ViewIds.collapsingToolbar;
            // findChildViewById casts its result to the variable's type, so a view of another
            // class under this id fails with a ClassCastException.
            com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ba.ViewIds.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
              break missingId;
            }

            id = ba.ViewIds.layoutRoot;
            FrameLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
              break missingId;
            }

            return new ActivityCreditCardRegisterBinding((CoordinatorLayout) rootView, appBar, binding_scrollContent, imageView1, imageView2, imageView3, imageView4, linearLayout, coordinatorLayout, toolbar, collapsingToolbar, backButton, layoutRoot);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so a missing toolbar gives a message ending in the toolbar id's name rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same view that was passed to bind.
        return root;
    }
}
