/*
 * Shows a scrolling list of guide headings read from string resources, with a native ad loaded
 * into a frame each time the screen resumes. onCreate fills guidHeadings and hands it to
 * GuidHeadAdapter. onResume initializes the AppLovin SDK; once initialization completes, it
 * replaces any earlier loader with a new one whose listener receives native_ad_layout. onDestroy
 * releases the ad and the loader, and pressing back clears this task's activities before opening
 * the start screen.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelper;

import app.deviceinfo.ui.UnlockListNativeAdListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;

import app.deviceinfo.adapter.GuidHeadAdapter;

import jaltenex.Dainadeviceinfo.secretcodes.DainaAppStartMainActivity;

import java.util.ArrayList;

public class UnlockGuidList extends AppCompatActivity {

    /**
     * Released through the current loader in onDestroy when set, before the loader itself is
     * destroyed.
     */
    public MaxAd nativeAd;
    /**
     * Null until the first SDK initialization callback, then swapped for a new instance on every
     * later one.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public RecyclerView guidHeadRecyclerView;
    /**
     * Filled once in onCreate in the order shown, and the adapter is given this same list, so item
     * positions follow that order.
     */
    public ArrayList<String> guidHeadings = new ArrayList<>();
    public GuidHeadAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_guid_list);
        guidHeadRecyclerView = findViewById(R.id.GuidHeadRecyclerview);
        // A RecyclerView shows nothing without a layout manager; this one stacks the headings in a
        // single vertical column.
        guidHeadRecyclerView.setLayoutManager(new LinearLayoutManager(UnlockGuidList.this));

        // Each call passes the activity, a resource id and the list; all run before the adapter is
        // built, so the list is complete when first bound.
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid1head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid2head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid3head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid4head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid5head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid6head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid7head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid8head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid9head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid10head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid11head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid12head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid13head, guidHeadings);
        StringHelper.addListResourceString(UnlockGuidList.this, R.string.guid14head, guidHeadings);
        // The last heading is appended by reading the resource directly instead of through the
        // helper.
        guidHeadings.add(getResources().getString(R.string.guid15head));

        adapter = new GuidHeadAdapter(guidHeadings, UnlockGuidList.this);
        guidHeadRecyclerView.setAdapter(adapter);
    }





    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so the start screen opened next does not sit on top of old screens.
        finishAffinity();
        startActivity(new Intent(UnlockGuidList.this, DainaAppStartMainActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. So each return to this screen builds a
        // new loader, destroying the last one, and requests a new ad.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The loader is created only inside this callback, so no ad is requested until the SDK
        // reports it is initialized.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                FrameLayout layout = findViewById(R.id.native_ad_layout);
                // Null on the first resume, so the check skips destroy then.
                if (nativeAdLoader != null) nativeAdLoader.destroy();
                nativeAdLoader = new MaxNativeAdLoader( "YOUR_AD_UNIT_ID", UnlockGuidList.this);
                // Load results go to this listener, which is given the activity and the frame the
                // ad belongs in.
                nativeAdLoader.setNativeAdListener(new UnlockListNativeAdListener(UnlockGuidList.this, layout));
                // Load the ad
                nativeAdLoader.loadAd();
            }
        } );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is released through the loader, so this runs while the loader is still alive.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        if (nativeAdLoader != null) nativeAdLoader.destroy();
    }
}
