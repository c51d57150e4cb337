/*
 * Fills a ResumeDetailItemView's sync button label and incomplete label with translated texts from
 * LanguageHelper.
 */
package dorvovia.app1111.view.CustomView

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper

fun ResumeDetailItemView.setViewDefaultTranslatedText() {
    setSyncButtonText(LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_syncToOtherResumes))
    setIncompleteText(LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_incompleted))
}
