/*
 * Converts a number typed into any of five input fields into five related values, each the input
 * times a fixed factor chosen by whichever input holds focus. The five inputs share one text
 * watcher. convertFromFocusedField reads inputValue, fills the five result fields and calls
 * updateOutputs, which writes them in the format picked in the default preferences. applyTheme
 * colors the screen from a stored theme choice when the screen is created and again on every
 * resume. onResume also reads the activity label, which names the per-screen preferences file
 * behind the favourites star that the options menu toggles.
 */
package com.torbetec.convertor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;


import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

public class Skorostvrawenija extends Activity {

    /**
     * Background target of applyTheme; it must be looked up in onCreate before the first
     * applyTheme call.
     */
    public LinearLayout rootLayout;
    public String appLabel;
    /**
     * Holds whichever preference string was read last: applyTheme stores the theme choice here and
     * updateOutputs overwrites it with the number format, so only read it right after the method
     * that set it.
     */
    public String pref;
    public EditText inputWeeks;
    public EditText inputDays;
    public EditText inputHours;
    public EditText inputMinutes;
    public EditText inputSeconds;
    public EditText outputWeeks;
    public EditText outputDays;
    public EditText outputHours;
    public EditText outputMinutes;
    public EditText outputSeconds;
    /**
     * inputValue is the number from the field being edited. The other five hold the last computed
     * results, and within this class only convertFromFocusedField writes them.
     */
    public double inputValue, weeks, days, hours, minutes, seconds;
    /**
     * One formatter instance serves all five outputs, prepared anew for each value just before
     * that value is formatted.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();
    public BannerAdView adView;

    // пересчёт значений из поля, которое сейчас в фокусе
    @SuppressLint("SetTextI18n")
    public static void convertFromFocusedField(Skorostvrawenija skorostvrawenija) {
        // если изменилось поле недель
        if (skorostvrawenija.inputWeeks.hasFocus()) {
            // These are separate ifs, not an else chain. At most one view in a window holds focus,
            // so at most one block runs. With no input focused, nothing is recomputed and the
            // outputs keep their old text.
            double value = skorostvrawenija.inputValue;
            skorostvrawenija.weeks = value;
            // Tracing input 2 through this block: weeks 2, days 0.2858, hours 0.011904, minutes
            // about 0.00019842 and seconds about 0.000003306.
            skorostvrawenija.days = 0.1429 * value;
            skorostvrawenija.hours = 0.005952 * value;
            skorostvrawenija.minutes = 9.921e-05 * value;
            skorostvrawenija.seconds = value * 1.653e-06;
            skorostvrawenija.updateOutputs();
        }

        // если изменилось поле дней
        if (skorostvrawenija.inputDays.hasFocus()) {
            double value = skorostvrawenija.inputValue;
            // Input 3 here gives weeks 21, days 3, hours about 0.125, minutes about 0.00208 and
            // seconds about 0.0000347.
            skorostvrawenija.weeks = 7.0 * value;
            skorostvrawenija.days = value;
            skorostvrawenija.hours = 0.04167 * value;
            skorostvrawenija.minutes = 0.0006944 * value;
            skorostvrawenija.seconds = value * 1.157e-05;
            skorostvrawenija.updateOutputs();
        }
        // если изменилось поле часов
        if (skorostvrawenija.inputHours.hasFocus()) {
            double value = skorostvrawenija.inputValue;
            // Input 2 here gives weeks 336, days 48, hours 2, minutes 0.03334 and seconds
            // 0.0005556.
            skorostvrawenija.weeks = 168.0 * value;
            skorostvrawenija.days = 24.0 * value;
            skorostvrawenija.hours = value;
            skorostvrawenija.minutes = value * 0.01667;
            skorostvrawenija.seconds = value * 0.0002778;
            skorostvrawenija.updateOutputs();
        }
        if (skorostvrawenija.inputMinutes.hasFocus()) {
            double value = skorostvrawenija.inputValue;
            // Input 1 here gives weeks 10080, days 1440, hours 60, minutes 1 and seconds 0.01667.
            skorostvrawenija.weeks = 10080.0 * value;
            skorostvrawenija.days = 1440.0 * value;
            skorostvrawenija.hours = value * 60.0;
            skorostvrawenija.minutes = value;
            skorostvrawenija.seconds = value * 0.01667;
            skorostvrawenija.updateOutputs();
        }
        if (skorostvrawenija.inputSeconds.hasFocus()) {
            double value = skorostvrawenija.inputValue;
            // The factors are double literals, so every product stays a double. Input 0.5 gives
            // weeks 302400, days 43200, hours 1800, minutes 30 and seconds 0.5.
            skorostvrawenija.weeks = 604800.0 * value;
            skorostvrawenija.days = 86400.0 * value;
            skorostvrawenija.hours = 3600.0 * value;
            skorostvrawenija.minutes = 60.0 * value;
            skorostvrawenija.seconds = value;
            // updateOutputs reads the five fields just assigned, so in every block it must come
            // after all five assignments.
            skorostvrawenija.updateOutputs();
        }

    }

    /**
     * Reads the theme choice, which is empty if it was never set, and recolors the root background
     * and the ten labels. A value matching neither option leaves the layout's own colors. If the
     * string holds both words, the dark branch wins.
     */
    public final void applyTheme() {
        pref = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("темы", "");
        if (pref.contains("Темная")) {
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            tv1.setTextColor(Color.parseColor("#ffffff"));
            tv2.setTextColor(Color.parseColor("#ffffff"));
            tv4.setTextColor(Color.parseColor("#ffffff"));
            tv5.setTextColor(Color.parseColor("#ffffff"));
            tv6.setTextColor(Color.parseColor("#ffffff"));
            tv7.setTextColor(Color.parseColor("#ffffff"));
            tv8.setTextColor(Color.parseColor("#ffffff"));
            tv9.setTextColor(Color.parseColor("#ffffff"));
            tv10.setTextColor(Color.parseColor("#ffffff"));
            tv11.setTextColor(Color.parseColor("#ffffff"));
        }
        else if (pref.contains("Светлая")){
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            tv1.setTextColor(Color.parseColor("#4d4f4f"));
            tv2.setTextColor(Color.parseColor("#4d4f4f"));
            tv4.setTextColor(Color.parseColor("#4d4f4f"));
            tv5.setTextColor(Color.parseColor("#4d4f4f"));
            tv6.setTextColor(Color.parseColor("#4d4f4f"));
            tv7.setTextColor(Color.parseColor("#4d4f4f"));
            tv8.setTextColor(Color.parseColor("#4d4f4f"));
            tv9.setTextColor(Color.parseColor("#4d4f4f"));
            tv10.setTextColor(Color.parseColor("#4d4f4f"));
            tv11.setTextColor(Color.parseColor("#4d4f4f"));
        }
    }

