/*
 * Loads every row of the PhoneName table into PhoneNameItem objects and shows them in a vertical
 * list under the title "Mobile Secret Code". The database handle from the shared helper stays open
 * and is passed to PhoneNameAdapter.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import app.codes.DatabaseHelper;
import app.codes.PhoneNameAdapter;
import app.codes.PhoneNameItem;

import java.util.ArrayList;

public class WithDeviceInfoMainActivitySecretCode extends AppCompatActivity {

    public SQLiteDatabase database;
    public RecyclerView recyclerView;
    public PhoneNameAdapter adapter;
    public ArrayList<PhoneNameItem> phoneList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_mainsecretcode);
        // Needs a theme that provides an action bar; otherwise getSupportActionBar returns null.
        getSupportActionBar().setTitle("Mobile Secret Code");

        DatabaseHelper helper = DatabaseHelper.getInstance(this);
        database = helper.getWritableDatabase();

        recyclerView = findViewById(R.id.RecyclerviewforPhone);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Cursor cursor = database.rawQuery("select * from PhoneName", null);
        cursor.moveToFirst();
        // Each pass reads the current row's values before moveToNext. An empty table gives
        // getCount 0, so the loop is skipped.
        for (int i = 0; i < cursor.getCount(); i++) {
            String phoneName = cursor.getString(cursor.getColumnIndex("PhoneName"));
            String phoneId = cursor.getString(cursor.getColumnIndex("PhoneId"));
            cursor.moveToNext();


            // The constructor takes the name first, then the id.
            PhoneNameItem item = new PhoneNameItem(phoneName,phoneId);
            phoneList.add(item);

        }
        cursor.close();
        adapter = new PhoneNameAdapter(phoneList, database, this);
        recyclerView.setAdapter(adapter);

    }
}
