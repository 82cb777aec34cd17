/*
 * Stores the team's course table on the fragment, or null on failure, and on both outcomes ends
 * loading and redraws the class section.
 */
package teamtab;

import app.coursetable.ct.CtManager;
import cool.welearn.xsz.model.ct.base.CtInfoResponse;
import cool.welearn.xsz.page.tab.team.TeamFragment;
import net.ErrorObserver;

/**
 * Takes the team's current class (course table), or none, into the team tab.
 */
public class CtInfoCallback extends ErrorObserver {
    public final TeamFragment fragment;

    public CtInfoCallback(CtManager manager, TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object response) {
        fragment.currentCt = ((CtInfoResponse) response).getCtInfo();
        finish();
    }

    @Override
    public void showError(String msg) {
        fragment.currentCt = null;
        finish();
    }

    /**
     * Shared end of both paths, so the tab leaves its loading state even after an error.
     */
    public void finish() {
        fragment.loading = false;
        fragment.dismissLoading();
        fragment.refreshCtInfo();
    }
}
