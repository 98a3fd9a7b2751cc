/*
 * Turns the user's stored payment methods and Google Pay readiness into observable state for a
 * payment selection screen, and passes selection, card assignment, removal and default-method
 * changes on to the payment manager. Each emission of the local methods stream is paired with
 * freshly refreshed pending assignments, then split into credit cards and charge cards, each
 * flagged enabled against the supported methods set through setSupportedPaymentMethods. Two
 * LiveData variants exist, one with every charge card and one with only active ones, and each is
 * merged with the Google Pay readiness flag that the init block queries once. Payment outcomes
 * reach the screen through two buffered channels exposed as StateFlows. The supported methods
 * field is read only when the stream maps an emission, so it should be set before the methods
 * arrive.
 */
package com.eltetix.laadpalen.ui.fragment.select_payment

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.GetAuthConfigUseCase
import app.auth.AuthenticationManager
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.eltetix.laadpalen.viewmodel.SplashState.PaymentMethodState
import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import app.auth.model.AuthConfig
import app.charging.ChargingSessionController
import app.charging.DeviceRegistrar
import app.charging.LocalPaymentMethodManager
import creditcard.IsCreditCardAddedUseCase
import creditcard.MarkCreditCardAddedUseCase
import androidx.lifecycle.toLiveData
import app.payment2.GooglePayHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.selectpayment.SelectablePaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import navigation.AppNavigation
import app.map.camera.Country
import app.network.result.AuthResult
import app.session2.SessionRepository
import java.util.UUID

/**
 * The applicationContext parameter is used only to build the Google Pay payments client.
 */
