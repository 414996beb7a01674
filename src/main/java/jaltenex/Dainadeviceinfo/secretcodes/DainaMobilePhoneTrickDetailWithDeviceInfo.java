/*
 * Shows one trick. Its title and description arrive as the intent extras "trickTitle" and
 * "trickDescription", and two buttons share or copy both, joined by a newline. Each onResume
 * initialises the ad SDK. Its callback builds a fresh interstitial and a native ad loader, and
 * their listeners are given this activity. Back shows the interstitial only while
 * interstitialReady is 1; otherwise the activity finishes and starts Trick_MainActivity. onDestroy
 * releases whichever ad objects exist.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;

import app.codes.PhoneTrickNativeAdListener;
import app.codes.TrickDetailAdListener;

public class DainaMobilePhoneTrickDetailWithDeviceInfo extends AppCompatActivity{
    public ImageButton copyButton,shareButton;
    public Toolbar toolbar;
    public Intent intent;
    public TextView titleView,descriptionView;
    public String trickTitle,trickDescription;
    public MaxInterstitialAd interstitialAd;
    /**
     * Read only in onDestroy, where a non-null value is passed to the native loader's destroy.
     */
    public MaxAd ad;
    public int adCounter;
    /**
     * Set to 0 on every resume, and onBackPressed shows the interstitial only when it is exactly
     * 1. The field is public, so other objects can change it.
     */
    public int interstitialReady = 0;
    public ClipboardManager clipboardManager; //system copy service
    public ClipData clipData;

    public MaxNativeAdLoader nativeAdLoader;

    @Override
    public void onBackPressed() {  //For Interstitial Ads
        if (interstitialReady == 1){
            // On this path the activity neither finishes nor navigates; the press only shows the
            // ad.
            interstitialAd.showAd();
        }else {
            super.onBackPressed();
            // After this activity finishes, a new Trick_MainActivity is started with no flags.
            startActivity(new Intent(DainaMobilePhoneTrickDetailWithDeviceInfo.this, Trick_MainActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_trick_detail);

        toolbar = findViewById(R.id.toolbar_info);
        shareButton = findViewById(R.id.share_id);
        copyButton = findViewById(R.id.copy_id);

        setSupportActionBar(toolbar);
        // With the up arrow enabled, its clicks arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);

        titleView= findViewById(R.id.row_TrickTitle);
        descriptionView= findViewById(R.id.row_TrickDescription);


        intent = getIntent();
        // getStringExtra returns null when an extra is missing. TextView.setText treats null as
        // empty text, so the views then show nothing.
        trickTitle = intent.getStringExtra("trickTitle");
        trickDescription = intent.getStringExtra("trickDescription");
        titleView.setText(trickTitle);
        descriptionView.setText(trickDescription);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text back from the views, not from the fields. For example, title "A"
                // and description "B" are shared as "A", a newline, then "B".
                shareCode(titleView.getText().toString()+"\n" +
                        "" +descriptionView.getText().toString());
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clipboard service is fetched on every click. The clip is stored as plain
                // text under the label "text".
                clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE); //find the system

                clipData = ClipData.newPlainText("text", titleView.getText().toString()+"\n" +
                        "" +descriptionView.getText().toString());

                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(DainaMobilePhoneTrickDetailWithDeviceInfo.this,"Text Copied", Toast.LENGTH_SHORT).show();
            }
        });



    }

    private void shareCode(String message) { //string is msg we want to share
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject carries the store link plus a second "FROM" line. The message passed in
        // becomes the body.
        String subject = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\nFROM All Mobile Secret Code 2020 ";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(shareIntent,"Share via"));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated. Returning true still lets the menu show, and the up arrow is
        // handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){


        switch(item.getItemId()) {

            case android.R.id.home:
                // The up arrow only finishes the activity. Unlike back, it shows no interstitial
                // and starts no Trick_MainActivity.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        //for Full Screen Interstitial Ads
        interstitialReady = 0;
        // Runs on every resume, so each return to the foreground creates and loads a new
        // interstitial and native loader, destroying the earlier ones.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The callback runs only after initialization completes. Until then, interstitialAd keeps
        // whatever an earlier resume made, and is null on the first resume.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                // Interstitial Ad
                if (interstitialAd != null) interstitialAd.destroy();
                // The second argument is the activity the ad is shown over.
                interstitialAd = new MaxInterstitialAd( "fd3273391bc024b3", DainaMobilePhoneTrickDetailWithDeviceInfo.this );
                interstitialAd.setListener( new TrickDetailAdListener( DainaMobilePhoneTrickDetailWithDeviceInfo.this ) );
                interstitialAd.loadAd();

                // Native Ad
                FrameLayout nativeAdLayout = findViewById( R.id.native_ad_layout );
                if (nativeAdLoader != null) nativeAdLoader.destroy();
                nativeAdLoader = new MaxNativeAdLoader( "f7b8229c1a465ff1", DainaMobilePhoneTrickDetailWithDeviceInfo.this );
                nativeAdLoader.setNativeAdListener(new PhoneTrickNativeAdListener( DainaMobilePhoneTrickDetailWithDeviceInfo.this, nativeAdLayout ) );
                nativeAdLoader.loadAd();

            }
        } );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loaded ad is released through the loader before the loader itself is destroyed.
        if (ad != null) nativeAdLoader.destroy(ad);
        if (nativeAdLoader != null) nativeAdLoader.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
    }
}
