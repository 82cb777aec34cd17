/*
 * Opens the app's local SQLite database and defines its schema: nine tables for teams, team
 * members, OS usage events and their daily statistics, phone and app usage statistics, usage rules
 * and usage scores. Callers reach it through getInstance(), which lazily builds one shared helper
 * from the application context held by FctApp.instance, so that field must be set before the first
 * call. SQLiteOpenHelper calls onCreate on first open and onUpgrade when DATABASE_VERSION rises.
 * onUpgrade drops every table and rebuilds it through onCreate, so a version change wipes all
 * stored rows.
 */
package app.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cool.welearn.xsz.FctApp;

public class DbHelper extends SQLiteOpenHelper {
	
    /**
     * Shared helper built by getInstance(); volatile so a thread that sees it non-null also sees a
     * fully constructed object under double-checked locking.
     */
    public static volatile DbHelper instance = null;

    /**
     * Log tag used by the cleanup thread for its start and end messages.
     */
    public static final String TAG = DbHelper.class.getSimpleName();
    
    private static final String DATABASE_NAME   = "welearn.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
     * recreates every table.
     */
    private static final int DATABASE_VERSION   = 1;

    /**
     * Public, so code can build a separate helper for the same file outside the shared instance.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    /**
     * Double-checked locking: the first null check skips the lock once the helper exists, and the
     * second check inside the lock stops two threads that both saw null from each building one.
     */
    public static DbHelper getInstance(){
        if (instance == null){
            synchronized (DbHelper.class){
                if (instance == null){
                    instance = new DbHelper(FctApp.instance.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Runs each CREATE in its own try block, so an SQLException on one table is printed and the
     * remaining tables are still attempted. Every column has a default of 0 or an empty string, so
     * an insert that leaves a column out stores that default rather than null.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String tableSql = null;


        // Keyed by team_id alone, so a replace with an existing team_id overwrites that team's
        // row.
        tableSql = "create table if not exists t_team_info ( " +
                "team_id integer primary key, " +
                "team_version integer default 0, " +
                "team_name text default '', " +
                "creator_id integer default 0, " +
                "creator_mobile_phone text default '', " +
                "recommend_manner text default '', " +
                "join_manner text default '', " +
                "wx_qrcode_id integer default 0, " +
                "xsz_qrcode_id integer default 0, " +
                "team_note text default '', " +
                "inst_count integer default 0, " +
                "member_count integer default 0, " +
                "target_inst_id integer default 0, " +
                "target_inst_type text default '', " +
                "target_student_type text default '', " +
                "create_time text default '', " +
                "last_modify_time text default '', " +
                "client_db_create_time text default '' " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("a", "Create table success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The composite key (team_id, member_id) allows the same member in several teams but only
        // one row per team.
        tableSql = "create table if not exists t_team_member ( " +
                "team_id integer default 0, " +
                "member_id integer default 0, " +
                "member_inst_id integer default 0, " +
                "main_group_id integer default 0, " +
                "member_no text default '', " +
                "nick_name text default '', " +
                "head_icon text default '', " +
                "mobile_phone text default '', " +
                "create_time text default '', " +
                "last_modify_time text default '', " +
                "client_db_create_time text default '', " +
                "PRIMARY KEY (team_id, member_id) " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("b", "Create table success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // AUTOINCREMENT keeps event_id growing and never reuses the id of a deleted row.
        tableSql = "create table if not exists t_os_usage_event ( " +
                "event_id integer primary key AUTOINCREMENT, " +
                "usr_id integer default 0, " +
                "timestamp_milli integer default 0, " +
                "event_date text default '', " +
                "package_name text default '', " +
                "event_type integer default 0, " +
                "standby_bucket integer default 0, " +
                "class_name text default '', " +
                "client_db_create_time text default '' " +
                ")";

        //the index is only created when its table was created
        try {
            db.execSQL(tableSql);
            Log.i("c", "Create table success: "+tableSql);

            // The unique index lets only one row per user, millisecond, package and event type, so
            // inserting a second event with the same four values fails with a conflict.
            tableSql = "CREATE UNIQUE INDEX if not exists idx_ouet_ui_tmi_pn_et " +
                    "ON t_os_usage_event " +
                    "(usr_id, timestamp_milli, package_name, event_type)";
            db.execSQL(tableSql);
            Log.i("c", "Create index success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // One row per user, date and event type, enforced by the unique index below; first_ts,
        // last_ts, count and total_time hold that day's totals.
        tableSql = "create table if not exists t_os_usage_event_stat ( " +
                "stat_id integer primary key AUTOINCREMENT, " +
                "usr_id integer default 0, " +
                "event_date text default '', " +
                "event_type integer default 0, " +
                "first_ts integer default 0, " +
                "last_ts integer default 0, " +
                "last_event_ts integer default 0, " +
                "count integer default 0, " +
                "total_time integer default 0, " +
                "client_db_create_time text default '' " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("b", "Create table success: "+tableSql);

            tableSql = "CREATE UNIQUE INDEX if not exists idx_oues_ui_ed_et " +
                    "ON t_os_usage_event_stat " +
                    "(usr_id, event_date, event_type)";
            db.execSQL(tableSql);
            Log.i("b", "Create index success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // Per-app daily figures; the unique index on (usr_id, usage_date, package_name) allows one
        // row per app per day for each user.
        tableSql = "create table if not exists t_os_usage_stat ( " +
                "stat_id integer primary key AUTOINCREMENT, " +
                "usr_id integer default 0, " +
                "usage_date text default '', " +
                "package_name text default '', " +
                "first_ts integer default 0, " +
                "last_ts integer default 0, " +
                "last_used_ts integer default 0, " +
                "last_visible_ts integer default 0, " +
                "total_time_foreground integer default 0, " +
                "total_time_visible integer default 0, " +
                "last_foreground_service_used_ts integer default 0, " +
                "total_time_foreground_service_used integer default 0, " +
                "client_db_create_time text default '' " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("b", "Create table success: "+tableSql);

            tableSql = "CREATE UNIQUE INDEX if not exists idx_oust_ui_ud_pn " +
                    "ON t_os_usage_stat " +
                    "(usr_id, usage_date, package_name)";
            db.execSQL(tableSql);
            Log.i("b", "Create index success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // One row per user per day, enforced by the idx_pus_ui_ud unique index.
        tableSql = "create table if not exists t_phone_usage_stat ( " +
                "stat_id integer primary key AUTOINCREMENT, " +
                "usr_id integer default 0, " +
                "usage_date text default '', " +
                "first_usage_ts integer default 0, " +
                "last_usage_ts integer default 0, " +
                "unlock_count integer default 0, " +
                "usage_seconds integer default 0, " +
                "calculate_time text default '', " +
                "client_db_create_time text default '' " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("e", "Create table success: "+tableSql);

            tableSql = "CREATE UNIQUE INDEX if not exists idx_pus_ui_ud " +
                    "ON t_phone_usage_stat " +
                    "(usr_id, usage_date)";
            db.execSQL(tableSql);
            Log.i("e", "Create index success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // Same per-day layout as t_phone_usage_stat with the app package added; uniqueness covers
        // (usr_id, usage_date, app_package).
        tableSql = "create table if not exists t_app_usage_stat ( " +
                "stat_id integer primary key AUTOINCREMENT, " +
                "usr_id integer default 0, " +
                "usage_date text default '', " +
                "app_package text default '', " +
                "first_usage_ts integer default 0, " +
                "last_usage_ts integer default 0, " +
                "usage_count integer default 0, " +
                "usage_seconds integer default 0, " +
                "calculate_time text default '', " +
                "client_db_create_time text default '' " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("a", "Create table success: "+tableSql);

            tableSql = "CREATE UNIQUE INDEX if not exists idx_aus_ui_ud_ap " +
                    "ON t_app_usage_stat " +
                    "(usr_id, usage_date, app_package)";
            db.execSQL(tableSql);
            Log.i("a", "Create index success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // rule_id is the only key; the cleanup and save threads treat ids below 100001 as one
        // group that they delete and reload.
        tableSql = "create table if not exists t_phone_usage_rule ( " +
                "rule_id integer primary key, " +
                "rule_id_tpl integer default 0, " +
                "rule_name text default '', " +
                "rule_desc text default '', " +
                "usr_id integer default 0, " +
                "team_id integer default 0, " +
                "unlock_count integer default 0, " +
                "usage_seconds integer default 0, " +
                "begin_time_seconds integer default 0, " +
                "end_time_seconds integer default 0, " +
                "create_time text default '', " +
                "last_modify_time text default '', " +
                "client_db_create_time text default '' " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("d", "Create table success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // The composite key allows one score per user, team and date, so a second row for the same
        // three values conflicts.
        tableSql = "create table if not exists t_phone_usage_score ( " +
                "usr_id integer default 0, " +
                "team_id integer default 0, " +
                "main_group_id integer default 0, " +
                "score_date text default '', " +
                "score_final integer default 0, " +
                "score_calculate_time text default '', " +
                "phone_usage_rule_id integer default 0, " +
                "phone_score_unlock_count integer default 0, " +
                "phone_score_usage_time integer default 0, " +
                "phone_score_first_usage integer default 0, " +
                "phone_score_last_usage integer default 0, " +
                "create_time text default '', " +
                "last_modify_time text default '', " +
                "client_db_create_time text default '', " +
                "PRIMARY KEY (usr_id, team_id, score_date) " +
                ")";

        try {
            db.execSQL(tableSql);
            Log.i("b", "Create table success: "+tableSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores oldVersion and newVersion: every table is dropped and rebuilt at the current schema,
     * and all stored rows are lost. Dropping a table also drops its indexes, so onCreate can
     * create them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "drop table if exists t_team_info";
        try {
            db.execSQL(sql);
            Log.i("a", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        sql = "drop table if exists t_team_member";
        try {
            db.execSQL(sql);
            Log.i("b", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        sql = "drop table if exists t_os_usage_event";
        try {
            db.execSQL(sql);
            Log.i("c", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        sql = "drop table if exists t_os_usage_event_stat";
        try {
            db.execSQL(sql);
            Log.i("b", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        sql = "drop table if exists t_os_usage_stat";
        try {
            db.execSQL(sql);
            Log.i("b", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        sql = "drop table if exists t_phone_usage_stat";
        try {
            db.execSQL(sql);
            Log.i("e", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        sql = "drop table if exists t_app_usage_stat";
        try {
            db.execSQL(sql);
            Log.i("a", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        sql = "drop table if exists t_phone_usage_rule";
        try {
            db.execSQL(sql);
            Log.i("d", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        sql = "drop table if exists t_phone_usage_score";
        try {
            db.execSQL(sql);
            Log.i("b", "exe sql success: "+sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Runs last so the tables are recreated only after all the drops have been attempted.
        onCreate(db);
    }
}
