/*
 * Process-wide singleton that forwards language and translation inserts and translated-text
 * lookups to the LanguageRepository passed to init. Resource-id and string-id lookups reach the
 * repository on every call. Plain-text lookups use a local dictionary copy that is loaded on first
 * use and refreshed only by reloadDictionaryMap.
 */
package dorvovia.app1111.core_lib.helper

import androidx.annotation.StringRes

import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.repository.LanguageRepository

class LanguageHelper private constructor() {

    /**
     * Stays unset until init runs, so calling any other member first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var languageRepository: LanguageRepository

    fun init(languageRepository: LanguageRepository) {
        this.languageRepository = languageRepository
    }

    suspend fun insertLanguageDataToDatabase(items: List<LanguageEntity>, languageCode: String) {
        languageRepository.insertItems(items, languageCode)
    }

    suspend fun insertTranslationDataToDatabase(items: List<TranslationEntity>, languageCode: String) {
        languageRepository.insertTranslationItems(items, languageCode)
    }

    companion object {
        @JvmStatic
        val INSTANCE: LanguageHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LanguageHelper()
        }
    }

    fun getTranslatedText(@StringRes resId: Int, vararg formatArgs: Any): String {
        return languageRepository.getTranslatedText(resId, *formatArgs)
    }

    fun getTranslatedTextByStrId(strId: String, vararg formatArgs: Any): String {
        return languageRepository.getTranslatedTextByStrId(strId, *formatArgs)
    }

    /**
     * Filled from the repository on first access, and copied into a mutable map so
     * reloadDictionaryMap can refill it in place.
     */
    private val dictionaryMap: MutableMap<String, String> by lazy {
        languageRepository.getDictionaryMap().toMutableMap()
    }

    fun reloadDictionaryMap() {
        dictionaryMap.clear()
        dictionaryMap.putAll(languageRepository.getDictionaryMap())
    }

    /**
     * Text with no entry comes back unchanged, so "Hi" with no entry returns "Hi", and null
     * becomes an empty string.
     */
    fun getTranslatedText(text: String?): String = dictionaryMap[text] ?: text ?: ""

}
