/*
 * Renders one of many row kinds in a RecyclerView, with the kind fixed at construction by a
 * viewType constant. The constructor passes the layout chosen by layoutRes to BaseQuickAdapter.
 * For each row, convert switches on the same viewType, casts the item to that kind's bean and
 * fills the layout's views. Course and friend rows go through bindCourseInstance and bindFriend,
 * which switch on viewType again. Several kinds hide a separator on the last row by comparing the
 * holder's position with the size of mData.
 */
package app.schedule.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.cs.WeekStateBean;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.model.help.FaqItemBean;
import cool.welearn.xsz.model.cyvavex.GuidePointBean;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlBean;
import cool.welearn.xsz.model.membership.MemberBuyOrderBean;
import cool.welearn.xsz.model.membership.MemberFeeItemBean;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import app.account.PublicProfileManager;
import codec.ByteCodec;
import appinfo.AppInfoHelper;
import picker.PickerDialogs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import usage.AppUsage;
import usage.SystemEvent;

/*
 * Adapter for carrying all kinds of data !!!
 */
public class ListItemAdapter extends BaseQuickAdapter {
    /**
     * Each constant picks both the row layout in layoutRes and the binding branch in convert. Items must
     * be the bean type that branch casts to, or binding throws ClassCastException.
     */
    public final static int _WEEK_STATE = 0;
    public final static int _COURSE_INSTANCE = 1;
    public final static int _SUCC_COURSE_INSTANCE = 2;
    public final static int _CYVAVEX_URL = 3;
    public final static int _FRIEND = 4;
    public final static int _GRADE_GUIDE_POINT = 5;
    public final static int _MEMBER_ORDER = 6;
    public final static int _MEMBER_FEE = 7;
    public final static int _FAQ_HELP_ITEM = 8;
    public final static int _APP_LIST_DAY = 9;
    public final static int _ACTION_LIST = 10;
    public final static int _RULE_CHOOSE = 11;
    public final static int _FRIEND_TAB = 12;
    public final static int _HOME_COURSE = 13;

    /**
     * Fixed for the adapter's life, so every row in one adapter has the same layout and binding;
     * showing another kind needs another adapter.
     */
    public final int viewType;

    public ListItemAdapter(int viewType) {
        super(layoutRes(viewType));
        this.viewType = viewType;
    }

    /**
     * Must be static because it runs inside the super(...) argument, before the instance exists.
     * Any value not listed, including _WEEK_STATE, gets the week grid layout.
     */
    private static int layoutRes(int viewType) {
        switch (viewType) {
            case _COURSE_INSTANCE:
                return R.layout.ct_course_item;
            case _CYVAVEX_URL:
                return R.layout.ct_import_faq_cyvavex_url;
            case _SUCC_COURSE_INSTANCE:
                return R.layout.ct_import_success_course_item;
            case _GRADE_GUIDE_POINT:
                return R.layout.grade_pc_import_guide_point;
            case _MEMBER_ORDER:
                return R.layout.member_buy_order_list_waitpay_adapter;
            case _MEMBER_FEE:
                return R.layout.member_buy_fee_adapter;
            case _FAQ_HELP_ITEM:
                return R.layout.action_list_row;
            case _APP_LIST_DAY:
                return R.layout.app_list_day_adapter;
            case _ACTION_LIST:
                return R.layout.phone_day_adapter;
            case _RULE_CHOOSE:
                return R.layout.rule_choose_adapter;
            case _FRIEND:
                return R.layout.friend_list_adapter;
            case _FRIEND_TAB:
                return R.layout.tab_friend_adapter;
            case _HOME_COURSE:
                return R.layout.tab_home_course;
            case _WEEK_STATE:
            default:
                return R.layout.weekindex_grid_item;
        }
    }

