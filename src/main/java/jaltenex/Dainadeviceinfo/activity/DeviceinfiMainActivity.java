/*
 * Main screen that binds the drawer, the navigation view and the fragment container, shows the
 * device brand and model in the drawer header over an animated background, and wires a bottom bar
 * that swaps the home and routine fragments. onCreate also walks the installed applications into
 * AppInfoItem entries and then clears any fragments left in the fragment manager. The header
 * animation starts in onCreate and onResume and stops in onPause. The static createFragment turns
 * the static fragmentIndex into a new fragment, or opens a store page for some indices and returns
 * null, so callers set fragmentIndex before calling it.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.BluetoothFragment;
import app.features.CameraFragment;
import app.features.DisplayFragment;
import app.features.ModeFragment;
import app.features.NetworkInfoFragment;
import app.features.PhoneFeaturesFragment;
import app.features.SensorsFragment;
import app.features.SimFragment;
import app.features.StorageFragment;
import app.cpu.CpuFragment;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.safedk.android.utils.Logger;

import app.util2.BaseActivity;
import app.util2.FragmentClearer;
import app.util2.NetworkUtils;

import app.deviceinfo.ui.DrawerStateListener;
import app.deviceinfo.ui.NavigationItemListener;

import core.device.info.model.AppInfoItem;
import core.guide.ui.routine.fragments.RoutineFragment;

import jaltenex.Dainadeviceinfo.fragments.DeviceInfoBatteryFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoHomesFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoOSFragmentDainaDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceinfiMainActivity extends BaseActivity {

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;


    public int checkedItemIndex = -1;

    /**
     * Static, so one value is shared by every instance of this activity; createFragment reads it
     * to choose what to build, and it starts at 0.
     */
    public static int fragmentIndex;

    public BottomNavigationView bottomNavigation;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, which
     * for an activity field is the main thread.
     */
    public Handler handler = new Handler();

    public BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Both cases first clear the back stack so tabs never pile up; home is not added to
            // the back stack, while the routine screen is added under the name "routine", so Back
            // from it restores the earlier container content.
            switch (item.getItemId()) {
                case R.id.nav_home: {
                    // popBackStack is only queued, but it runs before the replace committed next
                    // because pending fragment operations execute in order.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                            new DeviceInfoHomesFragment()
                            , null).commit();
                    return true;
                }
                case R.id.nav_guide: {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                            new RoutineFragment()
                            , null).addToBackStack("routine").commit();
                    return true;
                }

                default:
                    // Returning false leaves the tapped item unselected in the bottom bar.
                    return false;
            }
        }
    };

    public FragmentClearer fragmentClearer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initializing UI
        setContentView(R.layout.daina_activity_main);

        // Must follow setContentView because the @BindView fields are looked up in the inflated
        // layout; drawerLayout and navigationView stay null until this call.
        ButterKnife.bind(this);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener);



        fragmentClearer = new FragmentClearer(this);

        // The first drawer item starts checked, and a null tint list shows the menu icons in their
        // own colours instead of a uniform tint.
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.setItemIconTintList(null);

        View headerView = navigationView.getHeaderView(0);

        TextView tvDeviceName = headerView.findViewById(R.id.tv_device_name);
        TextView tvModelNumber = headerView.findViewById(R.id.tv_model_number);
        LinearLayout headerLayout = headerView.findViewById(R.id.ll_nav_header_parent);
        // The header layout's background must be an AnimationDrawable or this cast throws
        // ClassCastException; frames cross-fade in over 10 s and out over 5 s.
        headerAnimation = (AnimationDrawable) headerLayout.getBackground();
        headerAnimation.setEnterFadeDuration(10000);
        headerAnimation.setExitFadeDuration(5000);

        headerAnimation.start();

        // A failure while adding the DrawerStateListener is printed and ignored, so the rest of
        // setup still runs.
        try {
            drawerLayout.addDrawerListener(new DrawerStateListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Concatenating with an empty string turns the Build fields into text, so a null field
        // would show as "null".
        tvDeviceName.setText("" + Build.BRAND);
        tvModelNumber.setText("" + Build.MODEL);


        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState sets the toggle's indicator to match the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();

        drawerLayout.setStatusBarBackground(R.color.colorPrimary);


        ArrayList<AppInfoItem> appListArray = new ArrayList<>();

        PackageManager packageManager = getPackageManager();
        // GET_META_DATA and GET_SHARED_LIBRARY_FILES also load each entry's metadata bundle and
        // shared-library paths.
        List<ApplicationInfo> appList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
        for (ApplicationInfo ai : appList) {

            AppInfoItem item;
            // FLAG_SYSTEM is the bit with value 1, so the masked result is exactly 1 for system
            // apps: flags 0x81 give 1 and type 1, while flags 0x80 give 0 and type 2 for every
            // other app.
            if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                Drawable icon = packageManager.getApplicationIcon(ai);

                item =
                        new AppInfoItem(
                                1,
                                icon,
                                packageManager.getApplicationLabel(ai).toString(), ai.packageName);

            } else {
                Drawable icon = packageManager.getApplicationIcon(ai);

                item =
                        new AppInfoItem(
                                2,
                                icon,
                                packageManager.getApplicationLabel(ai).toString(), ai.packageName);

            }
            appListArray.add(item);
        }

        // Runs after the rest of setup, so fragments that super.onCreate restored from saved state
        // are removed as well.
        fragmentClearer.clearFragments();
        // The navigation bar colour can only be set from API 21 (Lollipop) on; older devices keep
        // their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

    }


    @Override
    public void onBackPressed() {
        // An open drawer only closes; otherwise default back handling runs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Assigned in onCreate; the null checks in onResume and onPause guard the time before that.
     */
    public AnimationDrawable headerAnimation;

    @Override
    public void onResume() {
        super.onResume();
        if (headerAnimation != null && !headerAnimation.isRunning()) {
            headerAnimation.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerAnimation != null && headerAnimation.isRunning()) {
            headerAnimation.stop();
        }
    }

    /**
     * Builds a new fragment for the static fragmentIndex. Indices 0 and 1 both give the OS
     * fragment, and 12 and 13 give ModeFragment with key_mode 2 and 1. Indices 14 to 16 open a
     * store page and return null, as does any index outside 0 to 16. The activity argument is used
     * only for index 16.
     */
    public static Fragment createFragment(DeviceinfiMainActivity activity) {
        Fragment fragment = null;
        switch (fragmentIndex) {

            case 0: {
                fragment = new DeviceInfoOSFragmentDainaDeviceInfo();
                break;
            }

            case 1: {
                fragment = new DeviceInfoOSFragmentDainaDeviceInfo();
                break;
            }

            case 2:
                fragment = new SensorsFragment();
                break;
            case 3:
                fragment = new CpuFragment();
                break;
            case 4: {
                fragment = new DeviceInfoBatteryFragmentDainaDeviceInfo();
                break;
            }

            case 5: {
                fragment = new NetworkInfoFragment();
                break;

            }

            case 6: {
                fragment = new SimFragment();
                break;
            }
            case 7:
                fragment = new CameraFragment();
                break;
            case 8:
                fragment = new StorageFragment();
                break;
            case 9:
                fragment = new BluetoothFragment();
                break;
            case 10:
                fragment = new DisplayFragment();
                break;
            case 11:
                fragment = new PhoneFeaturesFragment();
                break;
            case 12: {
                fragment = new ModeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("key_mode", 2);
                fragment.setArguments(bundle);
                break;
            }
            case 13:
                fragment = new ModeFragment();
                // Case 12 wraps its code in braces, so its bundle is scoped to that block; this
                // bundle is declared in the switch scope, and without those braces the two
                // declarations would clash at compile time.
                Bundle bundle = new Bundle();
                bundle.putInt("key_mode", 1);
                fragment.setArguments(bundle);
                break;
            case 14:
            case 15: {
                // Indices 14 and 15 share this branch and both open the web store link.
                final String appPackageName = "com.example.deviceinfo";

                NetworkUtils.openUrl("https://play.google.com/store/apps/details?id=" + appPackageName);

                break;
            }
            case 16: {
                Uri uri = Uri.parse("market://details?id=" + "com.example.deviceinfo");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The market URI is tried first; NO_HISTORY keeps the store out of this app's
                // history, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task each
                // time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    // When no app handles market URIs, startActivity throws
                    // ActivityNotFoundException and the catch opens a web store page through the
                    // same helper.
                    startActivitySafely(activity, goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No market app installed, fall back to the web store page
                    startActivitySafely(activity, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.master.deviceinfo")));
                }
                break;
            }
        }

        return fragment;
    }

    /**
     * Logs a SafeDK line, returns on a null intent and otherwise starts it; exceptions from
     * startActivity reach the caller, which lets case 16 fall back.
     */
    public static void startActivitySafely(BaseActivity baseActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Ld/a/l/b;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        baseActivity.startActivity(intent);
    }
}
