/*
 * Caches the result of super.hashCode() in the public hash field. Each of the other five overrides
 * first sets hash back to 0, so the next hashCode() call recomputes it.
 */
package app.support;

import n.a_2;
import n.g_2;

/**
 * CachedHashArrayMap 是一个缓存 HashCode 的 Map
 */
public final class CachedHashArrayMap<K, V> extends a_2<K, V> {

    public int hash;

    // 覆写的，在调用此方法时，重置缓存哈希值，防止出问题
    @Override
    public void clear() {
        hash = 0;
        super.clear();
    }

    // 覆写的，在此计算后本类哈希值进行缓存
    @Override
    public int hashCode() {
        // 0 doubles as "not yet computed", so a value whose real hash is 0 is recomputed on every
        // call.
        if (hash == 0) {
            hash = super.hashCode();   // 计算本类的哈希值
        }
        return hash;
    }

    // 覆写的，在调用此方法时，重置缓存哈希值，防止出问题
    @Override
    public void i(g_2<? extends K, ? extends V> map) {
        hash = 0;
        super.i(map);
    }

    // 覆写的，在调用此方法时，重置缓存哈希值，防止出问题
    @Override
    public V j(int index) {
        hash = 0;
        return super.j(index);
    }

    // 覆写的，在调用此方法时，重置缓存哈希值，防止出问题
    @Override
    public V k(int index, V newValue) {
        hash = 0;   // 重置缓存哈希字段
        // k writes the value slot of b itself instead of calling super. The value for index i sits
        // at b[2i+1], so index 3 reads and replaces b[7].
        @SuppressWarnings("unchecked")
        V old = (V) b[(index << 1) + 1];  // 获取原值
        b[(index << 1) + 1] = newValue;  // 设置新的值
        return old;
    }

    // 覆写的，在调用此方法时，重置缓存哈希值，防止出问题
    @Override
    public V put(K key, V value) {
        hash = 0;
        return super.put(key, value);
    }

}
