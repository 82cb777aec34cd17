/*
 * Shows a timetable image beside the courses recognized from it, lets the user act on list rows
 * and submits the result. init reads the OCR response and extra info from the intent through
 * IntentObjectStore. It then shows the image and fills the list from the response's ctInfo. The
 * same ctInfo object is what submit sends, so the list and the request share it. A successful
 * result for request 10001 refills the list from ocrResponse.
 */
package cool.welearn.xsz.page.ct.imports;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.jsbridge.JsCtExtraInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;

import app.qualevik.QualeVikOcrCallback;
import app.qualevik.OcrCourseAdapter;

import app.playback.UiEventHandler;

import app.storage.IntentObjectStore;

import team.ApiClient;

import cool.welearn.xsz.baseui.BaseActivity;

public class QualeVikOcrActivity extends BaseActivity {

    @BindView(R.id.ctImg)
    public PhotoView mImgCtImg;
    @BindView(R.id.courseList)
    public RecyclerView mRvCourseList;
    @BindView(R.id.btnSubmit)
    public Button mBtnSubmit;

    public OcrCourseAdapter courseAdapter;

    public OcrCtImgResponse ocrResponse;
    public JsCtExtraInfoBean extraInfo;

    @Override
    public void init() {
        Intent intent = getIntent();
        // Both objects must have been stored under these keys by the caller, because extraInfo is
        // dereferenced right away.
        this.ocrResponse = (OcrCtImgResponse) IntentObjectStore.getObject(intent, "Key_ocrCtImgResponse");
        this.extraInfo = (JsCtExtraInfoBean) IntentObjectStore.getObject(intent, "Key_jsCtExtraInfoBean");

        mImgCtImg.setImageBitmap(extraInfo.getCtImgBitmap());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvCourseList.setLayoutManager(manager);

        this.courseAdapter = new OcrCourseAdapter();
        this.courseAdapter.bindToRecyclerView(mRvCourseList);
        this.courseAdapter.disableLoadMoreIfNotFullPage();
        // Taps on child views inside rows go to a UiEventHandler built from this activity and 13.
        this.courseAdapter.setOnItemChildClickListener(new UiEventHandler(this, 13));
        mRvCourseList.setAdapter(courseAdapter);

        courseAdapter.setNewData(this.ocrResponse.getCtInfo().getCourseInfoList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no data, are ignored.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 10001:
                    // The list is refilled from ocrResponse's course list, not from data; data
                    // only has to be non-null.
                    courseAdapter.setNewData(this.ocrResponse.getCtInfo().getCourseInfoList());
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick
    public void onViewClicked(View view) {
        // The keyboard is hidden before any click is handled.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Loading is shown before the request. QualeVikOcrCallback gets this activity for
                // the reply.
                showLoading();
                // Sends ocrResponse's id together with its ctInfo, the same object whose course
                // list fills the adapter.
                ApiClient.getInstance().submitOcrCt(ocrResponse.getOcrId(), ocrResponse.getCtInfo(), new QualeVikOcrCallback(this));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_ocr_activity;
    }
}
