/*
 * Provides data for the legal screen: the user's country, falling back to the Netherlands, a short
 * prefix of the user id and the app version name.
 */
package com.eltetix.laadpalen.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.DeviceRegistrar
import app.map.camera.Country
import app.ui.LocaleUtils

class LegalViewModel(private val userController: DeviceRegistrar) : ViewModel() {
    private val _country = MutableLiveData<Country>().apply {
        // Set once at construction and never changed afterwards.
        value = userController.getCountry() ?: Country.NETHERLANDS
    }
    val country: LiveData<Country> get() = _country

    /**
     * Takes the first six characters, so "abcdef123" gives "abcdef"; an id shorter than six
     * characters throws StringIndexOutOfBoundsException.
     */
    fun getVersionPrefix() = userController.getUserId().substring(0, 6)

    fun getLegalInfo(context: Context) = LocaleUtils.getAppVersionName(context)
}
