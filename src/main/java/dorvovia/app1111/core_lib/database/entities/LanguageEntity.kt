/*
 * Room row linking a source text to its display text.
 */
package dorvovia.app1111.core_lib.database.entities

import androidx.room.Entity

/**
 * Key pair: one row per language and source text.
 */
@Entity(tableName = "language_table", primaryKeys = ["languageCode", "fromText"])
data class LanguageEntity(
    val showText: String,
    val fromText: String,
    val defineText: String,
    val languageCode: String
)
