/*
 * Lets the user pick a school type and a school, then sends the school id through the updateInst
 * API call and stores the choice locally on success. initData sets FctApp.currentPage to
 * "page_setschool", which tells SearchResultActivity to return here. It also loads the type list
 * and makes the first type the default. A school arrives either as a ChooseSchoolActivity result
 * under request code 1011 or as a new intent carrying the id and name, and both paths set instId
 * and schoolName. The commit button posts instId through SetSchoolPresenter, and onSubmitSuccess
 * saves the id and name, then opens MainActivity.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.InstTypeBean;
import cool.welearn.xsz.page.MainActivity;

import d.c.a.c.a_2;
import d.c.a.f.d_2;
import d.q.d.v;

import shared.app.core.base.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.util.StringUtils;
import shared.app.core.net.ApiService;
import shared.app.core.net.contract.SetSchoolView;
import shared.app.core.net.client.ApiClient;
import shared.app.core.net.presenter.SetSchoolObserver;
import shared.app.core.net.presenter.SetSchoolPresenter;
import shared.app.core.view.picker.listener.SchoolTypeSelectListener;
import shared.app.core.tools.SpUtils;
import shared.app.core.tools.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 设置学校
 */
public class SetSchoolActivity extends BaseActivity implements SetSchoolView {

    @BindView(R.id.selectSchool)
    public TextView mSelectSchool;    //选择学校

    @BindView(R.id.schoolType)
    public TextView mSchoolType;       //选择学校类型

    /**
     * Set together with schoolName from a child result or a new intent; both must be non-empty
     * before commit sends anything.
     */
    public String instId;
    public String schoolName;
    /**
     * Starts as the first type's value and is passed to ChooseSchoolActivity as
     * intent_key_insttype.
     */
    public String instType;
    public List<String> schoolNames;//用于选择类型
    /**
     * Built on the first tap of the type field and reused for every later tap.
     */
    public d_2<String> typePicker;
    public List<InstTypeBean> schoolTypes;

    @Override
    public void initData() {
        FctApp.currentPage = "page_setschool";
        schoolTypes = v.m0();
        schoolNames = v.n0();
        // Assumes the type list has at least one entry; get(0) throws on an empty list.
        mSchoolType.setText(schoolTypes.get(0).getInstName());
        instType = schoolTypes.get(0).getInstType();
    }

    @Override
    public BasePresenter createPresenter() {
        return new SetSchoolPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_set;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @OnClick({R.id.selectSchool, R.id.schoolType, R.id.btCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectSchool:
                Intent intent = new Intent(SetSchoolActivity.this, ChooseSchoolActivity.class);
                intent.putExtra("intent_key_insttype", instType);
                // Request code 1011 is matched in onActivityResult, which reads the chosen id and
                // name back.
                startActivityForResult(intent, 1011);
                break;
            case R.id.schoolType:
                if (typePicker == null)
                    initOptionPicker();
                typePicker.h();
                break;
            case R.id.btCommit:
                // Both name and id are required; if either is null or empty, a toast is shown and
                // no request is sent.
                if (StringUtils.isEmpty(schoolName) || StringUtils.isEmpty(instId)) {
                    ToastUtil.show("尚未选择学校");
                } else {
                    SetSchoolPresenter presenter = (SetSchoolPresenter) mPresenter;
                    String finalInstId = instId;
                    if (!StringUtils.isEmpty(finalInstId)) {
                        HashMap<String, String> params = d.b.a.a.a_2.l("instId", finalInstId);
                        // The request body carries only instId, while schoolName stays local until
                        // onSubmitSuccess stores it.
                        presenter.subscribe(
                                ApiClient.create(ApiService.class)
                                        .updateInst(
                                                presenter.toRequestBody(params)
                                        ),
                                new SetSchoolObserver(
                                        presenter,
                                        presenter.mView,
                                        true)
                        );
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child result leaves the previous selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 1011:
                    // A null data intent also keeps the old values.
                    if (data == null) {
                        return;
                    }
                    instId = data.getStringExtra("intent_key_instid");
                    schoolName = data.getStringExtra("intent_key_schoolName");
                    mSelectSchool.setText(schoolName);
                    break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("SetSchoolActivity", "111");
        // These assignments replace the current selection even when the extras are absent; both
        // fields then become null, and commit is refused until a school is chosen again.
        instId = intent.getStringExtra("intent_key_instid");
        schoolName = intent.getStringExtra("intent_key_schoolName");
        mSelectSchool.setText(schoolName);
        // The type changes only when the intent names one; SearchResultActivity sends no type, so
        // on that path the current type is kept.
        if (intent.getStringExtra("intent_key_insttype") != null) {
            instType = intent.getStringExtra("intent_key_insttype");
            // The label changes only when instType matches an entry in schoolTypes; an unknown
            // value updates instType but leaves the shown name as it was.
            for (InstTypeBean schoolType : schoolTypes) {
                if (schoolType.getInstType().equals(instType)) {
                    mSchoolType.setText(schoolType.getInstName());
                }
            }
        }
    }

    private void initOptionPicker() {
        a_2 pickerConfig = new a_2(1);
        pickerConfig.l = this;
        pickerConfig.a = new SchoolTypeSelectListener(this);
        pickerConfig.p = 0xff161617;
        pickerConfig.o = 0xff262732;

        pickerConfig.q = 0xffffffff;

        pickerConfig.m = ~0;
        pickerConfig.n = ~0;
        typePicker = new d_2<>(pickerConfig);
        typePicker.k(schoolNames);
        // Preselects the entry that matches the visible type name; indexOf yields -1 if that name
        // is not in schoolNames.
        typePicker.l(schoolNames.indexOf(mSchoolType.getText().toString()));
    }

    @Override
    public void onSubmitSuccess() {
        // Stores the id and name under the keys InstId and InstName, using whatever values the
        // fields hold when this callback runs.
        SpUtils.put("InstId", instId);

        SpUtils.put("InstName", schoolName);
        openActivity(MainActivity.class);
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right action opens customer service without calling the base
        // implementation.
        CustomerServiceActivity.start(this);
    }
}
