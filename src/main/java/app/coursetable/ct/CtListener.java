/*
 * Base listener with a no-op method for each result kind: course tables, friends, reminders, phone
 * usage rules, profile, session, login, notify config and image uploads. Callers subclass it and
 * override only the methods they expect to receive. onError and onSuccess, which the callbacks in
 * this package invoke, are inherited from ErrorListener.
 */
package app.coursetable.ct;

import cool.welearn.xsz.model.account.CheckSessionResponse;
import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.model.config.NotifyConfigBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.model.help.CustomerServiceResponse;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.PhoneUsageRuleListResponse;
import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;

import java.util.List;

import callback.ErrorListener;

public class CtListener extends ErrorListener {

    /**
     * The int argument is accepted but not stored; since this is the only constructor, every
     * subclass must pass some value.
     */
    public CtListener(int i) {}

    public void onCtInfo(CtInfoBean ctInfoBean) {}

    /**
     * inUseCtInfoBean is the table reporting isInUse, kept apart from ctList. CtListCallback
     * supplies a freshly constructed CtInfoBean when no table is in use.
     */
    public void onCtList(CtInfoBean inUseCtInfoBean, List<CtInfoBean> ctList) {}

    public void onFriend(UsrFriendBean usrFriendBean) {}

    public void onCustomerService(CustomerServiceResponse customerServiceResponse) {}

    public void onRemindInfo(RemindInfoBean remindInfoBean) {}

    public void onPhoneUsageRule(PhoneUsageRuleBean phoneUsageRuleBean) {}

    public void onPhoneUsageRuleList(PhoneUsageRuleListResponse phoneUsageRuleListResponse) {}

    public void onPhoneUsageRuleResponse(PhoneUsageRuleResponse phoneUsageRuleResponse) {}

    public void onUsrProfile(UsrProfileBean usrProfileBean) {}

    public void onCheckSession(CheckSessionResponse checkSessionResponse) {}

    public void onLogin(LoginResponse loginResponse) {}

    public void onWeChatMap(WeChatMapResponse weChatMapResponse) {}

    public void onList(List list) {}

    public void onNotifyConfig(NotifyConfigBean notifyConfigBean) {}

    public void onImageUploaded(String imageUrl) {}
}