class SelectPaymentMethodViewModel constructor(
    applicationContext: Context,
    val appNavigation: AppNavigation,
    private val sessionRepository: SessionRepository,
    val authenticationManager: AuthenticationManager,
    private val getAuthConfigUseCase: GetAuthConfigUseCase,
    private val paymentController: LocalPaymentMethodManager,
    private val isCreditCardAddedUseCase: IsCreditCardAddedUseCase,
    private val markCreditCardAddedUseCase: MarkCreditCardAddedUseCase,
    private val chargingSessionController: ChargingSessionController,
    private val userController: DeviceRegistrar,
    private val analytics: AnalyticsTracker,

    ) : ViewModel() {

    /**
     * Null means no restrictions: credit cards, Google Pay and every charge card count as enabled.
     */
    private var supportedPaymentMethods: SupportedRemoteChargingPaymentMethods? = null

    private val country = MutableLiveData<Country>().apply {
        value = userController.getCountry() ?: Country.NETHERLANDS
    }

    val cardNumberValue = MutableStateFlow("")
    /**
     * Null means no error; each failed addCreditCard sets a new random UUID string, so two
     * failures in a row are still distinct values and collectors see both.
     */
    val cardNumberState = MutableStateFlow<String?>(null)
    val selectedMethodState = MutableStateFlow<LocalPaymentMethod?>(null)
    val paymentMethodState = MutableStateFlow<PaymentMethodState?>(null)

    val loadingState = MutableStateFlow(false)
    val processingState = MutableStateFlow(false)
    /**
     * Each selection is passed to chargingSessionController.addPaymentMethod and blocked on with
     * the IO dispatcher; a null selection, or one without a payment method, maps to null. It
     * starts on first collection and keeps running after that.
     */
    val selectedSessionSource: StateFlow<HistoricalChargingSession?> = paymentMethodState.map { value ->
        value?.paymentMethod?.let { chargingSessionController.addPaymentMethod(it).blockingGet() }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Lazy, but the init block touches it, so it is built during construction.
     */
    val readyToPayClient: PaymentsClient by lazy { GooglePayHelper.createPaymentsClient(applicationContext) }
    /**
     * A buffered channel lets trySend succeed without suspending; receiveAsFlow hands each value
     * to one collector, and the StateFlow starts at false and keeps collecting for 5 seconds after
     * the last subscriber leaves.
     */
    private val processingChannel = Channel<Boolean>(Channel.BUFFERED)
    val processingStateFlow = processingChannel.receiveAsFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            false
        )
    /**
     * Receives true on resetPaymentSelection and when a charge card payment result arrives.
     */
    private val readyChannel = Channel<Boolean>(Channel.BUFFERED)
    val readyStateFlow = readyChannel.receiveAsFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )
    /**
     * Starts false, so one-off payment methods stay disabled until Google Pay reports that it is
     * ready.
     */
    private val readyToPay = MutableLiveData<Boolean>(false)
    private val requestId = MutableStateFlow(UUID.randomUUID())

    // Lists every charge card
    private val paymentsState: LiveData<PaymentMethodsState> = paymentController.getLocalPaymentMethodsStream()
        .flatMap { methods ->
            Observable.fromCallable { paymentController.refreshPendingAssignments().blockingGet() to methods }
        }
        .map<PaymentMethodsState> { pair ->
            val methods = pair.second
            // The pair holds assignments first and methods second; assignments is asserted
            // non-null below, so a null refresh result throws inside the stream.
            val assignments = pair.first
            val paymentMethods = methods.map { it.copy() }.map { PaymentMethodState(it) }.toMutableList()
            val isLoggedIn = sessionRepository.isValid()
            // Credit cards are the ADYEN entries, enabled unless supportedPaymentMethods
            // explicitly sets creditCard to false.
            val creditCards = paymentMethods.filter { it.paymentMethod.type == PaymentType.ADYEN }
                .map { SelectablePaymentMethod(it, supportedPaymentMethods?.creditCard ?: true) }
            val chargeCards = paymentMethods.filter { it.paymentMethod.type == PaymentType.CHARGECARD }
                .map { item ->
                    val methods = supportedPaymentMethods
                    // Without filters every charge card is allowed, otherwise only the listed eMSPs
                    val isEnabled = when {
                        // Example: with chargeCard true and allowedEmsps holding A and B, a card
                        // whose emsps is B is enabled and one with C is not; if filters exist but
                        // allowedEmsps is null, or chargeCard is false, the card is disabled.
                        methods == null || (methods.chargeCard && methods.chargeCardFilters == null) -> true
                        methods.chargeCard -> methods.chargeCardFilters?.allowedEmsps
                            ?.contains(item.paymentMethod.attributes?.emsps) ?: false
                        else -> false
                    }
                    SelectablePaymentMethod(item, isEnabled)
                }
            val googlePay = supportedPaymentMethods?.googlePay ?: true
            // startWith emits Empty before the first Content, and LATEST keeps only the newest
            // state if the LiveData side falls behind.
            PaymentMethodsState.Content(isLoggedIn, googlePay, chargeCards, creditCards, assignments!!)
        }
        .startWith(PaymentMethodsState.Empty)
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    // Lists only the active charge cards
    private val activePaymentsState: LiveData<PaymentMethodsState> = paymentController.getLocalPaymentMethodsStream()
        .flatMap { methods ->
            Observable.fromCallable { paymentController.refreshPendingAssignments().blockingGet() to methods }
        }
        .map<PaymentMethodsState> { pair ->
            val methods = pair.second
            val assignments = pair.first
            val paymentMethods = methods.map { it.copy() }.map { PaymentMethodState(it) }.toMutableList()
            val isLoggedIn = sessionRepository.isValid()
            val creditCards = paymentMethods.filter { it.paymentMethod.type == PaymentType.ADYEN }
                .map { SelectablePaymentMethod(it, supportedPaymentMethods?.creditCard ?: true) }
            // The only difference from paymentsState: a charge card also needs attributes.active
            // to be true, so cards with null attributes are left out.
            val chargeCards = paymentMethods
                .filter { it.paymentMethod.type == PaymentType.CHARGECARD && it.paymentMethod.attributes?.active == true }
                .map { item ->
                    val methods = supportedPaymentMethods
                    // Without filters every charge card is allowed, otherwise only the listed eMSPs
                    val isEnabled = when {
                        methods == null || (methods.chargeCard && methods.chargeCardFilters == null) -> true
                        methods.chargeCard -> methods.chargeCardFilters?.allowedEmsps
                            ?.contains(item.paymentMethod.attributes?.emsps) ?: false
                        else -> false
                    }
                    SelectablePaymentMethod(item, isEnabled)
                }
            val googlePay = supportedPaymentMethods?.googlePay ?: true
            PaymentMethodsState.Content(isLoggedIn, googlePay, chargeCards, creditCards, assignments!!)
        }
        .startWith(PaymentMethodsState.Empty)
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    /**
     * Recomputed whenever either source changes; one-off methods stay enabled only if Google Pay
     * is ready and the Content already allowed them. Example: Content flag false with readiness
     * true gives false. Empty passes through unchanged.
     */
    val paymentMethodsState = activePaymentsState.combineLiveData(readyToPay) { state, isReadyToPay ->
        (state as? PaymentMethodsState.Content)?.let {
            it.copy(oneOffPaymentMethodsEnabled = isReadyToPay == true && it.oneOffPaymentMethodsEnabled)
        } ?: state
    }
    /**
     * Unlike paymentMethodsState, the flag is set from readiness alone, so a supported googlePay
     * of false with readiness true still gives true.
     */
    val chargeCardsState = paymentsState.combineLiveData(readyToPay) { state, isReadyToPay ->
        (state as? PaymentMethodsState.Content)?.copy(oneOffPaymentMethodsEnabled = isReadyToPay == true) ?: state
    }

    /**
     * Reads false until the use case's flow emits; collection starts on first subscriber.
     */
    val hasCreditCardState = isCreditCardAddedUseCase().stateIn(viewModelScope, SharingStarted.Lazily, false)

    init {
        val readyToPayRequest = IsReadyToPayRequest.fromJson(GooglePayHelper.isReadyToPayRequest().toString())
        val task = readyToPayClient.isReadyToPay(readyToPayRequest)
        // The Task listener runs on the main thread, which setReadyToPay needs for its LiveData
        // assignment; getResult rethrows an ApiException, and a null result leaves readiness
        // false.
        task.addOnCompleteListener { result ->
            try {
                result.getResult(ApiException::class.java)?.let { setReadyToPay(it) }
            } catch (e: ApiException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * addCreditCard and removePaymentMethod register their subscriptions here so that onCleared
     * disposes them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runs on IO; the manager's config changes only when fetchAuthConfig returns a value, not for
     * Idle, Loading or a failure.
     */
    fun refreshPaymentMethods() { viewModelScope.launch(Dispatchers.IO) { fetchAuthConfig()?.let { authenticationManager.setConfig(it) } } }

    /**
     * Sends false to the processing stream first, then true to the ready stream.
     */
    fun resetPaymentSelection() { disableReadyToPay(); readyChannel.trySend(true) }
    fun selectPaymentMethod(paymentMethod: PaymentMethodState) { paymentMethodState.value = paymentMethod }

    /**
     * A null argument is ignored; clearSelectedMethod is the way to clear the selection.
     */
    fun setSelectedMethod(method: LocalPaymentMethod?) { if (method != null) selectedMethodState.value = method }

    fun setSupportedPaymentMethods(supportedRemoteChargingPaymentMethods: SupportedRemoteChargingPaymentMethods) { supportedPaymentMethods = supportedRemoteChargingPaymentMethods }

    /**
     * loadingState is true from subscription until success or error; errors are only printed and
     * the result is discarded.
     */
    fun loadPaymentMethods() {
        paymentController.refreshNonCreditCardMethods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doFinally { loadingState.value = false }
            .subscribeBy(onError = { it.printStackTrace() })
    }

    /**
     * Sets LiveData.value, so it must be called on the main thread.
     */
    fun setReadyToPay(value: Boolean) { readyToPay.value = value }
    fun setCardNumber(number: String) { cardNumberValue.value = number }

    override fun onCleared() { super.onCleared();disposables.dispose() }

    /**
     * CancellationException is rethrown so coroutine cancellation still propagates; any other
     * exception is printed and turned into null.
     */
    suspend fun fetchAuthConfig(): AuthConfig? = try {
        when (val result = getAuthConfigUseCase.fetchAuthConfig()) {
            is AuthResult.Idle -> null
            AuthResult.Loading -> null
            is AuthResult.Success -> result.data
        }
    } catch (e: CancellationException) { throw e } catch (e: Exception) { e.printStackTrace();null }

    /**
     * On success it reloads the non-credit-card methods before calling onSuccess; on error
     * onSuccess is not called and cardNumberState gets a fresh error token.
     */
    fun addCreditCard(cardNumber: String, onSuccess: () -> Unit) {
        paymentController.assignCard(cardNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { loadPaymentMethods(); onSuccess() },
                onError = {
                    it.printStackTrace()
                    cardNumberState.value = UUID.randomUUID().toString() }
            ).let(disposables::add)
    }

    /**
     * For a card it first clears the Google Pay default, then sets that card as the default
     * method; for Google Pay it sets the default and passes the authorization info along.
     */
    fun authorizeMoney(method: PaymentMethod?, info: MoneyAuthorizationInfo?) {
        viewModelScope.launch {
            when (method) {
                is PaymentMethod.CardPayment -> {
                    paymentController.setGooglePayDefault(false, null)
                    paymentController.setDefaultMethod(method.paymentMethod.paymentMethod).subscribeBy(onError = { it.printStackTrace() })
                }
                PaymentMethod.GooglePay -> {
                    paymentController.setGooglePayDefault(true, info)
                }
                null -> {}
            }
        }
    }

    /**
     * A charge card result sends true to the ready stream; any other card type or Google Pay sends
     * true to the processing stream; null does nothing.
     */
    fun handlePaymentResult(method: PaymentMethod?) {
        when (method) {
            null -> {}
            is PaymentMethod.CardPayment -> { when (method.paymentMethod.paymentMethod.type) {
                    PaymentType.CHARGECARD -> { readyChannel.trySend(true) }
                    else -> { processingChannel.trySend(true) } } }
            PaymentMethod.GooglePay -> { processingChannel.trySend(true) }
        }
    }

    fun clearSelectedMethod() { selectedMethodState.value = null }
    fun clearCardNumber() { cardNumberState.value = null }

    /**
     * Sends false to the processing stream.
     */
    fun disableReadyToPay() { processingChannel.trySend(false) }

    /**
     * Each source change calls block with both current values, and either may still be null if its
     * source has not emitted. As a member extension it is usable only inside this ViewModel.
     */
    fun <T, K, R> LiveData<T>.combineLiveData(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(this) { result.value = block(this.value, liveData.value) }
        result.addSource(liveData) { result.value = block(this.value, liveData.value) }
        return result
    }

    /**
     * processingState stays true until the removal finishes; on error the failure is tracked and
     * onComplete is not called.
     */
    fun removePaymentMethod(paymentMethod: LocalPaymentMethod, onComplete: () -> Unit) {
        processingState.value = true
        paymentController.removePaymentMethod2(paymentMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    processingState.value = false
                    analytics.trackEvent(AnalyticsEvent2.FAILED_REMOVE_CREDIT_CARD)
                },
                onComplete = {
                    processingState.value = false
                    analytics.trackEvent(AnalyticsEvent2.REMOVED_CREDIT_CARD)
                    onComplete()
                }).let(disposables::add)
    }

    fun removePaymentMethodAndClear(paymentMethod: LocalPaymentMethod, onComplete: () -> Unit) {
        // The selection is cleared only after a successful removal, just before the caller's
        // callback.
        removePaymentMethod(paymentMethod) { clearSelectedMethod(); onComplete() }
    }

    fun markCreditCardNotAdded() { markCreditCardAddedUseCase.invoke(false) }

}
