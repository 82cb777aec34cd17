/*
 * Shows at most one of three footer views of a load-more list item according to the numeric state:
 * 1 hides all three, 2 shows loading, 3 shows failure, 4 shows end. Other values leave the views
 * as they were. The loaded flag is not read here.
 */
package ui.loadmore;

import cool.welearn.xsz.R;

import ui.adapter.RecyclerHolder;

/**
 * 滚动分页尾项视图的状态样式应用器（加载中/失败/已到底）。
 */
public final class LoadMoreStateApplier {
  /**
   * Starting at 1 means a new applier hides all three footer views.
   */
  public int state = 1;
  public boolean loaded = false;

  /**
   * Each case sets all three views, so visibility left over from an earlier state on a reused
   * holder is reset.
   */
  public void applyState(RecyclerHolder holder) {
    switch (state) {
      case 1: // initial
        holder.setVisible(R.id.load_more_loading_view, false);
        holder.setVisible(R.id.load_more_load_fail_view, false);
        holder.setVisible(R.id.load_more_load_end_view, false);
        break;
      case 2: // loading
        holder.setVisible(R.id.load_more_loading_view, true);
        holder.setVisible(R.id.load_more_load_fail_view, false);
        holder.setVisible(R.id.load_more_load_end_view, false);
        break;
      case 3: // fail
        holder.setVisible(R.id.load_more_loading_view, false);
        holder.setVisible(R.id.load_more_load_fail_view, true);
        holder.setVisible(R.id.load_more_load_end_view, false);
        break;
      case 4: // end
        holder.setVisible(R.id.load_more_loading_view, false);
        holder.setVisible(R.id.load_more_load_fail_view, false);
        holder.setVisible(R.id.load_more_load_end_view, true);
        break;
      default:
        break;
    }
  }
}
