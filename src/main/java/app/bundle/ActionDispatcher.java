package app.bundle;

import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;

import activityresult.ResultCallback;

import app.playback.PlaybackEngine;
import app.playback.PlaybackPlayer;
import app.playback.TrackFormat;

import callbacks.CallbackDispatcher;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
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
import cool.welearn.xsz.page.membership.PermanentMemberActivity;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;
import cool.welearn.xsz.page.remind.RepeatRemindDetailActivity;
import cool.welearn.xsz.page.remind.RepeatRemindEditActivity;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;

import ctapi.CtApiManager;
import ctapi.CtDeleteObserver;
import ctdetail.CtDeleteCallback;
import qualevik.QualeVikCallback;

import dialog.ActionDialog;

import extractors.ContainerExtractor;
import extractors.ExtractorSource;

import functions.Mapper;

import gradeapi.GradeApiManager;
import gradeapi.GradeDeleteObserver;
import gradedetail.GradeDeleteCallback;
import prinomex.PrinoMexCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.util.LocationHelper;

import mediasource.ProgressiveExtractor;
import mediasource.SourceFactory;

import memberapi.MemberApiManager;
import memberapi.OrderQueryObserver;
import memberorder.OrderQueryCallback;

import metadata.TrackMetadata;

import options.PickerOptions;

import pickers.OptionsPicker;

import playbackevents.PlaybackEvents;
import playbackhooks.PlaybackHook;
import playbackutil.ListenerRegistry;

import refresh.LoadListener;

import remindapi.RemindApiManager;
import remindapi.RemindDeleteObserver;
import reminddetail.RemindDeleteCallback;

import rules.UsageOptions;
import rulesapi.RuleScoreManager;

import storage.StorageHandle;

import subtitles.SubtitleDecoderProvider;
import subtitles.SubtitleTrackExtractor;

import timepicker.TimePickerHelper;

import video.FrameReleaseHelper;
import video.VideoDimensions;

import wechat.WeChatManager;

/**
 * Dispatches callbacks of several screens and playback components, selected by action id.
 */
