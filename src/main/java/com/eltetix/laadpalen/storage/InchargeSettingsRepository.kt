/*
 * Stores the set of MoneyAuthorizationInfo as one Gson JSON string under a single AppConfig key.
 * Saving overwrites the whole set, and fetching parses it back.
 */
package com.eltetix.laadpalen.storage

import android.text.TextUtils
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.AppConfig
import app.config.AppConfig.StringKey
import java.lang.reflect.Type

class InchargeSettingsRepository(val config: AppConfig, val gson: Gson) {

    fun fetchMoneyAuthorizationInfos(): Set<MoneyAuthorizationInfo> {
        val countryAuthorizationInfos = config.getString(StringKey.CHARGING_SESSION_MONEY_AUTHORIZATION_INFOS)
        // An empty or missing stored string skips parsing and yields an empty set.
        if (TextUtils.isEmpty(countryAuthorizationInfos).not())
        {
            try {
                val listType: Type = object : TypeToken<Set<MoneyAuthorizationInfo?>?>() {}.type
                // Malformed JSON is swallowed silently and also falls through to the empty set.
                return gson.fromJson(countryAuthorizationInfos, listType)
            } catch (e: Exception) {
            }
        }
        return emptySet()
    }

    fun saveMoneyAuthorizationInfos(countryAuthorizationInfos: Set<MoneyAuthorizationInfo>) {
        val text = gson.toJson(countryAuthorizationInfos)
        config.setString(StringKey.CHARGING_SESSION_MONEY_AUTHORIZATION_INFOS, text)
    }
}
