package com.fensazo.bookkeeping.widget.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

/**
 * Fingerprint check through the framework's FingerprintManager (Android 6.0 and later; older
 * devices count as unsupported). Results come to the FingerprintCallback on the main thread.
 */
public class FingerprintCore {

    public interface FingerprintCallback {
        void onAuthSucceeded();

        /** A finger was read but not recognised; the check goes on. failCount counts these. */
        void onAuthFailed(int failCount);

        /** The check ended without success (cancelled, timed out, locked out, ...). */
        void onAuthError(int errMsgId, String msg);

        /** The sensor became unusable (false) for now, e.g. after too many attempts. */
        void onAvailabilityChanged(boolean isAvailable);
    }

    /**
     * Stays null below Android 6.0 and after release, so every check then reports unsupported.
     */
    private FingerprintManager manager;
    private FingerprintCallback callback;
    private CancellationSignal cancellationSignal;
    private boolean authenticating;
    private int failCount;

    public FingerprintCore(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Application context, so the manager holds no activity.
            manager = (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }

    /** Whether the device has a fingerprint sensor this app may use. */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isSupported() {
        try {
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasEnrolledFingerprints() {
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isAuthenticating() {
        return authenticating;
    }

    /** Starts listening for a finger; does nothing on an unsupported device. */
    @TargetApi(Build.VERSION_CODES.M)
    public void startAuthenticate() {
        // A second start while one runs is ignored.
        if (!isSupported() || authenticating) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        authenticating = true;
        // failCount counts from zero on each start.
        failCount = 0;
        // No crypto object and flags 0. The handler puts every callback on the main thread.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                authenticating = false;
                if (callback != null) {
                    callback.onAuthSucceeded();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // The session goes on after a failed read, so authenticating stays true.
                failCount++;
                if (callback != null) {
                    callback.onAuthFailed(failCount);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                authenticating = false;
                if (callback == null) {
                    return;
                }
                // Lockout and lost hardware also report the sensor unavailable, before the error
                // itself.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
                    callback.onAvailabilityChanged(false);
                }
                // msg is null when the framework gives no text.
                callback.onAuthError(errorCode, errString == null ? null : errString.toString());
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /** Stops a running check and lets go of the callback. */
    public void release() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        cancellationSignal = null;
        authenticating = false;
        // Any error the framework later sends for this cancel finds callback null and is dropped.
        callback = null;
        // After release this object stays unsupported; a new one is needed to check again.
        manager = null;
    }
}
