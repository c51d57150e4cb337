/*
 * Runs a multi-page forgot-password flow inside one fragment: four page layouts share one binding,
 * and a stack of ForgetPasswordPage values decides which page is shown and where back navigation
 * goes. The user either enters an account, which the view model checks and whose bound phone and
 * email become masked choices, or fills a name, birthday and phone-or-email form; either path asks
 * the view model for a temporary password. Three LiveData observers turn the view model's answers
 * into page changes, dialogs or a login attempt. On the last page the temporary password and a new
 * password are submitted, and a success status logs the user in and leaves the flow.
 */
package dorvovia.app1111.view.Login.ForgetPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.data.JobData.ContactMethodData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.lorderel.newapi.model.InterimPasswordResponse;
import com.lorderel.newapi.model.UpdatePasswordResponse;
import com.google.gson.Gson;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.core_lib.utils.TextMethod;
import dorvovia.app1111.databinding.ForgetFragmentBinding;
import dorvovia.app1111.databinding.ForgetPage22Binding;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.ChoseItemView;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.CustomStepLayout;
import dorvovia.app1111.view.Login.LoginBaseFragment;
import dorvovia.app1111.view.Login.Register.RegisterFragment;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.koin.android.compat.ViewModelCompat;

// 忘記密碼

public class ForgetFirstFragment extends LoginBaseFragment {

    /**
     * Root views of the four pages; showPage makes exactly one visible and hides the other three,
     * so all four must be assigned before the first gotoNextPage call.
     */
    private LinearLayout page1, page2_1, page2_2, page3;
    // page1
    private CustomEditText mEditId;
    private TextView mCheckIDButton, registerNow, login, mStatusText;
    private CustomStepLayout customStepLayout;
    // page2
    private ChoseItemView chosePhone, choseMail, choseOther;

    private TextView stepText2, stepText3, regetTitle, regetBtn, changePassword;
    // page3
    private LinearLayout regetPasswordLayout;
    private View regetLine;
    private EditText regetPassword;
    private CustomEditText newPassword, checkPassword;
    private TextView newPasswordMsg, checkPasswordMsg, contactService;

    private ForgetPasswordViewModel viewModel;
    /**
     * History of visited pages, with the page on screen on top. gotoNextPage pushes and
     * gotoBackPage pops. Whether GET_PASSWORD_WAY is anywhere in it tells later requests that the
     * flow went through the account lookup rather than the phone-or-email form.
     */
    private Stack<ForgetPasswordPage> pageStack = new Stack<>();
    /**
     * Last view whose focus changed, recorded by focusChangeListener so the login click can clear
     * that focus before validating.
     */
    private View focusView;

    /**
     * Phone number or email used for the last temporary-password request, set either by a chosen
     * item on page 2-1 or by the form on page 2-2. The resend button reuses it, and on the form
     * path it is also the account for updatePassword and the later login.
     */
    private String methodcontent = "";

    /**
     * View binding, valid only between onCreateView and onDestroyView; the listeners and helpers
     * below read it, so they must not run after the view is destroyed.
     */
    private ForgetFragmentBinding binding;

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

