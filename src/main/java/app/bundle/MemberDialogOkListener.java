package app.bundle;

import android.view.View;

import app.dialog.AlertDialog;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.deal.PermanentMemberActivity;

import recycler.BaseRecyclerAdapter;
import recycler.RecyclerHolder;

/**
 * Two callbacks chosen by kind:
 * 10 - left button of the "membership unavailable" dialog: close it and open the page where a
 * five-star review earns permanent membership (first = the activity, second = the dialog);
 * 11 - a click on a schedule row inside a course row counts as a click on the course row
 * (first = the outer adapter, second = the course row's holder).
 */
public final class MemberDialogOkListener implements AlertDialog.CancelListener,
        BaseRecyclerAdapter.OnItemClickListener {

    public final Object first;
    public final Object second;
    public final int kind;

    public MemberDialogOkListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        ((AlertDialog) second).dismiss();
        PermanentMemberActivity.start((BaseActivity) first);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        BaseRecyclerAdapter outer = (BaseRecyclerAdapter) first;
        RecyclerHolder courseRow = (RecyclerHolder) second;
        int coursePosition = courseRow.getAdapterPosition();
        if (outer.onItemClickListener != null && coursePosition >= 0) {
            outer.onItemClickListener.onItemClick(outer, courseRow.itemView, coursePosition);
        }
    }
}
