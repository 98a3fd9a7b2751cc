/*
 * Binds the simple text item layout. inflate builds the view tree and passes it to bind, which
 * looks up the title text view and wraps both in a binding whose getRoot returns the root
 * LinearLayout. Both entry points throw NullPointerException when the title view is absent.
 */
package com.adyen.checkout.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;

public final class SimpleTextItemViewBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    private final LinearLayout rootView;

    private SimpleTextItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textViewTitle) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static SimpleTextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextItemViewBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the inflated view itself, which is then added
        // by hand below; a null parent works only while attachToParent is false.
        View root = inflater.inflate(R.layout.simple_text_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextItemViewBinding bind(@NonNull View rootView) {
        AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textView_title);
        if (textViewTitle == null) {
            // The message carries the full resource name of the missing id, so the failure shows
            // which view was not found.
            String missingId = rootView.getResources().getResourceName(R.id.textView_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new SimpleTextItemViewBinding((LinearLayout) rootView, textViewTitle);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
