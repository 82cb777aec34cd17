/*
 * Serves the max-section row of the section time edit screen in two roles. As a click handler it
 * opens a picker, and as the picker's selection handler it writes the chosen count into the row.
 * It then grows or shrinks the adapter's section list to that count and replaces the adapter's
 * data with a copy.
 */
package section;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.page.ct.section.SectionTimeEditActivity;

import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;
import picker.PickerDialogs;

public final class SectionTimeEditListener implements FormRowEdit.TextClickListener, OnOptionsSelectListener {
    public final SectionTimeEditActivity activity;

    public SectionTimeEditListener(SectionTimeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        SectionTimeEditActivity act = activity;
        String current = act.mHetMaxSection.getRowValue();
        // A fresh listener on the same activity receives the picker's selection.
        PickerDialogs.createMaxSectionPicker(act, current, new SectionTimeEditListener(act)).show();
    }

    @Override
    public void onOptionsSelect(int position, int option, int extra, View view) {
        SectionTimeEditActivity act = activity;
        // position indexes AppConstants.sectionCountList, and the row shows that entry's text.
        String val = AppConstants.sectionCountList.get(position);
        act.mHetMaxSection.setRowValue(val);

        List<SectionTimeItemBean> data = (List) act.adapter.getData();
        int oldSize = data.size();
        // The position is a zero-based index into sectionCountList, so index 3 means four
        // rows.
        int newSize = position + 1;

        if (newSize > oldSize) {
            int need = newSize - oldSize;
            for (int i = 0; i < need; i++) {
                // New rows default to 00:00 start and end and take oldSize + i as their third
                // argument. Growing from 2 to 4 adds rows with 2 and 3.
                data.add(new SectionTimeItemBean("00:00", "00:00", oldSize + i));
            }
        } else if (newSize < data.size()) {
            // subList is only a view of the first newSize rows; the copy made below gives the
            // adapter its own list.
            data = data.subList(0, newSize);
        }
        // A copy is handed over in every case, including when the count is unchanged.
        act.adapter.setNewData(new ArrayList<>(data));
    }
}
