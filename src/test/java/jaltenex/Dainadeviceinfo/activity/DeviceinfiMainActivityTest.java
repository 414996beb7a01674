/*
 * Drives DeviceinfiMainActivity under Robolectric the way a user would, covering its drawer items,
 * back key, store links, app lists and bottom navigation. Each test gets a fresh activity after
 * the static AppListHolder lists are emptied, so app rows come only from what the test adds.
 * Drawer taps open the drawer and fire the menu action. settle then advances the main looper by
 * one second and finishes the drawer's close scroll, so the delayed section switch has run.
 * shown() reads whichever fragment sits in fragment_container.
 */
package jaltenex.Dainadeviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.cpu.CpuFragment;
import app.features.BluetoothFragment;
import app.features.CameraFragment;
import app.features.DisplayFragment;
import app.features.ModeFragment;
import app.features.NetworkInfoFragment;
import app.features.PhoneFeaturesFragment;
import app.features.SensorsFragment;
import app.features.SimFragment;
import app.features.StorageFragment;
import app.util2.AppListHolder;
import core.device.info.model.AppInfoItem;
import core.guide.ui.routine.fragments.RoutineFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoBatteryFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoHomesFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoOSFragmentDainaDeviceInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceinfiMainActivityTest {
    private DeviceinfiMainActivity activity;

    @Before
    public void setUp() {
        // The holder lists are static and outlive a single test; emptying them before the activity
        // starts keeps the app-list counts exact.
        AppListHolder.systemApps.clear();
        AppListHolder.userApps.clear();
        activity = Robolectric.buildActivity(DeviceinfiMainActivity.class).setup().get();
        // Idling once lets the start-up fragment transaction run, so shown() has a fragment before
        // the first tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // Taps a drawer item as the user does: open the drawer, select the item.
    private void tapDrawerItem(int itemId) {
        // Passing false opens the drawer without animation, so the menu action finds it already
        // open.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
    }

    // Lets the delayed task run and ends the drawer's close animation, which never ends alone here.
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerShowsBrandAndModelOverRunningAnimation() {
        View header = activity.navigationView.getHeaderView(0);
        assertEquals(Build.BRAND, ((TextView) header.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) header.findViewById(R.id.tv_model_number)).getText().toString());
        AnimationDrawable background = (AnimationDrawable) header.findViewById(R.id.ll_nav_header_parent).getBackground();
        assertTrue(background.isRunning());
        // At launch the drawer already marks nav_device as checked.
        assertEquals(R.id.nav_device, activity.navigationView.getCheckedItem().getItemId());
    }

    @Test
    public void eachDrawerItemOpensItsSectionAfterTheDelayAndIsChecked() {
        // items and sections are parallel arrays: index i of one pairs with index i of the other,
        // so both must change together. nav_device and nav_os both expect the OS fragment, and
        // both app items expect ModeFragment.
        int[] items = {R.id.nav_device, R.id.nav_os, R.id.nav_sensor, R.id.nav_cpu, R.id.nav_battery,
                R.id.nav_network, R.id.nav_sim, R.id.nav_camera, R.id.nav_storage, R.id.nav_bluetooth,
                R.id.nav_display, R.id.nav_features, R.id.nav_user_apps, R.id.nav_system_apps};
        Class<?>[] sections = {DeviceInfoOSFragmentDainaDeviceInfo.class, DeviceInfoOSFragmentDainaDeviceInfo.class,
                SensorsFragment.class, CpuFragment.class, DeviceInfoBatteryFragmentDainaDeviceInfo.class,
                NetworkInfoFragment.class, SimFragment.class, CameraFragment.class, StorageFragment.class,
                BluetoothFragment.class, DisplayFragment.class, PhoneFeaturesFragment.class,
                ModeFragment.class, ModeFragment.class};
        for (int i = 0; i < items.length; i++) {
            Fragment before = shown();
            tapDrawerItem(items[i]);
            // At 250 ms the section must not have changed yet; this bounds the switch delay from
            // below, and settle's full second bounds it from above.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            assertSame("section shown before the delay: item " + i, before, shown());
            settle();
            assertEquals("item " + i, sections[i], shown().getClass());
            // Each step checks three things: the new section is visible, the tapped item is
            // checked, and the drawer has closed.
            assertTrue(shown().isVisible());
            assertEquals(items[i], activity.navigationView.getCheckedItem().getItemId());
            assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back must only close it and must leave the activity running.
        activity.onBackPressed();
        settle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void reselectingTheShownItemOnlyClosesTheDrawer() {
        tapDrawerItem(R.id.nav_os);
        settle();
        Fragment section = shown();
        // Tapping the already checked item must keep the same fragment instance rather than swap
        // in an equal new one.
        tapDrawerItem(R.id.nav_os);
        settle();
        assertSame(section, shown());
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(R.id.nav_os, activity.navigationView.getCheckedItem().getItemId());
    }

    @Test
    public void storeItemsOpenTheStore() {
        tapDrawerItem(R.id.nav_rate_us);
        settle();
        // getNextStartedActivity removes the intent it returns, so the second read gets the about
        // intent and not the rate one again.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.deviceinfo", rate.getDataString());
        tapDrawerItem(R.id.nav_about_us);
        settle();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.deviceinfo", about.getDataString());
    }

    private String firstRow(RecyclerView list) {
        // Measuring and laying out at a fixed 1080 × 1920 makes the list create its row views;
        // without this, getChildAt(0) would find no child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_first)).getText().toString();
    }

    @Test
    public void userAndSystemAppItemsListOnlyAppsOfTheirType() {
        // One system app and two user apps give different counts, so a list of the wrong type, or
        // of both types, fails the size check.
        AppListHolder.systemApps.add(new AppInfoItem(1, null, "System One", "org.example.system"));
        AppListHolder.userApps.add(new AppInfoItem(2, null, "User One", "org.example.user"));
        AppListHolder.userApps.add(new AppInfoItem(2, null, "User Two", "org.example.user2"));

        tapDrawerItem(R.id.nav_user_apps);
        settle();
        RecyclerView list = shown().getView().findViewById(R.id.rv_apps_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is the first item added, so the list keeps insertion order.
        assertEquals("User One", firstRow(list));

        tapDrawerItem(R.id.nav_system_apps);
        settle();
        list = shown().getView().findViewById(R.id.rv_apps_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("System One", firstRow(list));
    }

    @Test
    public void bottomNavOpensHomeAndGuideAndBackLeavesTheGuide() {
        BottomNavigationView bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        // setSelectedItemId triggers the same selection handling as a tap; the idle that follows
        // runs the resulting transaction.
        bottomNavigation.setSelectedItemId(R.id.nav_guide);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof RoutineFragment);
        ListView steps = shown().getView().findViewById(R.id.lv_routine);
        // The guide's ListView must start with the first routine_steps string.
        assertEquals(activity.getResources().getStringArray(R.array.routine_steps)[0], steps.getAdapter().getItem(0));

        bottomNavigation.setSelectedItemId(R.id.nav_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof DeviceInfoHomesFragment);
        // Going home leaves no back-stack entries.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        bottomNavigation.setSelectedItemId(R.id.nav_guide);
        shadowOf(Looper.getMainLooper()).idle();
        // From the guide, back must return to home instead of finishing the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof DeviceInfoHomesFragment);
        assertFalse(activity.isFinishing());
    }
}
