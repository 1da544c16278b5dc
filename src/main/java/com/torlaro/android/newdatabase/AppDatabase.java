/*
 * Declares the Room database type, which exposes one DAO and a version 2 to 3 migration.
 * AppDatabase_Impl subclasses it and supplies the real open helper and invalidation tracker.
 */
package com.torlaro.android.newdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.MatchDataDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * When given to a Room builder, this lets a version 2 file open as version 3 with its rows
     * kept rather than dropped. The empty body only advances the stored version.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // No schema changes between versions 2 and 3.
        }

    };

    // Overridden by the generated implementation.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    // Overridden by the generated implementation.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    public abstract MatchDataDao getTeamDao();
}
