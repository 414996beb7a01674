/*
 * Shows a device security report and puts interstitial ads around leaving the screen. onCreate
 * runs each check once: storage encryption, several signs of root, Google Play services
 * availability, the developer settings flag and screen lock. Each result becomes a message in its
 * own TextView. onResume starts the ad SDK, and its callback loads the banner and a fresh
 * interstitial. onBackPressed shows that interstitial only when interstitialReady is 1, and
 * otherwise starts DainaAppStartMainActivity. onDestroy releases whichever interstitial is
 * current.
 */
package jaltenex.Dainadeviceinfo.rootchecker.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.rootcheck.RootCheckerAdListener;
import app.util.StringHelper;

import app.root.shell.ShellUtils.ShellChecker;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.secretcodes.DainaAppStartMainActivity;

import java.io.File;

public class RootCheckerActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and used there only to read the storage encryption status.
     */
    public DevicePolicyManager devicePolicyManager;
    public MaxInterstitialAd interstitialAd;
    /**
     * 1 makes a back press show the interstitial, and any other value sends the user to the main
     * activity. onResume puts it back to 0 before a new ad is loaded.
     */
    public int interstitialReady = 0;
    public int retryAttempt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String playServicesMessage;
        boolean isDevelopmentModeEnable;
        String developmentModeMessage;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_checker);
        this.devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        TextView deviceRootCheckTextView = findViewById(R.id.textrooted);
        TextView deviceDevelopmentCheckTextView = findViewById(R.id.textdevelopmentMode);
        TextView deviceEncryptionCheckTextView = findViewById(R.id.textDeviceencryption);
        TextView googlePlayServicesCheckTextView = findViewById(R.id.textPlayservices);
        TextView deviceLockCheckTextView = findViewById(R.id.textDeviceLock);
        int encryptionStatus = this.devicePolicyManager.getStorageEncryptionStatus();
        Log.d("encryption","encryption status : " + encryptionStatus);
        // ACTIVE and the later ACTIVE_* codes mean the storage is encrypted.
        deviceEncryptionCheckTextView.setText(encryptionStatus >= DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE
                ? "your devices is encrypted. Device encryption protects your files and folders from  unauthorized access if your is lost or stolen"
                : "your devices is not encrypted. Device encryption protects your files and folders from  unauthorized access if your is lost or stolen");
        boolean test_keys =false;
        String buildTags = Build.TAGS;
        // Build.TAGS can be null, so it is checked first. A tag string containing "test-keys" is
        // taken as a root sign, while for example "release-keys" leaves the flag false.
        if (buildTags != null && buildTags.contains("test-keys")) {
            test_keys = true;
        }
        boolean isSuperuserAPKExist = false;
        // Any exception from the file check, such as a SecurityException, is swallowed and leaves
        // the flag false.
        try {
            isSuperuserAPKExist = new File("/system/app/Superuser.apk").exists();
        } catch (Exception e) {
        }
        boolean isSUEnable = false;
        // This starts true and is cleared only when the package lookup throws
        // NameNotFoundException, so an installed package with that name counts as a root sign.
        boolean superSuEnable = true;
        try {
            getPackageManager().getPackageInfo("eu.chainfire.supersu", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            superSuEnable = false;
        }
        boolean isSUPresent = false;
        // Eight directories are tried in order, each joined with "su" to form the path that is
        // tested.
        String[] suLocations = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        int i = 0;
        while (true) {
            // The loop stops at the first directory holding su.
            if (i >= suLocations.length) {
                break;
            } else if (new File(StringHelper.concatTwo(suLocations[i], "su")).exists()) {
                isSUPresent = true;
                break;
            } else {
                i++;
            }
        }
        // The two which commands run only when the directory scan found nothing, and the second
        // runs only when the first one fails.
        if (isSUPresent || ShellChecker.commandSucceeds(new String[]{"/system/xbin/which", "su"}) || ShellChecker.commandSucceeds(new String[]{"which", "su"})) {
            isSUEnable = true;
        }
        Log.d("RootChecker", "isTestBuild: " + test_keys + " hasSuperuserAPK: " + isSuperuserAPKExist + " hasChainfiresupersu: " + superSuEnable + " hasSU: " + isSUEnable);
        // Any one of the four signs is enough to show the rooted text. All four must be false for
        // the not-rooted text.
        deviceRootCheckTextView.setText((test_keys || isSuperuserAPKExist || superSuEnable || isSUEnable) ? R.string.device_is_rooted :R.string.device_is_not_rooted);
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        boolean isPlayServicesEnable = false;
        // Any code other than SUCCESS shows the not-enabled message.
        if (result == ConnectionResult.SUCCESS) {
            isPlayServicesEnable = true;
        } else {
            googleAPI.isUserResolvableError(result);
        }
        if (isPlayServicesEnable) {
            playServicesMessage = "Google play Protected is enable. this build-in feature check your device for potentially harmfull apps";
            Log.d("Device_pr", "shta playservices");
        } else {
            playServicesMessage = "Google play Protected is not enable. this build-in feature check your device for potentially harmfull apps";
            Log.d("Device_pr", "neshta playservices");
        }
          googlePlayServicesCheckTextView.setText(playServicesMessage);
        // The secure setting defaults to 0 when it is absent, and any non-zero value counts as
        // developer mode on.
        if (Settings.Secure.getInt(getContentResolver(), "development_settings_enabled", 0) != 0) {
            isDevelopmentModeEnable = true;
        } else {
            isDevelopmentModeEnable = false;
        }
        if (isDevelopmentModeEnable) {
            Log.d("Device_pr", "shta Development Mode");
            developmentModeMessage = "Development mode are turned on. we recommend turning this off unless you are a developer as some features could be exploited for malicious process";
        } else {
            Log.d("Device_pr", "neshta Development Mode");
            developmentModeMessage = "Development mode are turned of. we recommend turning this off unless you are a developer as some features could be exploited for malicious process";
        }
        deviceDevelopmentCheckTextView.setText(developmentModeMessage);
        boolean isDeviceSecure = false;
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // From API 23 (M) isDeviceSecure is used. Older releases fall back to isKeyguardSecure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isDeviceSecure = keyguardManager.isDeviceSecure();
        } else if (keyguardManager.isKeyguardSecure()) {
            isDeviceSecure = true;
        }
        String  msgkeyguard;
        if (isDeviceSecure) {
            Log.d("Device_pr", "shta Development Mode");
            msgkeyguard = "your device is protected with a pin, pattern or Password.This helps prevent unauthorized access";
        } else {
            Log.d("Device_pr", "neshta Development Mode");
            msgkeyguard = "your device is not  protected with a pin, pattern or Password. Pin, Pattern and Password will helps to prevent unauthorized access";
        }
        deviceLockCheckTextView.setText(msgkeyguard);
    }
    /**
     * The log line is written before the null check, so a null intent is logged and then dropped
     * without starting anything.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        activity.startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key alone does not finish this
        // activity. It either shows the ad or opens the main activity.
        if (this.interstitialReady == 1) {
            this.interstitialAd.showAd();
        } else {
            safedkStartActivity(this, new Intent(this, DainaAppStartMainActivity.class));
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset here so that readiness from an earlier ad is not used against the new
        // instance before it has loaded.
        this.interstitialReady = 0;
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The callback runs only after SDK initialisation. Until then interstitialAd keeps its
        // earlier value, which is null on the first resume.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                ((MaxAdView) RootCheckerActivity.this.findViewById(R.id.MaxAdView)).loadAd();
                RootCheckerActivity activity = RootCheckerActivity.this;
                // Each resume replaces interstitialAd with a fresh instance and listener, destroying
                // the earlier one.
                if (activity.interstitialAd != null) activity.interstitialAd.destroy();
                activity.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
                // The listener gets this activity, and it can reach the public interstitialAd and
                // interstitialReady fields.
                activity.interstitialAd.setListener(new RootCheckerAdListener(activity));
                activity.interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null check is needed because the activity can be destroyed before the SDK callback has
        // ever created an interstitial.
        if (this.interstitialAd != null) this.interstitialAd.destroy();
    }
}
