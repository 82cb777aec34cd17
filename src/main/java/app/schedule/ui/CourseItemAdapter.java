/*
 * Binds one row per course instance. The row shows the course name and holds a nested list of that
 * course's schedules, drawn by a type-0 MultiTypeAdapter.
 */
package app.schedule.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bundle.MemberDialogOkListener;
import recycler.BaseRecyclerAdapter;
import recycler.RecyclerHolder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ci.CourseInstanceBean;

public class CourseItemAdapter extends BaseRecyclerAdapter {
    public CourseItemAdapter() {
        super(R.layout.ci_list_course_item);
    }

    @Override
    public void convert(RecyclerHolder holder, Object o) {
        CourseInstanceBean ci = (CourseInstanceBean) o;
        holder.setText(R.id.ciName, ci.getCourseName());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A fresh layout manager and adapter are made on every bind, so a recycled row is always
        // refilled from the current course's schedule list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setHasFixedSize(true);

        BaseRecyclerAdapter courseScheduleItemAdapter = new MultiTypeAdapter(0);
        courseScheduleItemAdapter.bindToRecyclerView(recyclerView);

        recyclerView.setAdapter(courseScheduleItemAdapter);
        courseScheduleItemAdapter.setNewData(ci.getScheduleList());
        // The listener is given this adapter and the outer row's holder, which ties a click on a
        // schedule back to its course row.
        courseScheduleItemAdapter.onItemClickListener = new MemberDialogOkListener(this, holder, 11);
    }

}
