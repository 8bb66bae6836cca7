// Stands in for LitePal (org.litepal), not served by any registry here: opens the app's SQLite database.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    private static SQLiteDatabase db;

    /** Each call reopens the database for the given context. */
    public static synchronized void initialize(Context context) {
        if (db != null) db.close();
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        return db;
    }
}
