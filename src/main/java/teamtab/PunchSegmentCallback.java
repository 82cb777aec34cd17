package teamtab;

import app.util.DialogUtils;
import cool.welearn.xsz.model.punch.PunchSegmentListResponse;
import cool.welearn.xsz.page.tab.team.TeamFragment;
import punchwidget.PunchCallback;

/**
 * Takes the team's punch segments into the team tab, then rebuilds the punch list with today's logs.
 * Plans and segments arrive separately; whichever comes last yields the complete list.
 */
public class PunchSegmentCallback extends PunchCallback {
    public final TeamFragment fragment;

    public PunchSegmentCallback(TeamFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public void onSegmentListSuccess(PunchSegmentListResponse response) {
        fragment.dismissLoading();
        fragment.punchSegments = response.getPunchSegmentList();
        fragment.loadPunchLogs();
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissLoading();
        DialogUtils.showAlertDialog(fragment.host, "提示", message);
    }
}
