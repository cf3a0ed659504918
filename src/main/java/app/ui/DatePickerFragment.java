/*
 * Shows a date picker opened on today and stores the chosen date in KursRublja's static fields as
 * day/month/year text, used for the rates request and the date label.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import util.Strings;

import com.torbetec.convertor.KursRublja;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today; Calendar's MONTH is zero-based, as the picker's is.
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Adding 1 turns the picker's month into a calendar month number, e.g. March arrives as 2
        // and is stored as 3.
        int monthNumber = month + 1;
        // Values below 10 pass "0" to Strings.indexed and larger ones an empty string; e.g. day 5
        // takes the first branch, day 15 the second.
        if (monthNumber < 10) {
            KursRublja.monthText = Strings.indexed(monthNumber, "0");
        } else {
            KursRublja.monthText = Strings.indexed(monthNumber, "");
        }
        if (day < 10) {
            KursRublja.dayText = Strings.indexed(day, "0");
        } else {
            KursRublja.dayText = Strings.indexed(day, "");
        }
        KursRublja.currentDate = "";
        // RatesDownloadTask appends currentDate to its request URL, so this day/month/year order
        // is what that request sends.
        KursRublja.currentDate = KursRublja.dayText + "/" + KursRublja.monthText + "/" + year;
        KursRublja.dateur.setText(" " + KursRublja.dayText + "/" + KursRublja.monthText + "/" + year);
    }
}
