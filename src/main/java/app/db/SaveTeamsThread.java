package app.db;

import app.load.LoadCallback;

import cool.welearn.xsz.model.team.TeamInfoBean;

import java.util.List;

/**
 * Writes the given teams through LoadCallback.saveTeamInfo on this thread.
 */
public class SaveTeamsThread extends Thread {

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
            // Elements must be TeamInfoBean. A null element reaches saveTeamInfo unchecked.
            TeamInfoBean team = (TeamInfoBean) obj;
            LoadCallback.saveTeamInfo(team);
        }
    }
}
