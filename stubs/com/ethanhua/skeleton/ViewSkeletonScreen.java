// Stand-in for the skeleton library's ViewSkeletonScreen (com.ethanhua:skeleton is not served): show() puts a
// shimmering copy of the skeleton layout in the view's place in its parent, hide() puts the view back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import io.supercharge.shimmerlayout.ShimmerLayout;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int layoutRes;
    private final int shimmerColor;
    private final int shimmerAngle;
    private final int shimmerDuration;
    private ShimmerLayout skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
        shimmerColor = builder.shimmerColor;
        shimmerAngle = builder.shimmerAngle;
        shimmerDuration = builder.shimmerDuration;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (skeletonView != null || parent == null) {
            return;
        }
        ShimmerLayout shimmer = new ShimmerLayout(actualView.getContext());
        shimmer.setShimmerColor(shimmerColor);
        shimmer.setShimmerAngle(shimmerAngle);
        shimmer.setShimmerAnimationDuration(shimmerDuration);
        LayoutInflater.from(actualView.getContext()).inflate(layoutRes, shimmer, true);
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(shimmer, index, actualView.getLayoutParams());
        shimmer.startShimmerAnimation();
        skeletonView = shimmer;
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        skeletonView.stopShimmerAnimation();
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeView(skeletonView);
            parent.addView(actualView, index, skeletonView.getLayoutParams());
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int shimmerColor;
        private int shimmerAngle = 20;
        private int shimmerDuration = 1000;

        public Builder(View view) {
            this.view = view;
            this.shimmerColor = 0x99ffffff;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder color(@ColorRes int colorRes) {
            this.shimmerColor = ContextCompat.getColor(view.getContext(), colorRes);
            return this;
        }

        public Builder angle(int angle) {
            this.shimmerAngle = angle;
            return this;
        }

        public Builder duration(int duration) {
            this.shimmerDuration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
