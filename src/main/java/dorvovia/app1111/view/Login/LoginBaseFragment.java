/*
 * Base fragment for login screens: it sends the login requests and handles each reply by its tag.
 * startToLogin either sends a password login, or, when the input is empty, logs the stored user in
 * again through a saved social id. A successful login saves the credentials and user data and
 * registers the FCM token. The reply to that token request leads to a chat-option request, whose
 * reply sets or clears DataManager flags and starts the IM service. A failed login shows the
 * server's message and, if a session was active, clears the stored data and reattaches the
 * fragment. mUserID, mPassword and mCallBack come from startToLogin and are read by the later
 * steps, so that call has to come first.
 */
package dorvovia.app1111.view.Login;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.LogInfo;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.ChatOptionResult;
import com.lorderel.api.data.JobData.StatusResult;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.model.NewLoginBody;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.MainActivity;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.ApiLogHelper;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.Login.Fingerprint.FingerprintVerifyManager;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;

public class LoginBaseFragment extends ResumeBaseFragment {

    public FingerprintVerifyManager.Builder builder = new FingerprintVerifyManager.Builder(getBaseActivity());
    private LoginSuccessCallBack mCallBack;
    private String mUserID;
    private String mPassword;
    /**
     * Set in onCreate and used by the chat-option branches of onResult.
     */
    public DataManager dataManager;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replies are handled only when the code is 200 and the data is non-null. The switch then
     * picks the step of the login chain from the request tag.
     */
    @Override
    public void onResult(ResultHttpData resultData) {
        if (!isAdded()) return; // an answer that comes after the page was left (e.g. the log-in's FCM token)
        super.onResult(resultData);
        if (resultData.getRtnCode() == 200 && resultData.getRtnData() != null) {
            switch (resultData.getTag()){
                // Password logins and social-id logins both reply under one of these two tags, and
                // both take the same success path.
                case ApiAction.API_JOB_ACTION_LOGIN:
                case ApiAction.API_JOB_ACTION_FB_LOGIN:
                    ApiLogHelper.callApi(getBaseActivity());
                    UserData userData = (UserData) resultData.getRtnData();
                    // Records when the token was obtained, in milliseconds, before the user data
                    // is saved inside setLoginSuccess.
                    userData.setGetTokenTime(System.currentTimeMillis());
                    setLoginSuccess(userData);
                    break;
                case ApiAction.API_JOB_SET_TOKEN:
                    StatusResult statusResult = (StatusResult) resultData.getRtnData();
                    // Uses the id stored by startToLogin and falls back to the saved user's id
                    // when this fragment did not start the login.
                    ApiManager.getInstance().getChatOption(ApiAction.API_JOB_ACTION_CHAT_OPTION, mUserID != null ? mUserID : getUserId(), LoginBaseFragment.this);

                    break;
                case ApiAction.API_JOB_ACTION_CHAT_OPTION:
                    ChatOptionResult chatOptionResult = (ChatOptionResult) resultData.getRtnData();
                    // A true status sets all three disable flags. A false status removes only the
                    // position flag and, for a stored user, asks the server for an update, whose
                    // reply may set the flags later. In both cases the IM service starts without
                    // waiting for that update.
                    if(chatOptionResult.isStatus()){
                        dataManager.setData(DataManagerKey.ASK_DISABLED_FLAG, true);
                        dataManager.setData(DataManagerKey.IM_DISABLED_FLAG, true);
                        dataManager.setData(DataManagerKey.ASK_DISABLED_POSITION_FLAG, true);
                    }else{
                        dataManager.removeData(DataManagerKey.ASK_DISABLED_POSITION_FLAG);
                        if (getUserData() != null){
                            ApiManager.getInstance().updateChatOption(ApiAction.API_JOB_ACTION_UPDATE_CHAT_OPTION, getUserId(), LoginBaseFragment.this);
                        }
                    }
                    startIMService();
                    break;
                case ApiAction.API_JOB_ACTION_UPDATE_CHAT_OPTION:
                    ChatOptionResult chatOption = (ChatOptionResult) resultData.getRtnData();
                    if(chatOption.isStatus()){
                        dataManager.setData(DataManagerKey.ASK_DISABLED_FLAG, true);
                        dataManager.setData(DataManagerKey.IM_DISABLED_FLAG, true);
                        dataManager.setData(DataManagerKey.ASK_DISABLED_POSITION_FLAG, true);
                    }
                    break;
            }
        } else if (resultData.getRtnCode() != -2 && resultData.getRtnCode() != -5) {//其他狀況、200但拿不到data
            showBaseSnackBar(getTranslatedText(R.string.login_serverNotRespondingCheckNetwork), SnackBarType.WARNING);
        }
    }

