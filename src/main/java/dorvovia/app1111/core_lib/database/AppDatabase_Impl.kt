/*
 * Implements AppDatabase for Room. It supplies an open delegate that creates, drops and checks the
 * three tables, an invalidation tracker over those tables, and a data-access object per table that
 * is built once on demand. When Room opens the file, a new database runs createAllTables. A
 * database at an older version runs the migrations from getDatabase between onPreMigrate and
 * onPostMigrate. onValidateSchema then compares the live tables with the expected layout, and
 * onOpen starts change tracking. Each data-access object is handed this database instance, so its
 * queries run through the same connections and tracker.
 */
package dorvovia.app1111.core_lib.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import dorvovia.app1111.core_lib.database.dao.LanguageDao
import dorvovia.app1111.core_lib.database.dao.LanguageDao_Impl
import dorvovia.app1111.core_lib.database.dao.PartTimeSearchRecommendDao
import dorvovia.app1111.core_lib.database.dao.PartTimeSearchRecommendDao_Impl
import dorvovia.app1111.core_lib.database.dao.TranslationDao
import dorvovia.app1111.core_lib.database.dao.TranslationDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * The accessor builds the object on its first call and returns the same object after that.
   * Kotlin's default lazy is synchronized, so two threads calling at once still get a single
   * instance.
   */
  private val _languageDao: Lazy<LanguageDao> = lazy {
    LanguageDao_Impl(this)
  }

  private val _translationDao: Lazy<TranslationDao> = lazy {
    TranslationDao_Impl(this)
  }

  private val _partTimeSearchRecommendDao: Lazy<PartTimeSearchRecommendDao> = lazy {
    PartTimeSearchRecommendDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 matches the @Database version. The first string is the identity hash that
    // createAllTables stores. On open, Room compares the stored hash with the expected one to
    // detect a schema that does not match the entities. The second string is a legacy identity
    // hash that Room also accepts.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "7695bfe52dde52e3aeca32d272ae742b", "c8b231b19fb7d00a27cd4e27b1a0176d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite key lets a given fromText appear only once per languageCode. For example,
        // the same fromText may have one row under each of two language codes, but not two rows
        // under one code.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `language_table` (`showText` TEXT NOT NULL, `fromText` TEXT NOT NULL, `defineText` TEXT NOT NULL, `languageCode` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `fromText`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `translation_table` (`showText` TEXT NOT NULL, `fromText` TEXT NOT NULL, `defineText` TEXT NOT NULL, `languageCode` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `fromText`))")
        // id alone is the key, and the three list-like values are stored as non-null JSON text
        // rather than as separate tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `part_time_search_recommend` (`id` INTEGER NOT NULL, `hotkeysJson` TEXT NOT NULL, `customAddressesJson` TEXT NOT NULL, `workLocationJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The master table uses IF NOT EXISTS and INSERT OR REPLACE on one fixed id. Running these
        // statements again therefore leaves exactly one row holding the current hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7695bfe52dde52e3aeca32d272ae742b')")
      }

      // Only the three entity tables are dropped. room_master_table is kept and is overwritten
      // when createAllTables runs again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `language_table`")
        connection.execSQL("DROP TABLE IF EXISTS `translation_table`")
        connection.execSQL("DROP TABLE IF EXISTS `part_time_search_recommend`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Tracking is set up only after the schema has been created or migrated and then validated.
      // This ensures the tracker attaches to the final tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before each migration sequence, so triggers tied to FTS tables cannot fire while
      // migration statements rewrite tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each TableInfo.Column takes name, type, notNull, primary-key position, default value and
      // origin. A position of 0 means the column is outside the key. Here languageCode is 1 and
      // fromText is 2, which mirrors PRIMARY KEY(`languageCode`, `fromText`). Tables are checked
      // in order, and the first mismatch returns a failure with both layouts.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsLanguageTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLanguageTable.put("showText", TableInfo.Column("showText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageTable.put("fromText", TableInfo.Column("fromText", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageTable.put("defineText", TableInfo.Column("defineText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageTable.put("languageCode", TableInfo.Column("languageCode", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLanguageTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLanguageTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLanguageTable: TableInfo = TableInfo("language_table", _columnsLanguageTable,
            _foreignKeysLanguageTable, _indicesLanguageTable)
        val _existingLanguageTable: TableInfo =
            read(connection, "language_table")
        // Equality covers the table name, columns, foreign keys and indices. A migration that left
        // a column nullable or changed its key order would fail here.
        if (!_infoLanguageTable.equals(_existingLanguageTable)) {
          return ValidationResult(false, """
              |language_table(dorvovia.app1111.core_lib.database.entities.LanguageEntity).
              | Expected:
              |${_infoLanguageTable}
              | Found:
              |${_existingLanguageTable}
              """.trimMargin())
        }
        val _columnsTranslationTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTranslationTable.put("showText", TableInfo.Column("showText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslationTable.put("fromText", TableInfo.Column("fromText", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslationTable.put("defineText", TableInfo.Column("defineText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslationTable.put("languageCode", TableInfo.Column("languageCode", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslationTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTranslationTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTranslationTable: TableInfo = TableInfo("translation_table", _columnsTranslationTable,
            _foreignKeysTranslationTable, _indicesTranslationTable)
        val _existingTranslationTable: TableInfo =
            read(connection, "translation_table")
        if (!_infoTranslationTable.equals(_existingTranslationTable)) {
          return ValidationResult(false, """
              |translation_table(dorvovia.app1111.core_lib.database.entities.TranslationEntity).
              | Expected:
              |${_infoTranslationTable}
              | Found:
              |${_existingTranslationTable}
              """.trimMargin())
        }
        // id has primary-key position 1 because it is the only key column. The other three columns
        // have position 0.
        val _columnsPartTimeSearchRecommend: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPartTimeSearchRecommend.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPartTimeSearchRecommend.put("hotkeysJson", TableInfo.Column("hotkeysJson", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartTimeSearchRecommend.put("customAddressesJson",
            TableInfo.Column("customAddressesJson", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPartTimeSearchRecommend.put("workLocationJson", TableInfo.Column("workLocationJson",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPartTimeSearchRecommend: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPartTimeSearchRecommend: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPartTimeSearchRecommend: TableInfo = TableInfo("part_time_search_recommend",
            _columnsPartTimeSearchRecommend, _foreignKeysPartTimeSearchRecommend,
            _indicesPartTimeSearchRecommend)
        val _existingPartTimeSearchRecommend: TableInfo =
            read(connection, "part_time_search_recommend")
        if (!_infoPartTimeSearchRecommend.equals(_existingPartTimeSearchRecommend)) {
          return ValidationResult(false, """
              |part_time_search_recommend(dorvovia.app1111.core_lib.database.entities.PartTimeSearchRecommendEntity).
              | Expected:
              |${_infoPartTimeSearchRecommend}
              | Found:
              |${_existingPartTimeSearchRecommend}
              """.trimMargin())
        }
        // Reached only when all three tables match what the entities expect.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table and view maps are empty because no FTS tables or views are declared. Writes
   * to any of the three named tables notify observers of queries that read them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "language_table",
        "translation_table", "part_time_search_recommend")
  }

  /**
   * The first argument false tells Room there are no foreign keys to account for, which matches
   * the empty foreign-key sets above. Rows are deleted from all three tables, but the tables
   * themselves remain.
   */
  public override fun clearAllTables() {
    super.performClear(false, "language_table", "translation_table", "part_time_search_recommend")
  }

  protected override
      /**
       * Each data-access object class is paired with the converter classes it needs. Room uses
       * this map to check that every required converter has been supplied when the database is
       * built.
       */
      fun getRequiredTypeConverterClasses(): MutableMap<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(LanguageDao::class, LanguageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TranslationDao::class, TranslationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PartTimeSearchRecommendDao::class,
        PartTimeSearchRecommendDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist, so schema upgrades depend only on the manual migrations
   * registered in getDatabase.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list. Without a manual migration for a version step, Room has no automatic
   * path to fall back on.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its Lazy field, so repeated calls return the same object for the life of
   * this database instance.
   */
  public override fun languageDao(): LanguageDao = _languageDao.value

  public override fun partTimeSearchRecommendDao(): PartTimeSearchRecommendDao =
      _partTimeSearchRecommendDao.value

  public override fun translationDao(): TranslationDao = _translationDao.value
}
