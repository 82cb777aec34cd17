/*
 * Builds a dataset whose source is a list of rows, one row per series, each holding the series
 * name followed by its values in call order. Example: addIntSeries("opens", [3, 5]) appends the
 * row ["opens", 3, 5].
 */
package chart.option;

import json.JsonArray;
import json.JsonMap;

import java.util.List;

public class ChartDataOption {
    public JsonMap options;
    public JsonArray dataset;

    public ChartDataOption() {
        super();
        options = new JsonMap(true);
        dataset = new JsonArray();
        options.map.put("source", dataset);
    }

    public void addIntSeries(String name, List<Integer> list) {
        JsonArray array = new JsonArray();
        array.list.add(name);
        array.list.addAll(list);
        dataset.list.add(array);
    }

    public void addStringSeries(String name, List<String> list) {
        JsonArray array = new JsonArray();
        array.list.add(name);
        array.list.addAll(list);
        dataset.list.add(array);
    }
}
