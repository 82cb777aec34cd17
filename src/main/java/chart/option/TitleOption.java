package chart.option;

import json.JsonMap;

/**
 * One chart title. ChartOption writes each one's options into the "title" array.
 */
public class TitleOption {
    public JsonMap options;

    public TitleOption() {
        super();
        options = new JsonMap(true);
    }

    public void setText(String text) {
        options.map.put("text", text);
    }

    /**
     * Places the title like ChartLayoutOption places a grid, so a title can sit above its grid.
     */
    public void setPosition(int left, int top) {
        options.map.put("left", left);
        options.map.put("top", top);
    }
}
