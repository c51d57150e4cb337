/*
 * Keeps a local SQLite record of viewed items, keyed by a type and a read id, through one lazily
 * created DBHelper shared by every call. initialized must run first; until then mDBHelper is null,
 * so each read or write throws inside its own try block, reports to Crashlytics and returns an
 * empty or false result. saveReadData first removes any stored row with the same type and id, then
 * inserts a fresh row stamped with the current time. loadReadData also prunes rows older than 90
 * days as a side effect.
 */
package dorvovia.app1111.manager

import android.content.ContentValues
import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dorvovia.app1111.Utils.DBHelper
import dorvovia.app1111.view.Search.Data.ReadData

// 這個類別是用來保存已瀏覽過的資料的類別
object LocalSQLiteManager {

    /**
     * Volatile so that the unlocked null check in initialized sees a helper assigned by another
     * thread.
     */
    @Volatile
    private var mDBHelper: DBHelper? = null

    private val TAG = javaClass.simpleName

    //檢查欄位是否存在
    fun checkColumnExists(tableName: String, columnName: String): Boolean {
        return try {
            if (tableName.isNotEmpty() && columnName.isNotEmpty()) {
                // This is a substring match on the table's stored CREATE sql, so it returns true
                // whenever columnName appears anywhere in that text.
                mDBHelper?.writableDatabase?.let { sqLiteDatabase ->
                    sqLiteDatabase
                        .rawQuery("SELECT * FROM sqlite_master WHERE name = ? AND sql LIKE ?", arrayOf(tableName, "%$columnName%"))
                        .use { cursor -> cursor.moveToFirst() }
                } ?: throw IllegalStateException("writableDatabase is null")
            } else {
                // Empty names take the same catch path: the exception is reported and false is
                // returned.
                throw IllegalStateException("tableName or columnName is empty")
            }
        } catch (throwable: Throwable) {
            Firebase.crashlytics.recordException(throwable)
            false
        }
    }

    /**
     * With a null or blank readId only the type clause is used, so every row of that type goes;
     * delete("job", "42") runs "_type = ? AND _readId = ?" with ["job", "42"].
     */
    fun delete(type: String, readId: String?) {
        try {
            mDBHelper?.writableDatabase?.apply {
                // 將 type 加入到 whereArgs 和 whereClauses 中
                val whereArgs: MutableList<String> = mutableListOf(type)
                val whereClauses: MutableList<String> = mutableListOf("_type = ?")

                // 將 readId 加入到 whereArgs 和 whereClauses 中
                if (!readId.isNullOrBlank()) {
                    whereArgs.add(readId)
                    whereClauses.add("_readId = ?")
                }

                "刪除資料：" +
                        "\nwhereClauses = $whereClauses" +
                        "\nwhereArgs = $whereArgs"
                // Both lists grow in step, so each argument lines up with its placeholder once the
                // clauses are joined with AND.
                delete(tableName, whereClauses.joinToString(" AND "), whereArgs.toTypedArray())
            } ?: throw IllegalStateException("writableDatabase is null")
        } catch (throwable: Throwable) {
            Firebase.crashlytics.recordException(throwable)
        }
    }

    /**
     * Empty before initialized runs.
     */
    val tableName: String
        get() = mDBHelper?._TableName ?: ""

    /**
     * Double-checked locking; the application context keeps the singleton from holding on to an
     * Activity.
     */
    fun initialized(context: Context) {
        if (mDBHelper != null) return
        synchronized(this) {
            if (mDBHelper == null) {
                mDBHelper = DBHelper(context.applicationContext)
            }
        }
    }

    fun loadReadData(type: String): ArrayList<ReadData> {
        val result: MutableList<ReadData> = mutableListOf()
        try {
            // Selects all columns for the type in no set order; use closes the cursor.
            mDBHelper?.writableDatabase?.query(tableName, null, "_type = ?", arrayOf(type), null, null, null)?.use {
                while (it.moveToNext()) {
                    val item = ReadData().apply {
                        this.type = it.getString(it.getColumnIndexOrThrow("_type"))
                        readId = it.getString(it.getColumnIndexOrThrow("_readId"))
                        readTime = it.getLong(it.getColumnIndexOrThrow("_readTime"))
                        positionName = it.getString(it.getColumnIndexOrThrow("_positionName"))
                        positionCompany = it.getString(it.getColumnIndexOrThrow("_positionCompany"))
                        salary = it.getString(it.getColumnIndexOrThrow("_salary"))

                        // _date 欄位可能不存在
                        if(it.getColumnIndex("_date") >= 0){
                            // getColumnIndex returns -1 when the column is absent, so tables
                            // without _date still load and leave date unset.
                            date = it.getString(it.getColumnIndex("_date"))
                        }
                    }

                    result.add(item)
                }
            } ?: throw IllegalStateException("writableDatabase is null")

            // 清除超過90天的資料
            val currentTime = System.currentTimeMillis()
            result.iterator().apply {
                while (hasNext()) {
                    val next = next()
                    // Age in whole days by integer division: a row read 90 days and 1 hour ago
                    // gives 90 and is pruned, while 89 days 23 hours gives 89 and is kept.
                    if ((currentTime - next.readTime) / 1000 / 60 / 60 / 24 >= 90) {
                        delete(type, next.readId)
                        // Removing through the iterator drops the row from the returned list
                        // without breaking the loop.
                        remove()
                    }
                }
            }

        } catch (throwable: Throwable) {
            // On failure the rows read before the error are still returned.
            Firebase.crashlytics.recordException(throwable)
        }
        "讀取資料：\n${Gson().toJson(result)}"
        return ArrayList(result)
    }

    fun reCreateTable() {
        try {
            mDBHelper?.writableDatabase?.apply {
                // Both calls get the same open database, first DeleteDB and then onCreate.
                mDBHelper?.DeleteDB(this)
                mDBHelper?.onCreate(this)
            } ?: throw IllegalStateException("writableDatabase is null")
        } catch (throwable: Throwable) {
            Firebase.crashlytics.recordException(throwable)
        }
    }

    fun release() {
        synchronized(this) {
            // runCatching swallows close errors; mDBHelper stays assigned, so a later initialized
            // call returns early.
            kotlin.runCatching { mDBHelper?.close() }
        }
    }

    /**
     * Only type and id are set; the other fields keep their ReadData defaults.
     */
    fun save(readId: String, saveType: String) {
        val data = ReadData().apply {
            type = saveType
            this.readId = readId
        }
        saveReadData(data)
    }

    fun saveReadData(readData: ReadData) {
        try {
            mDBHelper?.writableDatabase?.apply {
                // This load also prunes rows older than 90 days before the insert.
                loadReadData(readData.type).forEach {
                    if (it.readId == readData.readId) {
                        delete(it.type, it.readId)
                    }
                }

                val values = ContentValues().apply {
                    put("_type", readData.type)
                    put("_readId", readData.readId)
                    // The current time is stored rather than readData.readTime, so saving again
                    // restarts the item's 90-day window.
                    put("_readTime", System.currentTimeMillis())

                    put("_positionName", readData.positionName)
                    put("_positionCompany", readData.positionCompany)
                    put("_salary", readData.salary)
                    put("_date", readData.date)
                }

                "儲存資料：\n${Gson().toJson(values.valueSet().filter { it.value != null }.map { it.key to it.value }.toMap())}"
                insert(tableName, null, values)

            } ?: throw IllegalStateException("writableDatabase is null")
        } catch (throwable: Throwable) {
            Firebase.crashlytics.recordException(throwable)
        }
    }

}
