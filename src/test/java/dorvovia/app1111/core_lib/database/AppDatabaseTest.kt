/*
 * Exercises the Room database through its repositories and DAOs under Robolectric. Language rows
 * are stored per language code and read in the language PreferenceHelper holds. The part-time
 * search settings survive a save and a read. A file left at schema version 1 opens through the
 * migrations with its rows kept. The first two tests use the database from
 * AppDatabase.getDatabase, and the third builds its own on a separate file.
 */
package dorvovia.app1111.core_lib.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.domain.model.CityData
import dorvovia.app1111.core_lib.domain.model.CustomAddressData
import dorvovia.app1111.core_lib.domain.model.PartTimeSearchRecommend
import dorvovia.app1111.core_lib.domain.model.WorkLocationData
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.repository.LanguageRepository
import dorvovia.app1111.core_lib.repository.PartTimeSearchRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun languagePackagesAreLookedUpInTheChosenLanguageAndReplacedOnReload() = runBlocking {
        // PreferenceHelper is initialized before systemLanguage is set, and the lookups below
        // return the row whose code matches that choice: with "en" they give "Sure!", never the
        // "zh" row's "確定".
        PreferenceHelper.initialized(context)
        PreferenceHelper.systemLanguage = "English" to "en"
        val db = AppDatabase.getDatabase(context)
        val repository = LanguageRepository(context, db.languageDao(), db.translationDao())

        repository.insertItems(listOf(LanguageEntity("Sure!", "g_sure", "g_sure", "en")), "en")
        repository.insertItems(listOf(LanguageEntity("確定", "g_sure", "g_sure", "zh")), "zh")
        assertEquals("Sure!", repository.getTranslatedText(R.string.g_sure))
        assertEquals("Sure!", repository.getTranslatedTextByStrId("g_sure"))

        // Loading "en" again with a new text for the same key replaces the old row instead of
        // adding a second one, while the "zh" package loaded earlier stays as it was.
        repository.insertItems(listOf(LanguageEntity("OK", "g_sure", "g_sure", "en")), "en")
        assertEquals("OK", repository.getTranslatedTextByStrId("g_sure"))
        assertEquals(listOf("確定"), db.languageDao().getItemsByLanguage("zh").map { it.showText })

        // After switching to "zh", the dictionary map built from the translation rows maps "Job"
        // to "工作".
        PreferenceHelper.systemLanguage = "中文" to "zh"
        repository.insertTranslationItems(listOf(TranslationEntity("工作", "Job", "Job", "zh")), "zh")
        assertEquals(mapOf("Job" to "工作"), repository.getDictionaryMap())
    }

    @Test
    fun partTimeSearchRecommendIsReadBackAsSaved() = runBlocking {
        val repository = PartTimeSearchRepository(AppDatabase.getDatabase(context))
        val data = PartTimeSearchRecommend(
            hotkeys = listOf(3, 7),
            customAddresses = listOf(
                CustomAddressData.School(true, 25.0, 121.5, "S01", "School"),
                CustomAddressData.CurrentLocation(false, 24.1, 120.6, "Somewhere 1")
            ),
            cities = WorkLocationData(true, listOf(CityData("Taipei", 100)))
        )
        // The read-back must equal the saved value, covering both custom address kinds and the
        // city list.
        repository.savePartTimeSearchRecommend(data)
        assertEquals(data, repository.getPartTimeSearchRecommend())

        // After clearData no row remains, so the getter yields null.
        repository.clearData()
        assertNull(repository.getPartTimeSearchRecommend())
    }

    @Test
    fun aVersionOneFileIsMigratedKeepingItsRows() = runBlocking {
        // A raw SQLite file is written with only the version-1 language table (primary key:
        // language code with source text), one row, and user_version 1, which Room reads to choose
        // the migrations to run.
        val file = context.getDatabasePath("language_v1")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `language_table` (`showText` TEXT NOT NULL, `fromText` TEXT NOT NULL, `defineText` TEXT NOT NULL, `languageCode` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `fromText`))")
            it.execSQL("INSERT INTO language_table VALUES ('Hi', 'hello', 'g_hello', 'en')")
            it.version = 1
        }
        // the builder of AppDatabase.getDatabase, on a file of its own
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "language_v1")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            .build()

        // The version-1 row is found by language code and source text after migration. The
        // translation and part-time tables, absent from the version-1 file, are then written and
        // read, and the part-time table starts empty.
        assertEquals("Hi", db.languageDao().getTranslatedText("en", "hello")?.showText)
        db.translationDao().insertTranslationItems(listOf(TranslationEntity("嗨", "Hi", "Hi", "zh")))
        assertEquals(1, db.translationDao().getTranslationItems("zh").size)
        assertNull(db.partTimeSearchRecommendDao().getPartTimeSearchRecommend())
        // Closed so the connection to this file does not outlive the test.
        db.close()
    }
}
