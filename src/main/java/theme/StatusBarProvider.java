package theme;

/**
 * A screen part that sets up the system status bar itself once it becomes visible.
 */
public interface StatusBarProvider {

    /** Configures the status and navigation bars for this screen part. */
    void initStatusBar();

    /** Whether initStatusBar should run at all. */
    boolean useStatusBar();
}
