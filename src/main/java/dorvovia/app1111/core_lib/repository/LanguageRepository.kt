/*
 * Looks up translated UI strings stored in a local database through two DAOs, and falls back to
 * the app's bundled string resources. The lookup methods block the calling thread with runBlocking
 * while the query runs on Dispatchers.IO, so callers get a plain String or Map. Each lookup uses
 * the second element of PreferenceHelper.systemLanguage as the language key. The suspend insert
 * methods replace one language's stored rows with a new list.
 */
package dorvovia.app1111.core_lib.repository

import android.content.Context

import androidx.annotation.StringRes

import dorvovia.app1111.core_lib.database.dao.LanguageDao
import dorvovia.app1111.core_lib.database.dao.TranslationDao
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.helper.PreferenceHelper

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LanguageRepository(private val context: Context,
                         private val languageDao: LanguageDao,
                         private val translationDao: TranslationDao) {

    /**
     * Maps each translation's fromText to its showText. A null DAO result gives an empty map, and
     * when fromText repeats, the later item wins.
     */
    fun getDictionaryMap(): Map<String, String> = runBlocking {
        return@runBlocking withContext(Dispatchers.IO) {
            val currentLang = PreferenceHelper.systemLanguage.second
            translationDao.getTranslationItems(currentLang)?.associate { it.fromText to it.showText }?.toMap() ?: emptyMap()
        }
    }

    fun getTranslatedText(@StringRes resId: Int, vararg formatArgs: Any): String {
        return runBlocking {
            return@runBlocking withContext(Dispatchers.IO) {
                val stringResourceName = context.resources.getResourceEntryName(resId)
                val currentLang = PreferenceHelper.systemLanguage.second

                val text: String? = languageDao.getTranslatedText(currentLang, stringResourceName)?.showText
                try {
                    // A missing or empty stored text falls back to the resource string, formatted
                    // with the same arguments.
                    if (text.isNullOrEmpty()) {
                        context.getString(resId, *formatArgs)
                    } else {
                        // Stored text holds literal backslash-n and backslash-t pairs, which
                        // become a real newline and tab before formatting. For example, "a\\nb %s"
                        // with "x" gives "a", a newline, then "b x".
                        String.format(text.replace("\\n", "\n").replace("\\t", "\t"), *formatArgs)
                    }
                }catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("在 getTranslatedText 發生錯誤! stringResourceName: $stringResourceName\n${e.message}"))
                    // If formatting fails, the error goes to Crashlytics and the resource string
                    // is returned without its arguments.
                    context.getString(resId)
                }
            }
        }
    }

    fun getTranslatedTextByStrId(strId: String, vararg formatArgs: Any): String {
        return runBlocking {
            return@runBlocking withContext(Dispatchers.IO) {
                val currentLang = PreferenceHelper.systemLanguage.second

                val text: String? = languageDao.getTranslatedTextByStrId(currentLang, strId)?.showText
                try {
                    if (text.isNullOrEmpty()) {

                        // getIdentifier returns 0 when no string resource has this name. That case
                        // is thrown so the catch below records it.
                        val resId: Int = context.resources.getIdentifier(strId, "string", context.packageName)
                        if (resId != 0) {
                            context.getString(resId, *formatArgs)
                        } else {
                            throw Exception("找不到 strId: $strId")
                        }
                    } else {
                        String.format(text.replace("\\n", "\n").replace("\\t", "\t"), *formatArgs)
                    }
                }catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("在 getTranslatedTextByStrId 發生錯誤! strId: $strId\n${e.message}"))
                    // On failure the key itself is returned, so the caller still gets some text.
                    strId
                }
            }
        }
    }

    suspend fun insertItems(items: List<LanguageEntity>, languageCode: String): Unit = withContext(Dispatchers.IO){
        // Deleting first means the language ends up holding only the given items, not a mix with
        // older rows.
        languageDao.deleteItemsByLanguage(languageCode)
        languageDao.insertAll(items)
    }

    suspend fun insertTranslationItems(items: List<TranslationEntity>, languageCode: String): Unit = withContext(Dispatchers.IO){
        translationDao.deleteTranslationItemsByLanguage(languageCode)
        translationDao.insertTranslationItems(items)
    }
}
