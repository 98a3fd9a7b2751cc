/*
 * Keeps the historical charging session shown on a details screen, the user's country, and receipt
 * downloads. setChargingSession sets the session directly. The country is read once from
 * DeviceRegistrar and picks the portal address. loadReceipt downloads a PDF on the io scheduler
 * and passes the path or the error to the caller's callbacks on the main thread. Download
 * subscriptions live in one CompositeDisposable, which onCleared clears.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.DeviceRegistrar
import app.charging.ReceiptDownloader
import app.map.camera.Country
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ChargingSessionDetailsViewModel(
    private val userController: DeviceRegistrar,
    private val fileDownloadController: ReceiptDownloader,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val chargingSessionStateSource = MutableLiveData<HistoricalChargingSession>()
    val chargingSessionState: LiveData<HistoricalChargingSession>
        get() = chargingSessionStateSource

    /**
     * Set once at construction; a null country falls back to NETHERLANDS, so portalUrl picks the
     * Swedish address only for SWEDEN.
     */
    private val countryState = MutableLiveData<Country>().apply {
        value = userController.getCountry() ?: Country.NETHERLANDS
    }

    fun loadReceipt(receiptName: String, openPdf: (String) -> Unit, onError: () -> Unit) {
        fileDownloadController.downloadReceiptPdf(receiptName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = PdfOpenHandler(openPdf),
                onError = ReceiptErrorHandler(onError),
            )
            .addTo(disposables)
    }

    fun portalUrl() =
        if (countryState.value == Country.SWEDEN)
        "https://account-se.example"
        else "https://account.example"

    fun setChargingSession(chargingSession: HistoricalChargingSession) {
        chargingSessionStateSource.value = chargingSession
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
