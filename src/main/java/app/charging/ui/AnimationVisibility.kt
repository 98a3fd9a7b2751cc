package app.charging.ui

/**
 * How the plug-in animation stands beside a session state: hidden and rewound, playing from the
 * start, or held on its last frame.
 */
enum class AnimationVisibility {
    GONE,
    PLAYING,
    LAST_FRAME
}
