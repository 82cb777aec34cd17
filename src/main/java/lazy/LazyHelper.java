package lazy;

import androidx.fragment.app.Fragment;

import theme.StatusBarProvider;

/**
 * Sets up a fragment's status bar only when it is really shown: after its activity is created and
 * while the fragment is the visible page (ViewPager hints and hide/show transactions).
 */
public class LazyHelper {

    /** The fragment served; cleared in onDestroy. */
    public Object targetFragment;

    /** The fragment's status bar side; cleared in onDestroy. */
    public StatusBarProvider callback;

    /** Set once the fragment's activity is created. */
    public boolean ready;

    /**
     * The fragment must implement StatusBarProvider.
     */
    public LazyHelper(Fragment fragment) {
        targetFragment = fragment;
        if (!(fragment instanceof StatusBarProvider)) {
            throw new IllegalArgumentException("Fragment must implement StatusBarProvider");
        }
        callback = (StatusBarProvider) fragment;
    }

    /**
     * Runs the status bar setup when the fragment is ready and visible and wants it.
     */
    public void update() {
        Fragment fragment = (Fragment) targetFragment;
        if (fragment != null && ready && fragment.getUserVisibleHint() && !fragment.isHidden()
                && callback != null
                && callback.useStatusBar()) {
            callback.initStatusBar();
        }
    }
}
