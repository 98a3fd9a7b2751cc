package app.schedule.ui

/** The charge plan screen's Hilt base: the one the my-stations screens share. */
typealias BaseChargePlanFragment = BaseFragment

/** The schedule editor's Hilt base, under the name its screen gives it. */
typealias BaseScheduleFragment = BaseFragment
