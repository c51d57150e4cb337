/*
 * Lets the user download the current resume as a PDF once an agreement checkbox is ticked, then
 * opens it in a PDF viewer. A tap on the download text reads the user data. Below Android Q it
 * first asks for WRITE_EXTERNAL_STORAGE through the launcher registered in onCreate; on newer
 * versions it downloads right away. downloadResume fetches the bytes with the user's access token
 * and the guid of the resume passed to setData. One of the two createPdf overloads, picked by SDK
 * version, writes them to Downloads, and openPdf hands the resulting Uri to a viewer.
 */
package dorvovia.app1111.view.newResume;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.core.ApiRepository;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.android.material.snackbar.Snackbar;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.extension.UserDataExtensionKt;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import kotlin.Lazy;

import okhttp3.ResponseBody;

import org.koin.java.KoinJavaComponent;

public class ResumeDownloadFragment extends ResumeBaseFragment {

    /**
     * Static, so the resume set through setData is shared by every instance of this fragment;
     * setData must run before a download, since downloadResume calls getResumeGuid on it.
     */
    private static ResumeData mResumeData;
    /**
     * Resolved from Koin only on the first getValue call.
     */
    private final Lazy<ApiRepository> apiRepository = KoinJavaComponent.inject(ApiRepository.class);
    private ActivityResultLauncher<String> downloadResumeLauncher;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private Uri createPdf(byte[] byteArray) {
        Uri contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getResumeFileName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        ContentResolver contentResolver = getBaseActivity().getContentResolver();
        Uri uri = contentResolver.insert(contentUri, contentValues);
        try {
            if (uri != null) {
                OutputStream outputStream = getBaseActivity().getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    outputStream.write(byteArray);
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        }
        return uri;
    }

    /**
     * For devices below API 29, which need WRITE_EXTERNAL_STORAGE. The FileProvider Uri is
     * returned only if writing succeeded, otherwise null. The authority must match "<package>.provider" as declared
     * for the FileProvider.
     */
    private Uri createPdf(Context context, byte[] byteArray) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File newFile = new File(file, getResumeFileName());
        try {
            FileOutputStream os = new FileOutputStream(newFile);
            os.write(byteArray);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", newFile);
    }

    private void downloadResume(UserData userData) {
        showProgressView();
        String token = UserDataExtensionKt.getAccessToken(userData);
        // With an empty token, nothing is requested. The progress view shown just before is then
        // dismissed.
        if (!TextUtils.isEmpty(token)) {
            // The callback first passes the result to onResult, then dismisses the progress view,
            // then handles the body. Any exception while reading the bytes or writing the file
            // ends in the failure toast.
            apiRepository.getValue().resumeDownload(token, mResumeData.getResumeGuid(), result -> {
                onResult(result);
                dismissProgressView();
                try {
                    if (result.getRtnCode() == 200) {
                        ResponseBody data = (ResponseBody) result.getRtnData();
                        if (data != null) {
                            // For example, on API 28 the bytes go to the public Downloads
                            // directory through the FileProvider path, and on API 29 or later
                            // through MediaStore.
                            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                    createPdf(data.bytes()) : createPdf(getBaseActivity(), data.bytes());
                            if (uri != null) {
                                openPdf(uri);
                            } else {
                                showDownloadFailed();
                            }
                        }
                    } else {
                        showDownloadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDownloadFailed();
                }
            });
        } else {
            dismissProgressView();
            showDownloadFailed();
        }
    }

    private void showDownloadFailed() {
        Toast.makeText(getBaseActivity(), getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the current time in milliseconds so each download gets its own name; a time value of
     * 123456 gives "resume_123456.pdf".
     */
    private String getResumeFileName() {
        Calendar calendar = Calendar.getInstance();
        return "resume_" + calendar.getTimeInMillis() + ".pdf";
    }

    private void openPdf(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ClipData together with FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read the
        // content Uri. If no app handles PDFs, the exception is caught and nothing is shown.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // fragment is started. On grant it downloads with the inherited userData field, not the
        // value read in the click handler, and does nothing if that field is null. On denial an
        // indefinite snackbar offers to open the system application settings.
        downloadResumeLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isPermissionOk -> {
            if (isPermissionOk) {
                if (userData != null) {
                    downloadResume(userData);
                }
            } else {
                Utils.setSnackbar(Utils.showPermissionSnackBar(requireView(), R.string.permission_needed_permission_file
                        , Snackbar.LENGTH_INDEFINITE, R.string.tips_sel_to_granded, v -> {
                            // Guards against the snackbar action firing after the fragment has
                            // left its activity.
                            if (getActivity() != null && !isDetached()) {
                                startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                                Toast.makeText(getBaseActivity(), R.string.btn_enter_app_set, Toast.LENGTH_SHORT).show();
                            }
                        }));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.resume_download_fragment, container, false);

        ImageView back = view.findViewById(R.id.title_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBack();
            }
        });

        CheckBox box = view.findViewById(R.id.check_box);
        TextView download = view.findViewById(R.id.delete_button_text);

        // The click handler checks the box again and shows a short toast asking the user to tick
        // it. This covers the case where the text is still clickable.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (box.isChecked()) {
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_member_resume_download_download), CatchLogEvent.CLICK);
                    UserData userData = getUserData();
                    if (userData != null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            downloadResumeLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            downloadResume(userData);
                        }
                    } else {
                        showDownloadFailed();
                    }
                } else {
                    Toast.makeText(getBaseActivity(), "請勾選同意", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This must come after setOnClickListener, which makes the view clickable again; with the
        // box unchecked at start, the button starts disabled and gray.
        if (!box.isChecked()) {
            download.setClickable(false);
            download.setBackgroundResource(R.drawable.button_circle_gray);
        }

        // Keeps clickability and background in step with the box: checked gives the gradient and
        // an active button, unchecked gives gray and an inactive one.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                if (isChecked) {
                    download.setClickable(true);
                    download.setBackgroundResource(R.drawable.btn_gradient);
                } else {
                    download.setClickable(false);
                    download.setBackgroundResource(R.drawable.button_circle_gray);
                }
            }
        });

        return view;
    }

    /**
     * Writes the static field, so the value also applies to other instances until it is replaced.
     */
    public void setData(ResumeData resumeData) {
        mResumeData = resumeData;
    }


}
