/*
 * Draws a screen for browsing saved payment methods, split into three tabs for charge cards,
 * one-off payment and credit cards, inside a pull-to-refresh container. MyPaymentsScreen observes
 * the view model's payment-method LiveData and loading flow, then stamps the tab chosen in its
 * SegmentedControl onto a copy of the state as displayMode. ListItemsOfMyPayments passes that
 * state to one of three Display functions, and each builds its rows with MyPaymentMethodRow or
 * NewChargeCard. When a row is tapped, the caller's onPaymentSelected callback runs first, and for
 * charge and credit cards the view model's selectPaymentMethod call runs after it. Button and
 * list-item bodies that are shared come from the MyPaymentsComposables object.
 */
package app.cardscan

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.core.ColorIds
import app.core.DrawableRes
import app.core.StringRes
import app.designsystem.button.AppButton
import theme.appFontFamily
import app.selectpayment.PaymentDisplayMode
import app.selectpayment.SegmentedControl
import com.eltetix.laadpalen.ui.fragment.select_payment.AddBankCard
import com.eltetix.laadpalen.ui.fragment.select_payment.LoadingView
import com.eltetix.laadpalen.ui.fragment.select_payment.OrderChargeCardActivity
import com.eltetix.laadpalen.ui.fragment.select_payment.PaymentMethodsState
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel

/**
 * Draws the charge-card tab as one of two layouts, chosen by isLoggedIn: a logged-out prompt with
 * activate and order buttons, or a list of pending, ongoing and saved charge cards.
 * activateChargeCardClicked is reached from the logged-out activate button and from the logged-in
 * pending button.
 */
@Composable
fun DisplayChargeCards(selectPaymentMethodViewModel : SelectPaymentMethodViewModel, selectPaymentMethodScreenState: PaymentMethodsState.Content, onPaymentSelected : () -> Unit , activateChargeCardClicked : () -> Unit) {
    // The context is read here, during composition, because the order buttons' click lambdas need
    // it to start OrderChargeCardActivity, and CompositionLocals cannot be read inside a click
    // handler.
    val context = LocalContext.current
    // A logged-out user gets no list at all, only the hint and the two action buttons.
    if (!selectPaymentMethodScreenState.isLoggedIn){
        // The hint Text and the Spacer below it both have weight 1f, so they split the spare
        // height equally and push the two buttons toward the bottom half of the column.
        Column {
            Text(
                stringResource(StringRes.chargeCardsLoggedOutHint),
                modifier = Modifier.weight(1f),
                color = colorResource(ColorIds.primaryText),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            Spacer(modifier = Modifier.weight(1f))
            // Only this button gets the accent fill as its container colour, which sets it apart
            // from the outlined order button below it.
            OutlinedButton(
                onClick = {
                    activateChargeCardClicked.invoke()
                },
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors().copy(containerColor = colorResource(ColorIds.buttonAccent)),
                border = BorderStroke(2.dp, colorResource(ColorIds.buttonAccent)),
                content = MyPaymentsComposables.outlinedButtonOne
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Launches OrderChargeCardActivity with an explicit intent and passes it no extras.
            OutlinedButton(
                onClick = {
                    val intent = Intent(context, OrderChargeCardActivity::class.java)
                    context.startActivity(intent)
                },
                shape = RoundedCornerShape(50),
                border = BorderStroke(2.dp, colorResource(ColorIds.buttonAccent)),
                content = MyPaymentsComposables.outlinedButtonTwo
            )

        }
    } else {
        // The list state is remembered only in the logged-in branch, so its scroll position resets
        // whenever the screen switches from logged out to logged in.
        val listState = rememberLazyListState()
        Column {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A positive count of pending assignments adds a header row at the top of the
                // list, with the count itself as its description; for example, a count of 2 shows
                // "2" under the activate title.
                if (selectPaymentMethodScreenState.pendingAssignments.pendingAssignments > 0) {
                    item {
                        // The click handler of this header row is empty, so it does nothing when
                        // tapped; activation is reached through the AppButton below the list.
                        NewChargeCard(
                            iconRes = DrawableRes.chargeCard,
                            title = stringResource(StringRes.activateChargeCard),
                            description = selectPaymentMethodScreenState.pendingAssignments.pendingAssignments.toString(),
                            onClicked = { }
                        )
                    }
                }
                // Ongoing assignments come after the header and are titled by card number. Their
                // rows pass isEnabled = false and a click handler that does nothing, and leave
                // isActive as null.
                items(selectPaymentMethodScreenState.pendingAssignments.ongoingAssignments) { assignment ->
                    MyPaymentMethodRow(
                        "ongoing_assignment_${assignment.cardNumber}",
                        isEnabled = false,
                        iconRes = DrawableRes.chargeCard,
                        title = assignment.cardNumber,
                        viewModel = selectPaymentMethodViewModel,
                        onClicked = { }
                    )
                }
                // Saved charge cards come last. The title is displayName when it is not null,
                // otherwise name, otherwise an empty string; a card with a null displayName and
                // name "Work" shows "Work". The active flag is passed through as-is, so a null
                // attributes object gives the row its no-status text.
                items(selectPaymentMethodScreenState.chargeCards) { chargeCard ->
                    MyPaymentMethodRow(
                        "charge_card_${chargeCard.method.paymentMethod.hashToken}",
                        isEnabled = true,
                        iconRes = DrawableRes.chargeCard,
                        title = chargeCard.method.paymentMethod.displayName ?: chargeCard.method.paymentMethod.name.orEmpty(),
                        isActive = chargeCard.method.paymentMethod.attributes?.active,
                        viewModel = selectPaymentMethodViewModel,
                        onClicked = {
                            onPaymentSelected.invoke()
                            selectPaymentMethodViewModel.selectPaymentMethod(chargeCard.method)
                        }
                    )
                }
                // The placeholder shows only when all three sources are empty: no saved cards, a
                // pending count of exactly 0 and no ongoing assignments. A negative count would
                // also hide the header while still failing this equality test.
                if (selectPaymentMethodScreenState.chargeCards.isEmpty() && selectPaymentMethodScreenState.pendingAssignments.pendingAssignments == 0 && selectPaymentMethodScreenState.pendingAssignments.ongoingAssignments.isEmpty()) {
                    // The placeholder is passed as a stored LazyItemScope lambda rather than an
                    // inline block.
                    item(content = MyPaymentsComposables.itemContent)
                }
            }
            // This check mirrors the header condition, so the activate button sits below the list
            // only when the header row is also shown.
            if (selectPaymentMethodScreenState.pendingAssignments.pendingAssignments > 0) {
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(StringRes.activateChargeCard),
                    enabled = true,
                    onClick = { activateChargeCardClicked.invoke() }
                )
                Spacer(Modifier.height(5.dp))
            }
            // In the logged-in layout the order button shows a "+" label instead of the logged-out
            // text label, but it launches the same activity.
            OutlinedButton(
                onClick = {
                    val intent = Intent(context, OrderChargeCardActivity::class.java)
                    context.startActivity(intent)
                },
                shape = RoundedCornerShape(50),
                border = BorderStroke(2.dp, colorResource(ColorIds.buttonAccent)),
                content = MyPaymentsComposables.outlinedButtonThree
            )
        }
    }
}

