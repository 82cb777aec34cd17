/*
 * Keeps one lazily created, shared MembershipPresenter behind double-checked locking on the class.
 * The volatile field makes sure threads see a fully constructed instance.
 */
package app.net.callback;

import manager.BaseManager;

public class MembershipPresenter extends BaseManager {

    public static MembershipPresenter getInstance(){
        if (instance == null){
            synchronized (MembershipPresenter.class){
                if(instance == null){
                    instance = new MembershipPresenter();
                }
            }
        }
        return instance;
    }

    public static volatile MembershipPresenter instance;

    public MembershipPresenter() {
        super();
    }

}
