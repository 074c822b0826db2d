/*
 * Holds a DbHelper and a shared db handle for two tables of saved codes: TCodeLnk for mode 0 and
 * TCodeTxt for mode 1. loadRows opens a readable handle, refills values with one map per row,
 * sorts the list with RowComparator, and closes the handle again. insert and findByName use db as
 * they find it, so callers must first assign an open handle, as CodeActTouchListener does with
 * getWritableDatabase.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.CodeRecord;

import app.util.RowComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class CodeRepository {

    // Database
    public final DbHelper dbHelper;
    /**
     * Reassigned by loadRows and by callers; after loadRows returns, it refers to a closed
     * database.
     */
    public SQLiteDatabase db;

    // Rows
    public HashMap row;
    /**
     * The same list object is cleared and refilled by every loadRows call, so any reference to it
     * sees the new rows.
     */
    public final ArrayList<HashMap<String, String>> values = new ArrayList<>();

    public CodeRepository(Context context) {
        dbHelper = new DbHelper(context);

    }

    // ==================== SQLITE =========================
    public final HashMap loadRows(int mode) {
        // Database
        db = dbHelper.getReadableDatabase();

        // Clear view
        values.clear();
        // Select all query
        String selectQuery = null;
        switch (mode) {
            case 0:
                // Link
                selectQuery = "SELECT  * FROM TCodeLnk";
                break;
            case 1:
                // Txt
                selectQuery = "SELECT  * FROM TCodeTxt";
                break;
        }
        // Cursor
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor.moveToFirst()) {
            // SELECT * is read by position, which assumes the columns are ID, Name, Code and Img
            // in that order.
            do {
                // Fields list
                row = new HashMap<String, String>();
                // Values
                row.put("Id", cursor.getString(0));
                row.put("Name", cursor.getString(1));
                row.put("Code", cursor.getString(2));
                row.put("Img", cursor.getString(3));

                // Add to the list
                values.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        Collections.sort(values, new RowComparator(2, this));
        // Returns the map of the last row read, which is still the same object after sorting; with
        // no rows, it returns whatever row held from an earlier call, or null on the first call.
        return row;
    }

    /**
     * Mode 0 inserts into TCodeLnk and mode 1 into TCodeTxt, without supplying ID; any other mode
     * inserts nothing.
     */
    public final void insert(CodeRecord rec, int mode) {
        ContentValues content = new ContentValues();
        // Object data ->
        content.put("Name", rec.name);
        content.put("Code", rec.code);
        content.put("Img", rec.img);
        switch (mode) {
            case 0:
                // Link
                // Inserting Row
                db.insert("TCodeLnk", null, content);
                break;
            case 1:
                // Txt
                // Inserting Row
                db.insert("TCodeTxt", null, content);
                break;
        }
    }

    /**
     * The name is bound as an argument and compared exactly. Returns the first matching row, or
     * null when none match.
     */
    public final CodeRecord findByName(String name, int mode) {
        Cursor cursor = null;
        switch (mode) {
            case 0:
                // Link
                cursor = db.query("TCodeLnk", new String[]{"ID", "Name",
                            "Code", "Img"}, "Name" + " = ?", new String[]{name}, null,
                    null, null);
                break;
            case 1:
                // Txt
                cursor = db.query("TCodeTxt", new String[]{"ID", "Name",
                            "Code", "Img"}, "Name" + " = ?", new String[]{name}, null,
                    null, null);
                break;
        }

        // Items fields object
        CodeRecord rec = null;
        // When several rows share the name, only the first is read; the cursor is closed whether
        // or not a row matched.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            // Object
            rec = new CodeRecord(12);
            rec.id = cursor.getString(0);
            rec.name = cursor.getString(1);
            rec.code = cursor.getString(2);
            rec.img = cursor.getString(3);
        }
        // Close cursor
        cursor.close();
        return rec;
    }

}
