/*
 * Callback invoked with a finished Task.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> result);
}
