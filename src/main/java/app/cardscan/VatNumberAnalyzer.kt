/*
 * Runs ML Kit Latin text recognition on each CameraX analysis frame and extracts the first NL-VAT-
 * token from the text. Counts per token persist across frames, and the callback runs only when
 * firstKeyWithValueAtLeast, given the counts and 3, returns non-null.
 */
package app.cardscan

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class VatNumberAnalyzer(
    private val onCardNumberDetected: (String) -> Unit
) : ImageAnalysis.Analyzer {
    private val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val detectionCounts = mutableMapOf<String, Int>()

    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { mediaImage ->
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            // Recognition is asynchronous, so the frame stays open until a listener closes it.
            textRecognizer.process(inputImage)
                .addOnSuccessListener { visionText ->
                    if (!visionText.text.isBlank()) {
                        val detectedCardNumber = findVatNumber(visionText.text).orEmpty()
                        if (detectedCardNumber.isNotEmpty()) {
                            // Starts absent tokens at 0. For example, the third frame showing
                            // NL-VAT-X1 raises its count from 2 to 3.
                            detectionCounts[detectedCardNumber] =
                                (detectionCounts[detectedCardNumber] ?: 0) + 1

                            val mostFrequentCardNumber = firstKeyWithValueAtLeast(detectionCounts, 3)
                            if (mostFrequentCardNumber != null) {
                                onCardNumberDetected(mostFrequentCardNumber)
                                println("Detected VAT Number: $detectedCardNumber")
                                println("No VAT number found.")
                            }
                        } else {
                            println("No VAT number found.")
                        }
                    }
                }
                .addOnCompleteListener {
                    // Runs after success or failure, releasing the frame so CameraX can deliver
                    // the next one.
                    imageProxy.close()
                }
        }
    }

    /**
     * Returns only the first match, which ends at any character outside uppercase letters, digits
     * and hyphens. For example, 'ID NL-VAT-AB12-3x' gives 'NL-VAT-AB12-3'.
     */
    private fun findVatNumber(text: String): String? {
        return Regex("NL-VAT-[A-Z0-9\\-]+").find(text)?.value
    }
}
