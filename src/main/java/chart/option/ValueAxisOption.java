package chart.option;

import json.JsonMap;

public class ValueAxisOption {
    
    public JsonMap options;
    public JsonMap axisLabelOption;
    public JsonMap splitLineOption;

    public ValueAxisOption() {
        super();
        options = new JsonMap(true);
        axisLabelOption = new JsonMap(true);
        splitLineOption = new JsonMap(true);
        // Points to the first grid until setGridIndex overwrites it.
        options.map.put("gridIndex", 0);
        // The nested maps go in by reference and can still be changed after construction.
        options.map.put("axisLabel", axisLabelOption);
        options.map.put("splitLine", splitLineOption);
        splitLineOption.map.put("show", "true");
    }

    public void setGridIndex(int index) {
        options.map.put("gridIndex", index);
    }

    /**
     * Each setter overwrites any earlier value for its key.
     */
    public void setMax(int max) {
        options.map.put("max", max);
    }

    public void setMinInterval(int min) {
        options.map.put("minInterval", min);
    }
}
