/*
 * Writes the import mode picked in a radio group back to importModeType on QualeVikOptionDialog.
 */
package app.qualevik;

import android.widget.RadioGroup;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.ct.imports.QualeVikOptionDialog;

public final class ImportOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final QualeVikOptionDialog dialog;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        QualeVikOptionDialog optionDialog = this.dialog;
        // Only two buttons map to values: rbClient gives "ClientImport" and rbServer gives
        // "ServerImport". Any other checked id, including -1 when the selection is cleared, keeps
        // the previous mode.
        if (checkedId == R.id.rbClient) {
            optionDialog.importModeType = "ClientImport";
        } else if (checkedId == R.id.rbServer) {
            optionDialog.importModeType = "ServerImport";
        }
    }

    public ImportOptionCheckListener(QualeVikOptionDialog qualeVikOptionDialog) {
        this.dialog = qualeVikOptionDialog;
    }
}
