package social;

import manager.BaseManager;

/**
 * Server calls about friends' posts ("贴贴"): the latest post sent to the user and one author's
 * latest post, as the friend widgets show them.
 */
public class PageManager extends BaseManager {
    public static volatile PageManager instance;

    public static PageManager getInstance() {
        if (instance == null) {
            synchronized (PageManager.class) {
                if (instance == null) {
                    instance = new PageManager();
                }
            }
        }
        return instance;
    }
}
