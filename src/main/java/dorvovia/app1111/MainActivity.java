package dorvovia.app1111;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.koin.android.compat.ViewModelCompat;

import dorvovia.app1111.Service.AIAssistantWebSocketService;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBarObserver;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ActivityMainBinding;
import dorvovia.app1111.di.ReLoginEvent;
import dorvovia.app1111.helper.AppModeHelper;
import dorvovia.app1111.helper.CustomThemeHelper;
import dorvovia.app1111.helper.DeepLinkHelper;
import dorvovia.app1111.helper.ReLoginHelper;
import dorvovia.app1111.holder.InMemoryLocationCache;
import dorvovia.app1111.manager.FragmentSwitchManager;
import dorvovia.app1111.view.Application.ApplicationBoxFragment;
import dorvovia.app1111.view.NoticeMessage.IM.IMDetailFragment;
import dorvovia.app1111.view.NoticeMessage.NoticeCompanyDetailFragment;
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment;
import dorvovia.app1111.view.Search.SearchFragment;
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment;
import dorvovia.app1111.view.home.HomeFragment;
import dorvovia.app1111.view.home.HomeGuideFragment;
import dorvovia.app1111.view.home.PartTimeHomeFragment;
import dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage;
import dorvovia.app1111.view.newResume.ResumeCollectionFragment;
import dorvovia.app1111.view.newResume.ResumeMainFragment;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * The shell every screen lives in: the fragment container that FragmentSwitchManager fills, the
 * bottom tab bar that opens the six home tabs, and the progress overlay. It observes the
 * SharedViewModel the screens write to, collects the re-login events of the API layer, binds the
 * AI assistant socket service, and hands the launch and notification extras to DeepLinkHelper
 * (FCM opens it single-top, so they can also arrive through onNewIntent).
 */
public class MainActivity extends BaseActivity {

    // Extras that LogoActivity and MyFirebaseMessagingService put on the intent
    private static final String EXTRA_EXTERNAL_DEEPLINK = "external_deeplink_key";
    private static final String EXTRA_NOTICE_PARAMETER = "notice_parameter";
    private static final String EXTRA_IM_DATA = "_im_data";
    private static final String EXTRA_NOTICE_URL = "notice_url";
    private static final String EXTRA_NOTICE_TITLE = "notice_title";
    private static final String EXTRA_NOTICE_AUTO_LOGIN_URL = "notice_auto_login_url";
    private static final String EXTRA_NOTICE_DATA_MAP = "notice_data_map";

    // Push parameters of MyFirebaseMessagingService
    private static final String NOTIFY_INSTANT_MESSAGE = "IM";
    private static final String NOTIFY_MAIL_DETAIL_MESSAGE = "IV";
    private static final String NOTIFY_JOB_MSG_MESSAGE = "PM";
    private static final String NOTIFY_JOB_NEWS_MESSAGE = "WN";

    /**
     * The age groups of the FCM topics the pushes target: sex letter plus group, "M21_30" and so
     * on (the payload types of MyFirebaseMessagingService).
     */
    private static final String[] AGE_GROUPS = {"_20", "21_30", "31_40", "41_50", "51_60", "61_"};

    private static boolean isRunning = false;

    private ActivityMainBinding binding;
    private SharedViewModel sharedViewModel;
    private HomeBottomTabBarObserver tabBarObserver;
    private AIAssistantWebSocketService aiAssistantWebSocketService;
    private boolean isAIAssistantServiceBound = false;
    /** The failed re-login's dialog: the calls refused with it each report the failure, which is told once. */
    private CustomAlertDialogNew loginFailedDialog;

    private final ServiceConnection aiAssistantServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            aiAssistantWebSocketService = ((AIAssistantWebSocketService.AIAssistantBinder) service).getService();
            // A member's assistant connects at once, so the events the screens send reach it.
            if (PreferenceHelper.INSTANCE.isLogin()) {
                aiAssistantWebSocketService.connect(MainActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            aiAssistantWebSocketService = null;
        }
    };

