/*
 * Switches the fragment's team and reloads its data when the spinner selection changes; position
 * indexes fragment.teamList, so the spinner's items must be in that list's order.
 */
package teamtab;

import android.view.View;
import android.widget.AdapterView;

import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.page.tab.team.TeamFragment;

/**
 * Switching the team in the team tab's spinner shows that team's class, rule and punch list.
 */
public class TeamSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TeamFragment fragment;

    public TeamSpinnerListener(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TeamInfoBean team = fragment.teamList.get(position);
        // Selecting the team already shown, including a selection callback that lands on it,
        // triggers no reload.
        if (team.getTeamId() == fragment.teamId) {
            return;
        }
        fragment.teamId = team.getTeamId();
        fragment.currentTeam = team;
        fragment.loadData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
