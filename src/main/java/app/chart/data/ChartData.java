package app.chart.data;

import com.github.mikephil.charting.components.YAxis.AxisDependency;

/**
 * Chart data exposing the y-range per axis, plus access to the datasets by index. Call
 * notifyDataChanged after the data is changed.
 */
public abstract class ChartData
{
    /**
     * Notifies that the data has changed.
     */
    public abstract void notifyDataChanged();

    /**
     * Returns the minimum y-value for the given axis.
     *
     * @param axis - either AxisDependency.LEFT or AxisDependency.RIGHT
     * @return minimum y value
     */
    public abstract float getYMin(AxisDependency axis);

    /**
     * Returns the maximum y-value for the given axis.
     *
     * @param axis - either AxisDependency.LEFT or AxisDependency.RIGHT
     * @return maximum y value
     */
    public abstract float getYMax(AxisDependency axis);

    /**
     * Returns the dataset for the given index.
     *
     * @param index
     * @return set by index
     */
    public abstract q3.IDataSet getDataSetByIndex(int index);

    /**
     * Returns the amount of DataSets this ChartData object represents.
     *
     * @return dataset count
     */
    public abstract int getDataSetCount();
}
