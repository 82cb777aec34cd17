/*
 * Binds paper entries to rows of the paper_brief_adapter layout. The name is set as plain text and
 * the brief description is rendered as Markdown into its TextView. Tapping the description opens
 * that paper's cover page through PaperCoverClickListener.
 */
package paper;

import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.paper.PaperInfoBean;

import recycler.BaseRecyclerAdapter;
import recycler.RecyclerHolder;

import io.noties.markwon.Markwon;

import io.noties.markwon.core.CorePlugin;

public class PaperBriefAdapter extends BaseRecyclerAdapter {

    public PaperBriefAdapter() {
        super(R.layout.paper_brief_adapter);
    }

    @Override
    public void convert(RecyclerHolder holder, Object item) {
        final PaperInfoBean bean = (PaperInfoBean)item;
        holder.setText(R.id.paperName, bean.getPaperName());
        final TextView paperDesc = holder.getView(R.id.paperDesc);
        // A Markwon instance with only the core plugin is built on every bind.
        final Markwon.Builder builder = Markwon.builder(this.context);
        builder.usePlugin(CorePlugin.create());
        builder.build().setMarkdown(paperDesc, bean.getPaperDescBrief());
        paperDesc.setClickable(true);
        paperDesc.setOnClickListener(new PaperCoverClickListener(this, bean));
    }
}
