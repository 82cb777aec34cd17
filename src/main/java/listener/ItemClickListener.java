package listener;

import android.view.View;

/**
 * Receives a clicked item's position, row, column and its view.
 */
public interface ItemClickListener {
    void onItemClick(int position, int row, int column, View itemView);
}
