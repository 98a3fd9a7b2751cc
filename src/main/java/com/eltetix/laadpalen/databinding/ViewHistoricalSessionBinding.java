/*
 * Binds the historical-session layout: one image, one linear layout, eight text views and a plain
 * view, all required. bind resolves them beneath a supplied view, while inflate adds the layout
 * into a parent and binds that parent as the root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewHistoricalSessionBinding implements ViewBinding{
    /**
     * Root given to bind, or the parent group when created through inflate.
     */
    public final View root;

    public final ImageView imageView;
    public final LinearLayout linearLayout;
    /**
     * The eight text views pair by number with historicalSessionText1 to historicalSessionText8.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    /**
     * Typed only as View, so bind applies no cast to it and any widget class under
     * historicalSessionView is accepted.
     */
    public final View innerView;
    /**
     * Arguments are positional, and the eight TextView parameters share a type, so their order
     * must match the order in which bind passes texts 1 to 8.
     */
    public ViewHistoricalSessionBinding(View root, ImageView imageView, LinearLayout linearLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View innerView){
        this.root=root;this.imageView=imageView;this.linearLayout=linearLayout;this.textView1=textView1;this.textView2=textView2;this.textView3=textView3;this.textView4=textView4;this.textView5=textView5;this.textView6=textView6;this.textView7=textView7;this.textView8=textView8;this.innerView=innerView;
    }
    @Override @NonNull public View getRoot(){ return root; }
    /**
     * Eleven lookups run in the order image, linear layout, texts 1 to 8, plain view, each only
     * after the previous one succeeded.
     */
    @NonNull public static ViewHistoricalSessionBinding bind(@NonNull View view){
        // On any miss, id still holds the ID just tried. For example, if historicalSessionText5 is
        // absent, the image, layout and first four texts were found, id equals
        // historicalSessionText5, the message names that resource, and the remaining four lookups
        // are skipped.
        int id=ViewIds.historicalSessionImage; ImageView imageView=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView!=null){ id=ViewIds.historicalSessionLayout; LinearLayout linearLayout=(LinearLayout)ViewBindings.findChildViewById(view,id); if(linearLayout!=null){ id=ViewIds.historicalSessionText1; TextView textView1=(TextView)ViewBindings.findChildViewById(view,id); if(textView1!=null){ id=ViewIds.historicalSessionText2; TextView textView2=(TextView)ViewBindings.findChildViewById(view,id); if(textView2!=null){ id=ViewIds.historicalSessionText3; TextView textView3=(TextView)ViewBindings.findChildViewById(view,id); if(textView3!=null){ id=ViewIds.historicalSessionText4; TextView textView4=(TextView)ViewBindings.findChildViewById(view,id); if(textView4!=null){ id=ViewIds.historicalSessionText5; TextView textView5=(TextView)ViewBindings.findChildViewById(view,id); if(textView5!=null){ id=ViewIds.historicalSessionText6; TextView textView6=(TextView)ViewBindings.findChildViewById(view,id); if(textView6!=null){ id=ViewIds.historicalSessionText7; TextView textView7=(TextView)ViewBindings.findChildViewById(view,id); if(textView7!=null){ id=ViewIds.historicalSessionText8; TextView textView8=(TextView)ViewBindings.findChildViewById(view,id); if(textView8!=null){ id=ViewIds.historicalSessionView; View innerView=ViewBindings.findChildViewById(view,id); if(innerView!=null){ return new ViewHistoricalSessionBinding(view,imageView,linearLayout,textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,innerView);} } } } } } } } } } } String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing)); }
    /**
     * The explicit null check enforces the parameter annotation at run time before parent is
     * inflated into and bound.
     */
    @NonNull public static ViewHistoricalSessionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewHistoricalSession, parent); return bind(parent); }
}
