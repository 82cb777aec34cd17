/*
 * Lets the user pick a school of the type given in the intent and returns its id and name to the
 * caller. initView builds three lists, each with its own adapter, then asks the presenter for the
 * schools; showSchools later fills the full list and keeps it for searching. Typing filters that
 * kept list into the search list, the clear button switches back to the full list, and the search
 * button opens a results page. A tap in any list ends the page with RESULT_OK and the chosen
 * school's id and name.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.InstItemBean;

import d.e.a.b.a.d_2;
import d.n.a.e_2;

import shared.app.core.base.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.net.ApiService;
import shared.app.core.net.client.ApiClient;
import shared.app.core.net.presenter.SchoolCallback;
import shared.app.core.net.presenter.SchoolPresenter;
import shared.app.core.net.view.SchoolListView;
import shared.app.core.ui.adapter.SchoolAdapter;
import shared.app.core.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * showSchools is the SchoolListView method through which the school list arrives; K, from d_2.c_2,
 * turns an adapter and a position into the activity's result.
 */
public class ChooseSchoolActivity extends BaseActivity implements SchoolListView, d_2.c_2 {

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_choose;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SchoolPresenter();
    }

    @BindView(R.id.editText)
    public EditText mEditText;
    @BindView(R.id.imgDelete)
    public ImageView mImgDelete;
    @BindView(R.id.rvAllSchool)
    public RecyclerView mRvAllSchool;
    @BindView(R.id.rvSearchData)
    public RecyclerView mRvSearchData;

    /**
     * Comes from the inflated header layout rather than from the binding, so initView finds it by
     * hand.
     */
    public RecyclerView rvNearSchool;

    public SchoolAdapter nearAdapter;
    public SchoolAdapter allSchoolAdapter;
    public SchoolAdapter searchAdapter;


    /**
     * Null until showSchools runs; typing searches only this list, so matches can appear only
     * after the request has returned.
     */
    public List<InstItemBean> schoolList;
    public String instType;

    {
        new e_2(this);
    }


    /**
     * The edit text id is wired too but has no case here, so tapping the field runs none of the
     * actions.
     */
    @OnClick({R.id.editText, R.id.imgDelete, R.id.btSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSearch:
                // Only an empty field is refused; text of spaces alone passes and becomes the
                // results page title as typed.
                if (mEditText.getText().toString().isEmpty()) {
                    ToastUtil.show("请先在搜索框中输入搜索内容");
                    return;
                }

                String title = mEditText.getText().toString();
                List<InstItemBean> beans = searchAdapter.s;
                Intent intent = new Intent(ChooseSchoolActivity.this, SearchResultActivity.class);
                intent.putExtra("title", title);
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_serializ", (Serializable) beans);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.imgDelete:
                hideKeyboard();
                mImgDelete.setVisibility(View.GONE);
                // Setting the text runs afterTextChanged, which hides the full list, shows the
                // search list and, since an empty query matches every school, fills it with all of
                // them; the two visibility lines after this undo that, so they must stay below it.
                mEditText.setText("");
                mEditText.clearFocus();
                mRvSearchData.setVisibility(View.GONE);
                mRvAllSchool.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onRightClick(View rightView) {
        CustomerServiceActivity.start(this);
    }

    @Override
    public void initView() {
        instType = getIntent().getStringExtra("intent_key_insttype");
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_school_nearby, null);
        TextView titleTextNear = headerView.findViewById(R.id.titleTextNear);
        rvNearSchool = headerView.findViewById(R.id.rvNearSchool);
        LinearLayoutManager nearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNearSchool.setLayoutManager(nearManager);
        rvNearSchool.setHasFixedSize(true);
        nearAdapter = new SchoolAdapter();
        nearAdapter.k(rvNearSchool);
        nearAdapter.n();
        rvNearSchool.setAdapter(nearAdapter);
        // All three adapters get this activity in e_4; K later tells them apart by comparing the
        // adapter it receives.
        nearAdapter.e_4 = this;

        LinearLayoutManager allManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvAllSchool.setLayoutManager(allManager);
        mRvAllSchool.setHasFixedSize(true);
        allSchoolAdapter = new SchoolAdapter();
        allSchoolAdapter.k(mRvAllSchool);
        allSchoolAdapter.n();
        mRvAllSchool.setAdapter(allSchoolAdapter);
        allSchoolAdapter.e_4 = this;
        LinearLayoutManager searchManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSearchData.setLayoutManager(searchManager);
        mRvSearchData.setHasFixedSize(true);
        searchAdapter = new SchoolAdapter();
        searchAdapter.k(mRvSearchData);
        searchAdapter.n();
        mRvSearchData.setAdapter(searchAdapter);
        searchAdapter.e_4 = this;
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, clearing included, switches to the search list; the delete icon shows
                // only while some text remains.
                mImgDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mRvAllSchool.setVisibility(View.GONE);
                mRvSearchData.setVisibility(View.VISIBLE);
                // With no school list yet, the views still switch but the search list keeps
                // whatever it held before.
                if (schoolList == null || schoolList.isEmpty()) {
                } else {
                    // match by school name or by upper-case pinyin
                    ArrayList<InstItemBean> fuzzyQueryList = new ArrayList<>();
                    for (InstItemBean sortModel : schoolList) {
                        // The query is trimmed, then matched against the name as typed and against
                        // the pinyin in upper case, so typing bei compares BEI; a query of only
                        // spaces trims to empty and matches every school.
                        if (sortModel.getInstName().contains(s.toString().trim()) || (sortModel.getInstNamePinyin().contains(s.toString().trim().toUpperCase()))) {
                            fuzzyQueryList.add(sortModel);
                        }
                    }
                    searchAdapter.y(fuzzyQueryList);
                }

            }
        });
        // The cast holds because createPresenter returns a SchoolPresenter; the request asks for
        // schools of instType.
        SchoolPresenter presenter = (SchoolPresenter) this.presenter;
        presenter.execute(ApiClient.create(ApiService.class).getInstList(instType), new SchoolCallback(presenter, presenter.view, true));
    }

    @Override
    public void showSchools(List<InstItemBean> list) {
        // The same list object is kept for filtering and shown in the full list.
        schoolList = list;
        allSchoolAdapter.y(list);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        // The result extras depend on which adapter raised the tap; if it is none of the three,
        // the intent still goes back with RESULT_OK but carries no school extras.
        Intent intent = new Intent();
        if (adapter.equals(nearAdapter)) {
            intent.putExtra("intent_key_instid", ((InstItemBean) nearAdapter.r(position)).getInstId());
            intent.putExtra("intent_key_schoolName", ((InstItemBean) nearAdapter.r(position)).getInstName());
        }
        if (adapter.equals(allSchoolAdapter)) {
            intent.putExtra("intent_key_instid", ((InstItemBean) allSchoolAdapter.r(position)).getInstId());
            intent.putExtra("intent_key_schoolName", ((InstItemBean) allSchoolAdapter.r(position)).getInstName());

        }
        if (adapter.equals(searchAdapter)) {
            intent.putExtra("intent_key_instid", ((InstItemBean) searchAdapter.r(position)).getInstId());
            intent.putExtra("intent_key_schoolName", ((InstItemBean) searchAdapter.r(position)).getInstName());

        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
