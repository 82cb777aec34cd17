/*
 * Read-only view of an asynchronous result: the value, the failure, and whether it succeeded.
 */
package app.tasks;

public abstract class Task<TResult> {

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract boolean isSuccessful();

}
