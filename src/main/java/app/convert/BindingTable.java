/*
 * Groups converter bindings under string keys and answers which target types can be produced from
 * a source type. listFor registers a key in first-use order and returns that key's binding list
 * for callers to fill. findTargets then walks the keys in that order and collects the distinct
 * target types of matching bindings. Both methods lock on the table while they run.
 */
package app.convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import transform.Converter;

public class BindingTable {

    // keys in the order they were first used
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<Binding<?, ?>>> bindingsByKey = new HashMap<>();

    /**
     * Returns the stored list itself, so bindings the caller adds to it are seen by later
     * findTargets calls; keys.contains is a linear scan, so each call costs time in proportion to
     * the number of keys.
     */
    public final synchronized List<Binding<?, ?>> listFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Binding<?, ?>> list = bindingsByKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            bindingsByKey.put(key, list);
        }
        return list;
    }

    // target types of all bindings accepting the given types, in key order, without duplicates
    public synchronized <T, R> List<Class<R>> findTargets(Class<T> sourceType, Class<R> requestedType) {
        final List<Class<R>> targets = new ArrayList<>();
        for (String key : keys) {
            List<Binding<?, ?>> bindings = bindingsByKey.get(key);
            // Guards against a key that was added to the public keys list directly, without a map
            // entry.
            if (bindings == null) {
                continue;
            }
            for (Binding<?, ?> binding : bindings) {
                if (!binding.accepts(sourceType, requestedType)) {
                    continue;
                }
                if (!targets.contains(binding.targetType)) {
                    targets.add((Class<R>) binding.targetType);
                }
            }
        }
        return targets;
    }

    public static class Binding<T, R> {
        public final Class<T> sourceType;
        public final Class<R> targetType;
        public final Converter<T, R> converter;

        public Binding(Class<T> sourceType, Class<R> targetType, Converter<T, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }

        /**
         * A binding matches when its source type is the given type or one of its supertypes, and
         * its target fits the requested type: a binding from Object to String accepts
         * (Integer.class, CharSequence.class).
         */
        public boolean accepts(Class<?> fromClass, Class<?> toClass) {
            return sourceType.isAssignableFrom(fromClass) && toClass.isAssignableFrom(targetType);
        }
    }
}
