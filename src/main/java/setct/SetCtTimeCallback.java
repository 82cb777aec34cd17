/*
 * Loads the class-time settings. On success it stores the CtInfoBean, shows the section count and
 * gives the section times to the adapter. On error it shows the message in an alert. Loading stops
 * first in both cases.
 */
package setct;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.page.ct.set.ui.SetCtTimeActivity;

import java.util.List;

public class SetCtTimeCallback extends CtListener {
    public final SetCtTimeActivity activity;

    public SetCtTimeCallback(SetCtTimeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        SetCtTimeActivity a = activity;
        a.stopLoading();

        a.ctInfo = ctInfoBean;
        List<SectionTimeItemBean> sectionTimeList = ctInfoBean.getSectionJson().getSectionTimeList();
        // The count is the list size, so 12 sections show as 共12节.
        a.mHetMaxSection.setRowValue(String.format("共%s节", sectionTimeList.size()));
        // SectionTimeAdapter numbers its rows by position, so the list order sets the section
        // labels.
        a.sectionAdapter.setNewData(sectionTimeList);
    }

    @Override
    public void onError(String errorInfo) {
        SetCtTimeActivity a = activity;
        a.stopLoading();
        DialogUtils.showAlertDialog(a.activity, "提示", errorInfo);
    }
}
