/*
 * Manages the user's payment cards: the local payment-method stream is mapped into a list of
 * SplashState items for display, and remove and set-default actions share the removing busy flag
 * and the message error text. Those actions and the refresh keep their subscriptions in one
 * CompositeDisposable that onCleared disposes.
 */
package com.eltetix.laadpalen.viewmodel

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drarorio.domain.model.LocalPaymentMethod
import com.norratia.core.model.chargingpoint.PaymentType
import app.charging.ChargingSessionManager
import app.charging.LocalPaymentMethodManager
import disposables.DisposeTracker
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.logging.AppLogger
import resources.R

class MyCardsViewModel(
  private val application: Application,
  private val paymentController: LocalPaymentMethodManager,
  private val chargingSessionController: ChargingSessionManager,
  private val analytics: AnalyticsTracker
) : ViewModel() {

  // region Lifecycle

  init {
    AppLogger.log("Creating MyCardsViewModel()")
  }

  // endregion

  // region Fields

  val paymentMethods = paymentController.getLocalPaymentMethodsStream()
    .toFlowable(BackpressureStrategy.LATEST)
    .map(CardListMapper)
    .toLiveData()

  /**
   * Shared busy flag for both removing a card and setting the default card.
   */
  val removing = MutableLiveData<Boolean>(false)

  /**
   * Holds an error text to show; clearMessage sets it back to null once shown.
   */
  val message = MutableLiveData<String?>()

  private val disposables = CompositeDisposable()

  // endregion

  // region Methods

  fun removeCard(paymentMethod: LocalPaymentMethod) {
    // Assigned with value rather than postValue, so this must be called on the main thread.
    removing.value = true
    DisposeTracker.start()
    // This local shadows the field, which is why the callbacks write this.removing.
    val removing = paymentController.removePaymentMethod2(paymentMethod)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    disposables.add(removing.subscribeBy(
      onError = {
        this.removing.value = false
        DisposeTracker.stop()
        message.value = application.getString(R.string.splash_error_loading_payment_methods)
        analytics.trackEvent(AnalyticsEvent2.FAILED_REMOVE_CREDIT_CARD)
      },
      onComplete = {
        this.removing.value = false
        DisposeTracker.stop()
        analytics.trackEvent(AnalyticsEvent2.REMOVED_CREDIT_CARD)
      }
    ))
  }

  /**
   * Every call builds a new LiveData over the addPaymentMethod stream; it is not added to
   * disposables and stays subscribed only while observed.
   */
  fun observeCharging(paymentMethod: LocalPaymentMethod) = chargingSessionController.addPaymentMethod(paymentMethod)
    .observeOn(AndroidSchedulers.mainThread())
    .toFlowable()
    .toLiveData()

  fun clearMessage() {
    message.value = null
  }

  fun setDefaultCard(paymentMethod: LocalPaymentMethod) {
    removing.value = true
    // Without subscribeOn the subscription starts on the calling thread; only the callbacks are
    // moved to the main thread.
    val setting = paymentController.setDefaultMethod(paymentMethod)
      .observeOn(AndroidSchedulers.mainThread())
    disposables.add(setting.subscribeBy(
      onError = {
        removing.value = false
        this.message.value = application.getString(R.string.splash_error_loading_payment_methods)
      },
      onComplete = {
        removing.value = false
      }
    ))
  }

  fun loadPaymentMethods() {
    val loading = paymentController.refreshNonCreditCardMethods()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    disposables.add(loading.subscribeBy(onError = ErrorHandler::onError, onSuccess = ListSuccessHandler::onSuccess))
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  // endregion

  // region Utility

  private object CardListMapper : (List<LocalPaymentMethod>) -> List<SplashState> {
    /**
     * Each method is copied and wrapped in PaymentMethodState, then one trailing state is
     * appended: e.g. a credit card plus a CHARGECARD gives two entries and IdleState, while an
     * empty list gives just LoadingState.
     */
    override fun invoke(paymentMethods: List<LocalPaymentMethod>) =
      paymentMethods.map { it.copy() }.map(SplashState::PaymentMethodState).toMutableList<SplashState>().apply {
        if (paymentMethods.any { it.type == PaymentType.CHARGECARD }) {
          add(SplashState.IdleState)
        } else {
          add(SplashState.LoadingState)
        }
      }.toList()
  }

  private object ErrorHandler {
    fun onError(it: Throwable) {}
  }

  private object ListSuccessHandler {
    fun onSuccess(list: List<Any>) {}
  }

  // endregion

}
