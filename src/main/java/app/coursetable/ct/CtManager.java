/*
 * Keeps the current user's in-use course table as a process-wide singleton. It restores the table
 * from the "Ct_InUseCt" preference at construction and persists it again whenever updateInUseCt
 * accepts a different version. Each request method builds an Observable from getApi(), runs it
 * through schedule() and subscribes an ErrorObserver. That observer's success path calls
 * buildTransientAttr, then updateInUseCt, then the listener's onCtInfo. Image upload runs in two
 * stages: the bytes go to ResourceManager first, and CtImageUploadCallback registers the stored
 * key afterwards.
 */
package app.coursetable.ct;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;
import app.account.AccountManager;
import app.cloud.ResourceManager;
import codec.ByteCodec;
import manager.BaseManager;
import app.storage.LocalPreferences;
import app.util.JsonUtils;
import app.wechat.WeChatManager;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.ct.base.CtInfoResponse;
import net.ErrorObserver;

import java.util.TreeMap;

public class CtManager extends BaseManager {

    /**
     * volatile makes the double-checked locking in getInstance sound. Without it, another thread
     * could read a non-null reference to a CtManager whose constructor has not finished.
     */
    public static volatile CtManager instance;

    public CtInfoBean ctInfo;

    /**
     * Both branches call buildTransientAttr, so derived attributes exist whether the table is a
     * blank CtInfoBean or one decoded from the saved preference.
     */
    public CtManager() {
        String json = LocalPreferences.getInstance().prefs.getString("Ct_InUseCt", "");
        if (ByteCodec.isEmpty(json)) {
            this.ctInfo = new CtInfoBean();
            this.ctInfo.buildTransientAttr();
        } else {
            this.ctInfo = JsonUtils.fromJson(json, CtInfoBean.class);
            this.ctInfo.buildTransientAttr();
        }
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each constructing a CtManager.
     */
    public static CtManager getInstance() {
        if (instance == null) {
            synchronized (CtManager.class) {
                if (instance == null) {
                    instance = new CtManager();
                }
            }
        }
        return instance;
    }

    /**
     * listener may be null; the fetched table still refreshes the cache, but nobody is notified.
     */
    public void loadInUseCt(CtListener listener) {
        Observable<CtInfoResponse> request = getApi()
                .getUsrInUseCt();
        schedule(request).subscribe(new ErrorObserver() {
            @Override
            public void showError(String errorInfo) {
                if (listener != null) {
                    listener.onError(errorInfo);
                }
            }

            @Override
            public void handleSuccess(Object val) {
                CtInfoResponse ctInfoResponse = (CtInfoResponse) val;
                ctInfoResponse.getCtInfo().buildTransientAttr();
                updateInUseCt(ctInfoResponse.getCtInfo());
                if (listener != null) {
                    listener.onCtInfo(ctInfoResponse.getCtInfo());
                }
            }
        });
    }

    /**
     * Loading an arbitrary ctId still goes through updateInUseCt. The cache stays unchanged unless
     * the returned table reports isInUse and belongs to the current account.
     */
    public void loadCt(long ctId, CtListener listener) {
        Observable<CtInfoResponse> request = getApi()
                .getCtInfo(ctId);
        schedule(request).subscribe(new ErrorObserver() {
            @Override
            public void showError(String errorInfo) {
                if (listener != null) {
                    listener.onError(errorInfo);
                }
            }

            @Override
            public void handleSuccess(Object val) {
                CtInfoResponse ctInfoResponse = (CtInfoResponse) val;
                ctInfoResponse.getCtInfo().buildTransientAttr();
                updateInUseCt(ctInfoResponse.getCtInfo());
                if (listener != null) {
                    listener.onCtInfo(ctInfoResponse.getCtInfo());
                }
            }
        });
    }

    /**
     * Sends twelve editable fields, which TreeMap hands to buildBody in sorted key order. Unlike
     * loadCt, neither callback checks listener for null, so it must be non-null.
     */
    public void saveCt(CtInfoBean ctInfoBean, CtListener listener) {
        TreeMap<String, Object> bpMap = new TreeMap<>();
        bpMap.put("ctId", ctInfoBean.getCtId());
        bpMap.put("ctName", ctInfoBean.getCtName());
        bpMap.put("collegeYearBegin", ctInfoBean.getCollegeYearBegin());
        bpMap.put("collegeYearEnd", ctInfoBean.getCollegeYearEnd());
        bpMap.put("semester", ctInfoBean.getSemester());
        bpMap.put("beginDate", ctInfoBean.getBeginDate());
        bpMap.put("beginTs", ctInfoBean.getBeginTs());
        bpMap.put("weekCount", ctInfoBean.getWeekCount());
        bpMap.put("showRemind", ctInfoBean.getShowRemind());
        bpMap.put("showEmptyRow", ctInfoBean.getShowEmptyRow());
        bpMap.put("sectionCount", ctInfoBean.getSectionCount());
        bpMap.put("sectionJson", ctInfoBean.getSectionJson());
        Observable<CtInfoResponse> request = getApi()
                .modifyCtInfo(buildBody(bpMap));
        schedule(request).subscribe(new ErrorObserver() {
            @Override
            public void showError(String errorInfo) {
                listener.onError(errorInfo);
            }

            @Override
            public void handleSuccess(Object val) {
                CtInfoResponse ctInfoResponse = (CtInfoResponse) val;
                ctInfoResponse.getCtInfo().buildTransientAttr();
                updateInUseCt(ctInfoResponse.getCtInfo());
                listener.onCtInfo(ctInfoResponse.getCtInfo());
            }
        });
    }

    /**
     * Removes course courseId from table ctId (deleteCiFromCt). The listener must be non-null.
     */
    public void deleteCourse(long ctId, String courseId, CtListener listener) {
        TreeMap<String, Object> bpMap = new TreeMap<>();
        bpMap.put("ctId", ctId);
        bpMap.put("courseId", courseId);
        Observable<CtInfoResponse> request = getApi()
                .deleteCiFromCt(buildBody(bpMap));
        schedule(request).subscribe(new ErrorObserver() {
            @Override
            public void showError(String errorInfo) {
                listener.onError(errorInfo);
            }

            @Override
            public void handleSuccess(Object val) {
                CtInfoResponse ctInfoResponse = (CtInfoResponse) val;
                ctInfoResponse.getCtInfo().buildTransientAttr();
                updateInUseCt(ctInfoResponse.getCtInfo());
                listener.onCtInfo(ctInfoResponse.getCtInfo());
            }
        });
    }

    /**
     * The ctId becomes a query parameter: for example, ctId 42 yields a path ending
     * "PublishCt?ctId=42".
     */
    public void openPublish(Context context, long ctId) {
        String path = "page/CourseTable/Ct/PublishCt/PublishCt?ctId=" + ctId;
        WeChatManager.getInstance().checkWeChatBinding(context, path);
    }

    /**
     * The key from buildCosKeyWithHost is both the upload destination and the imagePath later sent
     * to addCtImg. addCtImg is called only from the callback's onSuccess, and listener may be
     * null.
     */
    public void uploadCtImage(Activity activity, long ctId, byte[] fileData, String fileSuffix,
                              CtListener listener) {
        String key = ResourceManager.getInstance().buildCosKeyWithHost("CtImageFile", fileSuffix);
        ResourceManager.getInstance().uploadBytes(activity, "CtImageFile", key,
                fileData, new CtImageUploadCallback(this, listener, ctId, key));
    }

    /**
     * The guards run in order, and each returns without change on: null, not in use, owned by
     * another usrId, or the same ctId with an equal lastModifyTime. Example: the cache holds ctId
     * 5 with time A. An incoming ctId 5 with time A is skipped, while time B or ctId 6 replaces
     * the field and rewrites the preference.
     */
    public void updateInUseCt(CtInfoBean ctInfoBean) {
        if (ctInfoBean == null) {
            return;
        }
        if (!ctInfoBean.isInUse()) {
            return;
        }
        if (AccountManager.getInstance().usrId != ctInfoBean.getUsrId()) {
            return;
        }
        if (this.ctInfo != null
                && this.ctInfo.getCtId() == ctInfoBean.getCtId()
                && this.ctInfo.getLastModifyTime().equals(ctInfoBean.getLastModifyTime())) {
            return;
        }
        this.ctInfo = ctInfoBean;
        LocalPreferences localPreferences = LocalPreferences.getInstance();
        String json = JsonUtils.toJson(ctInfo);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = localPreferences.prefs.edit();
        editor.putString("Ct_InUseCt", json);
        editor.apply();
    }
}
