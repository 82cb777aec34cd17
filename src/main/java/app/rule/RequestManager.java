/*
 * Holds one lazily created, process-wide RequestManager, reached through getInstance.
 */
package app.rule;

import manager.BaseManager;

public class RequestManager extends BaseManager {
    public static volatile RequestManager instance;

    /**
     * RequestManager单例模式
     */
    public static  RequestManager getInstance() {
        if (null == instance) {
            synchronized (RequestManager.class) {
                // Checked again under the lock, because another thread may have built the instance
                // between the first check and taking the lock.
                if (null == instance) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }



}
