/*
 * Shows a list of institutions passed in the launching intent and hands the tapped one back to the
 * screen that started the search. initData reads the title and a serialized InstItemBean list from
 * the intent extras. It fills an InstItemAdapter inside a vertical RecyclerView and registers this
 * activity as the adapter's listener. K chooses the return screen from the shared
 * FctApp.currentPage value, which SetSchoolActivity sets to "page_setschool", and passes the
 * institution id and name on as extras. The title bar's right action opens CreateSchoolActivity.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.InstItemBean;

import d.e.a.b.a.d_2;

import shared.app.core.base.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.widget.adapter.InstItemAdapter;

import java.util.List;

/**
 * 搜索结果 为设置学校和编辑个人资料共用
 */
public class SearchResultActivity extends BaseActivity implements d_2.c_2 {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.rvSearchData)
    public RecyclerView mRvSearchData;
    public InstItemAdapter mAdapter;

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(SearchResultActivity.this,
                        LinearLayoutManager.VERTICAL, false);
        mRvSearchData.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that changes to the adapter's content do not alter its own size.
        mRvSearchData.setHasFixedSize(true);
        mAdapter = new InstItemAdapter();
        mAdapter.k(mRvSearchData);
        mAdapter.n();
        mRvSearchData.setAdapter(mAdapter);

        mAdapter.e_4 = this;
        try {
            // If the intent has no extras bundle, getExtras() returns null and the exception is
            // caught here, so the screen stays open and the list never reaches the adapter.
            List<InstItemBean> list = (List<InstItemBean>) getIntent().getExtras().getSerializable("key_serializ");
            mAdapter.y(list);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        // position indexes mAdapter.s, the adapter's own list; the adapter argument passed to K is
        // not used.
        List<InstItemBean> data = mAdapter.s;
        InstItemBean instItemBean = data.get(position);

        // Any other currentPage value starts no screen, but finish() below still closes this one.
        switch (FctApp.currentPage) {
            case "page_editprofile":
                String instId = instItemBean.getInstId();
                String instName = instItemBean.getInstName();
                // Both branches send the same two extra keys, and SetSchoolActivity reads them
                // back in onNewIntent.
                Intent intent = new Intent(SearchResultActivity.this, EditProfileActivity.class);
                intent.putExtra("intent_key_instid", instId);
                intent.putExtra("intent_key_schoolName", instName);
                startActivity(intent);
                break;
            case "page_setschool":
                String instId2 = instItemBean.getInstId();
                String instName2 = instItemBean.getInstName();
                Intent intent2 = new Intent(SearchResultActivity.this, SetSchoolActivity.class);
                intent2.putExtra("intent_key_instid", instId2);
                intent2.putExtra("intent_key_schoolName", instName2);
                startActivity(intent2);
                break;
        }
        // Runs after either branch, so the search screen leaves the back stack once a row is
        // chosen.
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // Runs the base handling first, then opens the screen for adding a new school.
        super.onRightClick(v);
        Intent intent = new Intent(SearchResultActivity.this, CreateSchoolActivity.class);
        startActivity(intent);
    }
}
