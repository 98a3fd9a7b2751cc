/*
 * Reads optional session settings from the app's manifest meta-data, loading the bundle once when
 * constructed.
 */
package app.sessions.settings

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ManifestSessionSettings(context: Context) : SessionSettingsProvider {

  /**
   * Falls back to an empty bundle when the app declares no meta-data, so every setting reads as
   * null.
   */
  private val metaData: Bundle =
    context.packageManager
      .getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA,
      )
      .metaData ?: Bundle.EMPTY

  /**
   * A missing key yields null rather than false, so "unset" stays distinct from "disabled".
   */
  override val sessionsEnabled: Boolean?
    get() =
      metaData
        .containsKey("firebase_sessions_enabled")
        .takeIf { it }
        ?.let { metaData.getBoolean("firebase_sessions_enabled") }

  /**
   * The value is whole seconds, e.g. 1800 becomes a 30-minute duration.
   */
  override val restartTimeout: Duration?
    get() =
      metaData
        .containsKey("firebase_sessions_sessions_restart_timeout")
        .takeIf { it }
        ?.let { metaData.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS) }

  override val samplingRate: Double?
    get() =
      metaData
        .containsKey("firebase_sessions_sampling_rate")
        .takeIf { it }
        ?.let { metaData.getDouble("firebase_sessions_sampling_rate") }
}
