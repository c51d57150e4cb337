/*
 * Builds the fixed list of voice-resume question tips, each with a display number, an explanation,
 * two titled tips and a required flag. Every text is looked up through LanguageHelper when
 * getDefaultData runs, so each call builds a new list in whatever language is current then. The
 * list holds five entries in a set order. Three entries are required top-level questions. The two
 * optional entries numbered "2-2" and "2-3" carry a questionIndex of -1.
 */
package dorvovia.app1111.view.newResume.data

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * [key]: tip title
 * [value]: tip content
 */
data class VoiceResumeTipData(
    val questionIndex: Int,
    val questionNumber: String,
    val explainText: String,
    val tips: List<Tip>,
    val isRequired: Boolean,
) {
    /**
     * One tip row. Each entry's first tip has the same key text (the respond-tips resource), and
     * only its value differs.
     */
    data class Tip(
        val key: String,
        val value: String,
    )

    companion object {
        /**
         * Returns five entries in the order "1", "2-1", "2-2", "2-3", "3". Nothing is cached, so
         * callers that need the texts refreshed can call it again.
         */
        fun getDefaultData(): List<VoiceResumeTipData> {
            // A local shorthand that keeps the many lookups below short. It forwards straight to
            // the shared LanguageHelper instance.
            fun getTranslatedText(resId: Int): String {
                return LanguageHelper.INSTANCE.getTranslatedText(resId)
            }

            val data1 = VoiceResumeTipData(
                questionIndex = 1,
                questionNumber = "1",
                explainText = getTranslatedText(R.string.resume_aiVoiceImportEduTitleTips),
                tips = listOf(
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                        getTranslatedText(R.string.resume_aiVoiceImportEduTips1)
                    ),
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportEduAddtionalTips),
                        getTranslatedText(R.string.resume_aiVoiceImportEduTips2)
                    )
                ),
                isRequired = true
            )

            // The second required question shows "2-1" but has questionIndex 2. The displayed
            // number and the index are tracked separately.
            val data2 = VoiceResumeTipData(
                questionIndex = 2,
                questionNumber = "2-1",
                explainText = getTranslatedText(R.string.resume_aiVoiceImportWorkTitleTips),
                tips = listOf(
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                        getTranslatedText(R.string.resume_aiVoiceImportWorkTips1)
                    ),
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips),
                        getTranslatedText(R.string.resume_aiVoiceImportWorkTips2)
                    )
                ),
                isRequired = true
            )

            // This optional follow-up uses questionIndex -1, as does "2-3". Code that looks
            // entries up by index cannot tell the two apart and must use questionNumber or list
            // position instead.
            val data3 = VoiceResumeTipData(
                questionIndex = -1,
                questionNumber = "2-2",
                explainText = getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTitleTips),
                tips = listOf(
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                        getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips1)
                    ),
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips),
                        getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips2)
                    )
                ),
                isRequired = false
            )

            val data4 = VoiceResumeTipData(
                questionIndex = -1,
                questionNumber = "2-3",
                explainText = getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTitleTips2),
                tips = listOf(
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                        getTranslatedText(R.string.resume_aiVoiceImportWorkAddtional2Tips1)
                    ),
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips),
                        getTranslatedText(R.string.resume_aiVoiceImportWorkAddtional2Tips2)
                    )
                ),
                isRequired = false
            )

            // The last required question has questionIndex 3 and number "3". The required entries
            // therefore have indices 1, 2 and 3, in that order.
            val data5 = VoiceResumeTipData(
                questionIndex = 3,
                questionNumber = "3",
                explainText = getTranslatedText(R.string.resume_aiVoiceImportConditionTitleTips),
                tips = listOf(
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                        getTranslatedText(R.string.resume_aiVoiceImportConditionTips1)
                    ),
                    Tip(
                        getTranslatedText(R.string.resume_aiVoiceImportConditionAddtionalTips),
                        getTranslatedText(R.string.resume_aiVoiceImportConditionTips2)
                    )
                ),
                isRequired = true
            )

            // List order is the only thing placing the optional "2-x" entries between questions 2
            // and 3. Reordering this list changes that sequence.
            return listOf(
                data1,
                data2,
                data3,
                data4,
                data5
            )
        }
    }
}
