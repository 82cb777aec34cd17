/*
 * Keeps only the first upstream handle in a plain field. A null handle throws
 * NullPointerException. Any later handle is disposed and reported as a double subscription, unless
 * the stored handle is the DISPOSED marker.
 */
package app.stream;

import java.util.Objects;

import ai.s_2;

import ci.b_2;

import picker.PickerDialogs;

public abstract class UpstreamObserver<T> implements s_2<T> {

    public b_2 upstream;

    @Override
    public final void onSubscribe(b_2 d) {
        b_2 current = this.upstream;
        Class<?> consumer = getClass();
        Objects.requireNonNull(d, "next is null");
        boolean accepted;
        if (current != null) {
            // Only the first subscription is kept; later ones are disposed
            d.dispose();
            if (current != fi.c.DISPOSED) {
                PickerDialogs.reportDoubleSubscription(consumer);
            }
            accepted = false;
        } else {
            accepted = true;
        }
        if (accepted) {
            this.upstream = d;
        }
    }
}
