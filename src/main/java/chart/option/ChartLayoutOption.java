/*
 * Holds a chart layout map. setPosition stores left and top as numbers, setSize stores width and
 * height as the given strings, and repeated calls overwrite earlier values.
 */
package chart.option;

import json.JsonMap;

public class ChartLayoutOption {
    public JsonMap options;

    public ChartLayoutOption() {
        super();
        options = new JsonMap(true);
    }

    public void setPosition(int left, int top) {
        options.map.put("left", left);
        options.map.put("top", top);
    }

    public void setSize(String width, String height) {
        options.map.put("width", width);
        options.map.put("height", height);
    }
}
