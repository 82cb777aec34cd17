/*
 * Builds a line series option that reads its data from the dataset row by row, with labels shown
 * at position insideBottom. setXAxisIndex and setYAxisIndex choose which x and y axis entries the
 * series uses.
 */
package chart.option;

import json.JsonMap;

public class LineSeriesOption {

    public JsonMap base;
    public JsonMap labelOption;

    public LineSeriesOption() {
        super();
        base = new JsonMap(true);
        // Nested by reference, so later changes to labelOption still appear in base.
        labelOption = new JsonMap(true);
        base.map.put("type", "line");
        base.map.put("label", labelOption);
        base.map.put("seriesLayoutBy", "row");
        labelOption.map.put("show", true);
        labelOption.map.put("position", "insideBottom");
    }

    public void setXAxisIndex(int index) {
        base.map.put("xAxisIndex", index);
    }

    public void setYAxisIndex(int index) {
        base.map.put("yAxisIndex", index);
    }
}
