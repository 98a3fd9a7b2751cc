/*
 * Reads and writes per-user values in AppConfig. The device id, token and location country are
 * stored as plain strings, and onboarding as a boolean flag. The cached map rectangle, last known
 * coordinates and charging-history payment-method filter are stored as Gson JSON. Each JSON getter
 * parses only a string that EvseIdValidator.isNotNullOrEmpty accepts. It returns null or an empty
 * set when the string is rejected or fails to parse, swallowing the parse exception.
 */
package com.eltetix.laadpalen.storage

import com.drarorio.domain.model.CachedMapRectangle
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norratia.core.model.location.Coordinates
import app.config.AppConfig
import app.config.AppConfig.BooleanKey
import app.config.AppConfig.StringKey
import java.lang.reflect.Type
import app.util2.EvseIdValidator

class UserRepository(val config: AppConfig, val gson: Gson) {

    fun getCachedMapRectangle(): CachedMapRectangle? {
        val encrypted = config.getString(StringKey.CACHED_MAP_COORDINATES_RECTANGLE)

        if (EvseIdValidator.isNotNullOrEmpty(encrypted))
        {
            try {
                // Any parse exception is ignored and the method falls through to return null, the
                // same result as having nothing stored.
                return gson.fromJson(encrypted, CachedMapRectangle::class.java)
            } catch (e: Exception) {
            }
        }

        return null;
    }

    fun getChargingSessionHistoryFilterPaymentMethodIds(): Set<ChargingSessionPaymentMethodPostInfo> {
        val encrypted = config.getString(StringKey.CHARGING_SESSION_FILTER_PAYMENT_METHODS)

        if (EvseIdValidator.isNotNullOrEmpty(encrypted))
        {
            try {
                val listType: Type = object : TypeToken<Set<ChargingSessionPaymentMethodPostInfo?>?>() {}.type
                // Reads back what setChargingSessionFilterPaymentMethods wrote; bad JSON gives an
                // empty set rather than null.
                return gson.fromJson(encrypted, listType)
            } catch (e: Exception) {
            }
        }
        return emptySet()
    }

    fun getCurrentLocationCountry(): String {
        return config.getString(StringKey.CURRENT_LOCATION_COUNTRY)
    }

    fun getDeviceId(): String {
        return config.getString(StringKey.DEVICE_ID)
    }

    fun getLastKnownUserCoordinates(): Coordinates? {

        val encrypted = config.getString(StringKey.LAST_KNOWN_USER_COORDINATES)

        if (EvseIdValidator.isNotNullOrEmpty(encrypted))
        {
            try {
                return gson.fromJson(encrypted, Coordinates::class.java)
            } catch (e: Exception) {
            }
        }
        return null;
    }

    fun getXtoken(): String {
        return config.getString(StringKey.XTOKEN)
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    fun markAppOnboardingDisplayed() {
        config.setBoolean(BooleanKey.APP_ONBOARDING_DISPLAYED, true)
    }

    fun setChargingSessionFilterPaymentMethods(paymentMethods: Set<ChargingSessionPaymentMethodPostInfo>) {
        val serialized = gson.toJson(paymentMethods)
        config.setString(StringKey.CHARGING_SESSION_FILTER_PAYMENT_METHODS, serialized)
    }

    /**
     * The nullable value is passed straight to AppConfig; no validation of the country code
     * happens here.
     */
    fun setCurrentLocationCountry(iso3Country: String?) {
        config.setString(StringKey.CURRENT_LOCATION_COUNTRY, iso3Country)
    }

    fun setDeviceId(deviceId: String?) {
        config.setString(StringKey.DEVICE_ID, deviceId)
    }

    fun setLastKnownUserCoordinates(coordinates: Coordinates) {
        // Written as JSON so getLastKnownUserCoordinates can parse it back with the same gson.
        val text = gson.toJson(coordinates)
        config.setString(StringKey.LAST_KNOWN_USER_COORDINATES, text)
    }

    fun setXtoken(value: String?) {
        config.setString(StringKey.XTOKEN, value)
    }
}
