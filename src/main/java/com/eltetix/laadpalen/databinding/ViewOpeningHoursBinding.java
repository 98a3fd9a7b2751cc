/*
 * Binds the opening-hours text view and its underlined details view, either beneath a supplied
 * view or after inflating the layout into a parent that becomes the root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltetix.laadpalen.android.ui.components.UnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewOpeningHoursBinding implements ViewBinding{
    public final View root;

    public final TextView tvOpeningHours;
    /**
     * Typed as the custom UnderlinedTextView, so the view under openingHoursUnderlinedText must be
     * that class or a subclass for bind's cast to succeed.
     */
    public final UnderlinedTextView tvOpeningHoursDetails;
    public ViewOpeningHoursBinding(View root, TextView textView, UnderlinedTextView underlinedTextView){ this.root=root;this.tvOpeningHours = textView;this.tvOpeningHoursDetails = underlinedTextView; }
    @Override @NonNull public View getRoot(){ return root; }
    /**
     * The plain text view is required first. If openingHoursText is absent, the underlined view is
     * never searched and the message names openingHoursText.
     */
    @NonNull public static ViewOpeningHoursBinding bind(@NonNull View view){ int id=ViewIds.openingHoursText; TextView textView=(TextView)ViewBindings.findChildViewById(view,id); if(textView!=null){ id=ViewIds.openingHoursUnderlinedText; UnderlinedTextView underlinedTextView=(UnderlinedTextView)ViewBindings.findChildViewById(view,id); if(underlinedTextView!=null){ return new ViewOpeningHoursBinding(view,textView,underlinedTextView);} } String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing)); }
    @NonNull public static ViewOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewOpeningHours, parent); return bind(parent); }
}
