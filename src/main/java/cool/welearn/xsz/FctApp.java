/*
 * Sets up process-wide state when the Android process starts. It installs multidex support,
 * publishes the application instance and context in static fields, creates the singleton managers,
 * starts a background cleanup of old database rows, and fills the team cache from the local SQLite
 * tables. It then picks a theme helper for title bars and configures DialogX's global style, theme
 * and title text from the dark-mode flag. Finally it registers the activity stack for lifecycle
 * callbacks and sets a VM policy. The static fields stay unset until onCreate runs, so code that
 * reads FctApp.instance or appContext depends on this order.
 */
package cool.welearn.xsz;

import app.account.AccountManager;
import app.coursetable.ct.CtManager;
import app.db.DbHelper;
import app.db.DeleteOldDataThread;
import app.storage.LocalPreferences;
import theme.LightThemeStyle;
import theme.PrimaryThemeStyle;
import theme.ThemeResourceHelper;
import app.update.ActivityStack;
import theme.ThemeManager;
import team.TeamCache;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;

import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.model.team.TeamMemberBean;

import team.ApiClient;

import java.util.ArrayList;
import java.util.TreeMap;

public class FctApp extends Application {

    /**
     * Set at the start of onCreate and null before it; BaseDialog reads it to reach the window
     * service, and the theme helper and DialogX below receive it.
     */
    public static FctApp instance = null;

    /** The application context, for code that has no activity at hand. */
    public static Context appContext;

    /** The order being paid; the pay result page queries it. */
    public static String orderId = "";

    /** Which page opened the school creation page, so it returns there. */
    public static String fromPage = "";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // On VMs that load multiple dex files natively, install() only logs and returns.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because the theme helper and DialogX.init later in this
        // method are passed FctApp.instance.
        FctApp.instance = this;
        FctApp.appContext = getApplicationContext();

        // Each getInstance call only forces that singleton to be created now; the returned objects
        // are not kept here.
        LocalPreferences.getInstance();
        // The cleanup runs on its own thread, so onCreate goes on without waiting for it to
        // finish.
        new DeleteOldDataThread(DbHelper.getInstance()).start();
        AccountManager.getInstance();
        ThemeManager.getInstance();
        ApiClient.getInstance();
        CtManager.getInstance();
        // TeamCache is created before the loop below writes into its static teamInfos and
        // memberMaps maps.
        TeamCache.getInstance();

