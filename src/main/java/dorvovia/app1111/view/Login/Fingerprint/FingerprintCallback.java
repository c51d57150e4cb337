package dorvovia.app1111.view.Login.Fingerprint;

/**
 * Outcome of a fingerprint check run by {@link FingerprintVerifyManager}.
 */
public interface FingerprintCallback {

    /** The fingerprint was recognised. */
    void onSucceeded();

    /** A finger was read but not recognised; the prompt stays open for another try. */
    void onFailed();

    /** The user closed the prompt, or the reader gave up (too many tries, error). */
    void onCancel();

    /** The device has a reader but no fingerprint enrolled. */
    void onNoneEnrolled();

    /** The device has no usable fingerprint reader. */
    void onHwUnavailable();
}
