/*
 * Binds the two text views of the description-scrape layout, either beneath a view supplied by the
 * caller or after inflating the layout straight into a parent.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewDescriptionScrapeBinding implements ViewBinding{
    public final View root;
    public final TextView textView1;
    public final TextView textView2;
    public ViewDescriptionScrapeBinding(View root, TextView textView1, TextView textView2){ this.root=root;this.textView1=textView1;this.textView2=textView2; }
    @Override @NonNull public View getRoot(){ return root; }
    @NonNull public static ViewDescriptionScrapeBinding bind(@NonNull View view){
        // The second lookup runs only when the first succeeds, so a missing descriptionScrapeText1
        // is the ID reported even when both views are absent.
        int id=ViewIds.descriptionScrapeText1; TextView textView1=(TextView)ViewBindings.findChildViewById(view,id); if(textView1!=null){ id=ViewIds.descriptionScrapeText2; TextView textView2=(TextView)ViewBindings.findChildViewById(view,id); if(textView2!=null){ return new ViewDescriptionScrapeBinding(view,textView1,textView2); } }
        String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    /**
     * The null check enforces the annotation at run time. The two-argument inflate attaches the
     * layout to parent, and parent itself is then bound.
     */
    @NonNull public static ViewDescriptionScrapeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewDescriptionScrape, parent); return bind(parent); }
}
