/*
 * Handles the success of a team-list load. It then requests the members of each team id in
 * TeamCache.teamInfos, one request per team. Each member request only logs its team id when it
 * succeeds.
 */
package team;

import callback.BaseCallback;
import android.util.Log;

public class StorageBuildCallback extends BaseCallback {
    public final TeamCache teamCache;

    public StorageBuildCallback(final TeamCache teamCache) {
        super(5);
        this.teamCache = teamCache;
    }

    @Override
    public void onSuccess() {
        Log.i("d", "buildLocalStorageFromSvr.getUsrTeamListFromSvr done");
        // Once the team list is stored, fetch the members of every team
        for (final long teamId: TeamCache.teamInfos.keySet()) {
            this.teamCache.loadTeamMembers(teamId, new BaseCallback(5) {
                @Override
                public void onSuccess() {
                    Log.i("d", String.format(
                            "buildLocalStorageFromSvr.getTeamMemberFromSvr %d done", teamId));
                }
            });
        }
    }
}
