/*
 * Shows a notice that camera access is missing and attaches a snackbar to it once the view exists.
 * Tapping the snackbar's action asks the parent to resume scanning, but only if the parent is an
 * EvseIdScannerFragment, and then drops the snackbar. setUserVisibleHint hides or re-shows that
 * same snackbar as the page's visibility changes.
 */
package app.dorvilix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.LayoutIds2
import app.fenvovio.EvseIdScannerFragment
import snackbar.SnackbarFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.eltetix.laadpalen.databinding.FragmentScannerRequestCameraPermissionBinding

class CameraPermissionFragment : Fragment() {
    private val binding by viewBinding(FragmentScannerRequestCameraPermissionBinding::bind)

    /**
     * Null before onViewCreated and after the action has run, and then the visibility calls do
     * nothing.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutId = LayoutIds2.fragment_scanner_request_camera_permission
        val view = inflater.inflate(layoutId, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        snackbar = SnackbarFactory.showCameraAccessSnackbar(
            view = binding.layoutNoCameraAccess,
            context = requireContext(),
        ) {
            (parentFragment as? EvseIdScannerFragment?)?.resumeScanning()

            // Cleared so that later visibility changes cannot bring back a snackbar whose action
            // is already used.
            snackbar?.dismiss()
            snackbar = null
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser)
            snackbar?.dismiss()
        else
            snackbar?.show()
    }
}
