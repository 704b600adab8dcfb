/*
 * Declares the Room database that exposes the bird DAO, with a companion factory that builds it.
 */
package com.welnonia.finder.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dao.BirdDao;

public abstract class LocalDataBase extends RoomDatabase {

    public abstract BirdDao getBirdDao();

    public static final class Companion {
        private Companion() {
        }

        public final LocalDataBase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Each call builds a new database instance on the file named bird.db;
            // fallbackToDestructiveMigration lets Room drop and recreate the tables when no
            // migration covers a version change, losing stored rows.
            LocalDataBase database = Room.databaseBuilder(context, LocalDataBase.class, "bird.db").fallbackToDestructiveMigration().build();
            Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(\n       \u2026\n                .build()");
            return database;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final LocalDataBase.Companion companion = new LocalDataBase.Companion(null);
}
