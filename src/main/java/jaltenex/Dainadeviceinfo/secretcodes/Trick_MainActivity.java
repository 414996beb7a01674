/*
 * Reads every row of the Trick table into CodeItem objects holding id, title and description. It
 * shows them in a vertical list through TrickAdapter, which also receives the open database. A
 * banner ad is loaded each time the screen resumes.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.dainaapp.mobilesecretcode.R;

import app.codes.CodeItem;
import app.codes.DatabaseHelper;
import app.codes.TrickAdapter;

import java.util.ArrayList;

public class Trick_MainActivity extends AppCompatActivity  {


    public SQLiteDatabase database;
    public RecyclerView recyclerView;
    public TrickAdapter adapter;
    public ArrayList<CodeItem> trickList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trick_main);

        recyclerView = findViewById(R.id.FragmentRecyclerviewforTrick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DatabaseHelper helper = DatabaseHelper.getInstance(this);
        // The database comes from the shared helper instance and is kept open for the adapter.
        database = helper.getWritableDatabase();

        // Loads all columns; each needed column is looked up by name in every pass.
        Cursor cursor = database.rawQuery("select * from Trick", null);
        // On an empty table getCount is 0, so the loop below does not run.
        cursor.moveToFirst();

        // Bounded by getCount, with moveToNext at the end of each pass, so every row is read once.
        for (int i = 0; i < cursor.getCount(); i++) {

            String title = cursor.getString(cursor.getColumnIndex("trickTitle"));
            String text = cursor.getString(cursor.getColumnIndex("TrickDescription"));
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            Log.d("phoneCode", text + " " + title);

            CodeItem item = new CodeItem(id, title,text);
            trickList.add(item);


            cursor.moveToNext();

        }
        cursor.close();

        adapter = new TrickAdapter(trickList, database, this);
        recyclerView.setAdapter(adapter);



    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen loads the ad again.
        MaxAdView adView = findViewById(R.id.MaxAdView);
        adView.loadAd();



    }
}
