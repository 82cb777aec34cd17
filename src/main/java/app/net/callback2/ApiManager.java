/*
 * Lazily builds one shared ApiManager, created on the first getInstance call.
 */
package app.net.callback2;

import manager.BaseManager;

public class ApiManager extends BaseManager {

    public static volatile ApiManager instance;

    public static ApiManager getInstance() {
        // The check under the lock stops two racing threads from each building an instance.
        if(instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

}
