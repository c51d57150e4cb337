/*
 * Builds and runs a member settings screen with these rows: fingerprint quick login, password
 * change, account deletion through customer service, Facebook/Google/LINE binding, industry and
 * company blocking, mute list, cover letter, phone/email verification, language, dark mode, AI
 * assistant display, search-history clearing and logout. onCreate obtains the DataManager,
 * onCreateView inflates the layout, and setupAllButton creates or looks up every row, restores
 * saved state and attaches one shared click listener. Each onResume requests the member's manage
 * status, and all ApiManager responses come back through onResult, which branches on the response
 * tag. The field singInWay records which third-party provider the current bind or unbind flow
 * concerns, and it is read again when the asynchronous link or unlink result arrives. recordList
 * fixes the order of the search-record types: the first two store SearchRecordData JSON and the
 * rest store plain string JSON.
 */
package dorvovia.app1111.view.home.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.widget.NestedScrollView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CollectResult;
import com.lorderel.api.data.JobData.ManageData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.core.I18nApiRepository;
import com.lorderel.newapi.element.CatchLogEvent;
import com.lorderel.newapi.model.LanguageListResponse;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.R;
import dorvovia.app1111.RemoteConfig.AppConfigClient;
import dorvovia.app1111.RemoteConfig.AppConfigUtils;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.languageModifyDialog.LanguageModifyDialogFragment;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType;
import dorvovia.app1111.core_lib.utils.TextMethod;
import dorvovia.app1111.holder.FunSwitchDataHolder;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.Login.Fingerprint.AndrVersionUtil;
import dorvovia.app1111.view.Login.Fingerprint.FingerprintCallback;
import dorvovia.app1111.view.Login.Fingerprint.FingerprintVerifyManager;
import dorvovia.app1111.view.Login.LoginLinkFbFragment;
import dorvovia.app1111.view.Search.SearchBaseFragment;
import dorvovia.app1111.view.Search.Data.SearchRecordData;
import dorvovia.app1111.view.home.setting.MemoRecommend.SelfRecommendedFragment;
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class Setting_Memberfrgment extends SearchBaseFragment {

    /**
     * Koin resolves the repository lazily on the first getValue(), which only happens when the
     * language row is tapped.
     */
    private final Lazy<I18nApiRepository> i18nRepository = KoinJavaComponent.inject(I18nApiRepository.class);

    /**
     * 更新按钮状态，可点击与不可点击
     */
    private void setButtonColor() {
        // Depends on cleanItemLayout and a filled recordList, so it can only run after
        // setupAllButton has created the row and added the five record types. haveRecordData
        // checks every type and stops at the first list that has entries.
        if (haveRecordData()) {
            cleanItemLayout.getCleanBtn().setClickable(true);
            cleanItemLayout.getCleanBtn().setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
            cleanItemLayout.getCleanBtn().setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.only_white));
        } else {
            cleanItemLayout.getCleanBtn().setClickable(false);
            cleanItemLayout.getCleanBtn().setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.gray_circle_layout));
            cleanItemLayout.getCleanBtn().setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black_text_color_6));
        }
    }

    /**
     * Used only by setScrollResumeTitle, which scrolls this view to the top of resumeLayout.
     */
    private NestedScrollView nestedScrollView;
    private LinearLayout resumeLayout;

    private LinearLayout fingerprintAllLayout;
    /**
     * Most of these rows are looked up from member_notice_layout. fingerprintLayout,
     * languageModifyLayout, darkModeLayout, aiAssistantLayout and cleanItemLayout are created in
     * code and added to containers in setupAllButton.
     */
    private NoticeItemView fingerprintLayout, changePasswordLayout, deleteAccountLayout,
            connectFBLayout, connectGoogleLayout, connectLineLayout,
            lockTradeLayout, lockCompanyLayout, chatBlockListLayout, aiAssistantLayout,
            recommendedLayout, cleanItemLayout, attestLayout, languageModifyLayout;
    /**
     * The fingerprint row's switch. It is assigned only when setupAllButton adds that row, and
     * setFingerprint dereferences it.
     */
    private SwitchCompat mSwitch;
    private NoticeItemView darkModeLayout;
    private SwitchCompat darkModeSwitch;
    private SwitchCompat aiAssistantSwitch;

    /**
     * Set to true after the user is sent to system settings to enroll a fingerprint. onResume
     * consumes it once and clears it, then re-checks enrollment.
     */
    private boolean isGettingFingerprint = false;
    /**
     * The builder is kept so that checkFingerprint(builder) can be called again later, from
     * askUseFinger and from onResume.
     */
    private FingerprintVerifyManager mFingerprintVerifyManager;
    private FingerprintVerifyManager.Builder builder;
    private DataManager mDataManager;
    /**
     * Filled in setupAllButton in a fixed order. Indexes 0 and 1 (searchWork, searchJob) are
     * cleared and read as SearchRecordData lists; indexes 2 and up (the three keyword types) are
     * handled as string lists. The clear and check loops hard-code that split at index 2.
     */
    private ArrayList<RecordDataType> recordList = new ArrayList<>();
    private boolean isFirstSet = true;
    private boolean isFirstSetDark = true;

    /**
     * google登入
     **/
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google sign-in activity. LINE uses the literal 501, and Facebook
     * results are routed through callbackManager no matter what the code is.
     */
    private int RC_SIGN_IN = 0;

    /**
     * Line登入
     **/
    private String lineChannelID;
    /**
     * Written by each bind/unbind click and by a LINE success. getPhoneDataAndCallApi reads it to
     * pick the link endpoint, and onResult reads it to decide which provider fields to update,
     * because every link response shares one tag.
     */
    private int singInWay = 0; //0:直接登入 1.fb 2.google 3.line

    /**
     * With this constructor isAnchorDialogFlag stays false, so the screen opens at the top.
     */
    public Setting_Memberfrgment() {
    }

    /**
     * Passing true makes setScrollResumeTitle scroll to the resume section once the layout has
     * been laid out.
     */
    public Setting_Memberfrgment(boolean isAnchorDialogFlag) {
        this.isAnchorDialogFlag = isAnchorDialogFlag;
    }

    /**
     * Receives the outcome of the fingerprint prompt that askUseFinger or onResume shows. Success
     * stores the credentials, cancel turns quick login off, and onFailed and onNoneEnrolled leave
     * the current state unchanged.
     */
    private FingerprintCallback fingerCheck = new FingerprintCallback() {
        @Override
        public void onSucceeded() {
            setFingerprint(true);
        }

        @Override
        public void onFailed() {

        }

        @Override
        public void onCancel() {
            setFingerprint(false);
        }

        @Override
        public void onNoneEnrolled() {

        }

        @Override
        public void onHwUnavailable() {
            // Persisting false makes the check in setupAllButton skip the fingerprint row the next
            // time the view is built, not just hide it now.
            fingerprintAllLayout.setVisibility(View.GONE);
            mDataManager.setData(DataManagerKey.PHONE_HAVE_FINGERPRINT, false, true);
        }
    };
    /**
     * One listener serves every row, and it dispatches on the view id. Ids that are not listed
     * fall to the default branch and do nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.changepassword_layout:
                    gotoNextPage(ChangePasswordFragment.newInstance());
                    break;
                case R.id.delete_account_layout:
                    // Confirming only calls the inherited onCallPhoneClick; no account data is
                    // removed by this code.
                    showCustomDialog(getTranslatedText(R.string.g_contactService), getTranslatedText(R.string.setting_contactCustomerServiceToClearData), getTranslatedText(R.string.g_makeAPhoneCall), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String resultData) {

                        }

                        @Override
                        public void dataCallBack() {
                            onCallPhoneClick();
                        }
                    }, getTranslatedText(R.string.g_cancel), new CustomDialogCancelCallBack() {
                        @Override
                        public void cancelCallBack() {

                        }
                    });
                    break;
                case R.id.connect_facebook_layout:
                    // singInWay is updated before the null check. The bind dialog appears only
                    // when the account is not linked and a Facebook id is present; any other
                    // combination, including not linked with a null id, shows the unbind dialog.
                    singInWay = 1;
                    if (getUserData() == null) return;
                    if (!getUserData().isFbLinked() && getUserData().getFbid() != null) {
                        showCustomTwoDialog(getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.setting_confirmBindFacebook), new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String resultData) {

                            }

                            @Override
                            public void dataCallBack() {
                                // The login result returns through onActivityResult to
                                // callbackManager, then to the callback registered in
                                // fbLoginHandle, and from there to linkFBAccount.
                                LoginManager.getInstance().logInWithReadPermissions(Setting_Memberfrgment.this, Arrays.asList("public_profile"));
                            }
                        });
                    } else {
                        showCustomTwoDialog(getTranslatedText(R.string.setting_unbind), getTranslatedText(R.string.setting_confirmUnbindFacebook), new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String resultData) {

                            }

                            @Override
                            public void dataCallBack() {
                                // The provider argument here is 0 for Facebook, while the Google
                                // and LINE unbind calls pass 2 and 3. The response is handled
                                // under API_JOB_ACTION_UNLINK_ACCOUNT in onResult.
                                ApiManager.getInstance().unlink1111AccountAndFacebook(ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT, getUserData().getUserID(), 0, Setting_Memberfrgment.this);
                            }
                        });
                    }
                    break;
                case R.id.connect_google_layout:
                    singInWay = 2;
                    if (getUserData() == null) return;
                    if (!getUserData().isGLinked() && getUserData().getGoogleid() != null) {
                        showCustomTwoDialog(getTranslatedText(R.string.g_systemMessage),
                                getTranslatedText(R.string.setting_confirmBindGoogle),
                                new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String resultData) {
                                    }

                                    @Override
                                    public void dataCallBack() {
                                        // The sign-in result arrives in onActivityResult under
                                        // RC_SIGN_IN and is passed to handleSignInResult.
                                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                                        startActivityForResult(signInIntent, RC_SIGN_IN);
                                    }
                                });
                    } else {
                        showCustomTwoDialog(getTranslatedText(R.string.setting_unbind),
                                getTranslatedText(R.string.setting_confirmUnbindGoogle),
                                new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String resultData) {
                                    }

                                    @Override
                                    public void dataCallBack() {
                                        ApiManager.getInstance().unlink1111AccountAndFacebook(ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT, getUserData().getUserID(), 2, Setting_Memberfrgment.this);
                                    }
                                });
                    }
                    break;
                case R.id.connect_line_layout:
                    singInWay = 3;
                    if (getUserData() == null) return;
                    if (!getUserData().isLineLinked() && getUserData().getLineid() != null) {
                        showCustomTwoDialog(getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.setting_confirmBindLine), new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String resultData) {

                            }

                            @Override
                            public void dataCallBack() {
                                try {
                                    // Requests only the PROFILE scope, which is enough for the
                                    // user id read in onActivityResult. Any exception is caught
                                    // here, so the dialog closes without any message.
                                    Intent loginIntent = LineLoginApi.getLoginIntent(
                                            getBaseActivity(),
                                            lineChannelID,
                                            new LineAuthenticationParams.Builder()
                                                    .scopes(Arrays.asList(Scope.PROFILE))
                                                    .build());
                                    // 501 must match the requestCode branch in onActivityResult.
                                    startActivityForResult(loginIntent, 501);
                                } catch (Exception e) {
                                    e.toString();
                                }
                            }
                        });
                    } else {
                        showCustomTwoDialog(getTranslatedText(R.string.setting_unbind), getTranslatedText(R.string.setting_confirmUnbindLine), new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String resultData) {

                            }

                            @Override
                            public void dataCallBack() {
                                ApiManager.getInstance().unlink1111AccountAndFacebook(ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT, getUserData().getUserID(), 3, Setting_Memberfrgment.this);
                            }
                        });
                    }
                    break;
                case R.id.lock_trade_layout:
                    gotoNextPage(new LockTradeFragment());
                    break;
                case R.id.lock_company_layout:
                    gotoNextPage(new LockCompanyFragment());
                    break;
                case R.id.chat_block_list_layout:
                    gotoNextPage(ChatBlockListFragment.newInstance(), null, true);
                    break;

                case R.id.self_recommended_layout:
                    gotoNextPage(new SelfRecommendedFragment());
                    break;
                case R.id.attest_phone_mail_layout:
                    gotoNextPage(new BindingPhoneEmailFragment());
                    break;
                case R.id.logout_button:
                    // Logout is offered only to a signed-in user; otherwise the tap is ignored.
                    if (!isLogin()) return;
                    showCustomDialog(getTranslatedText(R.string.setting_logout), getTranslatedText(R.string.setting_confirmLogout1111Job),
                            logoutDialogCallback);
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * The confirm button of the logout dialog starts the logout request.
     */
    private CustomDialogCallBack logoutDialogCallback = new CustomDialogCallBack() {
        @Override
        public void dataCallBack(String resultData) {

        }

        @Override
        public void dataCallBack() {
            startLogout();
        }
    };

    /**
     * mDataManager is assigned in onCreate, so this returns early if that has not run. The request
     * is sent only when a device id is stored, but the id it sends comes from Utils.getDeviceUUID.
     * The reply reaches onResult under API_JOB_ACTION_LOGOUT, and a non-null payload there
     * triggers logoutSuccess.
     */
    private void startLogout() {
        if (mDataManager == null) return;
        try {
            if (!PreferenceHelper.INSTANCE.getDeviceId().isEmpty()) {
                String deviceId = Utils.getDeviceUUID(getBaseActivity());
                showProgressView();
                ApiManager.getInstance().LogoutJob(ApiAction.API_JOB_ACTION_LOGOUT, deviceId, this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    /**
     * Must run after callbackManager has been created, which setupFaceBookButton ensures. A
     * successful login still counts as failed when linkFBAccount finds no current access token;
     * cancel and error show the same failure message.
     */
    private void fbLoginHandle() {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        if (!linkFBAccount()) {
                            dismissProgressView();
                            showBaseSnackBar(getTranslatedText(R.string.login_facebookLoginFailed));
                        }
                    }

                    @Override
                    public void onCancel() {
                        dismissProgressView();
                        showBaseSnackBar(getTranslatedText(R.string.login_facebookLoginFailed));
                    }

                    @Override
                    public void onError(FacebookException error) {
                        dismissProgressView();
                        showBaseSnackBar(getTranslatedText(R.string.login_facebookLoginFailed));
                    }
                });
    }


    /**
     * Shows two levels of dialogs. Confirming the first one shows the fingerprint prompt when the
     * device is enrolled; if not, a second dialog offers the system settings. Cancelling either
     * dialog stores quick login as off.
     */
    private void askUseFinger() {
        showCustomDialog(getTranslatedText(R.string.login_allow1111JobApp),
                getTranslatedText(R.string.login_useFingerprintLogin), null,
                new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String resultData) {

                    }

                    @Override
                    public void dataCallBack() {
                        if (mFingerprintVerifyManager.checkFingerprint(builder))
                            mFingerprintVerifyManager.showFingerprint();
                        else showCustomDialog("", getTranslatedText(R.string.login_fingerprintNotSetUpOnDevice),
                                null, new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String resultData) {

                                    }

                                    @Override
                                    public void dataCallBack() {
                                        try {
                                            Intent intent;
                                            // API 28 and above open the enrollment screen
                                            // directly. Failures fall back to security settings
                                            // and then to general settings. The flag is set only
                                            // after a successful startActivity, so onResume
                                            // re-checks enrollment when the user comes back.
                                            if (Build.VERSION.SDK_INT >= 28) {
                                                intent = new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
                                            } else {
                                                intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                            }
                                            startActivity(intent);
                                            isGettingFingerprint = true;
                                        } catch (Exception e) {
                                            e.getStackTrace();
                                            try {
                                                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                                startActivity(intent);
                                                isGettingFingerprint = true;
                                            } catch (Exception e2) {
                                                e2.getStackTrace();
                                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                                startActivity(intent);
                                                isGettingFingerprint = true;
                                            }
                                        }
                                    }
                                }, null, new CustomDialogCancelCallBack() {
                                    @Override
                                    public void cancelCallBack() {
                                        setFingerprint(false);
                                    }
                                });
                    }
                }, null, new CustomDialogCancelCallBack() {
                    @Override
                    public void cancelCallBack() {
                        setFingerprint(false);
                    }
                });
    }

    /**
     * Facebook's callbackManager sees every result first, then the request code selects Google or
     * LINE. For LINE, a cancel is silent, any other non-success code shows the SDK's error data,
     * and a success with a profile starts linking.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else if (requestCode == 501) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    if (result.getLineProfile() != null) {
                        String lineId = result.getLineProfile().getUserId();
                        PreferenceHelper.INSTANCE.setLineId(lineId);
                        // Set again here because the link request below reads singInWay to choose
                        // the LINE endpoint.
                        singInWay = 3;
                        getPhoneDataAndCallApi(lineId);
                    }
                    break;
                case CANCEL:
                    break;
                default:
                    showBaseSnackBar(result.getErrorData().toString(), SnackBarType.ERROR);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here because onCreate runs before onCreateView, and setupAllButton and
        // startLogout read it.
        mDataManager = DataManager.getInstance(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View mView = inflater
                .inflate(R.layout.member_notice_layout, container, false);
        // Read from resources on every view creation. The LINE login intent uses it when the user
        // confirms binding.
        lineChannelID = getString(R.string.line_channel_id);

        new LineApiClientBuilder(FacebookSdk.getApplicationContext(), lineChannelID);

        // Puts translated text into the section headers of the inflated layout before the rows are
        // configured.
        translatedTextOnView(mView);

        setupAllButton(mView);

        return mView;
    }

    private void translatedTextOnView(View view) {
        ((TextView) view.findViewById(R.id.tvQuickLogin))
                .setText(getTranslatedText(R.string.setting_quickLogin));
        ((TextView) view.findViewById(R.id.tvAccountManager))
                .setText(getTranslatedText(R.string.setting_accountManagement));
        ((TextView) view.findViewById(R.id.tvResumeManager))
                .setText(getTranslatedText(R.string.setting_resumeManagement));
        ((TextView) view.findViewById(R.id.tvPersonalManager))
                .setText(getTranslatedText(R.string.setting_personalizationManagement));
        ((TextView) view.findViewById(R.id.tvLogout))
                .setText(getTranslatedText(R.string.setting_logout));
    }

    /**
     * Order matters here. The fingerprint manager is built before the fingerprint row. The
     * language, dark-mode and AI rows are created before the visibility check and addView calls
     * that use them. recordList is filled before setButtonColor. setupFaceBookButton creates the
     * callbackManager that onActivityResult needs.
     */
    private void setupAllButton(View view) {
        LinearLayout logoutBtn = (LinearLayout) view.findViewById(R.id.logout_button);

        nestedScrollView = view.findViewById(R.id.notice_nested_scroll);
        resumeLayout = view.findViewById(R.id.layout_resume);

        fingerprintAllLayout = view.findViewById(R.id.quick_set_view_all_layout);
        LinearLayout quickSetViewLayout = view.findViewById(R.id.quick_set_view_layout);
        fingerprintLayout = new NoticeItemView(getBaseActivity(), true);
        changePasswordLayout = (NoticeItemView) view.findViewById(R.id.changepassword_layout);
        deleteAccountLayout = (NoticeItemView) view.findViewById(R.id.delete_account_layout);
        connectFBLayout = (NoticeItemView) view.findViewById(R.id.connect_facebook_layout);
        connectGoogleLayout = (NoticeItemView) view.findViewById(R.id.connect_google_layout);
        connectLineLayout = (NoticeItemView) view.findViewById(R.id.connect_line_layout);
        lockTradeLayout = (NoticeItemView) view.findViewById(R.id.lock_trade_layout);
        lockCompanyLayout = (NoticeItemView) view.findViewById(R.id.lock_company_layout);
        chatBlockListLayout = (NoticeItemView) view.findViewById(R.id.chat_block_list_layout);
        attestLayout = (NoticeItemView) view.findViewById(R.id.attest_phone_mail_layout);
        recommendedLayout = (NoticeItemView) view.findViewById(R.id.self_recommended_layout);

        // The builder is stored in its field during the same expression so that later
        // checkFingerprint calls can reuse it.
        mFingerprintVerifyManager = (builder = new FingerprintVerifyManager.Builder(getBaseActivity()))
                .callback(fingerCheck).build(true, true);

        // Hides the whole section on Android M and above when no fingerprint hardware is found.
        // The row may still be created and added below, just inside a hidden container.
        if (AndrVersionUtil.isAboveAndrM()) {
            if (!FingerprintManagerCompat.from(getBaseActivity()).isHardwareDetected())
                fingerprintAllLayout.setVisibility(View.GONE);
        }
        // The row is shown when PHONE_HAVE_FINGERPRINT was never stored (null) or is true. Only
        // onHwUnavailable stores false.
        if (mDataManager.getData(DataManagerKey.PHONE_HAVE_FINGERPRINT, true) == null
                || (Boolean) mDataManager.getData(DataManagerKey.PHONE_HAVE_FINGERPRINT, true)) {
            // 顯示快速登入
            fingerprintLayout.setItemTitle(getTranslatedText(R.string.setting_fingerprintQuickLogin));
            fingerprintLayout.setValueText(getTranslatedText(R.string.setting_enableFingerprintLogin));
            fingerprintLayout.setDidverLine(false);
            quickSetViewLayout.addView(fingerprintLayout);
            mSwitch = fingerprintLayout.getItemSwitch();
            // This restore runs before the change listener is attached at the next step, so
            // re-checking a saved "on" state does not open askUseFinger. It also rewrites the
            // stored account and password from the current user data.
            if (mDataManager.getData(DataManagerKey.FINGERPRINT_PERMISSION, true) != null
                    && (Boolean) mDataManager.getData(DataManagerKey.FINGERPRINT_PERMISSION, true)) {
                setFingerprint(true);
            }
            // CompoundButton fires this only when the checked state actually changes. Calls from
            // setFingerprint that set the same state as before therefore do not re-enter
            // setSwitchStatus, while a switch to off does run setFingerprint(false) a second time.
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setSwitchStatus();
                }
            });
            isFirstSet = mSwitch.isChecked();
        } else {
            fingerprintAllLayout.setVisibility(View.GONE);
        }

        changePasswordLayout.setItemTitle(getTranslatedText(R.string.setting_changePassword));
        changePasswordLayout.setValueText(getTranslatedText(R.string.setting_updateLoginPassword));
        deleteAccountLayout.setItemTitle(getTranslatedText(R.string.setting_deleteAccount));
        deleteAccountLayout.setValueText(getTranslatedText(R.string.setting_clearAccountData));

        connectFBLayout.setItemTitle(getTranslatedText(R.string.setting_facebookBinding));

        connectGoogleLayout.setItemTitle(getTranslatedText(R.string.setting_googleBinding));

        connectLineLayout.setItemTitle(getTranslatedText(R.string.setting_lineBinding));
        connectLineLayout.setDidverLine(false);

        // Requires getUserData() to be non-null, because every provider flag is read without a
        // check.
        setThirdPartyLink();

        lockTradeLayout.setItemTitle(getTranslatedText(R.string.setting_blockIndustry));
        lockTradeLayout.setValueText(getTranslatedText(R.string.setting_hideResumeForIndustry));
        lockCompanyLayout.setItemTitle(getTranslatedText(R.string.setting_blockCompany));
        lockCompanyLayout.setValueText(getTranslatedText(R.string.setting_hideResumeForCompany));
        chatBlockListLayout.setItemTitle(getTranslatedText(R.string.setting_muteList));
        chatBlockListLayout.setValueText(getTranslatedText(R.string.setting_mutedCompanies));
        recommendedLayout.setItemTitle(getTranslatedText(R.string.setting_coverLetter));
        recommendedLayout.setValueText(getTranslatedText(R.string.setting_editCoverLetter));
        attestLayout.setItemTitle(getTranslatedText(R.string.setting_phoneEmailVerification));
        attestLayout.setValueText(getTranslatedText(R.string.setting_completeVerification));
        attestLayout.setDidverLine(false);

        setLanguageModifyView();
        setDarkModeSwitch();
        setAIAssistantDisplay();

        FunSwitchDataHolder getINSTANCE = FunSwitchDataHolder.getINSTANCE();

        // A remote feature switch controls this. The row is still added to cleanLayout below, only
        // with its visibility set.
        if (getINSTANCE.isHideAIAssistant()) {
            aiAssistantLayout.setVisibility(View.GONE);
        } else {
            aiAssistantLayout.setVisibility(View.VISIBLE);
        }

        LinearLayout cleanLayout = (LinearLayout) view.findViewById(R.id.clean_layout);
        // Tapping the row logs an event and asks for confirmation. On confirm, every record type
        // is overwritten with an empty JSON array and the button is restyled, so an empty history
        // leaves it gray and unclickable.
        cleanItemLayout = new NoticeItemView(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_member_clean), CatchLogEvent.CLICK);
                showCustomDialog(getTranslatedText(R.string.resume_clean), getTranslatedText(R.string.setting_confirmClearAllSearchRecords),
                        new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String resultData) {

                            }

                            @Override
                            public void dataCallBack() {
                                // Indexes 0 and 1 use the SearchRecordData writer and the rest use
                                // the string writer, matching the order in which recordList is
                                // filled below.
                                for (int i = 0; i < 2; i++) {
                                    removeAllRecord(recordList.get(i));
                                }
                                for (int i = 2; i < recordList.size(); i++) {
                                    removeAllStringRecord(recordList.get(i));
                                }
                                showBaseSnackBar(getTranslatedText(R.string.setting_searchRecordsCleared));
                                setButtonColor();
                            }
                        });
            }
        });
        cleanItemLayout.setItemTitle(getTranslatedText(R.string.setting_clearSearchHistory));
        cleanItemLayout.setValueText(getTranslatedText(R.string.setting_clearAllSearchRecords));
        cleanItemLayout.setDidverLine(false);
        // The order of these calls sets the on-screen order: language, dark mode, AI assistant,
        // then clear history.
        cleanLayout.addView(languageModifyLayout);
        cleanLayout.addView(darkModeLayout);
        cleanLayout.addView(aiAssistantLayout);
        cleanLayout.addView(cleanItemLayout);
        // The list is cleared first because the field outlives a recreated view; without the
        // clear, a second onCreateView would append a duplicate set of five types.
        recordList.clear();
        recordList.add(RecordDataType.searchWork());
        recordList.add(RecordDataType.searchJob());
        recordList.add(RecordDataType.keywordJob());
        recordList.add(RecordDataType.keywordMain());
        recordList.add(RecordDataType.keywordMap());
        cleanItemLayout.getCleanBtn().setText(getTranslatedText(R.string.setting_oneClickClear));
        // Runs after the list is filled, so the first state of the button reflects the stored
        // history.
        setButtonColor();

        fingerprintLayout.setOnClickListener(mOnClickListener);
        changePasswordLayout.setOnClickListener(mOnClickListener);
        deleteAccountLayout.setOnClickListener(mOnClickListener);
        connectFBLayout.setOnClickListener(mOnClickListener);
        connectGoogleLayout.setOnClickListener(mOnClickListener);
        connectLineLayout.setOnClickListener(mOnClickListener);
        lockTradeLayout.setOnClickListener(mOnClickListener);
        lockCompanyLayout.setOnClickListener(mOnClickListener);
        chatBlockListLayout.setOnClickListener(mOnClickListener);
        attestLayout.setOnClickListener(mOnClickListener);
        recommendedLayout.setOnClickListener(mOnClickListener);
        logoutBtn.setOnClickListener(mOnClickListener);

        // Creates the callbackManager that onActivityResult forwards to, and registers the
        // Facebook login callback on it.
        setupFaceBookButton();
        // Remote config may hide the Facebook row and show a notice dialog. It runs after all rows
        // exist.
        config();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getBaseActivity(), gso);

        setScrollResumeTitle();
    }

    private boolean isAnchorDialogFlag;

    /**
     * post() defers the scroll until after layout. Before layout, resumeLayout.getTop() would
     * still be 0 and the view would not move.
     */
    private void setScrollResumeTitle() {
        if (isAnchorDialogFlag) {
            nestedScrollView.post(() -> {
                nestedScrollView.smoothScrollTo(0, resumeLayout.getTop());
            });
        }
    }

    /**
     * Updates the switch first and then persists the flag. Only enabling stores the current user's
     * ID and password for fingerprint login; disabling keeps whatever credentials were stored
     * before. Needs mSwitch and getUserData() to be non-null.
     */
    private void setFingerprint(boolean isOn) {
        mSwitch.setChecked(isOn);
        mDataManager.setData(DataManagerKey.FINGERPRINT_PERMISSION, isOn, true);
        if (isOn) {
            mDataManager.setData(DataManagerKey.FINGERPRINT_ACC, getUserData().getUserID(), true);
            mDataManager.setData(DataManagerKey.FINGERPRINT_PSW, getUserData().getUserPwd(), true);
        }
    }

    /**
     * Each provider row shows either the bound text with true or a bind invitation with false,
     * based only on the cached UserData. Unbind success calls this again to refresh the rows.
     */
    private void setThirdPartyLink() {
        if (getUserData().isFbLinked()) {
            connectFBLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
        } else {
            connectFBLayout.setValueText(getTranslatedText(R.string.setting_bindFacebookForQuickLogin), false);
        }

        if (getUserData().isGLinked()) {
            connectGoogleLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
        } else {
            connectGoogleLayout.setValueText(getTranslatedText(R.string.setting_bindGoogleForQuickLogin), false);
        }

        if (getUserData().isLineLinked()) {
            connectLineLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
        } else {
            connectLineLayout.setValueText(getTranslatedText(R.string.setting_bindLineForQuickLogin), false);
        }
    }

    /**
     * 執行FB登入後的callback
     **/
    private CallbackManager callbackManager;

    /**
     * A new CallbackManager is created on every view setup, and fbLoginHandle registers the login
     * callback on it.
     */
    private void setupFaceBookButton() {
        callbackManager = CallbackManager.Factory.create();
        fbLoginHandle();
    }

    /**
     * Progress is dismissed for every non-null response. Only code 200 is acted on, by tag, and a
     * 500 on the manage-status call is deliberately left without a message; other codes do nothing
     * further.
     */
    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        if (data == null) {
            return;
        }
        dismissProgressView();


        if (data.getRtnCode() == 500 && data.getTag() == ApiAction.API_JOB_ACTION_MANAGE_STATUS) {
            // 不提示
        } else if (data.getRtnCode() == 200) {
            switch (data.getTag()) {
                case ApiAction.API_JOB_ACTION_LOGOUT:
                    dismissProgressView();
                    if (data.getRtnData() != null) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_set_member_logout), CatchLogEvent.CLICK);
                        logoutSuccess();
                    }
                    break;

                // When status is true, the cached user is updated with the provider id stored in
                // PreferenceHelper and saved. When status is false, a fresh UserData is filled for
                // the provider, singInWay and IS_FROM_SET are put in dataManager, and the user is
                // sent to LoginLinkFbFragment. In both cases the row shows bound text.
                case ApiAction.API_JOB_ACTION_LINK_ACCOUNT: {
                    dismissProgressView();
                    if (data.getRtnData() != null) {
                        CollectResult result = (CollectResult) data.getRtnData();
                        if (result.isStatus()) {
                            UserData userData = getUserData();
                            // Returning here skips setUserData and the snackbar when no user is
                            // cached.
                            if (userData == null) return;
                            switch (singInWay) {
                                case 1:
                                    userData.setFbid(PreferenceHelper.INSTANCE.getFbId());
                                    userData.setFbLinkedStatus(true);
                                    connectFBLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
                                    break;
                                case 2:
                                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_set_member_g), CatchLogEvent.CLICK);
                                    userData.setGoogleid(PreferenceHelper.INSTANCE.getGoogleId());
                                    userData.setGLinkedStatus(true);
                                    connectGoogleLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
                                    break;
                                case 3:
                                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_set_member_line), CatchLogEvent.CLICK);
                                    userData.setLineid(PreferenceHelper.INSTANCE.getLineId());
                                    userData.setLineLinkedStatus(true);
                                    connectLineLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
                                    break;
                            }
                            setUserData(userData);

                            showBaseSnackBar(result.getMessage(), SnackBarType.SUCCESS);
                        } else {
                            UserData linkUserData = new UserData();
                            switch (singInWay) {
                                case 1:
                                    linkUserData.setFbid(PreferenceHelper.INSTANCE.getFbId());
                                    linkUserData.setFbLinkedStatus(true);
                                    connectFBLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
                                    break;
                                case 2:
                                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_set_member_g), CatchLogEvent.CLICK);
                                    linkUserData.setGoogleid(PreferenceHelper.INSTANCE.getGoogleId());
                                    linkUserData.setGLinkedStatus(true);
                                    connectGoogleLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
                                    break;
                                case 3:
                                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_set_member_line), CatchLogEvent.CLICK);
                                    linkUserData.setLineid(PreferenceHelper.INSTANCE.getLineId());
                                    linkUserData.setLineLinkedStatus(true);
                                    connectLineLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
                                    break;
                            }
                            // These values travel through dataManager to the next page,
                            // LoginLinkFbFragment.
                            dataManager.setData(DataManagerKey.SING_IN_WAY, Integer.valueOf(singInWay));
                            dataManager.setData(DataManagerKey.IS_FROM_SET, Boolean.TRUE);
                            gotoNextPage(new LoginLinkFbFragment());
                        }
                    }
                }
                break;

                // On success the provider id is blanked, the linked flag is cleared, and the rows
                // are refreshed. Logout follows only when the stored login way equals singInWay.
                // For example, login way 2 with a Google unbind logs out, while -1 or 1 stays
                // signed in.
                case ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT: {
                    CollectResult result = (CollectResult) data.getRtnData();
                    if (result.isStatus()) {
                        showBaseSnackBar(getTranslatedText(R.string.setting_unbindSuccessful), SnackBarType.SUCCESS);
                        UserData userData = getUserData();
                        switch (singInWay) {
                            case 1:
                                userData.setFbid("");
                                userData.setFbLinkedStatus(false);
                                break;
                            case 2:
                                userData.setGoogleid("");
                                userData.setGLinkedStatus(false);
                                break;
                            case 3:
                                userData.setLineid("");
                                userData.setLineLinkedStatus(false);
                                break;
                        }
                        setUserData(userData);
                        setThirdPartyLink();
                        if (PreferenceHelper.INSTANCE.getLoginWay() == -1
                                || PreferenceHelper.INSTANCE.getLoginWay() != singInWay) {
                            return;
                        }
                        startLogout();
                    } else {
                        showBaseSnackBar(result.getMessage(), SnackBarType.ERROR);
                    }
                }
                break;

                // The ManageData payload updates the counts, the verification text and the
                // dark-mode switch.
                case ApiAction.API_JOB_ACTION_MANAGE_STATUS: {
                    getManageDataSuccess((ManageData) data.getRtnData());
                }
                break;
            }
        }
    }

    /**
     * Called on every onResume, so counts and verification text refresh after returning from the
     * lock or verification pages.
     */
    private void getMemberStatus() {
        showProgressView();
        ApiManager.getInstance().getManageStatus(ApiAction.API_JOB_ACTION_MANAGE_STATUS, getUserData().getUserID(), this);
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, and null gives false.
     * A count above zero fills the row text and colors the number. For example, a tradeCount of 3
     * formats the string with 3 and recolors "3". When both phone and email are unverified, the
     * verification text is left unchanged. Exceptions are swallowed, but progress is still
     * dismissed.
     */
    private void getManageDataSuccess(ManageData data) {
        try {
            if (data != null) {
                if (Boolean.parseBoolean(data.getBindingFB())) {
                    connectFBLayout.setValueText(getTranslatedText(R.string.setting_bound), true);
                }
                if (data.getTradeCount() > 0) {
                    CharSequence setting_hiddenForIndustries = TextMethod.changeColorFromText(getTranslatedText(R.string.setting_hiddenForIndustries, data.getTradeCount())
                            , String.valueOf(data.getTradeCount())
                            , ContextCompat.getColor(getBaseActivity(), R.color.only_green_gray));
                    lockTradeLayout.setValueText(setting_hiddenForIndustries);
                }
                if (data.getCompanyCount() > 0) {
                    CharSequence setting_hiddenForCompanies = TextMethod.changeColorFromText(getTranslatedText(R.string.setting_hiddenForCompanies, data.getCompanyCount()),
                            String.valueOf(data.getCompanyCount()), ContextCompat.getColor(getBaseActivity(), R.color.only_green_gray));
                    lockCompanyLayout.setValueText(setting_hiddenForCompanies);
                }

//                1 1 已認証手機 已認證郵箱
//                1 0 已認證手機 未認證郵箱
//                0 1 未認證手機已認證郵箱
//                0 0 全部未認證
                if (Boolean.parseBoolean(data.getMobileValid()) && !Boolean.parseBoolean(data.getEmailValid())) {
                    String attestPhone = getTranslatedText(R.string.setting_phoneVerified);
                    CharSequence attestPhoneText = TextMethod.changeColorFromText(attestPhone + " / " + getTranslatedText(R.string.setting_emailUnverified),
                            attestPhone, ContextCompat.getColor(getBaseActivity(), R.color.only_green_gray));
                    attestLayout.setValueText(attestPhoneText);
                } else if (!Boolean.parseBoolean(data.getMobileValid()) && Boolean.parseBoolean(data.getEmailValid())) {
                    String attestMail = getTranslatedText(R.string.setting_emailVerified);
                    CharSequence attestMailText = TextMethod.changeColorFromText(getTranslatedText(R.string.setting_phoneUnverified) + " / " + attestMail,
                            attestMail, ContextCompat.getColor(getBaseActivity(), R.color.only_green_gray));
                    attestLayout.setValueText(attestMailText);
                } else if (Boolean.parseBoolean(data.getMobileValid()) && Boolean.parseBoolean(data.getEmailValid())) {
                    String attestAll = getTranslatedText(R.string.setting_phoneVerifiedEmailVerified);
                    CharSequence attestAllText = TextMethod.changeColorFromText(attestAll,
                            attestAll, ContextCompat.getColor(getBaseActivity(), R.color.only_green_gray));
                    attestLayout.setValueText(attestAllText);
                }

            }
            // The dark-mode switch uses an OnClickListener, so this programmatic setChecked does
            // not store a theme or restart the app.
            darkModeSwitch.setChecked(isDarkModeOpen());
        } catch (Exception e) {
            e.getStackTrace();
        }
        dismissProgressView();

    }

    /**
     * 登出，清除所有資料
     */
    private void logoutSuccess() {
        // copyAppSetting runs before removeAllData and reSetAppSetting runs after it. Keep that
        // order around the wipe.
        Utils.copyAppSetting();
        mDataManager.removeAllData();
        Utils.reSetAppSetting();
        Utils.removeSaveData(getBaseActivity());
        showBaseSnackBar(getTranslatedText(R.string.setting_logoutSuccessful), SnackBarType.SUCCESS);
        Utils.stopIMService(getBaseActivity(), false);
        // Clears the back stack so that no page stays reachable after logout.
        clearBackstack();
        Utils.stopIMService(getBaseActivity(), false);
    }

    /**
     * google登入回吐資料
     *
     * @param completedTask
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException when sign-in failed. A user cancel is silent, and any
        // other status shows its numeric code. On success the Google id is stored before linking,
        // because onResult reads it back from PreferenceHelper.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            PreferenceHelper.INSTANCE.setGoogleId(account.getId());
            getPhoneDataAndCallApi(account.getId());
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                showBaseSnackBar("signInResult:failed code=".concat(String.valueOf(e.getStatusCode())), SnackBarType.ERROR);
        }
    }

    /**
     * Sends the stored user id and password along with the provider's id. singInWay picks the
     * endpoint: 1 for Facebook, 2 for Google, 3 for LINE. Any other value, such as 0, sends
     * nothing. All three share one response tag.
     */
    private void getPhoneDataAndCallApi(String responseId) {
        PreferenceHelper preferenceHelper = PreferenceHelper.INSTANCE;
        String id = preferenceHelper.getUserId();
        String user_pwd = preferenceHelper.getPassword();

        switch (singInWay) {
            case 1:
                ApiManager.getInstance().link1111AccountAndFacebook(ApiAction.API_JOB_ACTION_LINK_ACCOUNT, id, user_pwd, responseId, this);
                break;
            case 2:
                ApiManager.getInstance().link1111AccountAndGoogle(ApiAction.API_JOB_ACTION_LINK_ACCOUNT, id, user_pwd, responseId, this);
                break;
            case 3:
                ApiManager.getInstance().link1111AccountAndLine(ApiAction.API_JOB_ACTION_LINK_ACCOUNT, id, user_pwd, responseId, this);
                break;
        }
    }

    /**
     * The local recordList shadows the field, which is why the field is reached through
     * this.recordList. Example: if only keywordMap (index 4) has entries, the first loop finds
     * nothing and the second loop returns true at i = 4.
     */
    private boolean haveRecordData() {
        for (int i = 0; i < 2; i++) {
            ArrayList<SearchRecordData> recordList = setRecordList(this.recordList.get(i));
            if (!recordList.isEmpty()) {
                return true;
            }
        }
        for (int i = 2; i < recordList.size(); i++) {
            ArrayList<String> recordList = setStringRecordList(this.recordList.get(i));
            if (!recordList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning from the system enrollment screen re-checks the device. If a fingerprint is now
     * enrolled, the prompt is shown; otherwise quick login is stored as off.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMemberStatus();
        if (isGettingFingerprint) {
            isGettingFingerprint = false;
            if (mFingerprintVerifyManager.checkFingerprint(builder))
                mFingerprintVerifyManager.showFingerprint();
            else setFingerprint(false);
        }
    }

    @Override
    public void removeAllRecord(@NonNull RecordDataType recordDataType) {
        ArrayList<SearchRecordData> recordList = new ArrayList<>();
        RecordDataType.setRecordData(recordDataType, new Gson().toJson(recordList));
    }

    /**
     * The string counterpart of removeAllRecord, used for the keyword types from index 2 on.
     */
    public void removeAllStringRecord(@NonNull RecordDataType recordDataType) {
        ArrayList<String> recordList = new ArrayList<>();
        RecordDataType.setRecordData(recordDataType, new Gson().toJson(recordList));
    }

    /**
     * A missing stored value (null) yields an empty list; otherwise Gson parses the stored JSON as
     * a list of strings.
     */
    public ArrayList<String> setStringRecordList(@NonNull RecordDataType recordDataType) {
        ArrayList<String> record = new ArrayList<>();
        String recordJson = RecordDataType.getRecordData(recordDataType);
        if (recordJson != null) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            record = new Gson().fromJson(recordJson, type);
        }
        return record;
    }

    /**
     * 取得深色模式是否開啟，true：開；false：關。
     */
    private Boolean isDarkModeOpen() {
        // 2 is AppCompatDelegate.MODE_NIGHT_YES, the value setDarkModeSwitch stores when the
        // switch is turned on.
        int systemTheme = PreferenceHelper.INSTANCE.getSystemTheme();
        return (systemTheme == 2);
    }

    /**
     * 設定指紋開關狀態
     */
    private void setSwitchStatus() {
        // Runs on every actual change of the fingerprint switch. Turning it on only opens the
        // confirmation flow, and the stored flag becomes true only once the fingerprint callback
        // succeeds.
        if (mSwitch.isChecked()) {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_set_quickly_login_open), CatchLogEvent.CLICK);
            askUseFinger();
        } else {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_set_quickly_login_close), CatchLogEvent.CLICK);
            setFingerprint(false);
        }
    }

    private void config() {
        // Uses the CLOSE_FACEBOOK config message only when it has at least three entries, read as
        // title, message and button text in that order. A null entry leaves that value empty.
        ArrayList<String> notice = AppConfigUtils.getINSTANCE().configMsg(getBaseActivity(), AppConfigClient.CLOSE_FACEBOOK);
        String linkTitle = "";
        String linkMsg = "";
        String buttonTitle = "";
        if (notice != null && notice.size() >= 3) {
            linkTitle = notice.get(0) != null ? notice.get(0) : linkTitle;
            linkMsg = notice.get(1) != null ? notice.get(1) : linkMsg;
            buttonTitle = notice.get(2) != null ? notice.get(2) : buttonTitle;
        }
        // A non-empty title always hides the Facebook row, and the notice dialog appears only if
        // the message and button text are also non-empty. An empty title keeps the row visible and
        // draws the divider under the delete-account row.
        if (!linkTitle.isEmpty()) {
            if (!linkMsg.isEmpty() && !buttonTitle.isEmpty()) {
                CustomAlertDialogNew alertDialog = CustomAlertDialogNew.newInstance(
                        getBaseActivity(), linkTitle, linkMsg, buttonTitle, new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String resultData) {

                            }

                            @Override
                            public void dataCallBack() {

                            }
                        }, null, null);
                alertDialog.show();
                alertDialog.setSingleConfirmButton(true);
            }
            connectFBLayout.setVisibility(View.GONE);
        } else {
            deleteAccountLayout.setDidverLine(true);
            connectFBLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 連接FB登入，並連接1111服務
     *
     * @return 是否成功連線登入
     */
    private boolean linkFBAccount() {
        // Returns true as soon as the Graph request is queued; the linking itself continues
        // asynchronously in the request callback. It returns false when there is no current access
        // token or when an exception is caught, and only that case shows the failure snackbar.
        try {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            //檢查是否有登入
            if (accessToken != null) {
                GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
                    linkFbAccountHandle(object);
                    // The Graph response object is stored after linking has already started.
                    mDataManager.setData(DataManagerKey.Login_FB_Data, object);
                });
                request.executeAsync();
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_set_member_fb), CatchLogEvent.CLICK);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * fb登入結果處理，取得id並儲存，並繼續連接1111服務。
     *
     * @param object 個人資料
     */
    private void linkFbAccountHandle(JSONObject object) {
        // optString gives an empty string when the response has no "id". The id is stored first
        // because the link result handler reads it back from PreferenceHelper.
        PreferenceHelper.INSTANCE.setFbId(object.optString("id"));
        showProgressView();
        getPhoneDataAndCallApi(object.optString("id"));
    }

    private void setLanguageModifyView() {
        // The pair's first value is the text shown on the row, and both values together build the
        // currently selected item in the dialog.
        Pair<String, String> language = PreferenceHelper.INSTANCE.getSystemLanguage();
        languageModifyLayout = new NoticeItemView(getBaseActivity(), false);
        languageModifyLayout.setItemTitle(getTranslatedText(R.string.setting_languageSettings));
        languageModifyLayout.setTrailingText(language.getFirst());
        languageModifyLayout.setOnClickListener(view -> {
            i18nRepository.getValue().getJobLangListForJava(i18nHttpData -> {
                LanguageListResponse rtnData = (LanguageListResponse) i18nHttpData.getRtnData();
                // Aborts when there is no list, the fragment is no longer attached, or the view is
                // gone, since the result arrives after an asynchronous fetch.
                if (rtnData == null || !isAdded() || view == null) return;

                LanguageModifyDialogFragment.newInstance(
                                rtnData.getTitle(), false, rtnData.getList(),
                                new LanguageListResponse
                                        .LanguageItem(language.getFirst(), language.getSecond()),
                                true
                        ).setCallback(languageItem -> {
                            // Choosing any language restarts the app. The chosen item is not used
                            // here.
                            Utils.reStartAPP(getBaseActivity());
                        })
                        .show(getChildFragmentManager());
            });

        });
    }

    private void setDarkModeSwitch() {
        darkModeLayout = new NoticeItemView(getBaseActivity(), true);
        darkModeLayout.setItemTitle(getTranslatedText(R.string.setting_nightMode));

        darkModeSwitch = darkModeLayout.getItemSwitch();
        darkModeSwitch.setChecked(isDarkModeOpen());

        // Uses a click listener instead of a change listener, so only user taps store the theme
        // and restart. CompoundButton toggles before it calls its click listener, so isChecked
        // already holds the new state.
        darkModeSwitch.setOnClickListener(view -> {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(
                    getString(R.string.event_member_dark_mode),
                    CatchLogEvent.CLICK
            );
            int model = darkModeSwitch.isChecked() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
            PreferenceHelper.INSTANCE.setSystemTheme(model);
            Utils.reStartAPP(getBaseActivity());
        });

    }

    private void setAIAssistantDisplay() {
        aiAssistantLayout = new NoticeItemView(getBaseActivity(), true);
        aiAssistantLayout.setItemTitle(getTranslatedText(R.string.instantMessage_head));
        aiAssistantLayout.setValueText(getTranslatedText(R.string.instantMessage_settingTips));

        aiAssistantSwitch = aiAssistantLayout.getItemSwitch();
        aiAssistantSwitch.setChecked(PreferenceHelper.INSTANCE.getAiAssistantDisplay());
        // Each change is saved immediately, with no restart. The switch's starting state comes
        // from the same preference.
        aiAssistantSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceHelper.INSTANCE.setAiAssistantDisplay(isChecked);
        });
    }
}
