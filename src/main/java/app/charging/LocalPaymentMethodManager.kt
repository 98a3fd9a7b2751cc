/*
 * Keeps the device's list of local payment methods in a stored repository, mirrored in memory by a
 * BehaviorSubject, and brings that list in line with the backend's list. Every change goes through
 * persistPaymentMethods, which saves the list and then emits it, so the getters and streams all
 * read the subject's current value. A backend refresh drops credit cards, then maps the remaining
 * remote methods to local ones while carrying over the local default flag. The class also handles
 * logout, the Google Pay default flag in AppConfig and the count of pending assignments.
 */
package app.charging

import api.client.ChargingApi
import app.config.AppConfig
import app.session2.AuthenticationMonitor
import app.session2.SessionRepository
import com.drarorio.domain.model.Optional
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.RemotePaymentMethod
import com.drarorio.domain.model.assignments.PendingAssignments
import com.eltetix.laadpalen.storage.PaymentMethodsRepository
import com.eltetix.laadpalen.util.googlepay.response.PaymentResponse
import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class LocalPaymentMethodManager(
    private val mobileBackendRepository: ChargingApi,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val sessionRepository: SessionRepository,
    private val userController: DeviceRegistrar,
    private val authenticationMonitor: AuthenticationMonitor,
    private val config: AppConfig,
) {

    var paymentResponse: PaymentResponse? = null
    /**
     * Written only by setGooglePayDefault.
     */
    var moneyAuthorizationInfo: MoneyAuthorizationInfo? = null
        private set
    /**
     * The repository is read once, on first access; from then on this subject holds the working
     * list.
     */
    private val localPaymentMethodsSubject: BehaviorSubject<List<LocalPaymentMethod>> by lazy {
        BehaviorSubject.createDefault(paymentMethodsRepository.getPaymentMethods())
    }

    /**
     * Saving comes before emitting, so a subscriber that reacts to the emission finds storage
     * already holding the same list.
     */
    private fun persistPaymentMethods(paymentMethods: List<LocalPaymentMethod>) {
        paymentMethodsRepository.savePaymentMethods(paymentMethods)
        localPaymentMethodsSubject.onNext(paymentMethods)
    }

    /**
     * Deferred: nothing runs until subscribed. The session flag is set before the login state is
     * refreshed, so the refresh sees the new flag.
     */
    private fun updateSessionState(isSessionActive: Boolean) =
        Completable.fromAction {
            sessionRepository.setSessionActive(isSessionActive)
            userController.refreshLoginState()
        }

    /**
     * Each remote method inherits the default flag of its matching local method. Charge cards are
     * matched by rfid and type, and other methods by hashToken; a remote method with no match
     * starts as not default.
     */
    private fun toLocalPaymentMethods(paymentMethods: List<RemotePaymentMethod>): List<LocalPaymentMethod> {
        val currentMethods = getLocalPaymentMethods()
        // The backend's default is adopted only while no local method is marked as default
        var noDefaultMethod = currentMethods.none { localPaymentMethod -> localPaymentMethod.default }
        return paymentMethods.map { remotePaymentMethod ->
            val currentLocalPaymentMethod = currentMethods
                .find {
                    if (remotePaymentMethod.type == PaymentType.CHARGECARD) {
                        it.rfid == remotePaymentMethod.rfid && it.type == remotePaymentMethod.type
                    } else {
                        it.hashToken == remotePaymentMethod.hashToken
                    }
                }
            val localPaymentMethod = LocalPaymentMethod.fromRemotePaymentMethod(
                remotePaymentMethod = remotePaymentMethod,
                default = currentLocalPaymentMethod?.default == true
            )
            // The first remote default is adopted only if no local method was default. For
            // example, with no local default and remote A and B both flagged remoteDefault, only A
            // becomes default. If local B was already default, B stays default and the remote
            // flags are ignored.
            if (noDefaultMethod && remotePaymentMethod.remoteDefault == true) {
                localPaymentMethod.default = true
                noDefaultMethod = false
            }
            localPaymentMethod
        }
    }

    fun getLocalPaymentMethods(): List<LocalPaymentMethod> {
        // Returns an empty list when the subject holds no value, although createDefault seeds it
        // with the stored list.
        return getLocalPaymentMethodsSubject().value ?: emptyList()
    }

    /**
     * A method is kept only when paymentMethodsFilters, chargeCardFilters and allowedEmsps are all
     * non-null, allowedEmsps is non-empty, and it contains the method's attributes?.emsps value. A
     * null filter yields an empty list.
     */
    fun getLocalPaymentMethodsByAllowedEmsps(paymentMethodsFilters: SupportedRemoteChargingPaymentMethods?): List<LocalPaymentMethod> {
        return (localPaymentMethodsSubject.value
            ?: emptyList()).filter { localPaymentMethod -> paymentMethodsFilters?.chargeCardFilters?.allowedEmsps?.any { emsp -> paymentMethodsFilters.chargeCardFilters?.allowedEmsps?.contains( localPaymentMethod.attributes?.emsps ) == true } == true }
    }

    fun getPaymentMethodsByType(paymentType: PaymentType): List<LocalPaymentMethod> {
        return getLocalPaymentMethods().filter { it.type == paymentType }
    }

    fun observeDefaultMethod(): Observable<Optional<LocalPaymentMethod?>> {
        // Ignores the emitted list and re-reads the subject's value on each emission; the wrapped
        // result is null when no method is default.
        return this.getLocalPaymentMethodsSubject().map { Optional.of(this.getDefaultPaymentMethod()) }
    }

    /**
     * Because this is a BehaviorSubject, a new subscriber receives the current list at once.
     */
    fun getLocalPaymentMethodsStream(): Observable<List<LocalPaymentMethod>> {
        return getLocalPaymentMethodsSubject()
    }

    @JvmName("localPaymentMethodsSubjectOf")
    private fun getLocalPaymentMethodsSubject(): BehaviorSubject<List<LocalPaymentMethod>> {
        return localPaymentMethodsSubject
    }

    fun getDefaultPaymentMethod(): LocalPaymentMethod? {
        // If several methods are flagged, the first one in list order wins.
        return getLocalPaymentMethods().firstOrNull { it.default }
    }

    /**
     * Runs on subscribe. It sets default on the methods that compare equal to paymentMethod and
     * clears it on all others; if none match, no method stays default. The list's objects are
     * changed in place before saving.
     */
    fun setDefaultMethod(paymentMethod: LocalPaymentMethod) : Completable {
        return Completable.fromCallable {
            val newState = this.getLocalPaymentMethods()
            for (method in newState) {
                method.default = paymentMethod == method
            }
            persistPaymentMethods(newState)
        }
    }

    fun removePaymentMethod2(localPaymentMethod: LocalPaymentMethod): Completable {
        return mobileBackendRepository.removePaymentMethod(localPaymentMethod.hashToken)
            .doOnComplete {
                // Works on a copy, so removeAll does not change the list the subject currently
                // holds. Every entry sharing the hashToken is removed.
                val newState = ArrayList(getLocalPaymentMethods())
                newState.removeAll { paymentMethod -> paymentMethod.hashToken == localPaymentMethod.hashToken }
                persistPaymentMethods(newState)
            }
    }

    /**
     * Logs out, clears the session flag and refreshes the login state, then reloads the methods.
     * An error anywhere in the chain becomes an empty list, so the Single never fails.
     */
    fun logoutAndReload() = mobileBackendRepository.logout()
        .andThen(updateSessionState(false))
        .andThen(refreshNonCreditCardMethods())
        .onErrorReturn { emptyList() }

    fun isGooglePayDefault(): Boolean {
        return config.getBoolean(AppConfig.BooleanKey.IS_GOOGLE_PAY_DEFAULT_METHOD)
    }

    /**
     * Credit cards are filtered out before saving. The saved list replaces the whole local list,
     * so the local list holds no credit card after a refresh. Errors are printed and still passed
     * downstream.
     */
    fun refreshNonCreditCardMethods(): Single<List<RemotePaymentMethod>> {
        return mobileBackendRepository.getPaymentMethods()
            .map { paymentMethods ->
                paymentMethods.filter { it.type != PaymentType.CREDITCARD }
            }
            .doOnSuccess { paymentMethods -> persistPaymentMethods(toLocalPaymentMethods(paymentMethods)) }
            .doOnError { it.printStackTrace() }
    }

    /**
     * The new method is appended with default true after every existing flag is cleared, then
     * saved. setDefaultMethod then marks it by equality and saves a second time.
     */
    fun addPaymentMethod(shopperReference: String, recurringDetailsReference: String, email: String, paymentVariantDescription: String?, paymentVariantName: String?): Completable =
        mobileBackendRepository.addPaymentMethod(shopperReference, recurringDetailsReference, email, paymentVariantDescription, paymentVariantName)
            .observeOn(AndroidSchedulers.mainThread())
            .map { remotePaymentMethod -> LocalPaymentMethod.fromRemotePaymentMethod(remotePaymentMethod = remotePaymentMethod, default = true) }
            .doOnSuccess { localPaymentMethod ->
                val newState = ArrayList(getLocalPaymentMethods())
                for (method in newState) {
                    method.default = false
                }
                newState.add(localPaymentMethod)
                persistPaymentMethods(newState)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                setDefaultMethod(it)
            }

    fun assignCard(cardNumber: String) = mobileBackendRepository.assignCard(cardNumber)

    /**
     * Each backend credit card is removed in turn. concat stops at the first failure, and the
     * local list is not changed.
     */
    fun removeAllCreditCards(): Completable =
        mobileBackendRepository.getPaymentMethods()
            .map { paymentMethods -> paymentMethods.filter { paymentMethod -> paymentMethod.type == PaymentType.CREDITCARD } }
            .flatMapCompletable { creditCards -> Completable.concat(
                creditCards.map { creditCard -> mobileBackendRepository.removePaymentMethod(creditCard.hashToken) }
            ) }

    fun refreshPendingAssignments(): Single<PendingAssignments> {
        return mobileBackendRepository.getPendingAssignments()
            .doOnSuccess { authenticationMonitor.setPendingCount(it.pendingAssignments + it.ongoingAssignments.size) }
    }

    fun setGooglePayDefault(isDefault: Boolean, info: MoneyAuthorizationInfo?) {
        config.setBoolean(AppConfig.BooleanKey.IS_GOOGLE_PAY_DEFAULT_METHOD, isDefault)
        // Replaced even when info is null.
        moneyAuthorizationInfo = info
    }
}
