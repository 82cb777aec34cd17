/*
 * One list adapter serves ten row kinds, picked by type. layoutForType maps the type to an item
 * layout at construction. convert then casts each item to that type's bean and fills the matching
 * views: schedules, import guide points, two section-time lists, reminders, grades, links,
 * membership orders, rights and teams. Several kinds read their own position and the adapter's
 * data to decide whether a divider shows. The type is fixed for the adapter's life, so every item
 * in one adapter must be of the same bean class.
 */
package app.schedule.ui;

import android.view.View;
import android.widget.ImageView;

import picker.PickerDialogs;
import recycler.BaseRecyclerAdapter;
import recycler.RecyclerHolder;
import app.util2.AppUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.cyvavex.GuidePointBean;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlBean;
import cool.welearn.xsz.model.membership.MemberBuyOrderBean;
import cool.welearn.xsz.model.membership.ShipRightItemBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.model.team.TeamInfoBean;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

public class MultiTypeAdapter extends BaseRecyclerAdapter {
    // Selects both the item layout and how an item is bound.
    public final int type;

    private static int layoutForType(int type) {
        int res;

        switch (type) {
            case 0:
                res = R.layout.ci_list_schedule_adapter;
                break;
            case 1:
                res = R.layout.ct_import_guide_point;
                break;
            case 2:
                res = R.layout.section_time_detail_adapter;
                break;
            case 3:
                res = R.layout.section_time_init_adapter;
                break;
            case 4:
                res = R.layout.exam_remind_adapter;
                break;
            case 5:
                res = R.layout.my_grade_adapter;
                break;
            case 6:
                res = R.layout.grade_import_faq_cyvavex_url;
                break;
            case 7:
                res = R.layout.member_buy_order_list_all_adapter;
                break;
            case 8:
                res = R.layout.member_rights_adapter;
                break;
            case 9:
                res = R.layout.tab_rule_team_adapter;
                break;
            // Unknown types fall back to the course-schedule layout.
            default:
                res = R.layout.ci_list_schedule_adapter;
                break;
        }

        return res;
    }

    public MultiTypeAdapter(int type) {
        // Java requires the super call to come first, so the layout is computed from the argument
        // by a static helper rather than from the field.
        super(layoutForType(type));
        this.type = type;
    }

