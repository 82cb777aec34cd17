/*
 * Passes the result of the award plan request to a BaseCallback view. A failure message goes to
 * view.onError, and a success is cast to AwardPlanResponse and handed to view.showAwardPlan.
 */
package app.promote;

import callback.BaseCallback;
import cool.welearn.xsz.model.promote.AwardPlanResponse;
import net.ErrorObserver;

public class AwardPlanCallback extends ErrorObserver {
    public final BaseCallback view;

    public AwardPlanCallback(PromoteManager promoteManager, BaseCallback view) {
        this.view = view;
    }

    @Override
    public void showError(String msg) {
        view.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        AwardPlanResponse res = (AwardPlanResponse) o;
        view.showAwardPlan(res);
    }
}
