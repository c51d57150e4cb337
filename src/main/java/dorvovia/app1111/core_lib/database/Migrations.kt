/*
 * Holds Room migrations that each create one table and leave existing data alone. IF NOT EXISTS
 * makes a repeated run harmless.
 */
package dorvovia.app1111.core_lib.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 added the translation table (same columns as language_table).
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Each language has at most one row per fromText, because the primary key spans both
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translation_table` (`showText` TEXT NOT NULL, `fromText` TEXT NOT NULL, `defineText` TEXT NOT NULL, `languageCode` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `fromText`))")
    }
}

/**
 * Version 3 added the single-row part-time search recommendation table.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The lists are stored as JSON text columns, and id is the only key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `part_time_search_recommend` (`id` INTEGER NOT NULL, `hotkeysJson` TEXT NOT NULL, `customAddressesJson` TEXT NOT NULL, `workLocationJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
