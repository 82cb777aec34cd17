package listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * Receives the chosen date together with the view it came from; a date picker's listener.
 */
public interface DateSelectListener extends OnTimeSelectListener {
    void onDateSelected(Date date, View itemView);

    @Override
    default void onTimeSelect(Date date, View v) {
        onDateSelected(date, v);
    }
}
