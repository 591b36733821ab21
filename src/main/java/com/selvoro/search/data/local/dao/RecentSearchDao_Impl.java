/*
 * Runs the recent-search SQL against the RecentSearch table. Writes go through two statement
 * adapters built once in the constructor: one upserts a whole row and one deletes by url. Each
 * suspending write runs in a transaction on a write connection. Reads come back as a flow that
 * re-queries the three newest rows whenever the table changes, and removeOlderSearches trims the
 * table to that same window. updateRecentSearches wraps the interface's own default logic in a
 * single transaction.
 */
package com.selvoro.search.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.selvoro.search.data.local.entity.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  // Upserting adapter, reused for every insert so its SQL is defined once.
  private final EntityInsertAdapter<RecentSearch> __insertAdapterOfRecentSearch;

  // Delete adapter keyed on the primary key.
  private final EntityDeleteOrUpdateAdapter<RecentSearch> __deleteAdapterOfRecentSearch;

  public RecentSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentSearch = new EntityInsertAdapter<RecentSearch>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row whose url already exists replaces the old one. Searching the same
        // URL again therefore refreshes its title and timestamp instead of adding a duplicate.
        return "INSERT OR REPLACE INTO `RecentSearch` (`url`,`product`,`parent`,`title`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecentSearch entity) {
        // Placeholders are bound 1 to 5 in the query's column order. A null property binds NULL,
        // but the table declares these columns NOT NULL, so SQLite rejects such a row and the
        // insert fails.
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUrl());
        }
        if (entity.getProduct() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getProduct());
        }
        if (entity.getParent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getParent());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        statement.bindLong(5, entity.getTimestamp());
      }
    };
    this.__deleteAdapterOfRecentSearch = new EntityDeleteOrUpdateAdapter<RecentSearch>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only url is matched and the entity's other fields are ignored, so any object carrying
        // the right url removes the row.
        return "DELETE FROM `RecentSearch` WHERE `url` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecentSearch entity) {
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUrl());
        }
      }
    };
  }

  @Override
  public Object insertRecentSearch(final RecentSearch recentSearch,
      final Continuation<? super Unit> $completion) {
    // The false and true flags ask for write access inside a wrapping transaction. The call
    // suspends until the insert finishes and then yields Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRecentSearch.insert(_connection, recentSearch);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteRecentSearch(final RecentSearch recentSearchEntity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfRecentSearch.handle(_connection, recentSearchEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<RecentSearch>> getRecentSearches() {
    // Newest first, at most three rows; an empty table gives an empty list.
    final String _sql = "SELECT * FROM recentSearch ORDER BY timestamp DESC LIMIT 3";
    // The flow re-runs this block whenever the tracker reports a change to the named table, and
    // emits a fresh list each time.
    return FlowUtil.createFlow(__db, false, new String[] {"recentSearch"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per run. A missing column throws rather than
        // silently reading the wrong field.
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfProduct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product");
        final int _columnIndexOfParent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<RecentSearch> _result = new ArrayList<RecentSearch>();
        // step returns false after the last row, which ends the loop.
        while (_stmt.step()) {
          final RecentSearch _item;
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpProduct;
          if (_stmt.isNull(_columnIndexOfProduct)) {
            _tmpProduct = null;
          } else {
            _tmpProduct = _stmt.getText(_columnIndexOfProduct);
          }
          final String _tmpParent;
          if (_stmt.isNull(_columnIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _stmt.getText(_columnIndexOfParent);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final long _tmpTimestamp;
          // The timestamp is read as a primitive long, with no null check.
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item = new RecentSearch(_tmpUrl,_tmpProduct,_tmpParent,_tmpTitle,_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even if reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object removeOlderSearches(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Keeps the rows whose timestamp is among the three largest. Example: timestamps 10, 20, 30
      // and 40 give a subquery of 40, 30 and 20, so only the row at 10 is deleted. Rows that share
      // a kept timestamp all stay, so more than three rows can remain.
      final String _sql = "DELETE FROM recentSearch WHERE timestamp NOT IN (SELECT timestamp FROM recentSearch ORDER BY timestamp DESC LIMIT 3)";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE; there is no result row to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateRecentSearches(final RecentSearch recentSearch,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside one transaction, so its steps commit
    // together or not at all. The continuation is passed through so the call stays suspending.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> RecentSearchDao.super.updateRecentSearches(recentSearch, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed. SearchDatabase_Impl reads this list when it registers
    // converters.
    return Collections.emptyList();
  }
}
