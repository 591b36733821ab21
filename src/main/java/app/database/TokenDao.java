/*
 * Stores AnonymousIdentity records in anonymous_table through Room, implementing the ReadDao
 * insert and list calls with coroutine Continuations. Inserts use one EntityInsertionAdapter.
 * Reads run SELECT * and rebuild each record from its id and a Token. The Token is kept as JSON
 * text, written and parsed by the single TokenConverter this class owns.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvoro.horizonclient.database.converter.TokenConverter;
import com.selvoro.horizonclient.model.Token;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import tracking.AnonymousIdentity;
import kotlin.coroutines.Continuation;

public final class TokenDao implements ReadDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AnonymousIdentity> insertionAdapter;
    /**
     * Shared by the insert binding and the row mapping, so a Token is written and read back
     * through the same conversion.
     */
    private final TokenConverter tokenConverter = new TokenConverter();

    /**
     * Returns Java's shared immutable empty list; callers must not add to it.
     */
    public static List<AnonymousIdentity> emptyTokens() {
        return Collections.emptyList();
    }

    public TokenDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<AnonymousIdentity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR IGNORE drops any row that breaks a uniqueness constraint instead of aborting
                // the batch.
                return "INSERT OR IGNORE INTO `anonymous_table` (`id`,`anonymousId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AnonymousIdentity anonymousIdentity) {
                if (anonymousIdentity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, anonymousIdentity.getId());
                }
                // A null JSON result is stored as NULL; index 2 is the anonymousId column, after
                // id at index 1.
                String json = TokenDao.this.tokenConverter.toJson(anonymousIdentity.getAnonymousId());
                if (json == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, json);
                }
            }
        };
    }

    @Override
    public Object insertTokens(final List<AnonymousIdentity> list, Continuation<? super Unit> continuation) {
        // true runs the insert as a write transaction on Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TokenDao.this.database.beginTransaction();
                // A failure before setTransactionSuccessful makes endTransaction roll back all
                // rows of the list.
                try {
                    TokenDao.this.insertionAdapter.insert(list);
                    TokenDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TokenDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllTokens(Continuation continuation) {
        // The pooled query takes no arguments and is released in the finally below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM anonymous_table", 0);
        // false means a plain read; the signal lets coroutine cancellation stop the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<AnonymousIdentity>>() {
            @Override
            public List<AnonymousIdentity> call() throws IOException {
                Cursor query = DBUtil.query(TokenDao.this.database, acquire, false, null);
                try {
                    // Name-based lookup makes a missing column throw before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "anonymousId");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        // A NULL anonymousId is passed to fromJson as null; the result is up to
                        // TokenConverter.
                        Token fromJson = TokenDao.this.tokenConverter.fromJson(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        arrayList.add(new AnonymousIdentity(string, fromJson));
                    }
                    return arrayList;
                } finally {
                    // Runs even when mapping throws, returning the query to Room's pool.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
