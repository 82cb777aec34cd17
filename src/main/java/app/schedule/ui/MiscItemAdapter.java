/*
 * Renders many unrelated row kinds in a RecyclerView, one kind per adapter instance, chosen by the
 * viewType passed to the constructor. layoutRes picks the row layout for the super constructor.
 * For each row, convert switches on the same viewType, casts the item to its bean and fills the
 * views. Both guide point kinds are routed through bindGuidePoint, which switches on viewType
 * again to choose an action button or an image. Several kinds derive display from the row
 * position, such as section numbers, a bold first row and a separator hidden on the last row.
 */
package app.schedule.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.help.PointsBean;
import cool.welearn.xsz.model.inst.InstItemBean;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.cyvavex.GuidePointBean;
import cool.welearn.xsz.model.membership.LogItemBean;
import cool.welearn.xsz.model.paper.QuestionStatBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;

import codec.ByteCodec;
import picker.PickerDialogs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.timetable3.CourseEntry;
import app.util2.AppUtils;
import usage.AppUsage;
import usage.UsageEvent;
import appinfo.AppInfoHelper;

/*
 * Adapter for carrying all kinds of data !!!
 */
public class MiscItemAdapter extends BaseQuickAdapter {
    /**
     * Each constant picks both the row layout in layoutRes and the binding branch in convert. Items
     * handed to the adapter must be the bean type that branch casts to, or binding throws
     * ClassCastException.
     */
    public final static int _COURSE_SCHEDULE = 0;
    public final static int _MY_CT = 1;
    public final static int _GUIDE_POINT = 2;
    public final static int _SECTION_TIME_EDIT = 3;
    public final static int _GRADE_GUIDE_POINT = 4;
    public final static int _SCHOOL_NAME = 5;
    public final static int _MEMBER_LOG = 6;
    public final static int _POINTS_ANSWER = 7;
    public final static int _QUESTION_STAT = 8;
    public final static int _APP_SINGLE_DAY = 9;
    public final static int _RULE_APP_USAGE = 10;
    public final static int _CT_COURSE = 11;
    public final static int _HOME_REMIND = 12;
    public final static int _USE_RULE_SCORE = 13;

    /**
     * Fixed at construction, so one adapter shows a single row kind.
     */
    public final int viewType;

    public MiscItemAdapter(int viewType) {
        super(layoutRes(viewType));
        this.viewType = viewType;
    }