/**
 * Draws the credit-card tab: a list of cards with the add-bank-card control under it, or an
 * empty-state card with the add control pinned to the bottom.
 */
@Composable
fun DisplayCreditCards(selectPaymentMethodViewModel : SelectPaymentMethodViewModel, selectPaymentMethodScreenState : PaymentMethodsState.Content, onPaymentSelected : () -> Unit) {
    // Remembered before the branch, so the list state stays in composition when the list switches
    // between empty and non-empty.
    val listState = rememberLazyListState()
    // When cards are present, the list takes weight 1f, which keeps AddBankCard visible below it
    // however long the list grows.
    if (selectPaymentMethodScreenState.creditCards.isNotEmpty()) {
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The title joins the card type's name and the method's name with a space and
                // trims the result. A null type and name "Personal" give " Personal", which trims
                // to "Personal"; if both are null the title is empty.
                items(selectPaymentMethodScreenState.creditCards) { creditCard ->
                    MyPaymentMethodRow(
                        "credit_card_${creditCard.method.paymentMethod.hashToken}",
                        isEnabled = true,
                        iconRes = DrawableRes.creditCard,
                        title = "${creditCard.method.paymentMethod.creditCardType?.name.orEmpty()} ${creditCard.method.paymentMethod.name.orEmpty()}".trim(),
                        viewModel = selectPaymentMethodViewModel,
                        onClicked = {
                            onPaymentSelected.invoke()
                            selectPaymentMethodViewModel.selectPaymentMethod(creditCard.method)
                        }
                    )
                }
            }
            // AddBankCard gets the view model and nothing from the state, so it looks the same in
            // both branches.
            AddBankCard(selectPaymentMethodViewModel)
        }
    } else {
        Column (modifier = Modifier.fillMaxSize()){
            NoCreditCardAddedView()
            // With no list to fill the column, this weighted spacer takes up the slack so
            // AddBankCard sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            AddBankCard(selectPaymentMethodViewModel)
        }
    }
}

