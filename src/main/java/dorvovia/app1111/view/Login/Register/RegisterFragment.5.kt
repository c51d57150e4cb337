package dorvovia.app1111.view.Login.Register

import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.CategoryData
import com.lorderel.api.data.JobData.RegisterData
import com.lorderel.api.data.JobData.StatusResult
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.newResume.ResumeBaseFragment

class RegisterFragment: ResumeBaseFragment() {
    private var mSexData: CategoryData? = null
    private var mRegisterData: RegisterUserData? = null
    private var nationEditData: BaseOptionType? = null
    private var educationSystemTypeList: ArrayList<BaseMenuType>? = null
    private var limitTime: Int = 0
    private var isUidFinish: Boolean = false
    private var areaList = arrayListOf<BaseOptionType>()
    private var isSelectOption = 0
    private val schoolSearchCallback = SearchCallback { i, list -> onSchoolSearched(this, i, list) }

    /**
     * The three radio buttons map by position to entries 0, 1 and 2 of the list. A shorter list
     * leaves the education system unchanged for the missing entries.
     */
    private fun onEducationSystemSelected(educationSystemTypeList: List<BaseMenuType>, checkedId: Int) = when(checkedId) {
                    R.id.school_daytime-> {
                        educationSystemTypeList.getOrNull(0)?.let {
                            educationInfo.educationSystem = it.no
                            educationInfo.educationSystemN = it.des
                        }
                    }
                    R.id.school_nighttime-> {
                        educationSystemTypeList.getOrNull(1)?.let {
                            educationInfo.educationSystem = it.no
                            educationInfo.educationSystemN = it.des
                        }
                    }
                    R.id.school_inservice-> {
                        educationSystemTypeList.getOrNull(2)?.let {
                            educationInfo.educationSystem = it.no
                            educationInfo.educationSystemN = it.des
                        }
                    }
        else -> Unit
    }

    private fun onSchoolItemClick() {
        isSelectOption = 0
        // The education level is stored before the search runs, so the school list can read it
        // whether it is fetched or loaded from the cache.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_SCHOOL_EDUCATION, educationInfo.education)
        // Maps the education level to the option mode passed to searchTypeAndTrade. Any level not
        // listed keeps mode 0, which was set above.
        when(educationInfo.education) {
            0, 2, 3-> {
                isSelectOption = 1005
            }
            1-> {
                isSelectOption = 1004
            }
            4, 5, 6-> {
                isSelectOption = 1003
            }
            9-> {
                isSelectOption = 1005
            }
        }
        // An empty cached school list causes a fetch; otherwise the cached list is searched
        // directly with a fresh, empty selection.
        if (PreferenceHelper.getSearchSchoolList().isEmpty()) {
            getSchoolList()
        } else {
            val optionList = arrayListOf<BaseOptionType>()
            searchTypeAndTrade(PreferenceHelper.getSearchSchoolList(), optionList, schoolSearchCallback,
                    isSelectOption, 1, isIndustrySelect = false, showOptionIcon = true)
        }
    }

    private fun onRegionSearched(fragment: RegisterFragment, i: Int, list: ArrayList<BaseOptionType>) {
        fragment.areaList = list
        // An empty search result still replaces areaList, but the area view and the next-button
        // state are left unchanged.
        if (fragment.areaList.isNotEmpty()) {
            fragment.contactArea?.setContent(fragment.getIndustryList(fragment.areaList, null, true))
            fragment.setTextViewColor(fragment.checkPageOne(), fragment.next)
        }
    }

    private fun registerSuccess(result: RegisterData?) {
        // A null result does nothing, so no credentials are stored and the page does not change.
        if (result == null) return
        val userid = mRegisterData?.userID
        val psw = mRegisterData?.password
        // A missing user ID or password is stored as an empty string.
        PreferenceHelper.setUserId(userid ?: "")
        PreferenceHelper.setPassword(psw ?: "")
        // The education info is passed on only when no imported resume is pending; otherwise null
        // is passed.
        val info = if (SignupImportingResumeHelper.INSTANCE.hasImportingResume())
            null else educationInfo
        SignupImportingResumeHelper.INSTANCE.setupHasSignupAccount(true)
        val fragment = LoginRegisterSuccessFragment.newInstance(mRegisterData?.name,
                true, info)
        gotoNextPage(fragment)
    }

