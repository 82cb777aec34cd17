package sync;

import android.content.SharedPreferences;

import app.account.AccountManager;
import app.account.PublicProfileManager;
import app.coursetable.ct.CtManager;
import app.storage.LocalPreferences;

import cool.welearn.xsz.model.ct.base.CtInfoBean;

import team.StorageBuildCallback;
import team.TeamCache;

/**
 * Brings the data cached on the phone in line with the account that has just signed in. When the
 * account differs from the one the cache was kept for, the previous account's in-use course table
 * and the cached public profiles are dropped, so nothing of another user shows before the new
 * account's data arrives from the server. Every sign-in builds the phone's team store (the team
 * list, then each team's members) from the server.
 */
public class SyncManager {
    public static final String KEY_SYNCED_USR_ID = "Sync_UsrId";

    public static volatile SyncManager instance;

    public static SyncManager getInstance() {
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    instance = new SyncManager();
                }
            }
        }
        return instance;
    }

    public void sync() {
        TeamCache teamCache = TeamCache.getInstance();
        teamCache.loadTeamList(new StorageBuildCallback(teamCache));
        long usrId = AccountManager.getInstance().usrId;
        SharedPreferences prefs = LocalPreferences.getInstance().prefs;
        long syncedUsrId = prefs.getLong(KEY_SYNCED_USR_ID, 0L);
        if (syncedUsrId == usrId) {
            return;
        }
        CtManager ctManager = CtManager.getInstance();
        if (ctManager.ctInfo == null || ctManager.ctInfo.getUsrId() != usrId) {
            ctManager.ctInfo = new CtInfoBean();
            ctManager.ctInfo.buildTransientAttr();
            prefs.edit().remove("Ct_InUseCt").apply();
        }
        PublicProfileManager.usrPublicMap.clear();
        prefs.edit().putLong(KEY_SYNCED_USR_ID, usrId).apply();
    }
}
