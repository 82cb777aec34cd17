/*
 * Puts team and member rows straight into the fake server's tables, each under a numeric key that
 * gives the rows' order.
 */
package cool.welearn.xsz.page.team;

import com.google.gson.JsonObject;

import xszserver.XszServer;

/** Teams and their members are made in WeChat pages: here they are put straight into the server's tables. */
public final class TeamFixture {
    private TeamFixture() {
    }

    public static void team(XszServer server, long teamId, String name, long creatorId, int memberCount) {
        JsonObject team = new JsonObject();
        team.addProperty("teamId", teamId);
        team.addProperty("teamName", name);
        team.addProperty("creatorId", creatorId);
        team.addProperty("memberCount", memberCount);
        server.table("team").put(teamId, team);
    }

    public static void member(XszServer server, long teamId, long memberId, String nickName) {
        JsonObject member = new JsonObject();
        member.addProperty("teamId", teamId);
        member.addProperty("memberId", memberId);
        member.addProperty("nickName", nickName);
        member.addProperty("mainGroupId", 0);
        // The member key is teamId*100000+memberId, so team 7001 with member 99 gives 700100099.
        // Keys stay distinct while member ids stay below 100000.
        server.table("member").put(teamId * 100000 + memberId, member);
    }
}
