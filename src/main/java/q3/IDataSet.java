package q3;

/** A chart's dataset, as ChartData hands it out by index; BaseDataSet is the one kind. */
public interface IDataSet {
}
