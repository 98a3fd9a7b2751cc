/*
 * Shows a charge-card scanning screen that puts a back-camera preview behind the camera
 * permission. chargeCardActivationScreen lays out a close icon, title, instructions and a cancel
 * button around chargeCardNumberScanner. That scanner checks the permission status and either
 * shows cameraScreen or an explanation panel with a button that opens the app's settings.
 * cameraScreen binds a preview and an image-analysis use case to the current lifecycle owner and
 * hands frames to VatNumberAnalyzer with the caller's callback. CameraUnbinder releases those use
 * cases when the preview leaves composition.
 */
package app.cardscan

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.core.R
import app.designsystem.button.AppButton
import theme.appFontFamily as AppFontFamily
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun chargeCardNumberScanner(modifier: Modifier, onCardNumberDetected: (String) -> Unit) {
    Box(modifier = modifier) {
        // The permission state survives recomposition, and a change in its status recomposes this
        // Box, so granting the permission switches straight to the camera branch.
        val CameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

        if (CameraPermissionState.status.isGranted) {
            cameraScreen(onCardNumberDetected)
        } else if (CameraPermissionState.status.shouldShowRationale) {
            // In the rationale case no request is launched here, so the user can only act through
            // the settings button in the explanation panel.
            requestPermissionContent()
        } else {
            // Request Camera Permission

            LaunchedEffect(Unit) {
                // LaunchedEffect runs once when this branch enters composition, so recomposing
                // does not launch the request again.
                CameraPermissionState.launchPermissionRequest()
            }

            requestPermissionContent()
        }
    }
}

/**
 * Explains why the camera is needed and offers a button that opens this app's system settings
 * page, where the permission can be granted by hand.
 */
@Composable
fun requestPermissionContent() {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The weight of 1f makes the black panel take all height the Column has left, which keeps
        // the settings button pinned at the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
            ) {
                Text(
                    text = stringResource(R.string.cameraPermissionInfoText),
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.goToSettingsText),
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        Button(
            onClick = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" URI built from this app's package name points the
                    // details-settings screen at this app rather than at a list of apps.
                    data = Uri.fromParts("package", context.packageName, null)
                    // The composition's context need not be an Activity, and starting an activity
                    // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            },
            border = BorderStroke(2.dp, colorResource(R.color.button_settings)),
            colors = ButtonDefaults.buttonColors().copy(containerColor = colorResource(R.color.button_settings)),
            shape = RoundedCornerShape(50)
        ) {
            Text(
                text = "",
            )
        }
    }
}


/**
 * Full-screen card scanning page: the close icon calls onDismissRequest, and detected numbers are
 * passed to onCardNumberDetected.
 */
@Composable
fun chargeCardActivationScreen(
    onDismissRequest: () -> Unit,
    onCardNumberDetected: (String) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 40.dp)
            .padding(horizontal = 20.dp)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.close),
                contentDescription = "",
                modifier = Modifier
                    .clickable {
                        onDismissRequest()
                    }
                    .align(Alignment.CenterStart)
            )
        }
        Text(
            text = stringResource(R.string.scanChargeCardText),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
        )
        Spacer(
            modifier = Modifier.height(20.dp)
        )
        Text(
            text = stringResource(R.string.text_charge_card_info),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
        )

        // The weight of 1f gives the scanner all space between the instruction text and the cancel
        // button.
        chargeCardNumberScanner(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            onCardNumberDetected = { onCardNumberDetected(it) }
        )

        // Cancel reports an empty string through the detection callback instead of calling
        // onDismissRequest, so callers get "" when the user cancels.
        AppButton(
            text = stringResource(R.string.label_cancel),
            enabled = true,
            onClick = {
                onCardNumberDetected("")
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows the back-camera preview and runs frame analysis for as long as this composable stays in
 * composition.
 */
@Composable
fun cameraScreen(onCardNumberDetected: (String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one future across recompositions, so the DisposableEffect key stays the same
    // and the unbinder acts on the provider that was bound.
    val cameraProviderFuture  = remember {
        ProcessCameraProvider.getInstance(context)
    }

    // The factory runs only when the view is first created, so the camera is bound once and not on
    // every recomposition.
    AndroidView(modifier = Modifier
        .wrapContentSize()
        .padding(10.dp)
        .clip(RoundedCornerShape(10.dp)),
        factory = { context ->
            val previewView = PreviewView(context)
            val preview = Preview.Builder().build()
            val selector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val imageAnalysis = ImageAnalysis.Builder()
                .build()
            imageAnalysis.setAnalyzer(
                ContextCompat.getMainExecutor(context),
                VatNumberAnalyzer(onCardNumberDetected)
            )
            try {
                // get() blocks until the process camera provider is ready. If binding fails, for
                // example when no back camera is found, the error is only logged and the preview
                // stays empty.
                cameraProviderFuture.get().bindToLifecycle(
                    lifecycleOwner,
                    selector,
                    preview,
                    imageAnalysis
                )
            } catch (e: Throwable) {
                Log.e("CameraScreen", "Camera bind error ${e.localizedMessage}")
            }
            previewView
        })

    // When the effect leaves composition, CameraUnbinder calls unbindAll on the process-wide
    // provider, which also removes use cases bound elsewhere in the app.
    DisposableEffect(cameraProviderFuture) {
        CameraUnbinder(cameraProviderFuture)
    }
}

/** Returns the key of the first entry whose value is at least [minValue], or null if there is none. */
fun <K> firstKeyWithValueAtLeast(map: Map<K, Int>, minValue: Int): K? {
    // The search follows the map's iteration order: for a mapOf of a=2, b=5, c=7 with minValue 5,
    // it returns "b". An empty map, or one where no value reaches minValue, gives null.
    return map.entries.firstOrNull { it.value >= minValue }?.key
}
