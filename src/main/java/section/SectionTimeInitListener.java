/*
 * Lets the user choose one of the institution's section time presets on the init screen. A click
 * opens an option picker over the activity's section labels, starting at the current row value. A
 * selection makes the preset at the chosen position current and redisplays it.
 */
package section;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;

import java.util.List;

import picker.PickerDialogs;

public final class SectionTimeInitListener implements FormRowEdit.TextClickListener, OnOptionsSelectListener {

    public final SectionTimeInitActivity activity;

    public SectionTimeInitListener(SectionTimeInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        SectionTimeInitActivity act = activity;
        String current = act.mHetSectionLabel.getRowValue();
        List<String> labels = act.sectionLabels;
        PickerDialogs.showOptionPicker(act, current, labels, new SectionTimeInitListener(act)).show();
    }

    @Override
    public void onOptionsSelect(int position, int option, int extra, View view) {
        SectionTimeInitActivity act = activity;
        // Picker positions match instSections because SectionTimeLoadCallback fills sectionLabels
        // from instSections in the same order.
        act.sectionInfo = act.instSections.get(position);
        act.showSectionInfo();
    }
}
