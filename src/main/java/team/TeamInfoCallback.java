package team;

import callback.BaseCallback;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.model.team.TeamInfoResponse;
import app.db.SaveTeamsThread;

public class TeamInfoCallback extends BaseCallback {
    public final BaseCallback callback;

    public TeamInfoCallback(final TeamCache teamCache, final BaseCallback callback) {
        super(5);
        this.callback = callback;
    }

    /**
     * Stores the team info in t_team_info and in TeamCache.teamInfos, then reports success.
     * onFinish follows the outcome call on both paths.
     */
    @Override
    public void onTeamInfo(final TeamInfoResponse teamInfoResponse) {
        final TeamInfoBean teamInfoBean = teamInfoResponse.getTeamInfo();
        SaveTeamsThread.saveTeamInfo(teamInfoBean);
        // Replaces any earlier entry for the same team id.
        TeamCache.teamInfos.put(teamInfoBean.getTeamId(), teamInfoBean);
        this.callback.onSuccess();
        this.callback.onFinish();
    }

    @Override
    public void onError(String msg) {
        this.callback.onError(msg);
        this.callback.onFinish();
    }
}
