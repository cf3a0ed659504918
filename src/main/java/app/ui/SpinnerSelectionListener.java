/*
 * Reacts to selection in three KursRublja spinners by mode: 0 the nominal spinner, 1 the rate
 * spinner, any other the currency spinner. Each case recolors the spinner's shown item, rereads
 * the amount text and reruns the matching conversion, convertReverse with the rate spinner's
 * position or convertDirect with the currency spinner's position. The nominal spinner also decides
 * which of the other two is visible and so which conversion applies.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torbetec.convertor.KursRublja;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;

    public final KursRublja converter;

    public SpinnerSelectionListener(KursRublja kursRublja, int mode) {
        this.mode = mode;
        this.converter = kursRublja;
    }

    private final void onSelectionOne(AdapterView<?> adapterView) {
    }

    private final void onSelectionTwo(AdapterView<?> adapterView) {
    }

    private final void onSelectionThree(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                // Recolors the shown item with the converter's textColor; a missing child or a
                // color string that does not parse throws and is ignored, leaving the old color.
                try {
                    ((TextView) converter.nominalSpinner.getChildAt(0)).setTextColor(Color.parseColor(converter.textColor));
                } catch (Exception ignored) {
                }
                // The hidden spinner keeps its space. Nominal position 0 shows the rate spinner and
                // position 1 the currency spinner.
                if (converter.nominalSpinner.getSelectedItemPosition() == 0) {
                    converter.rateSpinner.setVisibility(View.VISIBLE);
                    converter.currencySpinner.setVisibility(View.INVISIBLE);
                }
                if (converter.nominalSpinner.getSelectedItemPosition() == 1) {
                    converter.rateSpinner.setVisibility(View.INVISIBLE);
                    converter.currencySpinner.setVisibility(View.VISIBLE);
                }
                // Only a non-empty amount reruns a conversion; an empty input clears the result
                // fields instead. A nominal position other than 0 or 1 parses the amount but
                // converts nothing.
                if (converter.amountInput.length() > 0) {
                    try {
                        // Text that is not a number, such as "12a", falls back to 0.0.
                        converter.amount = Double.parseDouble(converter.amountInput.getText().toString());
                    } catch (Exception ignored) {
                        converter.amount = 0.0d;
                    }
                    if (converter.nominalSpinner.getSelectedItemPosition() == 0) {
                        KursRublja.convertReverse(converter, converter.rateSpinner.getSelectedItemPosition());
                    }
                    if (converter.nominalSpinner.getSelectedItemPosition() == 1) {
                        KursRublja.convertDirect(converter, converter.currencySpinner.getSelectedItemPosition());
                        return;
                    }
                    return;
                }
                KursRublja.clearFields(converter);
                return;
            }
            case 1: {
                try {
                    ((TextView) converter.rateSpinner.getChildAt(0)).setTextColor(Color.parseColor(converter.textColor));
                } catch (Exception ignored) {
                }
                // Unlike mode 0, an empty or unparsable amount becomes 0.0 and then skips the
                // conversion without clearing the fields, so the previous result stays on screen.
                try {
                    converter.amount = Double.parseDouble(converter.amountInput.getText().toString());
                } catch (Exception ignored) {
                    converter.amount = 0.0d;
                }
                // Only positive amounts convert; e.g. "-5" parses but is not converted.
                if (converter.amount > 0.0d) {
                    KursRublja.convertReverse(converter, converter.rateSpinner.getSelectedItemPosition());
                    return;
                }
                return;
            }
            default: {
                try {
                    ((TextView) converter.currencySpinner.getChildAt(0)).setTextColor(Color.parseColor(converter.textColor));
                } catch (Exception ignored) {
                }
                // Same flow as mode 1, but for the currency spinner and convertDirect.
                try {
                    converter.amount = Double.parseDouble(converter.amountInput.getText().toString());
                } catch (Exception ignored) {
                    converter.amount = 0.0d;
                }
                if (converter.amount > 0.0d) {
                    KursRublja.convertDirect(converter, converter.currencySpinner.getSelectedItemPosition());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No mode reacts when the selection becomes empty.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
