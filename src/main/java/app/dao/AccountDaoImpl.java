package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Rows of the account table: a user id and the user as JSON.
 */
public final class AccountDaoImpl {
    private final SQLiteDatabase db;

    public AccountDaoImpl(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Keeps one account: the saved user replaces any other.
     */
    public void replace(String userId, String json) {
        db.beginTransaction();
        try {
            db.delete("account", null, null);
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            values.put("data", json);
            db.insert("account", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The saved user as JSON, or null when none is saved.
     */
    public String load() {
        try (Cursor cursor = db.rawQuery("SELECT data FROM account LIMIT 1", null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * A null id matches no row, as in SQL.
     */
    public void delete(String userId) {
        if (userId != null) {
            db.delete("account", "user_id = ?", new String[]{userId});
        }
    }

    public void deleteAll() {
        db.delete("account", null, null);
    }
}
