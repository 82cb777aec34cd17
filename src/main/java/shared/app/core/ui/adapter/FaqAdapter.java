/*
 * Binds one FAQ point to each row; every bind sets each view's visibility again, so a recycled row
 * never keeps the lead or picture of the point it showed before.
 */
package shared.app.core.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.help.PointsBean;

/**
 * The points of a FAQ answer, one row each: a bold lead, the text, and a picture when the point
 * has one.
 */
public class FaqAdapter extends BaseQuickAdapter<PointsBean, BaseViewHolder> {

    public FaqAdapter() {
        super(R.layout.item_faq_point);
    }

    @Override
    protected void convert(BaseViewHolder holder, PointsBean point) {
        TextView lead = holder.getView(R.id.tvPointLead);
        lead.setText(point.getLead());
        // GONE rather than INVISIBLE, so a point with an empty lead leaves no blank gap above its
        // text.
        lead.setVisibility(point.getLead().isEmpty() ? View.GONE : View.VISIBLE);
        TextView text = holder.getView(R.id.tvPointText);
        text.setText(point.getText());
        ImageView image = holder.getView(R.id.ivPointImg);
        // Both null and an empty string count as no picture, and the image view then takes no
        // space.
        if (point.getImg() == null || point.getImg().isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // Glide.with(image) ties the load to the view's lifecycle, and into(image) replaces
            // any load still pending on a recycled view.
            Glide.with(image).load(point.getImg()).into(image);
        }
    }
}
