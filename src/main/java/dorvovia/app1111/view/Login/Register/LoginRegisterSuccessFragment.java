/*
 * Shows the final step after registration or login, greets the user, and after three seconds moves
 * on by itself. When a login is needed, it signs in with the user id and password stored in
 * preferences and starts the timer only after that login succeeds. Otherwise it shows a
 * welcome-back text and starts the timer at once. When the timer fires, the work is posted to a
 * main-thread Handler. It either opens the simplified resume page when education info was given,
 * opens the home guide when no app mode is set, or clears the back stack. cancelNextPage stops a
 * pending move, and the back icon and onDestroyView both call it.
 */
package dorvovia.app1111.view.Login.Register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.EducationInfo;

import dorvovia.app1111.Data.CreateSimplifiedResumeViewData;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.MainActivity;
import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.AppModeHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.CustomStepLayout;
import dorvovia.app1111.view.Login.LoginBaseFragment;
import dorvovia.app1111.view.home.HomeFragment;
import dorvovia.app1111.view.home.HomeGuideFragment;

import java.util.Timer;
import java.util.TimerTask;

public class LoginRegisterSuccessFragment extends LoginBaseFragment {
    /**
     * Argument keys shared by newInstance, which writes them, with onCreate and
     * showAnimToNextPage, which read them.
     */
    private static final String USER_NAME = "user_name";
    private static final String NEED_LOGIN = "need_login";
    private static final String EDUCATION_INFO = "education_info";

    private TextView mUserText;
    private TextView mWelcomeText;
    private DataManager mDatamanager;
    private String userName;
    /**
     * Empty defaults make the check in setUserData fail when preferences hold nothing, so no login
     * is tried.
     */
    private String userId = "";
    private String password = "";
    private boolean needLogin;
    private Timer mTimer;
    /**
     * Holds the Handler of the latest scheduled move. A posted runnable runs only while it is
     * still this one, so a later call or cancelNextPage makes older runnables do nothing.
     */
    private Handler mHandler;

    public static LoginRegisterSuccessFragment newInstance (String userName, boolean needLogin, EducationInfo educationInfo) {
        LoginRegisterSuccessFragment fragment = new LoginRegisterSuccessFragment();
        Bundle args = new Bundle();
        args.putString(USER_NAME, userName);
        args.putBoolean(NEED_LOGIN, needLogin);
        args.putSerializable(EDUCATION_INFO, educationInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public static LoginRegisterSuccessFragment newInstance (String userName, boolean needLogin) {
        // With no education info, a successful login always ends by clearing the back stack.
        return newInstance(userName, needLogin, null);
    }

    private LoginSuccessCallBack onLoginCallBack = new LoginSuccessCallBack() {
        @Override
        public void OnLoginSuccess (UserData userData) {
            dismissProgressView();
            showAnimToNextPage();
        }

        @Override
        public void OnLoginFail () {
            dismissProgressView();
        }
    };


    /**
     * Sends the register-finish screen name and the join-success event to analytics; only called
     * on the needLogin path.
     */
    private void setStepTitle () {
        FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_register_finish));

        FirebaseAnalyticsManager.INSTANCE.sendEvent (
                getString(R.string.join_vip_success), null,
                getBaseActivity ().getString(R.string.join_vip_success)
        );
    }

    @SuppressLint ("SetTextI18n")
    private void setUserData () {
        if (!TextUtils.isEmpty(userName)) {
            mUserText.setText(getBaseActivity().getResources().getString(R.string.hi) + userName);
        }

        if (needLogin) {
            // Stored values only replace the empty defaults when they are non-empty.
            if (!PreferenceHelper.INSTANCE.getUserId().isEmpty())
                userId = PreferenceHelper.INSTANCE.getUserId();
            if (!PreferenceHelper.INSTANCE.getPassword().isEmpty())
                password = PreferenceHelper.INSTANCE.getPassword();

            // A login is tried only when both the id and the password exist. Without them no timer
            // is started, but the analytics events below are still sent.
            if (userId != null && !userId.isEmpty() && password != null && !password.isEmpty()) {
                showProgressView();
                startToLogin(userId, password, onLoginCallBack);
            }
            setStepTitle();
        } else {
            mWelcomeText.setText(getBaseActivity().getString(R.string.welcome_back));

            showAnimToNextPage();
        }
    }

