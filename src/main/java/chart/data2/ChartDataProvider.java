/*
 * Exposes a chart's highlight distance, maximum visible count and its data.
 */
package chart.data2;

import app.chart.data.ChartData;

public interface ChartDataProvider {
    float getMaxHighlightDistance();
    int getMaxVisibleCount();
    ChartData getData();
}
