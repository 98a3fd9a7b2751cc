package ui

import com.drarorio.app.onboarding.ui.AppOnboardingActivity

/** The activity component's injector of the onboarding screen. */
interface AppOnboardingActivity_GeneratedInjector {
    fun injectAppOnboardingActivity(activity: AppOnboardingActivity)
}
