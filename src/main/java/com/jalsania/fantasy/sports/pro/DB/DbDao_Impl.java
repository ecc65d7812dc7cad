/*
 * Reads and writes leaderboard rows in the SQLite table leaderboard_db through Room, as the
 * implementation of DbDao. Each row holds two identifier strings, a team name, eleven player slots
 * of id, name and points, and a total, and every column is carried as a String. Writes go through
 * one insertion adapter that binds all 37 columns in a fixed order inside one transaction. Reads
 * come back as DbListModel objects from two paged sources, an observed list and an observed count.
 * The paged sources and LiveData results rerun whenever leaderboard_db changes, so a call to
 * insert refreshes every open view of the table.
 */
package com.jalsania.fantasy.sports.pro.DB;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The deprecation warning suppressed here covers the two overrides of Object.finalize further
 * down, which hand pooled query statements back to Room. The class is final and holds no mutable
 * state of its own, so one instance can serve every caller of the database it was built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbDao_Impl implements DbDao {
  // The database every query and transaction in this class runs against. Each read method passes
  // it to DBUtil.query, LimitOffsetPagingSource or the invalidation tracker, and insert uses it to
  // open and close its transaction.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every call to insert, so the INSERT statement is
  // compiled once per DAO instance and not once per row.
  private final EntityInsertionAdapter<DbListModel> __insertionAdapterOfDbListModel;

  // Stores the database and builds the insertion adapter. No query runs here, and the adapter only
  // compiles its statement when insert first needs it.
  public DbDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two pieces: the SQL text and a bind step that copies one
    // DbListModel into that statement. The adapter calls bind once per element and executes the
    // statement after each bind.
    this.__insertionAdapterOfDbListModel = new EntityInsertionAdapter<DbListModel>(__db) {
      @Override
      protected String createQuery() {
        // Lists 37 columns and 37 placeholders, and the two counts must stay equal, since bind
        // fills positions 1 to 37 in this column order. OR IGNORE makes SQLite skip a row that
        // would break a uniqueness or NOT NULL rule of the table, so inserting a row whose key is
        // already stored leaves the stored row as it was and raises no error.
        return "INSERT OR IGNORE INTO `leaderboard_db` (`dbcontest_playid`,`dbcontest_userid`,`dbteamName`,`dbplayerId1`,`dbplayerName1`,`dbplayerPoints1`,`dbplayerId2`,`dbplayerName2`,`dbplayerPoints2`,`dbplayerId3`,`dbplayerName3`,`dbplayerPoints3`,`dbplayerId4`,`dbplayerName4`,`dbplayerPoints4`,`dbplayerId5`,`dbplayerName5`,`dbplayerPoints5`,`dbplayerId6`,`dbplayerName6`,`dbplayerPoints6`,`dbplayerId7`,`dbplayerName7`,`dbplayerPoints7`,`dbplayerId8`,`dbplayerName8`,`dbplayerPoints8`,`dbplayerId9`,`dbplayerName9`,`dbplayerPoints9`,`dbplayerId10`,`dbplayerName10`,`dbplayerPoints10`,`dbplayerId11`,`dbplayerName11`,`dbplayerPoints11`,`dbpointsTotal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 37 placeholders from one model. Positions are 1-based and follow the column list
      // in createQuery: 1 and 2 are the two identifier columns, 3 the team name, then three
      // positions per player slot, and 37 the total.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DbListModel value) {
        // Each field goes through the same test: a null getter result is stored as SQL NULL with
        // bindNull, and any other value is stored as text. Calling bindString with null would
        // throw, which is why every field is checked first.
        if (value.getDbcontest_playid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDbcontest_playid());
        }
        if (value.getDbcontest_userid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDbcontest_userid());
        }
        if (value.getDbteamName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbteamName());
        }
        if (value.getDbplayerId1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDbplayerId1());
        }
        if (value.getDbplayerName1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDbplayerName1());
        }
        // Player points are bound as text, like every other column. The ORDER BY in the read
        // queries adds these columns with +, which makes SQLite convert the text to a number at
        // query time, so a value like "12.5" sorts as 12.5.
        if (value.getDbplayerPoints1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDbplayerPoints1());
        }
        // Player slot 2 begins at position 7. Slot n always takes positions 3n+1, 3n+2 and 3n+3
        // for id, name and points, so for slot 2 that is 7, 8 and 9.
        if (value.getDbplayerId2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDbplayerId2());
        }
        if (value.getDbplayerName2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDbplayerName2());
        }
        if (value.getDbplayerPoints2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDbplayerPoints2());
        }
        if (value.getDbplayerId3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDbplayerId3());
        }
        if (value.getDbplayerName3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDbplayerName3());
        }
        if (value.getDbplayerPoints3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDbplayerPoints3());
        }
        if (value.getDbplayerId4() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDbplayerId4());
        }
        if (value.getDbplayerName4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDbplayerName4());
        }
        if (value.getDbplayerPoints4() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDbplayerPoints4());
        }
        if (value.getDbplayerId5() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDbplayerId5());
        }
        if (value.getDbplayerName5() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDbplayerName5());
        }
        if (value.getDbplayerPoints5() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDbplayerPoints5());
        }
        if (value.getDbplayerId6() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDbplayerId6());
        }
        if (value.getDbplayerName6() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDbplayerName6());
        }
        if (value.getDbplayerPoints6() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDbplayerPoints6());
        }
        // Player slot 7 takes positions 22, 23 and 24, following the 3n+1 rule. Moving a column in
        // createQuery without moving its bind here would silently store that value under the wrong
        // column.
        if (value.getDbplayerId7() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDbplayerId7());
        }
        if (value.getDbplayerName7() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDbplayerName7());
        }
        if (value.getDbplayerPoints7() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDbplayerPoints7());
        }
        if (value.getDbplayerId8() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDbplayerId8());
        }
        if (value.getDbplayerName8() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDbplayerName8());
        }
        if (value.getDbplayerPoints8() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDbplayerPoints8());
        }
        if (value.getDbplayerId9() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDbplayerId9());
        }
        if (value.getDbplayerName9() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDbplayerName9());
        }
        if (value.getDbplayerPoints9() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDbplayerPoints9());
        }
        if (value.getDbplayerId10() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDbplayerId10());
        }
        if (value.getDbplayerName10() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDbplayerName10());
        }
        if (value.getDbplayerPoints10() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDbplayerPoints10());
        }
        // The last player slot, 11, takes positions 34, 35 and 36.
        if (value.getDbplayerId11() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDbplayerId11());
        }
        if (value.getDbplayerName11() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDbplayerName11());
        }
        if (value.getDbplayerPoints11() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDbplayerPoints11());
        }
        // The total is bound last, at position 37, matching the final column in createQuery. It is
        // stored exactly as the model holds it; nothing in this class computes it from the player
        // points.
        if (value.getDbpointsTotal() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDbpointsTotal());
        }
      }
    };
  }

  // Writes the whole list in one transaction, so either every row not skipped by OR IGNORE is
  // committed or, if any bind or execute throws, none are. An empty list opens and commits a
  // transaction that changes nothing.
  @Override
  public void insert(final List<DbListModel> dbModels) {
    // Fails fast if the call is made from inside a coroutine-based Room transaction, where this
    // blocking transaction could deadlock against the suspended one.
    __db.assertNotSuspendingTransaction();
    // Room rejects this on the main thread unless the database was built to allow main-thread
    // queries, so callers are expected to run insert on a background thread.
    __db.beginTransaction();
    try {
      // Binds and executes the shared statement once per list element, in list order. A row
      // skipped by OR IGNORE does not stop the rows after it.
      __insertionAdapterOfDbListModel.insert(dbModels);
      // Marks the work for commit. If an exception is thrown before this line, endTransaction
      // rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the inserts succeeded or threw, so the transaction is always closed and the
      // database is not left locked. When the commit completes, Room tells its invalidation
      // tracker, and that is what refreshes the paged sources and LiveData below.
      __db.endTransaction();
    }
  }

  // Returns a fresh paged view of the whole table each time it is called. The paging library calls
  // this again whenever the returned source is invalidated, so the method must build a new object
  // on every call and never hand back a cached one.
  @Override
  public PagingSource<Integer, DbListModel> pagingSource() {
    // Rows are sorted by the sum of the eleven player point columns, highest first. For example, a
    // row whose eleven points are each "4" sums to 44, and a row with ten "5" and one "1" sums to
    // 51, so the second row comes first. If any one of the eleven points is NULL, the whole sum is
    // NULL, and SQLite puts NULL keys after all numbers in a DESC sort, so such a row comes last.
    final String _sql = "SELECT * from leaderboard_db ORDER By dbplayerPoints1+dbplayerPoints2+dbplayerPoints3+dbplayerPoints4+dbplayerPoints5+dbplayerPoints6+dbplayerPoints7+dbplayerPoints8+dbplayerPoints9+dbplayerPoints10+dbplayerPoints11 DESC";
    // Takes a pooled statement sized for zero bound arguments, which matches the zero placeholders
    // in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The source wraps the query with LIMIT and OFFSET and uses the row offset as its Integer key.
    // For example, a page of 20 loaded at key 40 reads rows 41 to 60 of the sorted result. Naming
    // leaderboard_db subscribes the source to changes on that table, and any write to it
    // invalidates the source.
    return new LimitOffsetPagingSource<DbListModel>(_statement, __db, "leaderboard_db") {
      // Called once per loaded page with a cursor over only that page's rows, positioned before
      // the first row. It must consume the cursor but not close it, since the paging source owns
      // the cursor.
      @Override
      protected List<DbListModel> convertRows(final Cursor cursor) {
        // Columns are looked up by name, because SELECT * returns them in the table's own order.
        // getColumnIndexOrThrow throws if a name is missing from the result, so renaming a column
        // in the table without renaming it here fails on the first page load rather than returning
        // wrong data.
        final int _cursorIndexOfDbcontestPlayid = CursorUtil.getColumnIndexOrThrow(cursor, "dbcontest_playid");
        final int _cursorIndexOfDbcontestUserid = CursorUtil.getColumnIndexOrThrow(cursor, "dbcontest_userid");
        final int _cursorIndexOfDbteamName = CursorUtil.getColumnIndexOrThrow(cursor, "dbteamName");
        final int _cursorIndexOfDbplayerId1 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId1");
        final int _cursorIndexOfDbplayerName1 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName1");
        final int _cursorIndexOfDbplayerPoints1 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints1");
        final int _cursorIndexOfDbplayerId2 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId2");
        final int _cursorIndexOfDbplayerName2 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName2");
        final int _cursorIndexOfDbplayerPoints2 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints2");
        final int _cursorIndexOfDbplayerId3 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId3");
        final int _cursorIndexOfDbplayerName3 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName3");
        final int _cursorIndexOfDbplayerPoints3 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints3");
        final int _cursorIndexOfDbplayerId4 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId4");
        final int _cursorIndexOfDbplayerName4 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName4");
        final int _cursorIndexOfDbplayerPoints4 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints4");
        final int _cursorIndexOfDbplayerId5 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId5");
        final int _cursorIndexOfDbplayerName5 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName5");
        final int _cursorIndexOfDbplayerPoints5 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints5");
        final int _cursorIndexOfDbplayerId6 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId6");
        final int _cursorIndexOfDbplayerName6 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName6");
        final int _cursorIndexOfDbplayerPoints6 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints6");
        final int _cursorIndexOfDbplayerId7 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId7");
        final int _cursorIndexOfDbplayerName7 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName7");
        final int _cursorIndexOfDbplayerPoints7 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints7");
        final int _cursorIndexOfDbplayerId8 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId8");
        final int _cursorIndexOfDbplayerName8 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName8");
        final int _cursorIndexOfDbplayerPoints8 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints8");
        final int _cursorIndexOfDbplayerId9 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId9");
        final int _cursorIndexOfDbplayerName9 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName9");
        final int _cursorIndexOfDbplayerPoints9 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints9");
        final int _cursorIndexOfDbplayerId10 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId10");
        final int _cursorIndexOfDbplayerName10 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName10");
        final int _cursorIndexOfDbplayerPoints10 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints10");
        final int _cursorIndexOfDbplayerId11 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId11");
        final int _cursorIndexOfDbplayerName11 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName11");
        final int _cursorIndexOfDbplayerPoints11 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints11");
        final int _cursorIndexOfDbpointsTotal = CursorUtil.getColumnIndexOrThrow(cursor, "dbpointsTotal");
        // Sized to the page's row count up front so the list never has to grow. An empty page
        // gives an empty list, not null.
        final List<DbListModel> _result = new ArrayList<DbListModel>(cursor.getCount());
        // moveToNext returns false once the last row of the page has been read, and on an empty
        // cursor it returns false at once, so the loop body never runs.
        while(cursor.moveToNext()) {
          final DbListModel _item;
          final String _tmpDbcontest_playid;
          // Same null test as in bind, in reverse: a SQL NULL becomes a Java null. Calling
          // getString on a NULL cell is not guaranteed to return null on every cursor, which is
          // why the test comes first.
          if (cursor.isNull(_cursorIndexOfDbcontestPlayid)) {
            _tmpDbcontest_playid = null;
          } else {
            _tmpDbcontest_playid = cursor.getString(_cursorIndexOfDbcontestPlayid);
          }
          final String _tmpDbcontest_userid;
          if (cursor.isNull(_cursorIndexOfDbcontestUserid)) {
            _tmpDbcontest_userid = null;
          } else {
            _tmpDbcontest_userid = cursor.getString(_cursorIndexOfDbcontestUserid);
          }
          final String _tmpDbteamName;
          if (cursor.isNull(_cursorIndexOfDbteamName)) {
            _tmpDbteamName = null;
          } else {
            _tmpDbteamName = cursor.getString(_cursorIndexOfDbteamName);
          }
          final String _tmpDbplayerId1;
          if (cursor.isNull(_cursorIndexOfDbplayerId1)) {
            _tmpDbplayerId1 = null;
          } else {
            _tmpDbplayerId1 = cursor.getString(_cursorIndexOfDbplayerId1);
          }
          final String _tmpDbplayerName1;
          if (cursor.isNull(_cursorIndexOfDbplayerName1)) {
            _tmpDbplayerName1 = null;
          } else {
            _tmpDbplayerName1 = cursor.getString(_cursorIndexOfDbplayerName1);
          }
          // Points come back as the exact text stored, not as the number the ORDER BY computed. A
          // caller that needs the sum must add the eleven values itself, because the query does
          // not return it as a column.
          final String _tmpDbplayerPoints1;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints1)) {
            _tmpDbplayerPoints1 = null;
          } else {
            _tmpDbplayerPoints1 = cursor.getString(_cursorIndexOfDbplayerPoints1);
          }
          final String _tmpDbplayerId2;
          if (cursor.isNull(_cursorIndexOfDbplayerId2)) {
            _tmpDbplayerId2 = null;
          } else {
            _tmpDbplayerId2 = cursor.getString(_cursorIndexOfDbplayerId2);
          }
          final String _tmpDbplayerName2;
          if (cursor.isNull(_cursorIndexOfDbplayerName2)) {
            _tmpDbplayerName2 = null;
          } else {
            _tmpDbplayerName2 = cursor.getString(_cursorIndexOfDbplayerName2);
          }
          final String _tmpDbplayerPoints2;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints2)) {
            _tmpDbplayerPoints2 = null;
          } else {
            _tmpDbplayerPoints2 = cursor.getString(_cursorIndexOfDbplayerPoints2);
          }
          final String _tmpDbplayerId3;
          if (cursor.isNull(_cursorIndexOfDbplayerId3)) {
            _tmpDbplayerId3 = null;
          } else {
            _tmpDbplayerId3 = cursor.getString(_cursorIndexOfDbplayerId3);
          }
          final String _tmpDbplayerName3;
          if (cursor.isNull(_cursorIndexOfDbplayerName3)) {
            _tmpDbplayerName3 = null;
          } else {
            _tmpDbplayerName3 = cursor.getString(_cursorIndexOfDbplayerName3);
          }
          final String _tmpDbplayerPoints3;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints3)) {
            _tmpDbplayerPoints3 = null;
          } else {
            _tmpDbplayerPoints3 = cursor.getString(_cursorIndexOfDbplayerPoints3);
          }
          final String _tmpDbplayerId4;
          if (cursor.isNull(_cursorIndexOfDbplayerId4)) {
            _tmpDbplayerId4 = null;
          } else {
            _tmpDbplayerId4 = cursor.getString(_cursorIndexOfDbplayerId4);
          }
          final String _tmpDbplayerName4;
          if (cursor.isNull(_cursorIndexOfDbplayerName4)) {
            _tmpDbplayerName4 = null;
          } else {
            _tmpDbplayerName4 = cursor.getString(_cursorIndexOfDbplayerName4);
          }
          final String _tmpDbplayerPoints4;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints4)) {
            _tmpDbplayerPoints4 = null;
          } else {
            _tmpDbplayerPoints4 = cursor.getString(_cursorIndexOfDbplayerPoints4);
          }
          final String _tmpDbplayerId5;
          if (cursor.isNull(_cursorIndexOfDbplayerId5)) {
            _tmpDbplayerId5 = null;
          } else {
            _tmpDbplayerId5 = cursor.getString(_cursorIndexOfDbplayerId5);
          }
          final String _tmpDbplayerName5;
          if (cursor.isNull(_cursorIndexOfDbplayerName5)) {
            _tmpDbplayerName5 = null;
          } else {
            _tmpDbplayerName5 = cursor.getString(_cursorIndexOfDbplayerName5);
          }
          final String _tmpDbplayerPoints5;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints5)) {
            _tmpDbplayerPoints5 = null;
          } else {
            _tmpDbplayerPoints5 = cursor.getString(_cursorIndexOfDbplayerPoints5);
          }
          final String _tmpDbplayerId6;
          if (cursor.isNull(_cursorIndexOfDbplayerId6)) {
            _tmpDbplayerId6 = null;
          } else {
            _tmpDbplayerId6 = cursor.getString(_cursorIndexOfDbplayerId6);
          }
          final String _tmpDbplayerName6;
          if (cursor.isNull(_cursorIndexOfDbplayerName6)) {
            _tmpDbplayerName6 = null;
          } else {
            _tmpDbplayerName6 = cursor.getString(_cursorIndexOfDbplayerName6);
          }
          final String _tmpDbplayerPoints6;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints6)) {
            _tmpDbplayerPoints6 = null;
          } else {
            _tmpDbplayerPoints6 = cursor.getString(_cursorIndexOfDbplayerPoints6);
          }
          final String _tmpDbplayerId7;
          if (cursor.isNull(_cursorIndexOfDbplayerId7)) {
            _tmpDbplayerId7 = null;
          } else {
            _tmpDbplayerId7 = cursor.getString(_cursorIndexOfDbplayerId7);
          }
          final String _tmpDbplayerName7;
          if (cursor.isNull(_cursorIndexOfDbplayerName7)) {
            _tmpDbplayerName7 = null;
          } else {
            _tmpDbplayerName7 = cursor.getString(_cursorIndexOfDbplayerName7);
          }
          final String _tmpDbplayerPoints7;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints7)) {
            _tmpDbplayerPoints7 = null;
          } else {
            _tmpDbplayerPoints7 = cursor.getString(_cursorIndexOfDbplayerPoints7);
          }
          final String _tmpDbplayerId8;
          if (cursor.isNull(_cursorIndexOfDbplayerId8)) {
            _tmpDbplayerId8 = null;
          } else {
            _tmpDbplayerId8 = cursor.getString(_cursorIndexOfDbplayerId8);
          }
          final String _tmpDbplayerName8;
          if (cursor.isNull(_cursorIndexOfDbplayerName8)) {
            _tmpDbplayerName8 = null;
          } else {
            _tmpDbplayerName8 = cursor.getString(_cursorIndexOfDbplayerName8);
          }
          final String _tmpDbplayerPoints8;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints8)) {
            _tmpDbplayerPoints8 = null;
          } else {
            _tmpDbplayerPoints8 = cursor.getString(_cursorIndexOfDbplayerPoints8);
          }
          final String _tmpDbplayerId9;
          if (cursor.isNull(_cursorIndexOfDbplayerId9)) {
            _tmpDbplayerId9 = null;
          } else {
            _tmpDbplayerId9 = cursor.getString(_cursorIndexOfDbplayerId9);
          }
          final String _tmpDbplayerName9;
          if (cursor.isNull(_cursorIndexOfDbplayerName9)) {
            _tmpDbplayerName9 = null;
          } else {
            _tmpDbplayerName9 = cursor.getString(_cursorIndexOfDbplayerName9);
          }
          final String _tmpDbplayerPoints9;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints9)) {
            _tmpDbplayerPoints9 = null;
          } else {
            _tmpDbplayerPoints9 = cursor.getString(_cursorIndexOfDbplayerPoints9);
          }
          final String _tmpDbplayerId10;
          if (cursor.isNull(_cursorIndexOfDbplayerId10)) {
            _tmpDbplayerId10 = null;
          } else {
            _tmpDbplayerId10 = cursor.getString(_cursorIndexOfDbplayerId10);
          }
          final String _tmpDbplayerName10;
          if (cursor.isNull(_cursorIndexOfDbplayerName10)) {
            _tmpDbplayerName10 = null;
          } else {
            _tmpDbplayerName10 = cursor.getString(_cursorIndexOfDbplayerName10);
          }
          final String _tmpDbplayerPoints10;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints10)) {
            _tmpDbplayerPoints10 = null;
          } else {
            _tmpDbplayerPoints10 = cursor.getString(_cursorIndexOfDbplayerPoints10);
          }
          final String _tmpDbplayerId11;
          if (cursor.isNull(_cursorIndexOfDbplayerId11)) {
            _tmpDbplayerId11 = null;
          } else {
            _tmpDbplayerId11 = cursor.getString(_cursorIndexOfDbplayerId11);
          }
          final String _tmpDbplayerName11;
          if (cursor.isNull(_cursorIndexOfDbplayerName11)) {
            _tmpDbplayerName11 = null;
          } else {
            _tmpDbplayerName11 = cursor.getString(_cursorIndexOfDbplayerName11);
          }
          final String _tmpDbplayerPoints11;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints11)) {
            _tmpDbplayerPoints11 = null;
          } else {
            _tmpDbplayerPoints11 = cursor.getString(_cursorIndexOfDbplayerPoints11);
          }
          // The stored total is read back as text like the other columns. It plays no part in the
          // row order, which comes only from the eleven point columns.
          final String _tmpDbpointsTotal;
          if (cursor.isNull(_cursorIndexOfDbpointsTotal)) {
            _tmpDbpointsTotal = null;
          } else {
            _tmpDbpointsTotal = cursor.getString(_cursorIndexOfDbpointsTotal);
          }
          // All 37 values go to DbListModel's constructor in the same order as the bind positions:
          // the two identifiers, team name, eleven groups of id, name and points, then total. A
          // constructor whose parameters are reordered would compile but put values into the wrong
          // fields.
          _item = new DbListModel(_tmpDbcontest_playid,_tmpDbcontest_userid,_tmpDbteamName,_tmpDbplayerId1,_tmpDbplayerName1,_tmpDbplayerPoints1,_tmpDbplayerId2,_tmpDbplayerName2,_tmpDbplayerPoints2,_tmpDbplayerId3,_tmpDbplayerName3,_tmpDbplayerPoints3,_tmpDbplayerId4,_tmpDbplayerName4,_tmpDbplayerPoints4,_tmpDbplayerId5,_tmpDbplayerName5,_tmpDbplayerPoints5,_tmpDbplayerId6,_tmpDbplayerName6,_tmpDbplayerPoints6,_tmpDbplayerId7,_tmpDbplayerName7,_tmpDbplayerPoints7,_tmpDbplayerId8,_tmpDbplayerName8,_tmpDbplayerPoints8,_tmpDbplayerId9,_tmpDbplayerName9,_tmpDbplayerPoints9,_tmpDbplayerId10,_tmpDbplayerName10,_tmpDbplayerPoints10,_tmpDbplayerId11,_tmpDbplayerName11,_tmpDbplayerPoints11,_tmpDbpointsTotal);
          _result.add(_item);
        }
        // Rows are added in cursor order, so the list keeps the descending points order of the
        // SQL.
        return _result;
      }
    };
  }

  // Same paged view as pagingSource, narrowed to the rows whose dbcontest_userid equals the
  // argument.
  @Override
  public PagingSource<Integer, DbListModel> pagingSourceByContestId(final String contestId) {
    // The parameter named contestId is compared with the column dbcontest_userid, and callers must
    // pass a value from that column. Order and NULL placement are the same as in pagingSource.
    final String _sql = "SELECT * from leaderboard_db WHERE dbcontest_userid = ? ORDER By dbplayerPoints1+dbplayerPoints2+dbplayerPoints3+dbplayerPoints4+dbplayerPoints5+dbplayerPoints6+dbplayerPoints7+dbplayerPoints8+dbplayerPoints9+dbplayerPoints10+dbplayerPoints11 DESC";
    // Sized for the one placeholder in the WHERE clause. The count here and the number of ? marks
    // must stay equal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, so the first and only argument goes to index 1.
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because "= NULL" is never true in SQL, a null contestId
    // returns an empty leaderboard rather than the rows whose column is NULL.
    if (contestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound, not pasted into the SQL text, so quotes or other SQL characters in
      // it are matched as plain text.
      _statement.bindString(_argIndex, contestId);
    }
    // Invalidation follows the whole table, not just the filtered rows, so an insert for a
    // different value of dbcontest_userid still makes this source reload.
    return new LimitOffsetPagingSource<DbListModel>(_statement, __db, "leaderboard_db") {
      @Override
      protected List<DbListModel> convertRows(final Cursor cursor) {
        // Same lookups as in pagingSource. The cursor here holds only rows that passed the WHERE
        // filter and fall in the current LIMIT and OFFSET window.
        final int _cursorIndexOfDbcontestPlayid = CursorUtil.getColumnIndexOrThrow(cursor, "dbcontest_playid");
        final int _cursorIndexOfDbcontestUserid = CursorUtil.getColumnIndexOrThrow(cursor, "dbcontest_userid");
        final int _cursorIndexOfDbteamName = CursorUtil.getColumnIndexOrThrow(cursor, "dbteamName");
        final int _cursorIndexOfDbplayerId1 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId1");
        final int _cursorIndexOfDbplayerName1 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName1");
        final int _cursorIndexOfDbplayerPoints1 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints1");
        final int _cursorIndexOfDbplayerId2 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId2");
        final int _cursorIndexOfDbplayerName2 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName2");
        final int _cursorIndexOfDbplayerPoints2 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints2");
        final int _cursorIndexOfDbplayerId3 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId3");
        final int _cursorIndexOfDbplayerName3 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName3");
        final int _cursorIndexOfDbplayerPoints3 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints3");
        final int _cursorIndexOfDbplayerId4 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId4");
        final int _cursorIndexOfDbplayerName4 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName4");
        final int _cursorIndexOfDbplayerPoints4 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints4");
        final int _cursorIndexOfDbplayerId5 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId5");
        final int _cursorIndexOfDbplayerName5 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName5");
        final int _cursorIndexOfDbplayerPoints5 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints5");
        final int _cursorIndexOfDbplayerId6 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId6");
        final int _cursorIndexOfDbplayerName6 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName6");
        final int _cursorIndexOfDbplayerPoints6 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints6");
        final int _cursorIndexOfDbplayerId7 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId7");
        final int _cursorIndexOfDbplayerName7 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName7");
        final int _cursorIndexOfDbplayerPoints7 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints7");
        final int _cursorIndexOfDbplayerId8 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId8");
        final int _cursorIndexOfDbplayerName8 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName8");
        final int _cursorIndexOfDbplayerPoints8 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints8");
        final int _cursorIndexOfDbplayerId9 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId9");
        final int _cursorIndexOfDbplayerName9 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName9");
        final int _cursorIndexOfDbplayerPoints9 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints9");
        final int _cursorIndexOfDbplayerId10 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId10");
        final int _cursorIndexOfDbplayerName10 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName10");
        final int _cursorIndexOfDbplayerPoints10 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints10");
        final int _cursorIndexOfDbplayerId11 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerId11");
        final int _cursorIndexOfDbplayerName11 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerName11");
        final int _cursorIndexOfDbplayerPoints11 = CursorUtil.getColumnIndexOrThrow(cursor, "dbplayerPoints11");
        final int _cursorIndexOfDbpointsTotal = CursorUtil.getColumnIndexOrThrow(cursor, "dbpointsTotal");
        // An offset past the last matching row gives an empty cursor and therefore an empty page,
        // which tells the paging library that no more rows follow.
        final List<DbListModel> _result = new ArrayList<DbListModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DbListModel _item;
          final String _tmpDbcontest_playid;
          if (cursor.isNull(_cursorIndexOfDbcontestPlayid)) {
            _tmpDbcontest_playid = null;
          } else {
            _tmpDbcontest_playid = cursor.getString(_cursorIndexOfDbcontestPlayid);
          }
          final String _tmpDbcontest_userid;
          if (cursor.isNull(_cursorIndexOfDbcontestUserid)) {
            _tmpDbcontest_userid = null;
          } else {
            _tmpDbcontest_userid = cursor.getString(_cursorIndexOfDbcontestUserid);
          }
          final String _tmpDbteamName;
          if (cursor.isNull(_cursorIndexOfDbteamName)) {
            _tmpDbteamName = null;
          } else {
            _tmpDbteamName = cursor.getString(_cursorIndexOfDbteamName);
          }
          final String _tmpDbplayerId1;
          if (cursor.isNull(_cursorIndexOfDbplayerId1)) {
            _tmpDbplayerId1 = null;
          } else {
            _tmpDbplayerId1 = cursor.getString(_cursorIndexOfDbplayerId1);
          }
          final String _tmpDbplayerName1;
          if (cursor.isNull(_cursorIndexOfDbplayerName1)) {
            _tmpDbplayerName1 = null;
          } else {
            _tmpDbplayerName1 = cursor.getString(_cursorIndexOfDbplayerName1);
          }
          // Points are again read as text. A value that SQLite cannot read as a number still
          // counts as 0 in the ORDER BY sum, but it comes back here unchanged.
          final String _tmpDbplayerPoints1;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints1)) {
            _tmpDbplayerPoints1 = null;
          } else {
            _tmpDbplayerPoints1 = cursor.getString(_cursorIndexOfDbplayerPoints1);
          }
          final String _tmpDbplayerId2;
          if (cursor.isNull(_cursorIndexOfDbplayerId2)) {
            _tmpDbplayerId2 = null;
          } else {
            _tmpDbplayerId2 = cursor.getString(_cursorIndexOfDbplayerId2);
          }
          final String _tmpDbplayerName2;
          if (cursor.isNull(_cursorIndexOfDbplayerName2)) {
            _tmpDbplayerName2 = null;
          } else {
            _tmpDbplayerName2 = cursor.getString(_cursorIndexOfDbplayerName2);
          }
          final String _tmpDbplayerPoints2;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints2)) {
            _tmpDbplayerPoints2 = null;
          } else {
            _tmpDbplayerPoints2 = cursor.getString(_cursorIndexOfDbplayerPoints2);
          }
          final String _tmpDbplayerId3;
          if (cursor.isNull(_cursorIndexOfDbplayerId3)) {
            _tmpDbplayerId3 = null;
          } else {
            _tmpDbplayerId3 = cursor.getString(_cursorIndexOfDbplayerId3);
          }
          final String _tmpDbplayerName3;
          if (cursor.isNull(_cursorIndexOfDbplayerName3)) {
            _tmpDbplayerName3 = null;
          } else {
            _tmpDbplayerName3 = cursor.getString(_cursorIndexOfDbplayerName3);
          }
          final String _tmpDbplayerPoints3;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints3)) {
            _tmpDbplayerPoints3 = null;
          } else {
            _tmpDbplayerPoints3 = cursor.getString(_cursorIndexOfDbplayerPoints3);
          }
          final String _tmpDbplayerId4;
          if (cursor.isNull(_cursorIndexOfDbplayerId4)) {
            _tmpDbplayerId4 = null;
          } else {
            _tmpDbplayerId4 = cursor.getString(_cursorIndexOfDbplayerId4);
          }
          final String _tmpDbplayerName4;
          if (cursor.isNull(_cursorIndexOfDbplayerName4)) {
            _tmpDbplayerName4 = null;
          } else {
            _tmpDbplayerName4 = cursor.getString(_cursorIndexOfDbplayerName4);
          }
          final String _tmpDbplayerPoints4;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints4)) {
            _tmpDbplayerPoints4 = null;
          } else {
            _tmpDbplayerPoints4 = cursor.getString(_cursorIndexOfDbplayerPoints4);
          }
          final String _tmpDbplayerId5;
          if (cursor.isNull(_cursorIndexOfDbplayerId5)) {
            _tmpDbplayerId5 = null;
          } else {
            _tmpDbplayerId5 = cursor.getString(_cursorIndexOfDbplayerId5);
          }
          final String _tmpDbplayerName5;
          if (cursor.isNull(_cursorIndexOfDbplayerName5)) {
            _tmpDbplayerName5 = null;
          } else {
            _tmpDbplayerName5 = cursor.getString(_cursorIndexOfDbplayerName5);
          }
          final String _tmpDbplayerPoints5;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints5)) {
            _tmpDbplayerPoints5 = null;
          } else {
            _tmpDbplayerPoints5 = cursor.getString(_cursorIndexOfDbplayerPoints5);
          }
          final String _tmpDbplayerId6;
          if (cursor.isNull(_cursorIndexOfDbplayerId6)) {
            _tmpDbplayerId6 = null;
          } else {
            _tmpDbplayerId6 = cursor.getString(_cursorIndexOfDbplayerId6);
          }
          final String _tmpDbplayerName6;
          if (cursor.isNull(_cursorIndexOfDbplayerName6)) {
            _tmpDbplayerName6 = null;
          } else {
            _tmpDbplayerName6 = cursor.getString(_cursorIndexOfDbplayerName6);
          }
          final String _tmpDbplayerPoints6;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints6)) {
            _tmpDbplayerPoints6 = null;
          } else {
            _tmpDbplayerPoints6 = cursor.getString(_cursorIndexOfDbplayerPoints6);
          }
          final String _tmpDbplayerId7;
          if (cursor.isNull(_cursorIndexOfDbplayerId7)) {
            _tmpDbplayerId7 = null;
          } else {
            _tmpDbplayerId7 = cursor.getString(_cursorIndexOfDbplayerId7);
          }
          final String _tmpDbplayerName7;
          if (cursor.isNull(_cursorIndexOfDbplayerName7)) {
            _tmpDbplayerName7 = null;
          } else {
            _tmpDbplayerName7 = cursor.getString(_cursorIndexOfDbplayerName7);
          }
          final String _tmpDbplayerPoints7;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints7)) {
            _tmpDbplayerPoints7 = null;
          } else {
            _tmpDbplayerPoints7 = cursor.getString(_cursorIndexOfDbplayerPoints7);
          }
          final String _tmpDbplayerId8;
          if (cursor.isNull(_cursorIndexOfDbplayerId8)) {
            _tmpDbplayerId8 = null;
          } else {
            _tmpDbplayerId8 = cursor.getString(_cursorIndexOfDbplayerId8);
          }
          final String _tmpDbplayerName8;
          if (cursor.isNull(_cursorIndexOfDbplayerName8)) {
            _tmpDbplayerName8 = null;
          } else {
            _tmpDbplayerName8 = cursor.getString(_cursorIndexOfDbplayerName8);
          }
          final String _tmpDbplayerPoints8;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints8)) {
            _tmpDbplayerPoints8 = null;
          } else {
            _tmpDbplayerPoints8 = cursor.getString(_cursorIndexOfDbplayerPoints8);
          }
          final String _tmpDbplayerId9;
          if (cursor.isNull(_cursorIndexOfDbplayerId9)) {
            _tmpDbplayerId9 = null;
          } else {
            _tmpDbplayerId9 = cursor.getString(_cursorIndexOfDbplayerId9);
          }
          final String _tmpDbplayerName9;
          if (cursor.isNull(_cursorIndexOfDbplayerName9)) {
            _tmpDbplayerName9 = null;
          } else {
            _tmpDbplayerName9 = cursor.getString(_cursorIndexOfDbplayerName9);
          }
          final String _tmpDbplayerPoints9;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints9)) {
            _tmpDbplayerPoints9 = null;
          } else {
            _tmpDbplayerPoints9 = cursor.getString(_cursorIndexOfDbplayerPoints9);
          }
          final String _tmpDbplayerId10;
          if (cursor.isNull(_cursorIndexOfDbplayerId10)) {
            _tmpDbplayerId10 = null;
          } else {
            _tmpDbplayerId10 = cursor.getString(_cursorIndexOfDbplayerId10);
          }
          final String _tmpDbplayerName10;
          if (cursor.isNull(_cursorIndexOfDbplayerName10)) {
            _tmpDbplayerName10 = null;
          } else {
            _tmpDbplayerName10 = cursor.getString(_cursorIndexOfDbplayerName10);
          }
          final String _tmpDbplayerPoints10;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints10)) {
            _tmpDbplayerPoints10 = null;
          } else {
            _tmpDbplayerPoints10 = cursor.getString(_cursorIndexOfDbplayerPoints10);
          }
          final String _tmpDbplayerId11;
          if (cursor.isNull(_cursorIndexOfDbplayerId11)) {
            _tmpDbplayerId11 = null;
          } else {
            _tmpDbplayerId11 = cursor.getString(_cursorIndexOfDbplayerId11);
          }
          final String _tmpDbplayerName11;
          if (cursor.isNull(_cursorIndexOfDbplayerName11)) {
            _tmpDbplayerName11 = null;
          } else {
            _tmpDbplayerName11 = cursor.getString(_cursorIndexOfDbplayerName11);
          }
          final String _tmpDbplayerPoints11;
          if (cursor.isNull(_cursorIndexOfDbplayerPoints11)) {
            _tmpDbplayerPoints11 = null;
          } else {
            _tmpDbplayerPoints11 = cursor.getString(_cursorIndexOfDbplayerPoints11);
          }
          // The total is read last, matching its place as the 37th constructor argument.
          final String _tmpDbpointsTotal;
          if (cursor.isNull(_cursorIndexOfDbpointsTotal)) {
            _tmpDbpointsTotal = null;
          } else {
            _tmpDbpointsTotal = cursor.getString(_cursorIndexOfDbpointsTotal);
          }
          // Same constructor call and argument order as in pagingSource. The two read paths have
          // to stay in step with each other and with the bind step in the adapter.
          _item = new DbListModel(_tmpDbcontest_playid,_tmpDbcontest_userid,_tmpDbteamName,_tmpDbplayerId1,_tmpDbplayerName1,_tmpDbplayerPoints1,_tmpDbplayerId2,_tmpDbplayerName2,_tmpDbplayerPoints2,_tmpDbplayerId3,_tmpDbplayerName3,_tmpDbplayerPoints3,_tmpDbplayerId4,_tmpDbplayerName4,_tmpDbplayerPoints4,_tmpDbplayerId5,_tmpDbplayerName5,_tmpDbplayerPoints5,_tmpDbplayerId6,_tmpDbplayerName6,_tmpDbplayerPoints6,_tmpDbplayerId7,_tmpDbplayerName7,_tmpDbplayerPoints7,_tmpDbplayerId8,_tmpDbplayerName8,_tmpDbplayerPoints8,_tmpDbplayerId9,_tmpDbplayerName9,_tmpDbplayerPoints9,_tmpDbplayerId10,_tmpDbplayerName10,_tmpDbplayerPoints10,_tmpDbplayerId11,_tmpDbplayerName11,_tmpDbplayerPoints11,_tmpDbpointsTotal);
          _result.add(_item);
        }
        // One DbListModel per filtered row on this page, in descending order of the summed points.
        return _result;
      }
    };
  }

  // Returns the whole table as one observed list, in the same order as pagingSource. The query
  // runs on a background executor while the LiveData has active observers, and it runs again after
  // each change to leaderboard_db, so observers always get the full, freshly sorted list.
  @Override
  public LiveData<List<DbListModel>> getdbModel() {
    // Same SQL as pagingSource without LIMIT or OFFSET, so every row is loaded into memory on each
    // refresh. For a large table, the paged methods read the same order in pieces.
    final String _sql = "SELECT * from leaderboard_db ORDER By dbplayerPoints1+dbplayerPoints2+dbplayerPoints3+dbplayerPoints4+dbplayerPoints5+dbplayerPoints6+dbplayerPoints7+dbplayerPoints8+dbplayerPoints9+dbplayerPoints10+dbplayerPoints11 DESC";
    // This one statement is reused by every run of the Callable below and is only released in
    // finalize, so it must not be released inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array decides which writes trigger a rerun. The false flag tells Room the Callable
    // does not need to run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"leaderboard_db"}, false, new Callable<List<DbListModel>>() {
      @Override
      public List<DbListModel> call() throws Exception {
        // The false flag returns the cursor as it is rather than copying it into memory, and the
        // null means no cancellation signal, so a started query runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The try ends in a finally that closes the cursor, so a failing column lookup or row copy
        // still frees it.
        try {
          // Name lookups happen once per refresh, before the loop, and not once per row.
          final int _cursorIndexOfDbcontestPlayid = CursorUtil.getColumnIndexOrThrow(_cursor, "dbcontest_playid");
          final int _cursorIndexOfDbcontestUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "dbcontest_userid");
          final int _cursorIndexOfDbteamName = CursorUtil.getColumnIndexOrThrow(_cursor, "dbteamName");
          final int _cursorIndexOfDbplayerId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId1");
          final int _cursorIndexOfDbplayerName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName1");
          final int _cursorIndexOfDbplayerPoints1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints1");
          final int _cursorIndexOfDbplayerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId2");
          final int _cursorIndexOfDbplayerName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName2");
          final int _cursorIndexOfDbplayerPoints2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints2");
          final int _cursorIndexOfDbplayerId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId3");
          final int _cursorIndexOfDbplayerName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName3");
          final int _cursorIndexOfDbplayerPoints3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints3");
          final int _cursorIndexOfDbplayerId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId4");
          final int _cursorIndexOfDbplayerName4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName4");
          final int _cursorIndexOfDbplayerPoints4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints4");
          final int _cursorIndexOfDbplayerId5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId5");
          final int _cursorIndexOfDbplayerName5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName5");
          final int _cursorIndexOfDbplayerPoints5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints5");
          final int _cursorIndexOfDbplayerId6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId6");
          final int _cursorIndexOfDbplayerName6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName6");
          final int _cursorIndexOfDbplayerPoints6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints6");
          final int _cursorIndexOfDbplayerId7 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId7");
          final int _cursorIndexOfDbplayerName7 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName7");
          final int _cursorIndexOfDbplayerPoints7 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints7");
          final int _cursorIndexOfDbplayerId8 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId8");
          final int _cursorIndexOfDbplayerName8 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName8");
          final int _cursorIndexOfDbplayerPoints8 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints8");
          final int _cursorIndexOfDbplayerId9 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId9");
          final int _cursorIndexOfDbplayerName9 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName9");
          final int _cursorIndexOfDbplayerPoints9 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints9");
          final int _cursorIndexOfDbplayerId10 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId10");
          final int _cursorIndexOfDbplayerName10 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName10");
          final int _cursorIndexOfDbplayerPoints10 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints10");
          final int _cursorIndexOfDbplayerId11 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerId11");
          final int _cursorIndexOfDbplayerName11 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerName11");
          final int _cursorIndexOfDbplayerPoints11 = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplayerPoints11");
          final int _cursorIndexOfDbpointsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dbpointsTotal");
          // The list is sized to the full row count. An empty table gives an empty list, which is
          // delivered to observers as a value and not as null.
          final List<DbListModel> _result = new ArrayList<DbListModel>(_cursor.getCount());
          // Walks every row of the table in the sorted order; there is no page window here.
          while(_cursor.moveToNext()) {
            final DbListModel _item;
            final String _tmpDbcontest_playid;
            // Same NULL-to-null mapping as in the paged sources, applied to all 37 columns in the
            // same order.
            if (_cursor.isNull(_cursorIndexOfDbcontestPlayid)) {
              _tmpDbcontest_playid = null;
            } else {
              _tmpDbcontest_playid = _cursor.getString(_cursorIndexOfDbcontestPlayid);
            }
            final String _tmpDbcontest_userid;
            if (_cursor.isNull(_cursorIndexOfDbcontestUserid)) {
              _tmpDbcontest_userid = null;
            } else {
              _tmpDbcontest_userid = _cursor.getString(_cursorIndexOfDbcontestUserid);
            }
            final String _tmpDbteamName;
            if (_cursor.isNull(_cursorIndexOfDbteamName)) {
              _tmpDbteamName = null;
            } else {
              _tmpDbteamName = _cursor.getString(_cursorIndexOfDbteamName);
            }
            final String _tmpDbplayerId1;
            if (_cursor.isNull(_cursorIndexOfDbplayerId1)) {
              _tmpDbplayerId1 = null;
            } else {
              _tmpDbplayerId1 = _cursor.getString(_cursorIndexOfDbplayerId1);
            }
            final String _tmpDbplayerName1;
            if (_cursor.isNull(_cursorIndexOfDbplayerName1)) {
              _tmpDbplayerName1 = null;
            } else {
              _tmpDbplayerName1 = _cursor.getString(_cursorIndexOfDbplayerName1);
            }
            // Points are kept as text. The position of a row in the list is the only place the
            // computed sum shows up.
            final String _tmpDbplayerPoints1;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints1)) {
              _tmpDbplayerPoints1 = null;
            } else {
              _tmpDbplayerPoints1 = _cursor.getString(_cursorIndexOfDbplayerPoints1);
            }
            final String _tmpDbplayerId2;
            if (_cursor.isNull(_cursorIndexOfDbplayerId2)) {
              _tmpDbplayerId2 = null;
            } else {
              _tmpDbplayerId2 = _cursor.getString(_cursorIndexOfDbplayerId2);
            }
            final String _tmpDbplayerName2;
            if (_cursor.isNull(_cursorIndexOfDbplayerName2)) {
              _tmpDbplayerName2 = null;
            } else {
              _tmpDbplayerName2 = _cursor.getString(_cursorIndexOfDbplayerName2);
            }
            final String _tmpDbplayerPoints2;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints2)) {
              _tmpDbplayerPoints2 = null;
            } else {
              _tmpDbplayerPoints2 = _cursor.getString(_cursorIndexOfDbplayerPoints2);
            }
            final String _tmpDbplayerId3;
            if (_cursor.isNull(_cursorIndexOfDbplayerId3)) {
              _tmpDbplayerId3 = null;
            } else {
              _tmpDbplayerId3 = _cursor.getString(_cursorIndexOfDbplayerId3);
            }
            final String _tmpDbplayerName3;
            if (_cursor.isNull(_cursorIndexOfDbplayerName3)) {
              _tmpDbplayerName3 = null;
            } else {
              _tmpDbplayerName3 = _cursor.getString(_cursorIndexOfDbplayerName3);
            }
            final String _tmpDbplayerPoints3;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints3)) {
              _tmpDbplayerPoints3 = null;
            } else {
              _tmpDbplayerPoints3 = _cursor.getString(_cursorIndexOfDbplayerPoints3);
            }
            final String _tmpDbplayerId4;
            if (_cursor.isNull(_cursorIndexOfDbplayerId4)) {
              _tmpDbplayerId4 = null;
            } else {
              _tmpDbplayerId4 = _cursor.getString(_cursorIndexOfDbplayerId4);
            }
            final String _tmpDbplayerName4;
            if (_cursor.isNull(_cursorIndexOfDbplayerName4)) {
              _tmpDbplayerName4 = null;
            } else {
              _tmpDbplayerName4 = _cursor.getString(_cursorIndexOfDbplayerName4);
            }
            final String _tmpDbplayerPoints4;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints4)) {
              _tmpDbplayerPoints4 = null;
            } else {
              _tmpDbplayerPoints4 = _cursor.getString(_cursorIndexOfDbplayerPoints4);
            }
            final String _tmpDbplayerId5;
            if (_cursor.isNull(_cursorIndexOfDbplayerId5)) {
              _tmpDbplayerId5 = null;
            } else {
              _tmpDbplayerId5 = _cursor.getString(_cursorIndexOfDbplayerId5);
            }
            final String _tmpDbplayerName5;
            if (_cursor.isNull(_cursorIndexOfDbplayerName5)) {
              _tmpDbplayerName5 = null;
            } else {
              _tmpDbplayerName5 = _cursor.getString(_cursorIndexOfDbplayerName5);
            }
            final String _tmpDbplayerPoints5;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints5)) {
              _tmpDbplayerPoints5 = null;
            } else {
              _tmpDbplayerPoints5 = _cursor.getString(_cursorIndexOfDbplayerPoints5);
            }
            final String _tmpDbplayerId6;
            if (_cursor.isNull(_cursorIndexOfDbplayerId6)) {
              _tmpDbplayerId6 = null;
            } else {
              _tmpDbplayerId6 = _cursor.getString(_cursorIndexOfDbplayerId6);
            }
            final String _tmpDbplayerName6;
            if (_cursor.isNull(_cursorIndexOfDbplayerName6)) {
              _tmpDbplayerName6 = null;
            } else {
              _tmpDbplayerName6 = _cursor.getString(_cursorIndexOfDbplayerName6);
            }
            final String _tmpDbplayerPoints6;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints6)) {
              _tmpDbplayerPoints6 = null;
            } else {
              _tmpDbplayerPoints6 = _cursor.getString(_cursorIndexOfDbplayerPoints6);
            }
            final String _tmpDbplayerId7;
            if (_cursor.isNull(_cursorIndexOfDbplayerId7)) {
              _tmpDbplayerId7 = null;
            } else {
              _tmpDbplayerId7 = _cursor.getString(_cursorIndexOfDbplayerId7);
            }
            final String _tmpDbplayerName7;
            if (_cursor.isNull(_cursorIndexOfDbplayerName7)) {
              _tmpDbplayerName7 = null;
            } else {
              _tmpDbplayerName7 = _cursor.getString(_cursorIndexOfDbplayerName7);
            }
            final String _tmpDbplayerPoints7;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints7)) {
              _tmpDbplayerPoints7 = null;
            } else {
              _tmpDbplayerPoints7 = _cursor.getString(_cursorIndexOfDbplayerPoints7);
            }
            final String _tmpDbplayerId8;
            if (_cursor.isNull(_cursorIndexOfDbplayerId8)) {
              _tmpDbplayerId8 = null;
            } else {
              _tmpDbplayerId8 = _cursor.getString(_cursorIndexOfDbplayerId8);
            }
            final String _tmpDbplayerName8;
            if (_cursor.isNull(_cursorIndexOfDbplayerName8)) {
              _tmpDbplayerName8 = null;
            } else {
              _tmpDbplayerName8 = _cursor.getString(_cursorIndexOfDbplayerName8);
            }
            final String _tmpDbplayerPoints8;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints8)) {
              _tmpDbplayerPoints8 = null;
            } else {
              _tmpDbplayerPoints8 = _cursor.getString(_cursorIndexOfDbplayerPoints8);
            }
            final String _tmpDbplayerId9;
            if (_cursor.isNull(_cursorIndexOfDbplayerId9)) {
              _tmpDbplayerId9 = null;
            } else {
              _tmpDbplayerId9 = _cursor.getString(_cursorIndexOfDbplayerId9);
            }
            final String _tmpDbplayerName9;
            if (_cursor.isNull(_cursorIndexOfDbplayerName9)) {
              _tmpDbplayerName9 = null;
            } else {
              _tmpDbplayerName9 = _cursor.getString(_cursorIndexOfDbplayerName9);
            }
            final String _tmpDbplayerPoints9;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints9)) {
              _tmpDbplayerPoints9 = null;
            } else {
              _tmpDbplayerPoints9 = _cursor.getString(_cursorIndexOfDbplayerPoints9);
            }
            final String _tmpDbplayerId10;
            if (_cursor.isNull(_cursorIndexOfDbplayerId10)) {
              _tmpDbplayerId10 = null;
            } else {
              _tmpDbplayerId10 = _cursor.getString(_cursorIndexOfDbplayerId10);
            }
            final String _tmpDbplayerName10;
            if (_cursor.isNull(_cursorIndexOfDbplayerName10)) {
              _tmpDbplayerName10 = null;
            } else {
              _tmpDbplayerName10 = _cursor.getString(_cursorIndexOfDbplayerName10);
            }
            final String _tmpDbplayerPoints10;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints10)) {
              _tmpDbplayerPoints10 = null;
            } else {
              _tmpDbplayerPoints10 = _cursor.getString(_cursorIndexOfDbplayerPoints10);
            }
            final String _tmpDbplayerId11;
            if (_cursor.isNull(_cursorIndexOfDbplayerId11)) {
              _tmpDbplayerId11 = null;
            } else {
              _tmpDbplayerId11 = _cursor.getString(_cursorIndexOfDbplayerId11);
            }
            final String _tmpDbplayerName11;
            if (_cursor.isNull(_cursorIndexOfDbplayerName11)) {
              _tmpDbplayerName11 = null;
            } else {
              _tmpDbplayerName11 = _cursor.getString(_cursorIndexOfDbplayerName11);
            }
            final String _tmpDbplayerPoints11;
            if (_cursor.isNull(_cursorIndexOfDbplayerPoints11)) {
              _tmpDbplayerPoints11 = null;
            } else {
              _tmpDbplayerPoints11 = _cursor.getString(_cursorIndexOfDbplayerPoints11);
            }
            // The total comes last, matching the column list used for binding and the constructor
            // order.
            final String _tmpDbpointsTotal;
            if (_cursor.isNull(_cursorIndexOfDbpointsTotal)) {
              _tmpDbpointsTotal = null;
            } else {
              _tmpDbpointsTotal = _cursor.getString(_cursorIndexOfDbpointsTotal);
            }
            // Builds one model per row with the same 37-argument order used in both paged sources.
            _item = new DbListModel(_tmpDbcontest_playid,_tmpDbcontest_userid,_tmpDbteamName,_tmpDbplayerId1,_tmpDbplayerName1,_tmpDbplayerPoints1,_tmpDbplayerId2,_tmpDbplayerName2,_tmpDbplayerPoints2,_tmpDbplayerId3,_tmpDbplayerName3,_tmpDbplayerPoints3,_tmpDbplayerId4,_tmpDbplayerName4,_tmpDbplayerPoints4,_tmpDbplayerId5,_tmpDbplayerName5,_tmpDbplayerPoints5,_tmpDbplayerId6,_tmpDbplayerName6,_tmpDbplayerPoints6,_tmpDbplayerId7,_tmpDbplayerName7,_tmpDbplayerPoints7,_tmpDbplayerId8,_tmpDbplayerName8,_tmpDbplayerPoints8,_tmpDbplayerId9,_tmpDbplayerName9,_tmpDbplayerPoints9,_tmpDbplayerId10,_tmpDbplayerName10,_tmpDbplayerPoints10,_tmpDbplayerId11,_tmpDbplayerName11,_tmpDbplayerPoints11,_tmpDbpointsTotal);
            _result.add(_item);
          }
          // Returned before the finally runs, so the cursor is closed only after every row has
          // been copied into the list.
          return _result;
        } finally {
          // Closing here lets each refresh open its own cursor without piling up open ones.
          _cursor.close();
        }
      }

      // Releases the shared statement only when this Callable, and so the LiveData holding it, is
      // garbage collected. Until then the statement stays reserved for reruns.
      @Override
      protected void finalize() {
        // Hands the statement back to Room's pool so a later acquire can reuse it.
        _statement.release();
      }
    });
  }

  // Observes the number of rows in leaderboard_db. The count is queried again after each change to
  // that table while the LiveData has active observers.
  @Override
  public LiveData<Long> getTotalCount() {
    // COUNT(*) always returns one row with a non-null number, even on an empty table, where the
    // value is 0.
    final String _sql = "SELECT COUNT(*) FROM leaderboard_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any write to leaderboard_db. The false flag means the Callable runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"leaderboard_db"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Same query options as getdbModel: no copy of the cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Because COUNT(*) yields one row, moveToFirst succeeds in practice; the else branch
          // only matters if the cursor comes back empty.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // COUNT(*) is never NULL, so this null branch does not fire for this SQL and the
            // LiveData carries a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Read as a long. For example, three rows in the table give 3L, and an empty table
              // gives 0L and not null.
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            // Null is what observers would see if the cursor had no row at all.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on both the normal path and the exception path, as in getdbModel.
          _cursor.close();
        }
      }

      // Like getdbModel, the statement lives as long as the Callable and is returned to the pool
      // only when the Callable is collected.
      @Override
      protected void finalize() {
        // Releasing earlier would break the next rerun of the count, which reuses this statement.
        _statement.release();
      }
    });
  }

  // Runs a query the caller builds and returns the first column of its first row as a Boolean,
  // typed as Object. A nonzero value gives Boolean.TRUE, a zero gives Boolean.FALSE, and a query
  // with no rows gives null. The query runs at once on the calling thread, with no transaction and
  // no observation.
  @Override
  public Object replaceTextAllRaw(final SupportSQLiteQuery query) {
    // Refuses to run if the call is made from inside a coroutine-based Room transaction, as insert
    // does.
    __db.assertNotSuspendingTransaction();
    // The caller's SQL and bound arguments pass through unchanged. Whether it changes data or only
    // reads is decided entirely by the query given, and no table invalidation is triggered from
    // this method.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Boolean _result;
      // Only the first row is looked at; any further rows the query returns are ignored.
      if (_cursor.moveToFirst()) {
        // Column 0 is read as an int and compared with zero. For example, 5 gives true, 0 gives
        // false, and -1 gives true.
        final int _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // An empty result is passed on as null, not false, so callers must check for null before
        // unboxing.
        _result = null;
      }
      return _result;
    } finally {
      // Closed in the finally so the cursor is freed whether the read worked or threw.
      _cursor.close();
    }
  }

  // Room calls this to find the type converters the DAO depends on. The list is empty because
  // every column maps straight to a Java String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
