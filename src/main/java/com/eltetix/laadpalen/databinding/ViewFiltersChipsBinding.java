/*
 * Binds the filter-chips layout, which exposes five card views, twelve image views, five relative
 * layouts and one text view, all of them required. bind finds them beneath a given view. inflate
 * attaches the layout to a parent before binding that parent, so the binding never holds a
 * separately inflated root.
 */
package com.eltetix.laadpalen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;
import app.core.LayoutIds2;

public final class ViewFiltersChipsBinding implements ViewBinding{
    /**
     * Root passed to bind; when created through inflate it is the caller's parent group.
     */
    public final View root;
    /**
     * The cards are filled from filtersChipsCard1 to filtersChipsCard5 in that order, matching the
     * constructor's argument order.
     */
    public final CardView cardView1;
    public final CardView cardView2;
    public final CardView cardView3;
    public final CardView cardView4;
    public final CardView cardView5;
    /**
     * The images are paired one-to-one by number with filtersChipsImage1 through
     * filtersChipsImage12.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    /**
     * The relative layouts follow the same pattern, with filtersChipsLayout1 to
     * filtersChipsLayout5.
     */
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    /**
     * The single text view is looked up last, under filtersChipsText.
     */
    public final TextView textView;
    /**
     * Arguments are positional and many share a type, so swapping two CardView or ImageView
     * arguments still compiles but wires fields to the wrong views. bind passes them in field
     * order.
     */
    public ViewFiltersChipsBinding(View root, CardView cardView1, CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5,
                                   ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
                                   ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12,
                                   RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
                                   TextView textView){
        this.root=root;this.cardView1=cardView1;this.cardView2=cardView2;this.cardView3=cardView3;this.cardView4=cardView4;this.cardView5=cardView5;
        this.imageView1=imageView1;this.imageView2=imageView2;this.imageView3=imageView3;this.imageView4=imageView4;this.imageView5=imageView5;this.imageView6=imageView6;this.imageView7=imageView7;this.imageView8=imageView8;this.imageView9=imageView9;this.imageView10=imageView10;this.imageView11=imageView11;this.imageView12=imageView12;
        this.relativeLayout1=relativeLayout1;this.relativeLayout2=relativeLayout2;this.relativeLayout3=relativeLayout3;this.relativeLayout4=relativeLayout4;this.relativeLayout5=relativeLayout5;this.textView=textView;
    }
    /**
     * Returns the root as a plain View because bind accepts any view; with inflate it is the
     * parent group.
     */
    @Override @NonNull public View getRoot(){ return root; }
    /**
     * Performs 23 nested lookups in the order cards, images, layouts, text. Each is guarded by a
     * null check, so later lookups run only while every earlier one succeeded.
     */
    @NonNull public static ViewFiltersChipsBinding bind(@NonNull View view){
        // id always holds the ID of the lookup currently being tried, so when the chain breaks the
        // message names the first absent view. For example, if filtersChipsImage3 is missing, the
        // five cards and first two images were found, id equals filtersChipsImage3, and the
        // fifteen later lookups are skipped. A view found under an ID but of the wrong class
        // throws ClassCastException from its cast instead.
        int id=ViewIds.filtersChipsCard1; CardView cardView1=(CardView)ViewBindings.findChildViewById(view,id); if(cardView1!=null){ id=ViewIds.filtersChipsCard2; CardView cardView2=(CardView)ViewBindings.findChildViewById(view,id); if(cardView2!=null){ id=ViewIds.filtersChipsCard3; CardView cardView3=(CardView)ViewBindings.findChildViewById(view,id); if(cardView3!=null){ id=ViewIds.filtersChipsCard4; CardView cardView4=(CardView)ViewBindings.findChildViewById(view,id); if(cardView4!=null){ id=ViewIds.filtersChipsCard5; CardView cardView5=(CardView)ViewBindings.findChildViewById(view,id); if(cardView5!=null){ id=ViewIds.filtersChipsImage1; ImageView imageView1=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView1!=null){ id=ViewIds.filtersChipsImage2; ImageView imageView2=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView2!=null){ id=ViewIds.filtersChipsImage3; ImageView imageView3=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView3!=null){ id=ViewIds.filtersChipsImage4; ImageView imageView4=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView4!=null){ id=ViewIds.filtersChipsImage5; ImageView imageView5=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView5!=null){ id=ViewIds.filtersChipsImage6; ImageView imageView6=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView6!=null){ id=ViewIds.filtersChipsImage7; ImageView imageView7=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView7!=null){ id=ViewIds.filtersChipsImage8; ImageView imageView8=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView8!=null){ id=ViewIds.filtersChipsImage9; ImageView imageView9=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView9!=null){ id=ViewIds.filtersChipsImage10; ImageView imageView10=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView10!=null){ id=ViewIds.filtersChipsImage11; ImageView imageView11=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView11!=null){ id=ViewIds.filtersChipsImage12; ImageView imageView12=(ImageView)ViewBindings.findChildViewById(view,id); if(imageView12!=null){ id=ViewIds.filtersChipsLayout1; RelativeLayout relativeLayout1=(RelativeLayout)ViewBindings.findChildViewById(view,id); if(relativeLayout1!=null){ id=ViewIds.filtersChipsLayout2; RelativeLayout relativeLayout2=(RelativeLayout)ViewBindings.findChildViewById(view,id); if(relativeLayout2!=null){ id=ViewIds.filtersChipsLayout3; RelativeLayout relativeLayout3=(RelativeLayout)ViewBindings.findChildViewById(view,id); if(relativeLayout3!=null){ id=ViewIds.filtersChipsLayout4; RelativeLayout relativeLayout4=(RelativeLayout)ViewBindings.findChildViewById(view,id); if(relativeLayout4!=null){ id=ViewIds.filtersChipsLayout5; RelativeLayout relativeLayout5=(RelativeLayout)ViewBindings.findChildViewById(view,id); if(relativeLayout5!=null){ id=ViewIds.filtersChipsText; TextView textView=(TextView)ViewBindings.findChildViewById(view,id); if(textView!=null){ return new ViewFiltersChipsBinding(view,cardView1,cardView2,cardView3,cardView4,cardView5,imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8,imageView9,imageView10,imageView11,imageView12,relativeLayout1,relativeLayout2,relativeLayout3,relativeLayout4,relativeLayout5,textView);} } } } } } } } } } } } } } } } } } } } } } } String missing=view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missing)); }
    /**
     * parent is null-checked explicitly despite the annotation. The two-argument inflate attaches
     * the layout's views to parent, and bind then searches parent and stores it as the root.
     */
    @NonNull public static ViewFiltersChipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){ if(parent==null){ throw new NullPointerException("parent"); } inflater.inflate(LayoutIds2.viewFiltersChips, parent); return bind(parent); }
}
