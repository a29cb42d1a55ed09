package com.telmeno.core.statistics.cache.repository;

import androidx.room.RoomDatabase;

/** Database of the statistics upload cache (one table, "stat"). */
public abstract class StatCacheDatabase extends RoomDatabase {
    static final String TABLE = "stat";
}