    /**
     * Detaching and then attaching with commitNow runs both steps at once, so the fragment's view
     * is rebuilt straight away. Any failure is sent to Crashlytics and not thrown.
     */
    private void refresh(@NonNull Fragment fragment) {
        try{
            FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
            fragmentTransaction1.detach(fragment).commitNow();
            FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
            fragmentTransaction2.attach(fragment).commitNow();
        }catch(Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Any exception in here is caught and not rethrown, so a failure part-way through leaves the
     * earlier saves in place.
     */
    private void setLoginSuccess(UserData userData) {
        try {
            if (userData.isLoginSuccess()) {//登入成功
                if(mFirebaseAnalytics == null){
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(getBaseActivity());
                }
                mFirebaseAnalytics.setUserId(userData.getTalentNo());

                // Puts the password from startToLogin into the user data so that it is saved with
                // it below. The stored-user path of startToLogin reads it back later.
                userData.setUserPwd(mPassword);
                // Must run before the device id is read below, so that a first login sends a
                // generated id and not an empty one.
                getDeviceId();
                PreferenceHelper.INSTANCE.setUserId(mUserID);
                PreferenceHelper.INSTANCE.setPassword(mPassword);
                PreferenceHelper.INSTANCE.setLogin(true);
                if (mCallBack != null) {
                    mCallBack.OnLoginSuccess(userData);
                }
                String tokenId = PreferenceHelper.INSTANCE.getFcmTokenId();
                String deviceid = PreferenceHelper.INSTANCE.getDeviceId();
                String model = PreferenceHelper.INSTANCE.getPhoneModel();
                // The reply to this request comes back tagged API_JOB_SET_TOKEN and leads onResult
                // to the chat-option request.
                ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, userData.getUserID(), deviceid, tokenId, this);
                getSharedViewModel().updateFcmTokenToMasaServer(userData.getTalentNo(), tokenId, deviceid);
                userData.setTokenId(tokenId);
                userData.setDeviceid(deviceid);
                userData.setModel(model);
                userData.setVersionCode(Utils.getAppVersionCode(getBaseActivity()));
                // Saves the user as JSON only after the token, device id, model and version code
                // have been added, so the stored copy holds all of them.
                PreferenceHelper.INSTANCE.setUserData(new Gson().toJson(userData));
                getPersonalSearchHelper().updatePersonalSearchParam(userData.getUserID(), "", "", "");

            } else {//登入失敗
                // The server's failure text is shown from userData.getName(). Both dialog
                // callbacks are empty, so closing the dialog does nothing more.
                showSingleCustomDialog(getTranslatedText(R.string.g_remind),
                        userData.getName(),
                        getTranslatedText(R.string.g_sure),
                        new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack() {
                            }

                            @Override
                            public void dataCallBack(String str) {
                            }
                        }, true);
                if (mCallBack != null) {
                    mCallBack.OnLoginFail();
                }
                // Only a session that was already logged in is cleared. The settings copy runs
                // before the DataManager wipe and the reset runs after it. The IM service is then
                // stopped and the fragment rebuilt.
                if (isLogin()) {
                    Utils.copyAppSetting();
                    DataManager.getInstance(getBaseActivity()).removeAllData();
                    Utils.reSetAppSetting();
                    Utils.removeSaveData(getBaseActivity());
                    Utils.stopIMService(getBaseActivity(), false);
                    refresh(this);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Writes an id only when none is stored, so the first generated id is kept and reused on later
     * logins.
     */
    public void getDeviceId() {
        try {
            if (PreferenceHelper.INSTANCE.getDeviceId().isEmpty()) {
                PreferenceHelper.INSTANCE.setDeviceId(Utils.getDeviceUUID(getBaseActivity()));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * With no personal search parameters saved, the age topics are unregistered first. A logged-in
     * user is then registered to a topic built from age and sex.
     */
    public void setFireBaseEventRegister(){
        if(!getPersonalSearchHelper().isHasPersonalSearchParam()){
            ((MainActivity) getBaseActivity()).unregisterFirebaseAgeTopic();
            LogInfo.d(TAG, "(FCM)first time open app, remove all (age)topic");
        }
        if(isLogin()) {
            try {
                UserData userData = getUserData();
                int userAge = userData.getAge();
                int userSex = userData.getSex();
                int lastAge = PreferenceHelper.INSTANCE.getUserAge();
                int lastSex = PreferenceHelper.INSTANCE.getUserSex();
                // Only the last digit of the age is compared. Ages 23 and 33 both give 3, so with
                // the same sex nothing is re-registered, while 23 to 24 re-registers. The current
                // age and sex are stored in every case.
                if ((userAge % 10 == lastAge % 10) && (userSex == lastSex)){//年齡個位數與性別皆未變時不需changetopic
                    LogInfo.d(TAG, "(FCM)user age and sex are the same as before.");
                }
                else{
                    ((MainActivity) getBaseActivity()).unregisterFirebaseAgeTopic();
                    ((MainActivity) getBaseActivity()).registerFirebaseAgeTopic(userAge, userSex);
                    LogInfo.d(TAG,"(FCM)registerFirebaseAgeTopic age:" + userAge + " sex:" + userSex);

                }
                PreferenceHelper.INSTANCE.setUserAge(userAge);
                PreferenceHelper.INSTANCE.setUserSex(userSex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When both the id and the password are non-empty, a password login is sent. Otherwise a
     * pending FCM token refresh is pushed first, and then the stored user is logged in again by
     * the first non-empty id, checking googleid, then lineid, then fbid, all under the FB_LOGIN
     * tag. A stored user with none of these ids sends no request, though the callback is still
     * kept.
     */
    public void startToLogin(String userID, String password, LoginSuccessCallBack callBack) {
        String tokenId = PreferenceHelper.INSTANCE.getFcmTokenId();
        String deviceid = PreferenceHelper.INSTANCE.getDeviceId();
        String deviceModel = PreferenceHelper.INSTANCE.getPhoneModel();

        if (!userID.isEmpty() && !password.isEmpty()) {
            mCallBack = callBack;
            mUserID = userID;
            mPassword = password;
            ApiManager.getInstance().getLoginUserData(ApiAction.API_JOB_ACTION_LOGIN, userID, password, deviceid, tokenId, deviceModel, Utils.getAppVersionCode(getBaseActivity()), this);
            // Keeps the request body for ApiLogHelper, which onResult calls again with callApi
            // once the login succeeds.
            ApiLogHelper.setRequestData(new NewLoginBody(userID, password));
        } else {
            if (PreferenceHelper.INSTANCE.isFcmTokenRefresh() && getUserData() != null && getUserData().getUserID() != null && !getUserData().getUserID().isEmpty()) {
                ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, getUserData().getUserID(), deviceid, tokenId, LoginBaseFragment.this);
                getSharedViewModel().updateFcmTokenToMasaServer(getTalentNo(), tokenId, deviceid);
                // Clearing the flag means a refreshed token is pushed only once.
                PreferenceHelper.INSTANCE.setFcmTokenRefresh(false);
            }
            UserData userData = getUserData();
            if (userData != null && userData.getUserID() != null && !userData.getUserID().isEmpty()) {
                mCallBack = callBack;
                mUserID = userData.getUserID();
                // A stored user with no password gets an empty string, so setLoginSuccess never
                // saves null as the password.
                mPassword = userData.getUserPwd() != null ? userData.getUserPwd() : "";
                if (userData.getGoogleid() != null && !userData.getGoogleid().isEmpty()) {
                    ApiManager.getInstance().getGoogleLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, userData.getGoogleid(), deviceid, tokenId, deviceModel, Utils.getAppVersionCode(getBaseActivity()), this);
                } else if (userData.getLineid() != null && !userData.getLineid().isEmpty()) {
                    ApiManager.getInstance().getLineLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, userData.getLineid(), deviceid, tokenId, deviceModel, Utils.getAppVersionCode(getBaseActivity()), this);
                } else if (userData.getFbid() != null && !userData.getFbid().isEmpty()) {
                    ApiManager.getInstance().getFbLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, userData.getFbid(), deviceid, tokenId, deviceModel, Utils.getAppVersionCode(getBaseActivity()), this);
                }
            }
        }
    }

    /**
     * Uses the IM data built by Utils and starts the service on the hosting activity.
     */
    public void startIMService(){
        IMData imData = Utils.createIMData();
        IMServiceUtils.start(getActivity(), imData);
    }

    /**
     * Only the CustomEditText version of onTextChanged does anything. It switches to the editing
     * background only while the inner field has focus, so text set into an unfocused field leaves
     * its look unchanged.
     */
    public TextWatcherCallBack textCallBack = new TextWatcherCallBack() { //輸入狀況
        @Override
        public void beforeTextChanged(View v, CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CustomEditText editText, CharSequence s, int start, int before, int count) {
            if (editText.getEditText().hasFocus()) {
                editText.setEditBackgroundEditing();
            }
        }

        @Override
        public void onTextChanged(CustomResumeEditText editText, CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(View v, Editable s) {

        }
    };


}
