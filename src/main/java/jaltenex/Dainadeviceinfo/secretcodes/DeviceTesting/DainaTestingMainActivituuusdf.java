/*
 * Shows a menu of device tests and sends each button to its test screen, either at once or after
 * an interstitial ad. On every resume it sets up the AppLovin SDK, loads the banner and builds a
 * new interstitial through loadInterstitialAd, whose listener sets adReady when an ad has loaded.
 * A gated button saves its choice in pendingTestType and shows the ad if one is ready. That
 * listener opens the saved test when the ad closes or fails to display, then loads the next ad. If
 * no ad is ready, the test opens directly. The microphone test first gets RECORD_AUDIO through
 * EasyPermissions, and every screen is started through startActivitySafely.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.activity.NewMainActivity;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for the seven CardView buttons and as the EasyPermissions callback
 * host for the microphone request. The other test buttons get their own lambdas in onCreate.
 */
public class DainaTestingMainActivituuusdf extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, MaxAdListener {
    /**
     * Elapsed-realtime timestamp of the last click that onClick accepted. Starting at 0 lets the
     * first click through, and any click less than 1000 ms after an accepted one is dropped.
     */
    public long lastClickTime = 0;
    /**
     * The seven buttons routed through onClick. The other test buttons are looked up once in
     * onCreate and are not kept in fields.
     */
    public CardView wifiTestButton, rgbTestButton, speakersTestButton, blackTestButton, touchButton, vibrationButton,micTestButton;

    public Toolbar toolbar;
    /**
     * One-entry array that is both checked and requested before the microphone test can open.
     */
    public String[] micPermissions = {Manifest.permission.RECORD_AUDIO};

