/*
 * Stores a language list and its translations under one language code, reloads the dictionary map,
 * and then reports success to the caller.
 */
package dorvovia.app1111

import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.helper.LanguageHelper

internal suspend fun saveLanguageEntities(
    languageList: List<LanguageEntity>,
    languageCode: String,
    translationList: List<TranslationEntity>,
    onComplete: (Boolean) -> Unit
) {
    LanguageHelper.INSTANCE.insertLanguageDataToDatabase(languageList, languageCode)
    LanguageHelper.INSTANCE.insertTranslationDataToDatabase(translationList, languageCode)
    LanguageHelper.INSTANCE.reloadDictionaryMap()
    // onComplete only ever receives true, and if an insert throws, it is not called at all.
    onComplete(true)
}
