/*
 * Builds the Jetpack Compose screen where the user picks how to pay for a charging session.
 * SelectPaymentMethodScreen reads the view model's payment-methods LiveData and its processing
 * StateFlow. A Content state is handed to ListItems, which keeps the chosen method in remembered
 * local state. ListItems lists charge cards, Google Pay and credit cards as PaymentMethodRow
 * entries, and a tap on any of them stores the choice and calls authorizeMoney straight away.
 * ChargeNowView later passes the same choice to handlePaymentResult. While processing is true, an
 * overlay showing the authorization amount covers the list and either resets the payment selection
 * or clears the chosen method.
 */
package com.eltetix.laadpalen.ui.fragment.select_payment

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.button.AppButton
import app.designsystem.button.AppFilledButton
import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.ui.fragment.select_payment.PaymentMethod.CardPayment
import com.eltetix.laadpalen.ui.fragment.select_payment.PaymentMethod.GooglePay
import kotlinx.coroutines.launch
import navigation.AppNavigation
import paymentmethods.SelectionIndicator
import theme.appFontFamily

/**
 * Pill-shaped outlined button that opens the add-credit-card destination through the view model's
 * appNavigation; RoundedCornerShape(50) is a percentage, so the ends are fully round.
 */
@Composable
@Suppress("FunctionName")
fun AddBankCard(
    viewModel: SelectPaymentMethodViewModel
) {
    // The context is read during composition because the onClick lambda is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    OutlinedButton(
        onClick = {
            viewModel.appNavigation.navigate(context, AppNavigation.Destination.ADD_CREDIT_CARD)
        },
        shape = RoundedCornerShape(50),
        border = BorderStroke(2.dp, colorResource(R.color.primary))
    ) {
        Text(text = stringResource(R.string.add_bank_card))
    }
}

/**
 * Bottom bar holding the start-charging button, which stays disabled while nothing is selected and
 * otherwise hands the current selection to handlePaymentResult.
 */
@Composable
@Suppress("FunctionName")
private fun ChargeNowView(
    selectedPaymentMethod: PaymentMethod?,
    viewModel: SelectPaymentMethodViewModel
) {
    // Shadow comes before the paddings in the chain, so it is drawn around the whole padded box
    // rather than just the button.
    Box(
        modifier = Modifier
            .shadow(elevation = 1.dp, spotColor = Color.Gray)
            .padding(horizontal = 20.dp)
            .padding(top = 10.dp, bottom = 30.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        AppFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("select_payment_method_start_charging_session_button"),
            text = stringResource(R.string.start_charging),
            enabled = selectedPaymentMethod != null,
            onClick = { viewModel.handlePaymentResult(selectedPaymentMethod) }
        )
    }
}

/**
 * Lays out a back arrow, the title, the scrollable method list and the bottom charge bar in one
 * column. The selection lives in remember, so it is kept across recompositions but starts empty
 * again whenever ListItems re-enters composition.
 */
