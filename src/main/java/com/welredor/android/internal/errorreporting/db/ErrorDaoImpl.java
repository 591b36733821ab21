/*
 * Room data access for the errors table. Each write runs through CoroutinesRoom.execute and inside
 * its own database transaction. Reads convert a Date to a long through DateConverter before
 * binding it. getAllErrors emits unpublished rows as a Flow that re-runs whenever the errors table
 * changes. Entities are written by an adapter binding 13 columns in a fixed order and read back by
 * looking the same columns up by name. cullAndAttemptToReportError wraps the inherited ErrorDao
 * logic in one withTransaction block so all its steps commit or roll back together.
 */
package com.welredor.android.internal.errorreporting.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welredor.android.context.Platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import app.util.DateConverter;
import app.util.PlatformNameMapper;

import errorreporting.ErrorEntity;
import errorreporting.HostAppJson;

import kotlin.coroutines.Continuation;

public final class ErrorDaoImpl extends ErrorDao {

    /**
     * Source of every statement, query and transaction below, and of the table change
     * notifications that drive getAllErrors.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused by each insertError call to bind an ErrorEntity to the INSERT from
     * createQuery.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared compiled DELETE by timestamp; each deleteErrorsBefore call acquires it and releases
     * it again.
     */
    private final SharedSQLiteStatement deleteOlderStatement;

