/*
 * Runs a card registration form for card number, expiry date, security code, holder name, email
 * and a GDPR checkbox. Each field is reformatted and rechecked on every edit with the Adyen
 * validators, and the submit button is enabled only while all of them pass. On submit the view
 * model must recognise the card brand; then an UnencryptedCard is built and passed to registerCard
 * together with the holder name, the email and a return URL. LiveData from the view model drives
 * the loading dots, success (which finishes with RESULT_OK) and error snackbars. A card scanner
 * result fills the fields, and redirect URIs arriving as new intents go back to the view model.
 */
package com.drarorio.ui.activity

import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.analytics.AnalyticsTracker
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent
import cards.pay.paycardsrecognizer.sdk.Card
import com.adyen.checkout.core.CardBrand
import com.adyen.checkout.core.CardType
import com.adyen.checkout.core.Environment
import com.adyen.checkout.core.ui.model.ExpiryDate
import com.adyen.checkout.core.ui.validation.CardExpiryDateValidationResult
import com.adyen.checkout.core.ui.validation.CardExpiryDateValidator
import com.adyen.checkout.core.ui.validation.CardNumberValidationResult
import com.adyen.checkout.core.ui.validation.CardNumberValidator
import com.adyen.checkout.core.ui.validation.CardSecurityCodeValidationResult
import com.adyen.checkout.core.ui.validation.CardSecurityCodeValidator
import com.adyen.checkout.cse.UnencryptedCard
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.ui.core.internal.ui.loadLogo
import com.drarorio.ui.add_credit_card_adyen.databinding.ActivityCreditCardRegisterBinding
import com.drarorio.viewmodel.AdyenAddCreditCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.DimensionUtils
import app.extensions3.hideKeyboard
import fonts.FontStyle
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import res.AppColors
import res.AppDimens
import res.AppDrawables
import res.AppIds
import res.AppStrings
import snackbar.SnackbarFactory
import app.state.InAppFieldState
import app.analytics2.AnalyticsScreen
import creditcard.MarkCreditCardAddedUseCase
import util.IdFormat
import util.PatternValidator
import app.util2.EvseIdValidator
import app.ui.KeyboardUtils
import app.ui.TextStyles

@Suppress("ProtectedInFinal", "DEPRECATION")
@AndroidEntryPoint
class AdyenCreditCardRegisterActivity : Hilt_AdyenCreditCardRegisterActivity() {

