/*
 * Keeps a bottom navigation view's checked menu item in step with the navigation controller's
 * destination. On each destination change, it checks every menu item whose id equals c of the
 * destination or of any destination reached by following b until null. The view is held weakly.
 * Once the view has been collected, the listener removes itself from navController.l instead of
 * touching the menu.
 */
package app.nav;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class MenuCheckListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> viewRef;
    public final NavController navController;

    public MenuCheckListener(WeakReference<BottomNavigationView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        BottomNavigationView view = viewRef.get();
        // A cleared reference means there is no menu left to update, so the listener detaches from
        // navController.l.
        if (view == null)
            navController.l.remove(this);
        else {
            Menu menu = view.getMenu();
            int size = menu.size();
            for (int h = 0; h < size; h ++) {
                MenuItem item = menu.getItem(h);
                boolean match = false;
                int menuId = item.getItemId();
                NavDestination dest = destination;
                // 沿父级目的地向上查找与菜单项相同的 id
                do {
                    // The first destination whose c equals the item id ends the walk for that
                    // item.
                    if (dest.c == menuId) {
                        match = true;
                        break;
                    }
                } while ((dest = dest.b) != null);
                // Only matching items are checked; items that don't match are not unchecked here.
                if (match) item.setChecked(true);
            }
        }
    }
}
