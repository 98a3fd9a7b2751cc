package app.rating

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The keys of the rating screens' arguments. */
const val RATE_VALUE_BUNDLE_KEY = "RATE_VALUE_BUNDLE_KEY"
const val RATE_LOCATION_BUNDLE_KEY = "RATE_LOCATION_BUNDLE_KEY"

/** Fills the rating fragments' fields; the fragment component implements it. */
interface RatingFragmentInjector {
    fun injectRatingFragment(fragment: RatingFragment)

    fun injectRatingFragment2(fragment: RatingFragment2)
}

/**
 * The Hilt base of the rating fragments (what Hilt's Gradle plugin generates as Hilt_RatingFragment
 * and Hilt_RatingFragment2): the fragment is injected once, on its first attach, from the fragment
 * component of its Hilt activity.
 */
abstract class RatingFragmentBase(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject(generatedComponent() as RatingFragmentInjector)
        }
    }

    protected abstract fun inject(injector: RatingFragmentInjector)
}

abstract class BaseRatingFragment(@LayoutRes contentLayoutId: Int) : RatingFragmentBase(contentLayoutId) {
    override fun inject(injector: RatingFragmentInjector) = injector.injectRatingFragment(this as RatingFragment)
}

abstract class BaseRatingFragment2(@LayoutRes contentLayoutId: Int) : RatingFragmentBase(contentLayoutId) {
    override fun inject(injector: RatingFragmentInjector) = injector.injectRatingFragment2(this as RatingFragment2)
}
