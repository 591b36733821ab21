/*
 * Stores EventRecord objects in the events_table SQLite table through Room and hands results back
 * to Kotlin coroutines. Each public method wraps its work in a Callable given to
 * CoroutinesRoom.execute, which runs it away from the caller and resumes the given Continuation.
 * Inserts go through one prebuilt EntityInsertionAdapter. Deletes compile a new statement sized to
 * the id list. Reads map cursor rows back into EventRecord. The events value is kept as a JSON
 * string, written and read by the shared EventsConverter.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvoro.horizonclient.database.converter.EventsConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import tracking.EventRecord;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<EventRecord> insertionAdapter;
    /**
     * One converter instance serves both the insert binding and the row mapping in getAllEvents,
     * so both sides use the same JSON form.
     */
    private final EventsConverter eventsConverter = new EventsConverter();

    /**
     * Returns Java's shared immutable empty list, so callers must not add to it.
     */
    public static List<EventRecord> emptyEvents() {
        return Collections.emptyList();
    }

    public EventDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<EventRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a uniqueness constraint instead of
                // failing the batch or overwriting the stored row.
                return "INSERT OR IGNORE INTO `events_table` (`id`,`events`,`validated`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EventRecord eventRecord) {
                // Placeholder indexes are 1-based and follow the column order in the query: 1 is
                // id, 2 is events, 3 is validated.
                if (eventRecord.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, eventRecord.getId());
                }
                String json = EventDaoImpl.this.eventsConverter.toJson(eventRecord.getEvents());
                if (json == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, json);
                }
                // SQLite has no boolean type, so getEnabled() is stored in the validated column as
                // 1 or 0; getAllEvents turns any nonzero value back into true.
                supportSQLiteStatement.bindLong(3, eventRecord.getEnabled() ? 1 : 0);
            }
        };
    }

    @Override
    public Object insertEvents(final List<EventRecord> list, Continuation<? super Unit> continuation) {
        // The true flag tells Room this work writes inside a transaction, so it is dispatched on
        // Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EventDaoImpl.this.database.beginTransaction();
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back, so no row of the list is kept; otherwise all rows commit together.
                try {
                    EventDaoImpl.this.insertionAdapter.insert(list);
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteEventsByIds(final List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // For three ids this builds DELETE FROM events_table WHERE id IN (?,?,?); the
                // placeholder count must equal list.size() for the binding loop below to fill
                // every slot.
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM events_table WHERE id IN (");
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                SupportSQLiteStatement compileStatement = EventDaoImpl.this.database.compileStatement(newStringBuilder.toString());
                int i = 1;
                for (String str : list) {
                    // A null id is bound as NULL, which never matches under IN, so it deletes
                    // nothing.
                    if (str == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, str);
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction opens; only its
                // execution sits inside the transaction.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllEvents(Continuation continuation) {
        // The pooled query takes zero bound arguments and is given back in the finally below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM events_table", 0);
        // false marks a plain read outside a transaction; the cancellation signal lets Room abort
        // the query when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<EventRecord>>() {
            @Override
            public List<EventRecord> call() throws IOException {
                Cursor query = DBUtil.query(EventDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are found by name once, so SELECT * works whatever the column order;
                    // a missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "events");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "validated");
                    // Presized to the row count so the list does not regrow while filling.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        // A NULL events column is passed to fromJson as null; what that yields is
                        // up to EventsConverter.
                        arrayList.add(new EventRecord(string, EventDaoImpl.this.eventsConverter.fromJson(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)), query.getInt(columnIndexOrThrow3) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query run even when mapping throws,
                    // which returns the query to Room's pool.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
