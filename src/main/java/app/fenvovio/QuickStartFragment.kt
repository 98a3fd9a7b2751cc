/*
 * Hosts a two-page ViewPager2 with a matching tab bar: page 0 holds the scanner child fragment and
 * page 1 the manual-input child fragment. The selected tab is stored in AppConfig and restored on
 * the next visit. A torch button shares the camera with the scanner. Turning the torch on stops
 * the scanner's camera source, and turning it off restarts that source. Tab changes tell the child
 * fragments to show or hide their snackbar or chooser, and they also switch the torch off.
 * flashlightOn, cameraId and the two child fragment references are shared by the listeners, the
 * pager adapter and the lifecycle callbacks.
 */
package app.fenvovio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.core.LayoutIds
import app.core.MessageIds
import app.ui.TextStyles
import com.drarorio.domain.enums.ActivityRequestCode
import com.google.android.material.tabs.TabLayout
import com.eltetix.laadpalen.databinding.FragmentQuickStartBinding
import app.extensions3.hideKeyboard
import extensions.setVisible
import app.extensions3.getStatusBarHeight as statusBarHeight
import pager.BaseFragmentAdapter
import app.config.AppConfig
import by.kirich1409.viewbindingdelegate.viewBinding

class QuickStartFragment : BaseQuickStartFragment() {

    private val binding by viewBinding(FragmentQuickStartBinding::bind)
    /**
     * Shared with the pager adapter, which creates a scanner only while this is null, and with
     * linkChildFragments, which fills it from fragments restored by the child fragment manager.
     */
    var scannerFragment: EvseIdScannerFragment? = null
    private var manualFragment: ManualEvseIdInputFragment? = null

    lateinit var config: AppConfig
    lateinit var analytics: AnalyticsTracker

