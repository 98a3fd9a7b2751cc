/*
 * Shows a progress bar while the view model's map elements state is true, and hides it when that
 * state turns false or null. The bar stays on screen for at least one second after it was last
 * shown. The observer is bound to the fragment's view lifecycle, so the indicator must be created
 * after that view exists.
 */
package ui.map

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import app.dorvilix.InchargeMapFragment
import app.core.ViewIds
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel

class LoadingIndicator(inchargeMapFragment: InchargeMapFragment, viewModel: InchargeMapViewModel) {

    private val progressBar = inchargeMapFragment.requireView().requireViewById<ProgressBar>(ViewIds.loadingProgressBar)
    private val handler  = Handler(Looper.getMainLooper())
    private var lastShownTime = 0L
    private val hideRunnable = Runnable {
        progressBar.visibility = View.GONE
    }
    init {
        viewModel.mapElementsState.observe(inchargeMapFragment.viewLifecycleOwner) {
            setLoading(it == true)
        }
    }


    fun setLoading(show: Boolean) {
        if (show) {
            // Cancels any pending delayed hide, so it cannot hide a bar that has just been shown
            // again.
            handler.removeCallbacks(hideRunnable)
            lastShownTime = System.currentTimeMillis()
            progressBar.visibility = View.VISIBLE
        } else {
            val currentTime = System.currentTimeMillis()
            // Keep the indicator visible for at least one second
            if (lastShownTime + 1000 > currentTime) {
                // A bar shown at 5000 ms and hidden at 5300 ms posts the hide with a 700 ms delay.
                handler.postDelayed(hideRunnable, (lastShownTime + 1000 - currentTime))
            } else {
                progressBar.visibility = View.GONE
            }
        }

    }
}
