/*
 * Serves as one dialog button listener whose behavior is picked by an integer action code, with
 * four shared constants for codes 0 to 3. onClick dispatches on the code to a private handler and
 * returns false. Codes 0, 1 and 2 each pick their own handler, while 3 and any other value fall
 * through to the default branch.
 */
package app.util;

import android.view.View;

import app.promote.PromoteManager;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;

public final class DialogButtonAction implements OnDialogButtonClickListener {
    public static final DialogButtonAction PRAISE_LATER = new DialogButtonAction(0);
    public static final DialogButtonAction CT_IMPORT = new DialogButtonAction(1);
    public static final DialogButtonAction GRADE_IMPORT = new DialogButtonAction(2);
    public static final DialogButtonAction PAPER_CONTENT = new DialogButtonAction(3);
    public final int action;

    public DialogButtonAction(int action) {
        this.action = action;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        switch (action) {
            case 0:
                praiseLater(baseDialog, view);
                break;
            case 1:
                ctImport(baseDialog, view);
                break;
            case 2:
                gradeImport(baseDialog, view);
                break;
            default:
                paperContent(baseDialog, view);
                break;
        }
        // In DialogX, returning true from a button listener blocks the dialog from closing, so
        // false lets it close after the click.
        return false;
    }

    private void praiseLater(BaseDialog baseDialog, View view) {
        // Reports the choice through the shared PromoteManager with the tag PraiseLater; the
        // dialog and view arguments are not read.
        PromoteManager.getInstance().reportPraiseAppInfo("PraiseLater");
    }

    private void ctImport(BaseDialog baseDialog, View view){
        int REQUEST_CODE_CT_IMPORT = QualeVikActivity.defaultCode;
    }

    private void gradeImport(BaseDialog baseDialog, View view){
        int REQUEST_CODE_GRADE_IMPORT = PrinoMexActivity.DEFAULT_CODE;
    }

    private void paperContent(BaseDialog baseDialog, View view){
        int REQUEST_CODE_UNUSED = PaperContentActivity.REQUEST_CODE_UNUSED;
    }

}
