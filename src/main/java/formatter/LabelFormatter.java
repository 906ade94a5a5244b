package formatter;

/** Turns a chart value into the text of its label. */
public interface LabelFormatter {
    String format(float value);
}