    public ErrorDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            public void bindEntity(SupportSQLiteStatement statement, ErrorEntity entity) {
                // An id of 0 is turned into NULL by nullif(?, 0) in the INSERT, so SQLite assigns
                // a fresh row id; any other id, say 42, is inserted as given, and a clash with an
                // existing row makes the INSERT OR ABORT fail.
                statement.bindLong(1, entity.getId());

                // Platform is stored by its mapped name; a null name becomes SQL NULL.
                String name = PlatformNameMapper.INSTANCE.toName(entity.getPlatform());
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // Each nullable string gets an explicit bindNull branch because bindString does
                // not accept null.
                if (entity.getSdkVersion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSdkVersion());
                }
                if (entity.getQlRuntimeVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getQlRuntimeVersion());
                }
                if (entity.getWelredorJavascriptVersion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getWelredorJavascriptVersion());
                }
                // A null converted timestamp binds NULL. Such a row never matches the timeStamp
                // comparisons used by countErrorsBefore and deleteErrorsBefore, so it is neither
                // counted nor deleted by date.
                Long dateConverterToLong = DateConverter.toLong(entity.getTimeStamp());
                if (dateConverterToLong == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, dateConverterToLong.longValue());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUserId());
                }
                if (entity.getErrorMessage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getErrorMessage());
                }
                if (entity.getStackTrace() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStackTrace());
                }
                if (entity.getAdditionDetails() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getAdditionDetails());
                }
                // hostApp is stored as the JSON text from HostAppJson; getAllErrors parses it back
                // with fromJson.
                String json = HostAppJson.INSTANCE.toJson(entity.getHostApp());
                if (json == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, json);
                }
                if (entity.getDevice() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDevice());
                }
                // The boolean is stored as 1 or 0; getAllErrors reads any non-zero value back as
                // true.
                statement.bindLong(13, entity.isPublished() ? 1L : 0L);
            }

            // Untyped entry point called by Room; the cast throws ClassCastException for anything
            // other than an ErrorEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (ErrorEntity) entity);
            }

            @Override
            public String createQuery() {
                // The column list order must match bind indices 1 to 13 above, or values land in
                // the wrong columns.
                return "INSERT OR ABORT INTO `errors` (`id`,`platform`,`sdkVersion`,`qlRuntimeVersion`,`welredorJavascriptVersion`,`timeStamp`,`userId`,`errorMessage`,`stackTrace`,`additionDetails`,`hostApp`,`device`,`isPublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        DELETE FROM errors\n    ";
            }
        };
        // Deletes through an id subquery with a strict less-than, so a row whose timeStamp equals
        // the bound date is kept.
        this.deleteOlderStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        DELETE FROM errors\n        WHERE id IN ( SELECT id\n                      FROM errors\n                      WHERE timeStamp < ?)\n    ";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    public static List emptyErrors() {
        return Collections.emptyList();
    }

    /**
     * Calls the inherited ErrorDao logic through super. Calling this.cullAndAttemptToReportError
     * here instead would re-enter the override below and wrap it in withTransaction again, without
     * end.
     */
    private Object insertInternal(ErrorEntity errorEntity, Date date, int i, Continuation continuation) {
        return super.cullAndAttemptToReportError(errorEntity, date, i, continuation);
    }

    /**
     * Counts rows whose timeStamp is at or after the given date. Example: with rows at 100, 200
     * and 300 and a date converting to 200, the result is 2.
     */
    @Override
    protected Object countErrorsBefore(Date date, Continuation continuation) {
        // Taken from Room's shared query pool with one argument slot; the finally below releases
        // it once the cursor has been read.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("\n        SELECT count(*) FROM errors\n        WHERE timeStamp >= ?\n        ", 1);
        Long dateConverterToLong = DateConverter.toLong(date);
        if (dateConverterToLong == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindLong(1, dateConverterToLong.longValue());
        }
        // Cancelling the calling coroutine fires this signal, which lets Room stop the running
        // query.
        CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new Callable() {

            @Override
            public Integer call() throws Exception {
                Cursor cursorQuery = DBUtil.query(ErrorDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    Integer numValueOf = null;
                    // The result is null only if the cursor has no first row or its count column
                    // is NULL.
                    if (cursorQuery.moveToFirst()) {
                        if (!cursorQuery.isNull(0)) {
                            numValueOf = Integer.valueOf(cursorQuery.getInt(0));
                        }
                    }
                    return numValueOf;
                } finally {
                    // Closing and releasing in finally returns the query to the pool even when
                    // reading throws.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs the inherited logic inside withTransaction, so if any step throws, all of its database
     * changes are rolled back together.
     */
    @Override
    public Object cullAndAttemptToReportError(final ErrorEntity errorEntity, final Date date, final int i, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, innerContinuation -> insertInternal(errorEntity, date, i, innerContinuation), continuation);
    }

    /**
     * Deletes every row whose timeStamp is before the given date, through the shared
     * deleteOlderStatement.
     */
    @Override
    protected Object deleteErrorsBefore(final Date date, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {

            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement; the release in finally frees it
                // for the next call.
                SupportSQLiteStatement statementAcquire = ErrorDaoImpl.this.deleteOlderStatement.acquire();
                Long dateConverterToLong = DateConverter.toLong(date);
                if (dateConverterToLong == null) {
                    statementAcquire.bindNull(1);
                } else {
                    statementAcquire.bindLong(1, dateConverterToLong.longValue());
                }
                ErrorDaoImpl.this.database.beginTransaction();
                try {
                    statementAcquire.executeUpdateDelete();
                    // Reached only when the delete did not throw; without it, endTransaction would
                    // roll the delete back.
                    ErrorDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDaoImpl.this.database.endTransaction();
                    ErrorDaoImpl.this.deleteOlderStatement.release(statementAcquire);
                }
            }

        }, continuation);
    }

    /**
     * Inserts one entity and yields its row id as a Long.
     */
    @Override
    protected Object insertError(final ErrorEntity errorEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {

            @Override
            public Long call() throws Exception {
                ErrorDaoImpl.this.database.beginTransaction();
                try {
                    // With an entity id of 0, this is the id SQLite generated through nullif;
                    // otherwise it is the id given.
                    long jInsertAndReturnId = ErrorDaoImpl.this.insertionAdapter.insertAndReturnId(errorEntity);
                    ErrorDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(jInsertAndReturnId);
                } finally {
                    ErrorDaoImpl.this.database.endTransaction();
                }
            }

        }, continuation);
    }

    // Marks the errors with the given ids as published.
    @Override
    public Object deleteErrorsByIds(final long[] ids, Continuation continuation) {
        // The SQL is built on each call because the number of placeholders depends on ids.length.
        // Example: ids {4, 9} produce WHERE id IN (?,?), bound to 4 and 9.
        return CoroutinesRoom.execute(this.database, true, new Callable() {

            @Override
            public Unit call() throws Exception {
                StringBuilder sbNewStringBuilder = StringUtil.newStringBuilder();
                sbNewStringBuilder.append("\n");
                sbNewStringBuilder.append("        UPDATE errors SET isPublished = 1");
                sbNewStringBuilder.append("\n");
                sbNewStringBuilder.append("        WHERE id IN (");
                // Appends one placeholder per id, separated by commas.
                StringUtil.appendPlaceholders(sbNewStringBuilder, ids.length);
                sbNewStringBuilder.append(")");
                sbNewStringBuilder.append("\n");
                sbNewStringBuilder.append("        ");
                // Compiled fresh rather than taken from a shared statement, since its text changes
                // with the id count.
                SupportSQLiteStatement supportSQLiteStatementCompileStatement = ErrorDaoImpl.this.database.compileStatement(sbNewStringBuilder.toString());
                long[] idValues = ids;
                int i = 1;
                // Binding is 1-based, so index i runs from 1 to ids.length in array order,
                // matching the placeholders.
                for (long id : idValues) {
                    supportSQLiteStatementCompileStatement.bindLong(i, id);
                    i++;
                }
                ErrorDaoImpl.this.database.beginTransaction();
                try {
                    supportSQLiteStatementCompileStatement.executeUpdateDelete();
                    ErrorDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDaoImpl.this.database.endTransaction();
                }
            }

        }, continuation);
    }

    /**
     * Only unpublished rows (isPublished = 0) are emitted, so rows updated by deleteErrorsByIds
     * drop out on the next emission.
     */
    @Override
    public Flow getAllErrors() {
        // The query takes no arguments, so it is acquired once and reused on every re-run of the
        // flow.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM errors\n        WHERE isPublished = 0\n        ", 0);
        // true makes each run read inside a transaction; listing the errors table tells Room which
        // changes trigger a new query and emission.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"errors"}, new Callable() {

            // The shared query is released only when this Callable is garbage collected, because
            // the flow may call it many times.
            protected void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override
            public List call() throws Exception {
                ErrorDaoImpl.this.database.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(ErrorDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                    try {
                        // Columns are looked up by name, so the mapping does not depend on the
                        // column order of SELECT *.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "platform");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sdkVersion");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "qlRuntimeVersion");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "welredorJavascriptVersion");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timeStamp");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "errorMessage");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "stackTrace");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "additionDetails");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "hostApp");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "device");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isPublished");
                        // Presized to the row count so the list does not grow while rows are
                        // added.
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            long id = cursorQuery.getLong(columnIndexOrThrow);
                            String string = null;
                            String string2 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                            // A NULL platform column passes null to fromName.
                            Platform platformFromName = PlatformNameMapper.INSTANCE.fromName(string2);
                            String string3 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                            String string4 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                            String string5 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                            // A NULL timeStamp passes a null Long to DateConverter.toDate.
                            Date date = DateConverter.toDate(cursorQuery.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6)));
                            String string6 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                            String string7 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
                            String string8 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                            String string9 = cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10);
                            // hostApp is read as raw JSON text here and parsed by
                            // HostAppJson.fromJson when the entity is built.
                            if (!cursorQuery.isNull(columnIndexOrThrow11)) {
                                string = cursorQuery.getString(columnIndexOrThrow11);
                            }
                            // isPublished maps any non-zero int to true; the other values go to
                            // the constructor in column order.
                            arrayList.add(new ErrorEntity(id, platformFromName, string3, string4, string5, date, string6, string7, string8, string9, HostAppJson.INSTANCE.fromJson(string), cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12), cursorQuery.getInt(columnIndexOrThrow13) != 0));
                        }
                        // Marked successful only after every row has been read; nothing is
                        // written, so this just lets endTransaction finish without a rollback.
                        ErrorDaoImpl.this.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursorQuery.close();
                    }
                } finally {
                    ErrorDaoImpl.this.database.endTransaction();
                }
            }

        });
    }
}