    /** True from onCreate to onDestroy: the push service then opens this activity directly. */
    public static boolean isRunning() {
        return isRunning;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isRunning = true;

        sharedViewModel = ViewModelCompat.getViewModel(this, SharedViewModel.class);

        setupBottomTabBar();
        observeSharedViewModel();
        observeReLoginEvents();

        isAIAssistantServiceBound = bindService(
                new Intent(this, AIAssistantWebSocketService.class), aiAssistantServiceConnection, Context.BIND_AUTO_CREATE);

        // A signed-in tester's account list, which the member centre's tester tools wait on.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> dorvovia.app1111.helper.TestHelper.fetchTestAccounts(this, continuation));

        if (savedInstanceState == null) {
            openStartPage();
            handleIntentExtras(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntentExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLocationCache();
    }

    @Override
    protected void onDestroy() {
        if (tabBarObserver != null) {
            tabBarObserver.stop();
        }
        if (isAIAssistantServiceBound) {
            unbindService(aiAssistantServiceConnection);
            isAIAssistantServiceBound = false;
        }
        aiAssistantWebSocketService = null;
        isRunning = false;
        super.onDestroy();
    }

    // region the bottom tab bar

    public HomeBottomTabBar getBottomTabBar() {
        return binding != null ? binding.bottomTabBar : null;
    }

    /** The height the bar takes from the screen: 0 while it is hidden. */
    public int getBottomTabBarHeight() {
        HomeBottomTabBar bar = getBottomTabBar();
        return bar != null && bar.getVisibility() == View.VISIBLE ? bar.getHeight() : 0;
    }

    public AIAssistantWebSocketService getAiAssistantWebSocketService() {
        return aiAssistantWebSocketService;
    }

    private void setupBottomTabBar() {
        HomeBottomTabBar tabBar = binding.bottomTabBar;
        tabBar.applyConfig(CustomThemeHelper.INSTANCE.getHomeTabBarConfig(this));
        tabBar.setOnTabSelectedListener(type -> {
            openTab(type);
            return Unit.INSTANCE;
        });
        tabBarObserver = new HomeBottomTabBarObserver(getSupportFragmentManager(), R.id.container, tabBar);
        tabBarObserver.start(visible -> {
            sharedViewModel.updateBottomTabBarVisible(visible);
            return Unit.INSTANCE;
        });
    }

    /**
     * Puts the tab's root screen in the container with an empty back stack; a second tap on the
     * open tab returns it to its root.
     */
    private void openTab(TabBarType type) {
        Fragment root;
        switch (type) {
            case SEARCH:
                root = SearchFragment.newInstance(0, true, false);
                break;
            case MESSAGE:
                root = NoticeMessageFragment.newInstance();
                break;
            case APPLICATION_BOX:
                root = ApplicationBoxFragment.newInstance(true, true);
                break;
            case RESUME:
                root = new ResumeMainFragment();
                break;
            case MEMBER:
                root = HomeGridMenuFragment.newInstance(HomeGridMenuFragment.FromPage.UnKnown);
                break;
            case HOME:
            default:
                root = AppModeHelper.INSTANCE.getAppMode() == HomeGuideFragment.JobType.PART_TIME
                        ? new PartTimeHomeFragment() : new HomeFragment();
                break;
        }
        FragmentSwitchManager.clearBackstack(this, root, R.id.container, false);
    }

    /**
     * A first launch shows the welcome pages, which go on to the full-time or part-time choice;
     * afterwards the app opens on the home tab.
     */
    private void openStartPage() {
        Object welcomed = DataManager.getInstance(this).getData(DataManagerKey.IS_HAS_WELCOMED, true);
        if (!Boolean.TRUE.equals(welcomed)) {
            FragmentSwitchManager.initPage(this, new WelcomeMainPage());
        } else {
            binding.bottomTabBar.select(TabBarType.HOME, false, true);
        }
    }

    public void updateNewMessageNum(String num) {
        int count = 0;
        try {
            count = Integer.parseInt(num.trim());
        } catch (Exception ignored) {
            // "null" or an empty count clears the badge
        }
        sharedViewModel.updateMessageNotifyCount(count);
    }

    /** The resume tab carries a mark while a resume imported at sign-up is still uploading. */
    public void showResumeImportingIcon(boolean show) {
        binding.bottomTabBar.setDotVisible(TabBarType.RESUME, show);
    }

    /** Clears the job list's filter state that is kept across screens (sort choice, filter page). */
    public void clearSearchFilterAndFilterKeep() {
        DataManager dataManager = DataManager.getInstance(this);
        dataManager.removeData(DataManagerKey.JOB_LIST_FILTER);
        dataManager.removeData(DataManagerKey.IS_FROM_FILTER);
    }

    /**
     * The file pickers that screens open on this activity (Utils.openMimeTypeChooser) answer here: 107, a portfolio
     * file, goes to the portfolio page, any other to the upload slot the feedback page reads on resume; 109, a company
     * mail's attachment, to the mail page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment current = FragmentSwitchManager.INSTANCE.getCurrentFragment(this, R.id.container);
        if (requestCode == 107 && resultCode == RESULT_OK && data != null && current instanceof ResumeCollectionFragment) {
            ((ResumeCollectionFragment) current).completeToChooseFile(Utils.dumpMetaData(this, data.getData()));
        } else if (requestCode == 107 && resultCode == RESULT_OK && data != null) {
            DataManager.getInstance(this).setData(DataManagerKey.UPLOAD_FILE_DATA, Utils.dumpMetaData(this, data.getData()));
        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null && current instanceof NoticeCompanyDetailFragment) {
            ((NoticeCompanyDetailFragment) current).uploadFile(Utils.dumpMetaData(this, data.getData()));
        }
    }

    // endregion

    private void observeSharedViewModel() {
        sharedViewModel.getProgressBarVisible().observe(this, visible ->
                binding.clProgressLayout.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));
        sharedViewModel.getBottomTabBarVisible().observe(this, visible ->
                binding.bottomTabBar.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));
        sharedViewModel.getMessageNotifyCount().observe(this, count ->
                binding.bottomTabBar.setBadgeCount(TabBarType.MESSAGE, count == null ? 0 : count));
        sharedViewModel.getApplicationBoxNotifyCount().observe(this, count ->
                binding.bottomTabBar.setBadgeCount(TabBarType.APPLICATION_BOX, count == null ? 0 : count));
        sharedViewModel.getMemberNotifyVisible().observe(this, visible ->
                binding.bottomTabBar.setDotVisible(TabBarType.MEMBER, Boolean.TRUE.equals(visible)));
    }

    /**
     * The API layer reports a suspended account or a failed silent re-login through the shared
     * ReLoginEvent flow: the first shows the permission dialog, the second tells the member and
     * logs out.
     */
    @SuppressWarnings("unchecked")
    private void observeReLoginEvents() {
        Flow<Object> events = (Flow<Object>) (Flow<?>) new MainActivityMutableSharedFlowProvider(this, null, null).invoke();
        if (events == null) return;
        FlowLiveDataConversions.asLiveData(events).observe(this, event -> {
            if (event instanceof ReLoginEvent.AccountSuspended) {
                ReLoginHelper.INSTANCE.createPermissionDialog(this, ((ReLoginEvent.AccountSuspended) event).getExtensionData()).show();
            } else if (event instanceof ReLoginEvent.LoginFailed) {
                if (loginFailedDialog != null && loginFailedDialog.isShowing()) return;
                CustomAlertDialogNew dialog = ReLoginHelper.INSTANCE.createLoginFailedDialog(this, ((ReLoginEvent.LoginFailed) event).getMessage());
                loginFailedDialog = dialog;
                dialog.show();
                dialog.setSingleConfirmButton(true);
                ReLoginHelper.INSTANCE.callLogoutApi(this, () -> {
                    ReLoginHelper.INSTANCE.logoutRemoveData(this);
                    return Unit.INSTANCE;
                });
            }
        });
    }

    // region launch and notification extras

    /** Runs once the container holds its screen, which DeepLinkHelper navigates from. */
    private void handleIntentExtras(@Nullable Intent intent) {
        if (intent == null || (intent.getExtras() == null && intent.getData() == null)) return;
        binding.container.post(() -> dispatchIntentExtras(intent));
    }

    private void dispatchIntentExtras(@NonNull Intent intent) {
        Fragment current = FragmentSwitchManager.INSTANCE.getCurrentFragment(this, R.id.container);
        if (!(current instanceof JobBaseFragment)) return;
        JobBaseFragment fragment = (JobBaseFragment) current;
        DeepLinkHelper deepLinkHelper = DeepLinkHelper.getINSTANCE();

        String deepLink = intent.getStringExtra(EXTRA_EXTERNAL_DEEPLINK);
        String parameter = intent.getStringExtra(EXTRA_NOTICE_PARAMETER);
        String url = intent.getStringExtra(EXTRA_NOTICE_URL);
        String title = intent.getStringExtra(EXTRA_NOTICE_TITLE);
        String autoLoginUrl = intent.getStringExtra(EXTRA_NOTICE_AUTO_LOGIN_URL);
        String actionData = readActionData(intent.getStringExtra(EXTRA_NOTICE_DATA_MAP));
        // Each extra is handled once: a later onNewIntent or a recreation must not replay it.
        intent.removeExtra(EXTRA_EXTERNAL_DEEPLINK);
        intent.removeExtra(EXTRA_NOTICE_PARAMETER);
        intent.removeExtra(EXTRA_NOTICE_URL);
        intent.removeExtra(EXTRA_NOTICE_AUTO_LOGIN_URL);
        intent.removeExtra(EXTRA_NOTICE_DATA_MAP);
        String data = intent.getDataString();
        intent.setData(null);

        if (!TextUtils.isEmpty(deepLink)) {
            deepLinkHelper.handleDeepLink(fragment, deepLink);
        } else if (!TextUtils.isEmpty(autoLoginUrl)) {
            deepLinkHelper.openWebLink(fragment, autoLoginUrl, title, false);
        } else if (NOTIFY_INSTANT_MESSAGE.equals(parameter)) {
            IMData imData = (IMData) intent.getSerializableExtra(EXTRA_IM_DATA);
            intent.removeExtra(EXTRA_IM_DATA);
            if (imData != null) {
                FragmentSwitchManager.gotoNextPage(this,
                        IMDetailFragment.newInstance(false, imData.getCompanyId(), imData.getJobNo()));
            }
        } else if (!TextUtils.isEmpty(url)) {
            deepLinkHelper.openWebLink(fragment, url, title, false);
        } else if (NOTIFY_MAIL_DETAIL_MESSAGE.equalsIgnoreCase(String.valueOf(parameter))) {
            deepLinkHelper.handleDeepLink(fragment, "A01_16"); // my interviews
        } else if (NOTIFY_JOB_MSG_MESSAGE.equalsIgnoreCase(String.valueOf(parameter))
                || NOTIFY_JOB_NEWS_MESSAGE.equalsIgnoreCase(String.valueOf(parameter))) {
            deepLinkHelper.handleDeepLink(fragment, "A01_20"); // message centre
        } else if (!TextUtils.isEmpty(actionData)) {
            deepLinkHelper.handleDeepLink(fragment, actionData);
        } else if (!TextUtils.isEmpty(data)) {
            deepLinkHelper.handleDeepLink(fragment, data);
        }
    }

    /** The actionData of a push payload (notice_data_map holds the whole payload as JSON). */
    @Nullable
    private String readActionData(@Nullable String dataMap) {
        if (TextUtils.isEmpty(dataMap)) return null;
        try {
            JsonObject payload = new Gson().fromJson(dataMap, JsonObject.class);
            return payload != null && payload.has("actionData") && !payload.get("actionData").isJsonNull()
                    ? payload.get("actionData").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    // endregion

    // region analytics and FCM topics

    public void facebookLogEvent(String event, Bundle bundle) {
        try {
            AppEventsLogger.newLogger(this).logEvent(event, bundle);
        } catch (RuntimeException e) {
            // the Facebook SDK is not set up in this build: the event is dropped
        }
    }

    /** Subscribes to the push topic of the member's sex (1 = male) and age group. */
    public void registerFirebaseAgeTopic(int age, int sex) {
        String topic = (sex == 1 ? "M" : "F") + ageGroup(age);
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        } catch (IllegalStateException e) {
            // no Firebase project is configured: there are no topics to join
        }
    }

    public void unregisterFirebaseAgeTopic() {
        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            for (String sex : new String[]{"M", "F"}) {
                for (String group : AGE_GROUPS) {
                    messaging.unsubscribeFromTopic(sex + group);
                }
            }
        } catch (IllegalStateException e) {
            // no Firebase project is configured
        }
    }

    private static String ageGroup(int age) {
        if (age <= 20) return AGE_GROUPS[0];
        if (age <= 30) return AGE_GROUPS[1];
        if (age <= 40) return AGE_GROUPS[2];
        if (age <= 50) return AGE_GROUPS[3];
        if (age <= 60) return AGE_GROUPS[4];
        return AGE_GROUPS[5];
    }

    // endregion

    /** The API layers send the device's last known location with their requests. */
    private void updateLocationCache() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Object cache = new MainActivityLocationCacheProvider(this, null, null).invoke();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!(cache instanceof InMemoryLocationCache) || locationManager == null) return;
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                ((InMemoryLocationCache) cache).set(best);
            }
        } catch (SecurityException ignored) {
            // the permission was withdrawn meanwhile
        }
    }
}
