/*
 * Type parameterised marker for a task with no members.
 */
package app.tasks;

public interface TaskHandle<TResult> {
}
