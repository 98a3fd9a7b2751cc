package whatsnew

import com.eltetix.laadpalen.whatsnew.ActivityWhatsNew

/** The activity component's injector of the what's new screen. */
interface WhatsNewInjector {
    fun inject(activity: ActivityWhatsNew)
}
