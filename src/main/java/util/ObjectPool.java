/*
 * Fixed-capacity stack of reusable objects: release pushes onto the end of an array, acquire pops
 * the most recently released one. size counts occupied slots from index 0.
 */
package util;

import storage.PoolStorage;

public class ObjectPool implements Pool {
    public final Object pool;

    public int size;


    @Override
    public boolean release(Object element) {
        // A linear identity scan rejects releasing the same instance twice; a full pool returns
        // false and keeps nothing.
        boolean alreadyPooled = false;
        int count = this.size;

        int index;
        for (index = 0; index < count; ++index) {
            if (((Object[]) this.pool)[index] == element) {
                alreadyPooled = true;
                break;
            }
        }

        if (alreadyPooled) {
            throw new IllegalStateException("Already in the pool!");
        } else if (this.size < ((Object[]) this.pool).length) {
            ((Object[]) this.pool)[this.size] = element;
            ++this.size;
            return true;
        } else {
            return false;
        }
    }

    public ObjectPool(int maxSize, PoolStorage storage) {
        this(maxSize);
    }

    public ObjectPool(int maxSize) {
        // Capacity is fixed here; zero or negative sizes are rejected.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        } else {
            this.pool = new Object[maxSize];
        }
    }

    @Override
    public Object acquire() {
        if (this.size > 0) {
            int lastIndex = this.size - 1;
            Object element = ((Object[]) this.pool)[lastIndex];
            ((Object[]) this.pool)[lastIndex] = null;
            --this.size;
            return element;
        } else {
            return null;
        }
    }
}
