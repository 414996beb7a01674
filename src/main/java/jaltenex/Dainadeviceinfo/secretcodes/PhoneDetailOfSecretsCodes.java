/*
 * Lists the secret codes of one phone. The PhoneId and PhoneName extras pick the PhoneInformation
 * rows and set the toolbar title. The rows become CodeItem objects shown in a horizontal list.
 * Each resume re-initialises the ad SDK, and its callback rebuilds a native ad loader and an
 * interstitial. Back shows the interstitial only while interstitialReady is 1; otherwise the
 * activity finishes and brings List_of_Mobile_Activity back. The toolbar arrow just finishes.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;

import app.codes.PhoneCodeAdapter;
import app.codes.CodeItem;
import app.codes.PhoneNativeAdListener;
import app.codes.PhoneDetailAdListener;
import app.codes.DatabaseHelper;

import java.util.ArrayList;

public class PhoneDetailOfSecretsCodes extends AppCompatActivity {
    public String phoneId,phoneName;
    public ArrayList<CodeItem> codeItems = new ArrayList<>();
    public Toolbar toolbar;
    public SQLiteDatabase database;
    public RecyclerView recyclerView;
    public PhoneCodeAdapter adapter;
    public Intent intent;
    public MaxInterstitialAd interstitialAd;
    public MaxAd ad;
    public int adCounter;
    /**
     * Set to 0 on every resume, and onBackPressed shows the interstitial only when it is exactly
     * 1. The field is public, so other objects can change it.
     */
    public int interstitialReady = 0;

    public MaxNativeAdLoader nativeAdLoader;

    @Override
    public void onBackPressed() {  //For Interstitial Ads
        if (interstitialReady == 1){
            // On this path the activity stays open; the press only shows the ad.
            interstitialAd.showAd();
        }else {
            super.onBackPressed();
            // After finishing, List_of_Mobile_Activity comes back: the one below if there is one,
            // else a fresh one.
            startActivity(new Intent(PhoneDetailOfSecretsCodes.this, List_of_Mobile_Activity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_phonecode_information);

        intent= getIntent();
        toolbar = findViewById(R.id.toolbar_info);
        // The PhoneId extra must be present. It is bound into the query below, and a null bind
        // argument makes rawQuery throw.
        phoneId= intent.getStringExtra("PhoneId");
        phoneName= intent.getStringExtra("PhoneName");

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(phoneName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);


        recyclerView = findViewById(R.id.RecyclerviewforPhoneInformation);
        // The list is horizontal and not reversed, so codes sit side by side and scroll sideways
        // from the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        DatabaseHelper databaseHelper= DatabaseHelper.getInstance(PhoneDetailOfSecretsCodes.this);
        database= databaseHelper.getWritableDatabase();

        // The ? placeholder binds phoneId as an argument instead of pasting it into the SQL text.
        // Only rows whose PhoneId equals that value are returned.
        Cursor cursor = database.rawQuery("Select * from PhoneInformation where PhoneId=?",new String[]{phoneId});

        cursor.moveToFirst();
        // With zero matching rows, getCount is 0 and the adapter gets an empty list.
        for(int i = 0; i<cursor.getCount();i++){
           String codeTitle = cursor.getString(cursor.getColumnIndex("CodeTitle"));
            String codeNumber = cursor.getString(cursor.getColumnIndex("CodeNumber"));
            String phoneCodeId = cursor.getString(cursor.getColumnIndex("PhoneId"));

            // Logs each row under the tag "phoneCode", number first, then title.
            Log.d("phoneCode",codeNumber+" "+codeTitle);
            // The constructor takes id, title and number, which is not the order the columns are
            // read in.
            CodeItem codeItem= new CodeItem(phoneCodeId,codeTitle,codeNumber);
            codeItems.add(codeItem);
            // The cursor advances only after the item is built, so each pass reads the current
            // row.
            cursor.moveToNext();
        }
        cursor.close();
        // The database stays open after the cursor closes, and is handed to the adapter.
        adapter=new PhoneCodeAdapter(codeItems,database,this);
        recyclerView.setAdapter(adapter);



    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated. Returning true still lets the menu show, and the up arrow is
        // handled below.
        return true;
    }

    /**
     * Suppresses the lint check on resource types for this method.
     */
    @SuppressLint("ResourceType")
    @Override
    public boolean onOptionsItemSelected (MenuItem item){

        switch(item.getItemId()) {

            case android.R.id.home:
                // The up arrow only finishes the activity. It shows no interstitial and does not
                // restart the phone list.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Only calls the superclass. The ad objects are kept across a pause and replaced on the
        // next resume.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // New Building Native Ad
        interstitialReady = 0;
        // Runs on each resume. Here the native ad loads before the interstitial, and both objects
        // stay null until the callback runs, which destroys the ones of the last resume.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                // Native Ad
                FrameLayout nativeAdLayout = findViewById( R.id.native_ad_layout );
                // The earlier loader is destroyed before the field is pointed at a new one.
                if (nativeAdLoader != null) nativeAdLoader.destroy();
                nativeAdLoader = new MaxNativeAdLoader( "f7d795f346536e1c", PhoneDetailOfSecretsCodes.this );
                // The listener receives this activity and the native ad's container.
                nativeAdLoader.setNativeAdListener(new PhoneNativeAdListener( PhoneDetailOfSecretsCodes.this, nativeAdLayout ) );
                nativeAdLoader.loadAd();

                // Interstitial Ad
                if (interstitialAd != null) interstitialAd.destroy();
                // The second argument is the activity the ad is shown over.
                interstitialAd = new MaxInterstitialAd( "fdeeb9a1e0cdda04", PhoneDetailOfSecretsCodes.this );
                interstitialAd.setListener( new PhoneDetailAdListener( PhoneDetailOfSecretsCodes.this ) );
                interstitialAd.loadAd();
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
