/*
 * Feeds the home-screen list of one punch widget. The widget service builds it from an intent
 * carrying the widget id and team id. Each onDataSetChanged pulls today's segments and the
 * widget's colours, and the list host then asks for count, rows and ids. Rows share their text
 * with the preview through PunchSegmentAdapter's static hint helpers.
 */
package punchwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.List;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.punch.PunchSegmentBean;
import cool.welearn.xsz.widget.config.base.ConfigBean;
import cool.welearn.xsz.widget.config.base.ConfigMgr;

/**
 * Rows of one punch widget's list: today's segments of its team from PunchDataCache. Each row's
 * tap carries teamId and segmentId into the widget's punch broadcast.
 */
public class PunchRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final int widgetId;
    public final long teamId;
    public List<PunchSegmentBean> segments = new ArrayList<>();
    public ConfigBean config;

    public PunchRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // A missing extra gives team 0; unless the cache holds that team, todaySegments returns an
        // empty list and the widget shows no rows.
        this.teamId = intent.getLongExtra("teamId", 0L);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // This reads the cache only, so rows are as fresh as the last PunchDataCache.loadTeam for
        // this team.
        segments = PunchDataCache.getInstance().todaySegments(teamId);
        // May be null; rows then keep the layout's own colours (see getViewAt).
        config = ConfigMgr.getInstance().getWidgetConfig(widgetId, "Punch");
    }

    @Override
    public void onDestroy() {
        // An empty list keeps getCount and getViewAt consistent after the host releases the
        // factory.
        segments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return segments.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        PunchSegmentBean segment = segments.get(position);
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.punch_widget_segment_item);
        row.setTextViewText(R.id.segmentName, segment.getSegmentName());
        row.setTextViewText(R.id.segmentTime, PunchSegmentAdapter.timeHint(segment));
        row.setTextViewText(R.id.segmentResult, PunchSegmentAdapter.resultHint(segment));
        if (config != null) {
            row.setInt(R.id.segmentBg, "setBackgroundColor", config.getBgColor_ActionUnit());
            row.setTextColor(R.id.segmentName, config.getFgColor_Primary());
            row.setTextColor(R.id.segmentTime, config.getFgColor_Secondary());
            row.setTextColor(R.id.segmentResult, config.getFgColor_Secondary());
        }
        // The fill-in extras are merged into the widget's pending intent template on tap, so the
        // punch broadcast knows which team and segment to punch.
        Intent fillIn = new Intent();
        fillIn.putExtra("teamId", teamId);
        fillIn.putExtra("segmentId", segment.getSegmentId());
        row.setOnClickFillInIntent(R.id.segmentBg, fillIn);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the host show its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Segment ids double as item ids, which is why hasStableIds returns true.
        return segments.get(position).getSegmentId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
