/*
 * Click handler for the dashboard's team list: it reads the tapped row's item from the adapter and
 * starts the team rule screen, passing the team's id as the "teamId" extra.
 */
package ruledata;

import android.content.Intent;
import android.view.View;

import recycler.BaseRecyclerAdapter;

import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.page.rule.rule.RuleActivity;
import cool.welearn.xsz.page.team.rule.TeamRuleActivity;

/**
 * A tap on one of the user's teams on the dashboard opens that team's rule and scores.
 */
public class TeamItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final RuleActivity activity;

    public TeamItemClickListener(RuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        TeamInfoBean team = (TeamInfoBean) adapter.getItem(position);
        // getItem returns null for any position outside the data's range, so such a tap opens
        // nothing.
        if (team == null) {
            return;
        }
        Intent intent = new Intent(activity, TeamRuleActivity.class);
        intent.putExtra("teamId", team.getTeamId());
        activity.startActivity(intent);
    }
}
