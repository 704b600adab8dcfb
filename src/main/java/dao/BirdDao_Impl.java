package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnonia.finder.data.model.Bird;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BirdDao_Impl implements BirdDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Bird> __insertionAdapterOfBird;

    private final EntityDeletionOrUpdateAdapter<Bird> __deletionAdapterOfBird;

    private final ListConverters __listConverters = new ListConverters();

    public BirdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBird = new EntityInsertionAdapter<Bird>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `birdCollection` (`name`,`fullDesc`,`images`,`confidence`,`wikiLink`,`listModel3D`,`listVideo`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Bird entity) {
                stmt.bindString(1, entity.getName());
                stmt.bindString(2, entity.getFullDesc());
                stmt.bindString(3, __listConverters.fromStrings(entity.getImages()));
                stmt.bindDouble(4, entity.getConfidence());
                stmt.bindString(5, entity.getWikiLink());
                stmt.bindString(6, __listConverters.fromModels(entity.getListModel3D()));
                stmt.bindString(7, __listConverters.fromVideos(entity.getListVideo()));
                stmt.bindLong(8, entity.isFavorite() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfBird = new EntityDeletionOrUpdateAdapter<Bird>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `birdCollection` WHERE `name` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Bird entity) {
                stmt.bindString(1, entity.getName());
            }
        };
    }

    @Override
    public Object insert(final Bird bird, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBird.insert(bird);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Bird bird, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfBird.handle(bird);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<Bird>> getBirds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM birdCollection", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"birdCollection"}, new Callable<List<Bird>>() {
            @Override
            public List<Bird> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Bird> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityBird(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<Bird> getBird(final String name) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM birdCollection WHERE name = ?", 1);
        _statement.bindString(1, name);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"birdCollection"}, new Callable<Bird>() {
            @Override
            public Bird call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? __entityBird(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private Bird __entityBird(Cursor _cursor) {
        return new Bird(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fullDesc")),
                __listConverters.toStrings(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "images"))),
                _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "confidence")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "wikiLink")),
                __listConverters.toModels(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "listModel3D"))),
                __listConverters.toVideos(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "listVideo"))),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")) != 0);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
