/*
 * Lets a user sign in with an account ID and password, then links that account to a Facebook,
 * Google or Line ID read from PreferenceHelper, picked by singInWay. onViewCreated reads the
 * sign-in way and the from-settings flag out of dataManager, and then setupView wires the fields
 * and buttons. The bind button checks the input and calls startToLogin with loginCallBack. On
 * success that callback sends the matching link request with this fragment as listener, and
 * onResult updates the cached UserData and leaves the screen. singInWay and isFromSet must be set
 * before setupView runs, because both change the view.
 */
package dorvovia.app1111.view.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CollectResult;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.Login.Register.RegisterFragment;

import org.jetbrains.annotations.NotNull;

public class LoginLinkFbFragment extends LoginBaseFragment
{
    /**
     * Selects the provider: 1 is Facebook, 2 Google and 3 Line. It stays 1 when dataManager holds
     * no SING_IN_WAY, and any other value matches none of the branches.
     */
    private int singInWay = 1;
    /**
     * The provider IDs are copied from PreferenceHelper just before the link request and read back
     * in onResult to write into UserData.
     */
    private String mFbId;
    private String mGoogleId;
    private String mLineId;
    private CustomEditText mIdEdit;
    private CustomEditText mPswEdit;
    /**
     * Set only when the screen is opened with IS_FROM_SET true. After a successful link it chooses
     * gotoBack over clearBackstack, and it also hides the binding title.
     */
    private boolean isFromSet;

    /**
     * Checks the trimmed ID first and then the password, showing one warning at a time, so a value
     * of only whitespace counts as empty. Login starts only when both are non-empty.
     */
    private void bindFbCheckEvent()
    {
        final String userId = mIdEdit.getEditText().getText().toString().trim();
        final String userPsw = mPswEdit.getEditText().getText().toString().trim();


        if (TextUtils.isEmpty(userId)) {
            showBaseSnackBar(getBaseActivity().getResources().getString(R.string.tips_correct_id), SnackBarType.WARNING);
        } else if (TextUtils.isEmpty(userPsw)) {
            showBaseSnackBar(getBaseActivity().getResources().getString(R.string.tips_correct_psw), SnackBarType.WARNING);
        } else{
            showProgressView();
            startToLogin(userId, userPsw, loginCallBack);
        }
    }

