/*
 * Abstract Realm object base carrying a language id and active flag.
 */
package app.translations

import io.realm.RealmObject

abstract class LanguageBase(

    var langId: String = "",

    var active: Boolean = false

): RealmObject()
