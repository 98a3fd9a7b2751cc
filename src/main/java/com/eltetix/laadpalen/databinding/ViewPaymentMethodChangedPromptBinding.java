/*
 * Binds the payment-method-changed prompt, whose root is a ConstraintLayout holding a button, an
 * image, two text views, two plain views and a payment-details view. Unlike the other bindings
 * here, inflate creates the layout's own root and optionally adds it to a parent. bind then stores
 * that root, so getRoot returns the inflated ConstraintLayout rather than a parent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltetix.laadpalen.ui.view.ChargingSessionPaymentDetailsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewPaymentMethodChangedPromptBinding implements ViewBinding{
    /**
     * Holds the view given to bind, cast to ConstraintLayout only after all seven children are
     * found.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatButton button;
    public final ImageView imageView;
    public final TextView textView1;
    public final TextView textView2;
    public final View view1;
    public final View view2;
    public final ChargingSessionPaymentDetailsView paymentDetailsView;
    @Override @NonNull public ConstraintLayout getRoot(){ return rootLayout; }
    @NonNull
    public static ViewPaymentMethodChangedPromptBinding inflate(@NonNull LayoutInflater inflater){ return inflate(inflater, null, false); }
    /**
     * The view is always inflated with attachToRoot false, so parent only supplies layout
     * parameters. Attaching happens separately through addView, which needs a non-null parent when
     * attach is true.
     */
    @NonNull
    public static ViewPaymentMethodChangedPromptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach){ View view=inflater.inflate(LayoutIds2.viewPaymentMethodChangedPrompt, parent, false); if(attach){ parent.addView(view); }
        return bind(view); }
    public ViewPaymentMethodChangedPromptBinding(ConstraintLayout rootLayout, AppCompatButton button, ImageView imageView, TextView textView1, TextView textView2, View view1, View view2, ChargingSessionPaymentDetailsView paymentDetailsView){
        this.rootLayout=rootLayout;this.button=button;this.imageView=imageView;this.textView1=textView1;this.textView2=textView2;this.view1=view1;this.view2=view2;this.paymentDetailsView=paymentDetailsView; }
    @NonNull
    public static ViewPaymentMethodChangedPromptBinding bind(@NonNull View rootView){
        // Seven lookups run in a fixed order from paymentPromptButton to paymentPromptDetails. id
        // tracks the current lookup, so the exception names the first absent view.
        int id=ViewIds.paymentPromptButton;
        AppCompatButton button=(AppCompatButton)ViewBindings.findChildViewById(rootView,id); if(button!=null){
            id=ViewIds.paymentPromptImage; ImageView imageView=(ImageView)ViewBindings.findChildViewById(rootView,id); if(imageView!=null){
                id=ViewIds.paymentPromptText1; TextView textView1=(TextView)ViewBindings.findChildViewById(rootView,id); if(textView1!=null){
                    id=ViewIds.paymentPromptText2; TextView textView2=(TextView)ViewBindings.findChildViewById(rootView,id); if(textView2!=null){
                        id=ViewIds.paymentPromptView1; View view1=ViewBindings.findChildViewById(rootView,id); if(view1!=null){
                            id=ViewIds.paymentPromptView2; View view2=ViewBindings.findChildViewById(rootView,id); if(view2!=null){
                                // If every child is present but rootView is not a
                                // ConstraintLayout, the final cast throws ClassCastException
                                // instead of the missing-view error.
                                id=ViewIds.paymentPromptDetails; ChargingSessionPaymentDetailsView paymentDetailsView=(ChargingSessionPaymentDetailsView)ViewBindings.findChildViewById(rootView,id); if(paymentDetailsView!=null){ return new ViewPaymentMethodChangedPromptBinding((ConstraintLayout)rootView,button,imageView,textView1,textView2,view1,view2,paymentDetailsView);} } } } } } }
        String missing=rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
