// Stand-in for the skeleton library's Skeleton entry point (com.ethanhua:skeleton is not served).
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
