package dorvovia.app1111.Utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local database of what the member has already viewed (jobs, matches, activities), one row
 * per type and id. Version 2 added the _date column.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    val _TableName: String = TABLE_NAME

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "_type TEXT, " +
                    "_readId TEXT, " +
                    "_readTime INTEGER, " +
                    "_positionName TEXT, " +
                    "_positionCompany TEXT, " +
                    "_salary TEXT, " +
                    "_date TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN _date TEXT")
        }
    }

    /** Drops the table with all its rows; onCreate makes it again. */
    fun DeleteDB(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
    }

    companion object {
        private const val DB_NAME = "ReadData.db"
        private const val DB_VERSION = 2
        private const val TABLE_NAME = "ReadTable"
    }
}
