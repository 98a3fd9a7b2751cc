/*
 * Binds the CVV-info bottom sheet layout: a ConstraintLayout root holding two text views and a
 * divider. inflate creates the view and passes it to bind. bind looks up the three children by id
 * and throws a NullPointerException naming the first one it cannot find, so a binding returned
 * from bind never holds a null view.
 */
package com.drarorio.ui.add_credit_card_adyen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreditCardRegisterBottomSheetCvvInfoBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView textView1;

    public final TextView textView2;

    /**
     * bind looks this up under the cvvDivider id, not under the plain divider id that the
     * scroll-content binding uses.
     */
    public final View divider;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCreditCardRegisterBottomSheetCvvInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditCardRegisterBottomSheetCvvInfoBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
          // The parent is given only so the inflater can build layout parameters. Attaching
          // happens in the next step when asked for, and then the parent must not be null.
          View root0 = inflater.inflate(ba.LayoutIds.activityCreditCardRegisterBottomSheetCvvInfo, parent, false);

        if (attachToParent) {
            parent.addView(root0);
        }

        return bind(root0);
    }

    public ActivityCreditCardRegisterBottomSheetCvvInfoBinding(ConstraintLayout root,
            TextView textView1, TextView textView2, View divider) {
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.divider = divider;
    }

    @NonNull
    public static ActivityCreditCardRegisterBottomSheetCvvInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was missing.
        missingId: {
            id = ba.ViewIds.textView1;
            android.widget.TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ba.ViewIds.textView2;
            android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ba.ViewIds.cvvDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityCreditCardRegisterBottomSheetCvvInfoBinding((ConstraintLayout) rootView, textView1, textView2, divider);
        }
        // Converts the numeric id left by the break into a resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
