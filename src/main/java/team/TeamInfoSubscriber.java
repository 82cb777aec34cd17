/*
 * Adapts the observer of a team-info request to a BaseCallback. The response is cast to
 * TeamInfoResponse and passed to onTeamInfo, and an error message goes to onError.
 */
package team;

import callback.BaseCallback;
import cool.welearn.xsz.model.team.TeamInfoResponse;
import net.ErrorObserver;

public class TeamInfoSubscriber extends ErrorObserver {
    public final BaseCallback callback;

    public TeamInfoSubscriber(final TeamRepository repo, final BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(final String msg) {
        this.callback.onError(msg);
    }

    @Override
    public void handleSuccess(final Object response) {
        final TeamInfoResponse teamInfoResponse = (TeamInfoResponse)response;
        this.callback.onTeamInfo(teamInfoResponse);
    }
}