    /**
     * Timer runs its task on a background thread, so the navigation is posted to a Handler created
     * here on the calling main thread, where fragment transactions must run.
     */
    private void showAnimToNextPage () {
        //顯示此頁面3秒鐘
        Handler handle = new Handler();
        mHandler = handle;
        TimerTask task = new TimerTask() {
            public void run() {
                handle.post(new Runnable() {
                    public void run() {
                        // Stops if cancelNextPage cleared mHandler or a later call replaced it.
                        if (handle != mHandler) return;
                        try {
                            // needLogin with education info opens resume creation after resetting
                            // the app mode to NONE. needLogin without it clears the back stack.
                            // Without needLogin, the home guide opens only while the app mode is
                            // NONE.
                            if (needLogin) {
                                if (getArguments() != null) {
                                        EducationInfo educationInfo = (EducationInfo) getArguments().getSerializable(EDUCATION_INFO);
                                        if (educationInfo != null) {
                                            // The bottom tab bar is only available when the host
                                            // is MainActivity; otherwise null is passed.
                                            HomeBottomTabBar bottomTabBar = getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getBottomTabBar() : null;
                                            AppModeHelper.INSTANCE.setAppMode(HomeGuideFragment.JobType.NONE, bottomTabBar);

                                            CreateSimplifiedResumeViewData.Register register = new CreateSimplifiedResumeViewData.Register(educationInfo);
                                            gotoNextPage(CreateSimplifiedResumeFragment.newInstance(register));
                                        } else {
                                            clearBackstack();
                                        }
                                    } else {
                                        clearBackstack();
                                    }
                            } else {
                                if (AppModeHelper.INSTANCE.getAppMode() == HomeGuideFragment.JobType.NONE) {
                                    gotoNextPage(new HomeGuideFragment());
                                } else {
                                    clearBackstack();
                                }
                            }
                        } catch (Exception e) {
                            // A failure while navigating is only printed, so the page stays where
                            // it is.
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        //延遲3秒
        mTimer = new Timer();
        // 3000 ms, the three seconds this page stays visible.
        mTimer.schedule(task, 3000);
    }

    private void cancelNextPage () {
        // Timer.cancel drops a task that has not fired, and removeCallbacksAndMessages drops a
        // runnable already posted but not yet run; both are needed to stop a move at any stage.
        if (mTimer != null) mTimer.cancel();
        mTimer = null;
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView () {
        // Cancelling before super ensures no navigation runs against a destroyed view.
        cancelNextPage();
        super.onDestroyView();
    }

    /**
     * Left empty so the system back key does nothing here; only the back icon leaves the page.
     */
    @Override
    protected void handleOnBackPressed () {

    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        mDatamanager = DataManager.getInstance (getBaseActivity ());
        Bundle bundle = getArguments();
        // The containsKey checks keep userName null and needLogin false when the arguments lack
        // them.
        if (bundle != null) {
            if (bundle.containsKey(USER_NAME)) {
                userName = bundle.getString(USER_NAME, "");
            }
            if (bundle.containsKey(NEED_LOGIN)){
                needLogin = bundle.getBoolean(NEED_LOGIN);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView (inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.register_success_layout, container, false);
        mUserText = mView.findViewById(R.id.register_username);
        mWelcomeText = mView.findViewById (R.id.welcome_1111);

        CustomStepLayout customStepLayout = mView.findViewById(R.id.custom_step_layout);
        customStepLayout.setStepCount(3);
        // Marks step 3 of 3 as the current step.
        customStepLayout.seleteCount(3, false);

        //設定回首頁
        ImageView back = mView.findViewById(R.id.back_press_icon);
        back.setOnClickListener(view -> {
            // The pending move is cancelled first so it cannot navigate again after the back stack
            // is cleared.
            cancelNextPage();
            clearBackstack();

        });

        HomeFragment.setNeedReFetchResume(true);
        // Runs inside onCreateView, so a login or timer may start before the view is attached.
        setUserData();

        return mView;
    }
}
