package com.telvorix.mymemoir.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.AccountDaoImpl;

/**
 * The app's Room database. Its account table keeps the logged-in user across restarts.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The session reads and writes its row from the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract AccountDaoImpl accountDao();
}
