package json;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A fastjson JSONObject whose backing map is open to callers as {@code map}, so entries put there
 * are what the object serialises. An ordered map keeps the keys in insertion order.
 */
public class JsonMap extends JSONObject {
    public final Map<String, Object> map;

    public JsonMap(boolean ordered) {
        this(ordered ? new LinkedHashMap<String, Object>() : new HashMap<String, Object>());
    }

    private JsonMap(Map<String, Object> map) {
        super(map);
        this.map = map;
    }
}
