/*
 * Hosts a Compose navigation graph inside a fragment that switches among list, details, manual
 * activation and scanner routes, all backed by one SelectPaymentMethodViewModel. Two view-model
 * flows drive snackbars: a boolean flag shows an indefinite warning whose dismissal calls
 * markCreditCardNotAdded, and a non-null selected method shows a removal prompt whose confirm
 * removes that method and pops the back stack. The scanner route stores a detected card number in
 * the view model before opening the activation route, which reads the same instance. Every
 * snackbar is drawn by the SnackBar composable through the Scaffold's host.
 */
package app.cardscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.R
import com.drarorio.domain.model.LocalPaymentMethod
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentMethodsFragment : Hilt_PaymentMethodsFragment() {

    /**
     * Scoped to this fragment by viewModels(), so every route shares this one instance; that is
     * how the scanner's card number reaches the activation screen.
     */
    private val viewModel: SelectPaymentMethodViewModel by viewModels()

    /**
     * Helpers that read State.value during composition, so the LaunchedEffect keys follow the
     * latest collected values.
     */
    private object ScreenContent {
        fun readErrorShown(removeCardState: State<Boolean>): Boolean = removeCardState.value

        // Renders each snackbar shown by the host
        fun getSnackbarContent(): @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
            SnackBar(snackbarData = data)
        }

        // A null result means no method is waiting for removal, so no prompt is shown.
        fun readSelectedMethod(state: State<LocalPaymentMethod?>): LocalPaymentMethod? =
            state.value

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's whole view, so the navigation graph and its back stack
        // live only as long as this view.
        return ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()
                val sharedVm: SelectPaymentMethodViewModel = viewModel

                // Setup state collection
                val snackbarHostState = remember { SnackbarHostState() }
                // Collected only while the lifecycle is at least STARTED, so a flag change in the
                // background does not launch a snackbar until the screen is visible again.
                val removeCardState = sharedVm.hasCreditCardState.collectAsStateWithLifecycle()
                val selectedMethodState = sharedVm.selectedMethodState.collectAsStateWithLifecycle()
                val context = LocalContext.current

                // Side effects
                LaunchedEffect(ScreenContent.readErrorShown(removeCardState)) {
                    // The effect restarts on each change of the flag; this check skips the false
                    // case, so only a change to true shows the warning.
                    if (ScreenContent.readErrorShown(removeCardState)) {
                        // With an indefinite duration, showSnackbar suspends until the user acts
                        // or a key change cancels the effect, which also removes the snackbar.
                        snackbarHostState.showSnackbar(
                            PaymentsSnackBarVisuals(
                                title = context.getString(R.string.payments_could_not_remove_card_title),
                                message = context.getString(R.string.payments_texts_ting_we_have_added_your_card),
                                titleIconResId = R.drawable.warning_payments,
                                backgroundColorResId = R.color.gih_red_payments,
                                duration = SnackbarDuration.Indefinite,
                                withDismissAction = true,
                                dismissAction = { sharedVm.markCreditCardNotAdded() }
                            )
                        )
                    }
                }

                // Keyed on the selected method, so picking another method cancels the current
                // prompt and shows a new one, while a change to null cancels it and shows nothing.
                LaunchedEffect(ScreenContent.readSelectedMethod(selectedMethodState)) {
                    if (ScreenContent.readSelectedMethod(selectedMethodState) != null) {
                        // The confirm action reads the selection again when it is tapped, rather
                        // than the value held when the effect was launched.
                        snackbarHostState.showSnackbar(
                            PaymentsSnackBarVisuals(
                                title = context.getString(R.string.payments_remove_card),
                                message = context.getString(R.string.payments_do_you_wish_to_remove_card),
                                titleIconResId = R.drawable.remove_card_payments,
                                backgroundColorResId = R.color.gih_payments_orange,
                                duration = SnackbarDuration.Indefinite,
                                withDismissAction = true,
                                dismissAction = { sharedVm.clearSelectedMethod() },
                                confirmAction = {
                                    val methodToRemove = ScreenContent.readSelectedMethod(selectedMethodState)!!
                                    sharedVm.removePaymentMethodAndClear(methodToRemove) {
                                        // Runs as the completion callback of the removal and pops
                                        // whichever route is on top of this graph.
                                        navController.popBackStack()
                                    }
                                }
                            )
                        )
                    }
                }

                // Render UI
                Scaffold(
                    snackbarHost = {
                        SnackbarHost(
                            hostState = snackbarHostState,
                            snackbar = ScreenContent.getSnackbarContent()
                        )
                    },
                    containerColor = Color.White
                ) { contentPadding ->
                    NavHost(
                        navController = navController,
                        startDestination = "list",
                        modifier = Modifier.padding(contentPadding)
                    ) {
                        // Start route; its onDismissRequest uses the activity's back handling, so
                        // it leaves the fragment rather than stepping back in this graph.
                        composable("list") {
                            MyPaymentsScreen(
                                navController = navController,
                                modifier = Modifier.background(Color.White),
                                selectPaymentMethodViewModel = sharedVm,
                                onDismissRequest = { requireActivity().onBackPressed()}
                            )
                        }
                        // onViewSessions uses a safe cast, so the tap does nothing when the host
                        // activity is not a DashboardActivity.
                        composable("details") {
                            MyPaymentDetailsScreen(
                                viewModel = sharedVm,
                                onViewSessions = { (requireActivity() as? DashboardActivity)?.selectSessionsTab() },
                                onBack = { navController.popBackStack() }
                            )
                        }
                        composable("activate") {
                            ChargeCardActivationScreenManually(
                                onDismissRequest = {
                                    navController.navigate("list") {
                                        // Popping inclusively up to list and launching single top
                                        // leaves one list entry: a stack of list, scanner,
                                        // activate becomes just list.
                                        popUpTo("list") { inclusive = true }
                                        launchSingleTop = true
                                    }
                                },
                                selectPaymentMethodViewModel = sharedVm,
                            )
                        }
                        // A detected number is stored first, then activate is pushed above
                        // scanner, which stays beneath it until the activation screen resets the
                        // stack to list.
                        composable("scanner") {
                            chargeCardActivationScreen(
                                onDismissRequest = { navController.popBackStack() },
                                onCardNumberDetected = { sharedVm.setCardNumber(it);navController.navigate("activate") }
                            )
                        }
                    }
                }

            }
        }
    }
}
