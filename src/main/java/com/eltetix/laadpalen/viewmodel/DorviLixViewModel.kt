/*
 * Drives a charging-session screen: stored historical sessions, the search text and the filter
 * params are combined into a filtered list grouped by month, newest first. The screen also gets
 * the first started session, loading and error state, and whether the filter differs from its
 * defaults. Search text sits in a BehaviorSubject seeded with an empty string, so the combined
 * stream emits as soon as the sessions and params have emitted. Stopping, refreshing and choosing
 * a local payment method as the filter go through the injected controllers.
 */
package com.eltetix.laadpalen.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.charging.ActiveSessionsViewModel
import app.charging.ChargingSessionFilterStore
import app.charging.ChargingSessionManager
import app.charging.DeviceRegistrar
import app.charging.LocalPaymentMethodManager
import app.charging.MoneyAuthorizationManager
import com.drarorio.domain.extensitons.containsCaseInsensitive
import com.drarorio.domain.filter.ChargingSessionFilterParams
import com.drarorio.domain.model.Error
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.norratia.core.model.chargingpoint.PaymentType
import app.core.StringRes
import app.extensions3.startOfMonth
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import util.Clock
import java.util.SortedMap
import java.util.UUID

class DorviLixViewModel(
    private val application: Application,
    private val reactiveChargingSessionController: ActiveSessionsViewModel,
    private val chargingSessionController: ChargingSessionManager,
    private val chargingSessionMoneyAuthorizationController: MoneyAuthorizationManager,
    private val chargingSessionFilterController: ChargingSessionFilterStore,
    private val paymentController: LocalPaymentMethodManager,
    private val appClock: Clock,
    private val userController: DeviceRegistrar,
) : ViewModel() {

    /**
     * Holds the init subscription and is disposed in onCleared.
     */
    private val disposables = CompositeDisposable()

    private val searchInputSubject = BehaviorSubject.createDefault("")
    /**
     * Falls back to an empty string when the subject holds no value.
     */
    val searchInput get() = searchInputSubject.value ?: ""

    private val filterParamsFlowable =
        chargingSessionFilterController.observeParams().toFlowable(BackpressureStrategy.LATEST)

    /**
     * Any emission from the three sources re-runs filterSessions on their latest values, and the
     * result arrives on the main thread.
     */
    private val filteredSessionsFlowable: Flowable<List<HistoricalChargingSession>> =
        Flowable.combineLatest(
            chargingSessionController.observeStoredSessions(),
            searchInputSubject.toFlowable(BackpressureStrategy.LATEST),
            filterParamsFlowable,
            Function3 { dorviLix: List<HistoricalChargingSession>, searchInput: String, filterParams: ChargingSessionFilterParams ->
                filterSessions(dorviLix, searchInput, filterParams)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private val loadingState = MutableLiveData(false)
    private val errorState = MutableLiveData<Error?>(null)

    val loading: LiveData<Boolean> get() = loadingState
    val error: LiveData<Error?> get() = errorState

    /**
     * Null when the list of started sessions is empty.
     */
    val currentSessionLiveData = chargingSessionController.observeStartedSessions().toLiveData().map(FirstSessionSelector)
    val dorviLixLiveData = reactiveChargingSessionController.getSessionsFlow().toLiveData()
    /**
     * A map keyed by month start, in descending order; see SessionsByDateGrouper.
     */
    val groupedSessionsLiveData =
        filteredSessionsFlowable.map(
            groupSessionsByDate
        ).toLiveData()

    // ===========
    // == State ==
    // ===========

    val filterActive = MutableLiveData(false)

    /**
     * Recomputed on every read from the current session's value. It is null when there is no
     * session or any link in the chain up to country is null.
     */
    val moneyAuthorization: MoneyAuthorizationInfo?
        get() = currentSessionLiveData.value?.chargingPoint?.location?.country?.let {
            chargingSessionMoneyAuthorizationController.findMoneyAuthorizationInfo(it)
        }

    /**
     * True if at least one Adyen or credit-card method is stored. Adyen is checked first and
     * short-circuits.
     */
    val hasStoredPaymentMethods: Boolean
        get() = paymentController.getPaymentMethodsByType(PaymentType.ADYEN).isNotEmpty() ||
                paymentController.getPaymentMethodsByType(PaymentType.CREDITCARD).isNotEmpty()

    val isUserLoggedIn: Boolean get() = userController.isSessionValid()

    /**
     * filterActive becomes true whenever emitted params are not equal to the defaults. Errors are
     * only printed by ErrorLogger.
     */
    init {
        disposables.add(
            filterParamsFlowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    filterActive.value = it != chargingSessionFilterController.getDefaultParams()
                },
                onError = ErrorLogger
            )
        )
    }

// ===========
// == Views ==
// ===========

    fun setSearchInput(searchInput: String) {
        // Triggers a new filtering pass through filteredSessionsFlowable.
        searchInputSubject.onNext(searchInput)
    }

    fun clearError() {
        errorState.value = null
    }

    /**
     * An id that matches no hashToken is ignored. A match replaces the whole filter with a
     * one-element set, dropping any earlier selection. A method without a name gets the localized
     * default name.
     */
    fun selectLocalPaymentMethod(paymentMethodId: String) {
        val paymentMethods = paymentController.getLocalPaymentMethods()
        val paymentMethod = paymentMethods.firstOrNull { it.hashToken == paymentMethodId }
        if (paymentMethod == null) return

        val paymentType = paymentMethod.type
        val creditCardType = paymentMethod.creditCardType
        val paymentName = paymentMethod.name ?: application.getString(StringRes.defaultPaymentMethodName)

        val paymentMethodPostInfo =
            ChargingSessionPaymentMethodPostInfo(paymentType, paymentName, creditCardType)

        val filterParams = ChargingSessionFilterParams(setOf(paymentMethodPostInfo))

        chargingSessionFilterController.publishParams(filterParams)
    }

    /**
     * Does nothing when there is no current session. sessionId must be in UUID text form, since
     * UUID.fromString throws otherwise.
     */
    fun stopChargingSession() {
        val loadingState = loadingState
        val errorState = errorState
        val currentSessionLiveData = currentSessionLiveData
        currentSessionLiveData.value?.let { session ->
            loadingState.value = true
            // The backend stops the session by its own id. Loading is cleared on both completion and error.
            chargingSessionController.stopChargingSession(UUID.fromString(session.sessionId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    loadingState.value = false
                    errorState.value = Error(application.getString(StringRes.stopChargingError))
                },
                onComplete = {
                    loadingState.value = false
                }
            )
        }
    }

    fun refreshSessions() {
        chargingSessionController.refreshSessionStatuses()
        chargingSessionController.refreshHistory()
    }

    /**
     * Both start out already disposed, so onCleared can dispose them even if they are never
     * reassigned.
     */
    private var searchDisposable: Disposable = Disposables.disposed()
    private var sessionDisposable: Disposable = Disposables.disposed()

    override fun onCleared() {
        super.onCleared()
        sessionDisposable.dispose()
        searchDisposable.dispose()
        disposables.dispose()
    }

    companion object {
        /**
         * Picks the first element, or null for an empty list.
         */
        object FirstSessionSelector : (List<ChargingSession?>) -> ChargingSession? {
            override fun invoke(it: List<ChargingSession?>): ChargingSession? {
                return it.firstOrNull()
            }
        }

        object ErrorLogger : Function1<Throwable, Unit> {
            override fun invoke(it: Throwable) {
                it.printStackTrace()
            }
        }

        private val groupSessionsByDate = SessionsByDateGrouper

        /**
         * Drops sessions with a null startDate and groups the rest by startOfMonth. Example: two
         * sessions in one month and one in an earlier month give two keys, the later month first,
         * holding two and one sessions.
         */
        private object SessionsByDateGrouper : Function1<List<HistoricalChargingSession>, SortedMap<DateTime, List<HistoricalChargingSession>>> {
            override fun invoke(dorviLix: List<HistoricalChargingSession>): SortedMap<DateTime, List<HistoricalChargingSession>> {
                return dorviLix.filter { it.startDate != null }.groupBy { it.startDate!!.startOfMonth() }.toSortedMap(compareByDescending { it })
            }
        }

        /**
         * Applies the payment-method filter first, then the search text. An empty set or empty
         * text skips that step.
         */
        private fun filterSessions(
            dorviLix: List<HistoricalChargingSession>,
            searchInput: String,
            filterParams: ChargingSessionFilterParams
        ): List<HistoricalChargingSession> {
            return dorviLix.let { sessions ->
                if (filterParams.paymentMethods.isNotEmpty())
                    // A session is kept if it matches any selected method.
                    sessions.filter { session -> filterParams.paymentMethods.any { paymentMethod ->
                            // Always match creditcard type if exists in payment method
                            if (paymentMethod.paymentCreditCardType != null) {
                                paymentMethod.paymentName == session.paymentName &&
                                        paymentMethod.paymentType == session.paymentType &&
                                        (paymentMethod.paymentCreditCardType) == session.paymentCreditCardType
                            } else {
                                // Without a card type on the method, the session's card type is
                                // ignored. The unnamed Adyen item from the filter screen (name and
                                // card type null) therefore matches Adyen sessions with a null
                                // paymentName.
                                paymentMethod.paymentName == session.paymentName &&
                                        paymentMethod.paymentType == session.paymentType
                            }
                        }
                    }
                else sessions
            }.let { sessions ->
                if (searchInput.isNotEmpty()) {
                    val storedSessions = sessions
                    // Splits on single spaces. Every term must appear, case-insensitively, in the
                    // address or the city, and a null city counts as no match.
                    val searchTerms = searchInput.split(" ")
                    storedSessions.filter { chargingSession ->
                        searchTerms.all { searchTerm ->
                            chargingSession.location.address.containsCaseInsensitive(
                                searchTerm
                            ) || chargingSession.location.city?.containsCaseInsensitive(
                                searchTerm
                            ) ?: false
                        }
                    }
                } else sessions
            }
        }
    }
}
