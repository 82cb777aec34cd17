/*
 * Holds a single shared volatile instance slot and nothing else.
 */
package push;

public class PushInstanceHolder {
    public static volatile PushInstanceHolder instance;

}
