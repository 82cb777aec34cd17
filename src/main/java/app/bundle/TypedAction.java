package app.bundle;

import app.coursetable.ct.CtManager;
import app.coursetable.ct.ResponseObserver;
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

import app.playback.s0_2;

/**
 * The type code picks which callback runs in c() and b(). What firstValue and secondValue hold
 * depends on that code.
 */
public final class TypedAction implements l.a_2, v9.m_2.a_2,
        AlertDialog.ConfirmListener {

    public final int type;
    public final Object firstValue;
    public final Object secondValue;


    public TypedAction(Object firstValue, Object secondValue, int type) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.type = type;
    }

    /**
     * Overload trap: when the second argument is a String, this constructor is chosen. It stores
     * the String in firstValue and the first argument in secondValue.
     */
    public TypedAction(Object secondValue, String firstValue, int type) {
        this.secondValue = secondValue;
        this.firstValue = firstValue;
        this.type = type;
    }

    @Override
    public Object apply(Object db) {
        ((i1.b_2) db).V((String) firstValue, (Object[]) secondValue);
        return null;
    }


    /**
     * Code 2 reads its listener argument from secondValue, which matches the String constructor.
     * Code 4 makes two listener calls in a fixed order. Every other code, including unknown ones,
     * reports secondValue as an Exception.
     */
    public void c(Object listener) {
        switch (type) {
            case 1:
                ((w7.b_2) listener).o((w7.b_2.a_2) firstValue, (s0_2) secondValue);
                break;
            case 2:
                ((w7.b_2) listener).b((w7.b_2.a_2) secondValue, ((String) firstValue));
                break;
            case 3:
                ((w7.b_2) listener).m0((w7.b_2.a_2) firstValue, (v7.n_2) secondValue);
                break;
            case 4:
                ((w7.b_2) listener).A((w7.b_2.a_2) firstValue, (y7.e_2) secondValue);
                ((w7.b_2) listener).u((w7.b_2.a_2) firstValue,
                2,(y7.e_2) secondValue);
                break;
            default:
                ((w7.b_2) listener).f0((w7.b_2.a_2) firstValue, (Exception) secondValue);
                break;
        }
    }

    @Override
    public void b() {
        switch (type) {
            case 6:
                ((AlertDialog) secondValue).dismiss();
                BuyMemberTimeActivity.start((BaseActivity) firstValue);
                break;
            case 7:
                ((CtCourseActivity) firstValue).releaseLoading();
                CtManager.getInstance().bindCourse(((CtCourseActivity) firstValue).ctId,
                        ((CourseInstanceBean) secondValue).getCourseId(),
                        new CourseCtInfoRefreshCallback(((CtCourseActivity) firstValue)));
                break;
            case 8:
                {
                    ((CtImageActivity) secondValue).releaseLoading();
                    CtManager manager = CtManager.getInstance();
                    long ctId = ((CtImageActivity) secondValue).ctId;
                    ImageCtInfoReloadCallback callback =
                            new ImageCtInfoReloadCallback(((CtImageActivity) secondValue));
                    // TreeMap sorts the keys, so the body fields come out in key order.
                    TreeMap map = new TreeMap<>();
                    map.put("ctId", ctId);
                    map.put("cosImagePath", (String) firstValue);
                    manager.schedule(manager.api().updateCtImage(manager.toRequestBody(map)))
                            .subscribe(new ResponseObserver(manager, callback));
                    break;
                }
            default:
                ((QualeVikSuccessActivity) firstValue).releaseLoading();
                CtManager.getInstance().bindCourse(((QualeVikSuccessActivity) firstValue).ctId,
                        ((CourseInstanceBean) secondValue).getCourseId(),
                        new QualeVikSuccessRefreshCallback(((QualeVikSuccessActivity) firstValue)));
        }

    }
}
