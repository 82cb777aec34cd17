/*
 * Splits a server list of course tables into the single in-use table and the remaining ones. It
 * updates CtManager's cache with the in-use table and hands both to the listener's onCtList.
 */
package app.coursetable.ct;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.ct.base.CtListResponse;

import net.ErrorObserver;

import java.util.ArrayList;

public class CtListCallback extends ErrorObserver {

    public final CtManager ctManager;
    public final CtListener listener;

    public CtListCallback(CtManager ctManager, CtListener listener) {
        this.ctManager = ctManager;
        this.listener = listener;
    }

    @Override
    public void showError(String errorInfo) {
        listener.onError(errorInfo);
    }

    @Override
    public void handleSuccess(Object val) {
        CtListResponse ctListResponse = (CtListResponse)val;
        CtInfoBean ctInfoBean = new CtInfoBean();
        ArrayList<CtInfoBean> result = new ArrayList<>();

        // Each entry gets buildTransientAttr before isInUse is read. If several entries report in
        // use, the last one wins; if none does, the fresh CtInfoBean created above is what gets
        // passed on.
        for (CtInfoBean ctInfo : ctListResponse.getCtList()) {
            ctInfo.buildTransientAttr();
            if (ctInfo.isInUse()) {
                ctInfoBean = ctInfo;
            } else {
                result.add(ctInfo);
            }
        }
        ctManager.updateInUseCt(ctInfoBean);
        listener.onCtList(ctInfoBean, result);
    }
}
