package remind;

import cool.welearn.xsz.model.remind.RemindInfoListResponse;

import app.coursetable.ct.CtListener;

import net.ErrorObserver;

public class RemindListCallbackB extends ErrorObserver {

    public final CtListener view;

    public RemindListCallbackB(RemindService remindService, CtListener view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        view.onError(message);
    }

    @Override
    public void handleSuccess(Object baseResponse) {
        // Expects a RemindInfoListResponse and passes its list to onFriendList; other types throw
        // ClassCastException.
        view.onFriendList(((RemindInfoListResponse)baseResponse).getRemindList());
    }
}