    /**
     * Static because it is evaluated in the super(...) call, before the instance exists. Any
     * unlisted value, including _COURSE_SCHEDULE, gets the schedule detail layout.
     */
    private static int layoutRes(int viewType) {
        switch (viewType) {
            case _MY_CT:
                return R.layout.my_ct_adapter;
            case _GUIDE_POINT:
                return R.layout.ct_pc_import_guide_point;
            case _GRADE_GUIDE_POINT:
                return R.layout.grade_import_guide_point;
            case _SCHOOL_NAME:
                return R.layout.inst_item_view;
            case _SECTION_TIME_EDIT:
                return R.layout.section_time_edit_adapter;
            case _MEMBER_LOG:
                return R.layout.member_log_adapter;
            case _POINTS_ANSWER:
                return R.layout.item_list_answer;
            case _QUESTION_STAT:
                return R.layout.question_stat_adapter;
            case _APP_SINGLE_DAY:
                return R.layout.app_single_day_adapter;
            case _RULE_APP_USAGE:
                return R.layout.tab_rule_app_usage_adapter;
            case _CT_COURSE:
                return R.layout.tab_ct_cell_ci_list_item;
            case _HOME_REMIND:
                return R.layout.tab_home_remind;
            case _USE_RULE_SCORE:
                return R.layout.team_rule_score_adapter;
            case _COURSE_SCHEDULE:
            default:
                return R.layout.ci_detail_schedule_item;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        switch (viewType) {
            // Both guide kinds share bindGuidePoint, which tells them apart by viewType, not by
            // this case.
            case _GUIDE_POINT:
                bindGuidePoint(holder, (GuidePointBean) data);
                break;
            case _GRADE_GUIDE_POINT:
                bindGuidePoint(holder, (GuidePointBean) data);
                break;
            case _POINTS_ANSWER:
                PointsBean answer = (PointsBean) data;
                holder.setText(R.id.textIndex, answer.getLead());
                holder.setText(R.id.textAnswer, answer.getText());
                break;
            case _SCHOOL_NAME:
                String schoolName = ((InstItemBean) data).getInstName();
                holder.setText(R.id.textSchoolName, schoolName);
                break;
            case _COURSE_SCHEDULE:
                CourseScheduleBean schedule = (CourseScheduleBean) data;
                // Registers the week count row as a child click target, so the adapter's child
                // click listener receives taps on it.
                holder.addOnClickListener(R.id.hetWeekCount);
                // The week count is the size of the week index list, e.g. 16 entries give "共16周".
                holder.setText(R.id.weekCount, String.format("共%s周", schedule.getWeekIndexList().size()));
                // The weekday index is zero-based, so index 0 is passed to toChineseNumber as 1.
                holder.setText(R.id.weekNum, String.format("星期%s", AppUtils.toChineseNumber(schedule.getWeekdayIndex() + 1)));
                // Section indexes are zero-based: a begin index of 2 shows "第3节".
                holder.setText(R.id.beginSection, String.format("第%s节", schedule.getBeginSectionIndex() + 1));
                holder.setText(R.id.endSection, String.format("第%s节", schedule.getEndSectionIndex() + 1));

                FormRowDetail hetTeacherName = (FormRowDetail) holder.getView(R.id.hetTeacherName);
                hetTeacherName.setRowValue(schedule.getTeacherName());

                FormRowDetail hetAddress = (FormRowDetail) holder.getView(R.id.hetAddress);
                hetAddress.setRowValue(schedule.getClassRoomName());
                break;
            case _MY_CT:
                CtInfoBean ctInfo = (CtInfoBean) data;
                // Made visible on every bind, so the use button shows on each table row.
                holder.setVisible(R.id.textUseCt, true);
                holder.setText(R.id.tvCtName, ctInfo.getCtName());
                // The two college years are joined with a tilde before 学年.
                holder.setText(R.id.textCollegeYear, String.format("%s~%s学年", ctInfo.getCollegeYearBegin(), ctInfo.getCollegeYearEnd()));
                holder.setText(R.id.textSemester, ctInfo.getSemester());
                holder.addOnClickListener(R.id.textUseCt);
                break;
            case _SECTION_TIME_EDIT:
                SectionTimeItemBean itemBean = (SectionTimeItemBean) data;
                // The section number comes from the row position, not the bean, so row 0 shows
                // "第1节" whatever the bean's sectionIndex is.
                holder.setText(R.id.textSection, String.format("第%s节", holder.getLayoutPosition() + 1));
                holder.setText(R.id.startTime, itemBean.getBeginTime());
                holder.setText(R.id.endTime, itemBean.getEndTime());
                // Both time views report clicks to the child click listener, and the view id tells
                // start from end.
                holder.addOnClickListener(R.id.startTime, R.id.endTime);

                // 位置与节次序号相同时，底部的 line 不显示（透明）
                if (holder.getLayoutPosition() == itemBean.getSectionIndex()) {
                    // INVISIBLE rather than GONE keeps the row height the same whether or not the
                    // line shows.
                    holder.getView(R.id.bottomLine).setVisibility(View.INVISIBLE);
                } else {
                    // Set explicitly because holders are reused; a holder hidden for one row would
                    // otherwise stay hidden for the next.
                    holder.getView(R.id.bottomLine).setVisibility(View.VISIBLE);
                }
                break;
            case _MEMBER_LOG:
                LogItemBean log = (LogItemBean) data;
                holder.setText(R.id.leftTop, log.getOpDesc());
                holder.setText(R.id.rightTop, log.getEndDate());
                // The amount is divided by 100 before formatting, e.g. 2500 gives 25.0 to
                // formatNumber. It comes after the creation time and a yuan sign.
                holder.setText(R.id.leftBtm, log.getCreateTime() + "，￥" + ByteCodec.formatNumber(log.getBizOrderAmount() / 100f));
                holder.setText(R.id.rightBtm, "+" + log.getOpMonth() + "个月");
                break;
            case _QUESTION_STAT:
                QuestionStatBean questionStat = (QuestionStatBean) data;
                holder.setText(R.id.questionType, questionStat.getQuestionType());
                holder.setText(R.id.questionCount, questionStat.getQuestionCountHint());
                break;
            case _APP_SINGLE_DAY:
                UsageEvent singleDay = (UsageEvent) data;
                holder.setText(R.id.eventTime, PickerDialogs.formatTime(singleDay.eventTime));
                // Event type 1 shows one of two open-app labels depending on excluded. Types 17,
                // 18, 26 and 27 each map to the fixed label in their case, and any other code
                // shows the generic system event label.
                String type;
                if (singleDay.eventType == 1) {
                    type = singleDay.excluded ? "应用启动" : "打开应用";
                } else {
                    switch (singleDay.eventType) {
                        case 17:
                            type = "手机锁屏";
                            break;
                        case 18:
                            type = "手机解锁";
                            break;
                        case 26:
                            type = "关机";
                            break;
                        case 27:
                            type = "开机";
                            break;
                        default:
                            type = "系统事件";
                            break;
                    }
                }
                // Formatting with "%s" yields type unchanged.
                holder.setText(R.id.eventDesc, String.format("%s", type));
                // The separator becomes INVISIBLE only on the last row, e.g. with 5 events only
                // row 4 hides it.
                holder.setVisible(R.id.spline, holder.getLayoutPosition() != mData.size() - 1);
                break;
            case _RULE_APP_USAGE:
                AppUsage appUsage = (AppUsage) data;
                // The icon is resolved from the package name on each bind.
                Drawable drawable = AppInfoHelper.getAppIcon(mContext, appUsage.packageName);
                PickerDialogs.loadDrawable(mContext, drawable, (ImageView) holder.getView(R.id.appLogo));
                holder.setText(R.id.appName, appUsage.label);
                holder.setText(R.id.usageDesc, appUsage.summaryText());
                holder.setVisible(R.id.spline, holder.getLayoutPosition() != mData.size() - 1);
                break;
            case _CT_COURSE:
                CourseEntry courseEntry = (CourseEntry) data;
                // A CourseEntry pairs a course instance with one schedule: the name comes from the
                // instance and the hint from the schedule.
                holder.setText(R.id.courseName, courseEntry.courseInstance.getCourseName());
                holder.setText(R.id.courseHint, courseEntry.schedule.getCsHint());
                break;
            case _HOME_REMIND:
                RemindInfoBean remind = (RemindInfoBean) data;
                holder.setText(R.id.remindName, remind.getRemindName());
                holder.setText(R.id.remindAddress, remind.getRemindTypeHint() + " " + remind.getOccurAddress());
                holder.setText(R.id.repeatState, remind.getRepeatHint());
                switch (remind.getStatus()) {
                    case "TODO":
                        holder.setGone(R.id.imgOval, true);
                        holder.setImageResource(R.id.imgOval, R.drawable.choice_single_uncheck);
                        holder.setGone(R.id.remindTime, true);
                        // The weekday is computed from the date string by PickerDialogs and placed
                        // between the date and the time.
                        holder.setText(R.id.remindTime, String.format("%s %s %s", remind.getOccurDate(), PickerDialogs.getWeekday(remind.getOccurDate()), remind.getOccurTime()));
                        holder.setGone(R.id.timeState, true);
                        // The time state text comes from the remind's timestamp, not from the date
                        // and time strings.
                        holder.setText(R.id.timeState, PickerDialogs.getTimeState(remind.getOccurTs()));
                        break;
                    case "DONE":
                        holder.setGone(R.id.imgOval, true);
                        holder.setImageResource(R.id.imgOval, R.drawable.choice_single_check);
                        holder.setGone(R.id.remindTime, true);
                        holder.setText(R.id.remindTime, String.format("%s %s %s", remind.getOccurDate(), PickerDialogs.getWeekday(remind.getOccurDate()), remind.getOccurTime()));
                        holder.setGone(R.id.timeState, false);
                        break;
                    default:
                        holder.setGone(R.id.imgOval, false);
                        holder.setGone(R.id.remindTime, false);
                        holder.setGone(R.id.timeState, false);
                        break;
                }
                // Registered whatever the status; in the default case the circle is GONE, so it
                // receives no taps.
                holder.addOnClickListener(R.id.imgOval);
                break;
            case _USE_RULE_SCORE:
            // Any viewType not matched above, including _USE_RULE_SCORE, is bound as a
            // RuleScoreBean.
            default:
                RuleScoreBean scoreBean = (RuleScoreBean) data;
                TextView nickName = (TextView) holder.getView(R.id.nickName);
                TextView scoreValue = (TextView) holder.getView(R.id.scoreValue);
                TextView scoreRank = (TextView) holder.getView(R.id.scoreRank);
                nickName.setText(scoreBean.getUsrNickName());
                scoreValue.setText(scoreBean.getScoreFinalHint());
                scoreRank.setText(scoreBean.getScoreFinalRankHint());
                // Row 0 is drawn in fake bold. Other rows reset it because holders and their
                // TextView paints are reused, and a holder bolded at row 0 would otherwise stay
                // bold when rebound elsewhere.
                if (holder.getLayoutPosition() == 0) {
                    nickName.getPaint().setFakeBoldText(true);
                    scoreValue.getPaint().setFakeBoldText(true);
                    scoreRank.getPaint().setFakeBoldText(true);
                } else {
                    nickName.getPaint().setFakeBoldText(false);
                    scoreValue.getPaint().setFakeBoldText(false);
                    scoreRank.getPaint().setFakeBoldText(false);
                }
                // The separator is INVISIBLE only on the last row.
                holder.setVisible(R.id.spline, holder.getLayoutPosition() != mData.size() - 1);
                break;
        }
    }

    /**
     * _GUIDE_POINT rows bind lead, text and an optional action button. Every other viewType, which
     * from convert is only _GRADE_GUIDE_POINT, binds lead, text and an optional image instead.
     */
    public void bindGuidePoint(BaseViewHolder holder, GuidePointBean bean) {
        switch (viewType) {
            case _GUIDE_POINT:
                holder.setText(R.id.lead, bean.getLead());
                holder.setText(R.id.text, bean.getText());
                // The action row is shown only when the bean has an action; otherwise it is gone,
                // as the layout starts it.
                if (bean.hasAction()) {
                    holder.setVisible(R.id.action, true);
                    holder.addOnClickListener(R.id.action);
                    holder.setText(R.id.action, bean.getAction().getHint());
                } else {
                    holder.setGone(R.id.action, false);
                }
                break;
            default:
                holder.setText(R.id.lead, bean.getLead());
                holder.setText(R.id.text, bean.getText());
                ImageView image = (ImageView) holder.getView(R.id.image);
                // getImgUrl must not return null, since length() is called on it. An empty URL
                // hides the image with GONE; a non-empty one shows the image and loads the URL
                // into it.
                String imgUrl = bean.getImgUrl();
                if (imgUrl.length() > 0) {
                    image.setVisibility(View.VISIBLE);
                    PickerDialogs.loadImage(mContext, imgUrl, image);
                } else {
                    image.setVisibility(View.GONE);
                }
                break;
        }
    }
}
