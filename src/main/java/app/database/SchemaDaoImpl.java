/*
 * Keeps SchemaRef rows in schemas_table through Room. Each operation runs inside
 * CoroutinesRoom.execute and resumes through a Kotlin Continuation. Writes use one
 * EntityInsertionAdapter and one reusable delete-all statement, both built in the constructor.
 * Reads map each cursor row to a new SchemaRef made from id and schemaName. Both columns are plain
 * strings, so no converter is involved.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import tracking.SchemaRef;
import kotlin.coroutines.Continuation;

public final class SchemaDaoImpl implements SchemaDao {
    /**
     * A reused DELETE statement: Room hands it out with acquire, and it must be given back with
     * release after each use.
     */
    private final SharedSQLiteStatement clearStatement;
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SchemaRef> insertionAdapter;

    /**
     * Returns Java's shared immutable empty list; adding to it throws.
     */
    public static List<SchemaRef> emptySchemas() {
        return Collections.emptyList();
    }

    public SchemaDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<SchemaRef>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR IGNORE skips any row that breaks a uniqueness constraint rather than failing
                // the whole insert.
                return "INSERT OR IGNORE INTO `schemas_table` (`id`,`schemaName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SchemaRef schemaRef) {
                // Null strings must go through bindNull. Index 1 is id and index 2 is schemaName,
                // matching the column order in the query above.
                if (schemaRef.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, schemaRef.getId());
                }
                if (schemaRef.getSchemaName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, schemaRef.getSchemaName());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM schemas_table";
            }
        };
    }

    @Override
    public Object insertSchemas(final List<SchemaRef> list, Continuation<? super Unit> continuation) {
        // true marks a write run inside a transaction on Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SchemaDaoImpl.this.database.beginTransaction();
                // A thrown insert skips setTransactionSuccessful, so endTransaction rolls back
                // every row of the list.
                try {
                    SchemaDaoImpl.this.insertionAdapter.insert(list);
                    SchemaDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SchemaDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearSchemas(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before the transaction starts. It is released only after
                // the transaction ends, inside the finally, so it goes back to Room even when the
                // delete fails.
                SupportSQLiteStatement acquire = SchemaDaoImpl.this.clearStatement.acquire();
                SchemaDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SchemaDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SchemaDaoImpl.this.database.endTransaction();
                    SchemaDaoImpl.this.clearStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllSchemas(Continuation continuation) {
        // The pooled query takes no arguments and is released in the finally below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM schemas_table", 0);
        // The read runs outside a transaction and can be cancelled through the signal when the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<SchemaRef>>() {
            @Override
            public List<SchemaRef> call() {
                Cursor query = DBUtil.query(SchemaDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are found by name; a missing one throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "schemaName");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // NULL columns become null fields in the SchemaRef, not empty strings.
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        arrayList.add(new SchemaRef(string, string2));
                    }
                    return arrayList;
                } finally {
                    // Cursor close and query release run even when row mapping throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
