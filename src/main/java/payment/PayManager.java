package payment;

import manager.BaseManager;

/**
 * Server access for the cashier: paying a business order and asking for its result. Whether an
 * order is paid is only ever taken from the server's answer.
 */
public class PayManager extends BaseManager {

    public static volatile PayManager instance;

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }
}
