/*
 * Startup step contract: lists its InitDependency entries for a Context and runs init.
 */
package app.init;

import android.content.Context;

import java.util.List;

public interface Initializer {
    List<InitDependency> collectDependencies(Context context);

    void init(Context context);
}
