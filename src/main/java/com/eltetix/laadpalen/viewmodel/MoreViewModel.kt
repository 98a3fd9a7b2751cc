/*
 * Exposes the login state as StateFlows and holds the user's operated country, reading it once
 * from the registrar at creation and writing changes back to it.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session2.AuthenticationMonitor
import app.charging.DeviceRegistrar
import app.map.camera.Country
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MoreViewModel(
  private val userController: DeviceRegistrar,
  private val authenticationMonitor: AuthenticationMonitor
) : ViewModel() {

  /**
   * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
   * leaves, and false is reported until the first emission.
   */
  val authenticationState: StateFlow<Boolean> = authenticationMonitor.observeAuthenticationState().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
  val authenticationChanges: StateFlow<Boolean> = authenticationMonitor.observeAuthenticationChanges().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

  private val operatedCountry = MutableLiveData<Country>()

  init {
    // Falls back to NETHERLANDS when the registrar has no stored country.
    operatedCountry.value = userController.getCountry() ?: Country.NETHERLANDS
  }

  fun getOperatedCountry() = operatedCountry as LiveData<Country>

  fun setOperatedCountry(operatedCountry: Country) {
    // postValue updates observers asynchronously, while the country code is handed to the
    // registrar at once.
    this.operatedCountry.postValue(operatedCountry)
    userController.setCountryCode(operatedCountry.countryCode, true)
  }

}
