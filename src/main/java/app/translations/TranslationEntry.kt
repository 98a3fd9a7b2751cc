/*
 * Abstract Realm object base for a keyed, ordered translation value.
 */
package app.translations

import io.realm.RealmObject

abstract class TranslationEntry(

    var key: String = "",

    var value: String = "",

    var sortOrder: Int = 0,

    var langId: String = ""

): RealmObject()