/**
 * Draws the one-off tab as a single fixed row. The screen state is not read to build it.
 */
@Composable
fun DisplayOneOffs(selectPaymentMethodViewModel : SelectPaymentMethodViewModel, selectPaymentMethodScreenState : PaymentMethodsState.Content, onPaymentSelected : () -> Unit) {
    val listState = rememberLazyListState()
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Tapping this row only runs onPaymentSelected. Unlike the card rows, it does not call
        // selectPaymentMethod on the view model.
        item {
            MyPaymentMethodRow(
                "one_off_payment",
                isEnabled = true,
                iconRes = DrawableRes.creditCard,
                title = stringResource(StringRes.oneOffsTab),
                viewModel = selectPaymentMethodViewModel,
                onClicked = { onPaymentSelected.invoke() }
            )
        }
    }
}

/**
 * Chooses the tab body from the state's displayMode. In this screen that value is always the one
 * set by MyPaymentsScreen from the selected tab, not the one stored in the view model.
 */
@Composable
fun ListItemsOfMyPayments(selectPaymentMethodViewModel : SelectPaymentMethodViewModel, selectPaymentMethodScreenState: PaymentMethodsState.Content, onPaymentSelected : () -> Unit , activateChargeCardClicked : () -> Unit) {
    when(selectPaymentMethodScreenState.displayMode) {
        PaymentDisplayMode.DISPLAY_CHARGE_CARDS -> {
            DisplayChargeCards(selectPaymentMethodViewModel, selectPaymentMethodScreenState, onPaymentSelected, activateChargeCardClicked)
        }
        PaymentDisplayMode.DISPLAY_CREDIT_CARDS -> {
            DisplayCreditCards(selectPaymentMethodViewModel, selectPaymentMethodScreenState, onPaymentSelected)
        }
        PaymentDisplayMode.DISPLAY_ONE_OFFS -> {
            DisplayOneOffs(selectPaymentMethodViewModel, selectPaymentMethodScreenState, onPaymentSelected)
        }
        // ALL draws nothing inside the refresh box. MyPaymentsScreen produces it only for a
        // selected index outside 0 to 2.
        PaymentDisplayMode.ALL -> {}
    }
}

/**
 * Draws one bordered, tappable payment row: an icon, a title, a status line chosen from isActive
 * and isPending, and, for pending rows, a help hint and a drop-down of links. tint, when given,
 * replaces both the border colour and the background colour.
 */
