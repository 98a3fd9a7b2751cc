package app.cardscan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.DrawableRes
import app.designsystem.button.AppButton
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel
import theme.appFontFamily

/**
 * The payment method picked on the list: its name, its sessions, and removing it (the screen's snackbar asks
 * to confirm, as PaymentMethodsFragment shows it for the selected method).
 */
@Composable
fun MyPaymentDetailsScreen(viewModel: SelectPaymentMethodViewModel, onViewSessions: () -> Unit, onBack: () -> Unit) {
    val method = viewModel.paymentMethodState.collectAsStateWithLifecycle().value?.paymentMethod ?: return
    Column(modifier = Modifier.fillMaxSize().padding(top = 40.dp).padding(horizontal = 20.dp)) {
        Image(painterResource(DrawableRes.close), "", Modifier.clickable { onBack() })
        Text(method.displayName ?: method.name.orEmpty(), fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily)
        Spacer(modifier = Modifier.weight(1f))
        AppButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.payments_view_sessions), onClick = onViewSessions)
        AppButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.payments_remove_card), onClick = { viewModel.setSelectedMethod(method) })
    }
}