    private lateinit var cameraManager: CameraManager
    /**
     * Id of the first camera that reports a flash unit. It stays null when no camera does or when
     * listing fails, and then doOnFlashlightStateChanged does nothing.
     */
    private var cameraId: String? = null
    /**
     * doOnFlashlightStateChanged sets this only after setTorchMode returns, but the click handler
     * and tab listener then force it to the requested value anyway.
     */
    private var flashlightOn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(LayoutIds.fragmentQuickStart, container, false)
    }

    override fun onResume() {
        super.onResume()
        handleFlashlightIcon(flashlightOn)
    }

    override fun onDestroyView() {
        // Switches the torch off before the view goes, so it is not left lit after leaving this
        // screen.
        if (flashlightOn) {
            doOnFlashlightStateChanged(false)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager

        // A CameraAccessException during the search ends it early and leaves cameraId null.
        try {
            // Get the first camera id with the flashlight.
            for (id in cameraManager.cameraIdList) {
                val cameraCharacteristics: CameraCharacteristics = cameraManager.getCameraCharacteristics(id)
                val flashlightAvailable: Boolean? =
                    cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                if (flashlightAvailable == true) {
                    cameraId = id
                    break
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        requireActivity().apply {
            // apply makes the activity the receiver of the statusBarHeight extension. The padding
            // keeps the content below the status bar.
            binding.contentLayout.setPadding(0, statusBarHeight(), 0, 0)
        }

        analytics.trackScreen(AnalyticsScreen.QUICK_START)

        bindFlashlightButton()

        // Runs before the adapter is set, so fragments restored after recreation are picked up
        // here and reused by createScannerFragment and createManualFragment instead of being built
        // twice.
        linkChildFragments()

        // With only two pages, a limit of 2 keeps both children alive while either is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = QuickStartPagerAdapter(childFragmentManager, lifecycle)
        // Keeps the tab bar in step when the user swipes between pages.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
        })
        // Jumps without animation to the page saved by onTabSelected below.
        binding.viewPager.setCurrentItem(
            config.getNumber(AppConfig.ConfigKey.CHOOSEN_POSITION_OF_QUICK_START).toInt(),
            false
        )

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Storing the position here means the next visit opens on the same tab; choosing
                // the manual tab stores 1.
                config.setNumber(
                    AppConfig.ConfigKey.CHOOSEN_POSITION_OF_QUICK_START,
                    tab.position
                )
                binding.viewPager.currentItem = tab.position
                when (tab.position) {
                    0 -> {
                        analytics.trackScreen(AnalyticsScreen.QUICK_START_SCANNER)
                    }

                    1 -> {
                        analytics.trackScreen(AnalyticsScreen.QUICK_START_MANUAL)
                    }
                }

                (tab.view as ViewGroup).getChildAt(1).apply {
                    TextStyles.setTextAppearanceRes(this as TextView, MessageIds.warningMessage)
                }

                // The keyboard is hidden whenever the selected tab is not the scanner.
                if (tab.position != 0) {
                    requireActivity().hideKeyboard()
                }

                bindFlashlightButton()

                if (tab.position == 1) {
                    manualFragment?.showSnackbar()
                } else if (tab.position == 0) {
                    scannerFragment?.showChooser()
                }

                // The torch is turned off and the scanner camera restarted before the flag and icon are reset.
                if (flashlightOn) {
                    // The scanner's camera source is restarted first and then the torch is
                    // switched off. A failed restart is only logged, so the torch is still
                    // switched off.
                    try {
                        scannerFragment?.startCameraSource()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    doOnFlashlightStateChanged(false)
                }
                // Forced to false even when setTorchMode threw or no torch camera exists.
                flashlightOn = false
                handleFlashlightIcon(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    manualFragment?.dismissSnackbar()
                } else if (tab.position == 0) {
                    scannerFragment?.hideChooser()
                }
                (tab.view as ViewGroup).getChildAt(1).apply {
                    TextStyles.setTextAppearanceRes(this as TextView, MessageIds.errorMessage)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // post defers this to a later main-thread pass, after the adapter has had a chance to
        // create the children. A child reference that is still null simply skips its call.
        view.post {
            notifyCurrentPage()
        }
    }

    /**
     * Reads the bound tab bar, so it is only usable while the view exists.
     */
    val selectedTabPosition: Int
        get() = binding.tabLayout.selectedTabPosition

    private fun linkChildFragments() {
        manualFragment = childFragmentManager.findFragmentByTag(
            fragmentTag(1L)
        ) as? ManualEvseIdInputFragment
        scannerFragment = childFragmentManager.findFragmentByTag(
            fragmentTag(0L)
        ) as? EvseIdScannerFragment
    }

    /**
     * Repeats the show half of onTabSelected for whichever page is current at startup.
     */
    private fun notifyCurrentPage() {
        if (binding.viewPager.currentItem == 1) {
            manualFragment?.showSnackbar()
        } else if (binding.viewPager.currentItem == 0) {
            scannerFragment?.showChooser()
        }
    }

    /**
     * For itemId 1 this gives "f1", the tag FragmentStateAdapter gives its pages.
     */
    private fun fragmentTag(itemId: Long): String {
        return "f$itemId"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results matter. The GPS-settings request is matched by its enum ordinal.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == ActivityRequestCode.ENABLE_GPS_SETTING.ordinal) {
            manualFragment?.resetSearch()
        }
    }

    private fun onFlashlightButtonClicked(v: View) {
        // On switching on, the scanner's camera source is stopped before the torch is requested.
        // Either way, the torch call runs even after an exception, and the flag is then forced to
        // the new state.
        if (flashlightOn) {
            try {
                scannerFragment?.startCameraSource()
                doOnFlashlightStateChanged(false)
            } catch (e: Exception) {
                e.printStackTrace()
                doOnFlashlightStateChanged(false)
            }
            flashlightOn = false
            handleFlashlightIcon(false)
        } else {
            try {
                scannerFragment?.stopCameraSource()
                doOnFlashlightStateChanged(true)
            } catch (e: Exception) {
                e.printStackTrace()
                doOnFlashlightStateChanged(true)
            }
            flashlightOn = true
            handleFlashlightIcon(true)
        }
    }

    private fun doOnFlashlightStateChanged(isOn: Boolean) {
        try {
            // When no torch camera was found this is a no-op. The flag changes only if
            // setTorchMode did not throw.
            cameraId?.let {
                cameraManager.setTorchMode(it, isOn)
                flashlightOn = isOn
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun handleFlashlightIcon(isFlashlightOn: Boolean) {
        binding.ivFlashlight.setVisible(true)
    }

    private fun bindFlashlightButton() {
        binding.ivFlashlight.setOnClickListener {
            onFlashlightButtonClicked(it)
        }
    }

    private inner class QuickStartPagerAdapter : BaseFragmentAdapter {
        constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

        /**
         * Two fixed pages, so any position other than 0 builds the manual fragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) createScannerFragment() else createManualFragment()
        }

        fun createManualFragment(): ManualEvseIdInputFragment {
            // Reuses an existing instance, such as one restored by linkChildFragments, so the
            // outer reference and the pager's page stay the same object.
            manualFragment = manualFragment ?: ManualEvseIdInputFragment.newInstance()
            return manualFragment!!
        }

        fun createScannerFragment(): EvseIdScannerFragment {
            scannerFragment = scannerFragment ?: EvseIdScannerFragment()
            return scannerFragment!!
        }
    }

    companion object
}
