/*
 * Builds a category axis option map. base starts with gridIndex 0 and nests the splitLine and
 * axisLabel maps by reference, so filling axisLabel later still changes base. setGridIndex
 * overwrites the 0.
 */
package chart.option;

import json.JsonMap;

public class CategoryAxisOption {
    
    public JsonMap base;
    public JsonMap splitLineOption;    
    public JsonMap axisLabel;

    public CategoryAxisOption() {
        super();
        base = new JsonMap(true);
        splitLineOption = new JsonMap(true);
        axisLabel = new JsonMap(true);
        base.map.put("gridIndex", 0);
        base.map.put("splitLine", splitLineOption);
        base.map.put("axisLabel", axisLabel);
        splitLineOption.map.put("show", "true");
    }

    public void setGridIndex(int index) {
        base.map.put("gridIndex", index);
    }
}
