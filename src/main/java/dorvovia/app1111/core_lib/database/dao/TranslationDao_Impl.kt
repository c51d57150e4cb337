/*
 * Reads and writes translation_table rows, which hold the same four text columns as
 * language_table, through the RoomDatabase passed in at construction. Inserts share one adapter
 * built in init. The query and the delete each prepare a statement, bind the language code to
 * their single placeholder and close the statement in finally. Reads run read-only without a
 * transaction, while inserts and deletes run writable inside one.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TranslationDao_Impl(
  __db: RoomDatabase,
) : TranslationDao {
  private val __db: RoomDatabase

  /**
   * Bind positions 1 to 4 follow the column list in createQuery. Reordering one side without the
   * other would store values in the wrong columns.
   */
  private val __insertAdapterOfTranslationEntity: EntityInsertAdapter<TranslationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTranslationEntity = object : EntityInsertAdapter<TranslationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `translation_table` (`showText`,`fromText`,`defineText`,`languageCode`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TranslationEntity) {
        statement.bindText(1, entity.showText)
        statement.bindText(2, entity.fromText)
        statement.bindText(3, entity.defineText)
        statement.bindText(4, entity.languageCode)
      }
    }
  }

  /**
   * All items are written under one transaction. OR REPLACE lets an item that clashes on a unique
   * key overwrite the stored row.
   */
  public override suspend fun insertTranslationItems(items: List<TranslationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTranslationEntity.insert(_connection, items)
  }

  /**
   * Returns every row for the language in whatever order SQLite produces, since there is no ORDER
   * BY. A language with no rows gives an empty list.
   */
  public override suspend fun getTranslationItems(languageCode: String): List<TranslationEntity> {
    val _sql: String = "SELECT * FROM translation_table WHERE languageCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: MutableList<TranslationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TranslationEntity
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _item = TranslationEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all rows for the language. A single step carries out the DELETE, and finding no
   * matching rows is not an error.
   */
  public override suspend fun deleteTranslationItemsByLanguage(languageCode: String) {
    val _sql: String = "DELETE FROM translation_table WHERE languageCode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, as every column binds as plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
