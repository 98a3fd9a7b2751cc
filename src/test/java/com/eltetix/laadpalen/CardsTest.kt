package com.eltetix.laadpalen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.cards.MyCardFragment
import app.cards.MyCardsFragment
import app.cardscan.PaymentMethodsFragment
import app.config.AppConfig
import app.core.ViewIds
import backend.BackendServer
import com.drarorio.ui.activity.AdyenCreditCardRegisterActivity
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.eltetix.laadpalen.ui.fragment.select_payment.OrderChargeCardActivity
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodActivity
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** J12: cards added through the credit card form and the card tab (make default, remove), My payments (its tabs, a card removed, a charge card activated, ordering one) and payment selection, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardsTest : BackendStandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Registers the device as the app's start does; its id. */
    private fun registeredDevice(): String {
        FirebaseApp.initializeApp(app)
        val config = AppConfig(app)
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        assertNotNull("the device registered", AppMain.nextScreen(AppMain.launch(), 10_000))
        return config.getString(AppConfig.StringKey.DEVICE_ID)
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }

    /** The credit card form filled in: number, expiry, security code, holder, email and the GDPR consent. */
    private fun cardForm(number: String): AdyenCreditCardRegisterActivity {
        val form = Robolectric.buildActivity(AdyenCreditCardRegisterActivity::class.java).setup().get()
        fun type(id: Int, text: String) = form.requireViewById<TextView>(id).setText(text)
        type(R.id.card_number_input, number)
        type(R.id.text_input_edit_text1, "1230")
        type(R.id.security_code_input, "737")
        type(R.id.edit_text, "Jan Jansen")
        type(R.id.text_input_edit_text2, "jan@example.com")
        form.requireViewById<android.widget.CheckBox>(R.id.check_box).isChecked = true
        return form
    }

    /** The card tab as the Dashboard shows it, with its card pages once the stand-in's list has loaded. */
    private fun cardsTab(): MyCardsFragment {
        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val tab = MyCardsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun cardPage(tab: Fragment, label: String): MyCardFragment? = tab.childFragmentManager.fragments
        .filterIsInstance<MyCardFragment>()
        .firstOrNull { it.view?.findViewById<TextView>(ViewIds.cardLabel8)?.text == label }

    @Test
    fun aValidCardIsAddedListedAndRemoved() {
        val device = registeredDevice()
        val form = cardForm("4111 1111 1111 1111")
        val submit = form.requireViewById<View>(R.id.button)
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertTrue("the form closes once the card is stored", waitFor { form.isFinishing })
        assertEquals(1, server.state().device(device).paymentMethodTokens().size)

        val tab = cardsTab()
        assertTrue("the tab lists the card", waitFor { cardPage(tab, "**** 1111") != null })
        cardPage(tab, "**** 1111")!!.requireView().requireViewById<View>(ViewIds.cardRow3).performClick()
        ShadowLooper.idleMainLooper()
        val confirm = tab.childFragmentManager.fragments.first { it is app.ui.fragment.ConfirmationDialogFragment }
        confirm.requireView().requireViewById<View>(ViewIds.noteText).performClick()
        assertTrue("removed from the stand-in", waitFor { server.state().device(device).paymentMethodTokens().isEmpty() })
        assertTrue("and from the tab", waitFor { cardPage(tab, "**** 1111") == null })
    }

    @Test
    fun anInvalidNumberShowsItsErrorAndIsRefused() {
        val device = registeredDevice()
        val form = cardForm("4111 1111 1111 1112")
        form.requireViewById<View>(R.id.text_input_edit_text1).requestFocus()
        assertEquals(form.getString(R.string.error_invalid_card_number), form.requireViewById<TextInputLayout>(R.id.input_layout1).error)
        // The form checks the number's digits and scheme only; the checkout refuses it by its check digit.
        form.requireViewById<View>(R.id.button).performClick()
        assertTrue("the refusal shows", waitFor { texts(form.window.decorView).any { it.contains("Invalid Card Number") } })
        assertFalse(form.isFinishing)
        assertTrue(server.state().device(device).paymentMethodTokens().isEmpty())
    }

    @Test
    fun aCardWithoutAnExpiryDateCannotBeSubmitted() {
        registeredDevice()
        val form = cardForm("4111 1111 1111 1111")
        form.requireViewById<TextView>(R.id.text_input_edit_text1).text = ""
        assertFalse(form.requireViewById<View>(R.id.button).isEnabled)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aChargeCardIsMadeTheDefault() {
        val device = registeredDevice()
        server.state().login(device, "test.user@example.com")
        val tab = cardsTab()
        assertTrue(waitFor { cardPage(tab, "Test charge card") != null })
        cardPage(tab, "Test charge card")!!.requireView().requireViewById<View>(ViewIds.cardEnableSwitch).performClick()
        val stored = { AppConfig(app).getString(AppConfig.StringKey.PAYMENT_METHODS) }
        assertTrue(waitFor { Regex("\"hashToken\":\"CARD-0001\"[^}]*\"default\":true").containsMatchIn(stored()) })
    }

    /** The Compose nodes of the activity's window that pass the test, in the order of the tree. */
    private fun nodes(activity: android.app.Activity, test: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        ComposeNodes.all(activity.window.decorView).filter(test)

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** Clicks the (last) Compose control that shows this text. */
    private fun tap(activity: android.app.Activity, text: String) = tap(activity, text) { it.shows(text) }

    /** Clicks the (last) Compose control holding a node that passes the test. */
    private fun tap(activity: android.app.Activity, what: String, test: (SemanticsNode) -> Boolean) {
        var found: SemanticsNode? = null
        assertTrue("shows $what", waitFor { found = nodes(activity, test).lastOrNull(); found != null })
        ComposeNodes.click(found!!)
        ShadowLooper.idleMainLooper()
    }

    private fun textField(activity: android.app.Activity) = nodes(activity) { it.config.getOrNull(SemanticsActions.SetText) != null }.firstOrNull()

    /** My payments as More opens it, with the seed account logged in on the device. */
    private fun myPayments(device: String): DashboardActivity {
        server.state().login(device, "test.user@example.com")
        AppConfig(app).setFlag(AppConfig.FlagKey.SESSION_ACTIVE, true)
        AppMain.nextScreen(AppMain.launch(), 10_000) // the app starts again: its payment methods load
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<ViewGroup>(R.id.bottom_navigation)!!.getChildAt(5).performClick()
        ShadowLooper.idleMainLooper()
        dashboard.findViewById<View>(R.id.more_section3)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is PaymentMethodsFragment)
        return dashboard
    }

    private fun showing(activity: android.app.Activity, text: String) = nodes(activity) { it.shows(text) }.size

    @Test
    fun myPaymentsTabsShowTheirLists() {
        val dashboard = myPayments(registeredDevice())
        tap(dashboard, app.getString(R.string.one_offs_tab))
        assertTrue("the tab and its row", waitFor { showing(dashboard, app.getString(R.string.one_offs_tab)) == 2 })
        tap(dashboard, app.getString(R.string.credit_cards_tab))
        assertTrue(waitFor { showing(dashboard, app.getString(R.string.no_credit_card_added)) == 1 })
    }

    @Test
    fun aCreditCardWithoutANameIsTitledByItsTypeInMyPayments() {
        val port = server.port()
        server.stop()
        val data = File.createTempFile("backend-data", ".json")
        data.writeText(File("stubs/backend/backend-data.json").readText().replace("\"paymentMethods\": [",
            "\"paymentMethods\": [{\"hashToken\": \"CARD-0003\", \"type\": \"ADYEN\", \"creditCardType\": \"VISA\", \"displayName\": \"**** 1111\"},"))
        server = BackendServer.start(port, data.path)
        val dashboard = myPayments(registeredDevice())
        tap(dashboard, app.getString(R.string.credit_cards_tab))
        assertTrue(waitFor { showing(dashboard, "VISA") == 1 })
    }

    @Test
    fun aCardIsRemovedFromMyPayments() {
        val device = registeredDevice()
        val dashboard = myPayments(device)
        tap(dashboard, "Test charge card")
        tap(dashboard, app.getString(R.string.payments_remove_card))
        // The prompt's confirm button comes just before its dismiss link.
        var clickables = emptyList<SemanticsNode>()
        val dismiss = { clickables.indexOfFirst { it.shows(app.getString(R.string.dismiss)) } }
        assertTrue("the prompt offers to confirm", waitFor { clickables = nodes(dashboard) { it.config.getOrNull(SemanticsActions.OnClick) != null }; dismiss() > 0 })
        clickables[dismiss() - 1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("DELETE payments/{hash} reached the stand-in", waitFor { "CARD-0001" !in server.state().device(device).paymentMethodTokens() })
    }

    @Test
    fun orderAChargeCardOpensFromMyPayments() {
        val dashboard = myPayments(registeredDevice())
        tap(dashboard, "+")
        val intent = org.robolectric.Shadows.shadowOf(dashboard).nextStartedActivity
        assertEquals(OrderChargeCardActivity::class.java.name, intent.component?.className)
        val order = Robolectric.buildActivity(OrderChargeCardActivity::class.java, intent).setup().get()
        assertTrue(waitFor { showing(order, app.getString(R.string.order_charge_card_title)) > 0 })
        assertEquals(1, showing(order, app.getString(R.string.order_charge_card_description)))
    }

    @Test
    @Config(qualifiers = "h800dp") // the list's rows below the login and order buttons in view
    fun paymentSelectionShowsAnAddedCreditCard() {
        val device = registeredDevice()
        cardForm("5555 5555 5555 4444").apply { requireViewById<View>(R.id.button).performClick() }
        assertTrue(waitFor { server.state().device(device).paymentMethodTokens().size == 1 })
        val intent = android.content.Intent(app, SelectPaymentMethodActivity::class.java)
            .putExtra("policy", SupportedRemoteChargingPaymentMethods(true, true, true, null))
        val selection = Robolectric.buildActivity(SelectPaymentMethodActivity::class.java, intent).setup().get()
        // the card's display name above its row, and the row's title from the name the app stored
        assertTrue(waitFor { showing(selection, "**** 4444") == 2 })
    }

    @Test
    fun aChargeCardIsActivatedByTypingItsNumberInMyPayments() {
        val device = registeredDevice()
        val dashboard = myPayments(device)
        assertEquals(listOf("CARD-0001"), server.state().device(device).activatedChargeCards())

        // The card waiting for activation: activate, the scanner (no camera here), cancel to type the number.
        tap(dashboard, app.getString(R.string.activate_charge_card))
        tap(dashboard, app.getString(R.string.label_cancel))
        assertTrue(waitFor { textField(dashboard) != null })
        textField(dashboard)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("nl-dmo-c00000002-y"))
        tap(dashboard, app.getString(R.string.activate_card_cta_label))
        assertTrue(waitFor { server.state().device(device).activatedChargeCards().size == 2 })
        assertTrue("back on the list", waitFor { textField(dashboard) == null })
        assertTrue("both cards listed as active", waitFor {
            showing(dashboard, app.getString(R.string.payment_method_active)) == 2 && showing(dashboard, app.getString(R.string.payment_method_not_active)) == 0
        })
    }
}
