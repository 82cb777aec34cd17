// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which the package registry does
// not serve. Wheels for year, month, day, hours, minutes and seconds, each shown as PickerOptions.type says.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private WheelView wvHours;
    private WheelView wvMinutes;
    private WheelView wvSeconds;
    private int startYear;
    private int endYear;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initViews();
        startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR)
                : (pickerOptions.startYear > 0 ? pickerOptions.startYear : DEFAULT_START_YEAR);
        endYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR)
                : (pickerOptions.endYear > 0 ? pickerOptions.endYear : DEFAULT_END_YEAR);
        if (endYear < startYear) {
            endYear = startYear;
        }
        wvYear = addWheel();
        wvMonth = addWheel();
        wvDay = addWheel();
        wvHours = addWheel();
        wvMinutes = addWheel();
        wvSeconds = addWheel();
        // Only the years of startDate and endDate bound the wheels here, and an out-of-range
        // choice is clamped only in getTime; the library also narrows the month and day wheels at
        // the ends of the range.
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wvYear.setLabel(pickerOptions.label_year);
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvMonth.setLabel(pickerOptions.label_month);
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvHours.setLabel(pickerOptions.label_hours);
        wvMinutes.setAdapter(new NumericWheelAdapter(0, 59));
        wvMinutes.setLabel(pickerOptions.label_minutes);
        wvSeconds.setAdapter(new NumericWheelAdapter(0, 59));
        wvSeconds.setLabel(pickerOptions.label_seconds);
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
        for (int i = 0; i < wheels.length; i++) {
            boolean shown = pickerOptions.type == null || i >= pickerOptions.type.length || pickerOptions.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i].setCyclic(pickerOptions.cyclic);
        }
        OnItemSelectedListener daysFollow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshDays(wvDay.getCurrentItem() + 1);
            }
        };
        wvYear.setOnItemSelectedListener(daysFollow);
        wvMonth.setOnItemSelectedListener(daysFollow);
        setDate(pickerOptions.date);
    }

    /** Shows the given date and time; null means now. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        Calendar calendar = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        wvYear.setCurrentItem(year - startYear);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        refreshDays(calendar.get(Calendar.DAY_OF_MONTH));
        wvHours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setCurrentItem(calendar.get(Calendar.MINUTE));
        wvSeconds.setCurrentItem(calendar.get(Calendar.SECOND));
    }

    /** Sets the day wheel to the length of the chosen month, keeping the day where it still exists. */
    private void refreshDays(int dayOfMonth) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new NumericWheelAdapter(1, maxDay));
        wvDay.setLabel(mPickerOptions.label_day);
        wvDay.setCurrentItem(Math.min(dayOfMonth, maxDay) - 1);
    }

    /** The chosen date and time, kept inside the start and end dates when they are set. */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1,
                wvHours.getCurrentItem(), wvMinutes.getCurrentItem(), wvSeconds.getCurrentItem());
        if (mPickerOptions.startDate != null && calendar.before(mPickerOptions.startDate)) {
            return mPickerOptions.startDate.getTime();
        }
        if (mPickerOptions.endDate != null && calendar.after(mPickerOptions.endDate)) {
            return mPickerOptions.endDate.getTime();
        }
        return calendar.getTime();
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
