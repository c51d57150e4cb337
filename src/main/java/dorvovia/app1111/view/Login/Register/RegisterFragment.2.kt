package dorvovia.app1111.view.Login.Register

import android.view.View
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CategoryData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.view.newResume.ResumeBaseFragment

class RegisterFragment : ResumeBaseFragment() {

    private var mRegisterData: RegisterUserData? = SignupUserData.loadData()
    private var mSexData: CategoryData? = null
    private var oldID = ""

    /* uid */
    private var mUid = ""
    private var isUidFinish = false

    private fun checkName(): Boolean {

        if (mNameEdit == null) {
            return false
        }
        try {
            // Fewer than 2 trimmed characters fails quietly here; only the nationality-0 rule
            // below also shows an error and greys out the next button.
            if (mNameEdit?.editText?.text.toString().trim().length < 2) {
                return false
            }

            if (mRegisterData != null) {
                // Nationality 0 limits the name to at most 15 trimmed characters that pass
                // Utils.checkChinese; other nationalities get no upper bound here.
                if (mRegisterData!!.nationData?.no == 0 && (mNameEdit?.editText?.text.toString()
                        .trim().length > 15 || !Utils.checkChinese(
                        mNameEdit?.editText?.text.toString().trim())
                    )
                ) {

                    mNameError?.visibility = View.VISIBLE
                    mNameError?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)
                    mNameEdit?.setEditBackgroundError()
                    setTextViewColor(false, next)
                    return false
                }
            }
        } catch (e: Exception) {
            // Reading stackTrace neither logs nor rethrows, so an exception in these checks falls
            // through to returning true.
            e.stackTrace
        }

