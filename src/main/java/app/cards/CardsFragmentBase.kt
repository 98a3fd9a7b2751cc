package app.cards

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Fills the card fragments' fields; the fragment component implements it. */
interface CardsFragmentInjector {
    fun injectMyCardsFragment(fragment: MyCardsFragment)

    fun injectMyCardFragment(fragment: MyCardFragment)

    fun injectAddCardFragment(fragment: AddCardFragment)

    fun injectConnectChargeCardsFragment(fragment: ConnectChargeCardsFragment)
}

/**
 * The Hilt base of the card fragments (what Hilt's Gradle plugin generates as Hilt_MyCardsFragment and
 * the like): the fragment is injected once, on its first attach, and its view models come from Hilt's factory.
 */
abstract class CardsFragmentBase : Fragment(), GeneratedComponentManagerHolder {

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
            inject(generatedComponent() as CardsFragmentInjector)
        }
    }

    protected abstract fun inject(injector: CardsFragmentInjector)
}

abstract class BaseCardsFragment : CardsFragmentBase() {
    override fun inject(injector: CardsFragmentInjector) = injector.injectMyCardsFragment(this as MyCardsFragment)
}

abstract class BaseFragment2 : CardsFragmentBase() {
    override fun inject(injector: CardsFragmentInjector) = injector.injectMyCardFragment(this as MyCardFragment)
}

abstract class BaseAddCardFragment : CardsFragmentBase() {
    override fun inject(injector: CardsFragmentInjector) = injector.injectAddCardFragment(this as AddCardFragment)
}

abstract class BaseFragment : CardsFragmentBase() {
    override fun inject(injector: CardsFragmentInjector) = injector.injectConnectChargeCardsFragment(this as ConnectChargeCardsFragment)
}
