/*
 * Realm object recording a user UUID, timestamp and last known app version.
 */
package app.translations

import io.realm.RealmObject

open class UserSession(

    var userUUID: String = "",

    var timestamp: Long = 0,

    var lastKnownAppVersion: String = ""

): RealmObject()
