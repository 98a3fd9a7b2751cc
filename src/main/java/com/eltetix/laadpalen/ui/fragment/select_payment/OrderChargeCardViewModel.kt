/*
 * Supplies the user's country to the order screen, read from DeviceRegistrar once at construction.
 */
package com.eltetix.laadpalen.ui.fragment.select_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.map.camera.Country
import app.charging.DeviceRegistrar

@HiltViewModel
class OrderChargeCardViewModel @Inject constructor(userController: DeviceRegistrar) : ViewModel() {

    private val country = MutableLiveData<Country>()

    init {
        // Falls back to NETHERLANDS when getCountry returns null, so the LiveData always holds a
        // value.
        userController.getCountry()?.also {
            country.value = it
        } ?: run {
            country.value = Country.NETHERLANDS
        }
    }

    val countryLiveData = country as LiveData<Country>
}
