/*
 * Shows a full-screen form where a charge card number is typed by hand and handed to
 * SelectPaymentMethodViewModel. The field's text lives in local Compose state, seeded once from
 * the view model's cardNumberValue. The error look comes from the view model's cardNumberState
 * being non-null. Each edit is uppercased and followed by a clearCardNumber call. The keyboard's
 * Done action and the bottom button both send non-empty text to addCreditCard, whose callback runs
 * onDismissRequest, as does the close icon.
 */
package app.cardscan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.button.AppButton
import theme.AppTheme
import theme.appFontFamily
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChargeCardActivationScreenManually(
    onDismissRequest: () -> Unit,
    selectPaymentMethodViewModel: SelectPaymentMethodViewModel
) {
    // Kept as a plain Int so the same 20 serves as the horizontal padding and the height of two
    // spacers, each converted with .dp.
    val paddingSize = 20

    // Modifiers apply in order: the white background fills the whole screen, then 40dp top and
    // 20dp side padding inset the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 40.dp)
            .padding(horizontal = paddingSize.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            // The close icon sits at the start of a 50dp-high full-width box, and a tap on it
            // calls onDismissRequest directly.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .clickable { onDismissRequest() }
                    .align(Alignment.CenterStart)
            )
        }
        Text(
            text = stringResource(id = R.string.activate_card_payment),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(paddingSize.dp))
        Image(
            painter = painterResource(id = R.drawable.img_charge_card),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = stringResource(id = R.string.card_activation_input_box_footer),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(paddingSize.dp))

        // Collecting with the lifecycle means the flows are only observed while the owner is at
        // least started.
        val creditCardState = selectPaymentMethodViewModel.cardNumberValue.collectAsStateWithLifecycle()
        // remember has no key, so the field takes cardNumberValue only on first composition. Later
        // emissions of that flow do not overwrite what the user typed.
        val inputText = remember { mutableStateOf(creditCardState.value) }
        // Any non-null value of cardNumberState counts as an error; its content is not read here.
        val hasCardNumberError =
            selectPaymentMethodViewModel.cardNumberState.collectAsStateWithLifecycle().value != null

        // Focus requester reference, not attached to any field
        val (focusRequester) = FocusRequester.createRefs()
        val softwareKeyboard =
            LocalSoftwareKeyboardController.current

        // Hides the soft keyboard first, which is a no-op if no controller is present. Empty input
        // is then ignored. The dismiss callback only runs if and when addCreditCard invokes it.
        val activateAction: () -> Unit = {
            softwareKeyboard?.hide()
            if (inputText.value.isNotEmpty()) {
                selectPaymentMethodViewModel.addCreditCard(inputText.value) {
                    onDismissRequest()
                }
            }
        }

        // Every keystroke is uppercased before it is stored, so typing "ab12" shows "AB12". Every
        // keystroke also calls clearCardNumber on the view model.
        val onInput: (String) -> Unit = {
            inputText.value = it.uppercase()
            selectPaymentMethodViewModel.clearCardNumber()
        }

        // Used as the field's supporting text. It emits the footer prefix only while
        // hasCardNumberError is true, and nothing otherwise.
        val bottomContentLambda = @Composable {
            if (hasCardNumberError) {
                Text(
                    text = stringResource(id = R.string.card_activation_manually_footer_prefix),
                    fontStyle = FontStyle.Normal,
                    fontFamily = appFontFamily
                )
            }
        }

        AppTheme(false, false, false) {
            // With singleLine and ImeAction.Done, the keyboard shows a Done key whose press runs
            // activateAction.
            OutlinedTextField(
                value = inputText.value,
                onValueChange = onInput,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    fontStyle = FontStyle.Normal,
                    fontFamily = appFontFamily
                ),
                label = ChargeCardActivationComposables.labelLambda,
                supportingText = bottomContentLambda,
                isError = hasCardNumberError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { activateAction() }),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors().copy(
                    focusedTextColor = colorResource(id = R.color.input_focused),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = colorResource(id = R.color.input_focused),
                    unfocusedIndicatorColor = colorResource(id = R.color.input_unfocused),
                    disabledIndicatorColor = Color.Transparent,
                    focusedSupportingTextColor = colorResource(id = R.color.input_focused),
                    unfocusedSupportingTextColor = colorResource(id = R.color.input_unfocused)
                )
            )
        }

        // A weight of 1f in the Column takes all leftover height, pushing the button to the bottom
        // of the screen.
        Spacer(modifier = Modifier.weight(1f))

        // Enabled only while the field has text. Unlike activateAction, the click does not hide
        // the keyboard.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.activate_card_cta_label),
            enabled = inputText.value.isNotEmpty(),
            onClick = {
                if (inputText.value.isNotEmpty()) {
                    // The same non-empty check and addCreditCard call as the Done action, so both
                    // paths dismiss through the view model's callback.
                    selectPaymentMethodViewModel.addCreditCard(inputText.value) {
                        onDismissRequest()
                    }
                }
            }
        )
    }
}
