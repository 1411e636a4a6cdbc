package tr.brirovex.bilgepuan.extras;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * Local database that keeps the last page read of each e-book (one row per book id).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bilgepuan.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_BOOKS = "books";
    private static final String KEY_BOOK_ID = "book_id";
    private static final String KEY_BOOK_NAME = "book_name";
    private static final String KEY_BOOK_CURRENT_PAGES = "book_current_pages";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_BOOKS + " (" + KEY_BOOK_ID + " INTEGER PRIMARY KEY, "
                + KEY_BOOK_NAME + " TEXT, " + KEY_BOOK_CURRENT_PAGES + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKS);
        onCreate(db);
    }

    /**
     * Adds the row of a book with its first page.
     */
    public void addQuestion(String id, String name, String page) {
        ContentValues values = new ContentValues();
        values.put(KEY_BOOK_ID, Integer.parseInt(id));
        values.put(KEY_BOOK_NAME, name);
        values.put(KEY_BOOK_CURRENT_PAGES, page);
        getWritableDatabase().insert(TABLE_BOOKS, null, values);
    }

    /**
     * Stores the page (and name) of the book whose row has the id rowId.
     */
    public void questionEdit(String id, String name, String page, int rowId) {
        ContentValues values = new ContentValues();
        values.put(KEY_BOOK_ID, Integer.parseInt(id));
        values.put(KEY_BOOK_NAME, name);
        values.put(KEY_BOOK_CURRENT_PAGES, page);
        getWritableDatabase().update(TABLE_BOOKS, values, KEY_BOOK_ID + " = ?",
                new String[]{String.valueOf(rowId)});
    }

    /**
     * @return the number of rows kept for the book (0 or 1).
     */
    public int getRowControl(Integer id) {
        Cursor cursor = getReadableDatabase().query(TABLE_BOOKS, new String[]{KEY_BOOK_ID},
                KEY_BOOK_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * @return the book's row by column name (book_id, book_name, book_current_pages); empty when
     * the book has no row.
     */
    public HashMap<String, String> questionDetail(Integer id) {
        HashMap<String, String> row = new HashMap<>();
        Cursor cursor = getReadableDatabase().query(TABLE_BOOKS, null,
                KEY_BOOK_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        cursor.close();
        return row;
    }
}
