/*
 * Object-pool helpers. create wraps a SimplePool of the given capacity in a ResettingPool that
 * uses the shared no-op resetter. acquire takes an object from the delegate and falls back to the
 * factory when the pool is empty. release runs the resetter, then offers the object to the
 * delegate. Poolable objects have their state flag cleared on acquire and set on release. Their
 * getState must return a PoolState.Default, since both paths cast to it.
 */
package app.pool;

import android.util.Log;

import util.Pool;
import util.SimplePool;

public final class Pools {

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public interface Poolable {
        PoolState getState();
    }

    public interface Factory<T> {
        T newInstance();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        Pool<T> pool = new SimplePool<T>(size);
        // The double cast lets the one shared no-op instance serve any element type.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new ResettingPool<>(pool, factory, resetter);
    }

    public static final class ResettingPool<T> implements Pool<T> {
        public final Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            // A null from the delegate means it is empty, so a new instance is built.
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Pools.Poolable) {
                ((PoolState.Default) ((Pools.Poolable) result).getState()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Pools.Poolable) {
                ((PoolState.Default) ((Pools.Poolable) instance).getState()).inPool = true;
            }
            // The flag is set and the resetter runs before the delegate is asked, so both happen
            // whatever release returns.
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }
}
