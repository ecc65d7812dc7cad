/*
 * Bulk-inserts team rows, skipping any whose key already exists, and reads them ranked by the sum
 * of their eleven points columns, highest first, either paged or as one observed list. It also
 * counts rows and runs SQL built by the caller.
 */
package com.jalsania.fantasy.sports.pro.DB;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Access to leaderboard_db; DbDao_Impl carries the SQL.
 */
@Dao
public interface DbDao {

    /**
     * A row whose dbcontest_playid is already stored is dropped, so the stored row and its points
     * stay as they were.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<DbListModel> dbModels);

    /**
     * SQLite adds the text columns as numbers: "10" plus "4.5" plus nine "0" gives 14.5; a null
     * column makes the sum null, which sorts last.
     */
    @Query("SELECT * from leaderboard_db ORDER By dbplayerPoints1+dbplayerPoints2+dbplayerPoints3+dbplayerPoints4+dbplayerPoints5+dbplayerPoints6+dbplayerPoints7+dbplayerPoints8+dbplayerPoints9+dbplayerPoints10+dbplayerPoints11 DESC")
    PagingSource<Integer, DbListModel> pagingSource();

    @Query("SELECT * from leaderboard_db WHERE dbcontest_userid = :contestId ORDER By dbplayerPoints1+dbplayerPoints2+dbplayerPoints3+dbplayerPoints4+dbplayerPoints5+dbplayerPoints6+dbplayerPoints7+dbplayerPoints8+dbplayerPoints9+dbplayerPoints10+dbplayerPoints11 DESC")
    PagingSource<Integer, DbListModel> pagingSourceByContestId(String contestId);

    @Query("SELECT * from leaderboard_db ORDER By dbplayerPoints1+dbplayerPoints2+dbplayerPoints3+dbplayerPoints4+dbplayerPoints5+dbplayerPoints6+dbplayerPoints7+dbplayerPoints8+dbplayerPoints9+dbplayerPoints10+dbplayerPoints11 DESC")
    LiveData<List<DbListModel>> getdbModel();

    /**
     * Counts the whole table, not one contest.
     */
    @Query("SELECT COUNT(*) FROM leaderboard_db")
    LiveData<Long> getTotalCount();

    /**
     * observedEntities marks leaderboard_db as the table this caller-built SQL touches.
     */
    @RawQuery(observedEntities = DbListModel.class)
    Object replaceTextAllRaw(SupportSQLiteQuery query);
}
