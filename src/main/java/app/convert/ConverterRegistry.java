/*
 * Holds converter chains keyed by MultiClassKey, a current key that can be swapped atomically, and
 * one shared DEFAULT_CHAIN whose types are all Object.
 */
package app.convert;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.support.MultiClassKey;

import chain.Chain;
import chain.Link;

import collection.LinkedMap;

import image.ImageUtils;

public class ConverterRegistry {

    public final LinkedMap<MultiClassKey, Chain<?, ?, ?>> entries = new LinkedMap<>();
    /**
     * An AtomicReference starts out holding null, so current stays null until something sets a
     * key.
     */
    public final AtomicReference<MultiClassKey> current = new AtomicReference<>();

    // Object-typed chain holding one Object-typed link with an empty list
    public static final Chain<?, ?, ?> DEFAULT_CHAIN = new Chain<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new Link(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new ImageUtils(),
                    null)),
            null
    );
}
