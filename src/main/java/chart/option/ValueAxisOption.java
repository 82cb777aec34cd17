/*
 * Builds a value axis option map. base starts with gridIndex 0 and nests axisLabel and splitLine
 * by reference, with split lines shown. Each setter writes one key on base, so calling it again
 * replaces the earlier value.
 */
package chart.option;

import json.JsonMap;

public class ValueAxisOption {
    
    public JsonMap base;
    public JsonMap axisLabel;
    public JsonMap splitLineOption;

    public ValueAxisOption() {
        super();
        base = new JsonMap(true);
        axisLabel = new JsonMap(true);
        splitLineOption = new JsonMap(true);
        base.map.put("gridIndex", 0);
        base.map.put("axisLabel", axisLabel);
        base.map.put("splitLine", splitLineOption);
        splitLineOption.map.put("show", "true");
    }

    public void setGridIndex(int index) {
        base.map.put("gridIndex", index);
    }

    public void setMax(int max) {
        base.map.put("max", max);
    }

    public void setMinInterval(int min) {
        base.map.put("minInterval", min);
    }

    /**
     * Fixed step between axis ticks, e.g. 3600 for one tick per hour on a time-of-day axis.
     */
    public void setInterval(int interval) {
        base.map.put("interval", interval);
    }
}