    /**
     * Scoped to this activity, so the loading, success and error LiveData observed in
     * observeViewModel come from the same instance that registerCard and handleRedirectIntent use.
     */
    private val viewModel: AdyenAddCreditCardViewModel by viewModels()

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    /**
     * One shared parser reused by every parseExpiryDate call; Locale.ROOT keeps the numeric
     * "MM/yy" parsing the same whatever the device locale.
     */
    private val expiryDateFormat = SimpleDateFormat(EXPIRY_DATE_FORMAT, Locale.ROOT)
    /**
     * Inflated on first access with no locking, which happens in setContentView in onCreate; every
     * view used below is reached through it.
     */
    private val binding: ActivityCreditCardRegisterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreditCardRegisterBinding.inflate(layoutInflater)
    }

    /**
     * Passed to startActivityForResult for the scanner and matched again in onActivityResult, so
     * only the scanner's result fills the form.
     */
    private val pickCardRequestCode = 3
    /**
     * Assigned in onCreate from the inflated layout; being lateinit, touching the three logo
     * fields before then throws.
     */
    private lateinit var imageVisa: ImageView
    private lateinit var imageMastercard: ImageView
    private lateinit var imageAmex: ImageView

    @Inject
    lateinit var markCreditCardAddedUseCase: MarkCreditCardAddedUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initConfigurations(this, this)

        nuonAnalytics.trackScreen(AnalyticsScreen.CREDIT_CARD_REGISTRATION_FORM_ADYEN)
        setContentView(binding.root)

        // Three-dot indicator placed inside loadingLayout; observeViewModel starts it and shows it
        // while loading, and stops and hides it again afterwards.
        val customLoadingDots = DotProgressView.Builder()
            .setDotMargin(2)
            .setDuration(600)                // 600ms animation cycle
            .setMaxScale(1f)                 // Max dot scale 1.0
            .setMinScale(0.3f)               // Min dot scale 0.3
            .setDotCount(3)                  // Three dots
            .setDotSize(8)
            .build(this)

        binding.scrollContent.loadingLayout.addView(customLoadingDots)

        // The non-null assertions make startup fail at once if the layout lacks any of these three
        // IDs.
        imageVisa = findViewById<ImageView>(AppIds.VISA_LOGO)!!
        imageMastercard = findViewById<ImageView>(AppIds.MASTERCARD_LOGO)!!
        imageAmex = findViewById<ImageView>(AppIds.AMEX_LOGO)!!

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.scrollContent.scanCamera.setOnClickListener {
            launchCardScanner()
        }

        // Focus and the keyboard are forced only on a fresh start, not when the activity is
        // recreated with saved state.
        val isFirstCreation = savedInstanceState == null
        requestInitialFocus(isFirstCreation)
        // Order matters: the formatting watcher added by setupCardNumberInput is registered before
        // the logo watcher, and watchers run in the order added, so the logo update sees already
        // formatted text.
        setupCardNumberInput()
        addCardNumberWatcher()
        setupExpiryInput()
        setupSecurityCodeInput()
        setupHolderNameInput()

        // Runs on both focus gain and loss; validateEmailField itself uses the current focus to
        // decide whether an error is shown.
        binding.scrollContent.etEmail.setOnFocusChangeListener { _, _ -> validateEmailField() }

        binding.scrollContent.etEmail.doAfterTextChanged {
            validateEmailField()
            updateSubmitButtonState()
        }

        binding.scrollContent.privacyPolicyLink.setOnClickListener {
            val intent = Intent(this, AdyenCreditCardBottomSheet::class.java)
            startActivity(intent)
        }

        val text = getString(AppStrings.GDPR_TEXT)
        TextStyles.setHtmlText(binding.scrollContent.gdprCheckboxWidget.textView, text)

        binding.scrollContent.gdprCheckboxWidget.isFocused

        // Ticking or unticking the checkbox is a form input too, so the button state is
        // recomputed.
        binding.scrollContent.gdprCheckboxWidget.checkBox.setOnCheckedChangeListener { _, _ ->
            updateSubmitButtonState()
        }

        // Submission path: hide the keyboard, stop with a snackbar if the brand is not recognised,
        // and stop quietly if the expiry cannot be parsed; otherwise build the card and hand
        // everything to the view model.
        binding.scrollContent.submitButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)

            if (!checkCardSupported()) {
                return@setOnClickListener
            }

            if (!isEmailValid()) {
                Toast.makeText(this, getString(AppStrings.TOAST_INVALID_EMAIL), Toast.LENGTH_SHORT).show()
            }

            val expiryDate = parseExpiryDate() ?: return@setOnClickListener

            val expiryDateValidationResult = CardExpiryDateValidator.validateExpiryDate(expiryDate)

            // The button stays unclickable until loadingState emits a non-true value, whose
            // observer sets isClickable back to true.
            binding.scrollContent.submitButton.setClickable(false)

            val securityCodeInputState = getSecurityCodeInput()
            // Month and year are the decimal strings of the parsed ExpiryDate, so typing "07/27"
            // sends "7" and "2027".
            val unencryptedCard = UnencryptedCard.Builder()
                .setNumber(getCardNumber())
                .setExpiryDate(parseExpiryDate()?.expiryMonth.toString(), parseExpiryDate()?.expiryYear.toString())
                .setCvc(securityCodeInputState.value)
                .build()

            // The email is trimmed here before sending. The return URL comes from the Adyen
            // redirect component; redirect URIs that come back as a new intent are handled in
            // onNewIntent.
            viewModel.registerCard(
                this,
                unencryptedCard,
                getHolderNameInput().value,
                binding.scrollContent.etEmail.text.toString()
                    .trim(),
                RedirectComponent.getReturnUrl(this))
            hideKeyboard()
        }

        updateSubmitButtonState()
        observeViewModel(customLoadingDots)

        binding.collapsingToolbar.setCollapsedTitleTypeface(DimensionUtils.getFont(this, FontStyle.BOLD))
        binding.collapsingToolbar.setExpandedTitleTypeface(DimensionUtils.getFont(this, FontStyle.BOLD))

        binding.appBar.setExpanded(true)
    }

    /**
     * Fills the fields only for this screen's request code, RESULT_OK and a non-null card extra.
     * setText fires the usual watchers, so scanned values get the same formatting, validation and
     * focus moves as typed ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickCardRequestCode && resultCode == RESULT_OK && data != null) {
            val scannedCard = data.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")
            if (scannedCard != null) {
                binding.scrollContent.etCardNumber.setText(scannedCard.cardNumber)
                binding.scrollContent.etExpiryDate.setText(scannedCard.expirationDate)
                binding.scrollContent.etHolderName.setText(scannedCard.cardHolderName)
            }
        }
    }

    /**
     * Only intents that carry a data URI are passed on; handleRedirectIntent receives the activity
     * together with that URI.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri: Uri? = intent.data
        if (uri != null) {
            viewModel.handleRedirectIntent(this, uri)
        }
    }

    /**
     * Acts as the card part of isFormValid: it returns null unless the number validates, the
     * parsed expiry date validates and the security code is valid for the detected brand. A card
     * is built only when all three pass.
     */
    private fun buildUnencryptedCard(): UnencryptedCard? {
        val cardNumberString = getCardNumber()

        val validNumber = CardNumberValidator.validateCardNumber(
            cardNumberString,
            false
        ) is CardNumberValidationResult.Valid

        if(!validNumber){
            return null
        }

        val expiryDate = parseExpiryDate()

        val expiryDateValidationResult = expiryDate?.let {
            CardExpiryDateValidator.validateExpiryDate(it)
        }

        // A null date yields a null result here, which also fails this check.
        if (expiryDateValidationResult !is CardExpiryDateValidationResult.Valid) {
            return null
        }

        val securityCodeInputState = getSecurityCodeInput()
        var unencryptedCard: UnencryptedCard? = null

        if (securityCodeInputState.validation == ValidationResult.Valid) {
            unencryptedCard = UnencryptedCard.Builder()
                .setNumber(cardNumberString)
                .setExpiryDate(parseExpiryDate()!!.expiryMonth.toString(), parseExpiryDate()!!.expiryYear.toString()) // Split month/year
                .setCvc(securityCodeInputState.value)
                .build()
        }

        return unencryptedCard
    }

    private fun setupCardNumberInput() {
        binding.scrollContent.etCardNumber.setOnFocusChangeListener { _, _ ->
            validateCardNumberField()
        }

        binding.scrollContent.etCardNumber.addTextChangedListener(object : TextWatcher {
            // True when the last change inserted no characters, i.e. a deletion, so
            // afterTextChanged skips moving focus while the user erases.
            var isDeleting = false

            override fun afterTextChanged(editable: Editable) {
                // Replacing the text inside formatCardNumberText calls afterTextChanged again;
                // that nested pass finds the text already formatted and changes nothing, which
                // ends the recursion.
                formatCardNumberText(editable)
                validateCardNumberField()
                updateSubmitButtonState()

                // Moves on to the expiry field whenever isAmexCardNumber reports true, which also
                // happens for other lengths; see that method for the cases.
                if (!isDeleting && isAmexCardNumber()) {
                    KeyboardUtils.showKeyboardForEditText(binding.scrollContent.etExpiryDate)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isDeleting = count == 0
            }
        })
    }

    /**
     * The scan result comes back through onActivityResult under pickCardRequestCode.
     */
    private fun launchCardScanner() {
        val intent = ScanCardIntent.Builder(this).build()
        startActivityForResult(intent, pickCardRequestCode)
    }

    /**
     * Called once right away so the logo state matches whatever text the field already holds
     * before the first edit.
     */
    private fun addCardNumberWatcher() {
        binding.scrollContent.etCardNumber.doAfterTextChanged { updateCardBrandLogo() }
        updateCardBrandLogo()
    }

    /**
     * Keeps the end-of-field logo in step with the typed number, using the same detectCardType
     * lookup that checkCardSupported relies on at submit.
     */
    private fun updateCardBrandLogo() {
        val cardNumber = getCardNumber()
        val isValidNumber = CardNumberValidator.validateCardNumber(
            cardNumber,
            false
        ) is CardNumberValidationResult.Valid

        if (isValidNumber) {
            resetCardBrandLogo()
            return
        }

        // For a number that does not pass validation, the brand is looked up from the number with
        // all whitespace removed; no match restores the generic icon and the three static logos.
        val cardNumberStripped = stripCharacters(cardNumber)
        val detectedLogoRes = viewModel.detectCardType(cardNumberStripped)
        if (detectedLogoRes == null) {
            resetCardBrandLogo()
            return
        }

        showCardBrandLogo(type = detectedLogoRes)
    }

    /**
     * Shows the Adyen logo for the detected type's txVariant, fetched for the EUROPE environment.
     * It replaces the field's end icon with an empty inset drawable and fades out the static
     * logos, the reverse of resetCardBrandLogo.
     */
    private fun showCardBrandLogo(
        width: Int = resources.getDimensionPixelSize(AppDimens.CARD_LOGO_WIDTH),
        height: Int = resources.getDimensionPixelSize(AppDimens.CARD_LOGO_HEIGHT),
        type: CardType
    ) {
        binding.scrollContent.loadedLogo.loadLogo(Environment.EUROPE, type.txVariant)
        TextStyles.setEndDrawable(binding.scrollContent.etCardNumber, InsetDrawable(null, 0, 0, 0, 0))

        hideCardBrandLogos()
    }

    /**
     * Clears the loaded brand logo, puts the rounded input icon back at the end of the field and
     * fades the three static logos in again.
     */
    private fun resetCardBrandLogo() {
        binding.scrollContent.loadedLogo.setImageDrawable(null)
        TextStyles.setEndDrawable(
            binding.scrollContent.etCardNumber,
            InsetDrawable(
                DimensionUtils.getDrawable(
                    this,
                    AppDrawables.BG_ROUNDED_INPUT_ICON) ,
                0,
                0,
                0,
                0
            )
        )
        showCardBrandLogos()
    }

    /**
     * Each fade takes 300 ms; ViewPropertyAnimator starts these animations by itself without a
     * start() call.
     */
    private fun hideCardBrandLogos() {
        imageVisa.animate().alpha(0f).setDuration(300)
        imageMastercard.animate().alpha(0f).setDuration(300)
        imageAmex.animate().alpha(0f).setDuration(300)
    }

    private fun showCardBrandLogos() {
        imageVisa.animate().alpha(1f).setDuration(300)
        imageMastercard.animate().alpha(1f).setDuration(300)
        imageAmex.animate().alpha(1f).setDuration(300)
    }

    private fun setupExpiryInput() {
        // The format hint shows only while the field has focus and is cleared on leaving it, so it
        // does not sit under the floating label.
        binding.scrollContent.etExpiryDate.setOnFocusChangeListener { _, hasFocus ->
            validateExpiryDateField()

            if(hasFocus){
                binding.scrollContent.etExpiryDate.hint = getString(AppStrings.EXPIRY_DATE_HINT)
            }else{
                binding.scrollContent.etExpiryDate.hint = ""
            }
        }

        binding.scrollContent.etExpiryDate.addTextChangedListener(object : TextWatcher {
            var isDeleting = false

            override fun afterTextChanged(editable: Editable) {
                formatExpiryDateText(editable)
                validateExpiryDateField()
                updateSubmitButtonState()

                // Focus jumps to the security code only when the user is adding characters and the
                // text already parses to a date that the validator accepts.
                if (!isDeleting) {
                    parseExpiryDate()?.takeIf { expiryDate ->
                        CardExpiryDateValidator.validateExpiryDate(expiryDate) is CardExpiryDateValidationResult.Valid
                    }?.run {
                        KeyboardUtils.showKeyboardForEditText(binding.scrollContent.etSecurityCode)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isDeleting = count == 0
            }
        })
    }

    /**
     * A fresh start puts the caret in the card number field; SOFT_INPUT_STATE_VISIBLE asks the
     * window to show the keyboard with it.
     */
    private fun requestInitialFocus(isFirstCreation: Boolean): Boolean {
        return if (isFirstCreation) {
            binding.scrollContent.etCardNumber.requestFocus()
            window.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
            true
        }else{
            false
        }
    }

    private fun setupHolderNameInput() {
        binding.scrollContent.etHolderName.doAfterTextChanged {
            validateHolderNameField()
            updateSubmitButtonState()
        }

        binding.scrollContent.etHolderName.setOnFocusChangeListener { _, _ ->
            validateHolderNameField()
        }

        // The holder name input layout is made visible here explicitly.
        binding.scrollContent.holderNameTil.visibility = View.VISIBLE
    }

    private fun setupSecurityCodeInput() {
        binding.scrollContent.etSecurityCode.setOnFocusChangeListener { _, _ ->
            validateSecurityCodeField()
        }

        binding.scrollContent.etSecurityCode.addTextChangedListener(object : TextWatcher {
            var isDeleting = false

            // Any change to the code can change its validity and with it the whole form's
            // validity.
            override fun afterTextChanged(s: Editable) {
                validateSecurityCodeField()
                updateSubmitButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isDeleting = count == 0
            }
        })
    }

    /**
     * Recomputed from scratch after every edit in any field; the text colour is set to white
     * whether or not the button is enabled.
     */
    private fun updateSubmitButtonState() {
        val isEnabled = isFormValid()
        binding.scrollContent.submitButton.isEnabled = isEnabled
        binding.scrollContent.submitButton.setTextColor(DimensionUtils.getColor(this, AppColors.WHITE))
    }

    /**
     * All four conditions must hold: holder name valid (an empty name counts as valid), card
     * buildable, email valid and GDPR box ticked.
     */
    private fun isFormValid(): Boolean {
        // Use UnencryptedCard.Builder for validation logic
        val holderNameValid = getHolderNameInput().validation == ValidationResult.Valid
        return holderNameValid && buildUnencryptedCard() != null && isEmailValid() && binding.scrollContent.gdprCheckboxWidget.checkBox.isChecked
    }

    /**
     * Returns the validity itself when the number is invalid or the field has no focus. With focus
     * and a valid number, it is true only with the cursor at the end: always for length 16, and
     * for length 15 only if CardBrand.estimate lists American Express. Example: a focused, valid
     * 15-digit number estimated as Amex with the cursor at the end gives true.
     */
    private fun isAmexCardNumber(): Boolean {
        val isValidNumber = CardNumberValidator.validateCardNumber(
            getCardNumber(),
            false
        ) is CardNumberValidationResult.Valid

        if (!isValidNumber || !binding.scrollContent.etCardNumber.hasFocus()) {
            return isValidNumber
        }

        val cardNumber = getCardNumber()
        val cardLength = cardNumber.length
        val isCursorAtEnd = binding.scrollContent.etCardNumber.selectionEnd == binding.scrollContent.etCardNumber.length()

        return when {
            cardLength == 16 && isCursorAtEnd -> true
            cardLength == 15 && isCursorAtEnd -> CardBrand.estimate(cardNumber).any {
                it.txVariant == CardType.AMERICAN_EXPRESS.txVariant
            }
            else -> false
        }
    }

    /**
     * True exactly when Int parsing succeeds; formatExpiryDateText uses it only on a
     * single-character string.
     */
    private fun isNumeric(value: String): Boolean {
        return try {
            value.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Example: typing "12345678" gives "1234 5678", and a ninth digit makes it "1234 5678 9". A
     * group followed by a space does not match again, so formatted text stays stable. Trimming
     * drops a trailing space, so deleting back to "1234 " leaves "1234".
     */
    private fun formatCardNumberText(editable: Editable) {
        val rawText = editable.toString()

        // Trim surrounding whitespace
        val trimmedNumber = rawText.trim()

        // Insert a space after every group of 4 digits that is followed by another digit
        val formattedText = trimmedNumber.replace(Regex(CARD_GROUP_REGEX), "$1 ")

        // Replace the content only if needed
        if (rawText != formattedText) {
            editable.replace(0, rawText.length, formattedText)
        }
    }

    /**
     * Example: "1225" becomes "12/25". The slash goes in only once a third digit follows, and
     * non-digits, including an earlier slash, are removed first, so deleting the third digit also
     * removes the slash.
     */
    private fun formatExpiryDateText(editable: Editable) {
        val rawText = editable.toString()
        val formattedDate = rawText.replace(Regex(DIGITS_ONLY_REGEX), "") // Remove non-numeric characters

        // Insert "/" after the first 2 digits for month (MM/yy)
        var date = formattedDate.replace(Regex(EXPIRY_DATE_MONTH_REGEX), "$1/")

        // A lone first digit from 2 to 9 can only be a month 02 to 09, so "3" becomes "03"; "0"
        // and "1" are left so the user can type 01 to 12.
        if(date.length == 1 && isNumeric(date) && date.toInt() > 1){
            date = EXPIRY_DAYS_SCHEME + date
        }

        // Only replace if formatting has changed
        if (rawText != date) {
            editable.replace(0, rawText.length, date)
        }
    }

    /**
     * The code is checked against the brand that the view model detects from the current card
     * number. Changing the number can therefore change whether the same code is valid.
     */
    private fun getSecurityCodeInput(): InAppFieldState<String> {
        val rawValue: String = binding.scrollContent.etSecurityCode.getText().toString()

        val cardBrand = viewModel.detectCardBrand(getCardNumber())

        val value = stripCharacters(rawValue)
        val validation = when (CardSecurityCodeValidator.validateSecurityCode(value, cardBrand.cardBrand)) {
            is CardSecurityCodeValidationResult.Valid -> ValidationResult.Valid
            is CardSecurityCodeValidationResult.Invalid -> ValidationResult.Invalid(AppStrings.ERROR_SECURITY_CODE)
        }

        return InAppFieldState(value, validation)
    }

    /**
     * Builds a regex character class from whitespace plus the extra characters. These are inserted
     * unescaped, so only characters with no special meaning inside a class behave as a plain list;
     * every call in this class passes none.
     */
    fun stripCharacters(
        value: String,
        vararg additionalCharsToReplace: Char
    ): String {
        val charsToRemove = StringBuilder()
        charsToRemove.append("\\s")
        for (char in additionalCharsToReplace) {
            charsToRemove.append(char)
        }
        return value.replace("[$charsToRemove]".toRegex(), "")
    }

    private fun getCardNumber(): String = binding.scrollContent.etCardNumber.rawValue

    /**
     * The trimmed name is invalid only at one to three characters, and an empty name is valid. The
     * Invalid case carries 0 instead of a string resource.
     */
    private fun getHolderNameInput(): InAppFieldState<String> {
        val value: String = binding.scrollContent.etHolderName.getText().toString().trim()
        val validation = if (value.isNotEmpty() && value.length < 4) {
            ValidationResult.Invalid(0)
        } else {
            ValidationResult.Valid
        }
        return InAppFieldState(value, validation)
    }

    /**
     * Example: "12/25" gives ExpiryDate(12, 2025). The month part is range-checked before parsing,
     * so "13/25" gives null. Partial input such as "1" fails the "MM/yy" pattern, and the
     * ParseException is turned into null.
     */
    private fun parseExpiryDate(): ExpiryDate? {
        return try {
            val rawInput = stripCharacters(binding.scrollContent.etExpiryDate.getText().toString())

            if(rawInput.isNotEmpty()) {
                val month = rawInput.split("/").first().toInt()

                if (month !in 1..12) {
                    return null
                }
            }

            val date = expiryDateFormat.parse(rawInput)!!
            val calendar = Calendar.getInstance().apply { time = date }
            rollCenturyIfNeeded(calendar = calendar)

            // Calendar.MONTH counts from zero, hence the +1.
            return ExpiryDate(calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        } catch (_: ParseException) {
            null
        }
    }

    /**
     * The two-digit year may parse into an earlier century; any year whose century is below the
     * current one is moved forward 100 years, so "99" ends up as 2099.
     */
    private fun rollCenturyIfNeeded(calendar: Calendar) {
        val currentCentury = Calendar.getInstance()[Calendar.YEAR] / 100
        val parsedCentury = calendar[Calendar.YEAR] / 100

        if (parsedCentury < currentCentury) {
            calendar.add(Calendar.YEAR, 100)
        }
    }

    /**
     * One place reacts to all view model output: loading toggles the dots and the button, success
     * finishes the screen and errors raise a snackbar.
     */
    private fun observeViewModel(customLoadingDots: DotProgressView) {
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading == true) {
                customLoadingDots.visibility = View.VISIBLE
                customLoadingDots.startAnimating()
                binding.scrollContent.submitButton.text = ""                           // Hide text
            } else {
                // Undoes the setClickable(false) from the submit handler; without a non-true
                // loading value the button would stay dead.
                binding.scrollContent.submitButton.isClickable = true
                customLoadingDots.stopAnimating()
                customLoadingDots.visibility = View.INVISIBLE
                binding.scrollContent.submitButton.text = getString(AppStrings.ACTION_ADD_CARD)  // Show text
            }
        }

        viewModel.registrationSuccess.observe(this) { isSuccess ->
            if (isSuccess == true) {
                // Records the added card before closing, then returns RESULT_OK to the caller.
                markCreditCardAddedUseCase.markAdded(true)

                customLoadingDots.stopAnimating()
                customLoadingDots.visibility = View.INVISIBLE
                binding.scrollContent.submitButton.text =
                    getString(AppStrings.ACTION_ADD_CARD) // Show text

                setResult(RESULT_OK)
                finish()
            }
        }

        viewModel.errorMessage.observe(this) { message ->
            if(EvseIdValidator.isNotNullOrEmpty(message)) {
                SnackbarFactory.showYellowErrorSnackbar(
                    view = binding.layoutRoot,
                    header = getString(AppStrings.ERROR_GENERIC),
                    message = message,
                    indefinite = true,
                    context = this
                )
                // Cleared after showing because LiveData hands the last value to new observers;
                // otherwise the same snackbar would appear again after recreation.
                viewModel.clearErrorMessage()
            }
        }
    }

    /**
     * Empty text fails at once; anything else must match the EMAIL pattern. The text is not
     * trimmed here, unlike the value sent at submit.
     */
    private fun isEmailValid(): Boolean{
        val email = binding.scrollContent.etEmail.text.toString()

        if(email.isEmpty()){
            return false
        }

        return PatternValidator.matches(email, IdFormat.EMAIL)
    }

    /**
     * Uses the same detectCardType lookup as the logo; a number with no detected type shows the
     * snackbar and blocks submission.
     */
    private fun checkCardSupported(): Boolean{
        val cardNumberStripped = stripCharacters(binding.scrollContent.etCardNumber.rawValue)
        val detectedLogoRes = viewModel.detectCardType(cardNumberStripped)

        val isSupported: Boolean = detectedLogoRes != null

        if(!isSupported){
            showUnsupportedCardError()
        }

        return isSupported
    }

    private fun showUnsupportedCardError(){
        SnackbarFactory.showYellowErrorSnackbar(
            view = binding.layoutRoot,
            header = getString(AppStrings.ERROR_GENERIC),
            message = getString(AppStrings.ERROR_CARD_UNSUPPORTED),
            indefinite = true,
            context = this
        )
        // Also clears the view model's error message so that an older message is not shown over
        // this one.
        viewModel.clearErrorMessage()
    }

    /**
     * Same rule for every field: a valid value has normal colour and no error; an invalid value
     * shows no error while the field has focus and only gets hint colour and an error message once
     * focus has left.
     */
    private fun validateCardNumberField(){
        val isValid = CardNumberValidator.validateCardNumber(
            getCardNumber(),
            true
        ) is CardNumberValidationResult.Valid

        if(isValid){
            TextStyles.setSecondaryTextColor(binding.scrollContent.etCardNumber)
            binding.scrollContent.cardNumberTil.error = null

        }else{
            if(binding.scrollContent.etCardNumber.hasFocus()){
                TextStyles.setSecondaryTextColor(binding.scrollContent.etCardNumber)
                binding.scrollContent.cardNumberTil.error = null
            }else{
                TextStyles.setHintTextColor(binding.scrollContent.etCardNumber)
                binding.scrollContent.cardNumberTil.error = getString(AppStrings.ERROR_INVALID_CARD_NUMBER)
            }
        }
    }

    private fun validateExpiryDateField(){
        val expiryDateValidationResult = parseExpiryDate()?.let {
            CardExpiryDateValidator.validateExpiryDate(it)
        }

        val isExpiryDateValid = expiryDateValidationResult is CardExpiryDateValidationResult.Valid

        if(isExpiryDateValid){
            TextStyles.setSecondaryTextColor(binding.scrollContent.etExpiryDate)
            binding.scrollContent.expiryDateTil.error = null
        }else{
            if(binding.scrollContent.etExpiryDate.hasFocus()){
                TextStyles.setSecondaryTextColor(binding.scrollContent.etExpiryDate)
                binding.scrollContent.expiryDateTil.error = null
            }else{
                // Outside TooOld, a parsed date is reported with the general invalid-date message
                // when its month is 1 to 12, and with the month message otherwise; an unparsable
                // date gets the general message.
                when (expiryDateValidationResult) {
                    is CardExpiryDateValidationResult.Invalid.TooOld -> {
                        TextStyles.setHintTextColor(binding.scrollContent.etExpiryDate)
                        binding.scrollContent.expiryDateTil.error = getString(AppStrings.ERROR_EXPIRY_DATE_TOO_OLD)
                    }
                    else -> {
                        val expiryDate = parseExpiryDate()
                        if (expiryDate != null) {
                            if(expiryDate.expiryMonth in 1..12){
                                TextStyles.setHintTextColor(binding.scrollContent.etExpiryDate)
                                binding.scrollContent.expiryDateTil.error = getString(AppStrings.ERROR_INVALID_EXPIRY_DATE)
                            }else{
                                TextStyles.setSecondaryTextColor(binding.scrollContent.etExpiryDate)
                                binding.scrollContent.expiryDateTil.error = getString(AppStrings.ERROR_INVALID_EXPIRY_DATE_MONTH)
                            }
                        } else {
                            TextStyles.setHintTextColor(binding.scrollContent.etExpiryDate)
                            binding.scrollContent.expiryDateTil.error = getString(AppStrings.ERROR_INVALID_EXPIRY_DATE)
                        }
                    }
                }
            }
        }
    }

    private fun validateHolderNameField() {
        val isValid = getHolderNameInput().validation is ValidationResult.Valid

        if(isValid){
            TextStyles.setSecondaryTextColor(binding.scrollContent.etHolderName)
            binding.scrollContent.holderNameTil.error = null
        }else{
            if(binding.scrollContent.etHolderName.hasFocus()){
                TextStyles.setSecondaryTextColor(binding.scrollContent.etHolderName)
                binding.scrollContent.holderNameTil.error = null
            }else{
                TextStyles.setHintTextColor(binding.scrollContent.etHolderName)
                // A single space is a non-null error, so the input layout shows its error state
                // with no visible message text.
                binding.scrollContent.holderNameTil.error = " "
            }
        }
    }

    private fun validateEmailField() {
        if(isEmailValid()){
            TextStyles.setSecondaryTextColor(binding.scrollContent.etEmail)
            binding.scrollContent.emailTil.error = null
        }else{
            if(binding.scrollContent.etEmail.hasFocus()){
                TextStyles.setSecondaryTextColor(binding.scrollContent.etEmail)
                binding.scrollContent.emailTil.error = null
            }else{
                TextStyles.setHintTextColor(binding.scrollContent.etEmail)
                binding.scrollContent.emailTil.error = getString(AppStrings.ERROR_INVALID_EMAIL)
            }
        }
    }

    private fun validateSecurityCodeField() {
        val isValid = getSecurityCodeInput().validation == ValidationResult.Valid

        if(isValid){
            TextStyles.setSecondaryTextColor(binding.scrollContent.etSecurityCode)
            binding.scrollContent.securityCodeTil.error = null
        }else{
            if(binding.scrollContent.etSecurityCode.hasFocus()){
                TextStyles.setSecondaryTextColor(binding.scrollContent.etSecurityCode)
                binding.scrollContent.securityCodeTil.error = null
            }else{
                TextStyles.setHintTextColor(binding.scrollContent.etSecurityCode)
                binding.scrollContent.securityCodeTil.error = getString(AppStrings.ERROR_INVALID_SECURITY_CODE)
            }
        }
    }

    companion object {
        /**
         * Matches four digits only when another digit follows, so formatCardNumberText inserts a
         * space between groups but never after the last one.
         */
        private const val CARD_GROUP_REGEX = "(\\d{4})(?=\\d)"
        /**
         * Same lookahead idea for the month: two digits followed by a digit get "/" after them.
         */
        private const val EXPIRY_DATE_MONTH_REGEX = "(\\d{2})(?=\\d)"
        private const val DIGITS_ONLY_REGEX = "\\D"

        private const val EXPIRY_DATE_FORMAT = "MM/yy"

        private const val EXPIRY_DAYS_SCHEME = "0"

        /**
         * The same value as the platform's SOFT_INPUT_STATE_VISIBLE window flag, used in
         * requestInitialFocus.
         */
        private const val SOFT_INPUT_STATE_VISIBLE = 4
    }
}
