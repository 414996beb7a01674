/*
 * Reads every row of the PhoneName table into PhoneNameItem objects and shows them in a two-column
 * grid. The adapter receives both the list and the open database. After the ad SDK initialises,
 * the MaxAdView in the layout is told to load.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;

import app.codes.PhoneNameAdapter;
import app.codes.PhoneNameItem;
import app.codes.DatabaseHelper;

import java.util.ArrayList;

public class List_of_Mobile_Activity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<PhoneNameItem> phoneItems= new ArrayList<>();
    public SQLiteDatabase database;
    public PhoneNameAdapter adapter;

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_mobile);

        // The helper comes from getInstance. getWritableDatabase opens the database, creating it
        // if needed.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(List_of_Mobile_Activity.this);
        database= databaseHelper.getWritableDatabase();
        recyclerView=findViewById(R.id.FragmentRecyclerviewforPhone);
        // The grid has two columns. For example, five phones fill rows of two, two and one.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        Cursor cursor = database.rawQuery("select * from PhoneName",null);
        // The cursor moves to the first row before the loop. With zero rows, getCount is 0, the
        // loop never reads, and the grid stays empty.
        cursor.moveToFirst();
        for(int i =0;i<cursor.getCount();i++){
            // Columns are looked up by name, so their order in the table does not matter.
            String phoneName = cursor.getString(cursor.getColumnIndex("PhoneName"));
            String phoneId = cursor.getString(cursor.getColumnIndex("PhoneId"));
            // The cursor moves on before the item is built. Both values were already read, so each
            // item still holds its own row's data.
            cursor.moveToNext();
            PhoneNameItem phoneNameItem = new PhoneNameItem(phoneName,phoneId);
            phoneItems.add(phoneNameItem);
        }
        // The cursor is closed once all rows are copied. The database itself stays open for the
        // adapter.
        cursor.close();
        adapter = new PhoneNameAdapter(phoneItems,database,this);
        recyclerView.setAdapter(adapter);

        //Applovin Max
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads MAXADS
                MaxAdView adView = findViewById( R.id.MaxAdView );
                adView.loadAd();
                adView.loadAd();
            }
        } );



    }

}
