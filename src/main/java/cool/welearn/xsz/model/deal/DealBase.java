/*
 * Defines the string codes the deal model uses for business type, membership state, payment
 * channel, payment order state and purchase result. Three static lookups turn a membership state,
 * a pay channel or an order state code into Chinese display text. Each lookup is a switch on a
 * String, so it matches codes exactly and case-sensitively. None of them keeps any state.
 * OrderInfoBean.getOrderStateHint hands its state code to the order state lookup.
 */
package cool.welearn.xsz.model.deal;

/**
 * 和交易相关的一些模型参数定义，比如订单状态等
 */
public class DealBase {

    /**
     * 业务类型 - Membership_XSZ 会员
     */
    public static final String BizType_Membership_XSZ = "Membership_XSZ";

    /**
     * Membership状态 - 正常
     */
    public static final String MembershipState_Normal = "NORMAL";
    /**
     * Membership状态 - 已过期
     */
    public static final String MembershipState_Overdue = "OVERDUE";
    /**
     * Membership状态 - 永久会员
     */
    public static final String MembershipState_Permanent = "PERMANENT";

    /**
     * 返回会员状态对应的文本
     *
     * @param state 会员状态
     * @return 状态文本
     */
    public static String getMembershipStateHint(String state) {
        // State must not be null, because a switch on a null String throws NullPointerException.
        // Any code other than the three membership states, such as "normal" in lower case, falls
        // through to the unknown text and not to an empty string.
        switch (state) {
            case DealBase.MembershipState_Normal:
                return "正常";
            case DealBase.MembershipState_Overdue:
                return "已过期";
            case DealBase.MembershipState_Permanent:
                return "永久会员";
        }
        return "未知";
    }

    /**
     * 支付通道 - AliPay
     */
    public static final String PayChannel_Ali = "AliPay";
    /**
     * 支付通道 - WxPay
     */
    public static final String PayChannel_Wx = "WxPay";
    /**
     * 支付通道 - ApplePay
     */
    public static final String PayChannel_Apple = "ApplePay";

    /**
     * 获取支付名称
     *
     * @param payChannel 支付通道
     * @return 支付名称
     */
    public static String getPayChannelHint(String payChannel) {
        // The null rule is the same as for the membership lookup. An unrecognised channel code
        // returns an empty string, so the caller gets no label instead of a placeholder.
        switch (payChannel) {
            case PayChannel_Wx:
                return "微信支付";
            case PayChannel_Apple:
                return "苹果支付";
            case PayChannel_Ali:
                return "支付宝";
        }
        return "";
    }

    /**
     * 支付订单状态 - 创建Checkout订单异常
     */
    public static final String PayOrderState_CreateCheckoutOrderFail = "CreateCheckoutOrderFail";

    /**
     * 支付订单状态 - AddMembershipMonthFail 新增时长失败
     */
    public static final String PayOrderState_AddMembershipMonthFail = "AddMembershipMonthFail";

    /**
     * 支付订单状态 - AddMembershipMonthSuccess 新增时长成功
     */
    public static final String PayOrderState_AddMembershipMonthSuccess = "AddMembershipMonthSuccess";

    /**
     * 支付订单状态 - WaitAddMembershipMonth 待新增时长
     */
    public static final String PayOrderState_WaitAddMembershipMonth = "WaitAddMembershipMonth";

    /**
     * 支付订单状态 - UsrPayFail 用户支付失败
     */
    public static final String PayOrderState_UsrPayFail = "UsrPayFail";

    /**
     * 支付订单状态 - WaitUsrPay 待用户支付
     */
    public static final String PayOrderState_WaitUsrPay = "WaitUsrPay";

    /**
     * 支付订单状态 - WaitCreateCheckoutOrder 待创建Checkout订单
     */
    public static final String PayOrderState_WaitCreateCheckoutOrder = "WaitCreateCheckoutOrder";

    /**
     * 支付订单状态 - Cancel 取消
     */
    public static final String PayOrderState_Cancel = "Cancel";

    /**
     * 支付订单状态 - Delete 删除
     */
    public static final String PayOrderState_Delete = "Delete";

    /**
     * 支付订单状态 - Timeout 支付超时
     */
    public static final String PayOrderState_Timeout = "Timeout";

    /**
     * 根据订单状态码返回对应的中文描述
     *
     * @param state 订单状态码
     * @return 订单状态中文描述，未知状态返回空字符串
     */
    public static String getPayOrderStateHint(String state) {
        // Both waiting states, WaitCreateCheckoutOrder and WaitUsrPay, fall through to the same
        // pending-payment text, so the displayed label cannot tell them apart. A null state throws
        // NullPointerException and any unlisted code returns an empty string. A new PayOrderState
        // constant therefore needs its own case here, or orders in that state show a blank label.
        switch (state) {
            case PayOrderState_WaitCreateCheckoutOrder:
            case PayOrderState_WaitUsrPay:
                return "待支付";
            case PayOrderState_CreateCheckoutOrderFail:
                return "订单异常";
            case PayOrderState_WaitAddMembershipMonth:
                return "待新增时长";
            case PayOrderState_AddMembershipMonthFail:
                return "新增时长失败";
            case PayOrderState_AddMembershipMonthSuccess:
                return "新增时长成功";
            case PayOrderState_UsrPayFail:
                return "支付失败";
            case PayOrderState_Cancel:
                return "已取消";
            case PayOrderState_Delete:
                return "已删除";
            case PayOrderState_Timeout:
                return "支付超时";
        }
        return "";
    }

    /**
     * 购买结果 - Success 成功
     */
    public static final String BuyResultState_Success = "Success";

    /**
     * 购买结果 - Fail 失败
     */
    public static final String BuyResultState_Fail = "Fail";

    /**
     * 购买结果 - InProgress 进行中
     */
    public static final String BuyResultState_InProgress = "InProgress";
}