    /**
     * Writes the five stored results into the output fields. It reads the format choice again on
     * every call, so a changed setting takes effect on the next call.
     */
    @SuppressLint("SetTextI18n")
    public final void updateOutputs() {
        // узнаем, что указано в настройках
        SharedPreferences manager = PreferenceManager
                .getDefaultSharedPreferences(this);
        pref = manager.getString("формат", "");
        // A missing or unknown format value falls back to the standard branch. If the value holds
        // both words, both blocks below run and the scientific text is what stays.
        if (!pref.contains("Cтандартный") & !pref.contains("Научный"))
            pref = "Cтандартный";

        if (pref.contains("Cтандартный")) {
            // Each prepare call is followed at once by formatting that same value. The one
            // formatter is reused for all five values, so keep each pair together and in order.
            formatter.prepare(weeks);
            // Any comma in the formatted text becomes a point, so a locale that writes decimal
            // commas still shows a point: a formatted 0,2858 is shown as 0.2858.
            outputWeeks.setText(formatter.decimalFormat.format(weeks).replace(",","."));
            formatter.prepare(days);
            outputDays.setText(formatter.decimalFormat.format(days).replace(",","."));
            formatter.prepare(hours);
            outputHours.setText(formatter.decimalFormat.format(hours).replace(",","."));
            formatter.prepare(minutes);
            outputMinutes.setText(formatter.decimalFormat.format(minutes).replace(",","."));
            formatter.prepare(seconds);
            outputSeconds.setText(formatter.decimalFormat.format(seconds).replace(",","."));

        }

        if (pref.contains("Научный")) {
            // Each call gets a new empty builder, so no field starts from text left over by the
            // previous value.
            EditTextHelper.appendAndSetText(new StringBuilder(""), weeks, outputWeeks);
            EditTextHelper.appendAndSetText(new StringBuilder(""), days, outputDays);
            EditTextHelper.appendAndSetText(new StringBuilder(""), hours, outputHours);
            EditTextHelper.appendAndSetText(new StringBuilder(""), minutes, outputMinutes);
            EditTextHelper.appendAndSetText(new StringBuilder(""), seconds, outputSeconds);
        }
    }

// сохраняем данные при повороте или сворачивании экрана
@Override
public final void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // Every key here must match the key onRestoreInstanceState reads for the same field, or a
    // value comes back in the wrong field or not at all.
    EditTextHelper.saveText(inputWeeks, savedInstanceState, "Itogo");
    EditTextHelper.saveText(inputDays, savedInstanceState, "Visota");
    EditTextHelper.saveText(inputHours, savedInstanceState, "Dlina");
    EditTextHelper.saveText(inputMinutes, savedInstanceState, "shirina");
    EditTextHelper.saveText(inputSeconds, savedInstanceState, "Tulicy");
    EditTextHelper.saveText(outputWeeks, savedInstanceState, "Tvnutri");
    EditTextHelper.saveText(outputDays, savedInstanceState, "KolTv");
    EditTextHelper.saveText(outputHours, savedInstanceState, "OstTech");
    EditTextHelper.saveText(outputMinutes, savedInstanceState, "mega");
    EditTextHelper.saveText(outputSeconds, savedInstanceState, "gigabit");
}

