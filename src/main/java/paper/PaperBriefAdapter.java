package paper;

import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.paper.PaperInfoBean;

import adapter.BaseRecyclerAdapter;
import adapter.RecyclerHolder;

import richtext.RichTextBuilder;

import plugin.RichPlugin;

public class PaperBriefAdapter extends BaseRecyclerAdapter {

    public PaperBriefAdapter() {
        super(R.layout.paper_brief_adapter);
    }

    @Override
    public void convert(RecyclerHolder holder, Object item) {
        final PaperInfoBean bean = (PaperInfoBean)item;
        holder.setText(R.id.paperName, bean.getPaperName());
        final TextView paperDesc = (TextView) holder.getView(R.id.paperDesc);
        final RichTextBuilder builder = new RichTextBuilder(this.context);
        builder.plugins.add(new RichPlugin());
        builder.plugins.add(new RichPlugin());
        builder.build().render(paperDesc, bean.getPaperDescBrief());
        paperDesc.setClickable(true);
        paperDesc.setOnClickListener(new PaperCoverClickListener(this, bean));
    }
}
