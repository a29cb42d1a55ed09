/*
 * Reads and writes the cached statistics rows with direct SQL on the writable database of a lazily
 * built Room StatCacheDatabase. Rows are keyed by sessionId: insert replaces a row with the same
 * key, queryAll returns every row oldest first by statCacheTime, and deletes go by age, by a list
 * of session ids or wholesale.
 */
package com.telmeno.core.statistics.cache.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.base.utils.SessionUtils;
import com.telmeno.core.base.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The statistics events cached for upload, kept in StatCacheDatabase. */
public class StatCacheRepository {
    private static final String TABLE = StatCacheDatabase.TABLE;
    /**
     * Seven days is 604,800,000 ms; deleteExpired removes rows older than that.
     */
    private static final long EXPIRE_MILLIS = TimeUnit.DAYS.toMillis(7);
    private static volatile StatCacheDatabase database;
    private static final StatCacheRepository instance = new StatCacheRepository();

    public static StatCacheRepository getInstance() {
        return instance;
    }

    public static RoomDatabase getDatabase() {
        // Double-checked lazy build; the volatile field lets other threads see the finished
        // database once it is assigned.
        if (database == null) {
            synchronized (StatCacheRepository.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AppContext.getApplication(), StatCacheDatabase.class, "stat_cache.db").build();
                }
            }
        }
        return database;
    }

    private static SupportSQLiteDatabase db() {
        return getDatabase().getOpenHelper().getWritableDatabase();
    }

    public void insert(Stat stat) {
        ContentValues values = new ContentValues();
        values.put("sessionId", stat.sessionId);
        values.put("eventName", stat.eventName);
        values.put("content", stat.content);
        values.put("statCacheTime", stat.statCacheTime);
        values.put("uploadEnable", stat.uploadEnable ? 1 : 0);
        values.put("uploadSuccess", stat.uploadSuccess ? 1 : 0);
        // With CONFLICT_REPLACE a row whose sessionId already exists is replaced instead of the
        // insert failing.
        db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public void insertEvents(List<String> eventNames) {
        for (String name : eventNames) {
            Stat stat = new Stat();
            stat.sessionId = SessionUtils.getSessionId();
            stat.eventName = name;
            // Content is an empty string rather than null, and uploadEnable and uploadSuccess stay
            // false.
            stat.content = "";
            stat.statCacheTime = TimeUtils.currentTimeMillis();
            insert(stat);
        }
    }

    public List<Stat> queryAll() {
        List<Stat> stats = new ArrayList<>();
        // Ascending statCacheTime hands callers the oldest events first; the column indexes below
        // follow this select list.
        try (Cursor c = db().query("SELECT sessionId, eventName, content, statCacheTime, uploadEnable, uploadSuccess FROM `"
                + TABLE + "` ORDER BY statCacheTime")) {
            while (c.moveToNext()) {
                Stat stat = new Stat();
                stat.sessionId = c.getString(0);
                stat.eventName = c.getString(1);
                stat.content = c.getString(2);
                stat.statCacheTime = c.getLong(3);
                stat.uploadEnable = c.getInt(4) != 0;
                stat.uploadSuccess = c.getInt(5) != 0;
                stats.add(stat);
            }
        }
        return stats;
    }

    public int count() {
        try (Cursor c = db().query("SELECT COUNT(*) FROM `" + TABLE + "`")) {
            // Returns 0 if the cursor has no row.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void clear() {
        db().delete(TABLE, null, null);
    }

    public void deleteExpired() {
        // Example: with now at 1,000,000,000,000 ms the cutoff is 999,395,200,000, and every row
        // cached before it is deleted.
        db().delete(TABLE, "statCacheTime < ?", new Object[]{TimeUtils.currentTimeMillis() - EXPIRE_MILLIS});
    }

    public void deleteBySessionIds(List<String> sessionIds) {
        // One DELETE per id; an empty list deletes nothing.
        for (String id : sessionIds) {
            db().delete(TABLE, "sessionId = ?", new Object[]{id});
        }
    }
}
