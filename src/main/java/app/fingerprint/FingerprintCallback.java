/*
 * Forwards fingerprint outcomes to the test fragment given at construction, passing a numeric code
 * to showAuthResult. Only a match or a rejection reaches the fragment; error and help callbacks
 * are ignored.
 */
package app.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import jaltenex.Dainadeviceinfo.fingerprint_test_fragment.FingerprintTestFragment;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public FingerprintTestFragment fragment;

    public FingerprintCallback(FingerprintTestFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors and help hints are dropped here, so the fragment is never called for them.
     */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    // 1 reports a recognised fingerprint, 2 a rejected one
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        fragment.showAuthResult(1);
    }

    @Override
    public void onAuthenticationFailed() {
        fragment.showAuthResult(2);
    }


}
