package dorvovia.app1111.core_lib.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dorvovia.app1111.core_lib.database.dao.LanguageDao
import dorvovia.app1111.core_lib.database.dao.PartTimeSearchRecommendDao
import dorvovia.app1111.core_lib.database.dao.TranslationDao
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.PartTimeSearchRecommendEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity

/**
 * 應用程式資料庫類別，整合所有實體與 DAO。
 * 
 * 此類別負責管理 SQLite 資料庫的生命週期，並提供語言與翻譯資料的持久化存取功能。
 * 採用單例模式，確保在整個應用程式生命週期中僅存在一個資料庫實例。
 */
@Database(
    entities = [
        LanguageEntity::class,
        TranslationEntity::class,
        PartTimeSearchRecommendEntity::class
    ],
    version = 3,
    exportSchema = false
)
/**
 * Version 3 must match the highest migration target; an existing file at version 1 or 2 is
 * upgraded through MIGRATION_1_2 then MIGRATION_2_3.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * 取得 LanguageDao 實例，用於語言資料的存取操作。
     *
     * @return LanguageDao 介面的實作。
     */
    abstract fun languageDao(): LanguageDao

    /**
     * 取得 TranslationDao 實例，用於翻譯資料的存取操作。
     *
     * @return TranslationDao 介面的實作。
     */
    abstract fun translationDao(): TranslationDao

    /**
     * PartTimeSearchRecommend DAO，用於 part_time_search_recommend 的讀寫。
     */
    abstract fun partTimeSearchRecommendDao(): PartTimeSearchRecommendDao

    companion object {
        /**
         * Volatile makes a write to INSTANCE from one thread visible to others reading it outside
         * the synchronized block.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * 取得資料庫的單例實例。
         *
         * @param context 用於初始化資料庫的上下文。
         * @return AppDatabase 的單例實例。
         */
        fun getDatabase(context: Context): AppDatabase {
            // A second null check inside the lock means two threads that both see INSTANCE
            // as null build only one database; the later one reuses the earlier.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // The application context is used so the singleton does not hold on to an Activity
                // or other short-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "language_database"
                )
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
