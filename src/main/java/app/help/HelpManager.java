/*
 * Lazily creates one shared HelpManager using double-checked locking.
 */
package app.help;

import manager.BaseManager;

public class HelpManager extends BaseManager {
    /**
     * Volatile, so other threads never see a half-built instance.
     */
    public static volatile HelpManager instance;

    public static HelpManager getInstance() {
        if (instance == null) {
            synchronized (HelpManager.class) {
                if (instance == null) {
                    instance = new HelpManager();
                }
            }
        }
        return instance;
    }
}
