/*
 * Starts rule score loading once its own callback completes. It first loads the members of the
 * loader's team into TeamCache, and only after that finishes calls RuleScoreLoader.load with the
 * same HtmlText callback, which is eventually told onLoaded.
 */
package rulescore;

import callback.BaseCallback;
import team.TeamCache;
import text.HtmlText;

public class RuleLoadTask extends BaseCallback {
    public final RuleScoreLoader loader;
    public final HtmlText callback;

    public RuleLoadTask(RuleScoreLoader loader, HtmlText callback) {
        super(5);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onDone() {
        TeamCache cache = TeamCache.getInstance();
        long teamId = loader.teamId;
        // Team members are cached first because TeamScoreCallback later builds its rows from
        // TeamCache.memberMaps.
        cache.loadTeamMembers(teamId, new BaseCallback(5) {
            @Override
            public void onDone() {
                loader.load(callback);
            }
        });
    }
}