    /**
     * Called by BaseQuickAdapter for each row it binds, with data being the item at that row's
     * position.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        switch (viewType) {
            case _WEEK_STATE:
                WeekStateBean bean = (WeekStateBean) data;
                // The week button is disabled, so a tap does not toggle its checked state by
                // itself; the shown state comes only from the bean.
                holder.getView(R.id.rbWeekIndex).setEnabled(false);
                // The index is zero-based, so index 0 shows as week "1".
                holder.setText(R.id.rbWeekIndex, String.valueOf(bean.getIndex() + 1));
                holder.setChecked(R.id.rbWeekIndex, bean.isChecked());
                holder.addOnClickListener(R.id.rbWeekIndex);
                // Checked weeks get white text and others the primary text color, e.g. a checked
                // bean with index 4 shows "5" in white.
                int textColorRes = bean.isChecked() ? R.color.white : R.color.textColorPrimary;
                int textColor = mContext.getResources().getColor(textColorRes);
                holder.setTextColor(R.id.rbWeekIndex, textColor);
                break;
            case _COURSE_INSTANCE:
                CourseInstanceBean ci = (CourseInstanceBean) data;
                bindCourseInstance(holder, ci);
                break;
            // Both course kinds bind through bindCourseInstance, which picks its branch from
            // viewType rather than from this case.
            case _SUCC_COURSE_INSTANCE:
                CourseInstanceBean successCi = (CourseInstanceBean) data;
                bindCourseInstance(holder, successCi);
                break;
            case _CYVAVEX_URL:
                CyvavexUrlBean urlBean = (CyvavexUrlBean) data;
                holder.setText(R.id.cyvavexUrl, urlBean.getUrlHint());
                break;
            case _FRIEND:
            // Both friend kinds share bindFriend, which switches on viewType to fill either the
            // list layout's views or the tab layout's views.
            case _FRIEND_TAB:
                bindFriend(holder, (UsrFriendBean) data);
                break;
            case _GRADE_GUIDE_POINT:
                GuidePointBean guidePointBean = (GuidePointBean) data;
                holder.setText(R.id.lead, guidePointBean.getLead());
                holder.setText(R.id.text, guidePointBean.getText());
                // Rows with an action make the action view visible and clickable, with the
                // action's hint as its text. Rows without one hide it with setGone(..., false),
                // which sets it GONE. Both branches are needed because holders are reused for
                // other items.
                if (guidePointBean.hasAction()) {
                    holder.setVisible(R.id.action, true);
                    holder.addOnClickListener(R.id.action);
                    holder.setText(R.id.action, guidePointBean.getAction().getHint());
                } else {
                    holder.setGone(R.id.action, false);
                }
                break;
            case _MEMBER_ORDER:
                MemberBuyOrderBean orderBean = (MemberBuyOrderBean) data;
                holder.setText(R.id.sellerName, "示例商家");
                holder.setText(R.id.orderAmount, orderBean.getOrderAmountHint());
                holder.setText(R.id.orderDesc, orderBean.getCreateTime() + "，" + orderBean.getOrderDesc());
                holder.setText(R.id.orderState, orderBean.getOrderStateHint());
                holder.addOnClickListener(R.id.cancelOrder);
                holder.addOnClickListener(R.id.goPay);
                break;
            case _MEMBER_FEE:
                MemberFeeItemBean feeItemBean = (MemberFeeItemBean) data;
                // setGone's second argument means visible, so the bottom line shows on every row
                // but the last; with 3 fees, rows 0 and 1 show it and row 2 hides it.
                holder.setGone(R.id.btmLine, holder.getLayoutPosition() != mData.size() - 1);
                holder.setChecked(R.id.checkbox, feeItemBean.isChecked());
                // Prices are divided by 100 before formatting, so the bean's values are read as
                // hundredths of a yuan; e.g. 1990 passes 19.9 to formatNumber.
                holder.setText(R.id.topLeft, feeItemBean.getMonthCount() + "个月  " + ByteCodec.formatNumber(feeItemBean.getPriceDiscount() / 100f) + "元");
                TextView topRight = (TextView) holder.getView(R.id.topRight);
                topRight.setText(String.format("%s元", ByteCodec.formatNumber(Float.valueOf(feeItemBean.getPriceOriginal() / 100f))));
                // setFlags replaces the paint's flags, so anti-aliasing is set again along with
                // strike-through to draw the original price crossed out.
                topRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The discount rate text is followed by the monthly discounted price, which is
                // also divided by 100.
                holder.setText(R.id.btmLeft, feeItemBean.getDiscountRate() + "，" + ByteCodec.formatNumber(feeItemBean.getPriceDiscountMonth() / 100f) + "元/月");
                break;
            case _FAQ_HELP_ITEM:
                FaqItemBean faqItemBean = (FaqItemBean) data;
                holder.getView(R.id.icon_left).setVisibility(View.GONE);
                holder.setText(R.id.text_left, faqItemBean.getQuestion());
                break;
            case _APP_LIST_DAY:
                AppUsage appUsage = (AppUsage) data;
                // The icon is looked up from the package name on every bind and drawn into the
                // row's logo view.
                Drawable drawable = AppInfoHelper.getAppIcon(mContext, appUsage.packageName);
                PickerDialogs.loadDrawable(mContext, drawable, (ImageView) holder.getView(R.id.appLogo));
                holder.setText(R.id.appName, appUsage.label);
                holder.setText(R.id.usageDesc, appUsage.summaryText());
                // setVisible hides with INVISIBLE rather than GONE, so the separator keeps its
                // space on the last row.
                holder.setVisible(R.id.spline, holder.getLayoutPosition() != mData.size() - 1);
                break;
            case _ACTION_LIST:
                SystemEvent systemEvent = (SystemEvent) data;
                drawable = AppInfoHelper.getAppIcon(mContext, systemEvent.packageName);
                PickerDialogs.loadDrawable(mContext, drawable, (ImageView) holder.getView(R.id.appLogo));
                holder.setText(R.id.appName, systemEvent.appName);
                // The event text is the formatted event time, then a Chinese comma, then the
                // event's own description.
                holder.setText(R.id.eventDesc, String.format("%s，%s", PickerDialogs.formatTime(systemEvent.time), systemEvent.describe()));
                holder.setVisible(R.id.spline, holder.getLayoutPosition() != mData.size() - 1);
                break;
            case _RULE_CHOOSE:
                PhoneUsageRuleBean ruleBean = (PhoneUsageRuleBean) data;
                holder.setText(R.id.ruleName, ruleBean.getRuleName());
                holder.setText(R.id.usrCount, "已有1000人选用");
                holder.setText(R.id.ruleDesc, ruleBean.getRuleDesc());
                holder.setText(R.id.ruleHint, ruleBean.getRuleHint());
                break;
            // Every viewType not matched above, including _HOME_COURSE, is bound as a
            // CourseScheduleBean.
            case _HOME_COURSE:
            default:
                CourseScheduleBean schedule = (CourseScheduleBean) data;
                holder.setText(R.id.courseName, schedule.getCourseName());
                // Section indexes are zero-based; teacher "X" with begin 0 and end 1 gives "X 第1节
                // - 第2节".
                holder.setText(R.id.teacherSection, schedule.getTeacherName() + " " + "第" + (schedule.getBeginSectionIndex() + 1) + "节" + " - 第" + (schedule.getEndSectionIndex() + 1) + "节");
                holder.setText(R.id.classRoom, schedule.getClassRoomName());
                break;
        }
    }

    /**
     * Both branches set the same views: the course name, the schedule hint, and the edit and
     * delete buttons as child click targets, so taps on them reach the adapter's child click
     * listener.
     */
    public void bindCourseInstance(BaseViewHolder holder, CourseInstanceBean ci) {
        switch (viewType) {
            case _COURSE_INSTANCE:
                holder.setText(R.id.courseName, ci.getCourseName());
                holder.setText(R.id.csInfo, ci.getCsListHint());
                holder.addOnClickListener(R.id.editCourse);
                holder.addOnClickListener(R.id.deleteCourse);
                break;
            case _SUCC_COURSE_INSTANCE:
            default:
                holder.setText(R.id.courseName, ci.getCourseName());
                holder.setText(R.id.csInfo, ci.getCsListHint());
                holder.addOnClickListener(R.id.editCourse);
                holder.addOnClickListener(R.id.deleteCourse);
                break;
        }
    }

    /**
     * The list kind shows name, order hint and avatar, with a separator hidden on the last row.
     * The tab kind shows no name: a friendId above 0 loads the avatar, while 0 or below shows the
     * add-image hint instead, e.g. a row with id 0 shows the hint.
     */
    public void bindFriend(BaseViewHolder holder, UsrFriendBean friend) {
        switch (viewType) {
            case _FRIEND:
                holder.setText(R.id.nickName, friend.getFriendNickName());
                holder.setText(R.id.friendOrder, friend.getFriendOrderHint());
                PublicProfileManager.getInstance().loadHeadIcon(mContext, friend.getFriendHeadIcon(), (ImageView) holder.getView(R.id.headIcon));
                holder.setVisible(R.id.spline, holder.getLayoutPosition() != mData.size() - 1);
                break;
            case _FRIEND_TAB:
            default:
                holder.setText(R.id.friendOrder, friend.getFriendOrderHint());
                if (friend.getFriendId() > 0) {
                    PublicProfileManager.getInstance().loadHeadIcon(mContext, friend.getFriendHeadIcon(), (ImageView) holder.getView(R.id.headIcon));
                } else {
                    holder.setImageResource(R.id.headIcon, R.drawable.add_image_hint);
                }
                break;
        }
    }

}
