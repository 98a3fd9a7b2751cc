/*
 * Binds the image and text of the in-charge API configuration layout, either beneath an existing
 * view or after inflating the layout into a parent that then serves as the root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewInchargeApiConfigurationBinding implements ViewBinding{
    public final View root;

    public final ImageView imageView;
    public final TextView textView;
    public ViewInchargeApiConfigurationBinding(View root, ImageView imageView, TextView textView){ this.root=root;this.imageView=imageView;this.textView=textView; }
    @Override @NonNull public View getRoot(){ return root; }
    /**
     * The image is looked up first, so when both children are absent the message names
     * apiConfigurationImage. A wrong widget class under either ID fails the cast instead.
     */
    @NonNull public static ViewInchargeApiConfigurationBinding bind(@NonNull View view){ int id=ViewIds.apiConfigurationImage; ImageView imageView=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView!=null){ id=ViewIds.apiConfigurationText; TextView textView=(TextView)ViewBindings.findChildViewById(view,id); if(textView!=null){ return new ViewInchargeApiConfigurationBinding(view,imageView,textView);} } String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing)); }
    /**
     * A null parent is rejected before inflating, because the layout's views are attached to
     * parent and parent is what bind searches.
     */
    @NonNull public static ViewInchargeApiConfigurationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewInchargeApiConfiguration, parent); return bind(parent); }
}
