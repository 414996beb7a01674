/*
 * Checks DatabaseHelper's upgrade rule under Robolectric. The test writes an empty database
 * stamped version 15 where the helper looks for its file, opens it through the helper, and expects
 * version 16 with five PhoneName rows. It then adds a sixth row and reopens, and the count must
 * still be six, so a current-version copy is kept. The @After hook closes and clears the static
 * singleton.
 */
package app.codes;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        DatabaseHelper.instance.close();
        // Clearing the static instance makes the next test's getInstance build a new helper
        // instead of returning the closed one.
        DatabaseHelper.instance = null;
    }

    @Test
    public void anOlderInstalledCopyIsReplacedAndACurrentOneKept() {
        File file = context.getDatabasePath("MobileSecrets.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.setVersion(15);
        old.close();

        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        assertEquals(16, db.getVersion());
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "PhoneName"));
        ContentValues row = new ContentValues();
        row.put("PhoneId", 6);
        row.put("PhoneName", "Kept");
        db.insert("PhoneName", null, row);
        // Closing and dropping the singleton forces the second getInstance to reopen the file from
        // disk, now already at version 16.
        DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;

        db = DatabaseHelper.getInstance(context).getWritableDatabase();
        assertEquals(6, DatabaseUtils.queryNumEntries(db, "PhoneName"));
    }
}
