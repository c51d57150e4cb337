/*
 * Stores and fetches a record in part_time_search_recommend that holds an integer id and three
 * text columns, through the RoomDatabase given at construction. Saving goes through an insert
 * adapter built once in init. Reading fetches only the row with id 1, and deleting clears the
 * whole table. Reads run read-only, while writes run inside a transaction.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dorvovia.app1111.core_lib.database.entities.PartTimeSearchRecommendEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PartTimeSearchRecommendDao_Impl(
  __db: RoomDatabase,
) : PartTimeSearchRecommendDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPartTimeSearchRecommendEntity:
      EntityInsertAdapter<PartTimeSearchRecommendEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPartTimeSearchRecommendEntity = object :
        EntityInsertAdapter<PartTimeSearchRecommendEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `part_time_search_recommend` (`id`,`hotkeysJson`,`customAddressesJson`,`workLocationJson`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: PartTimeSearchRecommendEntity) {
        // The Int id is widened to Long for binding and narrowed back with toInt on read, so any
        // id within Int range comes back unchanged.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.hotkeysJson)
        statement.bindText(3, entity.customAddressesJson)
        statement.bindText(4, entity.workLocationJson)
      }
    }
  }

  /**
   * Uses OR REPLACE, so saving again under a key that is already stored replaces the old row
   * instead of throwing.
   */
  public override suspend fun insertPartTimeSearchRecommend(data: PartTimeSearchRecommendEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPartTimeSearchRecommendEntity.insert(_connection, data)
  }

  public override suspend fun getPartTimeSearchRecommend(): PartTimeSearchRecommendEntity? {
    // The id is fixed in the SQL, so nothing is bound before stepping. An empty table, or one
    // without id 1, yields null.
    val _sql: String = "SELECT * FROM part_time_search_recommend WHERE id = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHotkeysJson: Int = getColumnIndexOrThrow(_stmt, "hotkeysJson")
        val _columnIndexOfCustomAddressesJson: Int = getColumnIndexOrThrow(_stmt,
            "customAddressesJson")
        val _columnIndexOfWorkLocationJson: Int = getColumnIndexOrThrow(_stmt, "workLocationJson")
        val _result: PartTimeSearchRecommendEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHotkeysJson: String
          _tmpHotkeysJson = _stmt.getText(_columnIndexOfHotkeysJson)
          val _tmpCustomAddressesJson: String
          _tmpCustomAddressesJson = _stmt.getText(_columnIndexOfCustomAddressesJson)
          val _tmpWorkLocationJson: String
          _tmpWorkLocationJson = _stmt.getText(_columnIndexOfWorkLocationJson)
          _result =
              PartTimeSearchRecommendEntity(_tmpId,_tmpHotkeysJson,_tmpCustomAddressesJson,_tmpWorkLocationJson)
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
   * Deletes every row whatever its id, not just id 1. After this call, getPartTimeSearchRecommend
   * returns null until another insert.
   */
  public override suspend fun deletePartTimeSearchRecommend() {
    val _sql: String = "DELETE FROM part_time_search_recommend"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, since id binds as a long and the other columns as text without any type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