public final class ActionDispatcher
	implements ResultCallback, PlaybackEngine.EngineListener, ListenerRegistry.Notification, ExtractorSource, ProgressiveExtractor.Provider,
	com.google.android.exoplayer2.source.rtsp.b_2.a_2, PlaybackEvents.Handler, FrameReleaseHelper.DisplayMonitor.DisplayChangeListener, PlaybackHook,
	ActionDialog.PrimaryListener, ActionDialog.SecondaryListener, Mapper, OptionsPicker.OnPickListener, LoadListener, FormRowEdit.OnRowClickListener {

	/**
	 * The action id decides which type target is cast to in every method. Each switch sends all
	 * unlisted ids to its default branch, so a mismatched pair throws ClassCastException.
	 */
	public final int actionId;
	public final Object target;

	public ActionDispatcher(Object target, int actionId) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public void onButtonClick() {
		switch (actionId) {
			case 11: ((ActionDialog) target).dismiss();
				break;
			case 12: ((BindMobilePhoneActivity) target).finish();
				break;
			case 13: ((PrivacyDeclareActivity) target).finish();
				break;
			case 14: { CtDetailActivity activity = (CtDetailActivity) target;
				// Loading is shown before the request is sent, and the callback is given the
				// activity so it can react to the result.
				int defaultValue = CtDetailActivity.DEFAULT_VALUE; activity.showLoading();
				CtApiManager manager = CtApiManager.getInstance(); long ctId = activity.ctId; CtDeleteCallback listener = new CtDeleteCallback(activity);
				// The body is built from a TreeMap, so keys reach buildBody in sorted order. Here
				// it holds the single key "ctId".
				Objects.requireNonNull(manager); TreeMap params = new TreeMap();
				params.put("ctId", ctId);
				manager.schedule(manager.service().deleteCt(manager.buildBody(params))).subscribe(new CtDeleteObserver(manager, listener));
			} break;
			case 15: { QualeVikActivity activity = (QualeVikActivity) target; int defaultCode = QualeVikActivity.defaultCode; activity.showLoading();
				WeChatManager manager = WeChatManager.getInstance(); QualeVikCallback listener = new QualeVikCallback(activity); manager.fetchWeChatMap(listener);
			} break;
			case 17: { SetCtUiActivity activity = (SetCtUiActivity) target; int defaultValue = SetCtUiActivity.DEFAULT_VALUE; activity.uploadBackgroundAndSave(); } break;
			case 19: { DetailGradeActivity activity = (DetailGradeActivity) target; int defaultCode = DetailGradeActivity.DEFAULT_CODE; activity.showLoading();
				GradeApiManager manager = GradeApiManager.getInstance(); long gradeId = activity.gradeId; GradeDeleteCallback listener = new GradeDeleteCallback(activity);
				Objects.requireNonNull(manager); TreeMap params = new TreeMap();
				params.put("gradeId", gradeId);
				manager.schedule(manager.service().deleteGrade(manager.buildBody(params))).subscribe(new GradeDeleteObserver(manager, listener));
			} break;
			case 21: { PrinoMexActivity activity = (PrinoMexActivity) target; int defaultCode = PrinoMexActivity.DEFAULT_CODE; activity.showLoading();
				WeChatManager manager = WeChatManager.getInstance(); PrinoMexCallback listener = new PrinoMexCallback(activity); manager.fetchWeChatMap(listener);
			} break;
			case 24: { MemberBuyOrderDetailActivity activity = (MemberBuyOrderDetailActivity) target; int defaultValue = MemberBuyOrderDetailActivity.DEFAULT_VALUE; activity.showLoading();
				MemberApiManager manager = MemberApiManager.getInstance(); long orderId = activity.orderId; OrderQueryCallback listener = new OrderQueryCallback(activity);
				manager.schedule(manager.service().queryOrder(orderId)).subscribe(new OrderQueryObserver(manager, listener));
			} break;
			case 25: ((PermanentMemberActivity) target).finish();
				break;
			// Every id not listed above, not only one value, lands here and deletes a repeat
			// reminder.
			default: { RepeatRemindDetailActivity activity = (RepeatRemindDetailActivity) target; int defaultValue = RepeatRemindDetailActivity.DEFAULT_VALUE; activity.showLoading();
				RemindApiManager manager = RemindApiManager.getInstance(); long remindId = activity.remindId; RemindDeleteCallback listener = new RemindDeleteCallback(activity);
				Objects.requireNonNull(manager); TreeMap params = new TreeMap();
				params.put("remindId", remindId);
				manager.schedule(manager.service().deleteRemind(manager.buildBody(params))).subscribe(new RemindDeleteObserver(manager, listener));
			} break;
		}
	}

	@Override
	public void notifyListener(Object arg) {
		switch (actionId) {
			// Id 2 forwards track metadata, and every other id forwards video dimensions to the
			// same listener.
			case 2: { TrackMetadata metadata = (TrackMetadata) target; ((PlaybackPlayer.PlayerListener) arg).onMetadataReceived(metadata); } break;
			default: { VideoDimensions size = (VideoDimensions) target; ((PlaybackPlayer.PlayerListener) arg).onVideoSizeUpdated(size); } break;
		}
	}

	@Override
	public void onResult(Object obj) {
		switch (actionId) {
			default: {
				CreateInstActivity activity = (CreateInstActivity) target; Boolean granted = (Boolean) obj; int defaultValue = CreateInstActivity.DEFAULT_VALUE;
				Objects.requireNonNull(activity);
				// obj must be a non-null Boolean, because unboxing null throws. A denied
				// permission leaves the stored coordinates unchanged.
				if (granted) {
					if (LocationHelper.get(activity).isAvailable()) {
						// obtain location
						Location loc = LocationHelper.get(activity).getLocation();
						// Coordinates are only overwritten when a fix is returned, so a null
						// location keeps any earlier values.
						if (loc != null) {
							Log.d("CreateInstActivity", loc.getLongitude() + "&" + loc.getLatitude());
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
	public void onClick() {
		switch (actionId) {
			default: {
				RemindNotifyActivity activity = (RemindNotifyActivity) target;
				// The picker opens at the currently stored hour and minute. Its result is routed
				// back through dispatcher id 16.
				TimePickerHelper.create(activity, activity.notifyInfo.getNotifyHour(), activity.notifyInfo.getNotifyMinute(),
						new CallbackDispatcher(activity, 16)).show();
			}
			break;
		}
	}

	public ContainerExtractor[] createRenderers() {
		switch (actionId) {
			default: {
				TrackFormat format = (TrackFormat) target;
				// Always one extractor: a decoder-backed one when the standard provider supports
				// the format, otherwise a placeholder, so the array never has length 0.
				return new ContainerExtractor[]{
						SubtitleDecoderProvider.STANDARD.supports(format)
								? new SubtitleTrackExtractor(SubtitleDecoderProvider.STANDARD.createDecoder(format), format)
								: new SourceFactory.UnsupportedSubtitleExtractor(format) };
			}
		}
	}

	@Override
	public ContainerExtractor[] createExtractors(Uri uri, Map map) {
		switch (actionId) {
			// The uri and header map are not consulted; every call yields the same single-element
			// array for this format.
			default: { return createRenderers(); }
		}
	}

	public void updateRefreshRate(Display display) {
		switch (actionId) {
			default: {
				FrameReleaseHelper helper = (FrameReleaseHelper) target;
				Objects.requireNonNull(helper);
				if (display != null) {
					// The second value is 80% of the frame duration in nanoseconds.
					float frameRate = display.getRefreshRate();
					// Frame duration comes from the display refresh rate. At 60 Hz this is 1E9 /
					// 60, truncated to 16,666,666 ns, and the integer step below gives 13,333,332
					// ns.
					helper.lastReleaseTimeNs = (long) (1E09 / frameRate);
					helper.adjustedReleaseTimeNs = (helper.lastReleaseTimeNs * 80) / 100;
				} else {
					Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
					// With no display, both fields get one above Long.MIN_VALUE as a marker that
					// no refresh rate is known.
					helper.lastReleaseTimeNs = -9223372036854775807L;
					helper.adjustedReleaseTimeNs = -9223372036854775807L;
				}
			}
			break;
		}
	}

	@Override
	public Object apply(Object o) {
		switch (actionId) {
			default: {
				PendingTask task = (PendingTask) target; StorageHandle handle = (StorageHandle) o;
				task.execute();
			}
			break;
		}
		// The task runs for its side effect, and the mapper always yields null.
		return null;
	}

	@Override
	public void onLoadRequested() {
		switch (actionId) {
			default: ((ChooseInstActivity)target).loadNearbyInsts();
				break;
		}
	}

	@Override
	public void onOptionsPicked(int options1, int options2, int options3, View v) {
		switch (actionId) {
			case 16:
				SetCtTimeActivity timeActivity = (SetCtTimeActivity) target;
				timeActivity.mHetMaxSection.setRowValue(PickerOptions.sectionCounts.get(options1));
				List<SectionTimeItemBean> oldSections = timeActivity.sectionAdapter.sections;
				int oldMaxSection = oldSections.size();
				// Picker indices start at 0, so index 0 means one section.
				int newMaxSection = options1 + 1;
				List<SectionTimeItemBean> newSections = oldSections;
				// more than before
				if (newMaxSection > oldMaxSection) {
					// Growing appends placeholder rows to the adapter's own list in place,
					// numbered from the old size on. Going from 10 to picker index 11 (12
					// sections) adds two "00:00" rows with indices 10 and 11.
					for (int i = 0; i < newMaxSection - oldMaxSection; ++i) {
						SectionTimeItemBean sectionTimeItemBean = new SectionTimeItemBean("00:00", "00:00", oldMaxSection + i);
						oldSections.add(sectionTimeItemBean);
					}
				} else if (newMaxSection < oldSections.size()) {
					// Shrinking uses subList, which returns a view backed by the old list rather
					// than a copy. Keeping 5 of 8 rows hands the adapter indices 0 to 4 of that
					// same list.
					newSections = oldSections.subList(0, newMaxSection);
					// less than before
				}
				timeActivity.sectionAdapter.setSections(newSections);
				break;

			case 18:
				AddGradeActivity addActivity = (AddGradeActivity) target;
				// The same picked year is both shown in the field and stored on the grade.
				addActivity.mStartYear.setText(PickerOptions.collegeYears.get(options1));
				addActivity.gradeInfo.setCollegeYearBegin(PickerOptions.collegeYears.get(options1));
				break;

			case 20:
				EditGradeActivity editActivity = (EditGradeActivity) target;
				editActivity.mSemester.setText(editActivity.semesters.get(options1));
				editActivity.gradeInfo.setSemester(editActivity.semesters.get(options1));
				break;

			case 28:
				RepeatRemindEditActivity remindActivity = (RepeatRemindEditActivity) target;
				// options1 indexes two parallel arrays, so RemindTypeList and RemindTypeHintList
				// must keep the same order and length.
				remindActivity.remindInfo.setRemindType(RemindBase.RemindTypeList[options1]);
				remindActivity.mHetRemindType.setRowValue(RemindBase.RemindTypeHintList[options1]);
				break;

			default:
				RuleUpdateForTeamActivity ruleActivity = (RuleUpdateForTeamActivity) target;
				ArrayList<String> years = PickerOptions.collegeYears;
				// The picked value is in minutes and stored as seconds, so 30 becomes 1800. The
				// labels below read it back as minutes.
				ruleActivity.ruleBean.setUsageSeconds(UsageOptions.minutes[options1] * 60);
				ruleActivity.mUsageMinutesValue.setText(String.valueOf(ruleActivity.ruleBean.getUsageMinutes()));
				ruleActivity.mUsageMinutesScoreValue.setText(RuleScoreManager.getInstance().describeUsageRules(ruleActivity.ruleBean.getUsageMinutes()));
				break;
		}
	}

}
