/*
 * Downloads an interview document by POSTing a request body with a bearer token, saves the
 * response under the Download folder of external storage, and then offers the file to another app
 * for viewing. onPreExecute shows a progress dialog and takes a partial wake lock on the main
 * thread. doInBackground does the transfer and reports percent progress. onPostExecute releases
 * the lock, closes the dialog and, on success, opens the file. doInBackground returns null on
 * success and an error string otherwise, and that decides which outcome the user sees.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DownloadInterViewDocTask extends AsyncTask<String, Integer, String> {

    private Context context;
    /**
     * Used only to show the prompt when no app can open the file.
     */
    private FragmentManager fragmentManager;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Set by doInBackground after the name check passes, and read in onPostExecute to build the
     * content URI.
     */
    private String pathString;
    private String fileName;

    private ProgressDialog mProgressDialog;

    public DownloadInterViewDocTask(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.downloading));
        // Starts indeterminate. onProgressUpdate turns it into a 0 to 100 bar once a percentage is
        // published.
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnCancelListener(dialog -> cancel(true));
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        // Acquired without a timeout and released in onPostExecute.
        mWakeLock.acquire();
        mProgressDialog.show();
    }

    /**
     * Expects four arguments in this order: URL, request body, bearer token and target file name.
     */
    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(sUrl[0]);
            String data = sUrl[1];
            String token = sUrl[2];
            fileName = sUrl[3];
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.addRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            // The body is sent as UTF-8 bytes and the stream closed before the response code is
            // read.
            outputStream.write(data.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
            outputStream.close();

            connection.connect();

            // Any status other than 200 becomes the result string, so onPostExecute shows the
            // failure toast.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // This is -1 when the server sends no length. In that case no progress is published
            // and the dialog stays indeterminate.
            int fileLength = connection.getContentLength();
            input = connection.getInputStream();
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
            File targetFile = new File(downloadDir, sUrl[3]);
            // Comparing canonical paths rejects names that resolve outside Download. For example,
            // "../x.pdf" returns an invalid-name message, which counts as failure.
            if (!targetFile.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                return "Invalid file name: " + sUrl[3];
            }
            pathString = targetFile.getPath();
            output = new FileOutputStream(pathString);

            // Copies in 4096-byte chunks. For example, after 4096 of 16384 bytes the published
            // progress is 4096*100/16384 = 25.
            byte data2[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data2)) != -1) {
                // A cancelled task stops reading and returns null. AsyncTask then calls
                // onCancelled instead of onPostExecute.
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;
                if (fileLength > 0)
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data2, 0, count);
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or an I/O error, is returned as its text and
            // counts as failure.
            return e.toString();
        } finally {
            // Errors while closing the streams are ignored. The connection is disconnected
            // whenever it was opened.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        mWakeLock.release();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (result != null) {
            Toast.makeText(context, context.getString(R.string.fail_download), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getString(R.string.download_finish), Toast.LENGTH_SHORT).show();
        }


        if (result == null) {
            // The file only exists after a successful download
            File file = new File(pathString);
            // The authority is the package name plus ".provider". The read grant lets the
            // receiving app open the content URI.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, Utils.getMimeType(file.getName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                PromptMessageDialog.newInstanceWithDefaultStyle(
                        context,
                        context.getString(R.string.dialog_title_tip),
                        context.getString(R.string.no_find_app_can_open) + "　" + fileName + "　" + context.getString(R.string.file) + "！",
                        "",
                        context.getString(R.string.confirm),
                        true,
                        false)
                        .show(fragmentManager);
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Each update makes the bar determinate, with a maximum of 100, and sets the current
        // percentage.
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgress(progress[0]);
    }
}
