/*
 * Limits inserted text to one digit set chosen by mode: 0 decimal, 1 binary, 2 octal, any other
 * hexadecimal in either letter case.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumericInputFilter implements InputFilter {

    public final int mode;

    public NumericInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        // Under the InputFilter contract, returning "" drops the inserted text and null keeps it
        // as is; an empty source, as on deletion, is always kept. E.g. mode 2 rejects "8" but
        // accepts "17".
        switch (this.mode) {
            case 0:
                if (charSequence.length() != 0 && !charSequence.toString().matches("^[0-9]+$")) {
                    return "";
                }
                return null;
            case 1:
                if (charSequence.length() != 0 && !charSequence.toString().matches("^[0-1]+$")) {
                    return "";
                }
                return null;
            case 2:
                if (charSequence.length() != 0 && !charSequence.toString().matches("^[0-7]+$")) {
                    return "";
                }
                return null;
            default:
                if (charSequence.length() != 0 && !charSequence.toString().matches("^[0-9A-Fa-f]+$")) {
                    return "";
                }
                return null;
        }
    }
}
