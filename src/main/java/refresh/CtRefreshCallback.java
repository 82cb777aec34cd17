package refresh;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.tab.ct.CtActivity;

import toast.ToastUtil;

/**
 * Result of the week grid's "refresh table" menu item: CtManager has already cached the fetched
 * in-use table, so the page rebuilds its state from it and redraws.
 */
public class CtRefreshCallback extends CtListener {

    public final CtActivity activity;

    public CtRefreshCallback(CtActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        activity.dismissLoading();
        activity.ctState.refresh();
        activity.updateTitle();
    }

    @Override
    public void onError(String errorInfo) {
        activity.dismissLoading();
        ToastUtil.show(errorInfo);
    }
}
