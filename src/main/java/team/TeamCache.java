/*
 * Keeps the user's teams and each team's members in memory, keyed by id, and loads them from the
 * server. loadTeamList replaces the team map, and loadTeamMembers replaces one team's member map.
 * Each starts a thread to save the list locally, fills the map, then calls the caller's onSuccess
 * and onFinish, or onError and onFinish on failure. The maps are static, so every instance and
 * caller shares them.
 */
package team;

import callback.BaseCallback;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.model.team.TeamListResponse;
import cool.welearn.xsz.model.team.TeamMemberBean;
import cool.welearn.xsz.model.team.TeamMemberListResponse;
import app.db.SaveTeamMembersThread;
import app.db.SaveTeamsThread;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import manager.BaseManager;

public class TeamCache extends BaseManager {
    /**
     * Maps a team id to its team info. TreeMap keeps the ids ascending, which getDefaultTeamId
     * relies on.
     */
    public static Map<Long, TeamInfoBean> teamInfos;
    /**
     * Maps a team id to a map of member id to member.
     */
    public static Map<Long, Map<Long, TeamMemberBean>> memberMaps;

    public static volatile TeamCache instance;

    public TeamCache() {
        // Each construction replaces both shared maps with empty ones.
        TeamCache.teamInfos = new TreeMap<Long, TeamInfoBean>();
        TeamCache.memberMaps = new TreeMap<Long, Map<Long, TeamMemberBean>>();
    }

    public static TeamCache getInstance() {
        if (null == TeamCache.instance) {
            synchronized (TeamCache.class) {
                if (null == TeamCache.instance) {
                    TeamCache.instance = new TeamCache();
                }
            }
        }
        return TeamCache.instance;
    }

    public TeamInfoBean getTeamInfo(final long teamId) {
        if (TeamCache.teamInfos.containsKey(teamId)) {
            return TeamCache.teamInfos.get(teamId);
        }
        // A team missing from the cache yields a new empty bean, so the result is never null.
        return (new TeamInfoBean());
    }

    public void loadTeamMembers(final long teamId, final BaseCallback callback) {
        // Lazily create the shared API client
        if (null == ApiClient.instance) {
            synchronized (ApiClient.class) {
                if (null == ApiClient.instance) {
                    ApiClient.instance = new ApiClient();
                }
            }
        }
        final ApiClient apiClient = ApiClient.instance;
        final BaseCallback memberListCallback = new BaseCallback(5) {
            @Override
            public void onTeamMemberList(final TeamMemberListResponse memberListResponse) {
                final List<TeamMemberBean> memberList = memberListResponse.getMemberList();
                // The local save runs on its own thread and does not delay the in-memory update or
                // the callback.
                new SaveTeamMembersThread(teamId, memberList).start();
                final Map<Long, TeamMemberBean> memberMap = new TreeMap<Long, TeamMemberBean>();
                // The new map is published before it is filled, and it replaces the team's
                // previous members, so members no longer returned are dropped. A repeated member
                // id keeps the last entry.
                TeamCache.memberMaps.put(teamId, memberMap);
                for (final TeamMemberBean member: memberList) {
                    memberMap.put(member.getMemberId(), member);
                }
                callback.onSuccess();
                callback.onFinish();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
                callback.onFinish();
            }
        };
        apiClient.schedule(apiClient.getApi().getTeamMemberList(teamId)).subscribe(new MemberListCallback(apiClient, memberListCallback));
    }

    public void loadTeamList(final BaseCallback callback) {
        final TeamRepository teamRepository = TeamRepository.getInstance();
        final BaseCallback teamListCallback = new BaseCallback(5) {
            @Override
            public void onTeamList(TeamListResponse teamListResponse) {
                final List<TeamInfoBean> teamList = teamListResponse.getTeamList();
                new SaveTeamsThread(teamList).start();
                // A new map replaces the old one instead of clearing it, so teams no longer
                // returned disappear. Code still holding the previous map keeps seeing the old
                // teams.
                TeamCache.teamInfos = new TreeMap<Long, TeamInfoBean>();
                for (final TeamInfoBean team: teamList) {
                    TeamCache.teamInfos.put(team.getTeamId(), team);
                }
                callback.onSuccess();
                callback.onFinish();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
                callback.onFinish();
            }
        };
        teamRepository.schedule(teamRepository.getApi().getUsrTeamList()).subscribe(new TeamListSubscriber(teamRepository, teamListCallback));
    }

    /**
     * The team shown when the user has picked none: the cached team with the lowest id, or 0
     * when the user is in no team (or the list has not been loaded).
     */
    public long getDefaultTeamId() {
        // The loop body runs at most once: it returns the first key, and an empty map falls
        // through to 0.
        for (final Long teamId : TeamCache.teamInfos.keySet()) {
            return teamId;
        }
        return 0L;
    }
}
