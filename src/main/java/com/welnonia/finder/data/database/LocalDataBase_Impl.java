/*
 * Concrete Room database for the tables birdCollection and Queries. Room calls createOpenHelper to
 * get the SQLite helper; its delegate creates the schema at version 1, records an identity hash,
 * checks on open that both tables still match the expected columns, and points the database field
 * and invalidation tracker at the open connection before notifying registered callbacks.
 * getBirdDao lazily creates one shared DAO, and clearAllTables empties both tables and compacts
 * the file.
 */
package com.welnonia.finder.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.BirdDao;
import dao.BirdDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDataBase_Impl extends LocalDataBase {
    // volatile makes a DAO published by one thread fully visible to others reading it outside the
    // lock.
    private volatile BirdDao daoInstance;

    @Override
    public BirdDao getBirdDao() {
        // Double-checked: the fast path skips locking once created, and the second null check
        // inside the lock stops two threads from each making a DAO.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized(this) {
                if(daoInstance == null) {
                    daoInstance = new BirdDao_Impl(this);
                }
                return daoInstance;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Deleting on the main thread throws here, before any write is attempted.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on an
            // exception, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `birdCollection`");
            _db.execSQL("DELETE FROM `Queries`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // file; VACUUM then shrinks it, but only when no outer transaction is open, since
            // SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Only these two tables are tracked for change notifications; there are no shadow or view
        // mappings.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "birdCollection", "Queries");
    }


    @Override
    protected SupportSQLiteOpenHelper
    createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version Room compares with the stored one to
        // decide between opening, migrating or destroying.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns match the validation below: name is the primary key and every column is
                // NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `birdCollection` (`name` TEXT NOT NULL, `fullDesc` TEXT NOT NULL, `images` TEXT NOT NULL, `confidence` REAL NOT NULL, `wikiLink` TEXT NOT NULL, `listModel3D` TEXT NOT NULL, `listVideo` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Queries` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
                // room_master_table holds the identity hash that the open helper compares with the
                // first hash passed to it when the database is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b1ae186e6a12f3e9f1e750dca393c16')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on destructive migration: both tables are dropped, then every registered
                // callback gets onDestructiveMigration with the same connection.
                _db.execSQL("DROP TABLE IF EXISTS `birdCollection`");
                _db.execSQL("DROP TABLE IF EXISTS `Queries`");
                if (LocalDataBase_Impl.this.mCallbacks != null) {
                    int _size = LocalDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is first created; callbacks are told in registration
                // order.
                if (LocalDataBase_Impl.this.mCallbacks != null) {
                    int _size = LocalDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored in mDatabase before the tracker starts and before any callback, so the
                // callbacks see it set.
                LocalDataBase_Impl.this.mDatabase = _db;
                LocalDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (LocalDataBase_Impl.this.mCallbacks != null) {
                    int _size = LocalDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers after a migration; this schema defines no FTS tables
                // itself.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected birdCollection layout: each Column gives name, SQL type, NOT NULL and
                // primary-key position, where name alone is position 1.
                final HashMap<String, TableInfo.Column> _columnsBirdCollection = new HashMap(8);
                _columnsBirdCollection.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsBirdCollection.put("fullDesc", new TableInfo.Column("fullDesc", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, 1));
                _columnsBirdCollection.put("wikiLink", new TableInfo.Column("wikiLink", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("listModel3D", new TableInfo.Column("listModel3D", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("listVideo", new TableInfo.Column("listVideo", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBirdCollection = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesBirdCollection = new HashSet(0);
                final TableInfo _infoBirdCollection = new TableInfo("birdCollection", _columnsBirdCollection, _foreignKeysBirdCollection, _indicesBirdCollection);
                // TableInfo.read loads the real table from SQLite, and any difference in columns,
                // keys or indices fails validation with both layouts in the message.
                final TableInfo _existingBirdCollection = TableInfo.read(_db, "birdCollection");
                if (! _infoBirdCollection.equals(_existingBirdCollection)) {
                    return new RoomOpenHelper.ValidationResult(false, "birdCollection(com.welnonia.finder.data.model.Bird).\n"
                            + " Expected:\n" + _infoBirdCollection + "\n"
                            + " Found:\n" + _existingBirdCollection);
                }
                final HashMap<String, TableInfo.Column> _columnsQueries = new HashMap(1);
                _columnsQueries.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQueries = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesQueries = new HashSet(0);
                final TableInfo _infoQueries = new TableInfo("Queries", _columnsQueries, _foreignKeysQueries, _indicesQueries);
                final TableInfo _existingQueries = TableInfo.read(_db, "Queries");
                if (! _infoQueries.equals(_existingQueries)) {
                    return new RoomOpenHelper.ValidationResult(false, "Queries(com.welnonia.finder.data.model.Queries).\n"
                            + " Expected:\n" + _infoQueries + "\n"
                            + " Found:\n" + _existingQueries);
                }
                // Reached only when both tables match; the first mismatch returns early, so
                // Queries is not checked if birdCollection fails.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4b1ae186e6a12f3e9f1e750dca393c16", "2dff87d6f87135fd2188fd058316bf98");
        // The helper is built through the factory from the configuration, so the SQLite backend is
        // whatever the builder chose, named after configuration.name.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>,
                    AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so a version change relies on the builder's
        // fallback.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?> , List<Class<?> >> paramHashMap = new HashMap<>();
        // Declares which type converters BirdDao_Impl needs so Room can check they were supplied
        // to the builder.
        paramHashMap.put(BirdDao.class, BirdDao_Impl.getRequiredConverters());
        return (Map) paramHashMap;
    }
}
