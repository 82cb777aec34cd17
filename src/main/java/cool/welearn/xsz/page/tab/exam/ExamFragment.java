/*
 * Runs the exam tab, which shows two lists: exam reminders and papers. Each list is a RecyclerView
 * with its own adapter and an empty-state view. initView sets this fragment as the item-click
 * listener of both adapters, so taps arrive in f. f tells the two lists apart by adapter identity
 * and opens either the reminder detail screen or the paper cover screen. Every onResume requests
 * both lists again through their repositories, and the consumers pass the results to callbacks
 * that hold this fragment.
 */
package cool.welearn.xsz.page.tab.exam;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.paper.list.PaperCollectionActivity;
import cool.welearn.xsz.page.paper.list.PaperMoreActivity;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import cool.welearn.xsz.page.remind.RemindDetailActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import exam.PaperAdapter;
import exam.PaperCallback;
import exam.RemindCallback;

import java.util.Objects;

import nav.ActivityLauncher;

import paper.PaperConsumer;
import paper.PaperRepository;

import ra.f_2;

import remind.RemindConsumer;
import remind.RemindRepository;

import t3.d_2;

public class ExamFragment extends BaseFragment implements d_2.d_3 {

    @BindView(R.id.rvExamRemind)
    public RecyclerView mRvExamRemind;

    @BindView(R.id.rvPaperList)
    public RecyclerView mRvPaperList;

    public ItemAdapter remindAdapter;
    public PaperAdapter paperAdapter;

    @Override
    public void initImmersionBar() {
        f_2.q(this)
                .b(true).e(true)
                .n(R.color.colorPrimaryDark)
                .j(R.color.colorSecondary)
                .i(true)
                .g();
    }

    /**
     * Both lists share this click handler. The adapter is matched with equals against the two
     * fields, and position indexes that adapter's t list, so it must fall within the rows that
     * adapter currently shows. A click from any other adapter does nothing.
     */
    @Override
    public void f(d_2 adapter, View view, int position) {
        if(adapter.equals(remindAdapter)){
            RemindInfoBean bean = remindAdapter.t.get(position);
            RemindDetailActivity.start(getContext(), bean.getRemindId());
        } else if(adapter.equals(paperAdapter)){
            PaperInfoBean bean = paperAdapter.t.get(position);
            PaperCoverActivity.start(getContext(), bean.getPaperId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_exam;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvExamRemind.setLayoutManager(layoutManager);
        mRvExamRemind.setHasFixedSize(true);
        remindAdapter = new ItemAdapter(9);
        remindAdapter.r(mRvExamRemind);
        remindAdapter.v();
        mRvExamRemind.setAdapter(remindAdapter);
        // Setting the fragment as listener here is what routes taps on reminder rows to f.
        remindAdapter.i = this;
        // The empty view takes the place of the rows whenever the reminder list has no items.
        remindAdapter.J(createEmptyView(mRvExamRemind, "暂无数据"));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        mRvPaperList.setLayoutManager(layoutManager1);
        mRvPaperList.setHasFixedSize(true);
        paperAdapter = new PaperAdapter();
        paperAdapter.r(mRvPaperList);
        paperAdapter.v();
        mRvPaperList.setAdapter(paperAdapter);
        // Paper rows reach the same f handler as reminder rows, which is why f checks which
        // adapter fired.
        paperAdapter.i = this;
        paperAdapter.J(createEmptyView(mRvPaperList, "暂无数据"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity is not a MainActivity, and
        // requireNonNull throws when its tabInteract is null, so a wrongly set-up host fails at
        // attach time.
        MainActivity mainActivity = (MainActivity) activity;
        Objects.requireNonNull(mainActivity.tabInteract);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are requested again on every resume, so returning from the add, detail or
        // cover screens shows current data. showLoading is called once for each of the two
        // requests.
        showLoading();
        RemindRepository remindRepository = RemindRepository.getInstance();
        RemindCallback remindCallback = new RemindCallback(this);
        // schedule wraps the listRemind call. RemindConsumer receives the result together with the
        // repository, and RemindCallback holds this fragment so it can fill the reminder list.
        remindRepository.schedule(remindRepository.getApi().listRemind())
                .subscribe(new RemindConsumer(remindRepository, remindCallback));

        showLoading();
        PaperRepository paperRepository = PaperRepository.getInstance();
        PaperCallback paperCallback = new PaperCallback(this);
        paperRepository.schedule(paperRepository.getApi().listPaper())
                .subscribe(new PaperConsumer(paperRepository, paperCallback));
    }

    @OnClick({R.id.addExamRemind, R.id.paperCollection, R.id.paperMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addExamRemind:
                // The literal EXAM is passed as the kind of reminder to create.
                RemindAddActivity.start(getContext(), "EXAM");
                break;
            case R.id.paperCollection:
                ActivityLauncher.start(getContext(), PaperCollectionActivity.class);
                break;
            case R.id.paperMore:
                ActivityLauncher.start(getContext(), PaperMoreActivity.class);
                break;
            // A click from any other view id is ignored.
            default:
                break;
        }
    }
}
