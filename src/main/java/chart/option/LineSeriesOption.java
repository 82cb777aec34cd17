package chart.option;

import json.JsonMap;

public class LineSeriesOption {

    public JsonMap options;
    public JsonMap labelOption;

    public LineSeriesOption() {
        super();
        options = new JsonMap(true);
        // Nested by reference, so later changes to labelOption still appear in options.
        labelOption = new JsonMap(true);
        options.map.put("type", "line");
        options.map.put("label", labelOption);
        // Row layout matches ChartDataOption, which stores each series as a row.
        options.map.put("seriesLayoutBy", "row");
        labelOption.map.put("show", true);
        labelOption.map.put("position", "insideBottom");
    }

    public void setXAxisIndex(int index) {
        options.map.put("xAxisIndex", index);
    }

    public void setYAxisIndex(int index) {
        options.map.put("yAxisIndex", index);
    }
}
