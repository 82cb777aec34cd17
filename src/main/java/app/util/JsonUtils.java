/*
 * Centralizes JSON conversion on one lazily built Gson that writes whole-number Doubles through
 * DoubleTypeAdapter. fromJson and toJson delegate to it directly. fromJsonList parses the text
 * into a tree first, requires an array at the root, and converts each element to the requested
 * class.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    public static volatile Gson gson;

    /**
     * Double-checked locking on the class with a volatile field, so concurrent first calls see one
     * fully built Gson.
     */
    public static final Gson getGson() {
        if (gson == null) {
            synchronized (JsonUtils.class) {
                if (gson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Double.class, DoubleTypeAdapter.INSTANCE);
                    gson = builder.create();
                }
            }
        }
        return gson;
    }

    public static final <T> T fromJson(String str, Class<T> cls) {
        return getGson().fromJson(str, cls);
    }

    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        StringReader reader = new StringReader(json);
        JsonElement root;
        try {
            JsonReader jsonReader = new JsonReader(reader);
            // Parsing is forced lenient, which accepts for example unquoted names. The reader's
            // prior setting is restored in finally even when parsing fails.
            boolean lenient = jsonReader.isLenient();
            jsonReader.setLenient(true);
            try {
                root = Streams.parse(jsonReader);
            } catch (StackOverflowError e) {
                throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
            } catch (OutOfMemoryError e) {
                throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
            } finally {
                jsonReader.setLenient(lenient);
            }
            // Trailing content after the first value, as in [1] [2], is rejected unless that first
            // value was JSON null.
            if (!(root instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // Empty input parses to JsonNull, which is not a JsonArray, so it fails here too.
        if (!(root instanceof JsonArray)) {
            throw new IllegalStateException("This is not a JSON Array.");
        }
        JsonArray array = (JsonArray) root;
        for (JsonElement elem : array) {
            Gson instance = getGson();
            Object value = elem == null ? null : instance.fromJson(new JsonTreeReader(elem), cls);
            // Primitives.wrap lets a primitive class such as int.class cast through its wrapper,
            // Integer.
            list.add(Primitives.wrap(cls).cast(value));
        }
        return list;
    }
}
