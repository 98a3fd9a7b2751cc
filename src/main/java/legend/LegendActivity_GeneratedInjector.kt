package legend

import com.norratia.feature.legend.LegendActivity

/** The activity component's injector of the map legend screen. */
interface LegendActivity_GeneratedInjector {
    fun injectLegendActivity(activity: LegendActivity)
}
