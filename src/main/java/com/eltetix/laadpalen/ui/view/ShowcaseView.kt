package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.core.StyleIds
import com.eltetix.laadpalen.databinding.FragmentShowcasePageBinding
import extensions.hide
import extensions.visible as show
import whatsnew.FeaturePreview

class ShowcaseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyle: Int = 0
) : FrameLayout(context, attrs, defaultStyle) {

    val binding = FragmentShowcasePageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays hidden until setup is called.
     */
    init {
        hide()
    }

    fun setup(category: FeaturePreview?) {
        if (category != null) {
            binding.firstImage.setImageResource(category.bottomImage)
            binding.ivTop.setImageResource(category.actionTitle)
            // The top image appears one second later. The post is never cancelled, so each setup
            // call queues another animation.
            postDelayed({
                val secondImageAnimation = AnimationUtils.loadAnimation(context, StyleIds.primaryStyle)
                binding.ivTop.startAnimation(secondImageAnimation)
                binding.ivTop.show()
            }, 1000)
        }
        // The view is shown even when category is null, with whatever images it already had.
        show()
    }

}
