package formatter;

import java.text.DecimalFormat;

/** The default chart label: the value with a fixed number of decimal digits and grouping. */
public final class DecimalLabelFormatter implements LabelFormatter {
    /** Decimal digits the pattern was made for. */
    public int digits;
    public DecimalFormat decimalFormat;

    @Override
    public String format(float value) {
        return decimalFormat.format(value);
    }
}
