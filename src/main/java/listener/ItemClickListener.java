package listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Receives a clicked item's position, row, column and its view. As an options picker's listener
 * it gets the chosen index of each wheel.
 */
public interface ItemClickListener extends OnOptionsSelectListener {
    void onItemClick(int position, int row, int column, View itemView);

    @Override
    default void onOptionsSelect(int options1, int options2, int options3, View v) {
        onItemClick(options1, options2, options3, v);
    }
}
