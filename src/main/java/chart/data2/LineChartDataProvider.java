package chart.data2;

import app.chart.data.LineData;

/**
 * Line chart data provider.
 */
public interface LineChartDataProvider extends ViewportDataProvider {
    /**
     * Line data of this chart, typed apart from getData().
     */
    LineData getLineData();
}
