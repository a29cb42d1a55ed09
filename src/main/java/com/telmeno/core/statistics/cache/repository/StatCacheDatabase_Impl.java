/*
 * Supplies the Room open helper, invalidation tracker and table wipe for the single "stat" table.
 * The helper runs at schema version 1: a new database file gets the table created, each open wires
 * up the invalidation tracker, and clearAllTables deletes every row while keeping the table.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Hand-written form of what Room's compiler would generate for StatCacheDatabase (no annotation processor in this build). */
public final class StatCacheDatabase_Impl extends StatCacheDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // sessionId is the primary key, so a second row with the same sessionId
                        // collides; StatCacheRepository inserts with CONFLICT_REPLACE, so the
                        // newer row wins. The two boolean flags are stored as NOT NULL integers, 0
                        // or 1.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`sessionId` TEXT NOT NULL PRIMARY KEY,"
                                + " `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL,"
                                + " `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Room needs this on every open so that table observers see changes.
                        internalInitInvalidationTracker(db);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + TABLE + "`");
    }
}
