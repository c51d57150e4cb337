/*
 * Shows and edits the basic-information page of a résumé: name, sex, birthday, home area, mobile,
 * email, home phone, height and weight, military status, licences, car, marriage and special
 * identity, plus the member avatar. When the view is created the page fetches the résumé's
 * BasicInfoData from the server, and personalViewSet then binds the form widgets to that working
 * copy, so most form fields stay null until the fetch has answered. Pickers, bottom sheets and
 * dialogs write choices straight into mBasicInfoData, while free-text fields are read back by
 * getPeraonalBasicInfoData only when saving or when opening phone/email binding. The save button
 * checks mobile and email, posts the data, and goes back once the server reports a résumé step.
 * Avatar changes run from gallery or camera through a crop screen to an upload call.
 */
package dorvovia.app1111.view.newResume;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.DimensionUtil;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.CheckIsValidData;
import com.lorderel.api.data.JobData.CollectResult;
import com.lorderel.api.data.JobData.HttpResultData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.core.ApiRepository;
import com.lorderel.newapi.element.CatchLogEvent;
import com.lorderel.newapi.model.UploadAvatarState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.Data.SelectedMilitaryData;
import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.DataEnum.MilitaryService;
import dorvovia.app1111.DataEnum.PhotoBottomType;
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.InterViewCallback.SpecialInfoCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.SearchConditionManager;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.CropImageActivity;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ResumeBaseLayoutBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.extension.UserDataExtensionKt;
import dorvovia.app1111.helper.ResumeHelper;
import dorvovia.app1111.helper.ResumePersonalHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.PickerView;
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment;
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment;
import dorvovia.app1111.view.newResume.adapter.PhotoSelectAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog;
import dorvovia.app1111.view.newResume.resumeOptions.EditSpecialInfoFragment;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.stream.Collectors;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class ResumePersonalFragment extends ResumeBaseFragment implements SearchCallback, SpecialInfoCallback {
    /**
     * Argument key under which newInstance stores the résumé GUID; callApiBasicInfo reads it back
     * to choose which résumé to fetch.
     */
    private static final String RESUME_GUID = "resume_guid";
    private static final String KEY_IMAGE_URI = "image_url";
    private RadioGroup marryGroup;
    private View lineLocCall;
    private RelativeLayout localcallsLayout;
    private EditText inputLocalcallsArea;
    private EditText inputLocalcallsNumber;
    private TextView localcallErrText;
    private TextView inputOtherStatus;
    private TextView nameReviewText;
    private ImageView titleBack;
    private TextView saveButton;
    private TextView inputMyname;
    private TextView inputMysex;
    private TextView inputMyBirthday;
    private CustomImageView memberPhoto;
    private ImageView iconRed;
    private TextView memberName;
    private TextView memberNumber;
    private TextView contactLocalcalls;
    private ActivityResultLauncher<String[]> permissionsCaller;
    private ActivityResultLauncher<String> chooserPhotoCaller;
    private ActivityResultLauncher<Intent> openCameraCaller;
    private ActivityResultLauncher<Intent> cropImageCaller;
    private RelativeLayout itemBirthday;
    private LinearLayout itemBirthdayHint;
    /**
     * Area data loaded from DataManager in onCreateView and handed to the GPS lookup in
     * onResultFinish. It stays an empty map if the area list never becomes available.
     */
    private HashMap<String, MultiListData> listDataHashMap = new HashMap<>();
    /**
     * Military status chosen in the sheet during this visit. It is null until the soldier row is
     * opened; while it is null, getPeraonalBasicInfoData leaves the military code and date of
     * mBasicInfoData untouched.
     */
    private SelectedMilitaryData selectedMilitaryData;
    /**
     * Name sent with the rename request. onResult copies it into the label, the working copy and
     * the stored user data only when the server reports a direct change.
     */
    private String updateName = "";
    private ResumeBaseLayoutBinding binding;

    /**
     * Request tags handed to checkIsValid. onResult switches on the tag of each answer to route it
     * to setPhone or setEmail.
     */
    private final int API_JOB_ACTION_CHECKISVALID_PHONE = 1;
    private final int API_JOB_ACTION_CHECKISVALID_PHONE_CHECK = 2;
    private final int API_JOB_ACTION_CHECKISVALID_EMAIL = 3;
    private final int API_JOB_ACTION_CHECKISVALID_EMAIL_CHECK = 4;

    /**
     * Inclusive length bounds for the contact address, shared by the focus check, checkTextCount
     * and the error text. A blank address is accepted as well.
     */
    public static final int CONTACT_ADDRESS_MAX_COUNT = 140;
    public static final int CONTACT_ADDRESS_MIN_COUNT = 3;
    /**
     * Becomes true the first time the address field gains focus, so the focus check never flags a
     * prefilled address that the user has not touched.
     */
    private boolean contactAddressChanged = false;
    /**
     * Output location for the camera photo. It is created when the camera permission is granted
     * and read again by the camera result to start cropping, so the two callbacks share it.
     */
    private Uri takePhotoUri;

    private TextView inputDriver;
    private TextView inputCar;
    private TextView inputSoldierStatus;

    private PickerView contactAreaView;
    private CustomResumeEditText phoneEditText;
    private CustomResumeEditText emailEditText;
    private CustomResumeEditText contactTime;
    private CustomResumeEditText contactAddress;
    private CustomResumeEditText layoutResumeOthercontact;
    private CustomResumeEditText layoutResumeHeight;
    private CustomResumeEditText layoutResumeWeight;

    /**
     * Set by setPhone and setEmail from the server's answer. While a flag is false and its field
     * is not empty, checkTextCount sends a check and stops instead of passing.
     */
    private boolean isCheckPh = false;
    private boolean isCheckEm = false;

    /**
     * Working copy of the résumé's basic info. The fetch, setData and specialCallback replace it;
     * pickers, sheets and getPeraonalBasicInfoData change it in place.
     */
    private BasicInfoData mBasicInfoData = new BasicInfoData();
    private UserData userData = new UserData();
    /**
     * Resolved through Koin on the first getValue() call and used for avatar upload and deletion.
     */
    private final Lazy<ApiRepository> apiRepository = KoinJavaComponent.inject(ApiRepository.class);

    /**
     * Creates the page for one résumé. The GUID travels in the fragment arguments, so it is still
     * available after the fragment is re-created.
     */
    public static ResumePersonalFragment newInstance(String guid) {
        ResumePersonalFragment fragment = new ResumePersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESUME_GUID, guid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no user data is stored the default empty UserData is kept, so later reads such as
        // setMemberPhoto do not meet null.
        if (getUserData() != null) {
            userData = getUserData();
        }
        // The four launchers are registered here because AndroidX only allows
        // registerForActivityResult up to onCreate. At run time they chain as permission → camera
        // → crop, or gallery → crop.
        permissionsCaller = contractsPermissionResult();
        chooserPhotoCaller = contractsChooserPhoto();
        cropImageCaller = contractsCropImage();
        openCameraCaller = contractsOpenCamera();
    }

    private ActivityResultLauncher<String[]> contractsPermissionResult() {
        return registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Only the CAMERA entry is looked at; when it was denied nothing happens and
                    // no camera is opened.
                    if (Boolean.TRUE.equals(result.get(Manifest.permission.CAMERA))) {
                        // The capture intent writes its image to this URI through EXTRA_OUTPUT, so
                        // the camera result carries no image and contractsOpenCamera crops
                        // takePhotoUri instead.
                        takePhotoUri = Utils.getOutputMediaFileUri(getBaseActivity());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
                        openCameraCaller.launch(intent);
                    }
                });
    }

    private ActivityResultLauncher<String> contractsChooserPhoto() {
        return registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    // GetContent delivers null when the user backs out of the picker, and no crop
                    // screen is started then.
                    if (uri == null) {
                        return;
                    }
                    Intent cropImage = CropImageActivity.newIntent(getBaseActivity(), uri);
                    cropImageCaller.launch(cropImage);
                });
    }

    private ActivityResultLauncher<Intent> contractsCropImage() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled crop ends here without an upload. Otherwise the crop screen's
                    // result intent must carry the cropped image URI as its data.
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }

                    if (result.getData() != null) {
                        Uri uri = result.getData().getData();
                        if (uri == null) {
                            return;
                        }

                        // The cropped image is decoded into memory and uploaded as a Bitmap. A
                        // stream that does not decode gives a null bitmap, and the upload is
                        // skipped without a message.
                        try (InputStream inputStream = getBaseActivity().getContentResolver().openInputStream(uri)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap != null) {
                                // Avatar upload needs a stored login-source password. Without it
                                // the user gets a warning snackbar and nothing is sent;
                                // deletePhotoImage follows the same rule.
                                if (UserPreference.getLoginSourcePassword() == null) {
                                    String warning = getBaseActivity().getString(R.string.error_api_request_password_param) + "[ApiAction:20105]";
                                    showBaseSnackBar(warning, SnackBarType.WARNING);
                                    return;
                                }

                                if (userData != null) {
                                    // No upload is attempted when the user data gives no access
                                    // token.
                                    String token = UserDataExtensionKt.getAccessToken(userData);
                                    if (token != null) {
                                        apiRepository.getValue().uploadAvatar(token, bitmap, uploadResultData -> {
                                            // onResult runs first, which calls the base handler
                                            // and dismisses the progress view on a failure code;
                                            // the avatar itself is refreshed below.
                                            onResult(uploadResultData);

                                            if (uploadResultData.getRtnCode() == 200 && uploadResultData.getRtnData() != null) {
                                                // A 1.5 dp inset is put around a real photo;
                                                // setMemberPhoto and deletePhotoImage set it back to
                                                // 0 for the default picture.
                                                int dip = DimensionUtil.dip2px(getBaseActivity(), 1.5f);
                                                memberPhoto.setPadding(dip, dip, dip, dip);

                                                String avatarUrl = ((UploadAvatarState) uploadResultData.getRtnData()).getResult();
                                                // 更新用户的头像链接
                                                saveUserPhotoData(avatarUrl);
                                                // The image is shown under the cache key
                                                // "mSelfPhotoImage", the same key that
                                                // setMemberPhoto uses and deletePhotoImage clears.
                                                ImageUtils.getInstance(getBaseActivity())
                                                        .display(true, memberPhoto, avatarUrl, "mSelfPhotoImage");
                                                iconRed.setVisibility(View.GONE);
                                                Toast.makeText(getBaseActivity(), R.string.tips_upload_photo_success, Toast.LENGTH_SHORT).show();

                                                // Success is logged as an analytics click event
                                                // after the view has been updated.
                                                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_upload_image_success), CatchLogEvent.CLICK);
                                            } else {
                                                // On failure the server's text is shown as a toast,
                                                // or an empty toast when there is none.
                                                String msg = uploadResultData.getRtnDataString();
                                                if (msg == null) {
                                                    msg = "";
                                                }
                                                Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }
                            // The try block closes the stream on every path. An exception is just
                            // printed.
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private ActivityResultLauncher<Intent> contractsOpenCamera() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK continues. The photo at takePhotoUri goes to the same crop
                    // launcher as gallery picks, so both sources end in one upload path.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent cropImage = CropImageActivity.newIntent(getBaseActivity(), takePhotoUri);
                        cropImageCaller.launch(cropImage);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The area map is built on demand: if DataManager has no entry, loadarealist is asked to
        // fill it and the key is read again. If it is still absent, listDataHashMap keeps its
        // empty map.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(getContext());
        }
        Object areaMap = DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.SEARCH_AREA_HASHMAP);
        if (areaMap != null) {
            listDataHashMap = (HashMap) areaMap;
        }

        // The binding is kept in a field because personalViewSet and the API callbacks read it
        // after onCreateView has returned.
        binding = ResumeBaseLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so the destroyed view is not held. personalViewSet checks for null because a
        // fetch can answer after this point.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result, whatever its request code or outcome, starts the GPS-based fill
        // of the home area.
        LocationManager locationManager = (LocationManager) getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
        onResultFinish(locationManager, getBaseActivity());
    }

    // 依 GPS 取得目前所在地區並填入住家地區
    void onResultFinish(LocationManager locationManager, BaseActivity activity) {
        // The city list comes from JSON kept in PreferenceHelper, and Utils returns the current
        // area as one string that is split on dots. Every part is translated and shown joined by
        // spaces. With two or more parts, the second is matched by name against mCityTypes to set
        // the city number and label. Example: "X.Y" shows the translations of X and Y and stores
        // the city named Y. A single part changes only the text. Any exception stops the fill
        // silently.
        try {
            Type listType = new TypeToken<ArrayList<BaseOptionType>>() {}.getType();
            ArrayList<BaseOptionType> cityList = new Gson().fromJson(PreferenceHelper.INSTANCE.getCityList(), listType);
            String currentArea = Utils.getUtils(activity).getCurrentAreaFromGPS(locationManager, cityList, listDataHashMap, DataManagerKey.SEARCH_DATA, activity);
            if (currentArea != null && !currentArea.isEmpty()) {
                String[] areas = currentArea.split("\\.");
                contactAreaView.setContent(Arrays.stream(areas)
                        .map(area -> LanguageHelper.getINSTANCE().getTranslatedText(area))
                        .collect(Collectors.joining(" ")));
                if (areas.length > 1) {
                    for (int i = 0; i < mCityTypes.size(); i++) {
                        // Matching uses the untranslated name, while cityN stores the translated
                        // text already shown in the picker.
                        if (mCityTypes.get(i).getName().equals(areas[1])) {
                            mBasicInfoData.setCity(mCityTypes.get(i).getNo());
                            mBasicInfoData.setCityN(contactAreaView.getContent());
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 頭像紅色提示圖示
        iconRed = binding.icRed;
        memberPhoto = binding.memberPhoto;
        memberName = binding.memberName;
        memberNumber = binding.memberNumber;

        initView();

        // Taps on the photo pass through Utils.canClickAgain before the photo source sheet opens.
        memberPhoto.setOnClickListener(v -> {
            if (Utils.canClickAgain()) {
                setPhotoBottomSheet();
            }
        });
        // The fetch is asynchronous. setMemberPhoto runs right away from the stored UserData, not
        // from the fetched résumé.
        callApiBasicInfo();
        setMemberPhoto();
    }

    private void initView() {
        // Only static titles, labels and hints are translated here; the field values are filled in
        // later by personalViewSet.
        binding.title.setText(getTranslatedText(R.string.resume_normalInfo));
        binding.requiredItemHeader.setText(getTranslatedText(R.string.resume_requiredItems));
        binding.tvBaseName.setText(getTranslatedText(R.string.g_realName));
        binding.tvBaseSex.setText(getTranslatedText(R.string.resume_sex));
        binding.tvSexhint.setText(getTranslatedText(R.string.resume_wantToChange));
        binding.tvBaseBirthday.setText(getTranslatedText(R.string.resume_bornDate));
        binding.tvBirthdayhint.setText(getTranslatedText(R.string.resume_wantToChange));
        binding.contactArea.setTitle(getTranslatedText(R.string.resume_residentialArea));

        binding.optionItemHeader.setText(getTranslatedText(R.string.resume_optionalItems));
        binding.tvContactLocalcalls.setText(getTranslatedText(R.string.resume_livingPhoneNumber));

        binding.titleInternshiptime.setText(getTranslatedText(R.string.resume_veteranStatus));
        binding.tvBaseOther.setText(getTranslatedText(R.string.resume_otherIdentity));
        binding.tvDriver.setText(getTranslatedText(R.string.resume_holdCarLicense));
        binding.tvCar.setText(getTranslatedText(R.string.resume_ownCar));
        binding.tvBaseMarry.setText(getTranslatedText(R.string.resume_marriedStatus));
        binding.notprivided.setText(getTranslatedText(R.string.resume_notProvided));
        binding.unmarried.setText(getTranslatedText(R.string.resume_single));
        binding.married.setText(getTranslatedText(R.string.resume_married));
        binding.inputContactLocalcallsArea.setHint(getTranslatedText(R.string.resume_telephoneCode));
        binding.inputContactLocalcallsNumber.setHint(getTranslatedText(R.string.resume_telephone));
        binding.inputOtherStatus.setHint(getTranslatedText(R.string.g_pleaseSelect));
        binding.inputCarlicense.setHint(getTranslatedText(R.string.g_pleaseSelect));
        binding.inputCar.setHint(getTranslatedText(R.string.g_pleaseSelect));
        binding.bottomLayout.saveButton.setText(getTranslatedText(R.string.resume_save));
    }

    private void callApiBasicInfo() {
        showProgressView();
        // Requires the arguments set by newInstance, whose GUID chooses the résumé.
        if (getArguments() != null) {
            ApiManager.getInstance().getResumeBasicInfo(
                    ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO,
                    getArguments().getString(RESUME_GUID),
                    userData,
                    data -> {
                        dismissProgressView();
                        onResult(data);
                        // On code 200 the raw response text is parsed with Gson into
                        // BasicInfoData, which replaces the working copy. The page is then
                        // redrawn, and isSetting is cleared only afterwards so the area-code
                        // watcher does not move focus during the fill.
                        if (data.getRtnCode() == 200 && data != null) {
                            HttpResultData result = (HttpResultData) data.getRtnData();
                            result.setResultStr(data.getRtnDataString());
                            Gson gson = new Gson();
                            result.setData(gson.fromJson(result.getResultStr(), BasicInfoData.class));
                            mBasicInfoData = (BasicInfoData) result.getData();
                            personalViewSet();
                            isSetting = false;
                        }
                    }
            );
        }

    }

    private void callApiSendBasicInfo() {
        // 產生輸出的 BasicInfoData
        BasicInfoData resultData = getPeraonalBasicInfoData();

        showProgressView();
        // The analytics event differs for a first-time member (next step) and an existing résumé
        // (save).
        if (ResumeBaseFragment.isNewMember) {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_base_next), CatchLogEvent.CLICK);
        } else {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_base_save), CatchLogEvent.CLICK);
        }
        // The outgoing data is also cached under RESUME_RSTEP_1 before the request is sent.
        dataManager.setData(DataManagerKey.RESUME_RSTEP_1, resultData);

        showProgressView();

        // Sent with resumeGuid from the base class, not with the argument read in
        // callApiBasicInfo.
        ApiManager.getInstance().sendResumeBasicInfo(
                ApiAction.API_JOB_ACTION_SEND_RESUME_BASIC_INFO,
                resultData,
                resumeGuid,
                userData,
                data -> {
                    dismissProgressView();

                    onResult(data);

                    if (data.getRtnCode() == 200 && data != null) {
                        dismissProgressView();
                        // setBirthday shows the birthday hint again and makes the birthday row
                        // unclickable when the server does not allow edits.
                        setBirthday();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

                        if (resultData != null) {
                            // 依生日更新使用者年齡
                            try {
                                if (resultData.getBirth() != null) {

                                    // Age is recomputed from the saved "yyyy/MM/dd" birth date
                                    // with getDayLinterval and written into the stored user data.
                                    // Later age checks, such as the under-36 military rule, read
                                    // it through getUserData. An unparsable date leaves the age as
                                    // it was.
                                    Date date = simpleDateFormat.parse(resultData.getBirth());
                                    int year = Utils.getUtils(getBaseActivity()).getDayLinterval(date);
                                    userData = UserPreference.getUserData();
                                    userData.setAge(year);
                                    setUserData(userData);
                                }
                            } catch (ParseException e) {
                                String errMsg = e.getMessage();
                            }

                            // The parent receives the response and the sent data as JSON through
                            // the fragment-result key "UPDATE_DATA".
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("RESULT_HTTP_DATA", data);
                            bundle.putString("BASIC_INFO_DATA", new Gson().toJson(resultData));
                            getParentFragmentManager().setFragmentResult("UPDATE_DATA", bundle);
                        }

                        // The page navigates back only when the status result carries a résumé
                        // step; otherwise it stays open after saving.
                        if (((ResumeStatusResult) data.getRtnData()).getResumeStep() != null) {
                            gotoBack();
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void personalViewSet() {
        // Also called from setData, possibly after the view is gone, so a null binding returns
        // without touching any widget.
        if (binding == null) {
            return;
        }

        // isSetting stays true until the caller clears it, so text set during the fill does not
        // trigger the area-code focus jump in personalContactPhone.
        isSetting = true;
        titleBack = binding.titleBack;
        titleBack.setOnClickListener(v -> gotoBack());

        saveButton = binding.bottomLayout.saveButton;
        saveButton.setOnClickListener(v -> checkInput());

        inputMyname = binding.inputMyname;
        binding.layoutResumeName.setOnClickListener(personalOnclick);

        inputMysex = binding.inputMysex;
        phoneEditText = binding.phoneEdittext;

        // The mobile field takes digits only and at most 15 of them, which matches the 10–15 range
        // used by isPhoneValid and the focus check.
        phoneEditText.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        phoneEditText.setEditHint(getTranslatedText(R.string.resume_pleaseFillin));
        phoneEditText.setMaxCount(15);

        emailEditText = binding.emailEdittext;
        emailEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditText.setEditHint(getTranslatedText(R.string.resume_pleaseFillin));

        inputMyBirthday = binding.inputMybirthday;
        binding.itemSexhint.setOnClickListener(personalOnclick);

        itemBirthday = binding.layoutResumeBirthday;
        itemBirthdayHint = binding.itemBirthdayhint;
        itemBirthdayHint.setOnClickListener(personalOnclick);

        layoutResumeHeight = binding.layoutResumeHeight;
        layoutResumeHeight.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        layoutResumeHeight.setEditTitle(getTranslatedText(R.string.resume_bodyHeight));
        layoutResumeHeight.setEditHint(getTranslatedText(R.string.resume_pleaseFillin));
        // Height takes at most three digits; setHWText shows a stored 0 as an empty field. Weight
        // below follows the same rules.
        layoutResumeHeight.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        layoutResumeHeight.getEditText().setText(setHWText(mBasicInfoData.getMyHeight()));
        layoutResumeHeight.setErrText(getTranslatedText(R.string.resume_checkTextCorrect));
        layoutResumeHeight.setOnFocusChangeListener(focusChangeListener);
        layoutResumeWeight = binding.layoutResumeWeight;
        layoutResumeWeight.getEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        layoutResumeWeight.setEditTitle(getTranslatedText(R.string.resume_bodyWeight));
        layoutResumeWeight.setEditHint(getTranslatedText(R.string.resume_pleaseFillin));
        layoutResumeWeight.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        layoutResumeWeight.getEditText().setText(setHWText(mBasicInfoData.getMyWeight()));
        layoutResumeWeight.setErrText(getTranslatedText(R.string.resume_checkTextCorrect));
        layoutResumeWeight.setOnFocusChangeListener(focusChangeListener);
        View itemSoldier = binding.itemSoldier;
        itemSoldier.setOnClickListener(personalOnclick);
        View personalLine4 = binding.personalLine4;

        // 判斷性別為男且年齡大於18歲，才會顯示兵役狀態：預估退伍道日期/入伍中/其他狀態
        if (mBasicInfoData.getSex() == 1 && is18OrOlder(mBasicInfoData.getBirth())) {

        } else {
            // Reached for any sex code other than 1 or a birth date under 18. A missing or
            // unparsable birth date counts as adult in is18OrOlder, so the row stays visible then.
            itemSoldier.setVisibility(View.GONE);
            personalLine4.setVisibility(View.GONE);
        }

        inputSoldierStatus = binding.inputSoldierStatus;

        localcallsLayout = binding.localcallsLayout;
        contactLocalcalls = binding.tvContactLocalcalls;
        inputLocalcallsArea = binding.inputContactLocalcallsArea;
        inputLocalcallsNumber = binding.inputContactLocalcallsNumber;
        lineLocCall = binding.personalLine12;
        localcallErrText = binding.localcallErrText;
        nameReviewText = binding.tvNameReviewHint;

        // Focus on either home-phone field re-runs focusChangeListener, which re-checks all
        // fields.
        inputLocalcallsArea.setOnFocusChangeListener(focusChangeListener);
        inputLocalcallsNumber.setOnFocusChangeListener(focusChangeListener);

        contactTime = binding.layoutResumeContacttime;
        contactTime.getEditText().setText(getOutputStr(mBasicInfoData.getTimeCall()));
        contactAreaView = binding.contactArea;
        // The area text is derived from the city number, not from the stored cityN label.
        contactAreaView.setContent(ResumeHelper.getTranslatedCityName(mBasicInfoData.getCity()));
        contactAreaView.setOnClickListener(view -> openSearchJobAreaFragment());
        contactAreaView.setOnRightIconClickListener(view -> getCurrentAreaFromGPS());
        contactAddress = binding.contactAddress;
        contactAddress.getEditText().setText(getOutputStr(mBasicInfoData.getAddress()));

        layoutResumeOthercontact = binding.layoutResumeOthercontact;
        // Other contact is capped at 32 characters; its watcher personalContact has empty
        // callbacks.
        layoutResumeOthercontact.setMaxCount(32);
        layoutResumeOthercontact.getEditText().setText(getOutputStr(mBasicInfoData.getOtherContactInfo()));
        layoutResumeOthercontact.getEditText().addTextChangedListener(personalContact);
        layoutResumeOthercontact.setEditTitle(getTranslatedText(R.string.resume_otherContactMethod));
        layoutResumeOthercontact.setEditHint(getTranslatedText(R.string.resume_canTextInternationalPhone));
        layoutResumeOthercontact.setOnFocusChangeListener(focusChangeListener);

        binding.itemCarlicense.setOnClickListener(personalOnclick);
        inputDriver = binding.inputCarlicense;
        // Licence and car labels come from the stored comma-separated names, translated and passed
        // through getChangeCommaText.
        inputDriver.setText(getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mBasicInfoData.getCarLisenceN())));
        binding.itemCar.setOnClickListener(personalOnclick);
        inputCar = binding.inputCar;
        inputCar.setText(getTranslatedText(getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mBasicInfoData.getCarN()))));
        marryGroup = binding.marryGroup;
        marryGroup.setOnCheckedChangeListener(marryOnclick);
        View layoutResumeOther = binding.layoutResumeOther;
        inputOtherStatus = binding.inputOtherStatus;

        layoutResumeOther.setOnClickListener(personalOnclick);

        inputMyname.setText(mBasicInfoData.getName());
        nameReviewText.setText(mBasicInfoData.getNameMsg());
        inputMysex.setText(getTranslatedText(mBasicInfoData.getSexN()));
        inputMyBirthday.setText(mBasicInfoData.getBirth());
        // The age in this test comes from the stored user data, not from the résumé's birth date,
        // so it reflects the last age written by callApiSendBasicInfo.
        if ((mBasicInfoData.getMilitary() == MilitaryService.COMPLETED.getValue() && getUserData() != null && getUserData().getAge() < 36) || mBasicInfoData.getMilitary() == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
            // 已退伍（僅針對年齡未滿 36歲）或 預估退伍日
            if (mBasicInfoData.getMilitary() == MilitaryService.COMPLETED.getValue()) {
                // 已退伍
                inputSoldierStatus.setText(getTranslatedMilitaryName(mBasicInfoData) + "; " + mBasicInfoData.getMilitary_date());
            } else {
                // 預估退伍日
                String militaryDate = mBasicInfoData.getMilitary_date().substring(5);
                // substring(5) drops the year and its slash: a "yyyy/MM/dd" value is shown as
                // "MM/dd" after the status name.
                inputSoldierStatus.setText(getTranslatedMilitaryName(mBasicInfoData) + "; " + militaryDate);
            }
        } else {
            // Code 0 means nothing chosen and shows the not-provided label; any other code shows
            // its translated name without a date.
            if (mBasicInfoData.getMilitary() == 0) {
                inputSoldierStatus.setText(getTranslatedText(R.string.resume_notProvided));
            } else {
                inputSoldierStatus.setText(getTranslatedMilitaryName(mBasicInfoData));
            }
        }

        // 若 BirthCanEdit 為 true **才不顯示**　"如果要更改...聯絡客服..."　的提示訊息
        if (mBasicInfoData.isBirthCanEdit()) {
            itemBirthdayHint.setVisibility(View.GONE);

            // A tap on the birthday row first shows a reminder; only confirming it opens the date
            // picker, preset to the current birth date and handled by the DATE_BIRTHDAY case.
            itemBirthday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomTwoDialog(getTranslatedText(R.string.g_remind), getTranslatedText(R.string.resume_birthdayChangeTips), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String name) {

                        }

                        @Override
                        public void dataCallBack() {
                            CustomDatePicker datePicker = getDatePicker(mBasicInfoData.getBirth(), DATE_BIRTHDAY);
                            setDateBottomSheet(datePicker, DATE_BIRTHDAY);
                        }
                    });
                }
            });
        }

        contactTime.setEditTitle(getTranslatedText(R.string.resume_contactMethod));
        contactTime.setEditHint(getTranslatedText(R.string.resume_contactTimeTips));
        contactTime.setErrText(getTranslatedText(R.string.resume_filleIncontactTimeTips));
        contactTime.setMaxCount(30);
        contactTime.setOnFocusChangeListener(focusChangeListener);
        contactAddress.getTitle().setVisibility(View.GONE);
        contactAddress.setEditHint(getTranslatedText(R.string.resume_enterAddress));
        // The error text is formatted with the 3 and 140 bounds, so it always matches the checks.
        contactAddress.setErrText(getTranslatedText(R.string.resume_fillCorrectAddressTips, CONTACT_ADDRESS_MIN_COUNT, CONTACT_ADDRESS_MAX_COUNT));
        contactAddress.setMaxCount(CONTACT_ADDRESS_MAX_COUNT);
        inputOtherStatus.setText(ResumeHelper.getTranslatedOptionsText(mBasicInfoData.getCharacterN()));
        // changeMarryTag also writes the code back into mBasicInfoData; the stored marriage code
        // must be a valid child index of marryGroup.
        changeMarryTag(mBasicInfoData.getMarriage());
        // These run after all widgets are bound. setTextChangedListener comes last, so the
        // area-code watcher is attached only after setupTelPhone has filled the field.
        setInputCellphone();
        setupTelPhone(mBasicInfoData.getTelHome());
        setInputMail();
        setTextChangedListener();
    }

    /**
     * 設定住家電話（區碼與號碼）
     */
    private void setupTelPhone(String tel) {
        // Expects "(area)number": the text between the first "(" and the first ")" becomes the
        // area code and everything after ")" the number. Example: "(ab)cdef" gives "ab" and
        // "cdef"; "()", saved from two empty fields, gives two empty fields. Text without a
        // well-ordered pair clears both fields.
        if (TextUtils.isEmpty(tel)) {
            inputLocalcallsArea.setText("");
            inputLocalcallsNumber.setText("");
        } else {
            int openIndex = tel.indexOf("(");
            int closeIndex = tel.indexOf(")");

            if (openIndex != -1 && closeIndex != -1 && closeIndex > openIndex) {
                String area = tel.substring(openIndex + 1, closeIndex);
                String telPhone = tel.substring(closeIndex + 1);

                inputLocalcallsArea.setText(area);
                inputLocalcallsNumber.setText(telPhone);
            } else {
                inputLocalcallsArea.setText("");
                inputLocalcallsNumber.setText("");
            }
        }
    }

    private String getOutputStr(String oldStr) {
        // Turns null into an empty string so setText never receives null.
        if (oldStr == null) {
            return "";
        } else {
            return oldStr;
        }
    }

    private String setHWText(int value) {
        // Zero means unset and is shown blank; a value such as 170 becomes "170".
        if (value != 0) {
            try {
                return String.valueOf(value);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return "";
    }

    private void setInputMail() {
        emailEditText.getEditText().setText(mBasicInfoData.getEmail() != null ? mBasicInfoData.getEmail() : "");
        // The bind-code button is hidden first and shown again only for an unverified or empty
        // email.
        emailEditText.getBindCode().setVisibility(View.GONE);
        if (mBasicInfoData.isEmailValid() && !TextUtils.isEmpty(mBasicInfoData.getEmail())) {

            emailEditText.setEditTitleHtml(getBaseActivity().getString(R.string.email_check, getTranslatedText(R.string.g_email), getTranslatedText(R.string.resume_verified)));
            Drawable myDrawableIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_11_tick);
            DrawableCompat.setTint(myDrawableIcon, ContextCompat.getColor(getContext(), R.color.blue_green));
            emailEditText.getTitleImg().setImageDrawable(myDrawableIcon);

            // A verified email cannot be typed here: the field is made non-focusable, its focus
            // listener removed, and a tap opens toSetting to change it in the binding screen.
            emailEditText.getEditText().setFocusable(false);
            emailEditText.getEditText().setOnFocusChangeListener(null);
            emailEditText.getEditText().setOnClickListener((v) -> {
                toSetting();
            });
        } else {
            emailEditText.setEditTitleHtml(getBaseActivity().getString(R.string.email_uncheck, getTranslatedText(R.string.g_email), getTranslatedText(R.string.resume_notVerified)));
            emailEditText.setTitleImg(R.drawable.icon_11_warning);
            emailEditText.getBindCode().setVisibility(View.VISIBLE);
            emailEditText.getBindCode().setText(getTranslatedText(R.string.resume_getVerifiedCode));
            // The button's click goes to personalOnclick, which dispatches on the view id.
            emailEditText.getBindCode().setOnClickListener(personalOnclick);
        }
    }

    private void setMemberPhoto() {
        // Reads the photo URL from the stored UserData. An empty URL restores the default picture,
        // zero padding and the red hint icon.
        if (!TextUtils.isEmpty(userData.getPhotoUrl())) {
            iconRed.setVisibility(View.GONE);
            int dip = DimensionUtil.dip2px(getBaseActivity(), 1.5f);
            memberPhoto.setPadding(dip, dip, dip, dip);
            ImageUtils.getInstance(getBaseActivity()).squareDisplay(true, memberPhoto, userData.getPhotoUrl(), "mSelfPhotoImage");
        } else {
            // 沒有頭像的話要復歸原本的設定
            memberPhoto.setPadding(0, 0, 0, 0);
            iconRed.setVisibility(View.VISIBLE);
            memberPhoto.setImageResource(R.drawable.pho_default_pic_rectangle);
        }

        memberName.setText(userData.getName());
        // The member number follows a full-width colon after the translated label.
        memberNumber.setText(getTranslatedText(R.string.resume_memberNumber) + "：" + userData.getTalentNo());
    }

    private boolean is18OrOlder(String birthDate) {
        // A null or unparsable birth date returns true; otherwise ResumePersonalHelper decides
        // from the date parsed with "yyyy/MM/dd".
        if (birthDate == null) {
            return true;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date = sdf.parse(birthDate);
            if (date != null) {
                return ResumePersonalHelper.INSTANCE.is18OrOlder(date);
            }
        } catch (ParseException e) {

        }
        return true;
    }

    private void changeMarryTag(int id) {
        // The id is used as a child index: 0 not provided, 1 single, 2 married, as marryOnclick
        // maps them. Checking the button also fires marryOnclick, which maps back to the same
        // index.
        RadioButton rb = (RadioButton) marryGroup.getChildAt(id);
        marryGroup.check(rb.getId());
        if (mBasicInfoData != null) {
            mBasicInfoData.setMarriage(id);
        }
    }

    private void setInputCellphone() {
        // Mirrors setInputMail for the mobile number, using isMobileValid and the phone title
        // strings.
        phoneEditText.getEditText().setText(mBasicInfoData.getMobile() != null ? mBasicInfoData.getMobile() : "");
        phoneEditText.getBindCode().setVisibility(View.GONE);

        if (mBasicInfoData.isMobileValid() && !TextUtils.isEmpty(mBasicInfoData.getMobile())) {
            phoneEditText.setEditTitleHtml(getBaseActivity().getString(R.string.cellphone_check, getTranslatedText(R.string.resume_contact), getTranslatedText(R.string.resume_verified)));
            Drawable myDrawableIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_11_tick);
            DrawableCompat.setTint(myDrawableIcon, ContextCompat.getColor(getContext(), R.color.blue_green));
            phoneEditText.getTitleImg().setImageDrawable(myDrawableIcon);

            // A verified mobile is locked the same way as a verified email; a tap opens toSetting.
            phoneEditText.getEditText().setFocusable(false);
            phoneEditText.getEditText().setOnFocusChangeListener(null);
            phoneEditText.getEditText().setOnClickListener((v) -> {
                toSetting();
            });
        } else {
            phoneEditText.setEditTitleHtml(getBaseActivity().getString(R.string.cellphone_uncheck, getTranslatedText(R.string.resume_contact), getTranslatedText(R.string.resume_notVerified)));
            phoneEditText.setTitleImg(R.drawable.icon_11_warning);
            phoneEditText.getBindCode().setVisibility(View.VISIBLE);

            phoneEditText.getBindCode().setText(getTranslatedText(R.string.resume_getVerifiedCode));
            phoneEditText.getBindCode().setOnClickListener(personalOnclick);
        }
    }

    @Override
    public void onResume() {
        // The screen event is recorded before super.onResume runs.
        setMFireBaseEvent(getString(R.string.event_my_resume_base));
        super.onResume();
    }

    /**
     * Shared by the form fields. The boolean is not read, so every focus gain or loss re-checks
     * all fields: the field that triggered it gets the editing look, and each other field is
     * validated. Phone, contact time, address, height and weight are left alone while they already
     * show an error.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {

            // 欄位「手機」的檢查
            if (view.equals(phoneEditText.getEditText())) {
                if (!mBasicInfoData.isMobileValid()) {// 手機綁定過就不顯示
                    phoneEditText.setEditBackgroundEditing();
                }
            } else {
                if (!phoneEditText.isStatusError()) { // 已顯示錯誤
                    // A mobile outside 10–15 characters gets the phone error; 9 digits, for
                    // example, fails. An in-range number starts a server check tagged PHONE,
                    // answered in onResult through setPhone; an empty field returns to the normal
                    // look.
                    if (!phoneEditText.getEditText().getText().toString().isEmpty() && (phoneEditText.getEditText().getText().toString().length() < 10 || phoneEditText.getEditText().getText().toString().length() > 15)) {
                        phoneEditText.setErrText(getTranslatedText(R.string.resume_filleCorrectPhoneNumberTips));
                        phoneEditText.setEditBackgroundError();
                    } else {

                        if (!phoneEditText.getEditText().getText().toString().isEmpty()
                                && (phoneEditText.getEditText().getText().toString().length() >= 10 && phoneEditText.getEditText().getText().toString().length() <= 15)) {
                            showProgressView();
                            ApiManager.getInstance().checkIsValid(API_JOB_ACTION_CHECKISVALID_PHONE, API_JOB_ACTION_CHECKISVALID_PHONE_CHECK, phoneEditText.getEditText().getText().toString(), ResumePersonalFragment.this);
                        } else {
                            phoneEditText.setEditBackgroundNormal();
                        }
                    }
                }
            }

            // 欄位「住家電話」的檢查
            if (view.equals(inputLocalcallsArea) || view.equals(inputLocalcallsNumber)) {// 電話點選地區號碼或號碼變成變色
                setEditBackgroundEditing(localcallsLayout, contactLocalcalls, lineLocCall, localcallErrText);
            } else {
                // The home number must be 6–23 characters when present; the area code is not
                // checked here. Example: a 5-character number turns the block red.
                if (!inputLocalcallsNumber.getText().toString().isEmpty() && (inputLocalcallsNumber.getText().toString().length() < 6 || inputLocalcallsNumber.getText().toString().length() > 23)) {
                    setEditBackgroundError(localcallsLayout, contactLocalcalls, lineLocCall, localcallErrText);
                } else {
                    setEditBackgroundNormal(localcallsLayout, contactLocalcalls, lineLocCall, localcallErrText);
                }

            }

            // 欄位「聯絡時間」的檢查
            if (view.equals(contactTime.getEditText())) {
                contactTime.setEditBackgroundEditing();
            } else {
                if (!contactTime.isStatusError()) { // 已顯示錯誤
                    // Contact time, when filled, must be 2–30 characters; a single character turns
                    // it red.
                    if (contactTime.getEditText().getText().toString().length() > 0 && (contactTime.getEditText().getText().toString().length() < 2 || contactTime.getEditText().getText().toString().length() > 30)) {
                        contactTime.setEditBackgroundError();
                    } else {
                        contactTime.setEditBackgroundNormal();
                    }
                }
            }

            // 欄位「聯絡地址」的檢查
            if (view.equals(contactAddress.getEditText())) {
                contactAddress.setEditBackgroundEditing();
                contactAddressChanged = true;
            } else {
                if (!contactAddress.isStatusError()) { // 已顯示錯誤
                    String address = contactAddress.getEditText().getText().toString();

                    // && binds tighter than ||, so the test reads: touched, and either a non-empty
                    // address under 3 characters or one over 140. Example: "ab" after focusing the
                    // field is an error, while a blank address passes.
                    if (contactAddressChanged && (!address.isEmpty() && address.length() < CONTACT_ADDRESS_MIN_COUNT || address.length() > CONTACT_ADDRESS_MAX_COUNT)) {
                        contactAddress.setEditBackgroundError();
                    } else {
                        contactAddress.setEditBackgroundNormal();
                    }
                }
            }

            // 欄位「身高」的檢查
            if (view.equals(layoutResumeHeight.getEditText())) {
                layoutResumeHeight.setEditBackgroundEditing();
            } else {
                if (!layoutResumeHeight.isStatusError()) { // 已顯示錯誤
                    // Height must lie within 100–230. The digits-only key listener keeps letters
                    // away from Integer.valueOf. Example: 95 turns the field red.
                    if (layoutResumeHeight.getEditText().getText().toString().length() > 4 ||
                            (!layoutResumeHeight.getEditText().getText().toString().isEmpty() && (Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) < 100 || Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) > 230))) {
                        layoutResumeHeight.setEditBackgroundError();
                    } else {
                        layoutResumeHeight.setEditBackgroundNormal();
                    }
                }
            }

            // 欄位「體重」的檢查
            if (view.equals(layoutResumeWeight.getEditText())) {
                layoutResumeWeight.setEditBackgroundEditing();
            } else {
                if (!layoutResumeWeight.isStatusError()) { // 已顯示錯誤
                    // Weight uses the range 30–200; for example 25 is flagged.
                    if (layoutResumeWeight.getEditText().getText().toString().length() > 4 ||
                            (!layoutResumeWeight.getEditText().getText().toString().isEmpty() && (Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) < 30 || Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) > 200))) {
                        layoutResumeWeight.setEditBackgroundError();
                    } else {
                        layoutResumeWeight.setEditBackgroundNormal();
                    }
                }
            }

            // 其他連絡方式
            if (view.equals(layoutResumeOthercontact.getEditText())) {
                // Other contact has no value check; it only switches between the editing and
                // normal looks.
                layoutResumeOthercontact.setEditBackgroundEditing();
            } else {
                layoutResumeOthercontact.setEditBackgroundNormal();
            }
        }
    };

    private View.OnClickListener personalOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One click handler for the form rows, dispatched by view id.
            int id = v.getId();

            if (id == R.id.layout_resume_other) {//進階選項
                // 避免重覆返回時
                if (TextUtils.equals(mBasicInfoData.getCharacter(), "0")) {
                    // getPeraonalBasicInfoData stores "0" for no identity; it is reset to null
                    // before the editor opens. The editor returns its result through
                    // specialCallback.
                    mBasicInfoData.setCharacter(null);
                }
                EditSpecialInfoFragment fragment = new EditSpecialInfoFragment(mBasicInfoData, ResumePersonalFragment.this);
                gotoNextPage(fragment, null, true);
            } else if (id == R.id.layout_resume_name) {//真實姓名
                showRenameDialog();

            } else if (id == R.id.item_sexhint) {//如果要更改性別請聯絡客服
                if (mBasicInfoData != null) {
                    // The reminder dialog has a call button whose callback dials through
                    // onCallPhoneClick.
                    CustomResumeDialog.newInstance(getBaseActivity(), getTranslatedText(R.string.g_contactService), getTranslatedText(R.string.resume_changeBornDateTips), true, getTranslatedText(R.string.g_makeAPhoneCall), new CustomResumeDialog.ResumeDialogCallBack() {
                        @Override
                        public void dataCallBack() {
                            onCallPhoneClick();
                        }
                    }).show(getFragmentManager());
                }

            } else if (id == R.id.item_birthdayhint) {//如果要更改個人生日請聯絡客服
                if (mBasicInfoData != null) {
                    // Same dialog as for sex, but its text is the server-provided birthMsg.
                    CustomResumeDialog.newInstance(getBaseActivity(), getTranslatedText(R.string.g_contactService), mBasicInfoData.getBirthMsg(), true, getTranslatedText(R.string.g_makeAPhoneCall), new CustomResumeDialog.ResumeDialogCallBack() {
                        @Override
                        public void dataCallBack() {
                            onCallPhoneClick();
                        }
                    }).show(getFragmentManager());
                }
            } else if (id == R.id.item_soldier) {// 退伍
                // Nothing opens until the military types are loaded.
                if (mBasicInfoData == null || mMilitaryTypes.size() == 0) {
                    return;
                }

                if (selectedMilitaryData == null) {// 如果是 null 要抓最後資料
                    selectedMilitaryData = new SelectedMilitaryData(mBasicInfoData.getMilitary(), getTranslatedMilitaryName(mBasicInfoData), mBasicInfoData.getMilitary_date());
                }
                // 已取得之前選項位置
                int defaultPosition = selectedMilitaryData.getMilitaryCode();
                ArrayList<BaseMenuType> selectedpositionList = new ArrayList<>();
                ArrayList<BaseMenuType> translatedMilitaryTypes = ListExtensionKt.menuTranslate(mMilitaryTypes);
                // getDeslist picks the preselected entries for the saved military code from the
                // translated list. The sheet's confirm button runs onClickListener.
                ArrayList<BaseMenuType> deslist = getDeslist(defaultPosition, translatedMilitaryTypes);

                setCustomBottomViewSheet(getTranslatedText(R.string.resume_veteranStatus), onClickListener, translatedMilitaryTypes, deslist, true);
                CustomBottomSheet militaryBottomSheet = getCustomBottomSheet();
                // 已退伍(限 年齡未滿36歲) 或 預估退伍日的情況下，點選後直接帶出日期選擇
                militaryBottomSheet.show();

                // When a preselected status needs a date, the confirm button is clicked in code so
                // the date picker appears at once.
                if (deslist.size() > 0) {
                    if ((selectedMilitaryData.getMilitaryCode() == MilitaryService.COMPLETED.getValue() && getUserData() != null && getUserData().getAge() < 36) ||
                            selectedMilitaryData.getMilitaryCode() == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {// 直接帶出年月日
                        militaryBottomSheet.getCheckButton().callOnClick();
                    }
                }

            } else if (id == R.id.item_carlicense) {// 開車執照
                ArrayList<BaseMenuType> autoLicenseList = new ArrayList<>();
                // Stored licences are comma-separated type numbers. Each is parsed and matched
                // against mCarlicenseTypes by number to preselect the sheet. Example: "1,3"
                // preselects the types numbered 1 and 3; a number with no match is skipped.
                if (mBasicInfoData.getCarLisence() != null && !mBasicInfoData.getCarLisence().isEmpty()) {
                    String[] cars = mBasicInfoData.getCarLisence().split(",");
                    for (String car : cars) {
                        for (int i = 0; i < mCarlicenseTypes.size(); i++) {
                            BaseMenuType baseOptionType = mCarlicenseTypes.get(i);
                            int number = Integer.valueOf(car);
                            if (number == baseOptionType.getNo()) {
                                autoLicenseList.add(baseOptionType);
                                break;
                            }
                        }
                    }
                }

                // A multi-choice sheet. Its confirm writes the chosen numbers and names back, or
                // "0" with the please-select label and an empty field when nothing is ticked.
                setCustomBottomSheet(mCarlicenseTypes, autoLicenseList, false, 1);
                CustomBottomSheet licenseBottomSheet = getCustomBottomSheet();
                licenseBottomSheet.getRightTextView().setVisibility(View.VISIBLE);
                licenseBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.resume_holdCarLicense));
                licenseBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                            mBasicInfoData.setCarLisence(getDataNos(bottomSheetCheckBoxAdapter.getDes()));
                            mBasicInfoData.setCarLisenceN(getDataDes(bottomSheetCheckBoxAdapter.getDes()));
                            inputDriver.setText(getChangeCommaText(mBasicInfoData.getCarLisenceN()));
                        } else {
                            mBasicInfoData.setCarLisence("0");
                            mBasicInfoData.setCarLisenceN(getTranslatedText(R.string.g_pleaseSelect));
                            inputDriver.setText("");
                        }
                        licenseBottomSheet.dismiss();
                    }
                });
                licenseBottomSheet.show();
            } else if (id == R.id.item_car) {// 自家用車
                ArrayList<BaseMenuType> selectedList = new ArrayList<>();
                // Same parsing and confirm rules as the licence sheet, using mCarTypes.
                if (mBasicInfoData.getCar() != null && !mBasicInfoData.getCar().isEmpty()) {
                    String[] cars = mBasicInfoData.getCar().split(",");
                    for (String car : cars) {
                        for (int i = 0; i < mCarTypes.size(); i++) {
                            BaseMenuType baseOptionType = mCarTypes.get(i);
                            int number = Integer.valueOf(car);
                            if (number == baseOptionType.getNo()) {
                                selectedList.add(baseOptionType);
                                break;
                            }
                        }
                    }
                }

                setCustomBottomSheet(mCarTypes, selectedList, false, 1);
                CustomBottomSheet carBottomSheet = getCustomBottomSheet();
                carBottomSheet.getRightTextView().setVisibility(View.VISIBLE);
                // The right-hand text clears every tick, so a confirm right after it stores "0".
                carBottomSheet.getRightTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetCheckBoxAdapter.clear();//全都為無
                    }
                });

                carBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.resume_ownCar));
                carBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                            mBasicInfoData.setCar(getDataNos(bottomSheetCheckBoxAdapter.getDes()));
                            mBasicInfoData.setCarN(getDataDes(bottomSheetCheckBoxAdapter.getDes()));
                            inputCar.setText(getTranslatedText(getChangeCommaText(mBasicInfoData.getCarN())));
                        } else {
                            mBasicInfoData.setCar("0");
                            mBasicInfoData.setCarN(getTranslatedText(R.string.g_pleaseSelect));
                            inputCar.setText("");
                        }
                        carBottomSheet.dismiss();
                    }
                });
                carBottomSheet.show();
            } else if (id == R.id.get_bind_code) {// 綁定手機和 Email 驗證碼
                // The current field values go to the binding screen and are also cached under
                // RESUME_RSTEP_1_PHONE_EMAIL. setData consumes that cache when this page next
                // receives data.
                BasicInfoData resultData = getPeraonalBasicInfoData();
                BindingPhoneEmailFragment fragment = new BindingPhoneEmailFragment();
                fragment.setNum(resultData);
                gotoNextPage(fragment, null, true);
                dataManager.setData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL, resultData);
            }
        }
    };


    private void setEmail(CheckIsValidData data, boolean isEmailEidt) {
        // A failed status counts as an error only when the typed email differs from the saved one,
        // so an unchanged saved email passes. Any other answer, including null data, marks the
        // email as checked.
        if (null != data && null != data.getResult() && !data.getResult().getStatus()) {
            if (!TextUtils.equals(mBasicInfoData.getEmail(), emailEditText.getEditText().getText().toString())) {
                emailEditText.setErrText(data.getResult().getMessage());
                emailEditText.setEditBackgroundError();
                isCheckEm = false;
            } else {
                emailEditText.setEditBackgroundNormal();
                isCheckEm = true;
            }
        } else {
            emailEditText.setEditBackgroundNormal();
            isCheckEm = true;
        }
    }

    private void setPhone(CheckIsValidData data, boolean isPhoneEidt) {
        // Same rule as setEmail for the mobile: the server message is shown only for a number that
        // differs from the saved one.
        if (null != data && null != data.getResult() && !data.getResult().getStatus()) {
            if (!TextUtils.equals(mBasicInfoData.getMobile(), phoneEditText.getEditText().getText().toString())) {
                phoneEditText.setErrText(data.getResult().getMessage());
                phoneEditText.setEditBackgroundError();
                isCheckPh = false;
            } else {
                phoneEditText.setEditBackgroundNormal();
                isCheckPh = true;
            }
        } else {
            phoneEditText.setEditBackgroundNormal();
            isCheckPh = true;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirm handler of the military sheet. Only the first selected type is used, and
            // with no selection the sheet stays open.
            if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {

                BaseMenuType type = bottomSheetCheckBoxAdapter.getDes().get(0);
                int code = type.getNo();

                // Completed service needs a date only under age 36. At 36 or over, as with every
                // other code, the status is stored without a date and the sheet closes.
                if (code == MilitaryService.COMPLETED.getValue() || code == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
                    if ((code == MilitaryService.COMPLETED.getValue() && getUserData() != null && getUserData().getAge() < 36) ||
                            code == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
                        // Estimated completion opens a plain date picker (DATE_VETERAN) preset to
                        // the last chosen date. Completed service opens a bounded date roller
                        // (DATE_MILITARY).
                        if (code == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {// 選定年月日
                            String date = "";
                            if (code == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
                                date = selectedMilitaryData.getMilitaryDate();
                            }
                            CustomDatePicker datePicker = getDatePicker(date, DATE_VETERAN);// 預估退伍日
                            setDateBottomSheet(getTranslatedText(R.string.resume_militaryDate), customBottomSheet, datePicker, DATE_VETERAN, type.getDes());
                        } else {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                            // The picker receives three calendars: January 1 of the year the user
                            // turns 18, today, and the previous completion date (today if there is
                            // none or it does not parse). Example: a birth year Y gives January 1
                            // of Y+18.
                            Calendar startCalendar = Calendar.getInstance();
                            Calendar endCalendar = Calendar.getInstance();
                            Calendar currentCalendar = Calendar.getInstance();
                            try {
                                String date = selectedMilitaryData.getMilitaryDate();
                                if (date != null) {
                                    Date startDate = simpleDateFormat.parse(date);
                                    if (startDate != null) {
                                        startCalendar.setTime(startDate);// 預設已退伍日期
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            try {
                                // 已退伍的日期從出生年加18 歲開始
                                Date birthDate = simpleDateFormat.parse(mBasicInfoData.getBirth());
                                if (birthDate != null) {
                                    endCalendar.setTime(birthDate);
                                    endCalendar.add(Calendar.YEAR, 18);
                                    endCalendar.set(Calendar.MONTH, 0);
                                    endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            CustomDatePicker datePicker = getDatePicker(endCalendar, currentCalendar, startCalendar);// 已退伍的話日期卷軸
                            setDateBottomSheet(getTranslatedText(R.string.resume_militaryDate), customBottomSheet, datePicker, DATE_MILITARY, type.getDes());
                        }
                    } else {
                        // Reached for completed service at age 36 or over; any earlier date is
                        // dropped.
                        selectedMilitaryData = new SelectedMilitaryData(type.getNo(), type.getDes(), null);
                        inputSoldierStatus.setText(selectedMilitaryData.getMilitaryName());
                        customBottomSheet.dismiss();
                    }
                } else {
                    selectedMilitaryData = new SelectedMilitaryData(type.getNo(), type.getDes(), null);
                    inputSoldierStatus.setText(selectedMilitaryData.getMilitaryName());
                    customBottomSheet.dismiss();
                }
            }
        }
    };

    private String getTranslatedMilitaryName(BasicInfoData basicInfoData) {
        // Translates the stored military name; null data gives an empty string.
        if (basicInfoData != null) {
            return LanguageHelper.getINSTANCE().getTranslatedText(basicInfoData.getMilitaryN());
        } else {
            return "";
        }
    }

    @Override
    public void onResult(ResultHttpData data) {
        // Shared callback for ApiManager requests made with this fragment as listener. After the
        // base handling, any non-200 code only dismisses the progress view, and 200 answers are
        // routed by tag.
        super.onResult(data);
        if (data == null || data.getRtnCode() != 200) {
            dismissProgressView();
        } else {
            switch (data.getTag()) {
                case API_JOB_ACTION_CHECKISVALID_PHONE:
                    dismissProgressView();
                    if (data.getRtnCode() == 200 && data.getRtnData() != null) {
                        setPhone((CheckIsValidData) data.getRtnData(), false);
                    }
                    break;
                case API_JOB_ACTION_CHECKISVALID_PHONE_CHECK:
                    dismissProgressView();
                    if (data.getRtnCode() == 200 && data.getRtnData() != null) {
                        setPhone((CheckIsValidData) data.getRtnData(), true);
                    }
                    break;
                case API_JOB_ACTION_CHECKISVALID_EMAIL:
                    dismissProgressView();
                    if (data.getRtnCode() == 200 && data.getRtnData() != null) {
                        setEmail((CheckIsValidData) data.getRtnData(), false);
                    }
                    break;
                case API_JOB_ACTION_CHECKISVALID_EMAIL_CHECK:
                    dismissProgressView();
                    if (data.getRtnCode() == 200 && data.getRtnData() != null) {
                        setEmail((CheckIsValidData) data.getRtnData(), true);
                    }
                    break;
                case ApiAction.API_JOB_ACTION_UPDATE_NAME:
                    dismissProgressView();
                    // The status says whether renaming is allowed, and renameStatus how it was
                    // applied. A refused rename offers a retry that reopens the rename dialog and
                    // a contact button that calls the service line.
                    if (data != null && data.getRtnCode() == 200 && data.getRtnData() != null) {
                        CollectResult rtnData = (CollectResult) data.getRtnData();
                        String msg = "";
                        // 0=直接修改成功；1=待審核

                        int type = rtnData.getRenameStatus();
                        if (rtnData.getStatus()) {
                            if (type == 0) {// 直接修改成功
                                // A direct change updates the label, the working copy and the
                                // stored user data together.
                                inputMyname.setText(updateName);
                                mBasicInfoData.setName(updateName);
                                userData.setName(updateName);
                                setUserData(userData);

                                msg = getTranslatedText(R.string.resume_alreadtModify);
                                //更改名字成功
                            } else if (type == 1) {// 要審核的類別
                                msg = getTranslatedText(R.string.resume_checking);
                                // A pending change refetches the basic info only to show the
                                // server's review hint.
                                setNameReviewHint();// update 角落會有字樣的說要待審核
                            }

                            CustomResumeDialog.newInstance(getBaseActivity(), getTranslatedText(R.string.g_remind), msg, false, "", new CustomResumeDialog.ResumeDialogCallBack() {
                                @Override
                                public void dataCallBack() {

                                }
                            }).show(getFragmentManager());
                        } else {// 無法修改
                            String msg2 = rtnData.getRenameMessage();
                            String contactService = getTranslatedText(R.string.g_contactService);

                            showCustomDialog(getTranslatedText(R.string.g_remind), msg2, getTranslatedText(R.string.g_sure), new CustomDialogCallBack() {
                                @Override
                                public void dataCallBack(String name) {

                                }

                                @Override
                                public void dataCallBack() {
                                    showRenameDialog();
                                }
                            }, contactService, new CustomDialogCancelCallBack() {
                                @Override
                                public void cancelCallBack() {
                                    onCallPhoneClick();
                                }
                            });
                        }
                    } else {
                        // A code other than -1 shows a fixed reminder dialog; -1 is handed to
                        // showResultFailDialog.
                        if (data.getRtnCode() != -1) {
                            CustomResumeDialog.newInstance(getBaseActivity(), getTranslatedText(R.string.g_remind), "網路速度不穩", false, "", new CustomResumeDialog.ResumeDialogCallBack() {
                                @Override
                                public void dataCallBack() {

                                }
                            }).show(getFragmentManager());
                        } else if (data.getRtnCode() != -2) {
                            showResultFailDialog(data.getRtnCode());
                        }
                    }

                    break;
            }
        }
    }


    private void setNameReviewHint() {
        // Refetches the basic info only to refresh the name review hint; the working copy is left
        // as it is.
        showProgressView();
        ApiManager.getInstance().getResumeBasicInfo(
                ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO,
                resumeGuid,
                userData,
                data -> {
                    if (data.getRtnCode() == 200) {

                        HttpResultData result = (HttpResultData) data.getRtnData();
                        result.setResultStr(data.getRtnDataString());
                        Gson gson = new Gson();
                        result.setData(gson.fromJson(result.getResultStr(), BasicInfoData.class));
                        BasicInfoData dataResult = (BasicInfoData) result.getData();
                        nameReviewText.setText(dataResult.getNameMsg());
                    }
                    dismissProgressView();
                });
    }


    private void showRenameDialog() {
        String tempStr = getTranslatedText(R.string.resume_changeNameTips);
        String warnStr1 = getTranslatedText(R.string.resume_changeNameTipsColor);
        String warnStr2 = String.format("<font color='#FF0000'>%s</font>", warnStr1); // 替代HTML「紅色字」
        // The highlighted phrase inside the tip is wrapped in a red HTML font tag so the dialog
        // shows it in red; if the phrase is not found, the tip is unchanged.
        tempStr = tempStr.replace(warnStr1, warnStr2);

        CustomAlertDialogNew cadn = showCustomDialog(getTranslatedText(R.string.resume_changeName), tempStr, true, "", null, new CustomDialogCallBack() {

            @Override
            public void dataCallBack() {
                // Do nothing
            }

            @Override
            public void dataCallBack(String name) {
                // A name equal to the current one is refused; otherwise at least 2 characters are
                // needed, and the dialog caps input at 15. Example: a one-character name shows the
                // 2–15 limit error.
                if (name.equals(mBasicInfoData.getName())) {
                    showErrDialog(getTranslatedText(R.string.resume_dontFillTheSameName));
                } else if (name.length() >= 2) {
                    updateName = name;

                    showProgressView();
                    // The answer comes back to onResult under API_JOB_ACTION_UPDATE_NAME.
                    ApiManager.getInstance().updateName(ApiAction.API_JOB_ACTION_UPDATE_NAME, userData.getUserID(), updateName, ResumePersonalFragment.this);

                    Toast.makeText(getBaseActivity(), name, Toast.LENGTH_SHORT).show();
                } else {
                    showErrDialog(getTranslatedText(R.string.resume_limit2To15Chars));
                }
            }
        }, null, null);
        cadn.setmEditTextHint(getTranslatedText(R.string.resume_pleaseEnterNewName));
        cadn.setMaxCount(15);
    }

    private void toSetting() {
        // Explains that a verified mobile or email is changed in the binding screen, and opens
        // BindingPhoneEmailFragment on confirm.
        showCustomDialog(getTranslatedText(R.string.g_tips), getTranslatedText(R.string.resume_changePhoneAndEmailTips), getTranslatedText(R.string.resume_goToModify), new CustomDialogCallBack() {

            @Override
            public void dataCallBack() {
                BindingPhoneEmailFragment fragment = new BindingPhoneEmailFragment();
                gotoNextPage(fragment, null, true);
            }

            @Override
            public void dataCallBack(String editText) {
                // Do nothing
            }
        }, getTranslatedText(R.string.g_cancel), null);
    }

    private void setPhotoBottomSheet() {
        // Offers gallery, camera or delete. Gallery starts GetContent for images, camera first
        // asks for the CAMERA permission, and delete asks for confirmation before deletePhotoImage
        // runs. The sheet is dismissed after any choice.
        CropPhotoBottomSheet photoBottomSheet = new CropPhotoBottomSheet(getBaseActivity(), getBaseActivity());
        PhotoSelectAdapter adapter = new PhotoSelectAdapter(PhotoBottomType.PHOTO_SELECTION, PhotoBottomType.CAMERA, PhotoBottomType.DELETE);
        photoBottomSheet.getRecyclerView().setAdapter(adapter);
        photoBottomSheet.show();

        adapter.addOnItemSelectedListener((type) -> {
            if (type == PhotoBottomType.PHOTO_SELECTION) {
                chooserPhotoCaller.launch("image/*");
            } else if (type == PhotoBottomType.CAMERA) {
                permissionsCaller.launch(new String[]{Manifest.permission.CAMERA});
            } else if (type == PhotoBottomType.DELETE) {
                PromptMessageDialog promptDialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                        requireContext(),
                        getTranslatedText(R.string.g_systemMessage),
                        getTranslatedText(R.string.resume_confirmDeletePhotoTips),
                        getTranslatedText(R.string.g_cancel),
                        getTranslatedText(R.string.g_sure),
                        false,
                        true);
                promptDialog.setCallback(new PromptMessageDialog.PromptMessageCallback() {
                    @Override
                    public void onConfirm() {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_delete_image), CatchLogEvent.CLICK);
                        deletePhotoImage();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSingleButton() {

                    }
                });
                promptDialog.show(getChildFragmentManager());

            } else {
                photoBottomSheet.dismiss();
            }

            photoBottomSheet.dismiss();
            // The listener has to return a value, and it returns null.
            return null;
        });
    }

    private void deletePhotoImage() {
        // Same password and token preconditions as the upload. On success the stored URL is
        // cleared and the cached image under "mSelfPhotoImage" removed before the default picture
        // and red hint icon are shown.
        if (UserPreference.getLoginSourcePassword() == null) {
            String warning = getBaseActivity().getString(R.string.error_api_request_password_param) + "[ApiAction:20105]";
            showBaseSnackBar(warning, SnackBarType.WARNING);
            return;
        }
        if (userData != null) {
            String token = UserDataExtensionKt.getAccessToken(userData);
            if (token != null) {
                apiRepository.getValue().deleteAvatar(token, data -> {
                    onResult(data);

                    if (data.getRtnCode() == 200 && data.getRtnData() != null) {
                        saveUserPhotoData("");

                        ImageUtils.getInstance(getBaseActivity()).deleteIcon("mSelfPhotoImage");
                        memberPhoto.setPadding(0, 0, 0, 0);
                        memberPhoto.setImageResource(R.drawable.pho_default_pic_rectangle);
                        iconRed.setVisibility(View.VISIBLE);
                        Toast.makeText(getBaseActivity(), R.string.tips_delete_photo_success, Toast.LENGTH_SHORT).show();
                    } else {
                        String msg = data.getRtnDataString();
                        if (msg == null) {
                            msg = "";
                        }
                        Toast.makeText(getBaseActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void searchPosition(int searchCode, ArrayList<BaseOptionType> list) {
        // SEARCH_ADAPTER_ON_CLICK is the home-area result. Only the first selected area is kept,
        // and an empty list stores city -1.
        if (searchCode == SEARCH_ADAPTER_ON_CLICK) {// 住家地區
            String position = getHasNameBText(list);
            int resultPosition = -1;
            if (null != list && list.size() > 0) {
                resultPosition = list.get(0).getNo();
            }
            mBasicInfoData.setCity(resultPosition);
            mBasicInfoData.setCityN(position);
            // The shown text is rebuilt from the city number, while cityN keeps the name text
            // built from the list.
            contactAreaView.setContent(ResumeHelper.getTranslatedCityName(mBasicInfoData.getCity()));
        }
    }

    /**
     * 存檔後顯示生日修改提示，生日不可編輯時停用點選
     */
    void setBirthday() {
        // itemBirthday must already be bound by personalViewSet; only the hint is null-checked.
        if (itemBirthdayHint != null) {
            itemBirthdayHint.setVisibility(View.VISIBLE);
        }
        if (!mBasicInfoData.isBirthCanEdit()) {
            itemBirthday.setClickable(false);
        }
    }

    public boolean isBasicInfoDataEdited() {
        return false;
    }

    public void setBasicInfoDataEdited(boolean basicInfoDataEdited) {
    }

    public void setData(BasicInfoData data) {
        // Works on a copy of the given data. A snapshot cached by the bind-code button takes
        // precedence and is removed, so it applies only once. The page is then redrawn with
        // isSetting raised during the fill.
        mBasicInfoData = CopyData.getInstance().copyBasicInfo(data);

        if (dataManager != null && dataManager.getData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL) != null) {
            data = (BasicInfoData) dataManager.getData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL);
            mBasicInfoData = CopyData.getInstance().copyBasicInfo(data);
            dataManager.removeData(DataManagerKey.RESUME_RSTEP_1_PHONE_EMAIL);
        }
        personalViewSet();
        isSetting = false;
    }

    private RadioGroup.OnCheckedChangeListener marryOnclick = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps radio ids to marriage codes 0, 1 and 2; an unknown id falls back to 0.
            int id = 0;
            if (checkedId == R.id.notprivided) {// 不提供
                id = 0;
            } else if (checkedId == R.id.unmarried) {// 單身
                id = 1;
            } else if (checkedId == R.id.married) {// 已婚
                id = 2;
            }
            changeMarryTag(id);
        }
    };

    @Override
    public void specialCallback(BasicInfoData basicInfoData) {
        // Takes the object edited by EditSpecialInfoFragment and rebuilds the identity label from
        // its codes.
        this.mBasicInfoData = basicInfoData;
        inputOtherStatus.setText(checkCharacter());
        this.mBasicInfoData.setCharacterN(checkCharacter());
    }

    private String checkCharacter() {
        // Character codes are split with getStringArray, parsed as ints and matched by number
        // against getCharactertpes. Names are joined with commas in code order: codes 2 and 5 give
        // "name2,name5". A null character gives an empty label.
        if (mBasicInfoData.getCharacter() == null) {
            return "";
        }
        String resultText = "";
        String[] strArray = getStringArray(mBasicInfoData.getCharacter());
        ArrayList<Integer> positions = new ArrayList<Integer>();

        for (String position : strArray) {
            positions.add(Integer.parseInt(position));
        }

        ArrayList<BaseMenuType> characterTypes = getCharactertpes();
        if (characterTypes != null) {
            for (int i = 0; i < positions.size(); i++) {
                for (int j = 0; j < characterTypes.size(); j++) {
                    if (positions.get(i) == null || characterTypes.get(j) == null) {
                        continue;
                    }
                    if (characterTypes.get(j).getNo() == positions.get(i)) {
                        if (resultText.length() != 0) {
                            resultText = resultText + ",";
                        }
                        resultText = resultText + characterTypes.get(j).getDes();
                    }
                }
            }
        }
        return resultText;
    }

    private void openSearchJobAreaFragment() {
        // Preselects the current city by storing it under RESUME_CONTACT_AREA; when no city
        // matches, nothing is stored. The area screen answers through searchPosition.
        int position = mBasicInfoData.getCity();
        SearchData searchData = new SearchData();
        ArrayList<BaseOptionType> areaList = new ArrayList<>();
        for (int i = 0; i < mCityTypes.size(); i++) {
            if (position == mCityTypes.get(i).getNo()) {
                areaList.add(mCityTypes.get(i));
                break;
            }
        }

        if (areaList.size() > 0) {
            searchData.setAreaList(areaList);
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_CONTACT_AREA, searchData);
        }

        SearchJobAreaFragment searchJobAreaFragment = new SearchJobAreaFragment();
        searchJobAreaFragment.newInstance(ResumePersonalFragment.this, DataManagerKey.RESUME_CONTACT_AREA);

        gotoNextPage(searchJobAreaFragment, null, true);
    }

    boolean checkNeedWrite() {
        // Returns false when name, sex, birthday or area is blank, when height or weight lies
        // outside 100–230 or 30–200, or when the mobile is empty with a valid email and the home
        // area code or number is blank. Otherwise it returns true.
        if (inputMyname != null && inputMyname.getText().toString().isEmpty()) {
            // 姓名未填
            return false;
        } else if (inputMysex != null && inputMysex.getText().toString().isEmpty()) {
            // 性別未選擇
            return false;
        } else if (inputMyBirthday != null && inputMyBirthday.getText().toString().isEmpty()) {
            // 生日未選擇
            return false;
        } else if (!layoutResumeHeight.getEditText().getText().toString().isEmpty() && (Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) < 100 || Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) > 230)) {
            // 身高不在範圍內
            return false;
        } else if (!layoutResumeWeight.getEditText().getText().toString().isEmpty() && (Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) < 30 || Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) > 200)) {
            // 體重不在範圍內
            return false;
        } else if (contactAreaView.getContent().isEmpty()) {// 住家地區未填
            return false;
        } else if ((null == phoneEditText.getEditText() || phoneEditText.getEditText().getText().toString().isEmpty()) && Utils.checkEmailValid(emailEditText.getEditText().getText().toString())) {
            // Example: an empty mobile, a valid email and a blank area code return false.
            if (inputLocalcallsArea == null || inputLocalcallsArea.getText().toString().isEmpty()) {
                return false;
            } else if (inputLocalcallsNumber == null || inputLocalcallsNumber.getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private void checkInput() {
        // Save path: the mobile must be 10–15 characters and the email must pass
        // Utils.checkEmailValid. Each field is marked on its own, and the data is sent only when
        // both pass. Example: a 9-digit or empty mobile marks an error and nothing is sent.
        boolean phoneValid = isPhoneValid();
        boolean emailValid = isEmailValid();
        if (phoneValid) {
            phoneEditText.setEditBackgroundNormal();
        } else {
            phoneEditText.setErrText(getTranslatedText(R.string.resume_filleCorrectPhoneNumberTips));
            phoneEditText.setEditBackgroundError();
        }
        if (emailValid) {
            emailEditText.setEditBackgroundNormal();
        } else {
            emailEditText.setErrText(getTranslatedText(R.string.resume_filleCorrectEmailTips));
            emailEditText.setEditBackgroundError();
        }
        if (phoneValid && emailValid) {
            callApiSendBasicInfo();
        }
    }

    private boolean isPhoneValid() {
        String phone = phoneEditText.getEditText().getText().toString();
        return phone.length() >= 10 && phone.length() <= 15;
    }

    private boolean isEmailValid() {
        return Utils.checkEmailValid(emailEditText.getEditText().getText().toString());
    }

    // 手機格式檢查，已填住家電話時手機可不填
    private boolean checkCellPhone() {
        String phone = phoneEditText.getEditText().getText().toString();
        // With both home-phone parts filled, a blank mobile passes but a filled one must be 10–15
        // characters; otherwise the mobile is required.
        if (!inputLocalcallsArea.getText().toString().isEmpty() && !inputLocalcallsNumber.getText().toString().isEmpty()) {
            if (!phone.isEmpty() && (phone.length() < 10 || phone.length() > 15)) {
                return false;
            }
        } else if (phone.isEmpty() || phone.length() < 10 || phone.length() > 15) {
            return false;
        }
        return true;
    }

    // 住家電話格式檢查，未填手機時住家電話必填
    private boolean checkHomePhone() {
        String area = inputLocalcallsArea.getText().toString();
        String number = inputLocalcallsNumber.getText().toString();
        // Without a mobile, the area code and a 6–23 character number are both required. With a
        // mobile, a partly filled home phone must be complete. Example: a mobile, a blank area
        // code and an 8-character number return false.
        if (phoneEditText.getEditText().getText().toString().isEmpty()) {
            if (area.isEmpty()) {
                return false;
            }
            if (number.isEmpty() || number.length() < 6 || number.length() > 23) {
                return false;
            }
        } else if (!area.isEmpty() || !number.isEmpty()) {
            if (number.length() < 6 || number.length() > 23) {
                return false;
            }
            if (area.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    boolean checkTextCount() {

        // Full check that shows an error dialog for the first failure. If both phone checks fail
        // it always returns false, picking the area-code, number or generic message. Email, area
        // and address follow; then an unconfirmed mobile or email starts a server check and
        // returns false, and the answer sets isCheckPh or isCheckEm so a later call can pass.
        // Height and weight ranges come last.
        if (!checkCellPhone() && !checkHomePhone()) {// 手機和住家都沒填寫
            if (!inputLocalcallsNumber.getText().toString().isEmpty() && inputLocalcallsArea.getText().toString().isEmpty()) {
                //需要先填寫電話區碼
                showErrDialog(getTranslatedText(R.string.resume_fillCorrectAreaCodeTips));
                return false;
            } else if (!inputLocalcallsArea.getText().toString().isEmpty() && (inputLocalcallsNumber.getText().toString().isEmpty() || inputLocalcallsNumber.getText().toString().length() < 6 || inputLocalcallsNumber.getText().toString().length() > 23)) {
                showErrDialog(getTranslatedText(R.string.resume_fillCorrectTelNumberTips));
                return false;
            } else {
                showErrDialog(getTranslatedText(R.string.resume_fillContactInfo));
                return false;
            }
        } else {
            if (!checkCellPhone()) {
                showErrDialog(getTranslatedText(R.string.resume_filleCorrectPhoneNumberTips));
                return false;
            }

            if (!checkHomePhone()) {
                if (inputLocalcallsArea.getText().toString().isEmpty()) {
                    showErrDialog(getTranslatedText(R.string.resume_fillCorrectAreaCodeTips));
                    return false;
                } else if (inputLocalcallsNumber.getText().toString().isEmpty() || inputLocalcallsNumber.getText().toString().length() < 6 || inputLocalcallsNumber.getText().toString().length() > 23) {
                    showErrDialog(getTranslatedText(R.string.resume_fillCorrectTelNumberTips));
                    return false;
                }
            }

            if (contactTime.getEditText().getText().toString().length() > 0 &&
                    (contactTime.getEditText().getText().toString().length() < 2 || contactTime.getEditText().getText().toString().length() > 30)) {
                showErrDialog(getTranslatedText(R.string.resume_filleIncontactTimeTips));
                contactTime.setEditBackgroundError();
                return false;
            }
        }

            // Reached only after the contact checks pass. A blank email is allowed; a filled one
            // must be valid and 8–42 characters long.
            String emailStr = emailEditText.getEditText().getText().toString();

            if (!TextUtils.isEmpty(emailStr)) {
                if (!Utils.checkEmailValid(emailStr) || emailStr.length() < 8 || emailStr.length() > 42) {
                    showErrDialog(getTranslatedText(R.string.resume_filleCorrectEmailTips));
                    return false;
                }
            }

            if (contactAreaView.getContent().isEmpty()) {// 住家地區未填
                contactAreaView.setError(getTranslatedText(R.string.resume_pleaseLivingArea));
                showErrDialog(getBaseActivity().getString(R.string.please_check_area));
                return false;
            } else {
                contactAreaView.setError(null);
            }

            String addressStr = contactAddress.getEditText().getText().toString();

            // A blank address or one of 3–140 characters passes; a 2-character address, for
            // example, shows the address error.
            if (addressStr.length() == 0 || (addressStr.length() >= CONTACT_ADDRESS_MIN_COUNT && addressStr.length() <= CONTACT_ADDRESS_MAX_COUNT)) {

            } else {
                showErrDialog(getTranslatedText(R.string.resume_fillCorrectAddressTips, CONTACT_ADDRESS_MIN_COUNT, CONTACT_ADDRESS_MAX_COUNT));
                contactAddress.setEditBackgroundError();
                return false;
            }

        // The mobile is checked before the email, so each call sends at most one server request.
        if (!phoneEditText.getEditText().getText().toString().isEmpty() && !isCheckPh) {
            showProgressView();
            ApiManager.getInstance().checkIsValid(API_JOB_ACTION_CHECKISVALID_PHONE_CHECK, 2, phoneEditText.getEditText().getText().toString(), ResumePersonalFragment.this);
            return false;
        }
        if (!emailEditText.getEditText().getText().toString().isEmpty() && !isCheckEm) {
            showProgressView();
            ApiManager.getInstance().checkIsValid(API_JOB_ACTION_CHECKISVALID_EMAIL_CHECK, 1, emailEditText.getEditText().getText().toString(), ResumePersonalFragment.this);
            return false;
        }

        if (!layoutResumeHeight.getEditText().getText().toString().isEmpty() && (Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) < 100 || Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()) > 230)) {
            layoutResumeHeight.setEditBackgroundError();
            showErrDialog(getTranslatedText(R.string.resume_confirmBodyHeightCorrect));
            return false;
        }
        else if (!layoutResumeWeight.getEditText().getText().toString().isEmpty() && (Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) < 30 || Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()) > 200)) {
            layoutResumeWeight.setEditBackgroundError();
            showErrDialog(getTranslatedText(R.string.resume_confirmBodyWeightCorrect));
            return false;
        }

        return true;
    }

    public BasicInfoData getPeraonalBasicInfoData() {
        // Copies the field values into mBasicInfoData and returns that same object, so callers
        // share the working copy. An empty height or weight becomes 0.
        if (null != contactAddress.getEditText()) {
            mBasicInfoData.setAddress(contactAddress.getEditText().getText().toString());
        }

        if (null != layoutResumeHeight.getEditText()) {
            if (layoutResumeHeight.getEditText().getText().toString().isEmpty()) {
                mBasicInfoData.setMyHeight(0);
            } else {
                mBasicInfoData.setMyHeight(Integer.valueOf(layoutResumeHeight.getEditText().getText().toString()));
            }
        }

        if (null != layoutResumeWeight.getEditText()) {
            if (layoutResumeWeight.getEditText().getText().toString().isEmpty()) {
                mBasicInfoData.setMyWeight(0);
            } else {
                mBasicInfoData.setMyWeight(Integer.valueOf(layoutResumeWeight.getEditText().getText().toString()));
            }
        }

        if (null != inputLocalcallsArea && null != inputLocalcallsNumber) {
            // The home phone is rebuilt as "(area)number", the format setupTelPhone parses; two
            // empty fields store "()".
            mBasicInfoData.setTelHome("(" + inputLocalcallsArea.getText().toString() + ")" + inputLocalcallsNumber.getText().toString());
        }

        if (null != layoutResumeOthercontact.getEditText() && !layoutResumeOthercontact.getEditText().getText().toString().isEmpty()) {
            mBasicInfoData.setOtherContactInfo(removeN(layoutResumeOthercontact.getEditText().getText().toString()));
        } else {
            mBasicInfoData.setOtherContactInfo("");
        }

        if (null != phoneEditText.getEditText()) {
            mBasicInfoData.setMobile(phoneEditText.getEditText().getText().toString());
        }
        if (null != emailEditText.getEditText()) {
            mBasicInfoData.setEmail(emailEditText.getEditText().getText().toString());
        }
        if (null != contactTime.getEditText()) {
            mBasicInfoData.setTimeCall(contactTime.getEditText().getText().toString());
        }

        if (selectedMilitaryData != null) {
            mBasicInfoData.setMilitary(selectedMilitaryData.getMilitaryCode());
            // The chosen date is kept for completed service under 36 and for estimated completion;
            // other codes get the fixed date literal below.
            if ((selectedMilitaryData.getMilitaryCode() == MilitaryService.COMPLETED.getValue() && getUserData() != null && getUserData().getAge() < 36) ||
                    selectedMilitaryData.getMilitaryCode() == MilitaryService.ABOUT_TO_BE_COMPLETED.getValue()) {
                mBasicInfoData.setMilitary_date(selectedMilitaryData.getMilitaryDate());// 已退伍和 預估退伍日都要抓到年月日
            } else {
                // 無、入伍中 和滿36歲的已退伍就不用年月日先預設
                mBasicInfoData.setMilitary_date("1911/01/01");// 補預設
            }
        }

        // An empty identity is saved as "0"; personalOnclick turns it back to null before the
        // identity editor opens.
        if (TextUtils.isEmpty(mBasicInfoData.getCharacter())) {
            mBasicInfoData.setCharacter("0");
        }

        return mBasicInfoData != null ? mBasicInfoData : new BasicInfoData();
    }

    // 日期選擇的 bottomsheet，按下確認後寫回選取的生日或兵役日期
    private void setDateBottomSheet(CustomDatePicker datePicker, int parentType) {
        // Builds a new sheet around the picker; its confirm writes the chosen date according to
        // parentType and closes the sheet.
        CustomBottomSheet datePickerBottomSheet = new CustomBottomSheet(getBaseActivity(), 0, datePicker);
        datePickerBottomSheet.getCheckButton().setSelected(true);
        datePickerBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = datePicker.getSelectDate();
                // DATE_BIRTHDAY writes the birthday. DATE_MILITARY and DATE_VETERAN only store a
                // military date here. The military sheet uses the other overload, which also
                // updates the status text.
                switch (parentType) {
                    case DATE_BIRTHDAY: {
                        mBasicInfoData.setBirth(date);
                        inputMyBirthday.setText(mBasicInfoData.getBirth());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        // Runs after the birthday changes; both outcomes are ignored on this page.
                        checkUnderageState(new OnCheckAgeStateListener() {
                            @Override
                            public void adultState() {
                                // Do nothing
                            }

                            @Override
                            public void underageState() {
                                // Do nothing
                            }
                        });
                        break;
                    }
                    case DATE_MILITARY:
                    case DATE_VETERAN: {// 日期已選
                        mBasicInfoData.setMilitary_date(date);
                        break;
                    }
                }
                datePickerBottomSheet.dismiss();
            }
        });
        datePickerBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        datePickerBottomSheet.show();
    }

    // 兵役狀態選定年月的 bottomsheet，按下確認後更新兵役狀態
    private void setDateBottomSheet(String title, CustomBottomSheet bottomSheet, CustomDatePicker datePicker, int parentType, String military) {
        // Reuses the open military sheet: the picker is added as an extra view with its own
        // confirm, which stores the status with its date and writes "status; date" into the text
        // field.
        bottomSheet.getCheckButton().setVisibility(View.VISIBLE);
        bottomSheet.getCheckButton().setSelected(true);
        bottomSheet.addView(title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String date = datePicker.getSelectDate();
                        switch (parentType) {

                            case DATE_MILITARY: {// 月曆部分，已退伍
                                selectedMilitaryData = new SelectedMilitaryData(MilitaryService.COMPLETED.getValue(), military, date);
                                date = military + "; " + date;
                                inputSoldierStatus.setText(date);
                                break;
                            }
                            case DATE_VETERAN: {// 預估退伍日
                                selectedMilitaryData = new SelectedMilitaryData(MilitaryService.ABOUT_TO_BE_COMPLETED.getValue(), military, date);
                                // substring(5) drops "yyyy/", so only month and day follow the
                                // status name.
                                date = date.substring(5);
                                date = military + "; " + date;
                                inputSoldierStatus.setText(date);
                                break;
                            }
                        }
                        bottomSheet.dismiss();
                    }
                },
                military,
                datePicker,
                true);
        bottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        bottomSheet.show();
    }

    private TextWatcher personalContact = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void setTextChangedListener() {
        // Height, weight, home number, contact time and area get personalContact, whose callbacks
        // are empty; only the area code gets the focus-moving watcher.
        layoutResumeHeight.getEditText().addTextChangedListener(personalContact);
        layoutResumeWeight.getEditText().addTextChangedListener(personalContact);
        inputLocalcallsNumber.addTextChangedListener(personalContact);
        contactTime.getEditText().addTextChangedListener(personalContact);
        contactAreaView.addContentTextChangedListener(personalContact);
        inputLocalcallsArea.addTextChangedListener(personalContactPhone);
    }

    private TextWatcher personalContactPhone = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Once the area code reaches 5 characters, focus jumps to the number field, except
            // while personalViewSet is filling the fields.
            if (!isSetting) {
                if (inputLocalcallsArea.getText().toString().length() == 5) {
                    inputLocalcallsArea.clearFocus();
                    inputLocalcallsNumber.requestFocus();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