@Composable
@Suppress("FunctionName")
fun ListItems(
    selectPaymentMethodViewModel: SelectPaymentMethodViewModel,
    selectPaymentMethodScreenState: PaymentMethodsState.Content,
    isLoggedIn: Boolean,
    transactionInfo: MoneyAuthorizationInfo?
) {
    val listState = rememberLazyListState()
    // Null means nothing is chosen. This value drives each row's highlight and whether
    // ChargeNowView's button is enabled.
    var selectedPaymentMethod: PaymentMethod? by remember {
        mutableStateOf(value = null)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // back arrow on top
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .height(50.dp)
        ) {
            // Safe cast: if the context is not an Activity, tapping the back arrow does nothing.
            val activity = LocalContext.current as? Activity

            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .clickable(
                        onClick = {
                            activity?.finish()
                        }
                    )
                    .align(Alignment.CenterStart)
            )
        }

        Text(
            text = stringResource(id = R.string.select_payment_title),
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
        // weight(1f) gives the list whatever height is left between the title and ChargeNowView,
        // so long lists scroll instead of pushing the charge button off screen.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 100.dp)
                .weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // This section uses the state's own isLoggedIn flag. Logged-out users get the login
            // prompt instead, and logged-in users with no charge cards get neither a header nor
            // rows.
            if (selectPaymentMethodScreenState.isLoggedIn) {
                if (selectPaymentMethodScreenState.chargeCards.isNotEmpty()) {
                    item {
                        Text(text = stringResource(R.string.charge_cards))
                    }

                    items(selectPaymentMethodScreenState.chargeCards) { chargeCard ->
                        val localPaymentMethod = chargeCard.method.paymentMethod
                        // A charge card counts as selected when its hashToken matches that of the
                        // selected CardPayment; with Google Pay or nothing selected, the cast
                        // yields null.
                        val selectedHashToken = (selectedPaymentMethod as? CardPayment)
                            ?.paymentMethod
                            ?.paymentMethod
                            ?.hashToken

                        // The title falls back from displayName to name to an empty string. A null
                        // active attribute hides the status line in PaymentMethodRow.
                        PaymentMethodRow(
                            paymentMethodNameTestTag = "payment_method_charge_card_row_title",
                            isChargeCard = true,
                            isAvailable = chargeCard.isEnabled,
                            iconRes = R.drawable.ic_charge_card,
                            title = localPaymentMethod.displayName ?: localPaymentMethod.name ?: "",
                            isActive = localPaymentMethod.attributes?.active,
                            isSelected = selectedHashToken == localPaymentMethod.hashToken,
                            onSelected = {
                                selectedPaymentMethod = CardPayment(chargeCard.method)
                                selectPaymentMethodViewModel.authorizeMoney(
                                    selectedPaymentMethod,
                                    transactionInfo
                                )
                            })
                    }
                }
            } else {
                item {
                    LoginForChargeCards(viewModel = selectPaymentMethodViewModel)
                }
            }

            // Google Pay is offered only when one-off payments are enabled, as one fixed row with
            // a hard-coded title.
            if (selectPaymentMethodScreenState.oneOffPaymentMethodsEnabled) {
                item {
                    Text(text = stringResource(R.string.one_off_payment_methods))
                }
                item {
                    PaymentMethodRow(
                        paymentMethodNameTestTag = "payment_method_google_pay_row_title",
                        isChargeCard = false,
                        isFullWidth = true,
                        isAvailable = true,
                        iconRes = R.drawable.ic_google_pay,
                        title = "Google Pay",
                        isSelected = selectedPaymentMethod is GooglePay,
                        onSelected = {
                            selectedPaymentMethod = GooglePay
                            selectPaymentMethodViewModel.authorizeMoney(
                                selectedPaymentMethod,
                                transactionInfo
                            )
                        }
                    )
                    Divider(color = colorResource(R.color.divider))
                }
            }

            item {
                Text(text = stringResource(R.string.credit_cards))
            }

            // Credit cards are listed whatever the login state, and their header is shown even
            // when the list is empty.
            items(selectPaymentMethodScreenState.creditCards) { creditCard ->
                val localPaymentMethod = creditCard.method.paymentMethod
                // The display name is emitted as its own line above each credit-card row, with an
                // empty string when it is absent.
                Text(text = localPaymentMethod.displayName ?: "")
                // The !! makes a non-null creditCardType a precondition for every credit card; a
                // null value throws NullPointerException during composition.
                val iconRes = cardTypeLabelRes(localPaymentMethod.creditCardType!!)
                val selectedHashToken = (selectedPaymentMethod as? CardPayment)
                    ?.paymentMethod
                    ?.paymentMethod
                    ?.hashToken

                PaymentMethodRow(
                    paymentMethodNameTestTag = "payment_method_credit_card_row_title",
                    isChargeCard = false,
                    isAvailable = creditCard.isEnabled,
                    iconRes = iconRes,
                    title = "**** ${localPaymentMethod.name}",
                    isSelected = selectedHashToken == localPaymentMethod.hashToken,
                    onSelected = {
                        selectedPaymentMethod = CardPayment(creditCard.method)
                        selectPaymentMethodViewModel.authorizeMoney(
                            selectedPaymentMethod,
                            transactionInfo
                        )
                    }
                )
                Divider(color = colorResource(R.color.divider))
            }

            // This uses the isLoggedIn parameter, not the state's flag; SelectPaymentMethodScreen
            // passes addCreditCardEnabled here, so that value alone decides whether AddBankCard
            // appears.
            if (isLoggedIn) {
                item {
                    AddBankCard(selectPaymentMethodViewModel)
                }
            }
        }

        // Placed after the weighted list in the Column, so the charge bar stays pinned below it.
        ChargeNowView(selectedPaymentMethod, selectPaymentMethodViewModel)
    }
}

