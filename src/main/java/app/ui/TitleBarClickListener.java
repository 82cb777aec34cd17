/*
 * Callback for clicks on a title bar's left button, right button and title, each receiving the
 * view that was clicked.
 */
package app.ui;

import android.view.View;

public interface TitleBarClickListener {
    void onLeftClick(View v);
    void onRightClick(View v);
    void onTitleClick(View v);
}
