/*
 * One chart value together with its entry index and the index of the data set holding it.
 */
package chart.data;

public final class ChartPoint {
	public final float value;
	public final int index;
	public final int dataSetIndex;

	public ChartPoint(float value, int index, int dataSetIndex) {
		this.value = value;
		this.index = index;
		this.dataSetIndex = dataSetIndex;
	}
}
