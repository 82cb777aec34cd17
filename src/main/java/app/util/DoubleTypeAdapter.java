/*
 * Gson serializer for Double, registered by JsonUtils. For example, 3.0 is emitted as 3 and 2.5
 * stays 2.5, so integral values lose their trailing .0.
 */
package app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class DoubleTypeAdapter implements JsonSerializer {
    public static final DoubleTypeAdapter INSTANCE = new DoubleTypeAdapter();

    // Whole-number doubles are written as longs
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        Double value = (Double) obj;
        double doubleValue = value.doubleValue();
        long longValue = value.longValue();
        // NaN and infinities fail this equality and stay Doubles; -0.0 passes, since 0.0 equals
        // -0.0, and is written as 0.
        if (doubleValue == (double) longValue) {
            return new JsonPrimitive(Long.valueOf(longValue));
        } else {
            return new JsonPrimitive(value);
        }
    }
}
