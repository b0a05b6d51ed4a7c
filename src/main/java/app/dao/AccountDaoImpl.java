package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Rows of the account table: a user id and the user as JSON.
 */
public final class AccountDaoImpl {
    public final RoomDatabase database;
    /** Deletes the row of the user id bound as parameter 1. */
    public final SharedSQLiteStatement deleteStatement;

    public AccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM account WHERE user_id = ?";
            }
        };
    }

    /**
     * Keeps one account: the saved user replaces any other.
     */
    public void replace(String userId, String json) {
        database.runInTransaction(() -> {
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM account");
            database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO account (user_id, data) VALUES (?, ?)",
                    new Object[]{userId, json});
        });
    }

    /**
     * The saved user as JSON, or null when none is saved.
     */
    public String load() {
        try (Cursor cursor = database.query("SELECT data FROM account LIMIT 1", null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void deleteAll() {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM account");
    }
}
