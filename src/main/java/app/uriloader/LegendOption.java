package app.uriloader;

import json.JsonMap;

/**
 * The chart legend. It names each series of the dataset, e.g. 第1周 … 第5周 on the month pages.
 */
public class LegendOption {
    public JsonMap options;

    /**
     * padding is the space in pixels around the legend items.
     */
    public LegendOption(int padding) {
        super();
        options = new JsonMap(true);
        options.map.put("show", true);
        options.map.put("padding", padding);
    }
}