    /**
     * Back pops one page and shows the new top; only when that empties the stack does the fragment
     * itself go back. For example, with [IDENTITY_VERIFY, GET_PASSWORD_WAY] the first back shows
     * the account page, and the second empties the stack and calls gotoBack. The stack must not
     * already be empty here, since Stack.pop throws on an empty stack.
     */
    @Override
    protected void handleOnBackPressed() {
        gotoBackPage();
        if (pageStack.isEmpty()) {
            gotoBack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ForgetFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drop the binding with the view so the fragment keeps no views past their lifecycle;
        // onCreateView inflates a fresh one.
        binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model must exist before setObserver subscribes to its LiveData.
        // translatedTextOnView reads the binding directly, so it can run before the view fields
        // below are assigned.
        viewModel = ViewModelCompat.getViewModel(this, ForgetPasswordViewModel.class, null, null);
        translatedTextOnView();
        setObserver();

        View back = binding.forgetBack;
        customStepLayout = binding.customStepLayout;
        // Three steps, matching the page indices 0, 1 and 2 that showPage passes to seleteCount.
        customStepLayout.setStepCount(3);

        stepText2 = binding.step2;
        stepText3 = binding.step3;

        back.setOnClickListener(mOnClickListener);

        // Page1 //
        page1 = binding.layoutPage1.getRoot();
        mEditId = binding.layoutPage1.forgetEditId;
        mStatusText = binding.layoutPage1.forgetStatusText;

        registerNow = binding.layoutPage1.registerNow;
        mCheckIDButton = binding.layoutPage1.forgetNextButton;

        mCheckIDButton.setOnClickListener(mOnClickListener);
        registerNow.setOnClickListener(mOnClickListener);

        // Skips the account lookup and opens the name, birthday and phone-or-email form; along
        // this path GET_PASSWORD_WAY is not on the stack, so later requests send the form's data
        // instead of the account.
        binding.layoutPage1.otherVerifyMethod.setOnClickListener(mOnClickListener);

        // Page2-1 //
        page2_1 = binding.layoutPage21.getRoot();
        chosePhone = binding.layoutPage21.chosePhone;
        choseMail = binding.layoutPage21.choseEmail;
        choseOther = binding.layoutPage21.choseOther;

        choseOther.setOnClickListener(mOnClickListener);

        // Page2-2 //
        page2_2 = binding.layoutPage22.getRoot();
        // Plain text input for both fields, so the phone-or-email field takes either kind of
        // value.
        binding.layoutPage22.edRealName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        binding.layoutPage22.edPhoneOrEmail.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);

        // Matches the 30-character upper bound that checkPhoneOrEmailInfo enforces.
        binding.layoutPage22.edRealName.setEditTextMaxCount(30);  // 上限30字
        // The birthday is filled only through the date picker opened by the edBirthday click
        // below.
        binding.layoutPage22.edBirthday.setOnlyText(true);  // 不可直接輸入

        // All three form fields share one watcher, which marks the field being typed in as
        // editing.
        binding.layoutPage22.edRealName.setOnTextChangeListener(phoneOrEmailInfoWatcher);
        binding.layoutPage22.edBirthday.setOnTextChangeListener(phoneOrEmailInfoWatcher);
        binding.layoutPage22.edPhoneOrEmail.setOnTextChangeListener(phoneOrEmailInfoWatcher);

        // Birthday gets no focus listener because it is not typed into; this listener resets its
        // background when another field takes focus.
        binding.layoutPage22.edRealName.getEditText().setOnFocusChangeListener(phoneOrEmailInfoFocusChangeListener);
        binding.layoutPage22.edPhoneOrEmail.getEditText().setOnFocusChangeListener(phoneOrEmailInfoFocusChangeListener);

        binding.layoutPage22.edBirthday.setOnClickListener(mOnClickListener);
        binding.layoutPage22.tvGetTempPasswordBtn.setOnClickListener(mOnClickListener);
        binding.layoutPage22.tvContractServiceBtn.setOnClickListener(mOnClickListener);

        // Page3 //
        page3 = binding.layoutPage3.getRoot();
        regetPasswordLayout = binding.layoutPage3.regetPasswordLayout;
        regetTitle = binding.layoutPage3.regetTitle;
        regetLine = binding.layoutPage3.regetPasswordLine;
        regetPassword = binding.layoutPage3.regetPassword;
        changePassword = binding.layoutPage3.changePasswordText;
        newPassword = binding.layoutPage3.newPassword;
        checkPassword = binding.layoutPage3.checkPassword;
        newPasswordMsg = binding.layoutPage3.newPasswordMsg;
        checkPasswordMsg = binding.layoutPage3.checkPasswordMsg;
        contactService = binding.layoutPage3.contactService;
        contactService.setOnClickListener(mOnClickListener);     //聯絡客服
        regetBtn = binding.layoutPage3.regetBtn;
        regetBtn.setOnClickListener(mOnClickListener);      //重新送出
        login = binding.layoutPage3.login;
        login.setOnClickListener(mOnClickListener);         //登入

        // Needs the page 3 fields assigned just above.
        setPage3();

        // First push onto the empty stack, showing the account page; showPage also clears the page
        // 2-2 form and page 3 at this point.
        gotoNextPage(ForgetPasswordPage.IDENTITY_VERIFY);
        // The account watcher is attached after the first page is shown.
        setupEditIDText();
    }

