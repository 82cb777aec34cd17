/*
 * Holds the string constants for business types, payment channels, membership states, pay order
 * states and buy result states. Three of those groups are mapped to Chinese display hints. Each
 * hint method rejects null through Objects.requireNonNull, which throws NullPointerException, and
 * then matches the exact, case-sensitive string in a switch. Values not listed fall to a default:
 * "未知" for membership states, and an empty string for channels and order states.
 */
package cool.welearn.xsz.model.pay;

import java.util.Objects;

public class PayBase {

    public static final String BizType_CourseTable = "CourseTable";
    public static final String BizType_Membership_XSZ = "Membership_XSZ";
    public static final String BizType_Paper = "Paper";
    public static final String BuyResultState_Fail = "Fail";
    public static final String BuyResultState_InProgress = "InProgress";
    public static final String BuyResultState_Success = "Success";
    /**
     * Membership state values are upper case, unlike the other groups. A caller passing "Normal"
     * therefore gets the unknown hint, not the normal one.
     */
    public static final String MembershipState_Normal = "NORMAL";
    public static final String MembershipState_Overdue = "OVERDUE";
    public static final String MembershipState_Permanent = "PERMANENT";
    public static final String PayChannel_Ali = "AliPay";
    public static final String PayChannel_Apple = "ApplePay";
    public static final String PayChannel_Wx = "WxPay";
    public static final String PayOrderState_AddMembershipMonthFail = "AddMembershipMonthFail";
    public static final String PayOrderState_AddMembershipMonthSuccess = "AddMembershipMonthSuccess";
    public static final String PayOrderState_Cancel = "Cancel";
    public static final String PayOrderState_CreateCheckoutOrderFail = "CreateCheckoutOrderFail";
    public static final String PayOrderState_Delete = "Delete";
    public static final String PayOrderState_Timeout = "Timeout";
    public static final String PayOrderState_UsrPayFail = "UsrPayFail";
    public static final String PayOrderState_WaitAddMembershipMonth = "WaitAddMembershipMonth";
    public static final String PayOrderState_WaitCreateCheckoutOrder = "WaitCreateCheckoutOrder";
    public static final String PayOrderState_WaitUsrPay = "WaitUsrPay";

    public static String getMembershipStateHint(String val) {
        Objects.requireNonNull(val);
        switch (val) {
            case PayBase.MembershipState_Normal:
                return "正常";

            case PayBase.MembershipState_Permanent:
                return "永久会员";

            case PayBase.MembershipState_Overdue:
                return "已过期";

            // Unlike the other two hint methods, an unmatched membership state yields the
            // non-empty "未知" label rather than an empty string.
            default:
                return "未知";
        }
    }

    public static String getPayChannelHint(String val) {
        Objects.requireNonNull(val);
        switch (val) {
            case PayBase.PayChannel_Wx:
                return "微信支付";

            case PayBase.PayChannel_Apple:
                return "苹果支付";

            case PayBase.PayChannel_Ali:
                return "支付宝";

            default:
                // An unmatched channel, for example "UnionPay", falls through to an empty string.
                return "";
        }
    }

    public static String getPayOrderStateHint(String val) {
        Objects.requireNonNull(val);
        switch (val) {
            case PayBase.PayOrderState_WaitAddMembershipMonth:
                return "待新增时长";

            case PayBase.PayOrderState_CreateCheckoutOrderFail:
                return "订单异常";

            case PayBase.PayOrderState_UsrPayFail:
                return "支付失败";

            case PayBase.PayOrderState_AddMembershipMonthFail:
                return "新增时长失败";

            case PayBase.PayOrderState_AddMembershipMonthSuccess:
                return "新增时长成功";

            case PayBase.PayOrderState_Cancel:
                return "已取消";

            // Both waiting states share the same pending-payment hint, so the displayed text
            // cannot tell them apart. One state is before the checkout order exists and the other
            // is while waiting on the user.
            case PayBase.PayOrderState_WaitCreateCheckoutOrder:
            case PayBase.PayOrderState_WaitUsrPay:
                return "待支付";

            case PayBase.PayOrderState_Timeout:
                return "支付超时";

            case PayBase.PayOrderState_Delete:
                return "已删除";

            // Any state not listed returns an empty string, for example a Success buy result
            // passed here by mistake.
            default:
                return "";
        }
    }
}