/**
 * Shown for the Empty state, so that part of the screen stays blank.
 */
@Composable
@Suppress("FunctionName")
fun LoadingView() {
    // Renders nothing.
}

/**
 * Prompt shown in place of charge cards for logged-out users, offering login or ordering a
 * physical charge card.
 */
@Composable
@Suppress("FunctionName")
fun LoginForChargeCards(
    viewModel: SelectPaymentMethodViewModel
) {
    val context = LocalContext.current
    // The scope is tied to this composable, so a login launch still running is cancelled if the
    // prompt leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
    ) {
        Text(
            text = stringResource(R.string.login_for_charge_cards),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )

        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("select_payment_login_button"),
            text = stringResource(R.string.login),
            enabled = true,
            onClick = { scope.launch { viewModel.fetchAuthConfig()?.let { viewModel.authenticationManager.startAuthentication(it) } } }
        )

        // Opens OrderChargeCardActivity with an explicit Intent built from the composition's
        // context.
        AppButton(
            modifier = Modifier
                .fillMaxWidth().testTag("select_payment_order_a_charge_card_continue_button"),
            text = stringResource(R.string.order_charge_card),
            icon = R.drawable.ic_order_charge_card,
            contentColor = R.color.accent,
            onClick = {
                context.startActivity(Intent(context, OrderChargeCardActivity::class.java))
            }
        )
    }
}

/**
 * Shared row for every payment method. Unavailable rows ignore taps, use the unavailable
 * background, show "not available" instead of the active status, and hide the selection indicator.
 */
@Composable
@Suppress("FunctionName")
fun PaymentMethodRow(
    paymentMethodNameTestTag: String,
    isChargeCard: Boolean,
    isFullWidth: Boolean = false,
    isAvailable: Boolean,
    iconRes: Int,
    title: String,
    isActive: Boolean? = null,
    isSelected: Boolean = false,
    onSelected: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(onClick = {
                if (isAvailable) {
                    onSelected()
                }
            }
            )
            .clip(RoundedCornerShape((if (isFullWidth) 0 else 4).dp))
            .background(
                colorResource(
                    if (!isAvailable) R.color.payment_row_unavailable_background
                    else if (isChargeCard) R.color.charge_card_row_background
                    else R.color.payment_row_background
                )
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = if (isChargeCard) 20.dp else if (!isFullWidth) 10.dp else 0.dp)
            .padding(
                start = if (isChargeCard) 10.dp else if (isFullWidth) 0.dp else 0.dp,
                end = 20.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is loaded as a vector resource, so iconRes must point to a vector drawable; it
        // is fixed at 60dp wide and cropped to fit.
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .width(60.dp)
                .wrapContentHeight(),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(10.dp))

        // Text column
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                modifier = Modifier.testTag(paymentMethodNameTestTag)
            )

            if (!isAvailable) {
                Text(
                    text = stringResource(R.string.not_available),
                    modifier = Modifier.testTag("payment_method_row_not_available"),
                    color = colorResource(R.color.text_unavailable),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            } else {
                // Three-way status for available rows: true shows "active", false shows "not
                // active", and null shows nothing, which is the default for non-charge-card rows.
                when (isActive) {
                    true -> Text(
                        text = stringResource(R.string.active),
                        modifier = Modifier.testTag("payment_method_row_active"),
                        color = colorResource(R.color.status_active),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                    false -> Text(
                        text = stringResource(R.string.not_active),
                        modifier = Modifier.testTag("payment_method_row_not_active"),
                        color = colorResource(R.color.status_inactive),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                    null -> {}
                }
            }
        }
        // Only available rows show the selection indicator, so disabled rows never appear chosen.
        if (isAvailable) {
            SelectionIndicator(isSelected = isSelected)
        }
    }
}