    /**
     * One click handler for the buttons of all four pages, dispatched by view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.forget_back) {
                if (getActivity() != null) {
                    // Sends the toolbar back through the activity's back dispatcher instead of
                    // popping the page stack here.
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            } else if (id == R.id.forget_next_button) {
                // For the exact account text demo1111 the next button does nothing; any other text
                // goes to checkIdStatus.
                if (!mEditId.getEditTextContent().equals("demo1111")) {
                    checkIdStatus();
                }
            } else if (id == R.id.other_verify_method) {
                gotoNextPage(ForgetPasswordPage.PHONE_EMAIL_VERIFY);
            } else if (id == R.id.register_now) {
                // Opens registration through the base class overload that takes a fragment, not
                // the page-stack overload.
                gotoNextPage(new RegisterFragment());
            } else if (id == R.id.chose_other) {
                // This and the two contact-service buttons all call the same onCallPhoneClick.
                onCallPhoneClick();
            } else if (id == R.id.contact_service) {
                onCallPhoneClick();
            } else if (id == R.id.reget_btn) {
                // Resends to the contact stored in methodcontent by the earlier request, with the
                // same path flag as before.
                getNewPassword(methodcontent);
            } else if (id == R.id.login) {
                // Reset errors.
                if (focusView != null)
                    focusView.clearFocus();

                // Check for is new password.
                if (!checkPasswordText()) {
                    newPassword.setEditBackgroundError();
                    return;
                }

                // Check confirm password matches new password
                if (!checkPasswordOk()) {
                    checkPassword.setEditBackgroundError();
                    checkPasswordMsg.setText(getTranslatedText(R.string.foregetPassword_passwordErrorMatchNewPassword));
                    showBaseSnackBar(getTranslatedText(R.string.foregetPassword_newPasswordCannotBeSameAsCurrent));
                    return;
                }

                // Both checks passed: clear any earlier mismatch message and submit.
                checkPasswordMsg.setText("");
                checkPasswordfinish();
            } else if (id == R.id.edBirthday) {
                // The picker starts from the birthday already shown, if there is one.
                CustomDatePicker datePicker = getDatePicker(binding.layoutPage22.edBirthday.getValueText(), DATE_BIRTHDAY);
                setDateBottomSheet(datePicker, DATE_BIRTHDAY);
            } else if (id == R.id.tvGetTempPasswordBtn) {
                // 獲取臨時密碼
                if (checkPhoneOrEmailInfo()) {
                    methodcontent = binding.layoutPage22.edPhoneOrEmail.getEditTextContent();
                    getNewPassword(methodcontent);
                }
            } else if (id == R.id.tvContractServiceBtn) {
                // 聯絡客服
                onCallPhoneClick();
            }
        }
    };

    /**
     * Watcher on the account field of page 1.
     */
    private TextWatcherCallBack textCallBack = new TextWatcherCallBack() {

        @Override
        public void beforeTextChanged(View view, CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CustomResumeEditText view, CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(View view, Editable s) {
            // Typing re-enables the next button that checkIdStatus or setStatus disabled after a
            // rejected account.
            if (!mCheckIDButton.isClickable()) {
                mCheckIDButton.setClickable(true);
                mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
            }
        }

        @Override
        public void onTextChanged(CustomEditText view, CharSequence s, int start, int before, int count) {
            // Any edit clears the error look: editing background, neutral status text and color,
            // and the register link hidden again.
            view.setEditBackgroundEditing();
            mStatusText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.normal_text_color));
            mStatusText.setText(getTranslatedText(R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit));
            registerNow.setVisibility(View.GONE);
        }
    };

    /**
     * Shared focus listener for page 3: the temporary password field, plus the two password inputs
     * through setPasswordView. It styles each field by whether it is the one the event is for and,
     * for fields left non-empty, by whether they pass checkPasswordText or checkPasswordOk.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            focusView = v;

            // Temporary password row is highlighted when the event is for its field, and plain
            // otherwise.
            if (v.equals(regetPassword)) {
                regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.on_text_changeing));
                regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.checkbox_green_color));
                regetLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_color));
            } else {
                regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
                regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.text_defult_color));
                regetLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), com.lorderel.CustomLib.R.color.divider_color));
            }

            // New password is editing when focused, an error when non-empty and shorter than 6,
            // and normal otherwise, so an empty field is not shown as an error here.
            if (v.equals(newPassword.getEditText())) {
                newPassword.setEditBackgroundEditing();
            } else if (!newPassword.getEditTextContent().equals("") && !checkPasswordText()) {
                newPassword.setEditBackgroundError();
            } else {
                newPassword.setEditBackgroundNormal();
            }

            // Confirm field: a non-empty mismatch shows the error message and snackbar each time
            // this branch is reached; a match or an empty field clears the message.
            if (v.equals(checkPassword.getEditText())) {
                checkPassword.setEditBackgroundEditing();
            } else if (!checkPassword.getEditTextContent().equals("") && !checkPasswordOk()) {
                checkPassword.setEditBackgroundError();
                checkPasswordMsg.setText(getTranslatedText(R.string.foregetPassword_passwordErrorMatchNewPassword));
                showBaseSnackBar(getTranslatedText(R.string.foregetPassword_newPasswordCannotBeSameAsCurrent));
            } else {
                checkPassword.setEditBackgroundNormal();
                checkPasswordMsg.setText("");
            }
        }
    };

    /**
     * Watcher for the page 2-2 form fields.
     */
    private final TextWatcherCallBack phoneOrEmailInfoWatcher = new TextWatcherCallBack() {

        @Override
        public void beforeTextChanged(View view, CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CustomResumeEditText view, CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CustomEditText view, CharSequence s, int start, int before, int count) {
            CustomEditText edRealName = binding.layoutPage22.edRealName;
            CustomEditText edBirthday = binding.layoutPage22.edBirthday;
            CustomEditText edPhoneOrEmail = binding.layoutPage22.edPhoneOrEmail;
            view.setEditBackgroundEditing();

            // 改了 birthday 則將 realName / phoneOrEmail 恢復一般狀態
            if (view == edBirthday) {
                edRealName.setEditBackgroundNormal();
                edPhoneOrEmail.setEditBackgroundNormal();
            }
        }

        @Override
        public void afterTextChanged(View view, Editable s) {
        }
    };

    /**
     * The event's field is marked editing and birthday reset. Real name and phone-or-email each
     * return to normal when the event is not for them, so at most one of the two is in editing
     * style.
     */
    private View.OnFocusChangeListener phoneOrEmailInfoFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            CustomEditText edRealName = binding.layoutPage22.edRealName;
            CustomEditText edBirthday = binding.layoutPage22.edBirthday;
            CustomEditText edPhoneOrEmail = binding.layoutPage22.edPhoneOrEmail;
            if (v.equals(edRealName.getEditText())) {
                edRealName.setEditBackgroundEditing();
                edBirthday.setEditBackgroundNormal();
            } else
                edRealName.setEditBackgroundNormal();
            if (v.equals(edPhoneOrEmail.getEditText())) {
                edPhoneOrEmail.setEditBackgroundEditing();
                edBirthday.setEditBackgroundNormal();
            } else
                edPhoneOrEmail.setEditBackgroundNormal();

        }
    };

    /**
     * Checks the account length locally, then asks the view model whether the account exists. The
     * answer arrives in the getCheckAccountState observer, which hides the progress view and calls
     * setStatus.
     */
    private void checkIdStatus() {
        if (mEditId == null) {
            return;
        }

        String inputAccount = mEditId.getEditTextContent();
        // Accounts of at least 5 characters go to the server. For example, "abcd" (4) is rejected
        // at once with the not-registered message, the register link and a disabled next button.
        if (inputAccount.length() >= 5) {
            showProgressView();
            viewModel.checkAccountState(inputAccount);
            // The status text is reset to the neutral hint while the request runs.
            setStatusTextColor(getTranslatedText(R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit), true);
        } else {
            setStatusTextColor(getTranslatedText(R.string.foregetPassword_notRegistered1111Member), false);
            registerNow.setVisibility(View.VISIBLE);
            mCheckIDButton.setClickable(false);
            mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.button_unclickble));
        }
    }

    /**
     * Exact, case-sensitive comparison of the two inputs. Two empty fields count as equal, so
     * emptiness has to be caught by checkPasswordText first. Any exception while reading the
     * fields counts as a mismatch.
     */
    private boolean checkPasswordOk() {
        boolean isSame = false;
        try {
            String newPswStr = newPassword.getEditTextContent();
            String ckPswStr = checkPassword.getEditTextContent();
            isSame = ckPswStr.equals(newPswStr);
        } catch (Exception e) {
            e.getStackTrace();
            return false;
        }

        if (!isSame)
            return false;

        return true;
    }

    /**
     * Only the lower length bound is checked here: fewer than 6 characters fail, and the
     * 14-character maximum comes from setEditTextMaxCount in setPasswordView. Any exception counts
     * as invalid.
     */
    private boolean checkPasswordText() {
        try {
            int length = newPassword.getEditTextContent().length();

            if (length < 6)
                return false;
        } catch (Exception e) {
            e.getStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends the password change. The account is the entered ID on the account-lookup path and
     * methodcontent on the form path, matching what getNewPassword sent earlier. The second
     * argument is the text of the temporary password field and the third is the new password. The
     * result comes back through the getUpdatePasswordState observer.
     */
    private void checkPasswordfinish() {
        showProgressView();
        boolean isPhone = pageStack.contains(ForgetPasswordPage.GET_PASSWORD_WAY);
        String userId = mEditId.getEditTextContent();
        // Only the temporary password is trimmed; the new password is sent as typed.
        String newPassword = regetPassword.getText().toString().trim();
        String confirmPassword = this.newPassword.getEditTextContent();
        viewModel.updatePassword(
                isPhone ? userId : methodcontent,
                newPassword,
                confirmPassword
        );
    }

    /**
     * Checks every field without stopping at the first failure, so all invalid fields show their
     * error text together; returns true only when all three pass.
     */
    private boolean checkPhoneOrEmailInfo() {
        boolean isRealNameState = true;
        ForgetPage22Binding page2_2 = binding.layoutPage22;
        CustomEditText edRealName = page2_2.edRealName;
        CustomEditText edBirthday = page2_2.edBirthday;
        CustomEditText edPhoneOrEmail = page2_2.edPhoneOrEmail;

        // 真實姓名驗證
        String realName = edRealName.getEditTextContent();
        // Real name must be 2 to 30 characters: "A" fails and "Al" passes.
        if (TextUtils.isEmpty(realName) || realName.length() < 2 || realName.length() > 30) {
            togglePhoneOrEmailInfoErrorState(edRealName, true, getTranslatedText(R.string.foregetPassword_inputRealName));
            isRealNameState = false;
        } else {
            togglePhoneOrEmailInfoErrorState(edRealName, false, "");
        }

        // 出生日期驗證
        if (TextUtils.isEmpty(edBirthday.getValueText())) {
            togglePhoneOrEmailInfoErrorState(edBirthday, true, getTranslatedText(R.string.foregetPassword_inputBirthday));
            isRealNameState = false;
        } else {
            togglePhoneOrEmailInfoErrorState(edBirthday, false, "");
        }

        // 手機號碼/郵箱驗證
        if (TextUtils.isEmpty(edPhoneOrEmail.getEditTextContent())) {
            togglePhoneOrEmailInfoErrorState(edPhoneOrEmail, true, getTranslatedText(R.string.foregetPassword_phoneOrEmailFormatError));
            isRealNameState = false;
        } else {
            togglePhoneOrEmailInfoErrorState(edPhoneOrEmail, false, "");
        }

        return isRealNameState;
    }

    // 獲取新密碼，以及重新發送
    private void getNewPassword(String newPassword) {
        // Requests a temporary password for the given phone or email. On the account-lookup path
        // the account ID is sent and name and birthday are left empty. On the form path the
        // account is empty and birthday and real name are sent. The result reaches
        // getNewPasswordSuccess through the getInterimPasswordState observer, and any exception
        // here is swallowed.
        try {
            showProgressView();
            boolean isPhone = pageStack.contains(ForgetPasswordPage.GET_PASSWORD_WAY);
            String userId = mEditId.getEditTextContent();
            String birthday = binding.layoutPage22.edBirthday.getValueText();
            String realName = binding.layoutPage22.edRealName.getEditTextContent();
            viewModel.getInterimPassword(
                    newPassword,                                    // Email/Phone
                    isPhone ? userId : "",                          // Usid
                    !isPhone ? birthday.replace("/", "-") : "",     // Birthday
                    isPhone ? "" : realName                         // Name
            );
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Status 1 logs an analytics event and moves to the change-password page, with the server
     * message as a snackbar. Any other status logs an error event and shows the server message in
     * a dialog, leaving the page unchanged.
     */
    private void getNewPasswordSuccess(@NotNull InterimPasswordResponse response) {
        if (response.getStatus() == 1) {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(
                    getBaseActivity().getString(R.string.event_login_get_psw),
                    CatchLogEvent.CLICK
            );
            // Page 3 is pushed only once even if the resend button succeeds again, since
            // gotoNextPage skips a page already on top.
            gotoNextPage(ForgetPasswordPage.CHANGE_PASSWORD);
            showBaseSnackBar(response.getMessage());
        } else {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(
                    getBaseActivity().getString(R.string.event_login_get_psw_error),
                    CatchLogEvent.CLICK
            );
            PromptMessageDialog promptMessageDialog = PromptMessageDialog
                    .newInstanceWithDefaultStyle(
                            requireContext(),
                            getTranslatedText(R.string.g_systemMessage),
                            response.getMessage(),
                            "",
                            getTranslatedText(R.string.g_sure),
                            true, false);
            promptMessageDialog.show(getChildFragmentManager());
        }
    }

    // 更新密碼 - statusId : 1
    private void updatePasswordSuccess(@NotNull UpdatePasswordResponse response) {

        // Status 1 stores the sign-in way, then logs in right away. It uses the same account
        // choice as checkPasswordfinish and the new password, and loginCallBack finishes the flow.
        if (response.getStatus() == 1) {// Status 1 : Success
            dataManager.setData(DataManagerKey.SING_IN_WAY, 0, true);

            boolean isPhone = pageStack.contains(ForgetPasswordPage.GET_PASSWORD_WAY);
            String userId = mEditId.getEditTextContent();
            String confirmPassword = newPassword.getEditTextContent();

            // The progress view stays up until loginCallBack dismisses it.
            showProgressView();
            startToLogin(
                    isPhone ? userId : methodcontent,
                    confirmPassword,
                    loginCallBack
            );

            showBaseSnackBar(
                    getTranslatedText(R.string.foregetPassword_passwordChangeSuccess),
                    SnackBarType.SUCCESS
            );
        } else {
            // Any other status marks the temporary password row red and shows the server message.
            regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.error_edit_red));
            regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.error_line_red));
            regetLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.error_line_red));

            showBaseSnackBar(response.getMessage());
        }
    }

    /**
     * Clears the page 2-2 form: text, birthday value, error texts and backgrounds, so returning to
     * the account page starts it fresh.
     */
    private void resetPage2_1State() {
        binding.layoutPage22.edRealName.getEditText().setText("");
        binding.layoutPage22.edBirthday.setValueText("");
        binding.layoutPage22.edPhoneOrEmail.getEditText().setText("");
        togglePhoneOrEmailInfoErrorState(binding.layoutPage22.edRealName, false, "");
        togglePhoneOrEmailInfoErrorState(binding.layoutPage22.edBirthday, false, "");
        togglePhoneOrEmailInfoErrorState(binding.layoutPage22.edPhoneOrEmail, false, "");
        binding.layoutPage22.edRealName.setEditBackgroundNormal();
        binding.layoutPage22.edBirthday.setEditBackgroundNormal();
        binding.layoutPage22.edPhoneOrEmail.setEditBackgroundNormal();
    }

    /**
     * Clears every page 3 input, the mismatch message, and the red colors that
     * updatePasswordSuccess may have set.
     */
    private void resetPage3State() {
        binding.layoutPage3.regetPassword.setText("");
        binding.layoutPage3.newPassword.getEditText().setText("");
        binding.layoutPage3.checkPassword.getEditText().setText("");
        binding.layoutPage3.checkPasswordMsg.setText("");
        binding.layoutPage3.regetPasswordLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
        binding.layoutPage3.regetTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.text_defult_color));
        binding.layoutPage3.regetPasswordLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), com.lorderel.CustomLib.R.color.divider_color));
        binding.layoutPage3.newPassword.setEditBackgroundNormal();
        binding.layoutPage3.checkPassword.setEditBackgroundNormal();
    }

    /**
     * Fills the page 2-1 choices from the looked-up account. A masked phone and a masked email are
     * each clickable when present and hidden otherwise, and the contact-service item is always
     * set. A click stores the real value in methodcontent and requests the temporary password for
     * it.
     */
    private void setChoseItemContext(ContactMethodData data) {
        // 手機號碼顯示設定
        if (data.getMobile() != null && !data.getMobile().isEmpty()) {
            StringBuffer mobile = new StringBuffer(data.getMobile());
            // Masks every character from index 4 up to three before the end. For example,
            // "0912345678" (length 10) masks indices 4 to 6 and shows 0912***678. Numbers of 7
            // characters or fewer stay fully visible.
            for (int i = 0; i < mobile.length(); i++) {
                if (i > 3 && i < (mobile.length() - 3))
                    mobile.setCharAt(i, '*');
            }
            chosePhone.setItem(
                    R.drawable.icon_inputs_phone,
                    getTranslatedText(R.string.foregetPassword_sms) + " : " + mobile,
                    getTranslatedText(R.string.foregetPassword_smsLimitReminderTwoPerDay)
            );

            // Stores and sends the real number, not the masked text shown in the item.
            chosePhone.setOnClickListener(view -> {
                methodcontent = data.getMobile();// 儲存手機號碼
                getNewPassword(data.getMobile());
            });
        } else {
            chosePhone.setItem(
                    R.drawable.icon_inputs_phone,
                    getTranslatedText(R.string.foregetPassword_sms),
                    getTranslatedText(R.string.foregetPassword_noPhoneBoundToAccount)
            );
            chosePhone.setHide();
        }

        // E-Mail顯示設定
        if (data.getEmail() != null && !data.getEmail().isEmpty()) {
            int locationIndex = data.getEmail().indexOf("@");
            String email = "";

            for (int i = 0; i < data.getEmail().length(); i++) {
                if (i > 0 && i < locationIndex)
                    email += "*";
                else
                    email += data.getEmail().charAt(i);
            }

            choseMail.setItem(
                    R.drawable.icon_inputs_mail,
                    getTranslatedText(R.string.resume_companyEmail) + " : " + email,
                    ""
            );

            choseMail.setOnClickListener(view -> {
                methodcontent = data.getEmail(); // 儲存郵箱
                getNewPassword(data.getEmail());
            });
        } else {
            choseMail.setItem(
                    R.drawable.icon_inputs_mail,
                    getTranslatedText(R.string.resume_companyEmail),
                    getTranslatedText(R.string.foregetPassword_noEmailBoundToAccount)
            );
            choseMail.setHide();
        }

        // 非本人資訊或手機/Email已變更
        choseOther.setItem(
                R.drawable.icon_30_people,
                getTranslatedText(R.string.foregetPassword_notMyInfoOrPhoneAndEmailChanged),
                getTranslatedText(R.string.g_PhoneNumber1111)
        );
    }

    // 生日date picker跳窗
    private void setDateBottomSheet(CustomDatePicker datePicker, final int type) {
        // Bottom sheet wrapping the picker. Its check button writes the selected date and closes
        // the sheet, and the right-hand text view is hidden.
        CustomBottomSheet bottomSheet = new CustomBottomSheet(getBaseActivity(), 0, datePicker);
        bottomSheet.getCheckButton().setSelected(true);
        bottomSheet.getCheckButton().setOnClickListener(view -> {
            String s = datePicker.getSelectDate();

            // DATE_BIRTHDAY is the only type handled: the birthday field. Other types just close
            // the sheet.
            if (type == DATE_BIRTHDAY)
                binding.layoutPage22.edBirthday.setValueText(s);
            bottomSheet.dismiss();
        });
        bottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        bottomSheet.show();
    }

    //------------------------------------- observe -------------------------------------//

    private void setObserver() {
        // Each observer hides the progress view, ignores null data, passes the result to the base
        // class and then reads getRtnData. The observers are bound to the view lifecycle, so they
        // stop when the view is destroyed.
        viewModel.getCheckAccountState().observe(getViewLifecycleOwner(), data -> {
            dismissProgressView();

            if (data == null)
                return;

            // Moves on only when contact data came back; setStatus then chooses between the choice
            // page and the not-registered message.
            super.onResult(data);
            ContactMethodData model = (ContactMethodData) data.getRtnData();
            if (model != null)
                setStatus(model);
        });

        viewModel.getInterimPasswordState().observe(getViewLifecycleOwner(), data -> {
            dismissProgressView();

            if (data == null)
                return;

            super.onResult(data);
            InterimPasswordResponse response = null;
            // A payload of another type leaves response null, so nothing moves on.
            try {
                response = (InterimPasswordResponse) data.getRtnData();
            } catch (Exception e) {
            }

            if (response != null) {
                // 取得暫時密碼成功
                getNewPasswordSuccess(response);
            }
        });

        viewModel.getUpdatePasswordState().observe(getViewLifecycleOwner(), data -> {
            dismissProgressView();

            if (data == null)
                return;

            super.onResult(data);
            UpdatePasswordResponse response = null;
            try {
                response = (UpdatePasswordResponse) data.getRtnData();
            } catch (Exception e) {
            }

            if (response != null) {
                updatePasswordSuccess(response);
            }
        });
    }

    //------------------------------------- set text -------------------------------------//

    private void translatedTextOnView() {
        // Sets the static texts of all pages from translated strings, reading the binding
        // directly.
        binding.tvTitle.setText(getTranslatedText(R.string.login_forgotPassword));
        binding.step1.setText(getTranslatedText(R.string.foregetPassword_idVerification));
        binding.step2.setText(getTranslatedText(R.string.foregetPassword_getPassword));
        binding.step3.setText(getTranslatedText(R.string.foregetPassword_changePassword));

        binding.layoutPage1.forgetStatusText.setText(getTranslatedText(R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit));
        binding.layoutPage1.registerNow.setText(getTranslatedText(R.string.login_registerNow));
        binding.layoutPage1.forgetNextButton.setText(getTranslatedText(R.string.searchResult_nextStep));
        binding.layoutPage1.otherVerifyMethod.setText(getTranslatedText(R.string.foregetPassword_otherVerifyWay));

        binding.layoutPage21.tvGetPswTitle.setText(getTranslatedText(R.string.search_selectPasswordRetrievalMethod));

        binding.layoutPage22.tvTitleText.setText(getTranslatedText(R.string.foregetPassword_byPhoneOrEmailVerify));
        // 真實姓名
        binding.layoutPage22.edRealName.setEditTitle(getTranslatedText(R.string.foregetPassword_realName));
        binding.layoutPage22.edRealName.setEditHint(getTranslatedText(R.string.foregetPassword_inputRealName));
        // 出生日期
        binding.layoutPage22.edBirthday.setEditTitle(getTranslatedText(R.string.foregetPassword_birthday));
        binding.layoutPage22.edBirthday.setValueHint(getTranslatedText(R.string.foregetPassword_inputBirthday));
        // 手機號碼 / E-mail
        binding.layoutPage22.edPhoneOrEmail.setEditTitle(getTranslatedText(R.string.foregetPassword_phoneAndEmail));
        binding.layoutPage22.edPhoneOrEmail.setEditHint(getTranslatedText(R.string.foregetPassword_inputPhoneOrEmail));
        // 獲取臨時密碼 / 聯絡客服 - button
        binding.layoutPage22.tvGetTempPasswordBtn.setText(getTranslatedText(R.string.foregetPassword_getTemporaryPassword));
        binding.layoutPage22.tvContractServiceBtn.setText(getTranslatedText(R.string.foregetPassword_contactSupport));

        // (獲取臨時)密碼有效期...
        binding.layoutPage3.changePasswordText.setText(
                TextMethod.changeColorFromText(
                        getTranslatedText(R.string.foregetPassword_temporaryPasswordReminderValid7DaysOldPasswordInvalid),
                        getTranslatedText(R.string.foregetPassword_sevenDays),
                        ContextCompat.getColor(getBaseActivity(), R.color.blue)
                )
        );
        // 臨時密碼
        binding.layoutPage3.regetTitle.setText(getTranslatedText(R.string.foregetPassword_temporaryPassword));
        binding.layoutPage3.regetPassword.setHint(getTranslatedText(R.string.foregetPassword_enterTemporaryPassword));
        // 重新發送 button
        binding.layoutPage3.regetBtn.setText(getTranslatedText(R.string.regis_resendCode));
        // 您的臨時密碼已經送至申請會員時填寫的電話/email...
        binding.layoutPage3.tvSendPasswordForYou.setText(getTranslatedText(R.string.foregetPassword_passwordSentToPhoneOrEmail));
        // 登入/聯絡客服 - button
        binding.layoutPage3.login.setText(getTranslatedText(R.string.home_login));
        binding.layoutPage3.contactService.setText(getTranslatedText(R.string.foregetPassword_contactSupport));
    }

    /**
     * Page3
     */
    private void setPage3() {
        // Prepares page 3: the validity reminder with its seven-days part in blue, titles and
        // hints, password styling on both inputs, and the focus listener on the temporary password
        // field.
        changePassword.setText(
                TextMethod.changeColorFromText(
                        getTranslatedText(R.string.foregetPassword_temporaryPasswordReminderValid7DaysOldPasswordInvalid),        //您取得的密碼效期為7天，舊密碼將會失效
                        getTranslatedText(R.string.foregetPassword_sevenDays),        //7天
                        ContextCompat.getColor(getBaseActivity(), R.color.blue)
                )
        );
        // new psw
        newPassword.setEditTitle(getTranslatedText(R.string.foregetPassword_newPassword));     //新密碼
        newPassword.setEditHint(getTranslatedText(R.string.regis_setPassword));    //設定密碼
        setPasswordView(newPassword);
        // The hint shows the allowed length range in color through Html.fromHtml, followed by the
        // translated character rules.
        String text = "<font color=\"#58C1C0\">6~14</font>\t" +
                getTranslatedText(R.string.foregetPassword_charactersAcceptedDigitsLowercaseLettersSymbols);      //可接受數字,小寫英文,符號

        newPasswordMsg.setText(Html.fromHtml(text));

        // confirm psw
        checkPassword.setEditTitle(getTranslatedText(R.string.foregetPassword_confirmNewPassword));   //確認新密碼
        checkPassword.setEditHint(getTranslatedText(R.string.foregetPassword_reEnterPasswordMatchAbove));
        setPasswordView(checkPassword);

        regetPassword.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Shared password setup: 17sp text, at most 14 characters, masked input, showVisibility
     * enabled and focusChangeListener attached. The 14 limit plus the 6 minimum in
     * checkPasswordText gives the 6 to 14 range shown in the hint.
     */
    private void setPasswordView(CustomEditText editText) {
        editText.getEditText().setTextSize(17);
        editText.setEditTextMaxCount(14);
        editText.showVisibility(true);
        editText.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * The account counts as found when it has a non-empty mobile or email; then the next button is
     * restored, the choices filled and page 2-1 pushed. With neither, the not-registered message,
     * register link and disabled button are shown, the same as for a too-short account.
     */
    private void setStatus(@NotNull ContactMethodData data) {
        //email & mobile 其中有一個不為空就顯示成功
        if ((data.getMobile() != null && !data.getMobile().isEmpty()) ||
                (data.getEmail() != null && !data.getEmail().isEmpty())) {
            setStatusTextColor(
                    getTranslatedText(R.string.foregetPassword_taiwanNationalityIdNumberOtherNationalityPassportOrResidentOrWorkPermit),
                    true
            );

            mCheckIDButton.setClickable(true);
            mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));

            setChoseItemContext(data);
            gotoNextPage(ForgetPasswordPage.GET_PASSWORD_WAY);
        } else {
            setStatusTextColor(
                    getTranslatedText(R.string.foregetPassword_notRegistered1111Member),       //此帳號非1111會員
                    false
            );

            registerNow.setVisibility(View.VISIBLE);
            mCheckIDButton.setClickable(false);
            mCheckIDButton.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.button_unclickble));
        }
    }

    /**
     * Success shows the status in normal color with the account field normal; failure shows it in
     * red with the account field in error.
     */
    private void setStatusTextColor(String text, boolean isSuccess) {
        if (isSuccess) {
            mStatusText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.normal_text_color));
            mEditId.setEditBackgroundNormal();
        } else {
            mStatusText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.red));
            mEditId.setEditBackgroundError();
        }

        mStatusText.setText(text);
    }

    /**
     * Sets the account field's title and hint and attaches textCallBack.
     */
    private void setupEditIDText() {
        mEditId.setEditTitle(
                getTranslatedText(R.string.login_userAccount)
        );
        mEditId.setEditHint(
                getTranslatedText(R.string.foregetPassword_enterYourRegisteredAccount)
        );
        mEditId.setOnTextChangeListener(textCallBack);
    }

    /**
     * Shows one page: it updates the step indicator, hides the keyboard and makes only the
     * matching root visible. Steps 2 and 3 turn blue when their index is current. Showing index 0
     * clears the form and page 3, and index 1 clears page 3, so stepping back drops input from
     * later pages.
     */
    private void showPage(@NotNull ForgetPasswordPage page) {
        customStepLayout.seleteCount(page.getIndex(), false);

        Utils.hideKeyboard(getBaseActivity());

        page1.setVisibility(page == ForgetPasswordPage.IDENTITY_VERIFY ? View.VISIBLE : View.GONE);
        page2_1.setVisibility(page == ForgetPasswordPage.GET_PASSWORD_WAY ? View.VISIBLE : View.GONE);
        page2_2.setVisibility(page == ForgetPasswordPage.PHONE_EMAIL_VERIFY ? View.VISIBLE : View.GONE);
        page3.setVisibility(page == ForgetPasswordPage.CHANGE_PASSWORD ? View.VISIBLE : View.GONE);

        boolean isPage1 = page.getIndex() == 0;
        boolean isPage2 = page.getIndex() == 1;
        boolean isPage3 = page.getIndex() == 2;

        stepText2.setTextColor(ContextCompat.getColor(getBaseActivity(), isPage2 ? R.color.blue_color : R.color.gray));
        stepText3.setTextColor(ContextCompat.getColor(getBaseActivity(), isPage3 ? R.color.blue_color : R.color.gray));

        if (isPage1) {
            resetPage2_1State();
            resetPage3State();
        }
        if (isPage2) {
            resetPage3State();
        }
    }

    //------------------------------------- method -------------------------------------//

    private void gotoNextPage(@NotNull ForgetPasswordPage type) {
        // Pushes only when the page differs from the top, so asking for the current page neither
        // duplicates it nor redraws it. For example, [IDENTITY_VERIFY, GET_PASSWORD_WAY] stays as
        // is for GET_PASSWORD_WAY. A page further down can still be pushed again.
        if (pageStack.isEmpty() || pageStack.peek() != type) {
            pageStack.push(type);
            showPage(type);
        }
    }

    private void gotoBackPage() {
        // Removes the current page. If nothing is left the caller leaves the fragment; otherwise
        // the previous page is shown and reset as showPage does.
        pageStack.pop();

        if (pageStack.isEmpty()) {
            return;
        }

        showPage(pageStack.peek());
    }

    /**
     * Result of the automatic login after a password change.
     */
    private LoginSuccessCallBack loginCallBack = new LoginSuccessCallBack() {

        @Override
        public void OnLoginFail() {
            // A failed login only hides the progress view, leaving the user on page 3.
            dismissProgressView();
        }

        @Override
        public void OnLoginSuccess(UserData userData) {
            dismissProgressView();
            // 紀錄登入資料
            Gson gson = new Gson();
            // Stores the user data as JSON in preferences before updating the personal search with
            // the user ID.
            String userDataStr = gson.toJson(userData);
            PreferenceHelper.INSTANCE.setUserData(userDataStr);
            // 更新個人搜尋
            getPersonalSearchHelper().updatePersonalSearchParam(
                    userData.getUserID(), "", "", "");

            // After a successful login, clears the back stack and leaves the flow.
            clearBackstack();
            gotoBack();
        }
    };

    /**
     * Shows or hides a form field's error. The error text view is chosen by the input: any input
     * other than real name and birthday maps to the phone-or-email text. The text view is visible
     * only while the error state is on.
     */
    private void togglePhoneOrEmailInfoErrorState(CustomEditText input, Boolean state, String text) {
        TextView textView;
        ForgetPage22Binding page2_2 = binding.layoutPage22;
        if (input == page2_2.edRealName)
            textView = page2_2.tvRealNameErrorText;
        else if (input == page2_2.edBirthday)
            textView = page2_2.tvBirthdayErrorText;
        else
            textView = page2_2.tvPhoneOrEmailErrorText;
        if (state)
            input.setEditBackgroundError();
        else
            input.setEditBackgroundNormal();
        textView.setText(text);
        textView.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
