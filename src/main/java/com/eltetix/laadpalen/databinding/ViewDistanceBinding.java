/*
 * Binds the image and text of the distance layout; inflate attaches the layout to a given parent
 * and returns a binding whose root is that parent.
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

public final class ViewDistanceBinding implements ViewBinding{
    public final View root;

    public final ImageView imageView;
    public final TextView textView;
    public ViewDistanceBinding(View root, ImageView imageView, TextView textView){ this.root=root;this.imageView=imageView;this.textView=textView; }
    @Override @NonNull public View getRoot(){ return root; }
    /**
     * A child found under a matching ID but of another class fails the cast with a
     * ClassCastException rather than producing the missing-view message.
     */
    @NonNull public static ViewDistanceBinding bind(@NonNull View view){ int id=ViewIds.distanceImage; ImageView imageView=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView!=null){ id=ViewIds.distanceText; TextView textView=(TextView)ViewBindings.findChildViewById(view,id); if(textView!=null){ return new ViewDistanceBinding(view,imageView,textView);} } String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing)); }
    /**
     * Parent must be non-null, which is checked explicitly; it then serves as the root that bind
     * searches and stores.
     */
    @NonNull public static ViewDistanceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewDistance, parent); return bind(parent); }
}
