package api.client

import com.google.gson.Gson

/**
 * The user's charging preferences, stored in the user's settings as JSON.
 */
class ChargingPreferences(private val config: UserConfig, private val gson: Gson)
