package app.codes;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens MobileSecrets.db at schema version 16 through SQLiteAssetHelper, which installs the shipped
 * assets/databases copy and replaces an installed copy of an older version.
 */
public class DatabaseHelper extends SQLiteAssetHelper
{
    public static DatabaseHelper instance;
    public DatabaseHelper(Context context)
    {
        super(context, "MobileSecrets.db", null, 16);
        setForcedUpgrade();
    }

    /**
     * Lazy singleton with no locking, so first calls should come from one thread. Later context
     * arguments are ignored.
     */
    public static DatabaseHelper getInstance(Context context)
    {
        if(instance==null)
        {
            instance=new DatabaseHelper(context);
        }
        return instance;
    }
}
