/*
 * Keeps the first upstream handle in an AtomicReference, so concurrent subscriptions race through
 * compareAndSet. A losing handle is disposed, and it is reported as a double subscription unless
 * the slot already holds the DISPOSED marker.
 */
package app.stream;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import ai.s_2;

import ci.b_2;

import picker.PickerDialogs;

public abstract class AtomicUpstreamObserver<T> implements s_2<T>, b_2 {

    public final AtomicReference<b_2> upstream = new AtomicReference<b_2>();

    @Override
    public final void onSubscribe(b_2 d) {
        AtomicReference<b_2> ref = this.upstream;
        Class<?> consumer = getClass();
        Objects.requireNonNull(d, "next is null");
        if (!ref.compareAndSet(null, d)) {
            d.dispose();
            if (ref.get() != fi.c.DISPOSED) {
                PickerDialogs.reportDoubleSubscription(consumer);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // Disposal is read as the slot holding fi.c.DISPOSED, so an unset slot counts as not
        // disposed.
        return upstream.get() == fi.c.DISPOSED;
    }

    @Override
    public final void dispose() {
        fi.c.a(upstream);
    }
}
