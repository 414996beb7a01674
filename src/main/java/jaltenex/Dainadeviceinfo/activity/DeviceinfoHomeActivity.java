/*
 * Hosts the device-info home screen, with a toolbar, bottom navigation, a bottom sheet holding a
 * four-column category grid, and a frame that shows one section fragment at a time. onCreate gives
 * the grid adapter's click listener and the sheet's state callback a reference to this activity,
 * then opens the device section through showSection. showSection maps a localized title to a
 * fragment and a menu background color. Bottom navigation swaps in the home or categories fragment
 * after emptying the back stack. On every resume the AppLovin SDK is initialized, and its callback
 * builds a native ad loader and an interstitial, which onDestroy releases.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.app.data.DeviceCategories;
import app.features.PhoneFeaturesFragment;
import app.features.NetworkInfoFragment;
import app.features.SensorsFragment;
import app.features.SimFragment;
import app.cpu.CpuFragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.safedk.android.utils.Logger;

import app.deviceinfo.ui.BottomSheetItemListener;
import app.deviceinfo.ui.BottomSheetStateCallback;
import app.deviceinfo.ui.HomeNativeAdListener;
import app.adapter.CategoryAdapter;
import app.ui.CategoriesFragment;

import jaltenex.Dainadeviceinfo.fragments.DeviceInfoBatteryFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoHomesFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoOSFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.SystemAppsFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.UserAppsFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.secretcodes.DainaAppStartMainActivity;

import java.util.concurrent.TimeUnit;

public class DeviceinfoHomeActivity extends AppCompatActivity implements MaxAdListener {
    public BottomNavigationView bottomNavigation;
    /**
     * Static, so other classes can reach the toolbar and app bar without an instance; each
     * onCreate overwrites them with the newest activity's views.
     */
    public static Toolbar toolbar;
    public static RelativeLayout appBarLayout;
    /**
     * Created in onCreate from layoutBottomSheet; the rlMenu click handler in the view binding
     * reads it at click time to toggle the sheet.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * These four fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.bottom_sheet)
    public LinearLayout layoutBottomSheet;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.txtTile)
    public TextView txtTile;
    @BindView(R.id.rlMenu)
    public RelativeLayout rlMenu;

    /**
     * When set, onDestroy passes it to nativeAdLoader for destruction before the loader itself is
     * destroyed.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures to set the retry backoff; a successful load
     * resets it to 0.
     */
    public int failedLoadCount = 0;
    /**
     * Limits automatic display to one interstitial per activity instance; once it is 1, later
     * loads are only held ready.
     */
    public int adShownCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_home);
        // Must run before recyclerView, layoutBottomSheet or txtTile are touched below, or they
        // are still null.
        ButterKnife.bind(this);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        appBarLayout = findViewById(R.id.app_bar_layout);
        toolbar = findViewById(R.id.toolbar);
        // navigationListener is a field initializer, so it already exists by the time onCreate
        // runs.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);

        CategoryAdapter categoryAdapter = new CategoryAdapter(this, DeviceCategories.Provider.getCategories(this));
        // Four columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(DeviceinfoHomeActivity.this, 4, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(categoryAdapter);

        // The listener is stored in the adapter's public field after the adapter is attached, and
        // it gets this activity so that a tapped category can act on it.
        categoryAdapter.itemClickListener = new BottomSheetItemListener(this);

        // init the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        // The callback also receives this activity, so sheet state changes can update it.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this));
        // Opens the first section with the "device" title, which selects CategoriesFragment on
        // colorPrimary; txtTile must already be bound.
        showSection(getResources().getString(R.string.device));
    }

    /**
     * Logs a fixed message, returns without doing anything for a null intent, and otherwise starts
     * the intent from the given activity.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Creates a new interstitial each call, destroying any previous one, and starts loading it.
     * Display failures and hides trigger an immediate reload.
     */
    public void loadInterstitialAd() {
        // Releases the old instance before replacing the field, so only one interstitial is alive
        // at a time.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);

        // The callbacks read the interstitialAd field when they fire, so they act on whichever
        // instance is current at that moment.
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Interstitial ad failed to display, preload the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Interstitial ad is hidden, preload the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays, up to 64 seconds
                failedLoadCount++;

                // The delay is 2 to the power of the failure count, with the exponent capped at 6.
                // One failure gives 2 s, three give 8 s, and six or more give 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, (Math.min(6, failedLoadCount))));

                // new Handler() uses the looper of the thread delivering this callback, and the
                // retry reloads the same interstitial instance.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                failedLoadCount = 0;

                // Only the first successful load in this instance is shown at once. isReady guards
                // showAd, and the counter rises only when showAd is actually called.
                if (adShownCount == 0) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                        adShownCount++;
                    }
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }
        };

        interstitialAd.setListener(maxAdListener);

        interstitialAd.loadAd();

    }

    /**
     * Returning true marks the tapped item as selected; other ids return false and leave the
     * selection unchanged.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    // Popping with a null name and INCLUSIVE removes every back-stack entry, so
                    // each tab starts from an empty stack.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // The home fragment is not added to the back stack.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new DeviceInfoHomesFragment())
                            .commit();
                    return true;
                case R.id.nav_guide:
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // Categories is recorded under the name "routine", so back can pop it.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new CategoriesFragment())
                            .addToBackStack("routine")
                            .commit();
                    return true;
            }

            return false;
        }
    };

    /**
     * Replaces the frame's content without a back-stack entry, so moving between sections does not
     * pile up back entries.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * Picks the fragment by comparing title with localized strings, so callers must pass the exact
     * resource text. For example, the text of R.string.os selects the OS fragment with
     * colorPrimaryDark.
     */
    public void showSection(String title) {
        // The title is written before matching, so it changes even when no fragment is found.
        txtTile.setText(title);

        Fragment fragment = null;
        // Only the device and mobile_info titles keep colorPrimary; every other matched section
        // uses colorPrimaryDark.
        int bgColor = R.color.colorPrimary;

        if (getResources().getString(R.string.device).equals(title)) {
            bgColor = R.color.colorPrimary;
            fragment = new CategoriesFragment();
        } else if (getResources().getString(R.string.mobile_info).equals(title)) {
            bgColor = R.color.colorPrimary;
            fragment = new DeviceInfoFragment();
        } else if (getResources().getString(R.string.os).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new DeviceInfoOSFragmentDainaDeviceInfo();
        } else if (getResources().getString(R.string.sensor).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new SensorsFragment();
        } else if (getResources().getString(R.string.processor_label).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new CpuFragment();
        } else if (getResources().getString(R.string.battery).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new DeviceInfoBatteryFragmentDainaDeviceInfo();
        } else if (getResources().getString(R.string.network).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new NetworkInfoFragment();
        } else if (getResources().getString(R.string.sim).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new SimFragment();
        } else if (getResources().getString(R.string.camera).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new app.features.CameraFragment();
        } else if (getResources().getString(R.string.storage).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new app.features.StorageFragment();
        } else if (getResources().getString(R.string.bluetooth).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new app.features.BluetoothFragment();
        } else if (getResources().getString(R.string.display).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new app.features.DisplayFragment();
        } else if (getResources().getString(R.string.features).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new PhoneFeaturesFragment();
        } else if (getResources().getString(R.string.user_apps).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new UserAppsFragmentDainaDeviceInfo();
        } else if (getResources().getString(R.string.system_apps).equals(title)) {
            bgColor = R.color.colorPrimaryDark;
            fragment = new SystemAppsFragmentDainaDeviceInfo();
        } else if (getResources().getString(R.string.about_us).equals(title)) {
        } else if (getResources().getString(R.string.share).equals(title)) {
        }

        // Titles for about_us, share, or any unmatched text stop here, leaving the current
        // fragment and menu color in place.
        if (fragment == null) return;

        showFragment(fragment);
        // The background is changed only when a new fragment is shown.
        rlMenu.setBackgroundResource(bgColor);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish this activity. Once the
        // back stack has no entries, it opens DainaAppStartMainActivity instead.
        getSupportFragmentManager().popBackStack();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            safedkStartActivity(this, new Intent(this, DainaAppStartMainActivity.class));
        }
    }

    /**
     * Runs on every resume, so the SDK init callback creates a fresh native loader and
     * interstitial each time the screen returns to the foreground; the earlier ones are destroyed,
     * and onDestroy destroys the last.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads

                FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
                // Any loader from an earlier resume is destroyed before a new one is built.
                if (nativeAdLoader != null) nativeAdLoader.destroy();
                nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", DeviceinfoHomeActivity.this);
                // The listener receives the activity and the native_ad_layout frame that the ad
                // goes into.
                nativeAdLoader.setNativeAdListener(new HomeNativeAdListener(DeviceinfoHomeActivity.this, nativeAdLayout));

                nativeAdLoader.loadAd();

                // The interstitial load starts right after the native ad request in the same SDK
                // callback.
                loadInterstitialAd();

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loaded native ad goes back to its loader before the loader is destroyed.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        if (nativeAdLoader != null) nativeAdLoader.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * Failures reported to the activity itself rebuild the interstitial from scratch instead of
     * retrying the same instance.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loadInterstitialAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        loadInterstitialAd();
    }
}
