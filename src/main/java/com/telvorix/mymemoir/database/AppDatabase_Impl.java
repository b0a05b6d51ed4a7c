/*
 * Room's concrete form of AppDatabase. It creates the single account table, keyed by user_id with
 * the user stored as text in data, checks the schema against IDENTITY whenever the file opens, and
 * builds the account DAO once, on first request. Room calls createOpenHelper and
 * createInvalidationTracker while the database is built, and the DAO then runs its queries on the
 * opened database.
 */
package com.telvorix.mymemoir.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AccountDaoImpl;

/**
 * AppDatabase as Room builds it (Room.databaseBuilder finds it by this name): the account table
 * and its DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into Room's master table when the tables are created and compared on each open; both
     * identity slots passed to RoomOpenHelper use it.
     */
    private static final String IDENTITY = "account-1";
    private volatile AccountDaoImpl accountDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`user_id` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `account`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database and starts tracking changes to the account table, so
                // observers hear of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new RoomOpenHelper(config, delegate, IDENTITY, IDENTITY)).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "account");
    }

    @Override
    public void clearAllTables() {
        // Empties the account table inside a transaction; the table itself stays.
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `account`"));
    }

    @Override
    public AccountDaoImpl accountDao() {
        if (accountDao == null) {
            // Checked again under the lock, so two threads racing here still make only one DAO;
            // volatile makes the finished object visible to both.
            synchronized (this) {
                if (accountDao == null) {
                    accountDao = new AccountDaoImpl(this);
                }
            }
        }
        return accountDao;
    }
}
