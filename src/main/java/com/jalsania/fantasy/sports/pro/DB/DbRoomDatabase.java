package com.jalsania.fantasy.sports.pro.DB;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The Room database holding leaderboard_db; Room's builder makes DbRoomDatabase_Impl.
 */
@Database(entities = {DbListModel.class}, version = 3, exportSchema = false)
public abstract class DbRoomDatabase extends RoomDatabase {
    public abstract DbDao dbDao();
}
