/*
 * Builds the sheet's view in code when it is constructed: a vertical list with one
 * label-plus-number row for each non-empty number, in a fixed order (company, contact, mobile),
 * followed by a cancel row. Each number row dismisses the sheet before handing its number on. When
 * there are no numbers, only the cancel row appears.
 */
package dorvovia.app1111.view.MyInterview.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorderel.api.data.JobData.InterviewDataNew
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.MyInterview.InterviewCallback

/**
 * The contact numbers of an interview (company phone, contact phone, contact mobile): picking one hands it to
 * [callback] to call; the last row closes the sheet.
 */
class InterviewBottomSheet(
    context: Context,
    private val data: InterviewDataNew,
    private val callback: InterviewCallback
) : BottomSheetDialog(context) {

    init {
        val text = LanguageHelper.INSTANCE
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 8.DP, 0, 8.DP)
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // Each label resource is paired with its number, and null or empty numbers are filtered
        // out here; that filter is what makes the non-null assertion on number below hold.
        listOf(
            R.string.company_phone to data.companytel,
            R.string.contact_phone to data.contacttel,
            R.string.cellphone to data.contactmobile
        ).filter { !it.second.isNullOrEmpty() }.forEach { (label, number) ->
            content.addView(row(context, "${text.getTranslatedText(label)} $number") {
                // The sheet is dismissed before the callback runs, so whatever the callback opens
                // isn't covered by the sheet.
                dismiss()
                callback.OnPhoneCallBack(number!!)
            })
        }
        content.addView(row(context, text.getTranslatedText(R.string.g_cancel)) { dismiss() })
        setContentView(content)
    }

    private fun row(context: Context, label: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = label
        textSize = 16f
        gravity = Gravity.CENTER
        setPadding(16.DP, 14.DP, 16.DP, 14.DP)
        setOnClickListener { onClick() }
    }
}
