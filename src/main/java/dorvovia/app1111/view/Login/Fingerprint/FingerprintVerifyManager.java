package dorvovia.app1111.view.Login.Fingerprint;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import dorvovia.app1111.R;

/**
 * Fingerprint log-in: checks that the device can read a fingerprint and has one enrolled, then asks for a touch
 * in a dialog and reports the outcome to the builder's {@link FingerprintCallback}.
 */
@SuppressWarnings("deprecation")
public class FingerprintVerifyManager {

    public static class Builder {
        private final Context context;
        private FingerprintCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder callback(FingerprintCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * @param cancelable             the back key closes the prompt (reported as a cancel)
         * @param canceledOnTouchOutside a touch outside the prompt closes it (reported as a cancel)
         */
        public FingerprintVerifyManager build(boolean cancelable, boolean canceledOnTouchOutside) {
            return new FingerprintVerifyManager(this, cancelable, canceledOnTouchOutside);
        }
    }

    private final Builder builder;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;
    private CancellationSignal cancellationSignal;
    private AlertDialog dialog;

    private FingerprintVerifyManager(Builder builder, boolean cancelable, boolean canceledOnTouchOutside) {
        this.builder = builder;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Whether a fingerprint can be asked for with this builder's context; tells its callback why not
     * (no reader, or no fingerprint enrolled).
     */
    public boolean checkFingerprint(Builder builder) {
        FingerprintCallback callback = builder.callback;
        if (!AndrVersionUtil.isAboveAndrM() || builder.context == null) {
            if (callback != null) callback.onHwUnavailable();
            return false;
        }
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(builder.context);
        if (!manager.isHardwareDetected()) {
            if (callback != null) callback.onHwUnavailable();
            return false;
        }
        if (!manager.hasEnrolledFingerprints()) {
            if (callback != null) callback.onNoneEnrolled();
            return false;
        }
        return true;
    }

    /**
     * Shows the prompt and listens to the reader until a fingerprint is recognised or the prompt is closed.
     */
    public void showFingerprint() {
        Context context = builder.context;
        if (context == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.biometricprompt_fingerprint_verification)
                .setMessage(R.string.use_fingerprint)
                .setNegativeButton(R.string.biometricprompt_cancel, (d, which) -> d.cancel())
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnCancelListener(d -> {
            if (!signal.isCanceled()) {
                signal.cancel();
                if (builder.callback != null) builder.callback.onCancel();
            }
        });
        dialog.show();
        FingerprintManagerCompat.from(context).authenticate(null, 0, signal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        if (signal.isCanceled()) return;
                        finish(signal);
                        if (builder.callback != null) builder.callback.onSucceeded();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        if (builder.callback != null) builder.callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        if (signal.isCanceled()) return;
                        finish(signal);
                        if (builder.callback != null) builder.callback.onCancel();
                    }
                }, null);
    }

    private void finish(CancellationSignal signal) {
        signal.cancel();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
