/*
 * Receives the institution's section time presets for the init screen. Both outcomes stop the
 * loading indicator first. An error then shows an alert. A success stores the presets, builds the
 * label list in the same order for the picker and shows the first preset.
 */
package section;

import cool.welearn.xsz.model.inst.InstSectionTimeBean;
import cool.welearn.xsz.model.inst.InstSectionTimeListResponse;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;

import java.util.ArrayList;

import app.net.callback.ResultView;
import app.util.DialogUtils;

public class SectionTimeLoadCallback extends ResultView {

    public final SectionTimeInitActivity activity;

    public SectionTimeLoadCallback(SectionTimeInitActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", message);
    }

    @Override
    public void showInstSectionTimeList(InstSectionTimeListResponse response) {
        activity.stopLoading();
        // Labels are rebuilt from scratch so that label index i always names instSections entry i.
        activity.sectionLabels = new ArrayList<>();
        activity.instSections = response.getInstSectionTimeList();
        for (InstSectionTimeBean section : activity.instSections) {
            activity.sectionLabels.add(section.getSectionLabel());
        }
        // The first entry is shown by default; an empty list leaves the current entry as it is.
        if (activity.instSections.isEmpty()) {
            return;
        }
        activity.sectionInfo = activity.instSections.get(0);
        activity.showSectionInfo();
    }
}
