/*
 * Opens the cover page of one paper when its description is tapped. The bean is captured when the
 * row is bound, and the adapter's context starts the page with that paper's id.
 */
package paper;

import android.view.View;

import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class PaperCoverClickListener implements View.OnClickListener {
    public final PaperBriefAdapter adapter;
    public final PaperInfoBean bean;

    public PaperCoverClickListener(final PaperBriefAdapter adapter,
                                   final PaperInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PaperCoverActivity.start(this.adapter.context, this.bean.getPaperId());
    }
}
