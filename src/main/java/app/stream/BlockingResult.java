/*
 * Abstract state for blocking result holders: collected values and errors, a latch that a single
 * countDown releases, a terminated flag and an elapsed value.
 */
package app.stream;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import ci.b_2;

import ri.j_2;

public abstract class BlockingResult<T, U extends BlockingResult<T, U>> implements b_2 {
    public final List<T> values  = new j_2<T>();
    public final List<Throwable> errors  = new j_2<Throwable>();
    public final CountDownLatch done  = new CountDownLatch(1);
    public boolean terminated;
    public long elapsed;
}
