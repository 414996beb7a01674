/*
 * Exercises DeviceinfoHomeActivity end to end under Robolectric: its bottom sheet of section
 * tiles, the categories grid, bottom navigation, the back key, and the values each section reads
 * from the platform. Before the activity is built, setUp seeds the static app lists, sends a
 * sticky battery broadcast and registers data-partition statistics, so sections that read them
 * find known numbers. Helpers find tiles by their shown title, open sections through showSection,
 * and collect label-to-value pairs from a section's ll_rows container. shown() reads the fragment
 * in frameLayout, and SECTIONS is shared by the sheet test and the grid test.
 */
package jaltenex.Dainadeviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cpu.CpuFragment;
import app.features.BluetoothFragment;
import app.features.CameraFragment;
import app.features.DisplayFragment;
import app.features.NetworkInfoFragment;
import app.features.PhoneFeaturesFragment;
import app.features.SensorsFragment;
import app.features.SimFragment;
import app.features.StorageFragment;
import app.ui.AboutFragment;
import app.ui.CategoriesFragment;
import app.util2.AppListHolder;
import core.device.info.model.AppInfoItem;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoBatteryFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoHomesFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoOSFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.SystemAppsFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.UserAppsFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.secretcodes.DainaAppStartMainActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;

/** A tall screen, so every tile of both grids is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class DeviceinfoHomeActivityTest {
    /**
     * Each entry is {title string resource, expected fragment class}. Tests cast element 0 to int,
     * look for a tile whose shown text equals that string, and compare element 1 with assertSame
     * against the opened fragment's class.
     */
    private static final Object[][] SECTIONS = {
            {R.string.mobile_info, DeviceInfoFragment.class}, {R.string.os, DeviceInfoOSFragmentDainaDeviceInfo.class},
            {R.string.sensor, SensorsFragment.class}, {R.string.processor_label, CpuFragment.class},
            {R.string.battery, DeviceInfoBatteryFragmentDainaDeviceInfo.class}, {R.string.network, NetworkInfoFragment.class},
            {R.string.sim, SimFragment.class}, {R.string.camera, CameraFragment.class}, {R.string.storage, StorageFragment.class},
            {R.string.bluetooth, BluetoothFragment.class}, {R.string.display, DisplayFragment.class},
            {R.string.features, PhoneFeaturesFragment.class}, {R.string.user_apps, UserAppsFragmentDainaDeviceInfo.class},
            {R.string.system_apps, SystemAppsFragmentDainaDeviceInfo.class}};

    private Application app;
    private DeviceinfoHomeActivity activity;

    @Before
    public void setUp() {
        // Kept so tests can read the application's started-activity queue, which some checks use
        // instead of the activity's.
        app = RuntimeEnvironment.getApplication();
        AppListHolder.systemApps.clear();
        AppListHolder.userApps.clear();
        // One system app and two user apps produce the "1" and "2" on the home overview and the
        // list sizes in the app tests.
        AppListHolder.systemApps.add(new AppInfoItem(1, null, "Settings", "com.android.settings"));
        AppListHolder.userApps.add(new AppInfoItem(2, null, "Notes", "org.example.notes"));
        AppListHolder.userApps.add(new AppInfoItem(2, null, "Maps", "org.example.maps"));
        // Level 21 on scale 50 gives 42%, the figure the home and battery sections must show;
        // temperature 305 is in tenths of a degree, giving 30.5 °C. Because the broadcast is
        // sticky, a receiver registered later for ACTION_BATTERY_CHANGED still gets it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        // Arguments are block count 1000, free 400 and available 250. With 4096-byte blocks the
        // storage test expects total 1000 × 4096 and used (1000 − 250) × 4096 = 750 × 4096, and
        // home shows 75 percent used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 250);
        activity = Robolectric.buildActivity(DeviceinfoHomeActivity.class).setup().get();
        idle();
    }

    private void idle() {
        // Advancing three seconds of looper time, rather than just idling, also runs tasks posted
        // with delays up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Only laid-out children are scanned, which is why the class asks for a tall screen. A title
     * missing from view fails the test instead of passing silently.
     */
    private void clickTile(RecyclerView grid, int title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (activity.getString(title).equals(((TextView) tile.findViewById(R.id.tv_category_title)).getText().toString())) {
                tile.performClick();
                idle();
                return;
            }
        }
        fail("no tile " + activity.getString(title));
    }

    private Fragment open(int title) {
        // Opens a section by its title string directly, without needing its tile to be on screen.
        activity.showSection(activity.getString(title));
        idle();
        return shown();
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private Map<String, String> rows(int title) {
        return rows(open(title));
    }

    /**
     * Rows are keyed by their tv_first label, so if two rows share a label, only the later value
     * is kept.
     */
    private Map<String, String> rows(Fragment section) {
        LinearLayout rows = section.requireView().findViewById(R.id.ll_rows);
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            map.put(((TextView) rows.getChildAt(i).findViewById(R.id.tv_first)).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.tv_second)).getText().toString());
        }
        return map;
    }

    @Test
    public void sheetTilesOpenTheirSectionsAndToggleTheSheet() {
        // At launch the grid of categories is shown and the heading reads the device string.
        assertSame(CategoriesFragment.class, shown().getClass());
        assertEquals(activity.getString(R.string.device), activity.txtTile.getText().toString());
        for (Object[] section : SECTIONS) {
            // Each tile click flips the sheet: if it was expanded it must end collapsed, and from
            // any other state it must end expanded.
            int before = activity.bottomSheetBehavior.getState();
            clickTile(activity.recyclerView, (int) section[0]);
            assertSame(section[1], shown().getClass());
            assertEquals(activity.getString((int) section[0]), activity.txtTile.getText().toString());
            assertEquals(before == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED
                    : BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        }
        // The device tile in the sheet brings back the categories grid instead of opening a
        // section.
        clickTile(activity.recyclerView, R.string.device);
        assertSame(CategoriesFragment.class, shown().getClass());
    }

    @Test
    public void aboutShareAndUnknownTitlesChangeOnlyTheText() {
        Fragment before = shown();
        // About, share and an unmatched title ("Nothing") must change only the heading; the
        // fragment stays the same instance, and after the loop no activity has been started.
        for (String title : new String[]{activity.getString(R.string.about_us), activity.getString(R.string.share), "Nothing"}) {
            activity.showSection(title);
            idle();
            assertEquals(title, activity.txtTile.getText().toString());
            assertSame(before, shown());
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rlMenuTogglesTheSheet() throws Exception {
        // ButterKnife's debouncing flag is static: a click left pending by an earlier test in this
        // sandbox (its re-enable message dropped with that test's looper) would swallow this one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The first click must expand the sheet and the second must collapse it again.
        activity.rlMenu.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        activity.rlMenu.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());
    }

    @Test
    public void bottomNavHomeShowsTheOverviewAndGuideTheGridWithOneBackEntry() {
        activity.bottomNavigation.setSelectedItemId(R.id.nav_home);
        idle();
        DeviceInfoHomesFragment home = (DeviceInfoHomesFragment) shown();
        // Every value here comes from setUp: 42% and 30.5 °C from the broadcast, 75 percent used
        // from the storage stats, and 1 and 2 from the seeded app lists.
        assertEquals("42%", home.tvBatteryLevel.getText().toString());
        assertEquals(42, home.progressBarBattery.getProgress());
        assertEquals("30.5 °C", home.tvBatteryTemperature.getText().toString());
        assertEquals(activity.getString(R.string.info_percent_used, 75), home.txtUserPersent.getText().toString());
        assertEquals("1", home.txtSyetemApps.getText().toString());
        assertEquals("2", home.txtUserApps.getText().toString());

        // On the home section, back starts DainaAppStartMainActivity; this is read from the
        // activity's own started-intent queue.
        activity.onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DainaAppStartMainActivity.class.getName(), started.getComponent().getClassName());

        activity.bottomNavigation.setSelectedItemId(R.id.nav_guide);
        idle();
        assertSame(CategoriesFragment.class, shown().getClass());
        // The guide item shows the grid with exactly one back-stack entry, so the back below pops
        // to home and starts nothing.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertSame(DeviceInfoHomesFragment.class, shown().getClass());
    }

    @Test
    public void categoriesGridOpensEverySectionAboutAndTheStore() {
        // Besides SECTIONS, the grid holds device and about tiles, which open the home overview
        // and AboutFragment. After every opened section, back must return to the grid, or the next
        // shown() cast fails.
        Object[][] more = {{R.string.device, DeviceInfoHomesFragment.class}, {R.string.about_us, AboutFragment.class}};
        for (Object[][] list : new Object[][][]{SECTIONS, more}) {
            for (Object[] section : list) {
                clickTile(((CategoriesFragment) shown()).recyclerView, (int) section[0]);
                assertSame(section[1], shown().getClass());
                if (section[1] == AboutFragment.class) {
                    // The about rows must report version "1.0" under the info_version label.
                    assertEquals("1.0", rows(shown()).get(activity.getString(R.string.info_version)));
                }
                activity.onBackPressed();
                idle();
            }
        }
        // The share tile must start a VIEW intent for the store page, read here from the
        // application's queue, while the grid stays shown.
        clickTile(((CategoriesFragment) shown()).recyclerView, R.string.share);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.deviceinfo", store.getDataString());
        assertSame(CategoriesFragment.class, shown().getClass());
    }

    @Test
    public void batterySensorsNetworkAndStorageShowWhatTheDeviceReports() {
        Fragment battery = open(R.string.battery);
        // 42% is 21 of 50. Good, Charging and USB are the texts for the seeded health, status and
        // plugged constants, and 305 tenths is 30.5 °C.
        assertEquals("42%", text(battery, R.id.tv_level));
        assertEquals("Good", text(battery, R.id.tv_health));
        assertEquals("Charging", text(battery, R.id.tv_status));
        assertEquals("USB", text(battery, R.id.tv_plugged));
        assertEquals("4100 mV", text(battery, R.id.tv_voltage));
        assertEquals("30.5 °C", text(battery, R.id.tv_temperature));
        // The bar's progress must land exactly on 42, with zero tolerance.
        assertEquals(42f, ((DeviceInfoBatteryFragmentDainaDeviceInfo) battery).progressBar.getProgress(), 0f);
        // Opening two more sections replaces the battery and then the CPU section, so the check
        // below sees whether their repeating work stopped.
        open(R.string.processor_label);
        open(R.string.mobile_info);
        // Neither the battery bar's steps nor the CPU gauge's refresh outlive their section.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Two sensors added before the section opens must give the "Total 2" text and exactly two
        // list rows.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        Fragment sensorsSection = open(R.string.sensor);
        assertEquals("Total 2 " + activity.getString(R.string.available_sensor), text(sensorsSection, R.id.txtTotel));
        assertEquals(2, ((RecyclerView) sensorsSection.requireView().findViewById(R.id.rv_sensors_list)).getAdapter().getItemCount());

        // A connected mobile network must show the connect text as status and the network string
        // as data type.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Fragment network = open(R.string.network);
        assertEquals(activity.getString(R.string.connect), text(network, R.id.tv_connection_status));
        assertEquals(activity.getString(R.string.network), text(network, R.id.tv_data_type));

        Map<String, String> storage = rows(R.string.storage);
        // Expected sizes go through the same Formatter with the activity context, so they match
        // the section's locale and unit style.
        assertEquals(Formatter.formatFileSize(activity, 1000L * 4096), storage.get(activity.getString(R.string.info_storage_total)));
        assertEquals(Formatter.formatFileSize(activity, 750L * 4096), storage.get(activity.getString(R.string.info_storage_used)));
    }

    @Test
    public void simCameraBluetoothDisplayAndPhoneRowsShowWhatTheDeviceReports() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // A ready SIM with an operator name must show the info_sim_ready text and that name.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperatorName("Test SIM");
        Map<String, String> sim = rows(R.string.sim);
        assertEquals(activity.getString(R.string.info_sim_ready), sim.get(activity.getString(R.string.info_sim_state)));
        assertEquals("Test SIM", sim.get(activity.getString(R.string.info_sim_operator)));

        // One front-facing camera at 270 degrees, registered under id "1", must give a count of 1
        // and the row "1: Front, 270°".
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        Map<String, String> camera = rows(R.string.camera);
        assertEquals("1", camera.get(activity.getString(R.string.info_camera_count)));
        assertEquals("1: Front, 270°", camera.get(activity.getString(R.string.info_camera)));

        // BLUETOOTH_CONNECT is granted before the adapter's state and name are set and read, so
        // the section can show "on" and the name.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothAdapter.getDefaultAdapter().setName("Test BT");
        Map<String, String> bluetooth = rows(R.string.bluetooth);
        assertEquals(activity.getString(R.string.info_on), bluetooth.get(activity.getString(R.string.bluetooth)));
        assertEquals("Test BT", bluetooth.get(activity.getString(R.string.info_bluetooth_name)));

        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include system bars, so the resolution row must match the full display
        // size, not the app window.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        assertEquals(metrics.widthPixels + " x " + metrics.heightPixels + " px",
                rows(R.string.display).get(activity.getString(R.string.info_resolution)));

        // The phone rows must echo Build.MODEL and Build.MANUFACTURER as Robolectric reports them.
        Map<String, String> phone = rows(R.string.mobile_info);
        assertEquals(Build.MODEL, phone.get(activity.getString(R.string.info_model)));
        assertEquals(Build.MANUFACTURER, phone.get(activity.getString(R.string.info_manufacturer)));
    }

    @Test
    public void osFeaturesAndTheUserSystemAppSplit() {
        Fragment os = open(R.string.os);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(os, R.id.tv_sdk_version));
        // The code name is a fixed string, so this check holds only at the SDK level Robolectric
        // runs, whereas the SDK row follows SDK_INT.
        assertEquals("VANILLA_ICE_CREAM", text(os, R.id.tv_code_name));

        // Removing the Wi-Fi network info must make the Wi-Fi row read not supported; NFC is
        // declared present and consumer IR absent.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, false);
        Fragment features = open(R.string.features);
        assertEquals(activity.getString(R.string.available), text(features, R.id.tv_nfc));
        assertEquals(activity.getString(R.string.not_supported), text(features, R.id.tv_consumer_ir));
        assertEquals(activity.getString(R.string.not_supported), text(features, R.id.tv_wifi));

        RecyclerView users = open(R.string.user_apps).requireView().findViewById(R.id.rv_apps_list);
        assertEquals(2, users.getAdapter().getItemCount());
        // The user list keeps setUp's order, so "Notes" comes first.
        assertEquals("Notes", ((TextView) users.getChildAt(0).findViewById(R.id.tv_first)).getText().toString());
        RecyclerView system = open(R.string.system_apps).requireView().findViewById(R.id.rv_apps_list);
        assertEquals(1, system.getAdapter().getItemCount());
        // The second line of a row shows the package name, not the label.
        assertEquals("com.android.settings", ((TextView) system.getChildAt(0).findViewById(R.id.tv_second)).getText().toString());
    }
}
