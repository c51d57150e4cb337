/*
 * Presents a change-password screen with three masked password fields, checks them locally and
 * sends the update through ApiManager with this fragment as the result callback. onViewCreated
 * first fills texts and hints, then wires listeners. The submit button runs all three checks, each
 * of which recolors its own field, and only when all pass it stores the new password, shows
 * progress and calls updatePass. onResult matches the update tag, hides progress and, on success,
 * writes the new password to PreferenceHelper and the user data before going back. The view
 * binding exists only between onCreateView and onDestroyView, and every helper reaches it through
 * a nullable accessor.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.NumberKeyListener
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentChangePasswordBinding

class ChangePasswordFragment : JobBaseFragment() {

    /**
     * Holds the inflated binding; it is set in onCreateView and cleared in onDestroyView so the
     * fragment keeps no views after they are destroyed.
     */
    private var _binding: FragmentChangePasswordBinding? = null

    /**
     * Trimmed new password captured when the request is sent; onResult prefers it over re-reading
     * the field, which could be edited while the request is in flight.
     */
    private var pendingNewPassword: String? = null

    override val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    companion object {
        /**
         * 工廠方法:創建一個新的 ChangePasswordFragment 實例
         */
        @JvmStatic
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    /**
     * Nullable accessor over _binding; callers use ?. so calls made after onDestroyView skip their
     * view work.
     */
    private val binding: FragmentChangePasswordBinding?
        get() = _binding

    /**
     * Sets the HTML-formatted message plus the titles and hints of the three reused password-field
     * layouts; it runs once from onViewCreated.
     */
    private fun doInitialized(): FragmentChangePasswordBinding? = binding?.apply {
        tvChangePasswordContent.setText(HtmlCompat.fromHtml(getString(R.string.change_psw_msg1), HtmlCompat.FROM_HTML_MODE_COMPACT))
        tvNewPasswordRule.text = SpannableStringBuilder().apply {
            val color = ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.blue_green))
            // Recording the length before appending marks where the colored span starts; with an
            // empty builder it is 0, so a 6-character word_6_14num gives a span over 0..6, and
            // SPAN_INCLUSIVE_EXCLUSIVE keeps the tab and word_string appended after it uncolored.
            val spanStart = length
            append(getString(R.string.word_6_14num))
            setSpan(color, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("\t")
            append(getString(R.string.word_string))
        }.let { spStr -> SpannedString(spStr); }
        oldPassword.secoundTitle.setText(getString(R.string.old_password))
        oldPassword.editPassword.hint = getString(R.string.enter_old_pwd_hint)
        newPassword.secoundTitle.setText(getString(R.string.new_password))
        newPassword.editPassword.hint = getString(R.string.enter_new_pwd_hint)
        checkPassword.secoundTitle.setText(getString(R.string.check_new_password))
        checkPassword.editPassword.hint = getString(R.string.enter_confirm_pwd_hint)
    }

    /**
     * Registers click handlers; it is called after doInitialized so the fields already have their
     * titles.
     */
    private fun setListener(): FragmentChangePasswordBinding? = binding?.apply {
        imgBack.setOnClickListener {
            gotoBack()
        }

        // Each eye button toggles only the field in its own layout.
        oldPassword.showPassword.setOnClickListener {
            togglePasswordVisible(oldPassword.editPassword, oldPassword.showPassword)
        }

        newPassword.showPassword.setOnClickListener {
            togglePasswordVisible(newPassword.editPassword, newPassword.showPassword)
        }

        checkPassword.showPassword.setOnClickListener {
            togglePasswordVisible(checkPassword.editPassword, checkPassword.showPassword)
        }

        tvChangePasswordBtn.setOnClickListener {
            // Input is trimmed, so leading or trailing spaces never count toward the length check
            // or the comparison.
            val oldPswText = oldPassword.editPassword.getText().toString().trim()
            val newPswText = newPassword.editPassword.getText().toString().trim()
            val checkPswText = checkPassword.editPassword.getText().toString().trim()
            //檢查舊密碼
            val checkOldFormat = checkOldPassword(oldPswText)
            //檢查新密碼
            val checkNewFormat = checkNewPassword(newPswText)
            //確認新密碼
            val checkSamePsw = checkAgainPassword(newPswText, checkPswText)
            // 更新密碼
            if (checkOldFormat && checkNewFormat && checkSamePsw) {
                // Stored before the request so onResult can persist exactly the text that was
                // sent.
                pendingNewPassword = newPswText
                showProgressView()
                // This fragment is passed as the callback; the reply comes back through onResult
                // tagged API_JOB_ACTION_UPDATE_PASS.
                ApiManager.getInstance().updatePass(ApiAction.API_JOB_ACTION_UPDATE_PASS,
                    userId,
                    oldPswText,
                    newPswText,
                    this@ChangePasswordFragment)

            }
        }
    }

    /**
     * Acts only on a reply with rtnCode 200, non-null rtnData and the update tag; any other reply
     * gets only the base class handling.
     */
    override fun onResult(data: ResultHttpData?){
        super.onResult(data)
        data?.run {
            if (rtnCode == 200 && rtnData != null) {
                when (tag) {
                    ApiAction.API_JOB_ACTION_UPDATE_PASS -> {
                        dismissProgressView()
                        (rtnData as CollectResult).run {
                            if (isStatus) {
                                // Falls back to the field's current trimmed text only when
                                // pendingNewPassword is null.
                                val newPswText = pendingNewPassword ?: binding?.newPassword?.editPassword?.getText().let {
                                    it.toString().trim()
                                }
                                // The new password goes both to preferences and to the cached user
                                // data, so later reads from either see it.
                                PreferenceHelper.setPassword(newPswText)
                                getUserData().also {
                                    it?.setUserPwd(newPswText)
                                    setUserData(it!!)
                                }
                                showBaseSnackBar(getString(R.string.tips_update_psw_success), SnackBarType.SUCCESS)
                                gotoBack()
                            } else {
                                showBaseSnackBar(message, SnackBarType.WARNING)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param oldPasswordText 輸入的舊密碼
     * @return 舊密碼檢查是否正確 true:正確 false:錯誤
     */
    private fun checkOldPassword(oldPasswordText: String): Boolean { return binding?.let { fragmentBinding ->
        fragmentBinding.oldPassword?.let {
            // An empty old password marks the field red and fails; any non-empty value passes, as
            // no length rule applies here. A null binding or oldPassword view also yields false.
            if (oldPasswordText.isEmpty()) {
                setPasswordViewState(false, it.secoundTitle, it.setLayout, it.lineView)
                fragmentBinding.tvNewPasswordError?.isVisible = false
                return false
            } else {
                setPasswordViewState(true, it.secoundTitle, it.setLayout, it.lineView)
                fragmentBinding.tvOldPasswordError?.isVisible = false
                return true
            }
        } ?: return false
    } ?: return false }


    /**
     * @param newPasswordText 輸入的新密碼
     * @return 新密碼長度檢查是否正確 true:正確 false:錯誤
     */
    private fun checkNewPassword(newPasswordText: String): Boolean { return binding?.let { fragmentBinding ->
        fragmentBinding.newPassword?.let {
            // Three outcomes: empty fails with red styling and no message; for example "abc" (3
            // chars) fails with tips_password_short shown; "abcdef" (6 chars) passes and hides the
            // error. Only a minimum length is tested in this method.
            if (newPasswordText.isEmpty()) {
                setPasswordViewState(false, it.secoundTitle, it.setLayout, it.lineView)
                fragmentBinding.tvNewPasswordError?.isVisible = false
                return false
            } else if (newPasswordText.length < 6) {
                setPasswordViewState(false, it.secoundTitle, it.setLayout, it.lineView)
                fragmentBinding.tvNewPasswordError?.isVisible = true
                fragmentBinding.tvNewPasswordError?.text= getString(R.string.tips_password_short)
                return false
            } else {
                setPasswordViewState(true, it.secoundTitle, it.setLayout, it.lineView)
                fragmentBinding.tvNewPasswordError?.isVisible = false
                return true
            }
        } ?: return false
    } ?: return false }

    /**
     * @param newPasswordText 輸入的新密碼
     * @param checkPasswordText 再次確認的新密碼
     * @return false:密碼不一致 true:密碼一致
     */
    private fun checkAgainPassword(newPasswordText: String, checkPasswordText: String): Boolean {
        return binding?.let { fragmentBinding ->
            fragmentBinding.checkPassword?.let {
                // Empty confirmation fails without a message; a mismatch, compared after both
                // values were trimmed, shows tips_password_error; equal text passes. This does not
                // look at checkNewPassword's result, so matching short passwords still pass here.
                if (checkPasswordText.isEmpty()) {
                    setPasswordViewState(false, it.secoundTitle, it.setLayout, it.lineView)
                    fragmentBinding.tvCheckPasswordError?.isVisible = false
                    return false
                } else if (newPasswordText != checkPasswordText) {
                    setPasswordViewState(false, it.secoundTitle, it.setLayout, it.lineView)
                    fragmentBinding.tvCheckPasswordError?.isVisible = true
                    fragmentBinding.tvCheckPasswordError?.text = getString(R.string.tips_password_error)
                    return false
                } else {
                    setPasswordViewState(true, it.secoundTitle, it.setLayout, it.lineView)
                    fragmentBinding.tvCheckPasswordError?.isVisible = false
                    return true
                }
            } ?: return false
        } ?: return false
    }

    /**
     * @param isStatus : Boolean 檢查是否通過
     * @param secoundTitle : TextView 欄位標題文字
     * @param background : RelativeLayout 輸入欄位背景
     * @param line : View 輸入欄位底線
     */
    private fun setPasswordViewState(
        isStatus: Boolean,
        secoundTitle: TextView,
        background: RelativeLayout,
        line: View
    ) {
        // True restores a gray title, white background and gray underline; false switches to red
        // and changePassword_wrong.
        secoundTitle.setTextColor(ContextCompat.getColor(baseActivity, if (isStatus) R.color.gray else R.color.red))
        background.setBackgroundColor(ContextCompat.getColor(baseActivity, if (isStatus) R.color.white else R.color.changePassword_wrong))
        line.setBackgroundColor(ContextCompat.getColor(baseActivity, if (isStatus) R.color.gray else R.color.red))
    }

    /**
     * 密碼顯示/隱藏的切換函數
     * @param passwordEditText : EditText 密碼欄位
     * @param toggleButton : ImageButton 顯示/隱藏按鈕
     */
    private fun togglePasswordVisible(passwordEditText: EditText, toggleButton: ImageButton) {
        // The masked state is read from the transformation method, not from inputType.
        val isCurrentlyMasked = passwordEditText.transformationMethod is PasswordTransformationMethod

        if (isCurrentlyMasked) {
            // 目前是隱藏狀態 → 切換為顯示
            passwordEditText.transformationMethod = null
            // Both transformationMethod and inputType change, so the shown text and the keyboard's
            // password variation stay in step.
            passwordEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            toggleButton.setImageResource(R.drawable.icon_view_22_gray_eye)
        } else {
            // 目前是顯示狀態 → 切換為隱藏
            passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            toggleButton.setImageResource(R.drawable.icon_view_22_gray_eye2)
        }

        // 設定允許的輸入字元
        passwordEditText.keyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return getString(R.string.login_digits_password).toCharArray()
            }

            override fun getInputType(): Int {
                // isCurrentlyMasked holds the state from before the toggle, so true here means the
                // field has just become visible.
                return if (isCurrentlyMasked)
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        // 將游標移到最後
        passwordEditText.setSelection(passwordEditText.text?.length ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent; the returned root is what the fragment attaches.
        _binding = FragmentChangePasswordBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are set before listeners; both need the binding created in onCreateView.
        doInitialized()
        setListener()
    }

    override fun onResume() {
        // Assigned before super.onResume(), so any use of mFireBaseEvent in the base onResume sees
        // this screen's value.
        mFireBaseEvent = getString(R.string.event_set_member_change_psw)
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super; later calls find binding null, and their ?. chains skip the view
        // updates.
        _binding = null
    }
}
