/*
 * Downloads a receipt, saves the response body through FileUtils as the name plus .pdf and emits
 * its result; a null body fails the Single.
 */
package app.charging

import android.content.Context
import api.client.ChargingApi
import app.ui.FileUtils
import io.reactivex.Single

class ReceiptDownloader(
    private val mobileBackendRepository: ChargingApi,
    private val context: Context
) {
    fun downloadReceiptPdf(receiptFileName: String): Single<String> {
        return mobileBackendRepository.downloadReceipt(receiptFileName)
            .map { response ->
                FileUtils.saveStream(context, response.body()?.byteStream()!!, "$receiptFileName.pdf")
            }
    }
}
