/*
 * Exercises the device-testing menu. Each button must open its test screen, and the hardware and
 * sensor tests must go to NewMainActivity with a TestingType number. The microphone button must go
 * through the RECORD_AUDIO permission flow, and an interstitial ad that fails to show must not
 * block navigation. setUp builds a fresh menu before every test, and press waits past the
 * one-second tap guard before each click so one test can press several buttons in a row.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dainaapp.mobilesecretcode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import jaltenex.Dainadeviceinfo.activity.NewMainActivity;

@RunWith(RobolectricTestRunner.class)
public class DainaTestingMainActivituuusdfTest {
    /**
     * The single permission the microphone test needs, kept as an array to match the permission
     * APIs.
     */
    private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};
    private DainaTestingMainActivituuusdf activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(DainaTestingMainActivituuusdf.class);
    }

    /** Clicks a menu button after the one-second tap guard and returns the intent it started. */
    private Intent press(int id) {
        // 1.1 seconds clears the one-second guard counted from the previous click or from
        // creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        // Returns the most recent intent the activity started, or null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * -1 is the default when the intent has no TestingType extra, which is what the plain screens
     * must send.
     */
    private void assertOpens(int id, Class<?> screen, int testingType) {
        Intent intent = press(id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(testingType, intent.getIntExtra("TestingType", -1));
    }

    @Test
    public void everyButtonOpensItsScreen() {
        assertOpens(R.id.btn_test_wifi_dtt, DainaMobilePhoneTESTWifiActivity.class, -1);
        assertOpens(R.id.btn_rgb_test_dt, DainaRedGreenBlackTestActivitytesting.class, -1);
        assertOpens(R.id.btn_black_test_dt, DainaTorScreenBlackScreenTestActivity.class, -1);
        assertOpens(R.id.btn_touch_dt, DainaTouchMainActivity.class, -1);
        // The numbers match NewMainActivity's cases: 1 vibration, 2 fingerprint, 3 speakers, 4
        // compass, 5 pressure, 6 headphone, 7 flashlight, 8 light.
        assertOpens(R.id.btn_vibration_dt, NewMainActivity.class, 1);
        assertOpens(R.id.btn_speakers_test_dt, NewMainActivity.class, 3);
        assertOpens(R.id.btn_Lightest_test, NewMainActivity.class, 8);
        assertOpens(R.id.btn_Fingerprinttest, NewMainActivity.class, 2);
        assertOpens(R.id.btn_Headphonetest, NewMainActivity.class, 6);
        assertOpens(R.id.btn_Compasstest, NewMainActivity.class, 4);
        assertOpens(R.id.btn_Pressuretest, NewMainActivity.class, 5);
        assertOpens(R.id.btn_flashlighttest, NewMainActivity.class, 7);
    }

    /** Keeps the listener the screen gives its interstitial; showing that ad fails. */
    @Implements(MaxInterstitialAd.class)
    public static class ShadowFailingInterstitial {
        /**
         * Static so the test body can reach the listener captured while setUp built the activity;
         * the shadow applies only to the test that names it in its Config.
         */
        static MaxAdListener listener;

        @Implementation
        protected void setListener(MaxAdListener adListener) {
            listener = adListener;
        }

        @Implementation
        protected void showAd() {
            // Reports a display failure with a null ad and a null error, which the screen must
            // handle by carrying on.
            listener.onAdDisplayFailed(null, null);
        }
    }

    @Test
    @Config(shadows = ShadowFailingInterstitial.class, instrumentedPackages = "com.applovin.mediation.ads")
    public void aLoadedAdThatFailsToShowStillOpensTheTestAndIsNoLongerReady() {
        // Simulates the ad finishing loading, which the screen must record as adReady 1.
        ShadowFailingInterstitial.listener.onAdLoaded(null);
        assertEquals(1, activity.adReady);
        // The click tries to show the ad, the show fails, and the fingerprint test must still open
        // with TestingType 2. After that, adReady must be back at 0.
        assertOpens(R.id.btn_Fingerprinttest, NewMainActivity.class, 2);
        assertEquals(0, activity.adReady);
    }

    @Test
    public void micWithPermissionOpensMicTest() {
        // The permission is granted before the click, so the mic test opens straight away.
        shadowOf(activity.getApplication()).grantPermissions(MIC);
        assertOpens(R.id.btn_test_mic_dt, DainaMobileMicrophoneTestActivity.class, -1);
    }

    @Test
    public void micWithoutPermissionAsksWithCode111AndOpensOnlyWhenGranted() {
        // Without the permission the click must start the system permission request instead of the
        // test, with request code 111 and RECORD_AUDIO as its only entry.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, press(R.id.btn_test_mic_dt).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertEquals(MIC[0], request.requestedPermissions[0]);

        // A denial with code 111 must start nothing, and only a later grant with the same code
        // opens the mic test.
        activity.onRequestPermissionsResult(111, MIC, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(111, MIC, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(DainaMobileMicrophoneTestActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void micAfterAnEarlierRefusalShowsTheRationaleFirst() {
        // Once the package manager says a rationale should be shown, the click must start no
        // activity and request no permission yet.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(MIC[0], true);
        assertNull(press(R.id.btn_test_mic_dt));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // After idling, the rationale dialog fragment must be attached under this tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RationaleDialogFragmentCompat"));
    }
}
