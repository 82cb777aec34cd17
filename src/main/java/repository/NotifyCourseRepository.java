package repository;

import java.util.TreeMap;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.config.NotifyConfigBean;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Server side of the notification settings pages (class notices, reminder notices): reads the
 * config of one bizType through getApi().getNotifyConfig and saves an edited config back.
 */
public class NotifyCourseRepository extends BaseManager {

    public static volatile NotifyCourseRepository instance;

    public static NotifyCourseRepository getInstance() {
        if (instance == null) {
            synchronized (NotifyCourseRepository.class) {
                if (instance == null) {
                    instance = new NotifyCourseRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Sends every field of the config; its bizType tells the server which setting it replaces.
     * The listener hears onSuccess, or onError with the server's message.
     */
    public void updateNotifyConfig(NotifyConfigBean config, CtListener listener) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("bizType", config.getBizType());
        params.put("notifyFrequency", config.getNotifyFrequency());
        params.put("notifyTime", config.getNotifyTime());
        params.put("notifyPreTime", config.getNotifyPreTime());
        params.put("notifyCourse", config.getNotifyCourse());
        params.put("appNotifyStatus", config.getAppNotifyStatus());
        params.put("wechatNotifyStatus", config.getWechatNotifyStatus());
        schedule(getApi().updateNotifyConfig(buildBody(params))).subscribe(new ErrorObserver<Object>() {
            @Override
            public void handleSuccess(Object response) {
                listener.onSuccess();
            }

            @Override
            public void showError(String errorInfo) {
                listener.onError(errorInfo);
            }
        });
    }
}
