package app.codes;

import android.content.Context;

import app.db.DatabaseOpenHelper;

/**
 * Opens MobileSecrets.db at schema version 16 through DatabaseOpenHelper.
 */
public class DatabaseHelper extends DatabaseOpenHelper
{
    public static DatabaseHelper instance;
    public DatabaseHelper(Context context)
    {
        super(context, "MobileSecrets.db", null, 16);
        activeValue = defaultValue;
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
