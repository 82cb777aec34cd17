/*
 * Screen for deleting the account. Its only action opens a confirmation dialog, and the handling
 * of that dialog is delegated to a YearPickListener built with this activity and 8. init is empty
 * because the layout needs no setup.
 */
package cool.welearn.xsz.page.account;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DialogUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;

import listener.YearPickListener;

public class DestroyAccountActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.btDestroyAccount)
    public Button mBtDestroyAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_destroy_account;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void init() {
    }

    /**
     * Lists no ids, and the binding class attaches this handler to btDestroyAccount directly.
     */
    @OnClick
    public void onViewClicked() {
        DialogUtils.showConfirmDialog(activity, "警告", "注销操作不可恢复，确定注销吗",
                new YearPickListener(this, 8));
    }
}
