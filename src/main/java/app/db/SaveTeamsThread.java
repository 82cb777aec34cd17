/*
 * Stores the team list in t_team_info from a background thread. run() first deletes from
 * t_team_info, then writes each team through the static saveTeamInfo, which copies the bean field
 * by field into one row and stamps it with the current time. saveTeamInfo can also be called on
 * its own to write a single team.
 */
package app.db;

import android.content.ContentValues;

import picker.PickerDialogs;

import cool.welearn.xsz.model.team.TeamInfoBean;

import java.util.List;

/**
 * Writes the given teams through saveTeamInfo on this thread.
 */
public class SaveTeamsThread extends Thread {

    /**
     * Raw list; every item is cast to TeamInfoBean in run(), and a wrong type throws
     * ClassCastException.
     */
    public final List teams;

    public SaveTeamsThread(List teams){
        super();
        this.teams = teams;
    }

    @Override
    public void run() {
        //clear
        DbHelper.getInstance().getWritableDatabase().delete("t_team_info", "", null);

        //save
        for (Object obj : teams) {
            // A null team makes saveTeamInfo throw on its first getter call, which ends the loop.
            TeamInfoBean team = (TeamInfoBean) obj;
            saveTeamInfo(team);
        }
    }

    /**
     * Writes one team into t_team_info, replacing the row of the same team_id.
     */
    public static void saveTeamInfo(TeamInfoBean team) {
        ContentValues cv = new ContentValues();
        cv.put("team_id",               team.getTeamId());
        cv.put("team_version",          team.getTeamVersion());
        cv.put("team_name",             team.getTeamName());
        cv.put("creator_id",            team.getCreatorId());
        cv.put("creator_mobile_phone",  team.getCreatorMobilePhone());
        cv.put("recommend_manner",      team.getRecommendManner());
        cv.put("join_manner",           team.getJoinManner());
        cv.put("wx_qrcode_id",          team.getWxQrcodeId());
        cv.put("xsz_qrcode_id",         team.getXszQrcodeId());
        cv.put("team_note",             team.getTeamNote());
        cv.put("inst_count",            team.getInstCount());
        cv.put("member_count",          team.getMemberCount());
        cv.put("target_inst_id",        team.getTargetInstId());
        cv.put("target_inst_type",      team.getTargetInstType());
        cv.put("target_student_type",   team.getTargetStudentType());
        cv.put("create_time",           team.getCreateTime());
        cv.put("last_modify_time",      team.getLastModifyTime());
        // Set from the device clock at write time, not from the bean.
        cv.put("client_db_create_time", PickerDialogs.nowDateTime());
        DbHelper.getInstance().getWritableDatabase().replace("t_team_info", null, cv);
    }
}
