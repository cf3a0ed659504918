/*
 * Handles both buttons of BottlesFragment by working directly on that fragment's public fields:
 * the input field, the shared resultItems list and the two adapters over it. The calculate path
 * divides the parsed volume by each bottleSizes entry, builds fresh adapters over the refilled
 * list and lets applyTheme choose which one the list shows. The clear path empties the text and
 * the list and refreshes whichever adapters exist.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import com.torbetec.convertor.R;

/**
 * Mode 0 fills the list with bottle counts for the entered litres; any other mode clears the input
 * and the results.
 */
public final class BottlesButtonListener implements View.OnClickListener {

    public final int mode;

    public final BottlesFragment fragment;

    public BottlesButtonListener(BottlesFragment bottlesFragment, int mode) {
        this.mode = mode;
        this.fragment = bottlesFragment;
    }

    @Override
    public final void onClick(View view) {
        BottlesFragment bottlesFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Cleared before parsing so that blank or invalid input leaves no rows from an
                // earlier calculation.
                bottlesFragment.resultItems.clear();
                // The adapters stay null until the first calculation.
                if (bottlesFragment.darkAdapter != null) {
                    bottlesFragment.darkAdapter.notifyDataSetChanged();
                    bottlesFragment.lightAdapter.notifyDataSetChanged();
                }
                // trim drops surrounding spaces, so input made only of spaces counts as blank.
                String trim = bottlesFragment.inputField.getText().toString().trim();
                if (!trim.isEmpty()) {
                    double parseDouble;
                    try {
                        // Double.parseDouble also accepts forms such as "1e3" or "NaN", which are
                        // then divided like any other number.
                        parseDouble = Double.parseDouble(trim);
                    } catch (NumberFormatException e) {
                        // Text such as "." or "1,5" is no number, so the list stays cleared.
                        return;
                    }
                    // One row per size, in the array's order, so the list gets exactly as many
                    // rows as bottleSizes has entries.
                    for (double d : bottlesFragment.bottleSizes) {
                        // Example: 3 litres with d = 0.5 gives "6.00 бутылок по 0.50 л"; a locale
                        // comma is swapped for a dot.
                        bottlesFragment.resultItems.add(String.format("%.2f бутылок по %.2f л", Double.valueOf(parseDouble / d), Double.valueOf(d)).replace(",", "."));
                        // Any failure while hiding the keyboard, such as the fragment having no
                        // activity, is swallowed so the loop carries on adding rows.
                        try {
                            ((InputMethodManager) bottlesFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(bottlesFragment.inputField.getWindowToken(), 0);
                        } catch (Exception ignored) {
                        }
                    }
                    // Both adapters wrap the same resultItems list, so applyTheme can pick either
                    // one without copying data.
                    bottlesFragment.darkAdapter = new ArrayAdapter<>(bottlesFragment.getActivity(), R.layout.listview_custom_spinner_dark, bottlesFragment.resultItems);
                    bottlesFragment.lightAdapter = new ArrayAdapter<>(bottlesFragment.getActivity(), R.layout.listview_custom_spinner_dark2, bottlesFragment.resultItems);
                    // applyTheme both picks the adapter for the current theme and installs it on
                    // the list, which is what makes the new rows appear.
                    bottlesFragment.applyTheme();
                    return;
                }
                // Blank input leaves the list cleared and does not rebuild the adapters.
                return;
            default:
                bottlesFragment.inputField.setText("");
                bottlesFragment.resultItems.clear();
                try {
                    // The adapters stay null until the first calculation, so a failed refresh is
                    // ignored.
                    bottlesFragment.darkAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                try {
                    bottlesFragment.lightAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
