/*
 * Gives typed access to the four required child views of the credit-card layout. bind finds them
 * beneath a view the caller already has, while inflate adds the layout to a parent and then binds
 * that parent, so the parent becomes the binding's root.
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

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewCreditCardBinding implements ViewBinding{
    /**
     * Holds the view passed to bind; after inflate this is the parent group, not a separately
     * inflated view.
     */
    public final View root;

    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final TextView textView;
    public final View innerView;
    public ViewCreditCardBinding(View root, ImageView imageView, FrameLayout frameLayout, TextView textView, View innerView){
        this.root=root;this.imageView=imageView;this.frameLayout=frameLayout;this.textView=textView;this.innerView=innerView;
    }
    @Override @NonNull public View getRoot(){ return root; }
    /**
     * Looks the children up in a fixed order and stops at the first miss. id is reassigned before
     * each lookup, so the exception names exactly the absent view: a missing creditCardText, for
     * example, leaves id on that value.
     */
    @NonNull public static ViewCreditCardBinding bind(@NonNull View view){ int id=ViewIds.creditCardImage; ImageView imageView=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView!=null){ id=ViewIds.creditCardContainer; FrameLayout frameLayout=(FrameLayout)ViewBindings.findChildViewById(view,id); if(frameLayout!=null){ id=ViewIds.creditCardText; TextView textView=(TextView)ViewBindings.findChildViewById(view,id); if(textView!=null){ id=ViewIds.creditCardView; View innerView=ViewBindings.findChildViewById(view,id); if(innerView!=null){ return new ViewCreditCardBinding(view,imageView,frameLayout,textView,innerView);} } } } String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing)); }
    @NonNull public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewCreditCard, parent); return bind(parent); }
}
