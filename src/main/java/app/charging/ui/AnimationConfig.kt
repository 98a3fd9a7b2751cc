/*
 * Describes animation setups as fixed bundles of settings. The sealed base holds an optional intro
 * file, an optional loop file, a visibility, looping, repeat count, speed and autoplay flags, plus
 * the ChargingState it belongs to. Each nested subclass presets these values and passes its state
 * through unchanged.
 */
package app.charging.ui

sealed class AnimationConfig(
    val introFile: String?,
    val loopFile: String?,
    val visibility: AnimationVisibility,
    val looping: Boolean = false,
    val repeatCount: Int = -1,
    val speed: Float? = null,
    val autoPlay: Boolean = false,
    val state: ChargingState?
) {
    /**
     * The only preset that sets autoPlay to true and repeatCount to 1, and the only one that takes
     * its speed from the caller; looping stays false.
     */
    class TimerAnimation(state: ChargingState?, speed: Float) :
        AnimationConfig(
            introFile = null,
            loopFile = "timer120s.json",
            visibility = AnimationVisibility.PLAYING,
            looping = false,
            repeatCount = 1,
            speed = speed,
            autoPlay = true,
            state = state
        )

    /**
     * The only preset that sets looping to true; it has a loop file and no intro file.
     */
    class ChargingAnimation(state: ChargingState?) : AnimationConfig(
        introFile = null,
        loopFile = "charging2s.json",
        visibility = AnimationVisibility.GONE,
        looping = true,
        state = state
    )

    /**
     * Loader presets pair an intro file with the same shared loop file and differ only in which
     * intro they use.
     */
    class LoaderAnimation(state: ChargingState?) : AnimationConfig(
        introFile = "loadertimer1s.json",
        loopFile = "loader4s.json",
        visibility = AnimationVisibility.GONE,
        state = state
    )

    class LoaderDoneAnimation(state: ChargingState?) : AnimationConfig(
        introFile = "loaderdone1s.json",
        loopFile = "loader4s.json",
        visibility = AnimationVisibility.GONE,
        state = state
    )

    /**
     * EmptyAnimation and IdleAnimation both name no file and differ only in visibility: GONE here
     * and PLAYING in IdleAnimation.
     */
    class EmptyAnimation(state: ChargingState?) : AnimationConfig(
        introFile = null,
        loopFile = null,
        visibility = AnimationVisibility.GONE,
        state = state
    )

    class IdleAnimation(state: ChargingState?) : AnimationConfig(
        introFile = null,
        loopFile = null,
        visibility = AnimationVisibility.PLAYING,
        state = state
    )
}
