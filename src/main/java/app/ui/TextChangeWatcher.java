/*
 * Watches text edits for KursRublja in two modes. Mode 0 reruns the conversion on every change,
 * rereading amountInput, or clears the results when it is empty. Any other mode, after each edit,
 * discards all loaded rates, starts a fresh download when online and then reruns the conversion.
 * Both use the nominal spinner to pick convertReverse at position 0 or convertDirect at position
 * 1.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.torbetec.convertor.KursRublja;

public final class TextChangeWatcher implements TextWatcher {

    public final int mode;
    public final KursRublja converter;

    public TextChangeWatcher(KursRublja converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    private void onEditOne(Editable editable) {
    }

    private void onEditTwo(int start, int count, int before, CharSequence s) {
    }

    private void onEditThree(int start, int count, int before, CharSequence s) {
    }

    private void onEditFour(int start, int count, int before, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Mode 0 does its work in onTextChanged instead, so nothing happens here for it.
        switch (this.mode) {
            case 0:
                break;
            default: {
                // Both adapters are emptied and notified first, so any view bound to them stops
                // showing rates that are about to be dropped.
                converter.adapter.clear();
                converter.adapterValuta.clear();
                converter.adapter.notifyDataSetChanged();
                converter.adapterValuta.notifyDataSetChanged();
                converter.amount = 0;
                // This loop must run before ValueList.clear(), since it is bounded by that size.
                // NominalArray and ValueArray need at least that many slots.
                for (int index = 0; index < converter.ValueList.size(); index++) {
                    converter.NominalArray[index] = 0;
                    converter.ValueArray[index] = 0.0d;
                }
                converter.ValueList.clear();
                converter.NominalList.clear();
                KursRublja.clearFields(converter);
                converter.status.setText("Пробуем загрузить курсы с сайта ЦБ РФ...");
                // Each qualifying edit starts a new RatesDownloadTask; on THREAD_POOL_EXECUTOR
                // several can run at once, and each one's onPostExecute resets the inputs and
                // status.
                if (converter.isOnline()) {
                    new RatesDownloadTask(converter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                } else {
                    // Offline, no task starts and the cleared lists are left empty here.
                    Toast.makeText(converter, "Отсутствует соединение с сетью...", Toast.LENGTH_SHORT).show();
                    converter.status.setText("Для получения курсов валют приложению нужно подключиться к сайту ЦБ РФ...");
                }
                // The download is asynchronous, so this conversion runs against the just-cleared
                // rates, before any new ones arrive.
                if (converter.amountInput.length() > 0) {
                    try {
                        // An unparsable amount such as "." falls back to 0.
                        converter.amount = Double.parseDouble(converter.amountInput.getText().toString());
                    } catch (Exception ignored) {
                        converter.amount = 0;
                    }
                    if (converter.nominalSpinner.getSelectedItemPosition() == 0) {
                        KursRublja.convertReverse(converter, converter.rateSpinner.getSelectedItemPosition());
                    }
                    if (converter.nominalSpinner.getSelectedItemPosition() == 1) {
                        KursRublja.convertDirect(converter, converter.currencySpinner.getSelectedItemPosition());
                    }
                    break;
                }
                KursRublja.clearFields(converter);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Neither mode acts before a change.
        switch (this.mode) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0: {
                // E.g. typing "100" with nominal position 1 calls convertDirect with the currency
                // spinner's position; deleting the last digit clears the fields instead.
                if (converter.amountInput.length() > 0) {
                    try {
                        converter.amount = Double.parseDouble(converter.amountInput.getText().toString());
                    } catch (Exception ignored) {
                        converter.amount = 0;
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
            default:
                return;
        }
    }
}
