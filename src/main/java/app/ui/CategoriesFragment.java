/*
 * Shows the device-info categories as a two-column grid. When a tile is tapped, it replaces the
 * host's frame layout with the matching page, recolours the app bar and retitles the toolbar, both
 * reached through static fields of DeviceinfoHomeActivity. It also keeps one interstitial ad
 * loaded: some categories try to show it before navigating. The listener set in loadInterstitialAd
 * reloads the ad after it is closed or fails, backing off after load failures.
 */
package app.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.root.shell.ShellUtils.ShellChecker;
import app.features.BluetoothFragment;
import app.features.CameraFragment;
import app.features.DisplayFragment;
import app.features.NetworkInfoFragment;
import app.features.PhoneFeaturesFragment;
import app.features.SensorsFragment;
import app.features.SimFragment;
import app.features.StorageFragment;
import app.cpu.CpuFragment;

import app.util.StringHelper;
import app.util2.NetworkUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dainaapp.mobilesecretcode.R;

import app.adapter.CategoryAdapter;

import jaltenex.Dainadeviceinfo.activity.DeviceinfoHomeActivity;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoBatteryFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoHomesFragment;
import jaltenex.Dainadeviceinfo.fragments.DeviceInfoOSFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.SystemAppsFragmentDainaDeviceInfo;
import jaltenex.Dainadeviceinfo.fragments.UserAppsFragmentDainaDeviceInfo;

import java.util.concurrent.TimeUnit;

public class CategoriesFragment extends Fragment implements MaxAdListener{

    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Rebuilt by loadInterstitialAd on every view creation; each ad branch checks it for null
     * before showing it.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures and is reset to 0 on a successful load. It is the backoff
     * exponent, so retries wait 2 s, 4 s, 8 s and so on, staying at 64 s from the sixth failure
     * onward.
     */
    public int retryCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.daina_fragment_categories,container,false);
        // Set on every view creation, so returning here through the back stack puts this title
        // back.
        DeviceinfoHomeActivity.toolbar.setTitle("Device Info");
        recyclerView = rootView.findViewById(R.id.recyclerView);

       final CategoryAdapter adapter = new CategoryAdapter(getActivity(), ShellChecker.check(getContext()));
        // Two columns that scroll vertically; the adapter decides how many tiles there are.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The clicked title is matched against string resources, and the first match wins, so
        // labels must stay distinct.
        adapter.itemClickListener = new CategoryAdapter.ItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(View view, String title) {

                // Only the device page uses the primary colour; every other page below switches
                // the app bar to the dark variant.
                if (getResources().getString(R.string.device).equals(title)) {
                    showFragment(new DeviceInfoHomesFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimary);
                }
                else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.mobile_info, title)) {
                    // Only the mobile info, processor, network, features and user apps branches
                    // try the ad. The page is replaced whether or not an ad is ready.
                    if (interstitialAd != null){
                        interstitialAd.showAd();
                    }
                    showFragment(new DeviceInfoFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.os, title)) {
                    showFragment(new DeviceInfoOSFragmentDainaDeviceInfo());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.sensor, title)) {
                    showFragment(new SensorsFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.processor_label, title)) {
                    if (interstitialAd != null){
                        interstitialAd.showAd();
                    }
                    showFragment(new CpuFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.battery, title)) {
                    showFragment(new DeviceInfoBatteryFragmentDainaDeviceInfo());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.network, title)) {
                    if (interstitialAd != null){
                        interstitialAd.showAd();
                    }
                    showFragment(new NetworkInfoFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.sim, title)) {
                    showFragment(new SimFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.camera, title)) {
                    showFragment(new CameraFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.storage, title)) {
                    showFragment(new StorageFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.bluetooth, title)) {
                    showFragment(new BluetoothFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.display, title)) {
                    showFragment(new DisplayFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.features, title)) {
                    // This branch sets the title and colour itself and returns, with the same
                    // result as the shared tail below.
                    if (interstitialAd != null){
                        interstitialAd.showAd();
                    }
                    showFragment(new PhoneFeaturesFragment());
                    DeviceinfoHomeActivity.toolbar.setTitle(title);
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                    DeviceinfoHomeActivity.toolbar.setTitleTextColor(Color.WHITE);
                    return;
                }  else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.user_apps, title)) {
                    if (interstitialAd != null){
                        interstitialAd.showAd();
                    }
                    showFragment(new UserAppsFragmentDainaDeviceInfo());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                } else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.system_apps, title)) {

                    showFragment(new SystemAppsFragmentDainaDeviceInfo());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                }
                else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.about_us, title)) {
                    // Returns before the shared tail, so the toolbar keeps the title and text
                    // colour it had before.
                    showFragment(new AboutFragment());
                    DeviceinfoHomeActivity.appBarLayout.setBackgroundResource(R.color.colorPrimaryDark);
                    return;
                }
                else if (StringHelper.resourceEquals(CategoriesFragment.this, R.string.share, title)) {
                    // Sharing opens a store page through NetworkUtils and leaves the current
                    // screen and toolbar unchanged.
                    NetworkUtils.navigateToStore("https://play.google.com/store/apps/details?id=com.example.deviceinfo");
                    return;
                }
                else {
                    // A title matching no label does nothing: no page swap and no toolbar change.
                    return;
                }
                // Reached only by branches that do not return, so the toolbar shows the clicked
                // label, e.g. the battery label after a battery tap.
                DeviceinfoHomeActivity.toolbar.setTitle(title);
                DeviceinfoHomeActivity.toolbar.setTitleTextColor(Color.WHITE);
            }

        };
        loadInterstitialAd();
        return rootView;
    }


    public void loadInterstitialAd() {
        // Create the interstitial ad; failed loads are retried with exponential backoff capped at 64 seconds
        // The view's previous interstitial is destroyed before a new one replaces it.
        if (interstitialAd != null) interstitialAd.destroy();
        // The ad is bound to the host activity, so this must run while the fragment is attached.
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getActivity());
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // A successful load restarts the backoff, so the next failure waits 2 s again.
                retryCount = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // When the user closes an ad, the next one is loaded at once so a later tap can
                // show it.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryCount++;
                // Example: retryCount 1 gives 2^1 s = 2000 ms, 3 gives 8000 ms, and 9 is capped at
                // 2^6 s = 64000 ms.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
                // The no-argument Handler posts to the looper of the thread that delivered the
                // failure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the retry runs, so if loadInterstitialAd has
                        // replaced the ad by then, the new instance is the one loaded.
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure reloads straight away, with no delay, and leaves retryCount as
                // it was.
                interstitialAd.loadAd();
            }
        });
        // The first load starts only after the listener is set, so its result is delivered to that
        // listener.
        interstitialAd.loadAd();
    }

    /**
     * Adds the replacement to the back stack under an empty name, so Back restores the category
     * grid. getActivity must be non-null, so call this only while the fragment is attached.
     */
    public void showFragment(Fragment fragment) {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("");
        transaction.replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * This fragment's own listener method rebuilds the ad through loadInterstitialAd, destroying
     * the current instance and loading again with no backoff.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        // Interstitial ad failed to load
        loadInterstitialAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Same as a load failure: the ad is destroyed, recreated and loaded again.
        loadInterstitialAd();
    }


}
