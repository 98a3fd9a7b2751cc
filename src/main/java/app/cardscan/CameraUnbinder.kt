/*
 * Releases the camera when a Compose disposable effect ends, by blocking on the provider future
 * and unbinding every use case it holds.
 */
package app.cardscan

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import androidx.compose.runtime.DisposableEffectResult

class CameraUnbinder(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
) : DisposableEffectResult {
    override fun dispose() {
        cameraProviderFuture.get()?.unbindAll()
    }
}
