/*
 * Wraps one private SharedPreferences file, named by the PreferenceType's value, with typed read
 * and write helpers. The inline reified functions pick the matching SharedPreferences call from
 * the type seen at the call site. Only Int, Long, String, Boolean and Float are handled, and any
 * other type throws IllegalArgumentException. Writes go through the androidx edit block, which
 * applies them asynchronously.
 */
package dorvovia.app1111.core_lib.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PreferenceUtil(context: Context, val type: PreferenceType) {

    /**
     * The file is opened on first access, so building a PreferenceUtil does not touch it; the
     * initializer keeps the context until then.
     */
    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(type.value, Context.MODE_PRIVATE)
    }

    inline fun <reified T : Any> getData(key: String, defaultVal: T): T {
        val res = when (T::class) {
            // T comes from the default, so getData(key, 0) reads an Int; if the key holds another
            // type, SharedPreferences throws ClassCastException.
            Int::class -> sharedPreferences.getInt(key, defaultVal as Int)
            Long::class -> sharedPreferences.getLong(key, defaultVal as Long)
            String::class -> sharedPreferences.getString(key, defaultVal as String)
            Boolean::class -> sharedPreferences.getBoolean(key, defaultVal as Boolean)
            Float::class -> sharedPreferences.getFloat(key, defaultVal as Float)
            else -> throw IllegalArgumentException("Unsupported type")
        }
        return res as T
    }

    inline fun <reified T : Any> putData(key: String, value: T) {
        // If the type is unsupported, the exception leaves the block before apply, so nothing is
        // written.
        sharedPreferences.edit {
            when (T::class) {
                Int::class -> putInt(key, value as Int)
                Long::class -> putLong(key, value as Long)
                String::class -> putString(key, value as String)
                Boolean::class -> putBoolean(key, value as Boolean)
                Float::class -> putFloat(key, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }


    inline fun <reified T : Any> getDataOrNull(key: String): T? {
        val res = when (T::class) {
            // contains tells a missing key from a stored zero: a saved 0 returns 0, and an absent
            // key returns null.
            Int::class -> if (sharedPreferences.contains(key)) sharedPreferences.getInt(key, 0) else null
            Long::class -> if (sharedPreferences.contains(key)) sharedPreferences.getLong(key, 0L) else null
            String::class -> sharedPreferences.getString(key, null)
            Boolean::class -> if (sharedPreferences.contains(key)) sharedPreferences.getBoolean(key, false) else null
            Float::class -> if (sharedPreferences.contains(key)) sharedPreferences.getFloat(key, 0f) else null
            else -> throw IllegalArgumentException("Unsupported type")
        }
        return res as T?
    }

    inline fun <reified T : Any> putOrRemoveData(key: String, value: T?) {
        sharedPreferences.edit {
            if (value == null) remove(key) else sharedPreferences.edit {
                when (T::class) {
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String?)
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }
        }
    }

    /**
     * 清除此preference裡的全部資料
     */
    fun clearAll() {
        // Empties only this type's file; other PreferenceType files keep their entries.
        sharedPreferences.edit {
            clear()
        }
    }

    /**
     * 清除此preference裡的指定key資料
     */
    fun clear(key: String) {
        sharedPreferences.edit {
            remove(key)
        }
    }


}
