/*
 * Shows a full-screen update prompt whose content depends on whether the running version is still
 * supported. The store button always logs an analytics event and opens a link built from this
 * app's package name. When the update is optional, the other button closes the dialog, opens the
 * dashboard and finishes the host; when it is required, that button is hidden and the dialog
 * cannot be cancelled.
 */
package app.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.charging.VersionChecker
import app.core.LayoutIds
import app.core.StringRes
import app.ui.ExternalLinkOpener
import extensions.hide
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.databinding.DialogUpdateBinding
import com.eltetix.laadpalen.ui.activity.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateDialogFragment : Hilt_UpdateDialogFragment() {

    val binding: DialogUpdateBinding by viewBinding(DialogUpdateBinding::bind)

    @Inject
    lateinit var apiVersionController: VersionChecker

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    private fun onGooglePlayClick(view: View) {
        nuonAnalytics.trackEvent(AnalyticsEvent2.CLICKED_GO_TO_GOOGLE_PLAY)
        ExternalLinkOpener.open(requireActivity(), requireActivity().packageName)
    }

    private fun onSkipClick(view: View) {
        dismiss()
        (activity as SplashActivity).openDashboard()
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view binding delegate binds to this inflated view, so this layout must contain the
        // views that DialogUpdateBinding expects.
        return inflater.inflate(LayoutIds.dialog_update, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog's window exists by then; without it the dialog
        // keeps its default window size.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondButton.setOnClickListener(::onGooglePlayClick)

        if (!apiVersionController.isVersionUnsupported()) {
            binding.textView1.setText(StringRes.update_optional)
            binding.button.setOnClickListener(::onSkipClick)
        } else {
            // A required update cannot be skipped or dismissed.
            binding.textView1.setText(StringRes.update_required)
            binding.button.hide()
            isCancelable = false
        }
    }
}
