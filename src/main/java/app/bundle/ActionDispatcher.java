/*
 * Routes callbacks from several screens to one object that holds a target and an action id. Each
 * callback switches on the id, casts the target to the screen type for that id, and acts on it.
 * Dialog buttons either close a screen or show loading and start a delete or fetch request whose
 * result goes to a callback built around the screen. A permission result, a load-more request and
 * a picker selection are handled the same way. Both fields are fixed at construction, and a target
 * whose class doesn't match its id's cast throws ClassCastException.
 */
package app.bundle;

import android.location.Location;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

import app.account.AccountManager;
import app.coursetable.ct.BaseResponseCallback;
import app.coursetable.ct.CtManager;
import app.dialog.AlertDialog;
import app.net.callback.MembershipPresenter;
import app.net.callback2.ApiManager;
import app.qualevik.WeChatMapCallback;
import app.remind.callback.RepeatRemindDetailDeleteCallback;
import app.rule.PhoneScoreRule;
import app.util.DialogUtils;

import constants.AppConstants;

import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.net.BaseResponse;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.page.account.BindMobilePhoneActivity;
import cool.welearn.xsz.page.common.PrivacyDeclareActivity;
import cool.welearn.xsz.page.ct.base.CtDetailActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtTimeActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtUiActivity;
import cool.welearn.xsz.page.grade.AddGradeActivity;
import cool.welearn.xsz.page.grade.DetailGradeActivity;
import cool.welearn.xsz.page.grade.EditGradeActivity;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;
import cool.welearn.xsz.page.inst.ChooseInstActivity;
import cool.welearn.xsz.page.inst.CreateInstActivity;
import cool.welearn.xsz.page.membership.MemberBuyOrderDetailActivity;
import cool.welearn.xsz.page.deal.PermanentMemberActivity;
import cool.welearn.xsz.page.remind.RepeatRemindDetailActivity;
import cool.welearn.xsz.page.remind.RepeatRemindEditActivity;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;

import ctpage.DetailDeleteCallback;

import membership.callback.MemberBuyOrderDetailErrorCallback;

import net.ErrorObserver;

import options.RuleOptions;

import prinomex.PrinoMexWeChatCallback;

import remind.RepeatRemindService;

import repository.GradeRepository;

import java.util.List;
import java.util.TreeMap;

import app.util.LocationHelper;

/**
 * Dispatches callbacks of several screens, selected by action id: dialog buttons, a permission
 * result, a list's load-more request and picker results.
 */
