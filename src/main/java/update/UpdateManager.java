package update;

import manager.BaseManager;

/**
 * Server access for the app-version check (biz/getBizSummary carries the force and hint updates).
 */
public class UpdateManager extends BaseManager {
    public static volatile UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }
}
