package presenter;

import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.tab.home.HomeFragment;
import cool.welearn.xsz.page.tab.main.MainActivity;

import toast.ToastUtil;

/**
 * What the main screen does beyond its tabs: it keeps the home tab at hand and brings the user's
 * in-use course table from the server once the session is known to be valid.
 */
public class MainPresenter {

    public final MainActivity activity;

    /** Set by the home tab when it attaches. */
    public HomeFragment homeFragment;

    public MainPresenter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the in-use table (CtManager keeps and stores it) and lets the home tab show it.
     */
    public void loadInUseCt() {
        CtManager.getInstance().loadInUseCt(new CtListener(0) {
            @Override
            public void onCtInfo(CtInfoBean ctInfoBean) {
                if (homeFragment != null && homeFragment.isAdded()) {
                    homeFragment.refreshDate();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
