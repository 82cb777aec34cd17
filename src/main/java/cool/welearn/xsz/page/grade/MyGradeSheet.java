/*
 * A choice sheet for adding grades: any tapped option closes the sheet and, unless it was cancel,
 * is handed to the callback given at construction.
 */
package cool.welearn.xsz.page.grade;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import text.HtmlText;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

public class MyGradeSheet extends BaseDialog {

  public MyGradeSheet(Context context, HtmlText callback) {
    super(context, callback);
  }

  @OnClick
  public void onClickView(View view) {
    // Dismissing first means the sheet is already closed before the callback starts another
    // screen.
    dismiss();
    if (view.getId() != R.id.cancel) {
      callback.onClick(view);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_sheet_addtype_grade;
  }
}