public final class ActionDispatcher
	implements AlertDialog.CancelListener, AlertDialog.ConfirmListener, Consumer<Object>,
	BaseQuickAdapter.RequestLoadMoreListener, OnOptionsSelectListener {

	/**
	 * Selects the branch in every callback. An id not listed in a switch falls to that switch's
	 * default, which casts the target to a different screen type in each method.
	 */
	public final int actionId;
	/**
	 * The screen or dialog acted on; its runtime class must match the cast used for actionId.
	 */
	public final Object target;

	public ActionDispatcher(Object target, int actionId) {
		this.actionId = actionId;
		this.target = target;
	}

	/**
	 * Cancel and confirm run the same branch, so a dialog that uses this dispatcher for both
	 * buttons gets the same action from either.
	 */
	@Override
	public void onCancel() {
		onButtonClick();
	}

	@Override
	public void onConfirm() {
		onButtonClick();
	}

	/**
	 * Either button of the dialog the dispatcher serves.
	 */
	public void onButtonClick() {
		// Ids 11, 12, 13 and 25 only close something; 14, 19, 24 and the default send a delete for
		// the screen's id; 15 and 21 fetch the WeChat map; 17 delegates to the screen.
		switch (actionId) {
			case 11: ((AlertDialog) target).dismiss();
				break;
			case 12: ((BindMobilePhoneActivity) target).finish();
				break;
			case 13: ((PrivacyDeclareActivity) target).finish();
				break;
			case 14: { CtDetailActivity activity = (CtDetailActivity) target;
				// Loading is shown before the request starts; the result goes to
				// DetailDeleteCallback, which is built around the activity.
				activity.showLoading();
				CtManager manager = CtManager.getInstance(); long ctId = activity.ctId; DetailDeleteCallback listener = new DetailDeleteCallback(activity);
				// Request parameters are collected by name in a map, and buildBody turns the map
				// into the request body.
				TreeMap params = new TreeMap();
				params.put("ctId", ctId);
				// The request goes through the manager's schedule before it is subscribed, and the
				// response is handed to the callback together with the manager.
				manager.schedule(manager.getApi().deleteCt(manager.buildBody(params))).subscribe(new BaseResponseCallback(manager, listener));
			} break;
			case 15: { QualeVikActivity activity = (QualeVikActivity) target; activity.showLoading();
				AccountManager manager = AccountManager.getInstance(); WeChatMapCallback listener = new WeChatMapCallback(activity); manager.fetchWeChatMap(listener);
			} break;
			case 17: { SetCtUiActivity activity = (SetCtUiActivity) target; activity.uploadBackgroundAndSave(); } break;
			case 19: { DetailGradeActivity activity = (DetailGradeActivity) target; activity.showLoading();
				GradeRepository manager = GradeRepository.getInstance(); long gradeId = activity.gradeId;
				TreeMap params = new TreeMap();
				params.put("gradeId", gradeId);
				// A deleted grade closes its detail page; a failure is shown and the page stays.
				manager.schedule(manager.getApi().deleteGrade(manager.buildBody(params))).subscribe(new ErrorObserver<BaseResponse>() {
					@Override
					public void handleSuccess(BaseResponse response) {
						// Both paths clear the loading state before finishing the page or showing
						// the error.
						activity.stopLoading();
						activity.finish();
					}

					@Override
					public void showError(String msg) {
						activity.stopLoading();
						DialogUtils.showAlertDialog(activity, "提示", msg);
					}
				});
			} break;
			case 21: { PrinoMexActivity activity = (PrinoMexActivity) target; activity.showLoading();
				AccountManager manager = AccountManager.getInstance(); PrinoMexWeChatCallback listener = new PrinoMexWeChatCallback(activity); manager.fetchWeChatMap(listener);
			} break;
			case 24: { MemberBuyOrderDetailActivity activity = (MemberBuyOrderDetailActivity) target; activity.showLoading();
				MembershipPresenter manager = MembershipPresenter.getInstance(); long orderId = activity.orderId;
				MemberBuyOrderDetailErrorCallback listener = new MemberBuyOrderDetailErrorCallback(activity);
				// Unlike the course-table and grade deletes, the order id is passed straight to
				// the API call rather than through a parameter map.
				manager.schedule(manager.getApi().deleteMembershipBuyOrder(orderId))
						.subscribe(new app.net.callback.BaseResponseCallback(manager, listener));
			} break;
			case 25: ((PermanentMemberActivity) target).finish();
				break;
			// Any id not matched above, including ids used only by other callbacks, lands here and
			// is cast to RepeatRemindDetailActivity.
			default: { RepeatRemindDetailActivity activity = (RepeatRemindDetailActivity) target; activity.showLoading();
				RepeatRemindService manager = RepeatRemindService.getInstance(); long remindId = activity.remindId;
				RepeatRemindDetailDeleteCallback listener = new RepeatRemindDetailDeleteCallback(activity);
				TreeMap params = new TreeMap();
				params.put("remindId", remindId);
				manager.schedule(manager.getApi().deleteRepeatRemind(manager.buildBody(params)))
						.subscribe(new app.net.callback2.BaseResponseCallback(ApiManager.getInstance(), listener));
			} break;
		}
	}

	@Override
	public void accept(Object result) {
		switch (actionId) {
			default: {
				// Every id takes this branch, so the target is always treated as
				// CreateInstActivity.
				CreateInstActivity activity = (CreateInstActivity) target; Boolean granted = (Boolean) result;
				// result must be a non-null Boolean, because unboxing null throws. A denied
				// permission leaves the stored coordinates unchanged.
				if (granted) {
					// Coordinates are read only when location is enabled and a fix is returned;
					// otherwise the stored values stay as they were.
					if (LocationHelper.getInstance(activity).isLocationEnabled()) {
						// obtain location
						Location loc = LocationHelper.getInstance(activity).getLocation();
						if (loc != null) {
							Log.d("CreateInstActivity", loc.getLongitude() + "&" + loc.getLatitude());
							// Coordinates are stored as decimal-degree strings, so a longitude of
							// 116.4 becomes "116.4".
							activity.addressLongitude = String.valueOf(loc.getLongitude());
							activity.addressLatitude = String.valueOf(loc.getLatitude());
						}
					}
				}
			}
			break;
		}
	}

	@Override
	public void onLoadMoreRequested() {
		switch (actionId) {
			// Every id loads more nearby institutions into the list.
			default: ((ChooseInstActivity)target).loadNearbyInsts();
				break;
		}
	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3, View v) {
		switch (actionId) {
			case 16:
				SetCtTimeActivity timeActivity = (SetCtTimeActivity) target;
				// options1 indexes sectionCountList for the label, and the section count is taken
				// as options1 + 1.
				timeActivity.mHetMaxSection.setRowValue(AppConstants.sectionCountList.get(options1));
				List<SectionTimeItemBean> oldSections = timeActivity.sectionAdapter.data;
				// Example: with 8 sections and options1 = 9, two blank entries are appended. With
				// options1 = 5, the first six are kept. An equal count leaves the list as it is.
				int oldMaxSection = oldSections.size();
				int newMaxSection = options1 + 1;
				List<SectionTimeItemBean> newSections = oldSections;
				// more than before
				if (newMaxSection > oldMaxSection) {
					for (int i = 0; i < newMaxSection - oldMaxSection; ++i) {
						// Each new section gets a "00:00" start and end and an index that
						// continues from the old count: 8, then 9.
						SectionTimeItemBean sectionTimeItemBean = new SectionTimeItemBean("00:00", "00:00", oldMaxSection + i);
						// Growth adds to the adapter's current data list in place rather than to a
						// copy.
						oldSections.add(sectionTimeItemBean);
					}
				} else if (newMaxSection < oldSections.size()) {
					// subList returns a view backed by the old list, not an independent copy.
					newSections = oldSections.subList(0, newMaxSection);
					// less than before
				}
				timeActivity.sectionAdapter.setNewData(newSections);
				break;

			case 18:
				AddGradeActivity addActivity = (AddGradeActivity) target;
				// The same year string is shown in the field and stored in the grade info.
				addActivity.mStartYear.setText(AppConstants.yearList.get(options1));
				addActivity.gradeInfo.setCollegeYearBegin(AppConstants.yearList.get(options1));
				break;

			case 20:
				EditGradeActivity editActivity = (EditGradeActivity) target;
				// Both the label and the model read the same entry from the screen's own semester
				// list.
				editActivity.mSemester.setText(editActivity.semesters.get(options1));
				editActivity.gradeInfo.setSemester(editActivity.semesters.get(options1));
				break;

			case 28:
				RepeatRemindEditActivity remindActivity = (RepeatRemindEditActivity) target;
				// Both arrays are indexed by options1, so they must stay parallel and at least as
				// long as the picker's options.
				remindActivity.remindInfo.setRemindType(RemindBase.RemindTypeList[options1]);
				remindActivity.mHetRemindType.setRowValue(RemindBase.RemindTypeHintList[options1]);
				break;

			default:
				RuleUpdateForTeamActivity ruleActivity = (RuleUpdateForTeamActivity) target;
				// The picked minutes are stored as seconds, so 30 becomes 1800. Both text fields
				// then read minutes back from the bean instead of from the option.
				ruleActivity.ruleBean.setUsageSeconds(RuleOptions.usageMinutes[options1] * 60);
				ruleActivity.mUsageMinutesValue.setText(String.valueOf(ruleActivity.ruleBean.getUsageMinutes()));
				ruleActivity.mUsageMinutesScoreValue.setText(PhoneScoreRule.getInstance().describeUsageRules(ruleActivity.ruleBean.getUsageMinutes()));
				break;
		}
	}

}
