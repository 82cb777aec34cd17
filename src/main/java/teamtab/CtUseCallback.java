package teamtab;

import app.coursetable.ct.CtManager;
import app.util.DialogUtils;
import cool.welearn.xsz.model.ct.base.CtInfoResponse;
import cool.welearn.xsz.page.tab.team.TeamFragment;
import net.ErrorObserver;

/**
 * After the user chose to use the team's class: it becomes the in-use course table and the tab
 * shows it as such.
 */
public class CtUseCallback extends ErrorObserver {
    public final TeamFragment fragment;

    public CtUseCallback(CtManager manager, TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object response) {
        fragment.dismissLoading();
        CtManager.getInstance().updateInUseCt(((CtInfoResponse) response).getCtInfo());
        fragment.refreshCtInfo();
    }

    @Override
    public void showError(String msg) {
        fragment.dismissLoading();
        DialogUtils.showAlertDialog(fragment.host, "提示", msg);
    }
}
