/*
 * Opens the SQLite file qrscanstorage.db at schema version 1 and defines two tables with identical
 * columns, TCodeLnk and TCodeTxt. Each has an autoincrement ID plus Name, Code and Img text
 * columns.
 */
package app.ui.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbHelper extends SQLiteOpenHelper
{
    public DbHelper(final Context context) {
        super(context, "qrscanstorage.db", null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE TCodeLnk(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Code TEXT, Img TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE TCodeTxt(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Code TEXT, Img TEXT);");
    }

    /**
     * Any version change drops both tables and rebuilds them through onCreate, so all saved rows
     * are discarded.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE TCodeLnk;");
        sqLiteDatabase.execSQL("DROP TABLE TCodeTxt;");
        this.onCreate(sqLiteDatabase);
    }
}
