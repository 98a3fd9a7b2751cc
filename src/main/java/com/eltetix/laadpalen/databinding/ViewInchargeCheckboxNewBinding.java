/*
 * Binds a checkbox, its frame container and a text view from the in-charge checkbox layout;
 * inflate attaches the layout into a parent and binds that parent as the root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewInchargeCheckboxNewBinding implements ViewBinding{
    /**
     * Root handed to bind; when created through inflate, the parent group.
     */
    public final View root;
    public final CheckBox checkBox;
    public final FrameLayout frameLayout;
    public final TextView textView;
    public ViewInchargeCheckboxNewBinding(View root, CheckBox checkBox, FrameLayout frameLayout, TextView textView){ this.root=root;this.checkBox=checkBox;this.frameLayout=frameLayout;this.textView=textView; }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewInchargeCheckboxNewBinding bind(@NonNull View view){
        // id is overwritten before each lookup so that, on failure, it holds the first ID that
        // could not be found.
        int id=ViewIds.inchargeCheckBox;
        CheckBox checkBox=(CheckBox)ViewBindings.findChildViewById(view,id);
        if(checkBox!=null){
            id=ViewIds.inchargeCheckboxContainer;
            FrameLayout frameLayout=(FrameLayout)ViewBindings.findChildViewById(view,id);
            if(frameLayout!=null){
                id=ViewIds.inchargeCheckboxText;
                TextView textView=(TextView)ViewBindings.findChildViewById(view,id);
                // Reached only when all three lookups succeed; otherwise control falls through to
                // the exception below. For example, a missing inchargeCheckboxText with the other
                // two views present reports that ID.
                if(textView!=null){
                    return new ViewInchargeCheckboxNewBinding(view,checkBox,frameLayout,textView);  } } }
        String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    @NonNull
    public static ViewInchargeCheckboxNewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        // Checked explicitly because the annotation alone is not enforced at run time.
        if(parent==null){
            throw new NullPointerException("parent");
        } inflater.inflate(LayoutIds2.viewInchargeCheckboxNew, parent); return bind(parent);
    }
}
