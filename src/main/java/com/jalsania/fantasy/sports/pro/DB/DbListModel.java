/*
 * Holds one row of leaderboard_db as a value set once: Room builds it through the constructor,
 * whose parameters match the fields by name, and reads each column back through the matching
 * getter. The eleven player slots, numbered 1 to 11, each hold an id, a name and a points value.
 * Queries rank rows by adding the points columns, and points updates change a slot where its name
 * matches.
 */
package com.jalsania.fantasy.sports.pro.DB;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One team of a contest in the Room table leaderboard_db: its eleven players with their points,
 * all stored as text (see DbDao_Impl and DbRoomDatabase_Impl).
 */
@Entity(tableName = "leaderboard_db")
public class DbListModel {
    /**
     * Primary key, required to be non-null by Room; an insert carrying a key that is already
     * stored is ignored rather than replacing the row.
     */
    @PrimaryKey
    @NonNull
    private String dbcontest_playid;
    /**
     * The column the paged query filters on when it is given a contest id.
     */
    private String dbcontest_userid;
    private String dbteamName;
    /**
     * Slot 1 of 11 holds an id, a name and points; the same pattern repeats through slot 11, and
     * every field is a separate column.
     */
    private String dbplayerId1;
    /**
     * Points updates find a slot by comparing this name exactly with a player's name, so a name
     * spelled differently keeps its old points.
     */
    private String dbplayerName1;
    /**
     * Text, not a number: the ranking query lets SQLite convert it when summing, so text that is
     * not numeric counts as 0.
     */
    private String dbplayerPoints1;
    private String dbplayerId2;
    private String dbplayerName2;
    private String dbplayerPoints2;
    private String dbplayerId3;
    private String dbplayerName3;
    private String dbplayerPoints3;
    private String dbplayerId4;
    private String dbplayerName4;
    private String dbplayerPoints4;
    private String dbplayerId5;
    private String dbplayerName5;
    private String dbplayerPoints5;
    private String dbplayerId6;
    private String dbplayerName6;
    private String dbplayerPoints6;
    private String dbplayerId7;
    private String dbplayerName7;
    private String dbplayerPoints7;
    private String dbplayerId8;
    private String dbplayerName8;
    private String dbplayerPoints8;
    private String dbplayerId9;
    private String dbplayerName9;
    private String dbplayerPoints9;
    private String dbplayerId10;
    private String dbplayerName10;
    private String dbplayerPoints10;
    private String dbplayerId11;
    private String dbplayerName11;
    /**
     * Last slot; its points are the eleventh term of the ranking sum.
     */
    private String dbplayerPoints11;
    /**
     * Kept as passed in; the ranking queries do not read it but sum the eleven points columns
     * themselves, and nothing here recomputes it when a slot's points change in the table.
     */
    private String dbpointsTotal;

    /**
     * With no setters and no no-argument constructor, Room builds rows through this constructor,
     * so every parameter name must match a field name; adding a column means adding a field, a
     * parameter and a getter together.
     */
    public DbListModel(String dbcontest_playid, String dbcontest_userid, String dbteamName,
                       String dbplayerId1, String dbplayerName1, String dbplayerPoints1,
                       String dbplayerId2, String dbplayerName2, String dbplayerPoints2,
                       String dbplayerId3, String dbplayerName3, String dbplayerPoints3,
                       String dbplayerId4, String dbplayerName4, String dbplayerPoints4,
                       String dbplayerId5, String dbplayerName5, String dbplayerPoints5,
                       String dbplayerId6, String dbplayerName6, String dbplayerPoints6,
                       String dbplayerId7, String dbplayerName7, String dbplayerPoints7,
                       String dbplayerId8, String dbplayerName8, String dbplayerPoints8,
                       String dbplayerId9, String dbplayerName9, String dbplayerPoints9,
                       String dbplayerId10, String dbplayerName10, String dbplayerPoints10,
                       String dbplayerId11, String dbplayerName11, String dbplayerPoints11, String dbpointsTotal) {
        // Each argument is stored as given; nothing is trimmed, parsed or defaulted.
        this.dbcontest_playid = dbcontest_playid;
        this.dbcontest_userid = dbcontest_userid;
        this.dbteamName = dbteamName;
        this.dbplayerId1 = dbplayerId1;
        this.dbplayerName1 = dbplayerName1;
        this.dbplayerPoints1 = dbplayerPoints1;
        this.dbplayerId2 = dbplayerId2;
        this.dbplayerName2 = dbplayerName2;
        this.dbplayerPoints2 = dbplayerPoints2;
        this.dbplayerId3 = dbplayerId3;
        this.dbplayerName3 = dbplayerName3;
        this.dbplayerPoints3 = dbplayerPoints3;
        this.dbplayerId4 = dbplayerId4;
        this.dbplayerName4 = dbplayerName4;
        this.dbplayerPoints4 = dbplayerPoints4;
        this.dbplayerId5 = dbplayerId5;
        this.dbplayerName5 = dbplayerName5;
        this.dbplayerPoints5 = dbplayerPoints5;
        this.dbplayerId6 = dbplayerId6;
        this.dbplayerName6 = dbplayerName6;
        this.dbplayerPoints6 = dbplayerPoints6;
        this.dbplayerId7 = dbplayerId7;
        this.dbplayerName7 = dbplayerName7;
        this.dbplayerPoints7 = dbplayerPoints7;
        this.dbplayerId8 = dbplayerId8;
        this.dbplayerName8 = dbplayerName8;
        this.dbplayerPoints8 = dbplayerPoints8;
        this.dbplayerId9 = dbplayerId9;
        this.dbplayerName9 = dbplayerName9;
        this.dbplayerPoints9 = dbplayerPoints9;
        this.dbplayerId10 = dbplayerId10;
        this.dbplayerName10 = dbplayerName10;
        this.dbplayerPoints10 = dbplayerPoints10;
        this.dbplayerId11 = dbplayerId11;
        this.dbplayerName11 = dbplayerName11;
        this.dbplayerPoints11 = dbplayerPoints11;
        this.dbpointsTotal = dbpointsTotal;
    }

