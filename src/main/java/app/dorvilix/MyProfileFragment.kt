/*
 * Shows the profile screen and switches between the logged-in and logged-out layouts from the view
 * model's user flag. A progress bar shows while loading, and each non-null error message appears
 * as a long toast. Login first fetches the auth config in a coroutine. If that config is enabled,
 * the view model's authentication manager starts the flow; otherwise the app navigates to a
 * separate login destination. A null config does nothing. Back taps navigate, disable the button
 * and log a screen event with a tapped-back flag.
 */
package app.dorvilix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.core.LayoutIds2
import app.extensions.setVisible
import app.extensions3.getStatusBarHeight
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.databinding.FragmentMyProfileBinding
import com.eltetix.laadpalen.viewmodel.MyProfileViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyProfileFragment : ChargerFragmentBase() {

    @Inject
    lateinit var appNavigation: navigation.AppNavigation

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val viewModel: MyProfileViewModel by viewModels()

    private val binding by viewBinding(FragmentMyProfileBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutId = LayoutIds2.fragment_my_profile
        val view = inflater.inflate(layoutId, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val requireActivity = requireActivity()
        val statusBarHeight = requireActivity.getStatusBarHeight()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0)

        analytics.trackScreen(AnalyticsScreen.MY_PROFILE)

        binding.backButton.setOnClickListener { clickedView ->
            activity?.onBackPressed()
            // Stays disabled for as long as this view lives, which blocks repeated back presses
            // and duplicate analytics events.
            clickedView.isEnabled = false

            analytics.trackScreen(AnalyticsScreen.MY_PROFILE, mapOf("TAPPED_BACK" to "true"))
        }
        binding.refreshButton.setOnClickListener { viewModel.loadAndDownloadSessions() }
        binding.loginButton.setOnClickListener {
            // Runs in the fragment's lifecycleScope, not the view's, so the coroutine is cancelled
            // when the fragment is destroyed rather than when only its view is.
            lifecycleScope.launch {
                val authConfig = viewModel.getAuthConfig() ?: return@launch
                if (authConfig.isEnabled()) {
                    viewModel.authenticationManager.startAuthentication(authConfig)
                } else {
                    appNavigation.navigate(
                        this@MyProfileFragment,
                        navigation.AppNavigation.Destination.LOGIN_WITH_MYINCHARGE
                    )
                }
            }
        }

        // Each observer is tied to viewLifecycleOwner, so it stops with the view and is added
        // again when the view is recreated, and observers never pile up.
        viewModel.userLiveData.observe(viewLifecycleOwner) { hasUser ->
            if (hasUser) {
                binding.loggedOutLayout.visibility = View.GONE
                binding.loggedInLayout.visibility = View.VISIBLE
            } else {
                binding.loggedOutLayout.visibility = View.VISIBLE
                binding.loggedInLayout.visibility = View.GONE
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.pbLoading.setVisible(isLoading)
        }
        // A null error is skipped, so the view model can clear its error without showing an empty
        // toast.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
    }
}
