package app.fenvovio

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Fills the quick start fragments' fields; the fragment component implements it. */
interface QuickStartFragmentInjector {
    fun injectQuickStartFragment(fragment: QuickStartFragment)

    fun injectEvseIdScannerFragment(fragment: EvseIdScannerFragment)

    fun injectManualEvseIdInputFragment(fragment: ManualEvseIdInputFragment)
}

/**
 * The Hilt base of the quick start fragments (what Hilt's Gradle plugin generates as their Hilt_
 * classes): the fragment is injected once, on its first attach, from the fragment component of its
 * Hilt activity, and its view models come from that component's factory.
 */
abstract class QuickStartFragmentBase : Fragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject(generatedComponent() as QuickStartFragmentInjector)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    protected abstract fun inject(injector: QuickStartFragmentInjector)
}

/** The Hilt base of [QuickStartFragment]. */
abstract class BaseQuickStartFragment : QuickStartFragmentBase() {
    override fun inject(injector: QuickStartFragmentInjector) = injector.injectQuickStartFragment(this as QuickStartFragment)
}

/** The Hilt base of the quick start pages, [EvseIdScannerFragment] and [ManualEvseIdInputFragment]. */
abstract class BaseFragment : QuickStartFragmentBase() {
    override fun inject(injector: QuickStartFragmentInjector) = when (this) {
        is EvseIdScannerFragment -> injector.injectEvseIdScannerFragment(this)
        else -> injector.injectManualEvseIdInputFragment(this as ManualEvseIdInputFragment)
    }
}
