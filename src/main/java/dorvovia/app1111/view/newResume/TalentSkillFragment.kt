/*
 * Shows and edits the skills and certificates part of a resume: computer skills, Chinese and
 * English typing, professional licences, work skills and three free-text "other" fields. A
 * TalentData passed in the arguments is copied into talentData, which the screen edits and later
 * sends, and tempTalentData, which holds typing picker choices until the user confirms them.
 * Multi-select lists open through searchTypeAndTrade, and the chosen items come back through
 * searchPosition, keyed by the type codes 12, 13 and 14. The save button sends talentData to the
 * API. On a successful status, onResult publishes an "UPDATE_DATA" fragment result carrying the
 * response and talentData as JSON.
 */
package dorvovia.app1111.view.newResume

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentTalentSkillBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.data.CopyData
import java.util.ArrayList
import java.util.Locale

class TalentSkillFragment : ResumeBaseFragment(), SearchCallback {

    private var _binding: FragmentTalentSkillBinding? = null

    /** 資料來源，修改前的資料 */
    private var talentData: TalentData? = null

    /** 用來修改的資料來源 */
    private var tempTalentData: TalentData? = null

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    companion object {
        private const val ARG_TALENT_DATA = "ARG_TALENT_DATA"

        /**
         * TalentData is stored as a Serializable under ARG_TALENT_DATA and read back by
         * doInitialized.
         */
        fun newInstance(talentData: TalentData) = TalentSkillFragment().apply {
            arguments = bundleOf(
                ARG_TALENT_DATA to talentData
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentTalentSkillBinding.inflate(layoutInflater)
        return _binding?.root
    }

    /**
     * Clears any stored "UPDATE_DATA" result so that one set by this screen is not delivered after
     * the view is gone. The binding is then dropped, so every later view access goes through
     * _binding? and does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.clearFragmentResult("UPDATE_DATA")

        _binding = null
    }

    /**
     * Acts only on an HTTP 200 response to the language-and-skill send. A true isStatus passes the
     * raw response and the edited talentData, serialized with Gson, to the parent under
     * "UPDATE_DATA". Otherwise the server message is shown in an error dialog. Any other action or
     * result type is ignored.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data?.rtnCode == 200) {
            when (data.action) {
                ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL -> {
                    when (data.rtnData) {
                        is ResumeStatusResult -> {
                            with(data.rtnData as ResumeStatusResult) {
                                if (isStatus) {
                                    parentFragmentManager.setFragmentResult(
                                        "UPDATE_DATA",
                                        bundleOf(
                                            "RESULT_HTTP_DATA" to data,
                                            "COMPUTER_SKILL_DATA" to Gson().toJson(talentData)
                                        )
                                    )
                                } else {
                                    showErrDialog(message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels are set first, then data is loaded, then listeners are attached. Because the text
     * watchers come last, the setText calls in setTalentSkill do not trigger them, which is why
     * setTalentSkill fills the character counters itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    /**
     * Reads the argument with the typed getSerializable on API 33 and later, and with the
     * deprecated call plus a safe cast below that. A missing or wrong-typed argument leaves both
     * fields null.
     */
    private fun doInitialized() = _binding?.apply {
        arguments?.let { args ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_TALENT_DATA, TalentData::class.java)
            } else {
                @Suppress("DEPRECATION") args.getSerializable(ARG_TALENT_DATA) as? TalentData
            })?.let {
                // Both fields come from separate copyTalentData calls on the same source, so
                // confirmed edits go into talentData and picker edits into tempTalentData.
                talentData = CopyData.getInstance().copyTalentData(it)

                tempTalentData = CopyData.getInstance().copyTalentData(it)
            }
        }

        // Limits each of the three free-text "other" fields to 500 characters.
        titleOtherkey.setMaxCount(500)
        titleOtherlicense.setMaxCount(500)
        titleOtherworkSkill.setMaxCount(500)

