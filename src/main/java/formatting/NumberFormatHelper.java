/*
 * Adjusts one shared DecimalFormat for each value just before that value is formatted.
 */
package formatting;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The standard output format: prepare sets the pattern for the value about to be shown, so that
 * it keeps SIGNIFICANT digits whatever the value's size, with no exponent and no grouping.
 */
public final class NumberFormatHelper {

    private static final int SIGNIFICANT = 10;

    public final NumberFormat decimalFormat = new DecimalFormat("0");

    public void prepare(double value) {
        double size = Math.abs(value);
        // Zero, NaN and infinity have no usable logarithm, so they count as exponent 0 and get 9
        // fraction digits.
        int exponent = size == 0 || Double.isNaN(size) || Double.isInfinite(size)
                ? 0 : (int) Math.floor(Math.log10(size));
        // For example, 1234.5 has exponent 3 and gets 6 fraction digits, 0.001 has exponent -3 and
        // gets 12, and 1e12 gives -3, which is clamped to 0.
        decimalFormat.setMaximumFractionDigits(Math.max(0, SIGNIFICANT - 1 - exponent));
    }
}
