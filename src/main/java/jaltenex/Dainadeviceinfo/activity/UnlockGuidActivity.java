/*
 * Shows one unlock guide, whose heading comes from the "Head" extra and whose description comes
 * from the "position" extra. The position picks from fifteen string resources loaded into a list.
 * On every resume the AppLovin SDK is initialized, and its callback builds a native ad loader and
 * an interstitial; onDestroy destroys both. Back shows the interstitial when adShown is 1, and
 * otherwise returns to UnlockGuidList.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.StringHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;
import com.safedk.android.utils.Logger;

import app.deviceinfo.ui.UnlockGuidAdListener;
import app.deviceinfo.ui.UnlockGuidNativeAdListener;

import java.util.ArrayList;

public class UnlockGuidActivity extends AppCompatActivity {

    /**
     * When set, onDestroy passes it to nativeAdLoader for destruction before the loader itself is
     * destroyed.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    public MaxInterstitialAd interstitialAd;
    public int adCount;

    public int position;
    public String head;
    public Intent intent;
    public TextView descriptionView;
    public TextView headView;
    public ArrayList<String> descriptions = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_guid);

        intent = getIntent();
        // Must be 0 to 14 to index the fifteen descriptions; a missing extra yields -1.
        position = intent.getIntExtra("position", -1);
        // Null when the "Head" extra is absent.
        head = intent.getStringExtra("Head");


        descriptionView  = findViewById(R.id.guide_description);
        headView = findViewById(R.id.Guidehead);

        // These run in order from guid1des through guid15des, and the list starts empty, so they
        // fill it before position indexes it below.
        StringHelper.addResourceString(this, R.string.guid1des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid2des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid3des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid4des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid5des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid6des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid7des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid8des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid9des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid10des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid11des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid12des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid13des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid14des, this.descriptions);
        StringHelper.addResourceString(this, R.string.guid15des, this.descriptions);

        // The description text is chosen by position from the list filled above.
        descriptionView.setText(StringHelper.newBuilderOf("").append(descriptions.get(position)).toString());
        headView.setText(StringHelper.newBuilderOf("").append(head).toString());




    }

    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Only the value 1 makes back show the interstitial; the starting value 0, or any other value,
     * sends the user back to the list.
     */
    public int adShown = 0;

    /**
     * The ad branch needs interstitialAd, which exists only after SDK init completes in onResume.
     * The list branch returns to the UnlockGuidList below, which clears this activity.
     */
    @Override
    public void onBackPressed() {
        if (adShown == 1){
            interstitialAd.showAd();
        }
        else {
            // With CLEAR_TOP and SINGLE_TOP, an existing UnlockGuidList instance is reused and
            // gets the intent through onNewIntent instead of a new instance being created.
            safedkStartActivity(this, new Intent(UnlockGuidActivity.this, UnlockGuidList.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /**
     * Runs on every resume, creating a new native loader and interstitial each time and
     * destroying the earlier ones. UnlockGuidAdListener receives this activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads

                FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
                // A loader left from an earlier resume is destroyed before the new one replaces
                // it.
                if (nativeAdLoader != null) nativeAdLoader.destroy();
                nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", UnlockGuidActivity.this);
                // The listener receives the activity and the native_ad_layout frame that the ad
                // goes into.
                nativeAdLoader.setNativeAdListener(new UnlockGuidNativeAdListener(UnlockGuidActivity.this, nativeAdLayout));

                nativeAdLoader.loadAd();

                // The same replace-after-destroy step applies to the interstitial, so only the
                // newest one stays alive.
                if (interstitialAd != null) interstitialAd.destroy();
                interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", UnlockGuidActivity.this );
                interstitialAd.setListener(new UnlockGuidAdListener(UnlockGuidActivity.this));
                interstitialAd.loadAd();
            }
        } );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The native ad goes back to its loader before the loader itself is destroyed.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        if (nativeAdLoader != null) nativeAdLoader.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
    }
}
