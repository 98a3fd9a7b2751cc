package com.eltetix.laadpalen.controller

import app.config.AppConfig
import com.drarorio.domain.model.search.SearchedEntity
import com.google.gson.Gson
import io.reactivex.Completable

/**
 * The user's home and work places (a place reference with its name and position), kept in the
 * app's settings as JSON; a place never set reads as null.
 */
class UserPreferenceController(private val config: AppConfig, private val gson: Gson) {

    fun getHomeAddress(): SearchedEntity? = read(AppConfig.StringKey.HOME_ADDRESS)

    fun getWorkAddress(): SearchedEntity? = read(AppConfig.StringKey.WORK_ADDRESS)

    fun updateHomeAddress(home: SearchedEntity): Completable = write(AppConfig.StringKey.HOME_ADDRESS, home)

    fun updateWorkAddress(work: SearchedEntity): Completable = write(AppConfig.StringKey.WORK_ADDRESS, work)

    private fun read(key: AppConfig.StringKey): SearchedEntity? =
        config.getString(key).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, SearchedEntity::class.java) }

    private fun write(key: AppConfig.StringKey, place: SearchedEntity): Completable =
        Completable.fromAction { config.putString(key, gson.toJson(place)) }
}
