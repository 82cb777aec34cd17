/*
 * Runs the action behind an AlertDialog's confirm button, picked by the type code. Code 6
 * dismisses the dialog held in secondValue, then opens the membership purchase screen from the
 * activity in firstValue. Code 7 and every other code delete one course from the course table
 * shown by the activity in firstValue. Code 8 deletes one stored image from the image table shown
 * in secondValue.
 */
package app.bundle;

import app.coursetable.ct.CtManager;
import app.coursetable.ct.CtUpdateCallback;
import ctpage.CourseCtInfoRefreshCallback;
import ctpage.ImageCtInfoReloadCallback;
import app.qualevik.QualeVikSuccessRefreshCallback;
import app.dialog.AlertDialog;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.page.ct.base.CtCourseActivity;
import cool.welearn.xsz.page.ct.base.CtImageActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikSuccessActivity;
import cool.welearn.xsz.page.membership.BuyMemberTimeActivity;

import java.util.TreeMap;

/**
 * The confirm button of an AlertDialog; the type code picks what confirming does. What firstValue
 * and secondValue hold depends on that code.
 */
public final class TypedAction implements AlertDialog.ConfirmListener {

    public final int type;
    public final Object firstValue;
    public final Object secondValue;


    public TypedAction(Object firstValue, Object secondValue, int type) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.type = type;
    }

    /**
     * Takes its arguments in the order secondValue, firstValue, with firstValue typed as String,
     * which fits code 8, where firstValue is the image path.
     */
    public TypedAction(Object secondValue, String firstValue, int type) {
        this.secondValue = secondValue;
        this.firstValue = firstValue;
        this.type = type;
    }

    @Override
    public void onConfirm() {
        // The casts are unchecked, so values of the wrong type for a code throw ClassCastException
        // only when the user confirms.
        switch (type) {
            case 6:
                ((AlertDialog) secondValue).dismiss();
                BuyMemberTimeActivity.start((BaseActivity) firstValue);
                break;
            case 7:
                ((CtCourseActivity) firstValue).showUncancellableLoading();
                CtManager.getInstance().deleteCourse(((CtCourseActivity) firstValue).ctId,
                        ((CourseInstanceBean) secondValue).getCourseId(),
                        new CourseCtInfoRefreshCallback(((CtCourseActivity) firstValue)));
                break;
            // Here the roles swap: the activity is in secondValue and the image path is in
            // firstValue.
            case 8:
                {
                    ((CtImageActivity) secondValue).showUncancellableLoading();
                    CtManager manager = CtManager.getInstance();
                    long ctId = ((CtImageActivity) secondValue).ctId;
                    ImageCtInfoReloadCallback callback =
                            new ImageCtInfoReloadCallback(((CtImageActivity) secondValue));
                    // A TreeMap keeps the body keys in sorted order, so ctId comes before
                    // cosImagePath.
                    TreeMap map = new TreeMap<>();
                    map.put("ctId", ctId);
                    map.put("cosImagePath", (String) firstValue);
                    manager.schedule(manager.getApi().deleteCtImg(manager.buildBody(map)))
                            .subscribe(new CtUpdateCallback(manager, callback));
                    break;
                }
            // Any code other than 6, 7 or 8 lands here, including code 0.
            default:
                ((QualeVikSuccessActivity) firstValue).showUncancellableLoading();
                CtManager.getInstance().deleteCourse(((QualeVikSuccessActivity) firstValue).ctId,
                        ((CourseInstanceBean) secondValue).getCourseId(),
                        new QualeVikSuccessRefreshCallback(((QualeVikSuccessActivity) firstValue)));
        }

    }
}
