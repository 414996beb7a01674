/*
 * Checks the root-checker screen's report on a device described by Robolectric shadows. The report
 * covers the rooted line, developer mode, Play Protect, screen lock and encryption, and Back must
 * lead to DainaAppStartMainActivity. ShadowShellChecker makes every shell command report failure,
 * so the rooted verdict here comes only from other signals such as installed packages. Each test
 * sets its shadows before start, because the texts are already filled when setup returns.
 */
package jaltenex.Dainadeviceinfo.rootchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.TextView;

import com.dainaapp.mobilesecretcode.R;

import app.root.shell.ShellUtils;
import jaltenex.Dainadeviceinfo.secretcodes.DainaAppStartMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Runtime.exec reaches the host, whose PATH holds su; the device under test has no su binary.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RootCheckerActivityTest.ShadowShellChecker.class, instrumentedPackages = "app.root.shell")
public class RootCheckerActivityTest {

    /**
     * Replaces ShellUtils.ShellChecker.commandSucceeds; the instrumentedPackages entry in the
     * class's Config is what lets Robolectric shadow a class outside the Android framework.
     */
    @Implements(ShellUtils.ShellChecker.class)
    public static class ShadowShellChecker {
        @Implementation
        protected static boolean commandSucceeds(String[] command) {
            // Always false, so every shell probe reads as a failed command.
            return false;
        }
    }

    /**
     * Builds the activity through resume so every status text is set.
     */
    private RootCheckerActivity start() {
        return Robolectric.buildActivity(RootCheckerActivity.class).setup().get();
    }

    private static String text(RootCheckerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void plainDeviceShowsNotRootedAndItsOtherChecks() {
        RootCheckerActivity activity = start();
        assertEquals(activity.getString(R.string.device_is_not_rooted), text(activity, R.id.textrooted));
        // Prefixes are compared literally, spacing included, since the texts may continue after
        // them.
        assertTrue(text(activity, R.id.textdevelopmentMode).startsWith("Development mode are turned of."));
        assertTrue(text(activity, R.id.textPlayservices).startsWith("Google play Protected is not enable."));
        assertTrue(text(activity, R.id.textDeviceLock).startsWith("your device is not  protected"));
        assertTrue(text(activity, R.id.textDeviceencryption).startsWith("your devices is not encrypted."));

        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DainaAppStartMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void superSuPackageMarksDeviceRooted() {
        // Installing a package under this name, with a matching applicationInfo, is enough to turn
        // the verdict to rooted while all shell checks fail.
        PackageInfo superSu = new PackageInfo();
        superSu.packageName = "eu.chainfire.supersu";
        superSu.applicationInfo = new ApplicationInfo();
        superSu.applicationInfo.packageName = superSu.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(superSu);

        RootCheckerActivity activity = start();
        assertEquals(activity.getString(R.string.device_is_rooted), text(activity, R.id.textrooted));
    }

    @Test
    public void developerModeScreenLockAndEncryptionAreReported() {
        Context app = RuntimeEnvironment.getApplication();
        // development_settings_enabled set to 1, a secure keyguard and active per-user encryption
        // must flip the three lines to their positive wording.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER);

        RootCheckerActivity activity = start();
        assertTrue(text(activity, R.id.textdevelopmentMode).startsWith("Development mode are turned on."));
        assertTrue(text(activity, R.id.textDeviceLock).startsWith("your device is protected"));
        assertTrue(text(activity, R.id.textDeviceencryption).startsWith("your devices is encrypted."));
    }
}
