package json;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A fastjson JSONArray whose backing list is open to callers as {@code list}, so elements added
 * there are what the array serialises.
 */
public class JsonArray extends JSONArray {
    public final List<Object> list;

    public JsonArray() {
        this(new ArrayList<Object>());
    }

    private JsonArray(List<Object> list) {
        super(list);
        this.list = list;
    }
}
