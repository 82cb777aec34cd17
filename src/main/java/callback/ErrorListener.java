package callback;

/**
 * Base of the callbacks that managers hand results to: a failure with its message, a success
 * without data, and the end of a multi-step job. Subclasses add the typed results they receive.
 */
public class ErrorListener {

    /** The request failed; msg is the text to show. */
    public void onError(String msg) {

    }

    /** The request succeeded and carries nothing to pass on. */
    public void onSuccess() {

    }

    /** A job with several steps has finished all of them. */
    public void onComplete() {

    }
}