/**
 * Maps a card brand to its logo drawable. The when has no else branch, so it covers every constant
 * of SupportedCreditCardType, and adding a constant would require a branch here.
 */
fun cardTypeLabelRes(cardType: SupportedCreditCardType): Int = when (cardType) {
    SupportedCreditCardType.MASTERCARD -> R.drawable.ic_mastercard
    SupportedCreditCardType.VISA -> R.drawable.ic_visa
    SupportedCreditCardType.AMEX -> R.drawable.ic_amex
}

/**
 * Top-level screen that chooses between list, blank and nothing based on the observed state, then
 * layers the authorization overlay on top while processing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Suppress("FunctionName")
fun SelectPaymentMethodScreen(
    modifier: Modifier = Modifier,
    selectPaymentMethodViewModel: SelectPaymentMethodViewModel,
    transactionInfo: MoneyAuthorizationInfo?,
    addCreditCardEnabled: Boolean
) {
    // observeAsState yields null until the LiveData emits, which falls into the no-op branch
    // below.
    val paymentMethodsState by selectPaymentMethodViewModel.paymentMethodsState.observeAsState()

    val isProcessing by selectPaymentMethodViewModel.processingStateFlow.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
    ) {

        // The state is copied into a local val because a delegated property cannot be smart-cast
        // to Content.
        when (val paymentMethodsStateFinal = paymentMethodsState) {
            is PaymentMethodsState.Content -> {
                ListItems(
                    selectPaymentMethodViewModel,
                    paymentMethodsStateFinal,
                    addCreditCardEnabled,
                    transactionInfo
                )
            }
            PaymentMethodsState.Empty -> {
                LoadingView()
            }
            else -> {
                // No Op
            }
        }

        // Declared after the content inside the Box, so the overlay draws over it. Its full-size
        // clickable catches taps outside the panel and clears the chosen method, just like the
        // change-payment button.
        if (isProcessing) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { selectPaymentMethodViewModel.clearSelectedMethod() }
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(colorResource(R.color.primary))
                        .padding(20.dp)
                        .fillMaxWidth()
                        .wrapContentWidth()
                ) {
                    // With no transactionInfo, the amount falls back to 0 and the currency to an
                    // empty string in both format arguments.
                    Text(
                        text = stringResource(
                            R.string.authorization_info_title,
                            transactionInfo?.authorizationAmount ?: 0,
                            transactionInfo?.currency ?: ""
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.text_primary),
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = stringResource(
                            R.string.authorization_info_description,
                            transactionInfo?.authorizationAmount ?: 0,
                            transactionInfo?.currency ?: ""
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.text_primary),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        lineHeight = 14.sp
                    )
                    Spacer(Modifier.height(10.dp))
                    // Continue calls resetPaymentSelection, while the button below calls
                    // clearSelectedMethod; these are two different view-model paths out of the
                    // processing state.
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("select_payment_method_continue_button"),
                        text = stringResource(R.string.continue_payment),
                        enabled = true,
                        contentColor = R.color.text_primary,
                        borderColor = R.color.text_primary,
                        onClick = { selectPaymentMethodViewModel.resetPaymentSelection() }
                    )
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("select_payment_method_change_payment_button"),
                        text = stringResource(R.string.change_payment_method),
                        enabled = true,
                        contentColor = R.color.text_primary,
                        onClick = { selectPaymentMethodViewModel.clearSelectedMethod() }
                    )
                }
            }
        }
    }
}
