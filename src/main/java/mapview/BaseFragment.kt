package mapview

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Fills the map prototype's fields; the fragment component implements it. */
interface MapViewFragmentInjector {
    fun injectMapViewFragment(fragment: MapViewFragment)
}

/**
 * The Hilt base of the map prototype (what Hilt's Gradle plugin generates as Hilt_MapViewFragment):
 * the fragment shows its layout, is injected once, on its first attach, and its view models come from
 * Hilt's factory.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as MapViewFragmentInjector).injectMapViewFragment(this as MapViewFragment)
        }
    }
}