    private fun onRunnable(fragment: RegisterFragment) {
        fragment.checkUIDThread(fragment.mIDNumberEdit?.editText?.text.toString())
    }

    private fun onSchoolSearched(fragment: RegisterFragment, i: Int, list: ArrayList<BaseOptionType>?) {
        if (!list.isNullOrEmpty()) {
            // Only the last entry of the returned list is used as the school name, so with several
            // entries the final one wins.
            fragment.educationInfo.school = list[list.size-1].name
            fragment.schoolNameView?.setContent(fragment.educationInfo.school)
            fragment.setTextViewColor(fragment.checkPageOne(), fragment.next)
        }
    }

    private fun setAreaDataFromLocation() {
        val gson = Gson()
        val json = PreferenceHelper.getCityList()
        val type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
        // Gson reads the cached city list JSON as a typed list; the TypeToken keeps the element
        // type BaseOptionType.
        val listData = gson.fromJson<ArrayList<BaseOptionType>>(json, type)
        val manager = baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = Utils.areaFramGPS(manager, baseActivity)
        if (location != null) {
            val address = Utils.getCurrentAreaFromGPS(baseActivity, location, listData)
            if (address != null) {
                Toast.makeText(baseActivity, getTranslatedText(R.string.search_locationSuccess), Toast.LENGTH_SHORT).show()
                // A located area replaces any earlier selection, so only one area is kept.
                areaList = arrayListOf()
                areaList.add(address)
                contactArea?.setContent(getIndustryList(areaList, null, true))
                setTextViewColor(checkPageOne(), next)
            } else {
                Toast.makeText(baseActivity, getTranslatedText(R.string.search_failedToGetLocation), Toast.LENGTH_SHORT).show()
            }
        }else{
            Toast.makeText(baseActivity, getTranslatedText(R.string.search_locationServiceError), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Disabled, the button is shown in gray. Enabled, it uses a white border while the phone field
     * has focus, and a green frame otherwise.
     */
    internal fun setAuthCodeClick(isClick: Boolean) {
        getCode?.isClickable = isClick
        if (!isClick) {
            getCode?.background = ContextCompat.getDrawable(baseActivity, R.drawable.circle_gray)
            getCode?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        } else {
            if (mBindPhoneEdit?.isFocused == true) getCode?.background = ContextCompat.getDrawable(baseActivity, R.drawable.circle_border_white)
            else getCode?.background = ContextCompat.getDrawable(baseActivity, R.drawable.background_round_frame_green)
            getCode?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }

    private fun setDateBottomSheet(datePicker: CustomDatePicker, type: Int) {
        val fragment = CustomBottomSheet(baseActivity, 0, datePicker)
        fragment.checkButton.isSelected = true
        fragment.checkButton.setOnClickListener {
            val date = datePicker.selectDate
            // Only type 0 (birthday) is handled; any other type just closes the sheet. Setting a
            // birthday then re-checks the underage state.
            if (type == 0) {
                mRegisterData?.birth = date
                mBirthday?.setValueText(mRegisterData?.birth)
                setTextViewColor(checkPageOne(), next)
                checkUnderageState(UnderageStateCallback())
            }
            fragment.dismiss()
        }
        fragment.rightTextView.visibility = View.INVISIBLE
        fragment.show()
    }

    private fun setDownCountText(restSecond: Long) {
        // Takes limitTime and restSecond as seconds and gives milliseconds. For example, limitTime
        // 60 and restSecond 15 start a 45000 ms countdown.
        val second = (limitTime - restSecond) * 1000
        getCode?.text = getTranslatedText(R.string.regis_resendCode)
        DownCountTimer(second, this).start()
    }

    private fun setIDErrorText(s: String) {
        mIDError?.visibility = View.VISIBLE
        mIDError?.text = s
    }

    private fun setIDResultFinish(result: StatusResult) {
        // A successful status here marks the ID as a problem: its message is shown as the error
        // and isUidFinish stays false. Any other status lets the page go on.
        if (result.isStatusSuccess()) {
            setIDErrorText(result.getmessage())
            mIDNumberEdit?.setEditBackgroundError()
            isUidFinish = false
        } else {
            try {
                isUidFinish = true
                setTextViewColor(checkPageOne(), next)
            } catch(e: Exception) {
                e.stackTrace
            }
        }
        // For a Taiwan ID the nation and sex rows are hidden, and any chosen sex is cleared, so a
        // stale choice is not kept. Otherwise the page-one defaults are restored.
        registerNationLayout?.visibility = if (result.isTaiwanID()) View.GONE else View.VISIBLE
        mSexSelectLayout?.visibility = if (result.isTaiwanID()) View.GONE else View.VISIBLE
        if (!result.isTaiwanID()) setPageOneDef()
        else {
            val data = newBaseOptionType(0, getTranslatedText(R.string.regis_taiwan))
            mRegisterData?.nationData = data
            mSexData = null
            mManButton?.isChecked = false
            mWomanButton?.isChecked = false
        }
        setTextViewColor(checkPageOne(), next)
    }

    private fun setNationData(nation: BaseOptionType) {
        mRegisterData?.nationData = nation
        // An empty nameA updates the stored nation but keeps the text shown in the nation field.
        if (nation.nameA.isNotEmpty()) {
            nationEditData = nation
            mNationEdit?.setValueText(nation.nameA)
            mNationEdit?.setValueHint("")
        }
        // Nation numbers 0 and -1 take the Chinese-name rules and hide the sex and nation rows;
        // setIDResultFinish stores nation 0 when the ID is a Taiwan ID.
        if (nation.no == 0 || nation.no == -1) {
            mNameError?.text = getTranslatedText(R.string.regis_enterName)
            mNameEdit?.editText?.hint = getTranslatedText(R.string.regis_enterChineseName)
            // 要輸入中文
            if (mNameEdit?.editText?.text.toString().trim().length >= 2 || mNameEdit?.editText?.isFocused != true) {
                if (!mNameEdit?.editText?.text.toString().trim().isNotEmpty() || mNameEdit?.editText?.text.toString().trim().matches(Regex("[\\u4e00-\\u9fa5]+"))) {
                    mNameEdit?.setEditBackgroundNormal()
                    mNameError?.visibility = View.GONE
                } else {
                    mNameEdit?.setEditBackgroundError()
                    mNameError?.visibility = View.VISIBLE
                }
            } else {
                mNameEdit?.setEditBackgroundError()
                mNameError?.visibility = View.VISIBLE
            }
            if (mIDNumberEdit?.editText.toString().trim().isEmpty() && !Utils.checkROCID(mIDNumberEdit?.editText.toString())) setTextViewColor(false, next)
            mIDNumberEdit?.setEditTextMaxCount(20)
            mSexSelectLayout?.visibility = View.GONE
            registerNationLayout?.visibility = View.GONE
        } else {
            mNameError?.text = getTranslatedText(R.string.regis_enterValidName2To30Chars)
            mNameEdit?.editText?.hint = getTranslatedText(R.string.regis_enterValidName2To30Chars)
            if (mNameEdit?.editText?.text.toString().trim().length >= 2 || mNameEdit?.editText?.isFocused != true) {
                mNameEdit?.setEditBackgroundNormal()
                mNameError?.visibility = View.GONE
            } else {
                mNameEdit?.setEditBackgroundError()
                mNameError?.visibility = View.VISIBLE
            }
            mIDNumberEdit?.setEditTextMaxCount(20)
            mSexSelectLayout?.visibility = View.VISIBLE
            registerNationLayout?.visibility = View.VISIBLE
        }
        setTextViewColor(checkPageOne(), next)
    }
}
