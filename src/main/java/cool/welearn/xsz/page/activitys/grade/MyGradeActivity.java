/*
 * Shows the user's course grades in a RecyclerView and opens a detail page for a tapped row. Each
 * onResume builds a fresh GradeAdapter, attaches an empty-state view and asks GradePresenter to
 * load grades. The presenter reports back through the GradeView methods, and showGrades hands the
 * list to the current adapter. The activity also implements d_2.c_2; its K callback turns a row
 * position into JSON for GradeDetailActivity. The title bar's right button opens an action sheet
 * driven by GradeMenuListener.
 */
package cool.welearn.xsz.page.activitys.grade;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.GradeInfoBean;

import d.e.a.b.a.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import lib.xsz.core.base.BasePresenter;
import lib.xsz.core.widget.adapter.GradeAdapter;
import lib.xsz.core.widget.dialog.ActionSheet;
import lib.xsz.core.net.contract.GradeView;
import lib.xsz.core.net.presenter.GradePresenter;
import lib.xsz.core.page.activity.grade.GradeMenuListener;
import lib.xsz.core.page.activity.grade.LoadGradesRunnable;
import lib.xsz.core.util.JsonUtils;

import java.util.List;

/**
 * 查询课程成绩列表的页面
 * */
public class MyGradeActivity extends BaseActivity
  implements GradeView, d_2.c_2 {

  /**
   * Null until the first onResume and replaced on every later one, so showGrades must not run
   * before the activity has resumed.
   */
  public GradeAdapter gradeAdapter;

  @BindView(R.id.recyclerView) public RecyclerView mRecyclerView;

  @Override
  public int getLayoutId() {
    return R.layout.activity_grade;
  }

  @Override
  public int getTitleBarId() {
    return R.id.titleBar;
  }

  
  @Override
  public BasePresenter createPresenter() {
    return new GradePresenter();
  }


  @Override
  public void initData() {
     
  }

  @Override
  public void showGrades(List<GradeInfoBean> gradeInfoBeans) {
    // Because the adapter is rebuilt on each resume, results from a request started earlier land
    // on whichever adapter is current when they arrive.
    gradeAdapter.y(gradeInfoBeans);
  }

  @Override
  public void refreshGrades() {
    ((GradePresenter) presenter).loadGrades();
  }

  @Override
  public void finishLoading() {
    // Posts LoadGradesRunnable on the RecyclerView's message queue to run after 500 ms.
    mRecyclerView.postDelayed(new LoadGradesRunnable(this), 500);
  }

   
  @Override
  public void onResume() {
    super.onResume();
    LinearLayoutManager manager = new LinearLayoutManager(
      this, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(manager); 
    mRecyclerView.setHasFixedSize(true);
    gradeAdapter = new GradeAdapter();
    gradeAdapter.k(mRecyclerView);
    gradeAdapter.n();
    mRecyclerView.setAdapter(gradeAdapter);
    // The activity, as a d_2.c_2, is stored in the adapter's e_4 field, so the adapter can reach
    // K.
    gradeAdapter.e_4 = this;
    gradeAdapter.x(createEmptyView(mRecyclerView, 
      R.mipmap.ic_empty_grade, "暂无成绩"));
    ((GradePresenter) presenter).loadGrades();
  }

  @Override
  public void K(d_2 adapter, View view, int position) {
    // The position indexes the adapter's list s; for example, a callback with position 2
    // serializes the third entry and passes it under "key_gradeinfo".
    String jsonString = JsonUtils.toJson(gradeAdapter.s.get(position));
    Intent intent = new Intent(this, GradeDetailActivity.class);
    intent.putExtra("key_gradeinfo", jsonString);
    startActivity(intent);
  }

  @Override
  public void onRightClick(View view) {
    super.onRightClick(view);
    // The listener is attached after show(), wrapping this activity so menu choices can act on the
    // page.
    ActionSheet actionSheet = new ActionSheet(this);
    actionSheet.show();
    actionSheet.listener = new GradeMenuListener(this);
  }

}
