/*
 * Function object that inflates the support link button layout into the held group and returns its
 * binding.
 */
package com.eltetix.laadpalen.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.eltetix.laadpalen.databinding.StationStatusSupportLinkButtonBinding

class LinkButtonBindingInflater(private val group: ViewGroup) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = LayoutInflater.from(group.context)
        // Inflates with attachment on, so each call adds another button view to the group.
        return StationStatusSupportLinkButtonBinding.inflate(layoutInflater, group, true)
    }
}