    /**
     * Stays null until the SDK initialization callback after the first resume runs
     * loadInterstitialAd, and is replaced on each later call.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * The test picked by the last gated button, read when the ad closes: 1 fingerprint
     * (TestingType 2), 2 headphone (6), 3 flashlight (7), 4 Wi-Fi screen, 5 touch screen, 6
     * speakers (TestingType 3). It is never cleared, and 0 opens nothing.
     */
    public int pendingTestType = 0;
    /**
     * This is 1 only after onAdLoaded and is reset to 0 on each resume and once an ad closes or
     * fails to show. While it is 0, gated buttons open their test directly.
     */
    public int adReady = 0;
    /**
     * Consecutive failed interstitial loads since the last success. It sets the backoff exponent
     * and is reset to 0 in onAdLoaded.
     */
    public int adRetryCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintestingactivity);
        toolbar = findViewById(R.id.toolbar_info);

        setSupportActionBar(toolbar);
        // This is called right after setSupportActionBar, so the action bar comes from the
        // toolbar. Taps on its arrow reach onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);

        wifiTestButton = findViewById(R.id.btn_test_wifi_dtt);
        rgbTestButton = findViewById(R.id.btn_rgb_test_dt);
        speakersTestButton = findViewById(R.id.btn_speakers_test_dt);
        blackTestButton = findViewById(R.id.btn_black_test_dt);
        touchButton = findViewById(R.id.btn_touch_dt);
        vibrationButton = findViewById(R.id.btn_vibration_dt);
        micTestButton = findViewById(R.id.btn_test_mic_dt);

        wifiTestButton.setOnClickListener(this);
        rgbTestButton.setOnClickListener(this);
        speakersTestButton.setOnClickListener(this);
        blackTestButton.setOnClickListener(this);
        touchButton.setOnClickListener(this);
        vibrationButton.setOnClickListener(this);
        micTestButton.setOnClickListener(this);

        // Buttons wired with lambdas skip onClick, so the one-second click guard does not apply to
        // them. Ungated ones like this open NewMainActivity with a TestingType code right away.
        findViewById(R.id.btn_Lightest_test).setOnClickListener(view -> {
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.putExtra("TestingType", 8);
            startActivitySafely(this, intent);
        });

        findViewById(R.id.btn_Fingerprinttest).setOnClickListener(view -> {
            // Set before the ad check so that onAdHidden knows which test to open after the ad
            // closes. If no ad is ready, the same TestingType 2 opens now.
            pendingTestType = 1;
            if (adReady == 1) {
                interstitialAd.showAd();
            } else {
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.putExtra("TestingType", 2);
                startActivitySafely(this, intent);
            }
        });

        findViewById(R.id.btn_Headphonetest).setOnClickListener(view -> {
            pendingTestType = 2;
            if (adReady == 1) {
                interstitialAd.showAd();
            } else {
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.putExtra("TestingType", 6);
                startActivitySafely(this, intent);
            }
        });

        findViewById(R.id.btn_Compasstest).setOnClickListener(view -> {
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.putExtra("TestingType", 4);
            startActivitySafely(this, intent);
        });

        findViewById(R.id.btn_Pressuretest).setOnClickListener(view -> {
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.putExtra("TestingType", 5);
            startActivitySafely(this, intent);
        });

        findViewById(R.id.btn_flashlighttest).setOnClickListener(view -> {
            pendingTestType = 3;
            if (adReady == 1) {
                interstitialAd.showAd();
            } else {
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.putExtra("TestingType", 7);
                startActivitySafely(this, intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on each resume, so every gated button opens its test directly until the
        // interstitial built below reports a load.
        adReady = 0;

        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        // Runs on each resume. The banner and interstitial load only inside this callback, so
        // until it fires, interstitialAd may be null and adReady stays 0.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                MaxAdView maxAdView = findViewById(R.id.MaxAdView);
                maxAdView.loadAd();
                loadInterstitialAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before the SDK callback ever created the
        // interstitial.
        if (interstitialAd != null) interstitialAd.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards every result to EasyPermissions with this activity as host, whatever the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions calls this with the denied permissions. Nothing is opened, so a denial
     * leaves the user on this screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("DTMain", "onPermissionsDenied:" + requestCode + ":" + perms.size());

        PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(this);

        // Walks the denied permissions until the helper's check fails; the result is not used.
        for (String p : perms) {
            if (!permissionHelper.shouldShowRequestPermissionRationale(p)) {
                break;
            }
        }



    }

    /**
     * Opens the microphone test for any granted result, whatever the requestCode. It is reached
     * through EasyPermissions after the 111 request, or from the already-granted branch in
     * onClick.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaMobileMicrophoneTestActivity.class);
        startActivitySafely(this, intent);

    }



    @Override
    public void onClick(View v) {
        // Example: an accepted click at 5000 ms sets lastClickTime to 5000. A click at 5600 gives
        // 600 < 1000 and returns without updating it, so a click at 6100 is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Vibration, black and RGB open at once, the microphone goes through the permission check,
        // and Wi-Fi, touch and speakers depend on adReady.
        switch (v.getId()) {

            case R.id.btn_test_mic_dt: {

                // If micPermissions are granted the test opens at once; otherwise the request
                // goes through permissionHelper with code 111.
                if (EasyPermissions.hasPermissions(this, micPermissions)) {
                    Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaMobileMicrophoneTestActivity.class);
                    startActivitySafely(this, intent);
                } else {

                    String rationale = getString(R.string.rationale_mic);

                    PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(this);
                    if (!EasyPermissions.hasPermissions(permissionHelper.getContext(), micPermissions)) {
                        // Show the rationale dialog if the helper asks for it for any permission, else request directly
                        boolean showRationale = false;
                        for (String permission : micPermissions) {
                            if (permissionHelper.shouldShowRequestPermissionRationale(permission)) {
                                showRationale = true;
                                break;
                            }
                        }
                        if (showRationale) {
                            // Request code 111 brings the user's answer back through
                            // onRequestPermissionsResult, which forwards it to
                            // onPermissionsGranted or onPermissionsDenied.
                            permissionHelper.showRequestPermissionRationale(rationale, getString(android.R.string.ok), getString(android.R.string.cancel), -1, 111, micPermissions);
                        } else {
                            permissionHelper.directRequestPermissions(111, micPermissions);
                        }
                    } else {
                        // Already granted: report every permission as granted to the helper's host
                        Object host = permissionHelper.getHost();
                        int[] grantResults = new int[micPermissions.length];
                        for (int index = 0; index < micPermissions.length; index++) {
                            grantResults[index] = PackageManager.PERMISSION_GRANTED;
                        }
                        // With the activity as host, this dispatch lands in onPermissionsGranted,
                        // which starts the microphone test.
                        EasyPermissions.onRequestPermissionsResult(111, micPermissions, grantResults, host);
                    }

                }
                break;
            }


            case R.id.btn_black_test_dt: {
                Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaTorScreenBlackScreenTestActivity.class);
                startActivitySafely(this, intent);
                break;
            }

            case R.id.btn_rgb_test_dt: {
                Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaRedGreenBlackTestActivitytesting.class);
                startActivitySafely(this, intent);
                break;
            }

            case R.id.btn_test_wifi_dtt: {
                // onAdHidden maps value 4 to DainaMobilePhoneTESTWifiActivity, the same screen the
                // direct launch below opens.
                pendingTestType = 4;
                if (adReady == 1) {
                    interstitialAd.showAd();
                } else {
                    Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaMobilePhoneTESTWifiActivity.class);
                    startActivitySafely(this, intent);
                }
                break;
            }

            case R.id.btn_vibration_dt: {

                Intent intent = new Intent(DainaTestingMainActivituuusdf.this, NewMainActivity.class);
                intent.putExtra("TestingType", 1);
                startActivitySafely(this, intent);

                break;
            }

            case R.id.btn_speakers_test_dt: {
                // Speakers use pendingTestType 6 but TestingType 3. onAdHidden maps 6 back to 3,
                // so both paths open the same screen.
                pendingTestType = 6;
                if (adReady == 1) {
                    interstitialAd.showAd();
                } else {
                    Intent intent = new Intent(DainaTestingMainActivituuusdf.this, NewMainActivity.class);
                    intent.putExtra("TestingType", 3);
                    startActivitySafely(this, intent);
                }
                break;
            }

            case R.id.btn_touch_dt: {
                pendingTestType = 5;
                if (adReady == 1) {
                    interstitialAd.showAd();
                } else {
                    Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaTouchMainActivity.class);
                    startActivitySafely(this, intent);
                }
                break;
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow acts like the system back button, and returning true marks the
        // navigation as handled.
        super.onBackPressed();
        return true;
    }

    /**
     * Each call destroys interstitialAd and replaces it with a new instance whose own anonymous
     * listener handles events, so an earlier instance's load can no longer mark this one ready.
     * The activity's MaxAdListener methods are not registered on it here.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Interstitial ad is ready to be shown.
                DainaTestingMainActivituuusdf.this.adRetryCount = 0;
                adReady = 1;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Interstitial ad failed to load; retry with exponential backoff (up to 64 seconds).
                DainaTestingMainActivituuusdf.this.adRetryCount++;

                // Example: the first failure waits 2^1 = 2 s, the second 4 s, the third 8 s. From
                // the sixth failure on, the exponent stays at 6.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, DainaTestingMainActivituuusdf.this.adRetryCount)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the delay ends, so if loadInterstitialAd replaced
                        // the instance in the meantime, the new instance is loaded instead.
                        interstitialAd.loadAd();
                    }
                }, delayMillis);

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {}

            @Override
            public void onAdHidden(MaxAd maxAd) {
                    adReady = 0;

                    // Any other value, including the starting 0, opens nothing. The value is kept,
                    // so a later hide with no new button press reopens the same test.
                    if (pendingTestType == 1) {
                        Intent intent = new Intent(DainaTestingMainActivituuusdf.this, NewMainActivity.class);
                        intent.putExtra("TestingType", 2);
                        startActivitySafely(DainaTestingMainActivituuusdf.this, intent);
                    } else if (pendingTestType == 2) {
                        Intent intent = new Intent(DainaTestingMainActivituuusdf.this, NewMainActivity.class);
                        intent.putExtra("TestingType", 6);
                        startActivitySafely(DainaTestingMainActivituuusdf.this, intent);
                    } else if (pendingTestType == 3) {
                        Intent intent = new Intent(DainaTestingMainActivituuusdf.this, NewMainActivity.class);
                        intent.putExtra("TestingType", 7);
                        startActivitySafely(DainaTestingMainActivituuusdf.this, intent);
                    } else if (pendingTestType == 4) {
                        Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaMobilePhoneTESTWifiActivity.class);
                        startActivitySafely(DainaTestingMainActivituuusdf.this, intent);
                    } else if (pendingTestType == 5) {
                        Intent intent = new Intent(DainaTestingMainActivituuusdf.this, DainaTouchMainActivity.class);
                        startActivitySafely(DainaTestingMainActivituuusdf.this, intent);
                    } else if (pendingTestType == 6) {
                        Intent intent = new Intent(DainaTestingMainActivituuusdf.this, NewMainActivity.class);
                        intent.putExtra("TestingType", 3);
                        startActivitySafely(DainaTestingMainActivituuusdf.this, intent);
                    }

                    // Reloads the same instance with the same listener instead of building a new
                    // one. adReady goes back to 1 only when onAdLoaded fires.
                    interstitialAd.loadAd();

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {}

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // As when the ad closes: the chosen test opens and a new load starts.
                onAdHidden(maxAd);
            }

        });
        interstitialAd.loadAd();
    }

    /**
     * Activity-level MaxAdListener callbacks. A display failure, hide or load failure here
     * rebuilds the interstitial through loadInterstitialAd, with no backoff and without opening a
     * test.
     */
    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        loadInterstitialAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        loadInterstitialAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loadInterstitialAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {}

    /**
     * Static so the ad listener can pass in the outer activity. It logs a fixed message, then
     * starts the intent on the given activity, or returns without doing anything when intent is
     * null.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);

    }
}
