/*
 * Receives a FAQ category's question list for its activity: the list replaces the adapter's rows,
 * and an error shows an alert dialog instead. Both outcomes first dismiss the loading indicator
 * the activity showed.
 */
package listener;

import java.util.List;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

import cool.welearn.xsz.page.mine.QuestionTypeActivity;

/**
 * Shows the questions of one category in the FAQ category page's list.
 */
public class QuestionTypeView extends CtListener {
    public final QuestionTypeActivity activity;

    public QuestionTypeView(QuestionTypeActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onList(List faqList) {
        activity.dismissLoading();
        activity.adapter.setNewData(faqList);
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity, "提示", msg);
    }
}
