/*
 * Handles the picker and dialog callbacks for one bound list row. onOptionsSelect writes a begin
 * time, chosen from hour and minute lists, into row index of a section time list and refreshes
 * only that row. onConfirm deletes course index from an OCR result and reloads the course list
 * from it.
 */
package app.playback;

import android.view.View;

import constants.AppConstants;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.page.ct.imports.QualeVikOcrActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeEditActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtTimeActivity;
import app.dialog.AlertDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** Callback bound to a target and an index; {@code kind} selects the handled case. */
public final class BoundCallback implements AlertDialog.ConfirmListener, OnOptionsSelectListener {
    /**
     * kind picks the branch in onOptionsSelect; onConfirm ignores it. target must have the type
     * that branch casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    /**
     * The activity whose list is updated; its required type depends on kind and on which callback
     * fires.
     */
    public final Object target;
    /**
     * Row position in the target's list; it must lie within that list's bounds for get and remove
     * to succeed.
     */
    public final int index;

    public BoundCallback(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onOptionsSelect(int p1, int p2, int p3, View p4) {
        // p1 indexes AppConstants.hours and p2 indexes AppConstants.minutes; p3 and p4 are unused.
        // If the lists yield "08" and "30", the begin time becomes "08:30".
        switch (kind) {
            case 3:
                SectionTimeEditActivity activity = (SectionTimeEditActivity) this.target;
                int index = this.index;
                String hour = AppConstants.hours.get(p1);
                String minute = AppConstants.minutes.get(p2);
                ((SectionTimeItemBean) activity.adapter.getData().get(index)).setBeginTime(hour + ":" + minute);
                // Only the changed row is rebound, not the whole list.
                activity.adapter.notifyItemChanged(index);
                return;
            default:
                SetCtTimeActivity setCtTimeActivity = (SetCtTimeActivity) this.target;
                int rowIndex = this.index;
                String beginHour = AppConstants.hours.get(p1);
                String beginMinute = AppConstants.minutes.get(p2);
                ((SectionTimeItemBean) setCtTimeActivity.sectionAdapter.data.get(rowIndex)).setBeginTime(beginHour + ":" + beginMinute);
                setCtTimeActivity.sectionAdapter.notifyItemChanged(rowIndex);
        }
    }

    @Override
    public void onConfirm() {
        QualeVikOcrActivity activity = (QualeVikOcrActivity) this.target;
        int positionInValue = this.index;
        // The course is removed from the response's own list, and setNewData then shows that same
        // list, so the adapter and ocrResponse stay aligned.
        activity.ocrResponse.getCtInfo().getCourseInfoList().remove(positionInValue);
        activity.courseAdapter.setNewData(activity.ocrResponse.getCtInfo().getCourseInfoList());
    }
}
