/*
 * Room data access for language_table: rows are inserted in batches, read per language code either
 * all together or one at a time by fromText or defineText, and deleted per language code.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvovia.app1111.core_lib.database.entities.LanguageEntity

@Dao
interface LanguageDao {
    /**
     * A row that conflicts with a stored one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LanguageEntity>)

    /**
     * Null when no row matches both values.
     */
    @Query("SELECT * FROM language_table WHERE languageCode = :languageCode AND fromText = :stringName")
    suspend fun getTranslatedText(languageCode: String, stringName: String): LanguageEntity?

    @Query("SELECT * FROM language_table WHERE languageCode = :languageCode")
    suspend fun getItemsByLanguage(languageCode: String): List<LanguageEntity>

    @Query("SELECT * FROM language_table WHERE languageCode = :languageCode AND defineText = :strId")
    suspend fun getTranslatedTextByStrId(languageCode: String, strId: String): LanguageEntity?

    @Query("DELETE FROM language_table WHERE languageCode = :languageCode")
    suspend fun deleteItemsByLanguage(languageCode: String)
}
