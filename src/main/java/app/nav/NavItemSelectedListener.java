/*
 * Wraps a navigation controller so it can be registered as a BottomNavigationView.b_2 listener.
 */
package app.nav;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavItemSelectedListener implements BottomNavigationView.b_2 {
    public final NavController navController;

    public NavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }
}
