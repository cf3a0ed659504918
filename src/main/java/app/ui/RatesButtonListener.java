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
public final class RatesButtonListener implements View.OnClickListener {

    public final int mode;

    public final RatesFragment fragment;

    public RatesButtonListener(RatesFragment ratesFragment, int mode) {
        this.mode = mode;
        this.fragment = ratesFragment;
    }

    @Override
    public final void onClick(View view) {
        RatesFragment ratesFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ratesFragment.resultItems.clear();
                // The adapters stay null until the first calculation.
                if (ratesFragment.darkAdapter != null) {
                    ratesFragment.darkAdapter.notifyDataSetChanged();
                    ratesFragment.lightAdapter.notifyDataSetChanged();
                }
                String trim = ratesFragment.inputField.getText().toString().trim();
                if (!trim.isEmpty()) {
                    double parseDouble;
                    try {
                        parseDouble = Double.parseDouble(trim);
                    } catch (NumberFormatException e) {
                        // Text such as "." or "1,5" is no number, so the list stays cleared.
                        return;
                    }
                    for (double d : ratesFragment.currencyFactors) {
                        // Example: 3 litres with d = 0.5 gives "6.00 бутылок по 0.50 л"; a locale
                        // comma is swapped for a dot.
                        ratesFragment.resultItems.add(String.format("%.2f бутылок по %.2f л", Double.valueOf(parseDouble / d), Double.valueOf(d)).replace(",", "."));
                        try {
                            ((InputMethodManager) ratesFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ratesFragment.inputField.getWindowToken(), 0);
                        } catch (Exception ignored) {
                        }
                    }
                    // Both adapters wrap the same resultItems list, so applyTheme can pick either
                    // one without copying data.
                    ratesFragment.darkAdapter = new ArrayAdapter<>(ratesFragment.getActivity(), R.layout.listview_custom_spinner_dark, ratesFragment.resultItems);
                    ratesFragment.lightAdapter = new ArrayAdapter<>(ratesFragment.getActivity(), R.layout.listview_custom_spinner_dark2, ratesFragment.resultItems);
                    ratesFragment.applyTheme();
                    return;
                }
                // Blank input leaves the list cleared and does not rebuild the adapters.
                return;
            default:
                ratesFragment.inputField.setText("");
                ratesFragment.resultItems.clear();
                try {
                    // The adapters stay null until the first calculation, so a failed refresh is
                    // ignored.
                    ratesFragment.darkAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                try {
                    ratesFragment.lightAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
