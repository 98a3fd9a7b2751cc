package app.onboarding

/** The price-optimised wizard's steps share the my-stations screens' Hilt base. */
typealias BaseFragment = app.schedule.ui.BaseFragment

/** The schedule step's Hilt base, under the name its screen gives it. */
typealias ChargingLocationLoader = app.schedule.ui.BaseFragment

/** The how-it-works step's Hilt base, under the name its screen gives it. */
typealias FileHelper = app.schedule.ui.BaseFragment

/** The edit step's Hilt base, under the name its screen gives it. */
typealias PermissionGrantedCallback = app.schedule.ui.BaseFragment
