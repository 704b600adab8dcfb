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

import z0.g_2;
import z0.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDataBase_Impl extends LocalDataBase {
    // Volatile, so a DAO assigned under the lock is seen fully built by threads on the unlocked
    // fast path.
    private volatile BirdDao daoInstance;

    @Override
    public BirdDao getBirdDao() {
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized(this) {
                // This second check inside the lock stops two racing threads from each creating a
                // DAO, so only one instance is ever stored.
                if(daoInstance == null) {
                    daoInstance = new BirdDao_Impl(this);
                }
                return daoInstance;
            }
        }
    }

    @Override
    protected InvalidationTracker g() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // These table names must match the tables created below. The shadow-table and view maps
        // are empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "birdCollection", "Queries");
    }


    @Override
    protected h_2
    h(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 1.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void a(g_2 _db) {
                _db.v("CREATE TABLE IF NOT EXISTS `birdCollection` (`name` TEXT NOT NULL, `fullDesc` TEXT NOT NULL, `images` TEXT NOT NULL, `confidence` REAL NOT NULL, `wikiLink` TEXT NOT NULL, `listModel3D` TEXT NOT NULL, `listVideo` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                _db.v("CREATE TABLE IF NOT EXISTS `Queries` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper below. Room
                // compares the two when opening, and a mismatch fails the open.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b1ae186e6a12f3e9f1e750dca393c16')");
            }

            @Override
            public void b(g_2 _db) {
                // Drops both tables, then calls every registered callback in list order. A null
                // callback list skips notification.
                _db.v("DROP TABLE IF EXISTS `birdCollection`");
                _db.v("DROP TABLE IF EXISTS `Queries`");
                if (LocalDataBase_Impl.this.h != null) {
                    int _size = LocalDataBase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDataBase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void c(g_2 _db) {
                if (LocalDataBase_Impl.this.h != null) {
                    int _size = LocalDataBase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDataBase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(g_2 _db) {
                // The database is stored in field a before w runs and before any callback, so the
                // callbacks see it set.
                LocalDataBase_Impl.this.a = _db;
                LocalDataBase_Impl.this.w(_db);
                if (LocalDataBase_Impl.this.h != null) {
                    int _size = LocalDataBase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDataBase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(g_2 _db) {
            }

            @Override
            public void f(g_2 _db) {
                x0.c_2.a(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult g(g_2 _db) {
                // Capacity 8 matches the eight columns. Each entry must agree with the CREATE
                // TABLE above. Only the primary key column has position 1, and the others have 0.
                final HashMap<String, x0.g_2.a_2> _columnsBirdCollection = new HashMap(8);
                _columnsBirdCollection.put("name", new x0.g_2.a_2("name", "TEXT", true, 1, null, 1));
                _columnsBirdCollection.put("fullDesc", new x0.g_2.a_2("fullDesc", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("images", new x0.g_2.a_2("images", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("confidence", new x0.g_2.a_2("confidence", "REAL", true, 0, null, 1));
                _columnsBirdCollection.put("wikiLink", new x0.g_2.a_2("wikiLink", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("listModel3D", new x0.g_2.a_2("listModel3D", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("listVideo", new x0.g_2.a_2("listVideo", "TEXT", true, 0, null, 1));
                _columnsBirdCollection.put("isFavorite", new x0.g_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                final HashSet<x0.g_2.b_2> _foreignKeysBirdCollection = new HashSet(0);
                final HashSet<x0.g_2.d_2> _indicesBirdCollection = new HashSet(0);
                final x0.g_2 _infoBirdCollection = new x0.g_2("birdCollection", _columnsBirdCollection, _foreignKeysBirdCollection, _indicesBirdCollection);
                final x0.g_2 _existingBirdCollection = x0.g_2.a(_db, "birdCollection");
                // Any difference fails validation with both descriptions in the message, and the
                // Queries table is then not checked.
                if (! _infoBirdCollection.equals(_existingBirdCollection)) {
                    return new RoomOpenHelper.ValidationResult(false, "birdCollection(com.welnonia.finder.data.model.Bird).\n"
                            + " Expected:\n" + _infoBirdCollection + "\n"
                            + " Found:\n" + _existingBirdCollection);
                }
                final HashMap<String, x0.g_2.a_2> _columnsQueries = new HashMap(1);
                _columnsQueries.put("query", new x0.g_2.a_2("query", "TEXT", true, 1, null, 1));
                final HashSet<x0.g_2.b_2> _foreignKeysQueries = new HashSet(0);
                final HashSet<x0.g_2.d_2> _indicesQueries = new HashSet(0);
                final x0.g_2 _infoQueries = new x0.g_2("Queries", _columnsQueries, _foreignKeysQueries, _indicesQueries);
                final x0.g_2 _existingQueries = x0.g_2.a(_db, "Queries");
                if (! _infoQueries.equals(_existingQueries)) {
                    return new RoomOpenHelper.ValidationResult(false, "Queries(com.welnonia.finder.data.model.Queries).\n"
                            + " Expected:\n" + _infoQueries + "\n"
                            + " Found:\n" + _existingQueries);
                }
                // Validation passes only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4b1ae186e6a12f3e9f1e750dca393c16", "2dff87d6f87135fd2188fd058316bf98");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
        final h_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<w0.b_2> getAutoMigrations(
            Map<Class<? extends w0.a_2>,
                    w0.a_2> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is always empty.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends w0.a_2>> p() {
        return new HashSet<Class<? extends w0.a_2>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        HashMap<Class<?> , List<Class<?> >> paramHashMap = new HashMap<>();
        // The converters BirdDao needs are taken from BirdDao_Impl.
        paramHashMap.put(BirdDao.class, BirdDao_Impl.getRequiredConverters());
        return (Map) paramHashMap;
    }
}
