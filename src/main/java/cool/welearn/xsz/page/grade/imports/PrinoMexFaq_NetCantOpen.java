/*
 * A dialog listing the school-system addresses held in jwResponse. onCreate fills the list from
 * the response's address list. Tapping a row stores that address as the chosen one in the shared
 * jwResponse, loads it in the shared WebView and closes the dialog. The activity that opened the
 * dialog then sees the new address in both.
 */
package cool.welearn.xsz.page.grade.imports;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlBean;

import prinomex.WebHelper;

import app.schedule.ui.MultiTypeAdapter;

import recycler.BaseRecyclerAdapter;

public class PrinoMexFaq_NetCantOpen extends BaseDialog
  implements BaseRecyclerAdapter.OnItemClickListener {

  public MultiTypeAdapter adapter;
  /**
   * Shared with the opening activity, so a load here changes the page the activity shows.
   */
  public WebHelper webHelper;
  public GradeJwResponse jwResponse;

  @BindView(R.id.cyvavexUrlList)
  public RecyclerView mRvCyvavexUrlList;

  public PrinoMexFaq_NetCantOpen(Context context, WebHelper webHelper, GradeJwResponse jwResponse) {
    super(context);
    this.webHelper = webHelper;
    this.jwResponse = jwResponse;
  }

  @Override
  public int getLayoutId() {
    return R.layout.grade_import_faq_net_cant_open;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRvCyvavexUrlList.setLayoutManager(linearLayoutManager);
    mRvCyvavexUrlList.setHasFixedSize(true);
    this.adapter = new MultiTypeAdapter(6);
    adapter.bindToRecyclerView(this.mRvCyvavexUrlList);
    this.adapter.setup();
    // The list is read from jwResponse when the dialog is created, so the response and its address
    // list must be present before the dialog is shown.
    adapter.setNewData(jwResponse.getCyvavexUrlJson().getUrlList());
    this.adapter.onItemClickListener = this;
    mRvCyvavexUrlList.setAdapter(adapter);
  }

  @Override
  public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
    // position indexes the same list passed to setNewData, so the rows and this list must keep the
    // same order.
    CyvavexUrlBean cyvavexUrlBean = this.jwResponse.getCyvavexUrlJson().getUrlList().get(position);
    String url = cyvavexUrlBean.getUrlLink();
    // Storing the choice first means the activity's option dialog later compares against this
    // address rather than the one first loaded.
    this.jwResponse.setChosenCyvavexUrl(url);
    this.webHelper.webView.loadUrl(url);
    dismiss();
  }
}