    /**
     * Room reads the private fields through these getters, one per column, so each getter's name
     * must keep matching its field.
     */
    public String getDbcontest_playid() {
        return dbcontest_playid;
    }

    public String getDbcontest_userid() {
        return dbcontest_userid;
    }

    public String getDbteamName() {
        return dbteamName;
    }

    public String getDbplayerId1() {
        return dbplayerId1;
    }

    public String getDbplayerName1() {
        return dbplayerName1;
    }

    /**
     * Returns the raw text; a caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    public String getDbplayerPoints1() {
        return dbplayerPoints1;
    }

    public String getDbplayerId2() {
        return dbplayerId2;
    }

    public String getDbplayerName2() {
        return dbplayerName2;
    }

    public String getDbplayerPoints2() {
        return dbplayerPoints2;
    }

    public String getDbplayerId3() {
        return dbplayerId3;
    }

    public String getDbplayerName3() {
        return dbplayerName3;
    }

    public String getDbplayerPoints3() {
        return dbplayerPoints3;
    }

    public String getDbplayerId4() {
        return dbplayerId4;
    }

    public String getDbplayerName4() {
        return dbplayerName4;
    }

    public String getDbplayerPoints4() {
        return dbplayerPoints4;
    }

    public String getDbplayerId5() {
        return dbplayerId5;
    }

    public String getDbplayerName5() {
        return dbplayerName5;
    }

    public String getDbplayerPoints5() {
        return dbplayerPoints5;
    }

    public String getDbplayerId6() {
        return dbplayerId6;
    }

    public String getDbplayerName6() {
        return dbplayerName6;
    }

    public String getDbplayerPoints6() {
        return dbplayerPoints6;
    }

    public String getDbplayerId7() {
        return dbplayerId7;
    }

    public String getDbplayerName7() {
        return dbplayerName7;
    }

    public String getDbplayerPoints7() {
        return dbplayerPoints7;
    }

    public String getDbplayerId8() {
        return dbplayerId8;
    }

    public String getDbplayerName8() {
        return dbplayerName8;
    }

    public String getDbplayerPoints8() {
        return dbplayerPoints8;
    }

    public String getDbplayerId9() {
        return dbplayerId9;
    }

    public String getDbplayerName9() {
        return dbplayerName9;
    }

    public String getDbplayerPoints9() {
        return dbplayerPoints9;
    }

    public String getDbplayerId10() {
        return dbplayerId10;
    }

    public String getDbplayerName10() {
        return dbplayerName10;
    }

    public String getDbplayerPoints10() {
        return dbplayerPoints10;
    }

    public String getDbplayerId11() {
        return dbplayerId11;
    }

    public String getDbplayerName11() {
        return dbplayerName11;
    }

    /**
     * An object read before a points update keeps its old text; only rows read afterwards show the
     * new value.
     */
    public String getDbplayerPoints11() {
        return dbplayerPoints11;
    }

    /**
     * The order of rows follows the points columns, so this total may not match a row's place in
     * the ranking.
     */
    public String getDbpointsTotal() {
        return dbpointsTotal;
    }
}
