package app.onboarding

/** The price-optimised wizard's steps share the my-stations screens' Hilt base. */
typealias BaseFragment = app.schedule.ui.BaseFragment