        // Load the cached teams and their members from the local database
        ArrayList<TeamInfoBean> teamInfoList = new ArrayList<>();
        // An empty selection with no arguments applies no WHERE filter, so every row of
        // t_team_info is read, in ascending team_id order.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase()
                .query("t_team_info", null, "", null, null, null, "team_id asc");
        while (cursor.moveToNext()) {
            TeamInfoBean teamInfo = new TeamInfoBean();
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // table missing any of these columns stops startup here.
            teamInfo.setTeamId(cursor.getLong(cursor.getColumnIndexOrThrow("team_id")));
            teamInfo.setTeamVersion(cursor.getLong(cursor.getColumnIndexOrThrow("team_version")));
            teamInfo.setTeamName(cursor.getString(cursor.getColumnIndexOrThrow("team_name")));
            teamInfo.setCreatorId(cursor.getLong(cursor.getColumnIndexOrThrow("creator_id")));
            teamInfo.setCreatorMobilePhone(cursor.getString(cursor.getColumnIndexOrThrow("creator_mobile_phone")));
            teamInfo.setRecommendManner(cursor.getString(cursor.getColumnIndexOrThrow("recommend_manner")));
            teamInfo.setJoinManner(cursor.getString(cursor.getColumnIndexOrThrow("join_manner")));
            teamInfo.setWxQrcodeId(cursor.getLong(cursor.getColumnIndexOrThrow("wx_qrcode_id")));
            teamInfo.setXszQrcodeId(cursor.getLong(cursor.getColumnIndexOrThrow("xsz_qrcode_id")));
            teamInfo.setTeamNote(cursor.getString(cursor.getColumnIndexOrThrow("team_note")));
            teamInfo.setInstCount(cursor.getInt(cursor.getColumnIndexOrThrow("inst_count")));
            teamInfo.setMemberCount(cursor.getInt(cursor.getColumnIndexOrThrow("member_count")));
            teamInfo.setTargetInstId(cursor.getLong(cursor.getColumnIndexOrThrow("target_inst_id")));
            teamInfo.setTargetInstType(cursor.getString(cursor.getColumnIndexOrThrow("target_inst_type")));
            teamInfo.setTargetStudentType(cursor.getString(cursor.getColumnIndexOrThrow("target_student_type")));
            teamInfo.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("create_time")));
            teamInfo.setLastModifyTime(cursor.getString(cursor.getColumnIndexOrThrow("last_modify_time")));
            teamInfo.setClientDbCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("client_db_create_time")));
            teamInfoList.add(teamInfo);
        }
        // The team cursor is closed before any member query opens its own cursor; the rows have
        // already been copied into teamInfoList.
        cursor.close();
        for (TeamInfoBean teamInfo : teamInfoList) {
            TreeMap<Long, TeamMemberBean> memberMap = new TreeMap<>();
            // Both maps are keyed by team id, so a repeated id replaces the earlier entry.
            // memberMap is registered while still empty and filled later through the same
            // reference.
            TeamCache.teamInfos.put(teamInfo.getTeamId(), teamInfo);
            TeamCache.memberMaps.put(teamInfo.getTeamId(), memberMap);
            long teamId = teamInfo.getTeamId();
            // The team id is bound as a string argument to the team_id = ? placeholder.
            String[] selectionArgs = {String.valueOf(teamId)};
            ArrayList<TeamMemberBean> memberList = new ArrayList<>();
            Cursor memberCursor = DbHelper.getInstance().getReadableDatabase()
                    .query("t_team_member", null, "team_id = ?", selectionArgs, null, null, null);
            while (memberCursor.moveToNext()) {
                TeamMemberBean member = new TeamMemberBean();
                member.setTeamId(memberCursor.getLong(memberCursor.getColumnIndexOrThrow("team_id")));
                member.setMemberId(memberCursor.getLong(memberCursor.getColumnIndexOrThrow("member_id")));
                member.setMemberInstId(memberCursor.getLong(memberCursor.getColumnIndexOrThrow("member_inst_id")));
                member.setMainGroupId(memberCursor.getLong(memberCursor.getColumnIndexOrThrow("main_group_id")));
                member.setMemberNo(memberCursor.getString(memberCursor.getColumnIndexOrThrow("member_no")));
                member.setNickName(memberCursor.getString(memberCursor.getColumnIndexOrThrow("nick_name")));
                member.setHeadIcon(memberCursor.getString(memberCursor.getColumnIndexOrThrow("head_icon")));
                member.setMobilePhone(memberCursor.getString(memberCursor.getColumnIndexOrThrow("mobile_phone")));
                member.setCreateTime(memberCursor.getString(memberCursor.getColumnIndexOrThrow("create_time")));
                member.setLastModifyTime(memberCursor.getString(memberCursor.getColumnIndexOrThrow("last_modify_time")));
                member.setClientDbCreateTime(
                        memberCursor.getString(memberCursor.getColumnIndexOrThrow("client_db_create_time")));
                memberList.add(member);
            }
            memberCursor.close();
            for (TeamMemberBean member : memberList) {
                // The TreeMap keeps members ordered by member id; if two rows share a member_id,
                // the row read last wins.
                memberMap.put(member.getMemberId(), member);
            }
        }

        ThemeResourceHelper resourceHelper;
        // When dark mode is on, LightThemeStyle is chosen, otherwise PrimaryThemeStyle; both are
        // built from the application instance, and title bars read the result from
        // TitleBar.themeHelper.
        if (ThemeManager.getInstance().isDarkMode()) {
            resourceHelper = new LightThemeStyle(FctApp.instance);
        } else {
            resourceHelper = new PrimaryThemeStyle(FctApp.instance);
        }
        TitleBar.themeHelper = resourceHelper;
        // The helper's context must be an Application, otherwise an IllegalArgumentException is
        // thrown here and startup fails.
        if (!(resourceHelper.context instanceof Application)) {
            throw new IllegalArgumentException("The view must be initialized using the context of the application");
        }

        DialogX.init(FctApp.instance);
        DialogX.globalStyle = MaterialStyle.style();
        // The DialogX theme follows the same dark-mode flag as the title bar helper above.
        if (ThemeManager.getInstance().isDarkMode()) {
            DialogX.globalTheme = DialogX.THEME.DARK;
        } else {
            DialogX.globalTheme = DialogX.THEME.LIGHT;
        }
        // Dialog titles use a 16 sp bold font.
        DialogX.titleTextInfo = new TextInfo();
        DialogX.titleTextInfo.setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.SP);
        DialogX.titleTextInfo.setFontSize(16);
        DialogX.titleTextInfo.setBold(true);

        // ActivityStack receives lifecycle callbacks for every activity created from now on.
        this.registerActivityLifecycleCallbacks(ActivityStack.getInstance());

        // A builder with no detections enabled produces a policy that checks nothing, and it
        // replaces any VM policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
