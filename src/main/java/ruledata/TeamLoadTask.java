package ruledata;

import callback.BaseCallback;
import common.LoadCallback;
import presenter.RulePresenter;

/**
 * Handed to TeamCache.loadTeamList by the dashboard: once the team list has arrived (or failed),
 * the presenter takes the cached teams and reloads the rest of its data.
 */
public class TeamLoadTask extends BaseCallback {
    public final RulePresenter presenter;
    public final LoadCallback callback;

    public TeamLoadTask(RulePresenter presenter, LoadCallback callback) {
        super(5);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onDone() {
        presenter.loadTeams();
        presenter.loadData(callback);
    }
}
