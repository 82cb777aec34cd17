package chart.option;

import json.JsonMap;

public class CategoryAxisOption {
    
    public JsonMap options;
    public JsonMap splitLineOption;    
    public JsonMap axisLabelOption;

    public CategoryAxisOption() {
        super();
        options = new JsonMap(true);
        splitLineOption = new JsonMap(true);
        axisLabelOption = new JsonMap(true);
        // Points to the first grid until setGridIndex overwrites it.
        options.map.put("gridIndex", 0);
        // The nested maps go in by reference and can still be changed after construction.
        options.map.put("splitLine", splitLineOption);
        options.map.put("axisLabel", axisLabelOption);
        splitLineOption.map.put("show", "true");
    }

    public void setGridIndex(int index) {
        options.map.put("gridIndex", index);
    }
}
