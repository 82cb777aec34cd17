/*
 * Turns a class name into a LegacyGlideModule by reflection: looks the class up, calls its
 * no-argument constructor, then checks the result's type. Each failure becomes an unchecked
 * exception carrying the cause.
 */
package glide.module;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.dom.ScheduleTextUtils;

/**
 * Instantiates a GlideModule implementation from its class name.
 */
@Deprecated
public final class GlideModuleLoader {
    public static LegacyGlideModule instantiate(String Name) {
        Class clazz;
        try {
            clazz = Class.forName(Name);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as IllegalArgumentException instead of a checked exception.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // A class without a no-argument constructor fails here with NoSuchMethodException.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            throw new RuntimeException(e);
        }
        // Rejects classes that construct fine but do not implement LegacyGlideModule.
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException(ScheduleTextUtils.concatObject("Expected instanceof GlideModule, but found: ", module));
        }
        return (LegacyGlideModule) module;
    }


    /**
     * Never returns normally: wraps the cause in a RuntimeException naming the class.
     */
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
