/*
 * Bottom sheet for a reminder's detail actions. The class supplies only its layout and a listener,
 * and its binding reports each tapped view's id through Listener before closing the sheet.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;

import cool.welearn.xsz.R;

import core.app.module.dialog.BaseBottomSheet;

public class RemindDetailSheet extends BaseBottomSheet {

    public interface Listener {
        /**
         * Receives the id of the tapped view, such as R.id.delRemind; R.id.cancel is reported as
         * well.
         */
        void onActionSelected(int id);
    }

    /**
     * May stay null, in which case taps only dismiss the sheet.
     */
    public Listener listener;

    public RemindDetailSheet(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_remind;
    }
}