        return true
    }

    private fun checkPage1(v: View?) {
        checkUid()
        // The UID lookup is skipped while the ID field itself is the focus, so no request is sent
        // for every partial entry.
        if (v != mIDNumberEdit?.editText) {
            run {
                val mUserID =
                    mIDNumberEdit?.editText?.text.toString().trim()

                // An empty ID returns from the whole method, so the password, name and email
                // handling below is skipped too.
                if (mUserID.length == 0) {

                    return
                }

                // A request goes out only when the trimmed ID differs from the last one sent, so
                // the same value is never checked twice in a row.
                if (mUserID != oldID) {
                    checkUIDThread(mUserID)
                    oldID = mUserID
                }
                if (mIDNumberEdit == null || !mIDNumberEdit!!.isStatusError) {
                    mIDNumberEdit?.setEditBackgroundNormal()
                    mIDError?.visibility = View.GONE
                }

            }
        }
        try {
            val msPassWord =
                mSetPassWordEdit?.editText?.text.toString().trim()
            val mcsPassWord =
                mCheckPassWordEdit?.editText?.text.toString().trim()
            val mName =
                mNameEdit?.editText?.text.toString().trim()

            if (v == mSetPassWordEdit?.editText) {

                if (msPassWord.length > 5) {
                    mSetPassWordEdit?.setEditBackgroundNormal()

                }
                setTextViewColor(checkPageTwe(), lastPage)

            }

            if (v == mCheckPassWordEdit?.editText) {
                // The confirm field is shown as normal only when it is non-empty, longer than 3
                // characters and equal to the first password.
                if (mcsPassWord != "" && mcsPassWord.length > 3 && mcsPassWord == msPassWord) {
                    mCheckPassWordEdit?.setEditBackgroundNormal()

                }
                setTextViewColor(checkPageTwe(), lastPage)
            }

            if (v == mNameEdit?.editText) {
                // An error is shown only for exactly one character; an empty field is left without
                // an error message.
                if (mName.length < 2 && mName.length > 0) {
                    mNameEdit?.setEditBackgroundError()
                    if (mRegisterData?.nationData?.no == 0) {
                        mNameError?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)

                    } else {
                        mNameError?.text = getTranslatedText(R.string.regis_enterValidName2To30Chars)

                    }
                    mNameError?.visibility = View.VISIBLE
                }
                setTextViewColor(checkPageOne(), next)
            } else {
                // Leaving the name field clears a stale error only when the field is not already
                // flagged as an error.
                if (mNameEdit == null || !mNameEdit!!.isStatusError) {
                    mNameEdit?.setEditBackgroundNormal()
                    mNameError?.visibility = View.GONE
                }
            }
            if (v == emailEdit?.editText) {
                emailEdit?.setEditBackgroundEditing()
                emailErr?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    private fun checkPageOne(): Boolean {
        //check uid
        if (!isUidFinish) return false
        // Nationality -1 blocks this page regardless of the other fields.
        if (mRegisterData != null && mRegisterData!!.nationData?.no == -1) return false

        // The minimum ID length depends on nationality: 5 characters when there is no data or it
        // is not 0, 10 when it is 0 and the ID must also pass Utils.checkROCID.
        if (mRegisterData == null || mRegisterData!!.nationData?.no != 0) {
            if (mIDNumberEdit?.editText?.text.toString().length < 5) return false
        }

        if (mRegisterData != null && mRegisterData!!.nationData?.no == 0) {
            if (mIDNumberEdit?.editText?.text.toString().length < 10) return false
        }
        if (!checkName()) return false
        if (mRegisterData != null && mRegisterData!!.nationData?.no != 0) {
            if (!checkSex()) return false

        }
        // Reaching this point means the name passed checkName, so an old name error is cleared.
        if (mNameEdit != null && mNameEdit!!.isStatusError) {
            mNameError?.visibility = View.GONE
            mNameEdit?.setEditBackgroundNormal()
        }
        if (mRegisterData != null && mRegisterData!!.nationData?.no == 0) {
            if (!Utils.checkROCID(mIDNumberEdit?.editText?.text.toString())) {
                setAuthCodeClick(false)
                return false
            }
        }
        if (mBirthday?.valueText == null || mBirthday?.valueText.isNullOrEmpty()) {
            return false
        } else if (emailEdit?.editText?.text.toString().trim().length == 0) {
            return false
        } else {
            // The education fields are required only when no resume is being imported during
            // signup.
            if (!SignupImportingResumeHelper.INSTANCE.hasImportingResume()) {
                if (educationInfo.education == 0 || educationInfo.educationN.isNullOrEmpty()) {
                    return false
                }

                if (educationInfo.educationSystem == 0 || educationInfo.educationSystemN.isNullOrEmpty()) {
                    return false
                }

                // The major description needs at least 2 characters, for example "IT".
                if (educationInfo.school.isNullOrEmpty() || educationInfo.majorDes.length < 2) {
                    return false
                }
            }

            return true
        }
    }

    private fun checkPageTwe(): Boolean {
        if (!checkPasswordText()) return false
        if (!checkPasswordOk()) return false
        return true
    }

    private fun checkPasswordText(): Boolean {
        try {
            if (mSetPassWordEdit?.editText?.text.toString().trim() == "") return false
            if (mSetPassWordEdit?.editText?.text.toString().trim().length < 6) return false
        } catch (e: Exception) {
            e.stackTrace
            return false
        }

        return true
    }

    private fun checkPasswordOk(): Boolean {
        try {
            // Trimming up to ' ' also removes control characters, so both password fields are
            // compared after the same trim.
            if (mCheckPassWordEdit?.editText?.text.toString().trim { it <= ' ' } == "") return false
            if (mSetPassWordEdit?.editText?.text.toString().trim { it <= ' ' }
                != mCheckPassWordEdit?.editText?.text.toString().trim { it <= ' ' }) return false
        } catch (e: Exception) {
            e.stackTrace
            return false
        }

        mPassError?.visibility = View.GONE
        mSetPassWordEdit?.setEditBackgroundNormal()
        return true
    }

    private fun checkSex(): Boolean {
        if (mRegisterData?.nationData != null) {
            // The sex choice is not required for nationality 0, or when no nationality data is
            // loaded.
            if (mRegisterData != null && mRegisterData!!.nationData?.no == 0) return true
            if (mManButton?.isChecked == true || mWomanButton?.isChecked == true) {
                // A checked button alone is not enough; mSexData must also hold a non-empty
                // codeNo.
                if (mSexData != null && !mSexData?.codeNo.isNullOrEmpty()) {
                    return true
                } else {
                    return false
                }
            } else {
                return false
            }
        } else {
            return true
        }

    }

    private fun checkStatus(): Boolean {
        try {
            if (mRegisterData != null) {
                if (mRegisterData?.nationData != null) {
                    // The user ID is stored untrimmed, unlike the password, name and email.
                    mRegisterData?.userID = mIDNumberEdit?.editText?.text.toString()
                    // The password comes from the confirm field, which checkPasswordOk has
                    // required to match the first field.
                    mRegisterData?.password =
                        mCheckPassWordEdit?.editText?.text.toString().trim()
                    mRegisterData?.name = mNameEdit?.editText?.text.toString().trim()
                    mRegisterData?.email = emailEdit?.editText?.text.toString().trim()
                    if (mRegisterData != null) {
                        // An empty sex code is stored when none was chosen.
                        val rSex = if (mSexData != null && mSexData?.codeNo != null) mSexData?.codeNo else ""
                        mRegisterData?.setrSex(rSex)
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            e.stackTrace
        }

        return true

    }

    private fun checkUIDThread(mUid: String) {
        // The ID is stored before the empty check, so mUid always holds the latest value passed
        // in.
        this.mUid = mUid
        if (mUid.isNotEmpty())
            // 20011 is passed along with the ID, and this fragment receives the result.
            ApiManager.getInstance().checkUserIdStatus(20011, this.mUid, this)
    }
}
