package teamtab;

import app.util.DialogUtils;
import cool.welearn.xsz.model.punch.PunchPlanListResponse;
import cool.welearn.xsz.page.tab.team.TeamFragment;
import punchwidget.PunchCallback;

/**
 * Takes the team's punch plans into the team tab, then rebuilds the punch list with today's logs.
 * Plans and segments arrive separately; whichever comes last yields the complete list.
 */
public class PunchPlanCallback extends PunchCallback {
    public final TeamFragment fragment;

    public PunchPlanCallback(TeamFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public void onPlanListSuccess(PunchPlanListResponse response) {
        fragment.dismissLoading();
        fragment.punchPlans = response.getPunchPlanList();
        fragment.loadPunchLogs();
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissLoading();
        DialogUtils.showAlertDialog(fragment.host, "提示", message);
    }
}
