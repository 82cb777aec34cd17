/*
 * Bottom dialog on the table management page that offers to create a table or open notification
 * settings. Every button, cancel included, closes the sheet after its action.
 */
package cool.welearn.xsz.page.ct.base;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;

/**
 * 从 MyCtActivity 启动的，有关 ct 的一些操作
 */
public class MyCtBtmSheet extends BaseDialog {
    @BindView(R.id.addCT)
    public TextView mAddCT;
    @BindView(R.id.setNotification)
    public TextView mSetNotification;
    @BindView(R.id.cancel)
    public TextView mCancel;
    public Context context;

    public MyCtBtmSheet(Context context){
        super(context);
        this.context = context;
    }
    @OnClick({R.id.addCT, R.id.setNotification, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //添加新课表
            case R.id.addCT:{
                // Activities are started with the context given to the constructor, not with the
                // dialog's own context.
                TimetableHelper.startActivityOf(context,CreateCtActivity.class);
                break;
            }
            //设置通知
            case R.id.setNotification:{
                TimetableHelper.startActivityOf(context,CtNotifyActivity.class);
                break;
            }
        }
        // Runs after the switch for every bound button, so cancel needs no case of its own.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_ct_my;
    }
}
