/*
 * Binds the image and text of a button layout, exposed as ivButton and tvButton, either from an
 * existing view or after inflating the layout into a parent.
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

public final class ViewNuonButtonBinding implements ViewBinding{
    public final View root;

    public final ImageView ivButton;
    public final TextView tvButton;
    /**
     * The image view argument lands in ivButton and the text view argument in tvButton; bind
     * passes them in that order.
     */
    public ViewNuonButtonBinding(View root, ImageView imageView, TextView textView){ this.root=root;this.ivButton=imageView;this.tvButton=textView; }
    @Override @NonNull public View getRoot(){ return root; }
    /**
     * buttonImage is tried first, so it is the ID reported when neither child exists. A view found
     * under either ID but of another class throws ClassCastException from the cast.
     */
    @NonNull public static ViewNuonButtonBinding bind(@NonNull View view){ int id=ViewIds.buttonImage; ImageView imageView=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView!=null){ id=ViewIds.buttonText; TextView textView=(TextView)ViewBindings.findChildViewById(view,id); if(textView!=null){ return new ViewNuonButtonBinding(view,imageView,textView);} } String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing)); }
    @NonNull public static ViewNuonButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewNuonButton, parent); return bind(parent); }
}