    @Override
    public void convert(RecyclerHolder holder, Object o) {
        // Each branch casts o without checking, so an item of another class throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                CourseScheduleBean scheduleBean = (CourseScheduleBean) o;
                // Indexes are 0-based and shown 1-based. A weekday of 2 with sections 0 to 1 gives
                // "星期" plus toChineseNumber(3), followed by "第 1节 ~ 第 2节".
                holder.setText(R.id.weekIndex, "星期" + AppUtils.toChineseNumber(scheduleBean.getWeekdayIndex() + 1) + "  第 " + (scheduleBean.getBeginSectionIndex() + 1) + "节 ~ 第 " + (scheduleBean.getEndSectionIndex() + 1) + "节");
                if (!scheduleBean.getWeekIndexList().isEmpty()) {
                    String weeksText = "";
                    // Each week is shifted to 1-based and followed by "、". Weeks [0, 2, 4] build
                    // "1、3、5、", and the substring below drops the last separator to give "1、3、5".
                    for (Iterator iterator = scheduleBean.getWeekIndexList().iterator(); iterator.hasNext(); weeksText = weeksText + (((Integer) iterator.next()).intValue() + 1) + "、") ;
                    holder.setText(R.id.sectionIndex, weeksText.substring(0, weeksText.length() - 1));
                }

                // The divider is hidden only on the last row.
                holder.setVisible(R.id.spline_instType, holder.getLayoutPosition() != this.data.size() - 1);
                break;
            case 1:
                GuidePointBean pointItem = (GuidePointBean) o;
                holder.setText(R.id.lead, pointItem.getLead());
                holder.setText(R.id.text, pointItem.getText());

                ImageView image = (ImageView) holder.getView(R.id.image);
                String url = pointItem.getImgUrl();
                // An empty URL hides the image view. Otherwise the view is made visible before the
                // image loads into it.
                if (url.length() > 0) {
                    image.setVisibility(View.VISIBLE);
                    PickerDialogs.loadImage(this.context, url, image);
                } else {
                    image.setVisibility(View.GONE);
                }

                break;
            case 2:
                // Types 2 and 3 share one binder and differ only in the layout chosen at
                // construction.
                bindSection(holder, (SectionTimeItemBean) o);
                break;
            case 3:
                bindSection(holder, (SectionTimeItemBean) o);
                break;
            case 4:
                RemindInfoBean info = (RemindInfoBean) o;
                holder.setText(R.id.remindName, info.getRemindName());
                String state = info.getStatus();
                // A null status throws NullPointerException here, before equals is reached.
                Objects.requireNonNull(state);
                if (state.equals("DONE")) {
                    holder.setVisible(R.id.remindTime, true);
                    holder.setText(R.id.remindTime, String.format("%s %s %s", new Object[]{info.getOccurDate(), PickerDialogs.getWeekday(info.getOccurDate()), info.getOccurTime()}));
                    holder.setVisible(R.id.timeState, false);
                } else if (state.equals("TODO")) {
                    holder.setVisible(R.id.remindTime, true);
                    holder.setText(R.id.remindTime, String.format("%s %s %s", new Object[]{info.getOccurDate(), PickerDialogs.getWeekday(info.getOccurDate()), info.getOccurTime()}));
                    holder.setVisible(R.id.timeState, true);
                    holder.setText(R.id.timeState, PickerDialogs.getTimeState(info.getOccurTs()));
                }

                break;
            case 5:
                GradeInfoBean gradeInfo = (GradeInfoBean) o;
                // "[0-9]*" must match the whole grade, so "85" gets the "分" suffix while a word
                // grade does not. An empty grade also matches, because * allows zero digits.
                Pattern pattern = Pattern.compile("[0-9]*");
                holder.setText(R.id.ctName, gradeInfo.getCourseName());
                holder.setText(R.id.textTime, gradeInfo.getCollegeYearBegin() + "~" + gradeInfo.getCollegeYearEnd() + "学年  " + gradeInfo.getSemester());
                holder.setText(R.id.textDigit, "学分: " + gradeInfo.getCredit());
                holder.setText(R.id.textGrade, "成绩: " + gradeInfo.getGrade() + (pattern.matcher(gradeInfo.getGrade()).matches() ? "分" : ""));
                holder.setText(R.id.textMyDigit, "绩点: " + gradeInfo.getGradePoint());
                break;
            case 6:
                CyvavexUrlBean urlBean = (CyvavexUrlBean) o;
                holder.setText(R.id.cyvavexUrl, urlBean.getUrlHint());
                break;
            case 7:
                MemberBuyOrderBean buyOrder = (MemberBuyOrderBean) o;
                // The seller name is a fixed string and is not read from the order.
                holder.setText(R.id.sellerName, "示例应用");
                holder.setText(R.id.orderAmount, buyOrder.getOrderAmountHint());
                holder.setText(R.id.orderDesc, buyOrder.getCreateTime() + "，" + buyOrder.getOrderDesc());
                holder.setText(R.id.orderState, buyOrder.getOrderStateHint());
                break;
            case 8:
                ShipRightItemBean right = (ShipRightItemBean) o;
                holder.setText(R.id.textFunc, right.getFuncName());
                holder.setText(R.id.textFree, right.getFreeFuncDisplay());
                holder.setText(R.id.textMembers, right.getMemberFuncDisplay());
                // The divider is shown only where the function group changes from the previous row.
                if (holder.getLayoutPosition() != 0) {
                    holder.setVisible(R.id.spline_instType, !((ShipRightItemBean) o).getFuncGroup().equals(((ShipRightItemBean) this.data.get(holder.getLayoutPosition() - 1)).getFuncGroup()));
                }
                break;
            default:
                // Every type other than 0 to 8 binds as a team row here.
                TeamInfoBean teamInfoBean = (TeamInfoBean) o;
                holder.setText(R.id.teamName, teamInfoBean.getTeamName());
                // As with schedules, the team divider is hidden only on the last row.
                holder.setVisible(R.id.spline, holder.getLayoutPosition() != this.data.size() - 1);
                break;
        }
    }

    /**
     * Binds one section-time row, labeling position p as section p+1. Both time fields are
     * registered as child click targets, so clicks on them reach the adapter's child-click
     * listener.
     */
    public void bindSection(RecyclerHolder holder, SectionTimeItemBean o) {
        switch (this.type) {
            case 2:
                // Position 0 gives "第1节", and position 4 gives "第5节".
                holder.setText(R.id.textSection, String.format("第%s节", holder.getLayoutPosition() + 1));
                holder.setText(R.id.startTime, o.getBeginTime());
                holder.setText(R.id.endTime, o.getEndTime());
                holder.addOnClickListener(R.id.startTime, R.id.endTime);
                // The bottom line is hidden on the row whose position equals the item's
                // sectionIndex, and shown again on a recycled row that does not.
                if (holder.getLayoutPosition() == o.getSectionIndex()) {
                    holder.getView(R.id.bottomLine).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.bottomLine).setVisibility(View.VISIBLE);
                }
                break;
            default:
                holder.setText(R.id.textSection, String.format("第%s节", holder.getLayoutPosition() + 1));
                holder.setText(R.id.startTime, o.getBeginTime());
                holder.setText(R.id.endTime, o.getEndTime());
                holder.addOnClickListener(R.id.startTime, R.id.endTime);
                if (holder.getLayoutPosition() == o.getSectionIndex()) {
                    holder.getView(R.id.bottomLine).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.bottomLine).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
