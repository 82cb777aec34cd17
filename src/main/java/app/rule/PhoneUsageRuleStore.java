/*
 * Finds phone usage rules in the local t_phone_usage_rule table first and asks the server through
 * PhoneRuleService only when no row matches. Answers reach the caller through a CtListener: a rule
 * fetched from the network is saved with AppUtils, then passed to onPhoneUsageRule, and network
 * errors go to onError. fetchRuleForUser also keeps the user's rule in cachedRule, while ruleList
 * is filled by PhoneRuleListCallback.
 */
package app.rule;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.account.AccountManager;
import app.coursetable.ct.CtListener;
import app.db.DbHelper;
import app.util2.AppUtils;

import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;

import java.util.ArrayList;
import java.util.List;

import manager.BaseManager;

public class PhoneUsageRuleStore extends BaseManager {
    //单例模式
    public static volatile PhoneUsageRuleStore instance;

    public static PhoneUsageRuleStore getInstance() {
        if (instance == null) {
            synchronized(PhoneUsageRuleStore.class) {
                if (instance == null) {
                    instance = new PhoneUsageRuleStore();
                }
            }
        }

        return instance;
    }

    /**
     * Filled by fetchRuleForUser; once non-null it is returned to every later call without
     * rechecking the current usrId.
     */
    public PhoneUsageRuleBean cachedRule = null;

    public List<PhoneUsageRuleBean> ruleList = new ArrayList<>();

    /**
     * 获取一条规则信息
     */
    public void fetchRuleById(long ruleId, CtListener callback) {
        // The database is queried on the calling thread before any network request.
        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        PhoneUsageRuleBean phoneUsageRuleBean = null;
        Cursor cursor = db.query("t_phone_usage_rule", null,
                "rule_id = ?",
                new String[]{String.valueOf(ruleId)},
                null, null, null);
        // Only the first matching row is read.
        if (cursor.moveToNext()) {
            phoneUsageRuleBean = AppUtils.readPhoneUsageRule(cursor);
        }
        // Closed before calling back, whether or not a row was found.
        cursor.close();
        if (phoneUsageRuleBean != null) {
            callback.onPhoneUsageRule(phoneUsageRuleBean);
            return;
        }
        //如果查询数据库失败了，那么就从网络获取
        PhoneRuleService service = PhoneRuleService.getInstance();
        // Network path: the rule is saved locally before the caller receives it.
        CtListener ruleCallback = new CtListener(5) {
            @Override
            public void onPhoneUsageRuleResponse(PhoneUsageRuleResponse phoneUsageRuleResponse) {
                PhoneUsageRuleBean phoneUsageRuleBean = phoneUsageRuleResponse.getRule();
                //存起来
                AppUtils.savePhoneUsageRule(phoneUsageRuleBean);
                callback.onPhoneUsageRule(phoneUsageRuleBean);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        };
        // RuleByIdCallback forwards the response to ruleCallback's onPhoneUsageRuleResponse, and
        // errors to onError.
        service.schedule(service.getApi().getRule(ruleId)).subscribe(new RuleByIdCallback(service, ruleCallback));
    }

    /**
     * 获取这个用户的规则信息
     */
    public void fetchRuleForUser(CtListener callback) {
        // A cached rule answers at once, without touching the database.
        if (cachedRule != null) {
            callback.onPhoneUsageRule(cachedRule);
            return;
        }
        long usrId = AccountManager.getInstance().usrId;
        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        PhoneUsageRuleBean phoneUsageRuleBean = null;
        Cursor cursor = db.query("t_phone_usage_rule", null,
                "usr_id = ?",
                new String[]{String.valueOf(usrId)},
                null, null, null);
        if (cursor.moveToNext()) {
            phoneUsageRuleBean = AppUtils.readPhoneUsageRule(cursor);
        }
        cursor.close();
        // A miss stores null here, so the next call queries the database again.
        this.cachedRule = phoneUsageRuleBean;
        if (phoneUsageRuleBean != null) {
            callback.onPhoneUsageRule(phoneUsageRuleBean);
            return;
        }
        //如果查询数据库失败了，那么就从网络获取
        PhoneRuleService service = PhoneRuleService.getInstance();
        CtListener ruleCallback = new CtListener(5) {
            @Override
            public void onPhoneUsageRuleResponse(PhoneUsageRuleResponse phoneUsageRuleResponse) {
                // The network result becomes the cache for later calls.
                cachedRule = phoneUsageRuleResponse.getRule();

                //存起来
                AppUtils.savePhoneUsageRule(cachedRule);
                callback.onPhoneUsageRule(cachedRule);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        };
        // getUsrRule takes no id argument, unlike the database query above that filters by usrId.
        service.schedule(service.getApi().getUsrRule()).subscribe(new RuleByUserCallback(service, ruleCallback));
    }
}
