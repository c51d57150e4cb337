/*
 * Room row pairing a source text with its display text per language.
 */
package dorvovia.app1111.core_lib.database.entities

import androidx.room.Entity

/**
 * Same fields and key layout as language_table.
 */
@Entity(tableName = "translation_table", primaryKeys = ["languageCode", "fromText"])
data class TranslationEntity(
    val showText: String,
    val fromText: String,
    val defineText: String,
    val languageCode: String
)
