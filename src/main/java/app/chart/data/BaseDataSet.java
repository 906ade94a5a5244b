package app.chart.data;

import com.github.mikephil.charting.data.DataSet.Rounding;

import java.util.ArrayList;

/**
 * Dataset holding cached yMin and yMax, with entry lookups by index and by x-value.
 */
public abstract class BaseDataSet implements q3.IDataSet
{
    /**
     * Transient, so it is skipped by Java serialization.
     */
    public transient formatter.LabelFormatter valueFormatter;

    /**
     * Plain fields that nothing here recomputes. They stay correct only if whoever changes the
     * entries updates them.
     */
    public float yMax;
    public float yMin;

    /**
     * Returns all Entry objects at the given x-position.
     */
    public abstract ArrayList getEntriesForXValue(float xValue);

    /**
     * Returns the entry object found for the given index inside the dataset.
     *
     * @param index to find the entry
     */
    public abstract Entry getEntryForIndex(int index);

    /**
     * Returns the entry object found for the given x-value inside the dataset.
     *
     * @param xValue
     * @param closestToY
     * @param rounding   Rounding method if exact value was not found
     */
    public abstract Entry getEntryForXValue(float xValue, float closestToY, Rounding rounding);

    /**
     * Returns the index of the entry found for the given x-value.
     *
     * @param xValue     x-value of the entry to search for
     * @param closestToY
     * @param rounding   Rounding method if exact value was not found
     */
    public abstract int getEntryIndex(float xValue, float closestToY, Rounding rounding);
}
