/*
 * Provides one lazily created, shared RepeatRemindService. Double-checked locking on a volatile
 * field makes concurrent first callers receive the same instance.
 */
package remind;

import manager.BaseManager;

public class RepeatRemindService extends BaseManager {

    public static volatile RepeatRemindService instance;

    public static RepeatRemindService getInstance() {
        if (instance == null) {
            synchronized (RepeatRemindService.class) {
                if (instance == null) {
                    instance = new RepeatRemindService();
                }
            }
        }
        return instance;
    }
}