// метод для установки данных при повороте или сворачивании экрана
@Override
public final void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    inputWeeks.setText(savedInstanceState.getString("Itogo"));
    inputDays.setText(savedInstanceState.getString("Visota"));
    inputHours.setText(savedInstanceState.getString("Dlina"));
    inputMinutes.setText(savedInstanceState.getString("shirina"));
    inputSeconds.setText(savedInstanceState.getString("Tulicy"));
    // The outputs are set after the inputs, so these saved results stay on screen even if
    // refilling the inputs fires the shared text watcher.
    outputWeeks.setText(savedInstanceState.getString("Tvnutri"));
    outputDays.setText(savedInstanceState.getString("KolTv"));
    outputHours.setText(savedInstanceState.getString("OstTech"));
    outputMinutes.setText(savedInstanceState.getString("mega"));
    outputSeconds.setText(savedInstanceState.getString("gigabit"));

}

    /**
     * Labels recolored by applyTheme; there is no tv3.
     */
    public TextView tv1, tv2, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11;

    public Menu menu;
    /**
     * The single favourites item with id 0. Each onCreateOptionsMenu call builds it again, and
     * onOptionsItemSelected updates it in place.
     */
    public MenuItem notelayout;
    /**
     * Per-screen file opened as settings plus appLabel, in onResume and again when a favourite is
     * removed.
     */
    public SharedPreferences notePreferences;
    public SharedPreferences.Editor notePreferencesEditor;
    public String favourite, notefavourite;
    public String removeToast;
    public String addToast;
    /**
     * Favourite flag read in onResume; onCreateOptionsMenu uses it to pick the item's title, icon
     * and checked state.
     */
    public boolean checkBox;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skorostvrawenija);
        // заставляет не показывать иконку приложения
        if (this.getActionBar() != null)
            this.getActionBar().setDisplayShowHomeEnabled(false);

        // определяем работу меню. Чтобы присвоить ему значения из ресурсов.
        favourite = this.getString(R.string.favourite);
        notefavourite = this.getString(R.string.notefavourite);
        removeToast = this.getString(R.string.removedToast);
        addToast = this.getString(R.string.addedToast);


        // All views must be looked up before applyTheme below, which dereferences rootLayout and
        // every label.
        rootLayout = (LinearLayout) findViewById(R.id.root);

        inputWeeks = (EditText) findViewById(R.id.editTextFarenheyt);
        inputDays = (EditText) findViewById(R.id.editTextKelvin);
        inputHours = (EditText) findViewById(R.id.editTextCelsiy);
       inputMinutes = (EditText) findViewById(R.id.editTextWolframe);
        inputSeconds = (EditText) findViewById(R.id.editTextGelanim);
        outputWeeks = (EditText) findViewById(R.id.editTextGelanim2);
        outputDays = (EditText) findViewById(R.id.editTextVidge);
        outputHours = (EditText) findViewById(R.id.ediFarenheyt);
        outputMinutes = (EditText) findViewById(R.id.editTextCelsiy2);
        outputSeconds = (EditText) findViewById(R.id.editCelsiy);
        tv1 = (TextView)findViewById(R.id.textView1);
        tv2 = (TextView)findViewById(R.id.textView2);
        tv4 = (TextView)findViewById(R.id.tv4);
        tv5 = (TextView)findViewById(R.id.tv5);
        tv6 = (TextView)findViewById(R.id.ttv1);
        tv7 = (TextView)findViewById(R.id.ttv2);
        tv8 = (TextView)findViewById(R.id.ttv3);
        tv9 = (TextView)findViewById(R.id.ttv4);
        tv10 = (TextView)findViewById(R.id.ttv5);
        tv11 = (TextView)findViewById(R.id.tv11);
        applyTheme();

        // инициализация рекламы
        adView = (BannerAdView) findViewById(R.id.adView);
        // Any exception from ad setup or loading is swallowed, so the text watchers below are
        // still attached.
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adView.setAdSize(BannerAdSize.stickySize(this, 320));
            final AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        // One watcher serves all five inputs. TextWatcher callbacks do not receive the view, which
        // is why convertFromFocusedField finds the edited field by focus. Only inputs get the watcher.
        final ConverterTextWatcher watcher = new ConverterTextWatcher(this,20);
        inputWeeks.addTextChangedListener(watcher);
        inputDays.addTextChangedListener(watcher);
        inputHours.addTextChangedListener(watcher);
        inputMinutes.addTextChangedListener(watcher);
        inputSeconds.addTextChangedListener(watcher);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Kept so onOptionsItemSelected can find the item by id 0 and change its title.
        this.menu = menu;

        // The title, star icon and checked state all follow checkBox; the item is always added
        // with id 0.
        if (!checkBox) {
            notelayout = menu.add(0, 0, 0, favourite);
            notelayout.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            notelayout.setChecked(checkBox);
        } else {
            notelayout = menu.add(0, 0, 0, notefavourite);
            notelayout.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            notelayout.setChecked(checkBox);
        }
        notelayout.setCheckable(true);
        notelayout.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The checked state is toggled first, and the new state picks the branch: checked records
        // the favourite, unchecked undoes it.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // notePreferences is the per-screen file onResume opened.
            notePreferencesEditor = notePreferences.edit();
            // The key is "checkbox" plus the label, the same two parts onResume passes to
            // readBoolean, inside the file named "settings" plus the label.
            notePreferencesEditor.putBoolean("checkbox" + appLabel, item.isChecked());
            notePreferencesEditor.apply();

            final SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor prefEditor = preferences.edit();
            // While this screen is a favourite, the default preferences hold its label under key
            // 21; the unchecked branch removes that key.
            prefEditor.putString("21", appLabel);
            prefEditor.apply();
            // The title and icon are swapped here directly, because the menu is not rebuilt at
            // this point.
            this.menu.findItem(0).setTitle(notefavourite);
            notelayout.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, addToast + appLabel, Toast.LENGTH_SHORT).show();
        } else {
            final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefEditor1 = preferences1.edit();
            prefEditor1.remove("21");
            prefEditor1.apply();

            // Reopened under the same name onResume uses before being passed to
            // EditTextHelper.clearPreferences.
            notePreferences = getSharedPreferences("settings" + appLabel,
                    Context.MODE_PRIVATE);
            EditTextHelper.clearPreferences(notePreferences);

            this.menu.findItem(0).setTitle(favourite);
            notelayout.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, removeToast + appLabel, Toast.LENGTH_SHORT).show();
        }
        // Returning true marks the selection as handled.
        return true;
    }

    /**
     * Метод возобновляет работу приложения
     */
    @Override
    public final void onResume() {
        // The theme is applied again on each resume, so a theme changed elsewhere shows on return.
        super.onResume();
        applyTheme();
        /** определение переменной appLabel **/
        PackageManager manager = null;
        PackageItemInfo info = null;
        // If the lookup fails, info stays null and loadLabel below throws. That is caught too, and
        // appLabel keeps its previous value. On a first resume that value is null, and string
        // concatenation turns it into the text null in the file name and key.
        try {
            manager = this.getPackageManager();
            info = manager.getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA);
        } catch (final Exception ignored) {
        }
        try {
            appLabel = info.loadLabel(this.getPackageManager()).toString();
        } catch (final Exception ignored) {
        }

        notePreferences = getSharedPreferences("settings" + appLabel,
                Context.MODE_PRIVATE);

        // The flag read here sets the star the next time onCreateOptionsMenu builds the menu.
        checkBox = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, notePreferences, false);
    }
}