    private LoginSuccessCallBack loginCallBack = new LoginSuccessCallBack() {
        @Override
        public void OnLoginSuccess(UserData data) {
            dismissProgressView();
            getDeviceId();
            // The fields are read again here instead of reusing the values from bindFbCheckEvent,
            // so the link request carries whatever the fields hold when login returns.
            final String mUserId = mIdEdit.getEditText().getText().toString().trim();
            final String mUserPsw = mPswEdit.getEditText().getText().toString().trim();
            // Each branch also needs the stored provider ID to be non-empty. Otherwise control
            // falls to the final else.
            if (singInWay == 1 && !PreferenceHelper.INSTANCE.getFbId().isEmpty()) {
                mFbId = PreferenceHelper.INSTANCE.getFbId();
                ApiManager.getInstance().link1111AccountAndFacebook(ApiAction.API_JOB_ACTION_LINK_ACCOUNT, mUserId, mUserPsw, mFbId, LoginLinkFbFragment.this);
            }
            else if (singInWay == 2 && !PreferenceHelper.INSTANCE.getGoogleId().isEmpty()) {
                mGoogleId = PreferenceHelper.INSTANCE.getGoogleId();
                ApiManager.getInstance().link1111AccountAndGoogle(ApiAction.API_JOB_ACTION_LINK_ACCOUNT, mUserId, mUserPsw, mGoogleId, LoginLinkFbFragment.this);
            }
            else if (singInWay == 3 && !PreferenceHelper.INSTANCE.getLineId().isEmpty()) {
                mLineId = PreferenceHelper.INSTANCE.getLineId();
                ApiManager.getInstance().link1111AccountAndLine(ApiAction.API_JOB_ACTION_LINK_ACCOUNT, mUserId, mUserPsw, mLineId, LoginLinkFbFragment.this);
            }
            else {
                // Goes back and warns about the missing provider ID. If singInWay is outside 1–3,
                // it goes back with no message.
                gotoBack();
                switch (singInWay) {
                    case 1:
                        showBaseSnackBar(getBaseActivity().getResources().getString(R.string.get_fb_id_fail), SnackBarType.WARNING);
                        break;
                    case 2:
                        showBaseSnackBar(getBaseActivity().getResources().getString(R.string.get_google_id_fail), SnackBarType.WARNING);
                        break;
                    case 3:
                        showBaseSnackBar(getBaseActivity().getResources().getString(R.string.get_line_id_fail), SnackBarType.WARNING);
                        break;
                }
            }
        }

        @Override
        public void OnLoginFail() {
            dismissProgressView();
        }
    };

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        if(resultHttpData.getRtnCode() == 200 && resultHttpData.getRtnData() != null)
        {
            if(resultHttpData.getTag() == ApiAction.API_JOB_ACTION_LINK_ACCOUNT)
            {
                CollectResult rs = (CollectResult) resultHttpData.getRtnData();
                if(rs.isStatus())
                {
                    // If no cached UserData exists, a successful link shows no message and the
                    // screen stays open.
                    UserData mData = getUserData();
                    if(mData != null) {
                        // The stored preference is checked again here. If it has been cleared
                        // since the request, no ID is written, but setUserData and the navigation
                        // below still run.
                        if (singInWay == 1 && !PreferenceHelper.INSTANCE.getFbId().isEmpty()) {
                            mData.setFbid(mFbId);
                            mData.setFbLinkedStatus(true);
                        }
                        else if(singInWay == 2 && !PreferenceHelper.INSTANCE.getGoogleId().isEmpty()){
                            mData.setGoogleid(mGoogleId);
                            mData.setGLinkedStatus(true);
                        }
                        else if(singInWay == 3 && !PreferenceHelper.INSTANCE.getLineId().isEmpty()){
                            mData.setLineid(mLineId);
                            mData.setLineLinkedStatus(true);
                        }
                        setUserData(mData);
                        // The login way is reset to 0 after every successful link that reaches
                        // this point.
                        PreferenceHelper.INSTANCE.setLoginWay(0);
                        showBaseSnackBar(rs.getMessage(), SnackBarType.SUCCESS);
                        // From settings, only this page is popped. Otherwise the whole back stack
                        // is cleared.
                        if (isFromSet) {
                            gotoBack();
                        } else {
                            clearBackstack();
                        }
                    }
                }
                else {
                    // A failed status shows the server's message with the default snackbar type.
                    showBaseSnackBar(rs.getMessage());
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View mView = inflater.inflate(R.layout.fb_link_layout, container, false);
        // The inflated layout is passed through setTitleBar, and the view it returns becomes the
        // fragment's view.
        return setTitleBar(mView, container, inflater);
    }

    @Override
    public void onViewCreated(@NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getBaseActivity().getString(R.string.binding));
        // IS_FROM_SET is checked only when SING_IN_WAY is present, so without a sign-in way the
        // screen never enters settings mode.
        if (dataManager.getData(DataManagerKey.SING_IN_WAY) != null) {
            singInWay = (int) dataManager.getData(DataManagerKey.SING_IN_WAY);
            if (dataManager.getData(DataManagerKey.IS_FROM_SET) != null) {
                boolean mIsFromSet = (boolean) dataManager.getData(DataManagerKey.IS_FROM_SET);
                if (mIsFromSet) {
                    isFromSet = true;
                    String title = getBaseActivity().getString(R.string.binding);
                    // The generic binding title stays when singInWay is outside 1–3.
                    switch (singInWay) {
                        case 1:
                            title = getBaseActivity().getString(R.string.connect_to_facebook);
                            break;
                        case 2:
                            title = getBaseActivity().getString(R.string.connect_to_google);
                            break;
                        case 3:
                            title = getBaseActivity().getString(R.string.connect_to_line);
                            break;
                    }
                    setTitle(title);
                    view.findViewById(R.id.gray_raw).setVisibility(View.GONE);
                }
            }
        }
        // This must run after the dataManager reads because setupView depends on singInWay and
        // isFromSet.
        setupView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupView(View v) {
        mIdEdit = v.findViewById(R.id.fb_userid);
        mPswEdit = v.findViewById(R.id.fb_password);
        TextView bindingTitle = v.findViewById(R.id.banding_title);
        TextView subBinding = v.findViewById(R.id.banding_sub_title);
        // For Facebook (case 1) the layout's own texts are kept, and only Google and Line replace
        // them.
        switch (singInWay) {
            case 1:
                break;
            case 2:
                bindingTitle.setText(R.string.bind_to_google);
                subBinding.setText(R.string.bind_google_1111_vip);
                break;
            case 3:
                bindingTitle.setText(R.string.bind_to_line);
                subBinding.setText(R.string.bind_line_1111_vip);
                break;
        }

        if (isFromSet) {
            bindingTitle.setVisibility(View.GONE);
            // In settings mode the ID field is filled with the saved user ID when one exists, so
            // only the password has to be typed.
            if (!PreferenceHelper.INSTANCE.getUserId().isEmpty()) {
                final String mAccount = PreferenceHelper.INSTANCE.getUserId();
                mIdEdit.getEditText().setText(mAccount);
            }
        }

        Button bindBtn = v.findViewById(R.id.fb_bind_button);
        bindBtn.setOnClickListener(view -> bindFbCheckEvent());

        TextView register = v.findViewById(R.id.fb_to_register);
        register.setOnClickListener(view -> {
            // An analytics click event is sent before RegisterFragment is opened.
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_login_fb), CatchLogEvent.CLICK);
            gotoNextPage(new RegisterFragment());
        });

        ImageView back = v.findViewById(R.id.back_press_icon);
        back.setOnClickListener(view -> gotoBack());

        setupEditTexts();
    }

    private void setupEditTexts() {
        mIdEdit.setEditTitle(getBaseActivity().getResources().getString(R.string.id));
        // The ID is limited to 20 characters and the password below to 14.
        mIdEdit.setEditTextMaxCount(20);
        mIdEdit.setOnTextChangeListener(textCallBack);
        mIdEdit.setOnFocusChangeListener(mFocusListener);

        mPswEdit.setEditTitle(getBaseActivity().getResources().getString(R.string.psw));
        mPswEdit.showVisibility(true);
        mPswEdit.setEditTextMaxCount(14);
        // Masks the typed password characters.
        mPswEdit.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPswEdit.setOnTextChangeListener(textCallBack);
        mPswEdit.setOnFocusChangeListener(mFocusListener);
    }

    /**
     * Resets the background of whichever field's EditText changed focus, whether it gained or lost
     * it.
     */
    private View.OnFocusChangeListener mFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (view.equals(mIdEdit.getEditText()))
                mIdEdit.setEditBackgroundNormal();
            if (view.equals(mPswEdit.getEditText())) {
                mPswEdit.setEditBackgroundNormal();
            }
        }
    };
}
