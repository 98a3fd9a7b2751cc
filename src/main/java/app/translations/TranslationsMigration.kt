/*
 * Realm migration that acts only when upgrading from version 0. It calls f for "type" and then
 * "langId" on the Translations schema, and skips both when that class is absent.
 */
package app.translations

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmSchema

class TranslationsMigration: RealmMigration {

    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        val schema: RealmSchema = realm.schema

        if (oldVersion == 0L) {

            schema.get("Translations")?.apply {

                f("type")
                f("langId")
            }
        }
    }
}
