/*
 * Holds the length limits for the cover-letter title and content, and applies such a limit to an
 * EditText.
 */
package dorvovia.app1111.helper

import android.text.InputFilter
import android.widget.EditText

class CoverLetterHelper {

    companion object{
        const val COVER_LETTER_TITLE_MAX_COUNT = 10 // 求職自傳標題字數限制
        const val COVER_LETTER_CONTENT_MAX_COUNT = 1000 // 求職自傳內容字數限制

        @JvmStatic
        fun setInputMaxCount(editText: EditText, maxCount: Int) {
            // Assigning a new array replaces any filters already set on the field.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxCount))
        }
    }

}
