/*
 * Checks that running the application's onCreate prunes local tables and fills the team cache.
 * Rows are written straight into the app's database first. Usage events of 31 and 29 days, and
 * phone-usage rules of 8 and 6 days, give each cleanup rule one row on each side. Team rows are
 * written the same way, then read back through the static maps of TeamCache. A wait on the rule
 * count lets the test run on whether cleanup ends during or after onCreate.
 */
package cool.welearn.xsz;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.database.DatabaseUtils;

import app.db.DbHelper;
import picker.PickerDialogs;
import team.TeamCache;

import static org.junit.Assert.assertEquals;

/** Start-up housekeeping: old usage events and stale standard rules go, cached teams load. */
public class FctAppTest extends AppTestBase {

    /**
     * Takes alternating column/value pairs; an odd count throws on the missing value. Every value
     * goes in as text via String.valueOf, so 5 is stored as "5".
     */
    private static ContentValues row(Object... pairs) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            v.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return v;
    }

    @Test
    public void startUpDropsOldUsageDataAndLoadsTheCachedTeams() throws Exception {
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        // Seconds since the epoch; event timestamps are in milliseconds, hence the later * 1000.
        long now = System.currentTimeMillis() / 1000;
        // 31 days old: expected to be removed.
        db.insert("t_os_usage_event", null, row("usr_id", 1, "timestamp_milli", (now - 31 * 86400L) * 1000, "package_name", "old"));
        // 29 days old: expected to remain.
        db.insert("t_os_usage_event", null, row("usr_id", 1, "timestamp_milli", (now - 29 * 86400L) * 1000, "package_name", "new"));
        // Rule 5, created 8 days ago: expected to be removed.
        db.insert("t_phone_usage_rule", null, row("rule_id", 5, "client_db_create_time", PickerDialogs.formatDateTime(now - 8 * 86400L)));
        db.insert("t_phone_usage_rule", null, row("rule_id", 6, "client_db_create_time", PickerDialogs.formatDateTime(now - 6 * 86400L)));
        // Same 8-day age as rule 5, yet expected to remain: the cleanup treats this id range
        // differently.
        db.insert("t_phone_usage_rule", null, row("rule_id", 100005, "client_db_create_time", PickerDialogs.formatDateTime(now - 8 * 86400L)));
        db.insert("t_team_info", null, row("team_id", 9, "team_name", "学习小组"));
        db.insert("t_team_member", null, row("team_id", 9, "member_id", 3, "nick_name", "小明"));

        // Runs start-up again over the rows just written; the singletons were made fresh before
        // the test.
        RuntimeEnvironment.getApplication().onCreate();

        // The rule count reaching 2 marks the cleanup as done before the other tables are read.
        waitFor(() -> DatabaseUtils.queryNumEntries(db, "t_phone_usage_rule") == 2);
        assertEquals("new", DatabaseUtils.stringForQuery(db, "select group_concat(package_name) from t_os_usage_event", null));
        assertEquals("6,100005", DatabaseUtils.stringForQuery(db, "select group_concat(rule_id) from t_phone_usage_rule order by rule_id", null));
        // TeamCache is static, so onCreate must have loaded team 9 and its member 3 into these
        // maps.
        assertEquals("学习小组", TeamCache.teamInfos.get(9L).getTeamName());
        assertEquals("小明", TeamCache.memberMaps.get(9L).get(3L).getNickName());
    }
}
