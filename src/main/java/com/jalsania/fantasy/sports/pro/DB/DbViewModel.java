package com.jalsania.fantasy.sports.pro.DB;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingSource;
import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * The leaderboard of one contest kept in its own Room database (named after the contest id): the
 * ranked rows page by page, the row count, and the writes. Room's reads and these writes all run on
 * one background thread, so a write never overlaps a page being read.
 */
public class DbViewModel extends AndroidViewModel {
    private final DbRoomDatabase database;
    private final DbDao dbDao;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<String> contestId = new MutableLiveData<>();
    private volatile PagingSource<Integer, DbListModel> pagingSource;
    public final LiveData<PagingData<DbListModel>> pagingDataLiveData;
    public final LiveData<Long> totalCountLiveData;

    public interface ReplaceCallback {
        void onReplaced(boolean status);
    }

    public DbViewModel(@NonNull Application application, String contestKey) {
        super(application);
        database = Room.databaseBuilder(application, DbRoomDatabase.class, "leaderboard_" + contestKey)
                .setQueryExecutor(executor).setTransactionExecutor(executor).build();
        dbDao = database.dbDao();
        totalCountLiveData = dbDao.getTotalCount();
        Function1<String, LiveData<PagingData<DbListModel>>> pages = id -> PagingLiveData.getLiveData(
                new Pager<>(new PagingConfig(20), () -> pagingSource = dbDao.pagingSourceByContestId(id)));
        pagingDataLiveData = PagingLiveData.cachedIn(Transformations.switchMap(contestId, pages), this);
    }

    /** Picks the rows to page through (DbDao.pagingSourceByContestId). */
    public void setContestId(String id) {
        contestId.setValue(id);
    }

    /**
     * The rows may come in before Room watches the table for the pager's current source (it starts
     * watching once that source is open), so that source is told to reload after the insert; with
     * no source yet the pager reads the rows when it opens one.
     */
    public void insertData(List<DbListModel> dbModels) {
        executor.execute(() -> {
            dbDao.insert(dbModels);
            if (pagingSource != null) {
                pagingSource.invalidate();
            }
        });
    }

    /**
     * For every player, each slot k holding the player's name gets the player's k-th value as its
     * points; all players in one transaction, then the callback runs on the main thread.
     */
    public void replaceTextAll(List<PointModel> pointModels, ReplaceCallback callback) {
        executor.execute(() -> {
            database.runInTransaction(() -> {
                for (PointModel p : pointModels) {
                    String[] values = {p.replacementText, p.replacementText2, p.replacementText3, p.replacementText4,
                            p.replacementText5, p.replacementText6, p.replacementText7, p.replacementText8,
                            p.replacementText9, p.replacementText10, p.replacementText11};
                    StringBuilder sql = new StringBuilder("UPDATE leaderboard_db SET ");
                    Object[] args = new Object[22];
                    for (int k = 1; k <= 11; k++) {
                        sql.append(k > 1 ? ", " : "").append("dbplayerPoints").append(k).append(" = CASE WHEN dbplayerName")
                                .append(k).append(" = ? THEN ? ELSE dbplayerPoints").append(k).append(" END");
                        args[2 * k - 2] = p.apilive_teamPlayer1;
                        args[2 * k - 1] = values[k - 1];
                    }
                    dbDao.replaceTextAllRaw(new SimpleSQLiteQuery(sql.toString(), args));
                }
            });
            new Handler(Looper.getMainLooper()).post(() -> callback.onReplaced(true));
        });
    }

    @Override
    protected void onCleared() {
        executor.execute(() -> database.close());
        executor.shutdown();
    }
}
