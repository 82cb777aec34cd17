package common;

/**
 * Told on the UI thread when a background load has filled the object it was given, e.g. a day's
 * app usage or a week's team scores; the receiver then redraws from that object.
 */
public interface LoadCallback {
    void onLoaded();
}
