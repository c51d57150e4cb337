/*
 * Reads and writes rows of language_table, which has four text columns, through the RoomDatabase
 * given at construction. Inserts share one adapter built in init. Each query prepares its own
 * statement on the connection that performSuspending supplies, binds arguments by position, steps
 * through the rows and closes the statement in finally. Reads run read-only outside a transaction,
 * while inserts and deletes run writable inside one. Single-row lookups match languageCode plus
 * either fromText or defineText, and the list read and the delete match languageCode alone.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LanguageDao_Impl(
  __db: RoomDatabase,
) : LanguageDao {
  private val __db: RoomDatabase

  /**
   * Shared by every insertAll call. Its bind order must follow the column list in createQuery, so
   * showText goes to placeholder 1 and languageCode to placeholder 4.
   */
  private val __insertAdapterOfLanguageEntity: EntityInsertAdapter<LanguageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLanguageEntity = object : EntityInsertAdapter<LanguageEntity>() {
      // With OR REPLACE, a row that collides with a stored one on a unique or primary key replaces
      // the old row instead of making the insert fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `language_table` (`showText`,`fromText`,`defineText`,`languageCode`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LanguageEntity) {
        statement.bindText(1, entity.showText)
        statement.bindText(2, entity.fromText)
        statement.bindText(3, entity.defineText)
        statement.bindText(4, entity.languageCode)
      }
    }
  }

  /**
   * The whole list is written inside one writable transaction, so an exception partway rolls back
   * the rows this call already wrote. An empty list writes nothing.
   */
  public override suspend fun insertAll(items: List<LanguageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLanguageEntity.insert(_connection, items)
  }

  /**
   * Returns the first row whose languageCode and fromText both match, or null when none does. For
   * getTranslatedText("en", "Hello"), "en" is bound to the first placeholder and "Hello" to the
   * second.
   */
  public override suspend fun getTranslatedText(languageCode: String, stringName: String): LanguageEntity? {
    val _sql: String = "SELECT * FROM language_table WHERE languageCode = ? AND fromText = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, stringName)
        // Column indexes are looked up by name once, before stepping. getColumnIndexOrThrow throws
        // if the result lacks a column, so a schema mismatch fails here instead of reading
        // misplaced values.
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: LanguageEntity?
        if (_stmt.step()) {
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _result = LanguageEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a missing column or a read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Collects every row for the language in the order SQLite yields them. No match gives an empty
   * list, never null.
   */
  public override suspend fun getItemsByLanguage(languageCode: String): List<LanguageEntity> {
    val _sql: String = "SELECT * FROM language_table WHERE languageCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: MutableList<LanguageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LanguageEntity
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _item = LanguageEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works the same way as getTranslatedText, but the second argument is matched against defineText
   * instead of fromText.
   */
  public override suspend fun getTranslatedTextByStrId(languageCode: String, strId: String): LanguageEntity? {
    val _sql: String = "SELECT * FROM language_table WHERE languageCode = ? AND defineText = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, strId)
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: LanguageEntity?
        if (_stmt.step()) {
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _result = LanguageEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all rows of one language inside a writable transaction. A single step runs the DELETE,
   * and a language with no rows deletes nothing without failing.
   */
  public override suspend fun deleteItemsByLanguage(languageCode: String) {
    val _sql: String = "DELETE FROM language_table WHERE languageCode = ?"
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
     * Empty because every column binds as plain text, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
