/*
 * Shows the user's grade list and sends taps to detail, manual entry or school-system import. init
 * sets up a vertical list with an empty-state text. Each onResume shows loading and requests the
 * grade list through GradeRepository, with a LoadingCallback built on this activity as the
 * observer's callback. Tapping a row opens DetailGradeActivity with that row's gradeId. The title
 * bar's right button opens MyGradeSheet, whose choices come back to the HtmlText built in
 * onRightClick.
 */
package cool.welearn.xsz.page.grade;

import app.account.AccountManager;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import text.HtmlText;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;
import cool.welearn.xsz.page.grade.imports.PrinoMexGuideActivity;

import gradelist.LoadingCallback;

import gradeservice.GradeListObserver;
import repository.GradeRepository;

import app.schedule.ui.MultiTypeAdapter;

import recycler.BaseRecyclerAdapter;

import app.timetable.TimetableHelper;

import app.util.DialogUtils;

import java.util.List;

public class MyGradeActivity extends BaseActivity
  implements BaseRecyclerAdapter.OnItemClickListener {
  public static final int DEFAULT_CODE = 0;
  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;
  public MultiTypeAdapter adapter;

  public List<GradeInfoBean> gradeList = null;

  @Override public int getLayoutId() {
    return R.layout.my_grade_activity;
  }

  @Override public void init() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    // Tells RecyclerView that item changes do not change its own size, so it can skip re-measuring
    // itself.
    mRecyclerView.setHasFixedSize(true);
    adapter = new MultiTypeAdapter(5);
    adapter.bindToRecyclerView(mRecyclerView);
    adapter.setup();
    mRecyclerView.setAdapter(adapter);
    // Set before any data arrives, so the first tap on a row already reaches onItemClick.
    adapter.onItemClickListener = this;
    adapter.setEmptyView(createEmptyView(mRecyclerView, "暂无成绩"));
  }

  /**
   * Reloading on every resume makes the list reflect grades added or edited in the screens opened
   * from here once the user comes back.
   */
  @Override public void onResume() {
    super.onResume();
    showLoading();
    GradeRepository repository = GradeRepository.getInstance();
    LoadingCallback callback = new LoadingCallback(this);
    repository
      .schedule(repository.getApi().getUsrGradeList())
      .subscribe(new GradeListObserver(repository, callback));
  }

  @Override public void onRightClick(View v) {
    super.onRightClick(v);
    //显示内容弹窗
    HtmlText htmlText = new HtmlText() {
      @Override
      public void onClick(View v) {
        // Only the two import rows reach here, because MyGradeSheet dismisses itself and does not
        // pass the cancel button on.
        switch (v.getId()) {
          case R.id.importHands:
            TimetableHelper.startActivityOf(MyGradeActivity.this.activity, AddGradeActivity.class);
            break;
          case R.id.importJw:
            // 教务导入仅对大中专院校用户开放
            if (!AccountManager.getInstance().isCollege()) {
              DialogUtils.showAlertDialog(MyGradeActivity.this.activity, "提示", "教务导入功能仅支持大中专院校哟");
            } else {
              TimetableHelper.startActivityOf(MyGradeActivity.this.activity, PrinoMexGuideActivity.class);
            }
        }
      }
    };
    new MyGradeSheet(this, htmlText).show();
  }

  @Override public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
    // position indexes the adapter's own data, so this cast holds only while every item in it is a
    // GradeInfoBean.
    long gradeId = ((GradeInfoBean) this.adapter.data.get(position)).getGradeId();
    Intent intent = new Intent(this, DetailGradeActivity.class);
    intent.putExtra("gradeId",gradeId);
    startActivity(intent);
  }
}
