/*
 * Room data access for two tables, metrics and metric_contexts. Four adapters built in the
 * constructor bind entity fields to prepared INSERT and DELETE statements, and each single-entity
 * write runs in its own transaction. insertMetrics and addMetric run the superclass version inside
 * one transaction, and any per-entity transactions opened during it nest within that one. Reads
 * acquire a RoomSQLiteQuery, bind arguments and release it once the cursor is closed; the two
 * Flowables release it only on finalize, because their query runs again on every change to the
 * watched table.
 */
package app.metrics;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.metrics.model.Metric;
import app.metrics.model.MetricContext;
import app.util.DateConverter;
import app.util.PropertiesJsonCodec;

public final class MetricDao_Impl extends MetricDao {
    /**
     * Every query, transaction and adapter in this class goes through this one database.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter metricInsertionAdapter;
    private final EntityInsertionAdapter contextInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter metricDeletionAdapter;
    private final EntityDeletionOrUpdateAdapter contextDeletionAdapter;

    public MetricDao_Impl(RoomDatabase database) {
        this.database = database;
        metricInsertionAdapter = new EntityInsertionAdapter(database) {
            // Binds parameters 1 to 6 in the order of the INSERT column list; name, time and
            // dimensions bind SQL NULL when they are null.
            public void bindMetric(SupportSQLiteStatement statement, Metric metric) {
                // The id passes through nullif(?, 0), so an id of 0 is written as NULL and any
                // other id, such as 7, is written as is.
                statement.bindLong(1, metric.getId());
                if (metric.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, metric.getName());
                }
                statement.bindDouble(3, metric.getValue());
                DateConverter dateConverter = DateConverter.INSTANCE;
                // DateConverter turns the Date into a Long; a null Long is bound as NULL in column
                // 4 instead of being unboxed.
                Long time = DateConverter.dateToTimestamp(metric.getTime());
                if (time == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, time);
                }
                statement.bindLong(5, metric.getContextId());
                PropertiesJsonCodec codec = PropertiesJsonCodec.INSTANCE;
                // The dimensions map is serialized to a String by PropertiesJsonCodec, and a null
                // result is stored as NULL.
                String dimensions = PropertiesJsonCodec.serializeProperties(metric.getDimensions());
                if (dimensions == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, dimensions);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindMetric(statement, (Metric) entity);
            }

            @Override
            public String createQuery() {
                // Under OR ABORT a constraint clash fails the statement and raises an exception,
                // so a conflicting metric is never skipped silently.
                return "INSERT OR ABORT INTO `metrics` (`id`,`name`,`value`,`time`,`contextId`,`dimensions`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        contextInsertionAdapter = new EntityInsertionAdapter(database) {
            public void bindContext(SupportSQLiteStatement statement, MetricContext metricContext) {
                // Binds id, eventCount, segmentCount and referrer in the column order of the
                // INSERT below; only referrer can be NULL.
                statement.bindLong(1, metricContext.getId());
                statement.bindLong(2, metricContext.getEventCount());
                statement.bindLong(3, metricContext.getSegmentCount());
                if (metricContext.getReferrer() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, metricContext.getReferrer());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindContext(statement, (MetricContext) entity);
            }

            @Override
            public String createQuery() {
                // Under OR IGNORE a row that breaks a constraint is skipped without an error, and
                // insertAndReturnId then reports -1 for it.
                return "INSERT OR IGNORE INTO `metric_contexts` (`id`,`eventCount`,`segmentCount`,`referrer`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        metricDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bindMetric(SupportSQLiteStatement statement, Metric metric) {
                // Only the id is bound for the WHERE clause; an id with no row deletes nothing and
                // counts 0.
                statement.bindLong(1, metric.getId());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindMetric(statement, (Metric) entity);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `metrics` WHERE `id` = ?";
            }
        };
        contextDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bindContext(SupportSQLiteStatement statement, MetricContext metricContext) {
                statement.bindLong(1, metricContext.getId());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindContext(statement, (MetricContext) entity);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `metric_contexts` WHERE `id` = ?";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int countMetrics() {
        // count(*) always returns exactly one row, so the 0 fallback is reached only if the cursor
        // has no first row.
        int emptyCount = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT count(*) from metrics\n        ", 0);
        // Room rejects this blocking read when it is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : emptyCount;
        } finally {
            // The cursor is closed and the query goes back to Room's pool even when reading
            // throws; the query must not be used after release.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertMetrics(MetricContext metricContext, List metrics) {
        // setTransactionSuccessful is reached only if super.insertMetrics returns normally; if it
        // throws, endTransaction rolls back every write made inside.
        database.beginTransaction();
        try {
            super.insertMetrics(metricContext, metrics);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected int deleteContext(MetricContext metricContext) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handle;
        try {
            // handle returns the number of deleted rows: 1 for an existing id, 0 for none.
            handle = contextDeletionAdapter.handle(metricContext);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return handle;
    }

    @Override
    protected int deleteMetrics(Metric... metrics) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handleMultiple;
        try {
            // handleMultiple runs the DELETE once per metric and adds up the counts, so three
            // metrics of which one is absent give 2.
            handleMultiple = metricDeletionAdapter.handleMultiple(metrics);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return handleMultiple;
    }

    @Override
    protected List findContexts(int segmentCount, int eventCount, String referrer) {
        // The referrer = ? test is never true for NULL in SQL, so a null referrer matches no row;
        // LIMIT 1 means the list holds zero or one context.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * from metric_contexts\n        WHERE segmentCount = ?\n        AND eventCount = ?\n        AND referrer = ?\n        LIMIT 1\n    ",
                3);
        query.bindLong(1, segmentCount);
        query.bindLong(2, eventCount);
        if (referrer == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, referrer);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List list;
        try {
            // getColumnIndexOrThrow fails here if SELECT * lacks a column, instead of reading from
            // a wrong index later.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventCount");
            int segmentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segmentCount");
            int referrerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referrer");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                int rowEventCount = cursor.getInt(eventCountIndex);
                int rowSegmentCount = cursor.getInt(segmentCountIndex);
                // A NULL referrer is mapped to null instead of being read through getString.
                String rowReferrer = cursor.isNull(referrerIndex) ? null : cursor.getString(referrerIndex);
                list.add(new MetricContext(id, rowEventCount, rowSegmentCount, rowReferrer));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public Flowable observeMetrics(long contextId) {
        // One bind slot, filled with contextId once; the same bound query is reused for every
        // emission.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * from metrics\n        WHERE contextId = ?\n    ",
                1);
        query.bindLong(1, contextId);
        // The Flowable reruns call whenever the metrics table is invalidated and emits a fresh
        // list; the true flag asks for the read to run inside a transaction.
        return RxRoom.createFlowable(this.database, true, new String[]{"metrics"}, new Callable() {
            @Override
            public List call() {
                // All rows are read in one transaction, and setTransactionSuccessful is reached
                // only after every row has been mapped without an exception.
                MetricDao_Impl.this.database.beginTransaction();
                List list;
                try {
                    Cursor cursor = DBUtil.query(MetricDao_Impl.this.database, query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                        int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        int contextIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contextId");
                        int dimensionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimensions");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            double value = cursor.getDouble(valueIndex);
                            // A NULL time gives timestampToDate a null Long instead of reading the
                            // column as a number.
                            Date date = DateConverter.timestampToDate(cursor.isNull(timeIndex) ? null
                                    : Long.valueOf(cursor.getLong(timeIndex)));
                            long rowContextId = cursor.getLong(contextIdIndex);
                            // A NULL dimensions column gives parseProperties null instead of a
                            // String.
                            Map map = PropertiesJsonCodec.parseProperties(cursor.isNull(dimensionsIndex) ? null
                                    : cursor.getString(dimensionsIndex));
                            list.add(new Metric(id, name, value, date, rowContextId, map));
                        }
                        MetricDao_Impl.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    MetricDao_Impl.this.database.endTransaction();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // The query is released here rather than after call because every new emission
                // executes it again; it goes back to the pool only when the Callable is finalized.
                query.release();
            }
        });
    }

    @Override
    protected int countMetricsForContext(long contextId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT count(*) from metrics\n        WHERE contextId = ?\n    ",
                1);
        query.bindLong(1, contextId);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        int emptyCount = 0;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // A contextId with no metrics still gets one row holding 0 from count(*), not the
            // fallback.
            return cursor.moveToFirst() ? cursor.getInt(0) : emptyCount;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void addMetric(int segmentCount, int eventCount, String referrer, String metricName, double value, Map dimensions, Date time) {
        // Same commit-or-rollback pattern as insertMetrics: the superclass logic runs inside one
        // transaction that is committed only if it returns normally.
        database.beginTransaction();
        try {
            super.addMetric(segmentCount, eventCount, referrer, metricName, value, dimensions, time);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected long insertContext(MetricContext metricContext) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row because of a
            // constraint.
            insertAndReturnId = contextInsertionAdapter.insertAndReturnId(metricContext);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    protected long insertMetric(Metric metric) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            // A constraint clash under OR ABORT throws before setTransactionSuccessful, so
            // endTransaction rolls back and nothing is returned.
            insertAndReturnId = metricInsertionAdapter.insertAndReturnId(metric);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public Flowable observeContexts() {
        // No bind arguments, hence 0 slots; the ascending id order fixes the order of each emitted
        // list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * from metric_contexts\n        ORDER BY id ASC\n        ",
                0);
        // Only metric_contexts is watched, so changes to metrics alone trigger no new emission
        // here.
        return RxRoom.createFlowable(this.database, true, new String[]{"metric_contexts"}, new Callable() {
            @Override
            public List call() {
                MetricDao_Impl.this.database.beginTransaction();
                List list;
                try {
                    Cursor cursor = DBUtil.query(MetricDao_Impl.this.database, query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int eventCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventCount");
                        int segmentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segmentCount");
                        int referrerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referrer");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            int eventCount = cursor.getInt(eventCountIndex);
                            int segmentCount = cursor.getInt(segmentCountIndex);
                            String referrer = cursor.isNull(referrerIndex) ? null : cursor.getString(referrerIndex);
                            list.add(new MetricContext(id, eventCount, segmentCount, referrer));
                        }
                        MetricDao_Impl.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    MetricDao_Impl.this.database.endTransaction();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // Same reason as observeMetrics: the query is reused for every emission and is
                // released only when the Callable is finalized.
                query.release();
            }
        });
    }
}
