package dorvovia.app1111.view.JobDetail

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.JobDetail.DetailAdapter.ReportAdapter
import java.util.Calendar
import java.util.Locale

/**
 * The sheet for reporting a job or a company: one reason ([subject]), the day it happened ([happenTime],
 * yyyy/MM/dd, picked from a calendar) and what happened ([question]). The caller sends it from [rightTextView]'s
 * click after its own checks; [checkBoxIsEmpty] tells whether something is still missing.
 */
class ReportBottomSheet private constructor(context: Context, private val body: View) :
    CustomBottomSheet(context, 0, body) {

    constructor(context: Context) : this(context, LayoutInflater.from(context).inflate(R.layout.report_layout, null))

    private val reasons: ArrayList<String> = REASONS.mapTo(ArrayList()) { LanguageHelper.INSTANCE.getTranslatedText(it) }
    private val happenTimeView: TextView = body.findViewById(R.id.report_happen_time)
    private val questionView: EditText = body.findViewById(R.id.report_question)
    private val questionCount: TextView = body.findViewById(R.id.report_question_count)

    /** The chosen reason; null while none is chosen (a second tap on the chosen one clears it). */
    var subject: String? = null
        private set

    /** The day it happened, yyyy/MM/dd; empty until one is picked. */
    var happenTime: String = ""
        private set

    /** What happened, as typed. */
    val question: String
        get() = questionView.text.toString()

    init {
        setBottomSheetTitle(LanguageHelper.INSTANCE.getTranslatedText(R.string.report_title))
        mCheckButtonLayout.visibility = View.GONE
        setRightTextViewConfirm()
        rightTextView.visibility = View.VISIBLE

        body.findViewById<RecyclerView>(R.id.report_type_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ReportAdapter(context, reasons, object : ItemLstener {
                override fun ItemListener(pos: Int, id: String) {
                    subject = if (subject == reasons[pos]) null else reasons[pos]
                }

                override fun ItemDelivery(pos: Int, eventString: String?) {}
            })
        }
        happenTimeView.setOnClickListener { pickHappenTime() }
        updateQuestionCount()
        questionView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateQuestionCount()
        })
    }

    /** The sheet's body takes this height (pixels) and the sheet opens fully. */
    fun setHeight(height: Int) {
        mCustomLayoutCtrl.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    /** True while the reason or the day is missing or the description is shorter than 5 characters. */
    fun checkBoxIsEmpty(): Boolean =
        subject.isNullOrEmpty() || happenTime.isEmpty() || question.length < MIN_QUESTION_LENGTH

    /** Sets the day it happened (as the calendar does). */
    fun setHappenTime(year: Int, month: Int, dayOfMonth: Int) {
        happenTime = String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, dayOfMonth)
        happenTimeView.text = happenTime
    }

    private fun pickHappenTime() {
        val today = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, dayOfMonth -> setHappenTime(year, month, dayOfMonth) },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = today.timeInMillis
        }.show()
    }

    private fun updateQuestionCount() {
        questionCount.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.report_300_counts, questionView.length())
    }

    private companion object {
        const val MIN_QUESTION_LENGTH = 5
        val REASONS = listOf(
            R.string.report_1, R.string.report_2, R.string.report_3, R.string.report_4,
            R.string.report_5, R.string.report_6, R.string.report_7
        )
    }
}
