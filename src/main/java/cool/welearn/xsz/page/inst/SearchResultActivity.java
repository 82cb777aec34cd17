/*
 * Shows institution search results passed in through the starting Intent and hands the tapped one
 * back to the page that the shared PageState names. init reads the "title" and "searchResult"
 * extras, builds a vertical list around a MemberRightsAdapter and sets this activity as the
 * adapter's callback. When f is called with a row position, it starts EditProfileActivity or
 * SetInstActivity with that institution's id, name and type, then closes this page. The title
 * bar's right action opens CreateInstActivity instead.
 */
package cool.welearn.xsz.page.inst;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.model.inst.InstItemBean;
import cool.welearn.xsz.page.account.EditProfileActivity;

import java.util.List;

import state.PageState;

import t3.d_2;
import adapters.MemberRightsAdapter;

public class SearchResultActivity extends BaseActivity implements d_2.c {
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.rvSearchData)
    public RecyclerView mRvSearchData;

    public MemberRightsAdapter adapter;
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivity(new Intent(this, CreateInstActivity.class));
    }
    @Override
    public int getLayoutId() {
        return R.layout.search_inst_result_activity;
    }

    @Override
    public void init() {
        String pageTitle = getIntent().getStringExtra("title");
        mTitleBar.setTitle(pageTitle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSearchData.setLayoutManager(layoutManager);
        mRvSearchData.setHasFixedSize(true);
        adapter = new MemberRightsAdapter(4);
        adapter.o(mRvSearchData);
        adapter.r();
        mRvSearchData.setAdapter(adapter);
        // Once this is assigned, the adapter can call back into f, the d_2.c method this activity
        // implements.
        adapter.e = this;

        try {
            // If the Intent has no extras, this line throws, the exception is only logged and
            // adapter.D is never called.
            List<InstItemBean> dataList = (List<InstItemBean>) getIntent().getExtras().getSerializable("searchResult");
            adapter.D(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void f(d_2 adapter, View itemView, int position) {
        // The row is looked up through the activity's own adapter field, not the adapter
        // parameter.
        InstItemBean itemBean = this.adapter.p.get(position);

        // Hand the chosen institution back to the page that started the search
        if (((String) PageState.getInstance().value).equals("EditProfile")) {
            EditProfileActivity.start(mContext, itemBean.getInstId(), itemBean.getInstName(), itemBean.getInstType());
        }

        // The two checks are independent, and if neither value matches, only finish runs.
        if (((String) PageState.getInstance().value).equals("SetInst")) {
            SetInstActivity.start(mContext, itemBean.getInstId(), itemBean.getInstName(), itemBean.getInstType());
        }

        finish();
    }
}
