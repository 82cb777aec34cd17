/*
 * Runs the account deletion page. The delete button and its warning dialog are handled in the view
 * binding. When the presenter reports completion through showDestroyDialog, this class calls
 * SpUtils.clear and then shows a notice dialog whose confirm action is DestroyDialogListener.
 */
package cool.welearn.xsz.page.activitys.mine;

import cool.welearn.xsz.R;

import app.common.core.base.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.widget.dialog.ConfirmDialog;
import app.common.core.net.contract.DestroyAccountView;
import app.common.core.net.presenter.DestroyAccountPresenter;
import app.common.core.page.activity.mine.DestroyDialogListener;
import app.common.core.util.SpUtils;

public class DestroyAccountActivity extends BaseActivity implements DestroyAccountView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_destroy_account;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DestroyAccountPresenter();
    }

    /**
     * Nothing is requested on open; the page waits for the button in the binding.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void showDestroyDialog() {
        // Stored values are cleared before the dialog appears, so they are already gone whatever
        // the user does in the dialog.
        SpUtils.clear();
        ConfirmDialog dialog = new ConfirmDialog(this, true);
        dialog.show();
        // The title and message are set after show(), and dialog.titleText and dialog.messageText
        // are used as fields on the shown dialog.
        dialog.titleText.setText("提示");
        dialog.messageText.setText("注销已结束");
        dialog.confirmCallback = new DestroyDialogListener(this);
    }
}
