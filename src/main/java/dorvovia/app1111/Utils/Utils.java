package dorvovia.app1111.Utils;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.api.data.JobData.CropAndJobStatusData;
import com.lorderel.api.data.JobData.FileData;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.BaseOptionType;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData;
import kotlin.Pair;
import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;

/**
 * The app's shared helpers: pixel sizes, keyboard, click throttling, text checks and formats,
 * dates, files and choosers, location, snackbars, and the local state kept across a logout.
 * The static members need no context or take one; the instance members, reached through
 * getUtils(context), work with the context given there.
 */
public class Utils {

    /** The location permissions a map or area search asks for, fine and coarse, in that order. */
    public static final String[] PERMS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** The list type of the full-time job search, under which the current search is saved. */
    public static final int SEARCH_LIST_TYPE_JOB = 1;

    /** Taps closer together than this count as one. */
    private static final long CLICK_INTERVAL_MS = 500L;
    /** Two taps closer together than this are a double click. */
    private static final long DOUBLE_CLICK_INTERVAL_MS = 300L;
    /** An education date the backend sends when none was entered. */
    private static final String DEFAULT_EDUCATION_DATE = "1900/01";
    /** A home phone number the backend sends when none was entered. */
    private static final String DEFAULT_TEL = "00-00000000";

    private static Context mContext;
    private static Utils utils;

    private static long lastClickTime = 0L;
    private static long lastDoubleClickTime = 0L;
    private static Object appSettingCopy;
    private static Snackbar snackbar;

    public static Utils getUtils(Context context) {
        if (context != null) mContext = context.getApplicationContext();
        if (utils == null) utils = new Utils();
        return utils;
    }

    // ===== job detail =====

    /**
     * The ways a job takes applications outside the app, one row each for the ways it gives (e-mail, phone, mobile,
     * fax, visiting address, mailing address, web page), typed as the detail page's content callback reads them.
     */
    public ArrayList<JobDetailContentData> getDeliveryList(@Nullable JobDetailData jobDetailData) {
        ArrayList<JobDetailContentData> list = new ArrayList<>();
        if (jobDetailData == null) return list;
        addDeliveryRow(list, "MAIL", R.string.resume_btn_send_email, jobDetailData.getEmail());
        addDeliveryRow(list, "TEL", R.string.resume_btn_tel_call, jobDetailData.getTel());
        addDeliveryRow(list, "MOBILE", R.string.resume_btn_phone_call, jobDetailData.getMobile());
        addDeliveryRow(list, "FAX", R.string.fax, jobDetailData.getFax());
        addDeliveryRow(list, "MAP_VISIT", R.string.job_contactaddress, jobDetailData.getContactAddress());
        addDeliveryRow(list, "MAP_MAIL", R.string.address, jobDetailData.getMailAddress());
        addDeliveryRow(list, "WEB", R.string.web_browser, jobDetailData.getInterViewFileWeb());
        return list;
    }

    private void addDeliveryRow(ArrayList<JobDetailContentData> list, String type, int titleRes, @Nullable String content) {
        if (TextUtils.isEmpty(content)) return;
        JobDetailContentData row = new JobDetailContentData();
        row.setType(type);
        row.setTitle(LanguageHelper.getINSTANCE().getTranslatedText(titleRes));
        row.setContent(content);
        row.setContentType(true);
        list.add(row);
    }

    // ===== sizes =====

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getdp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A plain rectangle of the given size and colour, for divider decorations. */
    public static Drawable createDividerDrawable(int width, int height, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setSize(width, height);
        return drawable;
    }

    /** A divider between rows: as high as given, with no width of its own. */
    public static Drawable createHorizontalDividerDrawable(int height, int color) {
        return createDividerDrawable(0, height, color);
    }

    public static void setRecyclerViewPadding(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int type) {
        setRecyclerViewPadding(recyclerView, adapter, type, 0, 0);
    }

    /**
     * Pads a list at its ends: type 1 puts start before the first item and end after the last one,
     * in the list's direction. A repeated call replaces the earlier padding.
     */
    public static void setRecyclerViewPadding(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int type, int start, int end) {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof EndPaddingDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (type == 1) {
            recyclerView.addItemDecoration(new EndPaddingDecoration(adapter, start, end));
        }
    }

