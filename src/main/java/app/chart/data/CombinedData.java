/*
 * Declares the combined chart data type as an empty subclass of ChartData.
 */
package app.chart.data;

public abstract class CombinedData extends ChartData
{
}
