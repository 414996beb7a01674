package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships as an asset of the same name. The asset is copied to the app's
 * database folder when no copy is there, or when the installed copy's version is below
 * activeValue (DatabaseHelper sets it to the shipped version, defaultValue).
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private final Context context;
    private final String name;
    public final int defaultValue;
    public int activeValue;
    private boolean checked;

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
        this.defaultValue = version;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (!checked) {
            install();
            checked = true;
        }
        return super.getWritableDatabase();
    }

    private void install() {
        File file = context.getDatabasePath(name);
        if (file.exists()) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int version = db.getVersion();
            db.close();
            if (version >= activeValue) {
                return;
            }
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not install " + name, e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
