/*
 * Room data access for translation_table: rows are inserted in batches, replacing those they
 * conflict with, and read or deleted by language code.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvovia.app1111.core_lib.database.entities.TranslationEntity

@Dao
interface TranslationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranslationItems(items: List<TranslationEntity>)

    @Query("SELECT * FROM translation_table WHERE languageCode = :languageCode")
    suspend fun getTranslationItems(languageCode: String): List<TranslationEntity>

    /**
     * A code with no rows leaves the table unchanged.
     */
    @Query("DELETE FROM translation_table WHERE languageCode = :languageCode")
    suspend fun deleteTranslationItemsByLanguage(languageCode: String)
}
