/*
 * Adapts the observer of a team-member request to a BaseCallback. A success response is cast to
 * TeamMemberListResponse and passed to onTeamMemberList, and an error message goes to onError.
 * TeamCache.loadTeamMembers attaches it to the request.
 */
package team;

import callback.BaseCallback;
import cool.welearn.xsz.model.team.TeamMemberListResponse;
import net.ErrorObserver;

public class MemberListCallback extends ErrorObserver {
    public final BaseCallback callback;

    public MemberListCallback(final ApiClient apiClient, final BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(final String msg) {
        this.callback.onError(msg);
    }

    @Override
    public void handleSuccess(final Object response) {
        final TeamMemberListResponse memberListResponse = (TeamMemberListResponse)response;
        this.callback.onTeamMemberList(memberListResponse);
    }
}
