/*
 * Performs the steps for a session sync: it starts a download service, marks the session active in
 * the repository, refreshes the login state, and reloads the non-credit-card payment methods.
 */
package app.sessions

import android.content.Context
import app.charging.LocalPaymentMethodManager
import app.charging.DeviceRegistrar as UserController
import app.session2.SessionRepository
import com.eltetix.laadpalen.service.DownloadDorviLixService

class SessionSyncAction(
    private val applicationContext: Context,
    private val sessionRepository: SessionRepository,
    private val paymentController: LocalPaymentMethodManager,
    private val userController: UserController
) : SessionAction {
    override suspend fun execute() {
        DownloadDorviLixService.start(applicationContext)
        sessionRepository.setSessionActive(true)
        userController.refreshLoginState()
        // The call is fire-and-forget: execute does not wait for it, and both its result and any
        // error are ignored.
        paymentController.refreshNonCreditCardMethods().subscribe({}, {})
    }
}
