/*
 * Background thread that replaces the stored member list of one team. It deletes every
 * t_team_member row for teamId, then writes each non-null member with replace and stamps
 * client_db_create_time with the current time. Each member is copied into ContentValues field by
 * field, one row per member.
 */
package app.db;

import android.content.ContentValues;

import picker.PickerDialogs;

import cool.welearn.xsz.model.team.TeamMemberBean;

import java.util.List;

public class SaveTeamMembersThread extends Thread {

    /**
     * Only used to choose the rows to clear; the rows written take team_id from each member.
     */
    public final long teamId;
    public final List members;

    public SaveTeamMembersThread(long teamId, List members){
        super();
        this.teamId = teamId;
        this.members = members;
    }

    @Override
    public void run() {
        //clear
        DbHelper.getInstance().getWritableDatabase().delete("t_team_member", "team_id = ?", new String[]{String.valueOf(teamId)});

        //save
        for (Object obj : members) {
            TeamMemberBean member = (TeamMemberBean) obj;

            // Null entries are skipped rather than failing the whole save.
            if (member == null){
                continue;
            }

            ContentValues cv = new ContentValues();
            cv.put("team_id",               member.getTeamId());
            cv.put("member_id",             member.getMemberId());
            cv.put("member_inst_id",        member.getMemberInstId());
            cv.put("main_group_id",         member.getMainGroupId());
            cv.put("member_no",             member.getMemberNo());
            cv.put("nick_name",             member.getNickName());
            cv.put("head_icon",             member.getHeadIcon());
            cv.put("mobile_phone",          member.getMobilePhone());
            cv.put("create_time",           member.getCreateTime());
            cv.put("last_modify_time",      member.getLastModifyTime());
            cv.put("client_db_create_time", PickerDialogs.nowDateTime());

            // replace works on the (team_id, member_id) key, so a member listed twice ends up as
            // one row holding the later entry's values.
            DbHelper.getInstance().getWritableDatabase().replace("t_team_member", null, cv);
        }
    }
}
