/*
 * Holds the pieces of one chart's settings and turns them into a single JSON object string.
 * Callers fill the public lists, then call toJson, which writes the keys dataset, legend, title,
 * grid, xAxis, yAxis and series. Each list becomes a JSON array in list order. clearAll resets the
 * lists between builds.
 */
package chart;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import chart.option.CategoryAxisOption;
import chart.option.ChartDataOption;
import chart.option.ChartLayoutOption;
import chart.option.LineSeriesOption;
import chart.option.TitleOption;
import chart.option.ValueAxisOption;

import json.JsonArray;
import json.JsonMap;

import app.uriloader.LegendOption;

/**
 * Every field is public and filled directly by callers; the constructor only gives each a non-null
 * starting value.
 */
public class ChartOption {
    public ChartDataOption dataset;
    public List<TitleOption> titles;
    public LegendOption legend;
    public List<ChartLayoutOption> grids;
    public List<CategoryAxisOption> xAxes;
    public List<ValueAxisOption> yAxes;
    public List<LineSeriesOption> seriesList;

    public ChartOption() {
        dataset = new ChartDataOption();
        titles = new ArrayList<>();
        legend = new LegendOption(2);
        grids = new ArrayList<>();
        xAxes = new ArrayList<>();
        yAxes = new ArrayList<>();
        seriesList = new ArrayList<>();
    }

    /**
     * Empties only the five lists; dataset and legend keep their current objects and settings.
     */
    public void clearAll() {
        titles.clear();
        grids.clear();
        xAxes.clear();
        yAxes.clear();
        seriesList.clear();
    }

    /**
     * Titles, grids and the legend contribute their options map, while axes and series contribute
     * their base object. An empty list still writes its key with an empty array, never omitting
     * it.
     */
    public String toJson() {
        JsonMap root = new JsonMap(true);
        root.map.put("dataset", dataset.options);
        root.map.put("legend", legend.options);
        JsonArray titleArray = new JsonArray();
        for (TitleOption opt : titles) {
            // A null title stops serialization here with a NullPointerException before any partial
            // string is returned.
            Objects.requireNonNull(opt);
            titleArray.add(opt.options);
        }
        root.map.put("title", titleArray);
        JsonArray gridArray = new JsonArray();
        for (ChartLayoutOption opt : grids) {
            gridArray.add(opt.options);
        }
        root.map.put("grid", gridArray);
        JsonArray xAxisArray = new JsonArray();
        for (CategoryAxisOption opt : xAxes) {
            xAxisArray.add(opt.base);
        }
        root.map.put("xAxis", xAxisArray);
        JsonArray yAxisArray = new JsonArray();
        for (ValueAxisOption opt : yAxes) {
            yAxisArray.add(opt.base);
        }
        root.map.put("yAxis", yAxisArray);
        JsonArray seriesArray = new JsonArray();
        for (LineSeriesOption opt : seriesList) {
            seriesArray.add(opt.base);
        }
        root.map.put("series", seriesArray);
        return root.toJSONString();
    }
}