@Composable
fun MyPaymentMethodRow(paymentMethodNameTestTag : String,
                       isEnabled : Boolean = true,
                       isDefault: Boolean = false,
                       iconRes: Int,
                       title: String,
                       isActive: Boolean? = null,
                       isPending: Boolean = false,
                       tint: Int? = null,
                       viewModel: SelectPaymentMethodViewModel,
                       onClicked: () -> Unit
) {
    // Modifier order matters. clickable comes first, so the whole row including the padding
    // responds to taps. The background is drawn at 10% alpha of the tint or of the default row
    // colour. Padding comes last, so the content is inset 15dp inside the border and the
    // background.
    Column(
        modifier = Modifier
            .clickable { onClicked.invoke() }
            .border(1.dp, colorResource(tint ?: ColorIds.paymentRowBorder), RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(tint ?: ColorIds.paymentRowBackground).copy(alpha = 0.1f))
            .padding(15.dp)
    ) {
        // The title column has weight 1f, so the check icon, when present, is pushed to the end of
        // the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .width(30.dp)
                    .wrapContentHeight(),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    modifier = Modifier.testTag(paymentMethodNameTestTag),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
                // The status line has three states. true shows the active text, false shows the
                // not-active text, and null shows the pending text when isPending is set and the
                // no-status text otherwise.
                if (isActive == true) {
                    Text(
                        text = stringResource(StringRes.paymentMethodActive),
                        modifier = Modifier.testTag("payment_method_row_active"),
                        color = colorResource(ColorIds.statusActive),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                } else if (isActive == false) {
                    Text(
                        text = stringResource(StringRes.paymentMethodNotActive),
                        modifier = Modifier.testTag("payment_method_row_not_active"),
                        color = colorResource(ColorIds.statusNotActive),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                } else if (isActive == null) {
                    // Only the null case reads isPending. An active or inactive row marked pending
                    // still gets the pending hint and menu below, but not the pending status text.
                    Text(
                        text = stringResource(if (isPending) StringRes.paymentMethodPending else StringRes.paymentMethodNoStatus),
                        modifier = Modifier.testTag("payment_method_row_not_active"),
                        color = colorResource(ColorIds.secondaryText),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                }
            }
            // The check icon appears only for an explicitly active row, in line with the active
            // status text.
            if (isActive == true) {
                Image(
                    painter = painterResource(DrawableRes.activeCheck),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The no-status hint goes with the null-and-not-pending status line. For example, isActive
        // = null with isPending = false shows the no-status text on top and this hint below the
        // spacer.
        if (isActive == null && !isPending) {
            Text(
                text = stringResource(StringRes.paymentMethodNoStatusHint),
                modifier = Modifier.testTag("payment_method_row_not_active"),
                color = colorResource(ColorIds.secondaryText),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }
        // Pending rows get a hint, followed by a button that toggles the drop-down menu of links.
        if (isPending) {
            Text(
                text = stringResource(StringRes.paymentMethodPendingHint),
                modifier = Modifier.testTag("payment_method_row_not_active"),
                color = colorResource(ColorIds.secondaryText),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The context is captured during composition, because the menu item click handlers
            // below cannot read CompositionLocals.
            val context = LocalContext.current
            // Open or closed is kept with remember, not rememberSaveable. It resets to closed when
            // the row leaves composition, for example when it scrolls out of a LazyColumn, and on
            // configuration change.
            var expanded by remember { mutableStateOf(value = false) }
            OutlinedButton(
                onClick = { expanded = !expanded },
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors().copy(containerColor = colorResource(ColorIds.paymentRowBackground)),
                border = BorderStroke(2.dp, colorResource(ColorIds.secondaryText)),
                content = MyPaymentsComposables.dropdownButton
            )
            // Each option pairs a menu label with the value that is opened when it is picked
            val options = listOf(
                stringResource(StringRes.pendingOptionFirstTitle) to stringResource(StringRes.pendingOptionFirstValue),
                stringResource(StringRes.pendingOptionSecondTitle) to stringResource(StringRes.pendingOptionSecondValue),
                stringResource(StringRes.pendingOptionThirdTitle) to stringResource(StringRes.pendingOptionThirdValue),
            )
            // Dismissing the menu, such as by tapping outside it, sets the flag back to closed.
            // The button toggles it, so a second tap also closes the menu.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Picking an item closes the menu first, then opens the paired value as a URI with
                // ACTION_VIEW. If no installed app can handle that URI, startActivity throws
                // ActivityNotFoundException.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.first) },
                        onClick = {
                            expanded = false
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(option.second)))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Top-level screen: a close icon, a title, a three-way tab control and a pull-to-refresh area
 * whose content comes from the view model's state.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
@Suppress("LongMethod")
fun MyPaymentsScreen(navController: NavController, modifier: Modifier = Modifier, selectPaymentMethodViewModel : SelectPaymentMethodViewModel, onDismissRequest: () -> Unit) {

    // Setting testTagsAsResourceId on the root exposes every testTag below it as a resource ID,
    // which lets UI Automator find the row tags.
    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .padding(top = 40.dp)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selected tab is saved with rememberSaveable, so it survives configuration changes.
        // It starts at 0, the charge-card tab.
        var selectedIndex by rememberSaveable { mutableIntStateOf(value = 0) }
        // The order of these labels must match the index mapping further down: 0 is charge cards,
        // 1 is one-offs and 2 is credit cards. Reordering one without the other would show the
        // wrong body under a label.
        val options = listOf(
            stringResource(StringRes.chargeCardsTab),
            stringResource(StringRes.oneOffsTab),
            stringResource(StringRes.creditCardsTab),
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            Image(
                painter = painterResource(DrawableRes.close),
                contentDescription = "",
                modifier = Modifier
                    .clickable { onDismissRequest.invoke() }
                    .align(Alignment.CenterStart)
            )
        }

        Text(
            stringResource(StringRes.myPaymentsTitle),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
        Spacer(modifier = Modifier.height(10.dp))
        // SegmentedControl only reports an index, and this screen stores it. The content below
        // reacts because selectedIndex is state.
        SegmentedControl(
            items = options,
            selectedIndex = selectedIndex,
            onItemSelection = { selectedIndex = it },
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The refresh spinner follows the view model's loading flow, collected only while the
        // lifecycle is at least STARTED. A pull gesture calls refreshPaymentMethods, and the
        // spinner stops only when that flow reports false.
        PullToRefreshBox(
            isRefreshing = selectPaymentMethodViewModel.loadingState.collectAsStateWithLifecycle().value,
            onRefresh = { selectPaymentMethodViewModel.refreshPaymentMethods() }
        ) {
            // observeAsState yields null until the LiveData has a value, so the null branch covers
            // the first frames. It shows the same loading view as Empty.
            when (val value = selectPaymentMethodViewModel.chargeCardsState.observeAsState().value) {
                is PaymentMethodsState.Content -> {
                    ListItemsOfMyPayments(
                        selectPaymentMethodViewModel,
                        value.copy(
                            displayMode = when (selectedIndex) {
                                // The tab index overrides whatever displayMode the view model
                                // stored, through a copy of the state. For example, index 2 gives
                                // DISPLAY_CREDIT_CARDS, which matches the third label,
                                // creditCardsTab.
                                0 -> {
                                    PaymentDisplayMode.DISPLAY_CHARGE_CARDS
                                }
                                1 -> {
                                    PaymentDisplayMode.DISPLAY_ONE_OFFS
                                }
                                2 -> {
                                    PaymentDisplayMode.DISPLAY_CREDIT_CARDS
                                }
                                else -> PaymentDisplayMode.ALL
                            }
                        ),
                        {
                            // A new OpenDetailsAction is built from the nav controller on each
                            // selection and invoked at once. Card rows run this before the view
                            // model's selectPaymentMethod call.
                            OpenDetailsAction(navController).invoke()
                        },
                        {
                            // This is passed as activateChargeCardClicked, so the logged-out
                            // activate button and the pending activate button both run it.
                            OpenScannerAction(navController).invoke()
                        }
                    )
                }
                PaymentMethodsState.Empty -> {
                    LoadingView()
                }
                null -> {
                    LoadingView()
                }
            }
        }
    }
}

/**
 * Draws a tappable bordered card with an icon, a title and a description, both in secondary text
 * colour. The charge-card tab uses it for the pending-assignments header.
 */
@Composable
fun NewChargeCard(iconRes: Int, title: String, description: String, tint: Int? = null, onClicked: () -> Unit) {
    // Uses the same modifier chain as MyPaymentMethodRow, so this card lines up with the payment
    // rows in the list: tinted border, 10% alpha background and 15dp inner padding.
    Column(
        modifier = Modifier
            .clickable { onClicked.invoke() }
            .border(1.dp, colorResource(tint ?: ColorIds.paymentRowBorder), RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(tint ?: ColorIds.paymentRowBackground).copy(alpha = 0.1f))
            .padding(15.dp)) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .width(30.dp)
                    .wrapContentHeight(),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    color = colorResource(ColorIds.secondaryText),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )

                // The description is drawn as given. The charge-card tab passes the pending count
                // as a string.
                Text(
                    description,
                    color = colorResource(ColorIds.secondaryText),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}

/**
 * Empty-state card for the charge-card tab, shown as the single list item when there are no cards
 * or assignments.
 */
@Composable
fun NoChargeCardAddedView() {
    // A light-gray background, then 1dp of padding, then a white background with the same corner
    // radius. Together they draw a 1dp gray outline around a white rounded card, and the 20dp
    // padding after that insets the content.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray, RoundedCornerShape(20.dp))
            .padding(1.dp)
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(20.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(DrawableRes.chargeCard), null)
            Spacer(modifier = Modifier.width(7.dp))
            Column(verticalArrangement = Arrangement.Center) {
                Text(
                    stringResource(StringRes.noChargeCardAdded),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Empty-state card for the credit-card tab. It uses the same outline technique as the charge-card
 * version but lays out as a Row, with a title and a description.
 */
@Composable
fun NoCreditCardAddedView() {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray, RoundedCornerShape(20.dp))
            .padding(1.dp)
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(DrawableRes.creditCard), null)
        Spacer(modifier = Modifier.width(7.dp))
        // The centred column keeps the two text lines together, vertically centred against the
        // icon.
        Column(verticalArrangement = Arrangement.Center) {
            Text(
                stringResource(StringRes.noCreditCardAdded),
                fontSize = 19.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                stringResource(StringRes.noCreditCardAddedDescription),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start
            )
        }
    }
}


/**
 * Holds button and list-item bodies as stored composable lambdas. Because they live in an object,
 * the same instance is passed on every recomposition instead of a new lambda each time.
 */
object MyPaymentsComposables {
    /**
     * Label for the logged-out activate button, whose click runs activateChargeCardClicked.
     */
    val outlinedButtonOne: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.activateChargeCardButton))
    }
    val outlinedButtonTwo: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.orderChargeCardButton))
    }
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        NoChargeCardAddedView()
    }
    /**
     * A fixed "+" label, not a string resource. It is used for the order button in the logged-in
     * charge-card layout.
     */
    val outlinedButtonThree: @Composable RowScope.() -> Unit = {
        Text("+")
    }
    val dropdownButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.moreOptions))
    }
}