        // If either copy is missing, the error is recorded to Crashlytics with the user id and
        // resume guid, and the screen closes instead of showing empty data.
        talentData?.let {
            if (tempTalentData != null) {
                setTalentSkill(it)
            } else {
                Firebase.crashlytics.recordException(Exception("TalentData is null.\nUserId：${userId}\nResumeGuid：${resumeGuid}"))
                gotoBack()
            }

        } ?: run {
            Firebase.crashlytics.recordException(Exception("TalentData is null.\nUserId：${userId}\nResumeGuid：${resumeGuid}"))
            gotoBack()
        }
    }

    private fun setListener() = _binding?.apply {
        titleBack.setOnClickListener {
            gotoBack()
        }

        // Rebuilds the current selection from the comma-separated ids in workAbility. For example,
        // "3,7," splits to "3" and "7" once the trailing empty piece is dropped, and each id keeps
        // the first entry in mWorkAbilityTypes with the same no. Ids with no matching entry are
        // left out.
        workSkill.setOnClickListener {
            val tempList = ArrayList<BaseOptionType>()
            for (workId: String in talentData?.workAbility?.split(",".toRegex())
                ?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()) {
                if (workId.isEmpty()) {
                    continue
                }
                for (i in 0 until mWorkAbilityTypes.size) {
                    val data = mWorkAbilityTypes[i]
                    if (data != null && workId.toInt() == data.no) {
                        tempList.add(data)
                        break
                    }
                }
            }
            // Type code 14 routes the user's choice back to the work-ability branch of
            // searchPosition.
            searchTypeAndTrade(
                PreferenceHelper.workabilityList, tempList, this@TalentSkillFragment, 14, SheetMaxCount.Resume.WORK_SKILL, false, true
            )
        }

        // Uses the same id-to-option matching as the work-skill list, but against compSkill and
        // mCompSkillTypes.
        itemComputerskill.setOnClickListener {
            val tempList = ArrayList<BaseOptionType>()
            for (compSkillId: String in talentData?.compSkill?.split(",".toRegex())
                ?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()) {
                if (compSkillId.isEmpty()) {
                    continue
                }
                for (i in 0 until mCompSkillTypes.size) {
                    val data = mCompSkillTypes[i]
                    if (data != null && compSkillId.toInt() == data.no) {
                        tempList.add(data)
                        break
                    }
                }
            }

            // Type code 12 routes the result to the computer-skill branch of searchPosition.
            searchTypeAndTrade(
                PreferenceHelper.computerSkillList, tempList, this@TalentSkillFragment, 12, SheetMaxCount.Resume.COMPUTER_LICENSE, false, true
            )
        }

        // Index 0 of the option list is a "restore defaults" entry with no 0. The preselected item
        // is built from the current keyMethod and keyMethodN.
        itemChtinput.setOnClickListener {
            val tempTypeList = ArrayList(mKeymethodTypes)
            tempTypeList.add(0, newBaseMenuType(0, getTranslatedText(R.string.resume_restoreDefaults)))
            val tempList = ArrayList<BaseMenuType>().apply {
                add(newBaseMenuType(talentData?.keyMethod, talentData?.keyMethodN))
            }

            setCustomBottomViewSheet(
                getTranslatedText(R.string.resume_chineseInputMethod),
                {
                    // Only the first selected item is used. A method with no above 0 replaces the
                    // sheet content with the speed picker through setChtKey. Choosing the default
                    // entry resets keyinC to 0, commits through setLangC and closes the sheet.
                    if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().isNotEmpty()) {
                        (bottomSheetCheckBoxAdapter.getDes()[0] as BaseMenuType).apply {
                            tempTalentData?.keyMethod = no
                            tempTalentData?.keyMethodN = des
                            if (no > 0) {
                                setChtKey()
                            } else {
                                tempTalentData?.keyinC = 0
                                setLangC()
                                customBottomSheet.dismiss()
                            }
                        }
                    }
                },
                tempTypeList.menuTranslate(), tempList.menuTranslate(), true
            )
            // When customBottomSheet.isFirst is true and a method is already set, the confirm
            // button is clicked in code. This applies the current method and goes straight on to
            // the speed picker.
            if (customBottomSheet.isFirst && tempList[0].no > 0) {
                customBottomSheet.checkButton.callOnClick()
            }
            customBottomSheet.show()
        }

        // English speeds are stored in steps of 10, with a "restore defaults" entry at index 0. A
        // keyinE of 40 opens at index 4, and picking index 6 stores 60 in tempTalentData. Picking
        // index 0 stores 0.
        itemEngkey.setOnClickListener {
            val tempList = ArrayList(mKeySpeedEngTypes)
            tempList.add(0, newBaseMenuType(0, getTranslatedText(R.string.resume_restoreDefaults)))

            val numberPicker = setNumberPicker(tempList, talentData!!.keyinE / 10)
            numberPicker.setOnValueChangedListener { _, _, newVal ->
                tempTalentData!!.keyinE = newVal * 10
            }
            val customBottomSheet = CustomBottomSheet(baseActivity, 0, numberPicker)
            customBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.resume_englishTypingSpeedPerMinute))
            customBottomSheet.showClearButton(false)
            // Confirm copies the temporary speed into talentData. A speed of 0 clears the field;
            // any other speed is shown as a characters-per-minute text.
            customBottomSheet.checkButton.setOnClickListener {
                if (talentData != null) talentData?.keyinE = tempTalentData?.keyinE ?: 0
                if (tempTalentData != null && tempTalentData!!.keyinE == 0) inputEngkey.text =
                    "" else inputEngkey.text = getTranslatedText(
                    R.string.resume_charactersPerMinute,
                    getChangeCommaText(talentData?.keyinE.toString())
                )
                customBottomSheet.dismiss()
            }
            customBottomSheet.checkButton.isSelected = true
            customBottomSheet.show()
        }

        // Uses the same id-to-option matching for licences, reading certify and mLicenseTypes,
        // with type code 13.
        itemLicense.setOnClickListener {
            val tempList = ArrayList<BaseOptionType>()
            for (certifyId: String in talentData?.certify?.split(",".toRegex())
                ?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()) {
                if (certifyId.isEmpty()) {
                    continue
                }
                for (i in 0 until mLicenseTypes.size) {
                    val data = mLicenseTypes[i]
                    if (data != null && certifyId.toInt() == data.no) {
                        tempList.add(data)
                        break
                    }
                }
            }
            searchTypeAndTrade(
                PreferenceHelper.certifyList, tempList, this@TalentSkillFragment, 13, SheetMaxCount.Resume.EXPERTISE_LICENSE, false, true
            )
        }

        // Reads the free-text fields into talentData just before sending. The other-key field maps
        // to otherCompSkill, the other-licence field to otherCertify, and the other-work-skill
        // field to otherSkill, the same pairing setTalentSkill uses to fill them.
        bottomLayout.saveButton.setOnClickListener {
            if (titleOtherkey.editText != null) talentData?.otherSkill =
                titleOtherworkSkill.editText!!.text.toString()
            if (titleOtherlicense.editText != null) talentData?.otherCertify =
                titleOtherlicense.editText!!.text.toString()
            if (titleOtherworkSkill.editText != null) talentData?.otherCompSkill =
                titleOtherkey.editText!!.text.toString()

            // Firebase 分析
            val eventName = getString(R.string.event_my_resume_expertise_save)
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)

            // Nothing is sent when talentData is null. The reply arrives in onResult, because this
            // fragment is passed as the callback.
            talentData?.let {
                ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(
                    ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL,
                    it,
                    resumeGuid,
                    userData,
                    this@TalentSkillFragment
                )
            }
        }

        // The three fields share one focus listener and one text watcher, and each tells the
        // fields apart by comparing views.
        titleOtherkey.onFocusChangeListener = focusChangeListener
        titleOtherlicense.onFocusChangeListener = focusChangeListener
        titleOtherworkSkill.onFocusChangeListener = focusChangeListener
        titleOtherkey.editText!!.addTextChangedListener(textWatcher)
        titleOtherlicense.editText!!.addTextChangedListener(textWatcher)
        titleOtherworkSkill.editText!!.addTextChangedListener(textWatcher)
    }

    /**
     * Builds a non-wrapping picker whose positions 0 to size-1 show each entry's des. A negative
     * starting key is raised to 0.
     */
    private fun setNumberPicker(
        types: ArrayList<BaseMenuType>, key: Int
    ): NumberPicker {
        var key = key
        if (key < 0) key = 0
        val keySpeed = arrayOfNulls<String>(types.size)
        for (i in keySpeed.indices) {
            keySpeed[i] = types[i].des
        }
        val numberPicker = NumberPicker(baseActivity)
        numberPicker.displayedValues = keySpeed
        numberPicker.maxValue = keySpeed.size - 1
        numberPicker.minValue = 0
        numberPicker.value = key
        numberPicker.wrapSelectorWheel = false
        return numberPicker
    }

    /**
     * Chinese speed entries have no default entry, so index i stands for (i + 1) * 10. For
     * example, keyinC 30 opens at index 2, and keyinC 0 gives -1, which setNumberPicker raises to
     * 0.
     */
    fun setChtKey() {
        val numberPicker = setNumberPicker(
            mKeySpeedChtTypes, talentData!!.keyinC / 10 - 1
        )
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            tempTalentData?.keyinC = (newVal + 1) * 10
        }

        // The picker is added to the sheet that is already open, with the chosen method name as
        // its subtitle. If the picker was never moved, keyinC is still 0 on confirm, so it is set
        // to 10 to match the index 0 the picker showed.
        customBottomSheet.addView(
            getTranslatedText(R.string.resume_chineseTypingSpeedPerMinute),
            {
                tempTalentData?.apply {
                    if (keyinC == 0) {
                        keyinC = 10
                    }
                }
                setLangC()
                customBottomSheet.dismiss()
            },
            tempTalentData?.keyMethodN, numberPicker, true
        )
        customBottomSheet.checkButton.isSelected = true
    }

    /**
     * Commits the Chinese method and speed from tempTalentData to talentData and refreshes the
     * row. Method 0 clears the text; any other method shows its name followed by the
     * words-per-minute text.
     */
    fun setLangC() {
        talentData?.keyinC = tempTalentData?.keyinC ?: 0
        talentData?.keyMethod = tempTalentData?.keyMethod?:0
        talentData?.keyMethodN = tempTalentData?.keyMethodN
        if (tempTalentData != null && tempTalentData!!.keyMethod == 0) {
            _binding?.inputChtinput?.text = ""
        } else {
            _binding?.inputChtinput?.text = String.format(
                Locale.getDefault(),
                "%s%s",
                getChangeCommaText(talentData?.keyMethodN),
                getTranslatedText(
                    R.string.resume_wordsPerMinute,
                    getChangeCommaText(talentData?.keyinC.toString())
                )
            )
        }
    }

    /**
     * Fills every label, hint and field title with translated text from getTranslatedText.
     */
    private fun translatedTextOnView() = _binding?.apply {
        title.text = getTranslatedText(R.string.resume_skillsCertificate)
        titleSkill.text = getTranslatedText(R.string.resume_computerRelated)
        inputComputer.hint = getTranslatedText(R.string.g_pleaseSelect)
        titleOtherkey.setEditTitle(getTranslatedText(R.string.resume_otherComputerSkills))
        titleOtherkey.setEditHint(getTranslatedText(R.string.resume_ifCantFindSkill))
        titleChtinput.text = getTranslatedText(R.string.resume_chineseTyping)
        inputChtinput.hint = getTranslatedText(R.string.g_pleaseSelect)
        titleEngkey.text = getTranslatedText(R.string.resume_englishTyping)
        inputEngkey.hint = getTranslatedText(R.string.g_pleaseSelect)
        tvLicense.text = getTranslatedText(R.string.resume_professionalLicense)
        inputLicense.hint = getTranslatedText(R.string.g_pleaseSelect)
        titleOtherlicense.setEditTitle(getTranslatedText(R.string.resume_otherCertify))
        titleOtherlicense.setEditHint(getTranslatedText(R.string.resume_ifCantFindCertifyTyping))
        tvWorkSkill.text = getTranslatedText(R.string.resume_workSkills)
        inputWorkSkill.hint = getTranslatedText(R.string.g_pleaseSelect)
        titleOtherworkSkill.setEditTitle(getTranslatedText(R.string.resume_otherSkills))
        titleOtherworkSkill.setEditHint(getTranslatedText(R.string.resume_ifCantFindWorkSkills))
        bottomLayout.saveButton.text = getTranslatedText(R.string.resume_save)
    }

    /**
     * Writes each stored value into its view. Option lists show their translated names, and a
     * typing row with method 0 or speed 0 stays blank. The counters are set directly because the
     * text watchers are not attached yet.
     */
    private fun setTalentSkill(talentData: TalentData) = _binding?.apply {
        inputComputer.text = getChangeCommaText(
            ResumeHelper.getTranslatedOptionsText(
                talentData.compSkillN
            )
        )
        if (talentData.keyMethod == 0) inputChtinput.text =
            "" else inputChtinput.text = String.format(
            Locale.getDefault(),
            "%s%s",
            getChangeCommaText(getTranslatedText(talentData.keyMethodN)),
            getTranslatedText(
                R.string.resume_wordsPerMinute,
                getChangeCommaText(talentData.keyinC.toString())
            )
        )
        if (talentData.keyinE == 0) inputEngkey.text =
            "" else inputEngkey.text = getTranslatedText(
            R.string.resume_charactersPerMinute,
            getChangeCommaText(talentData.keyinE.toString())
        )
        titleOtherkey.editText!!.setText(talentData.otherCompSkill)
        titleOtherlicense.editText!!.setText(talentData.otherCertify)
        titleOtherworkSkill.editText!!.setText(talentData.otherSkill)
        otherkeyContextCount.text =
            titleOtherkey.editText!!.text.toString().length.toString()
        otherlicenseContextCount.text =
            titleOtherlicense.editText!!.text.toString().length.toString()
        otherworkContextCount.text =
            titleOtherworkSkill.editText!!.text.toString().length.toString()
        inputLicense.text = getChangeCommaText(
            ResumeHelper.getTranslatedOptionsText(
                talentData.certifyN
            )
        )
        inputWorkSkill.text = getChangeCommaText(
            ResumeHelper.getTranslatedOptionsText(
                talentData.workAbiltiyN
            )
        )
    }

    /**
     * Joins the chosen options into parallel comma-separated strings. For example, items (3, "A")
     * and (7, "B") give "3,7" and "A,B", and null entries are skipped. A null list gives empty
     * strings, which clears the field. The type code matches the one passed when the list was
     * opened.
     */
    override fun searchPosition(type: Int, posNames: ArrayList<BaseOptionType>?) {
        var strParent = ""
        var strChild = ""
        posNames?.run {
            filterNotNull().let {
                strParent = it.joinToString(",") { type -> type.no.toString() }
                strChild = it.joinToString(",") { type -> type.name }
            }
        }

        when (type) {
            12 -> {
                talentData?.compSkill = strParent
                talentData?.compSkillN = strChild
                _binding?.inputComputer?.let { it.text = getChangeCommaText(talentData?.compSkillN) }
            }

            13 -> {
                talentData?.certify = strParent
                talentData?.certifyN = strChild
                _binding?.inputLicense?.let { it.text = getChangeCommaText(talentData?.certifyN) }
            }

            14 -> {
                talentData?.workAbility = strParent
                talentData?.workAbiltiyN = strChild
                _binding?.inputWorkSkill?.let { it.text = getChangeCommaText(talentData?.workAbiltiyN) }
            }
        }
    }

    /**
     * The hasFocus flag is ignored. The field whose edit text reported the change gets the editing
     * background, and the other two get the normal one.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, _ ->
        _binding?.apply {
            if (view == titleOtherkey.editText) {
                titleOtherkey.setEditBackgroundEditing()
            } else {
                titleOtherkey.setEditBackgroundNormal()
            }
            if (view == titleOtherlicense.editText) {
                titleOtherlicense.setEditBackgroundEditing()
            } else {
                titleOtherlicense.setEditBackgroundNormal()
            }
            if (view == titleOtherworkSkill.editText) {
                titleOtherworkSkill.setEditBackgroundEditing()
            } else {
                titleOtherworkSkill.setEditBackgroundNormal()
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence, start: Int, count: Int, after: Int
        ) {
        }

        // The watcher is shared by all three fields, so it updates only the counter of the field
        // that has focus. Text changes made while no field is focused leave every counter
        // unchanged.
        override fun onTextChanged(
            charSequence: CharSequence, start: Int, before: Int, count: Int
        ) {
            _binding?.apply {
                if (titleOtherkey.editText.isFocused) {
                    otherkeyContextCount.text =
                        titleOtherkey.editText.text.toString().length.toString()
                } else if (titleOtherlicense.editText.isFocused) {
                    otherlicenseContextCount.text =
                        titleOtherlicense.editText.text.toString().length.toString()
                } else if (titleOtherworkSkill.editText.isFocused) {
                    otherworkContextCount.text =
                        titleOtherworkSkill.editText.text.toString().length.toString()
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
}
