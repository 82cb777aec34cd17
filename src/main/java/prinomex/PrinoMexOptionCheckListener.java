/*
 * Keeps the dialog's importModeType in step with the radio selection: rbClient gives ClientImport
 * and rbServer gives ServerImport, the two values GradeJsReportRunnable switches on.
 */
package prinomex;

import android.widget.RadioGroup;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.grade.imports.PrinoMexOptionDialog;

/**
 * 选择接口调用方式
 **/
public final class PrinoMexOptionCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final PrinoMexOptionDialog dialog;

    public PrinoMexOptionCheckListener(PrinoMexOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.rbClient) {
            dialog.importModeType = "ClientImport";
        } else if (checkId == R.id.rbServer) {
            dialog.importModeType = "ServerImport";
        }
    }

}
