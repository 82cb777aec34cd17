/*
 * Serialises signals to one downstream observer so that only one thread delivers at a time. A
 * thread that finds emitting set stores its value, completion or error in the queue and returns.
 * The thread holding emitting delivers its own value and then drains the queue in emitLoop. Once
 * done is set, later values and completions are dropped, and a later error goes to ui.a_2.b.
 */
package app.stream;

import ai.s_2;

import ci.b_2;

import ri.a_2;
import ri.h_2;

public final class QueueingObserver<T> implements s_2<T>, b_2 {
    public final s_2<? super T> downstream;

    public b_2 upstream;

    public volatile boolean done;

    public a_2<Object> queue;
    public boolean emitting;

    public QueueingObserver(s_2<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(b_2 d) {
        // This observer is passed downstream as its handle, so dispose and isDisposed act on the
        // stored upstream and need onSubscribe to have run first.
        if (fi.c.f(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }

        // A null value disposes upstream and is turned into an error that takes the same
        // serialised path as onError.
        if (value == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Thread A delivers 1 while thread B calls onNext(2): B queues 2 and returns, and A's
            // emitLoop then delivers 2 before clearing emitting.
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                q.a(value);
                return;
            }
            emitting = true;
        }

        downstream.onNext(value);

        emitLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ui.a_2.b(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // Setting done now, before the drain reaches the error, makes later onNext and
                // onComplete calls return early.
                if (emitting) {
                    done = true;
                    a_2<Object> q = queue;
                    if (q == null) {
                        q = new a_2<Object>(4);
                        queue = q;
                    }
                    // The error takes the first queued slot
                    q.a[0] = new h_2.b_2(t);
                    return;
                }

                done = true;
                reportError = false;
                emitting = true;
            }
        }

        if (reportError) {
            ui.a_2.b(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Unlike onError, this branch leaves done unset, so values arriving afterwards are
            // still queued behind COMPLETE.
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                q.a(h_2.COMPLETE);
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    private void emitLoop() {
        for (; ; ) {
            a_2<Object> q;
            synchronized (this) {
                // Taking the queue and nulling it under the lock lets new signals start a fresh
                // queue while this one drains outside the lock. emitting is cleared only when no
                // queue is left, so no item is stranded.
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Chunks hold four slots and link to the next chunk in the fifth; a null slot ends a chunk
            Object[] chunk = q.a;
            while (chunk != null) {
                for (int i = 0; i < 4; i++) {
                    Object item = chunk[i];
                    if (item == null) {
                        break;
                    }
                    if (h_2.b(item, downstream)) {
                        // A true result from h_2.b ends draining without clearing emitting, so
                        // later calls only queue and nothing more is delivered.
                        return;
                    }
                }
                chunk = (Object[]) chunk[4];
            }
        }
    }
}
