/*
 * Adapts the observer of a team-list request to a BaseCallback. The response is cast to
 * TeamListResponse and passed to onTeamList, and an error message goes to onError.
 * TeamCache.loadTeamList uses it.
 */
package team;

import callback.BaseCallback;
import cool.welearn.xsz.model.team.TeamListResponse;
import net.ErrorObserver;

public class TeamListSubscriber extends ErrorObserver {
    public final BaseCallback callback;

    public TeamListSubscriber(final TeamRepository repo, final BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        this.callback.onError(msg);
    }

    @Override
    public void handleSuccess(final Object response) {
        final TeamListResponse teamListResponse = (TeamListResponse)response;
        this.callback.onTeamList(teamListResponse);
    }
}
