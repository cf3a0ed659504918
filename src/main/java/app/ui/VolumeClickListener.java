/*
 * Handles two ConverterFragment buttons by mode: 0 totals the volume of bottles counted in
 * seventeen input fields and shows it in litres, any other mode clears every field and resets the
 * total label to zero. After totalling it also hides the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class VolumeClickListener implements View.OnClickListener {

    public final int mode;

    public final ConverterFragment fragment;

    public VolumeClickListener(ConverterFragment converterFragment, int mode) {
        this.mode = mode;
        this.fragment = converterFragment;
    }

    @Override
    public final void onClick(View view) {
        ConverterFragment converterFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Each field holds a bottle count; multiply by the bottle volume in litres and sum up.
                double total = ConverterFragment.parseIntOrZero(converterFragment.input1) * 0.05d;
                // This factor list includes 0.3 but not 2.0, unlike BottlesFragment.bottleSizes,
                // so the two are not interchangeable.
                total = ConverterFragment.parseIntOrZero(converterFragment.input2) * 0.2d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input3) * 0.25d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input4) * 0.3d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input5) * 0.33d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input6) * 0.375d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input7) * 0.38d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input8) * 0.45d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input9) * 0.5d + total;
                total = ConverterFragment.parseIntOrZero(converterFragment.input10) * 0.7d + total;
                // input12 is added with no factor, so each count there adds exactly 1 litre.
                total = ConverterFragment.parseIntOrZero(converterFragment.input11) * 0.75d + total + ConverterFragment.parseIntOrZero(converterFragment.input12);
                total = ConverterFragment.parseIntOrZero(converterFragment.input13) * 1.5d + total;
                // The last three fields count 5, 10 and 19 litre units. E.g. input1 = 2 and input9
                // = 3 give 2 × 0.05 + 3 × 0.5 = 1.6.
                total = ConverterFragment.parseIntOrZero(converterFragment.input14) * 1.75d + total + ConverterFragment.parseIntOrZero(converterFragment.input15) * 5 + ConverterFragment.parseIntOrZero(converterFragment.input16) * 10 + ConverterFragment.parseIntOrZero(converterFragment.input17) * 19;
                // String.format uses the default locale, which may write a decimal comma;
                // replacing it gives a point, so 1.6 shows as "1.60".
                converterFragment.titleLabel.setText("Общий объем в литрах: " + String.format("%.2f", Double.valueOf(total)).replace(",", ".") + " л");
                // Hiding the keyboard needs the fragment attached to an activity; any failure is
                // ignored because the total is already shown.
                try {
                    ((InputMethodManager) converterFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(converterFragment.input1.getWindowToken(), 0);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                converterFragment.input1.setText("");
                converterFragment.input2.setText("");
                converterFragment.input3.setText("");
                converterFragment.input4.setText("");
                converterFragment.input5.setText("");
                converterFragment.input6.setText("");
                converterFragment.input7.setText("");
                converterFragment.input8.setText("");
                converterFragment.input9.setText("");
                converterFragment.input10.setText("");
                converterFragment.input11.setText("");
                converterFragment.input12.setText("");
                converterFragment.input13.setText("");
                converterFragment.input14.setText("");
                converterFragment.input15.setText("");
                converterFragment.input16.setText("");
                converterFragment.input17.setText("");
                // The label is reset to a fixed "0 л" text, not formatted like a computed total.
                converterFragment.titleLabel.setText("Общий объем в литрах: 0 л");
                return;
        }
    }
}