    private static class EndPaddingDecoration extends RecyclerView.ItemDecoration {
        private final RecyclerView.Adapter<?> adapter;
        private final int start;
        private final int end;

        EndPaddingDecoration(RecyclerView.Adapter<?> adapter, int start, int end) {
            this.adapter = adapter;
            this.start = start;
            this.end = end;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            boolean vertical = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollVertically()
                    && !parent.getLayoutManager().canScrollHorizontally();
            int first = position == 0 ? start : 0;
            int last = position == adapter.getItemCount() - 1 ? end : 0;
            if (vertical) {
                outRect.set(0, first, 0, last);
            } else {
                outRect.set(first, 0, last, 0);
            }
        }
    }

    // ===== keyboard and clicks =====

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        showKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** True when the last accepted tap is long enough ago; a true answer counts as the new tap. */
    public static boolean canClickAgain() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL_MS) return false;
        lastClickTime = now;
        return true;
    }

    /** True when this tap follows the previous one within the double-click interval. */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastDoubleClickTime < DOUBLE_CLICK_INTERVAL_MS;
        lastDoubleClickTime = now;
        return isDouble;
    }

    // ===== text =====

    /** 1234567 becomes "1,234,567". */
    public static String formatTosepara(int number) {
        return new DecimalFormat("#,###").format(number);
    }

    /** The text without its HTML tags and entities. */
    public static String clearHtml(String html) {
        if (html == null) return "";
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim();
    }

    /** Turns the search highlight tags &lt;em&gt; of a title into the app's highlight colour. */
    public static String getHtmlFromTitle(String title) {
        if (title == null) return "";
        return title.replace("<em>", "<font color=\"#58C1C0\">").replace("</em>", "</font>");
    }

    public static boolean checkEmailValid(String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Digits only, optionally with a leading +, and 7 to 15 of them. */
    public static boolean checkPhoneValid(String phone) {
        return phone != null && Pattern.matches("^\\+?\\d{7,15}$", phone);
    }

    /** Only Chinese characters (CJK ideographs and the middle dot of transliterated names). */
    public static boolean checkChinese(String text) {
        return text != null && !text.isEmpty() && Pattern.matches("^[\\u4e00-\\u9fa5·．]+$", text);
    }

    /** A name for a file or link: not blank and free of the characters file names can't hold. */
    public static boolean checkNameOK(String name) {
        return name != null && !name.trim().isEmpty() && !Pattern.compile("[\\\\/:*?\"<>|]").matcher(name).find();
    }

    /**
     * Checks a Taiwan national ID: a letter (its area code), 1 or 2 (or 8 or 9 for a resident
     * certificate), 8 digits, and the weighted checksum.
     */
    public static boolean checkROCID(String id) {
        if (id == null) return false;
        id = id.trim().toUpperCase(Locale.ROOT);
        if (!Pattern.matches("^[A-Z][1289]\\d{8}$", id)) return false;
        String letters = "ABCDEFGHJKLMNPQRSTUVXYWZIO";
        int code = letters.indexOf(id.charAt(0)) + 10;
        int sum = code / 10 + (code % 10) * 9;
        for (int i = 1; i < 9; i++) {
            sum += (id.charAt(i) - '0') * (9 - i);
        }
        sum += id.charAt(9) - '0';
        return sum % 10 == 0;
    }

    /** URL-encodes the text as UTF-8 for a form or query value. */
    public static String stringToUrlCode(String text) {
        if (text == null) return "";
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return text;
        }
    }

    /** URL-encodes a keyword for a path or query, spaces as %20. */
    public static String encodeToUrlCode(String text) {
        return stringToUrlCode(text).replace("+", "%20");
    }

    /** Joins the items with commas, for the id lists the APIs take. */
    public static String setListToString(List<?> list) {
        if (list == null) return "";
        return TextUtils.join(",", list);
    }

    /** An education date, or "" when it is the placeholder of an empty one. */
    public static String excludeDefaultEducationDate(String date) {
        if (date == null || date.trim().isEmpty() || date.startsWith(DEFAULT_EDUCATION_DATE)) return "";
        return date;
    }

    /** A home phone number, or "" when it is the placeholder of an empty one. */
    public static String excludeDefaultTel(String tel) {
        if (tel == null || tel.trim().isEmpty() || tel.equals(DEFAULT_TEL)) return "";
        return tel;
    }

    // ===== dates =====

    @Nullable
    public static Calendar getCalendar(String date, String format) {
        try {
            Date parsed = new SimpleDateFormat(format, Locale.getDefault()).parse(date);
            if (parsed == null) return null;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getCalendarString(@Nullable Calendar calendar, String format) {
        if (calendar == null) return "";
        return new SimpleDateFormat(format, Locale.getDefault()).format(calendar.getTime());
    }

    @Nullable
    public static Calendar getCalendar(String date, SimpleDateFormat format) {
        try {
            Date parsed = format.parse(date);
            if (parsed == null) return null;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getCalendarString(@Nullable Calendar calendar, SimpleDateFormat format) {
        if (calendar == null) return "";
        return format.format(calendar.getTime());
    }

    /** Today's date in the given format. */
    public String convertCurrentDateFormat(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /** The text "today" for a date that is today, else the date as given. */
    public String getToday(String date) {
        if (date == null) return "";
        Date day = parseDate(date);
        if (day == null) return date;
        Calendar then = Calendar.getInstance();
        then.setTime(day);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return today ? LanguageHelper.getINSTANCE().getTranslatedText(R.string.today) : date;
    }

    /** Whole years from the given birth date to today. */
    public int getDayLinterval(String birthday) {
        return getDayLinterval(parseDate(birthday));
    }

    /** Whole years from the given birth date to now (0 for null or a future date). */
    public int getDayLinterval(@Nullable Date day) {
        if (day == null) return 0;
        Calendar birth = Calendar.getInstance();
        birth.setTime(day);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) years--;
        return Math.max(years, 0);
    }

    /** True when now is between the two dates, both days included. */
    public boolean isTimeWithinRange(String start, String end) {
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        if (startDate == null || endDate == null) return false;
        Calendar endDay = Calendar.getInstance();
        endDay.setTime(endDate);
        if (endDay.get(Calendar.HOUR_OF_DAY) == 0 && endDay.get(Calendar.MINUTE) == 0) {
            endDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        Date now = new Date();
        return !now.before(startDate) && now.before(endDay.getTime());
    }

    @Nullable
    private static Date parseDate(String text) {
        if (text == null) return null;
        String[] formats = {"yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm", "yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMdd"};
        for (String format : formats) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.getDefault());
                parser.setLenient(false);
                Date date = parser.parse(text.trim());
                if (date != null) return date;
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** The response-time band of an API call, in seconds: 1 (under 1 s) up to 5 (10 s or more). */
    public static String getRespLevel(long respTimeMs) {
        if (respTimeMs < 1000) return "1";
        if (respTimeMs < 3000) return "2";
        if (respTimeMs < 5000) return "3";
        if (respTimeMs < 10000) return "4";
        return "5";
    }

    /** The three-hour band of the day the call is made in, 0 to 7. */
    public static String getRespLevelCurrentTime() {
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 3);
    }

    // ===== device and app =====

    /** The app's version code. */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.getLongVersionCode());
        } catch (Exception e) {
            return "0";
        }
    }

    /** An id of this device that stays the same across launches, derived from its Android id. */
    public static String getDeviceUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) androidId = context.getPackageName();
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Whether Google Play services can be used here (Google sign-in, maps). */
    public static boolean googleServiceFlag() {
        if (mContext == null) return false;
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
    }

    public static boolean isHavePermissionForName(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkHasMyLocationPermission(Context context) {
        return context != null && (isHavePermissionForName(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isHavePermissionForName(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    /** Whether the location permissions are granted and a location provider is on. */
    public static boolean checkLocationPermission(Context context) {
        if (!checkHasMyLocationPermission(context)) return false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Starts the app again from its launch screen, on a new task. */
    public static void reStartAPP(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // ===== logout state =====

    /** Keeps the app settings held in memory, so that they survive the clearing of a logout. */
    public static void copyAppSetting() {
        appSettingCopy = mContext == null ? null : DataManager.getInstance(mContext).getData(DataManagerKey.APP_SETTING_DATA);
    }

    /** Puts back the app settings kept by copyAppSetting. */
    public static void reSetAppSetting() {
        if (mContext != null && appSettingCopy != null) {
            DataManager.getInstance(mContext).setData(DataManagerKey.APP_SETTING_DATA, appSettingCopy);
        }
        appSettingCopy = null;
    }

    /** Removes the logged-in member from the device: the login flag and the stored user data. */
    public static void removeSaveData(Context context) {
        PreferenceHelper.INSTANCE.setLogin(false);
        PreferenceHelper.INSTANCE.setUserData("");
    }

    /** The chat identity of the logged-in member, or null when nobody is logged in. */
    @Nullable
    public static IMData createIMData() {
        UserData user = UserPreference.getUserData();
        if (user == null) return null;
        return IMData.Companion.createForJob(user.getName(), user.getTalentNo(), user.getPhotoUrl(), user.getGuidNo(),
                PreferenceHelper.INSTANCE.getFcmTokenId(), PreferenceHelper.INSTANCE.getDeviceId());
    }

    /**
     * Stops the chat service; with restart it is started again for the member still logged in.
     */
    public static void stopIMService(Context context, boolean restart) {
        IMServiceUtils.stop(context);
        if (restart) {
            IMData data = createIMData();
            if (data != null) IMServiceUtils.start(context, data);
        }
    }

    // ===== snackbars =====

    /** A short message at the bottom of the screen, with an icon when imgId is not 0. */
    public static void showBaseSnackBar(Activity activity, String title, int imgId) {
        if (activity == null) return;
        View root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        dismissSnackBar();
        Snackbar bar = Snackbar.make(root, title == null ? "" : title, Snackbar.LENGTH_SHORT);
        if (imgId != 0) {
            TextView text = bar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            if (text != null) {
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(imgId, 0, 0, 0);
                text.setCompoundDrawablePadding(dpToPx(8));
            }
        }
        snackbar = bar;
        bar.show();
    }

    /** A snackbar asking for a permission, with an action when actionRes is not 0. */
    public static Snackbar showPermissionSnackBar(View view, int messageRes, int duration, int actionRes, View.OnClickListener listener) {
        Snackbar bar = Snackbar.make(view, LanguageHelper.getINSTANCE().getTranslatedText(messageRes), duration);
        if (actionRes != 0) {
            bar.setAction(LanguageHelper.getINSTANCE().getTranslatedText(actionRes), listener);
        }
        bar.show();
        return bar;
    }

    /** Keeps the snackbar shown, so that dismissSnackBar can close it when its page goes away. */
    public static void setSnackbar(Snackbar bar) {
        snackbar = bar;
    }

    public static void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    // ===== animations =====

    /** Counts the text up from 0 to the number, with thousands separators. */
    public static void startCountAnimation(TextView textView, int count) {
        if (textView == null) return;
        ValueAnimator animator = ValueAnimator.ofInt(0, count);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> textView.setText(formatTosepara((int) a.getAnimatedValue())));
        animator.start();
    }

    /** Shows the collect icon growing and fading out over the list, then hides it. */
    public void setCollectAnimation(ImageView imageView) {
        if (imageView == null) return;
        imageView.setVisibility(View.VISIBLE);
        imageView.setScaleX(0.5f);
        imageView.setScaleY(0.5f);
        imageView.setAlpha(1f);
        imageView.animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .withEndAction(() -> imageView.setVisibility(View.GONE)).start();
    }

    /**
     * Sets the apply button of a job: "applied" and not clickable when the member has applied to
     * it, else "apply directly". Returns the text shown.
     */
    public static int setDeliveryButton(String jobId, TextView button) {
        boolean applied = false;
        if (mContext != null) {
            Object data = DataManager.getInstance(mContext).getData(DataManagerKey.CORP_AND_JOB);
            if (data instanceof CropAndJobStatusData) {
                CropAndJobStatusData status = (CropAndJobStatusData) data;
                status.setup();
                applied = status.getJobDeliverHashSet().contains(jobId);
            }
        }
        int textRes = applied ? R.string.resume_btn_interviewed : R.string.detailJob_applyDirectly;
        if (button != null) {
            button.setText(LanguageHelper.getINSTANCE().getTranslatedText(textRes));
            button.setClickable(!applied);
            button.setSelected(!applied);
        }
        return textRes;
    }

    // ===== files =====

    /**
     * The extension of a file name, in small letters without its dot; withDot gives it as the name ends (".pdf" of
     * "cv.pdf"), as the mail attachment's download cuts the name there.
     */
    public static String getFileExtension(String fileName, boolean withDot) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        String extension = dot >= 0 && dot < fileName.length() - 1 ? fileName.substring(dot + 1) : "";
        return withDot ? (extension.isEmpty() ? "" : "." + extension) : extension.toLowerCase(Locale.ROOT);
    }

    /** The extension of a picked file: from its type for content URIs, else from its path. */
    public static String getFileExtension(Uri uri) {
        if (uri == null || mContext == null) return "";
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String type = mContext.getContentResolver().getType(uri);
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (extension != null) return extension;
            return getFileExtension(queryDisplayName(mContext, uri), false);
        }
        return getFileExtension(uri.getPath(), false);
    }

    public static String getMimeType(String fileName) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(fileName, false));
        return type == null ? "*/*" : type;
    }

    /** The icon of a file type, from its extension. */
    public static Drawable getFileDrawable(String extension) {
        if (mContext == null) return null;
        String ext = extension == null ? "" : extension.toLowerCase(Locale.ROOT);
        int res;
        switch (ext) {
            case "pdf": res = R.drawable.icon_16_file_pdf; break;
            case "doc": case "docx": res = R.drawable.icon_16_file_word; break;
            case "xls": case "xlsx": res = R.drawable.icon_16_file_excel; break;
            case "ppt": case "pptx": res = R.drawable.icon_16_file_powerpoint; break;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": res = R.drawable.icon_16_file_jpg_png; break;
            default: res = R.drawable.icon_16_file_other;
        }
        return ContextCompat.getDrawable(mContext, res);
    }

    /** A new file in the app's pictures folder for the camera to write to, as a shareable URI. */
    public static Uri getOutputMediaFileUri(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    @Nullable
    private static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    /** The name and size of a picked file, or null when the picker's URI can't be read. */
    @Nullable
    public static FileData dumpMetaData(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            FileData data = new FileData();
            data.setUri(uri);
            data.setName(nameIndex >= 0 ? cursor.getString(nameIndex) : null);
            data.setSize(sizeIndex >= 0 && !cursor.isNull(sizeIndex) ? cursor.getLong(sizeIndex) : 0L);
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the system picker for any file, answering the activity with request code 107. */
    public void openFileChooser(Activity activity) {
        openMimeTypeChooser(activity, 107, "*/*");
    }

    /** Opens the system picker for files of the given type. */
    public void openMimeTypeChooser(Activity activity, int requestCode, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Opens the system picker for the document types a resume attachment may have. */
    public void openResumeFileChooser(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Opens the system picker for images. */
    public void openResumeImageChooser(Activity activity, int requestCode) {
        openMimeTypeChooser(activity, requestCode, "image/*");
    }

    /** The local path of a finished download, or null when the download is gone. */
    @Nullable
    public String getDownloadFilePathById(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return null;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status != DownloadManager.STATUS_SUCCESSFUL) return null;
            String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            if (local == null) return null;
            String path = Uri.parse(local).getPath();
            return path != null && new File(path).exists() ? path : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens a local file in another app that can show it. */
    public void openFileOnOtherApp(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // ===== location and maps =====

    /** The last known location of the device, GPS first, or null without permission or fix. */
    @Nullable
    public static Location areaFramGPS(LocationManager manager, Context context) {
        if (manager == null || !checkHasMyLocationPermission(context)) return null;
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The addresses at a position, at most one, or null when the geocoder can't answer. */
    @Nullable
    public static List<Address> latLonToAddress(double latitude, double longitude) {
        if (mContext == null) return null;
        try {
            return new Geocoder(mContext, Locale.TRADITIONAL_CHINESE).getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            return null;
        }
    }

    /** The city and the district of an address. */
    public static Pair<String, String> getCityArea(Context context, Address address) {
        String city = address.getAdminArea();
        if (TextUtils.isEmpty(city)) city = address.getSubAdminArea();
        String area = address.getLocality();
        if (TextUtils.isEmpty(area)) area = address.getSubLocality();
        return new Pair<>(city == null ? "" : city, area == null ? "" : area);
    }

    /** The city of the list in which the location lies, or null when none matches. */
    public static BaseOptionType getCurrentAreaFromGPS(Context context, Location location, ArrayList<BaseOptionType> cityList) {
        if (location == null || cityList == null) return null;
        mContext = context == null ? null : context.getApplicationContext();
        List<Address> addresses = latLonToAddress(location.getLatitude(), location.getLongitude());
        if (addresses == null || addresses.isEmpty()) return null;
        Pair<String, String> cityArea = getCityArea(context, addresses.get(0));
        for (BaseOptionType city : cityList) {
            String name = city.getName();
            if (!TextUtils.isEmpty(name) && (name.equals(cityArea.getFirst()) || cityArea.getFirst().startsWith(name))) {
                return city;
            }
        }
        return null;
    }

    /**
     * The city and district of the device's location as "city.district", or null when the device
     * has no location or it lies in no city of the list.
     */
    @Nullable
    public String getCurrentAreaFromGPS(LocationManager manager, ArrayList<BaseOptionType> cityList,
                                        Object listDataHashMap, String key, Activity activity) {
        Location location = areaFramGPS(manager, activity);
        if (location == null) return null;
        BaseOptionType city = getCurrentAreaFromGPS(activity, location, cityList);
        if (city == null) return null;
        List<Address> addresses = latLonToAddress(location.getLatitude(), location.getLongitude());
        String area = addresses == null || addresses.isEmpty() ? "" : getCityArea(activity, addresses.get(0)).getSecond();
        return TextUtils.isEmpty(area) ? city.getName() : city.getName() + "." + area;
    }

    /**
     * The full name of an area for display: the name of the area it lies in (from the area tree
     * SearchConditionManager builds), then its own name.
     */
    public static StringBuilder addressName(BaseOptionType area, HashMap<String, MultiListData> areaMap, String key) {
        StringBuilder name = new StringBuilder();
        if (area == null) return name;
        String no = String.valueOf(area.getNo());
        if (areaMap != null) {
            for (MultiListData parent : areaMap.values()) {
                if (parent.getNextKeys() != null && parent.getNextKeys().contains(no)) {
                    name.append(parent.getValue());
                    break;
                }
            }
        }
        return name.append(area.getName());
    }

    /** Whether the two coordinates of a company or job are a real position. */
    public static boolean isValidPosition(String latitude, String longitude) {
        try {
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            return !(lat == 0 && lng == 0) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Puts a marker with the title at the position and moves the map there; a tap on the marker's
     * title runs onNavigate.
     */
    public static void setMap(GoogleMap googleMap, String title, String latitude, String longitude, Runnable onNavigate) {
        if (googleMap == null || !isValidPosition(latitude, longitude)) return;
        LatLng position = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(position).title(title));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f));
        googleMap.setOnInfoWindowClickListener(marker -> {
            if (onNavigate != null) onNavigate.run();
        });
    }

    // ===== web =====

    /** The URL behind the site's automatic login for the member, who is signed in on opening it. */
    public String getAutoLoginUrl(String url, UserData userData) {
        if (userData == null || TextUtils.isEmpty(userData.getTalentNo())) return url;
        return UrlUtils.generateAutoLoginUrl(url, userData.getLoginGuid(), userData.getTalentNo(), System.currentTimeMillis());
    }
}
