/*
 * Converts a time span entered in any one of nine unit fields into all nine units and shows them
 * in a parallel set of result fields. onCreate finds the views, applies the theme, loads a banner
 * ad and attaches one shared ConverterTextWatcher to every input field. convertFromFocusedField
 * takes the activity, picks the input field that has focus, multiplies that unit's public input
 * value (never assigned inside this class) by fixed factors into the result values, then calls
 * updateResultFields to format and display them according to a stored format preference. A single
 * star item in the action bar toggles a favourite flag kept in SharedPreferences named after the
 * activity's label; onResume reads that flag and onCreateOptionsMenu uses it. Field texts are
 * saved and restored across recreation under fixed bundle keys.
 */
package com.torbetec.convertor;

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

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;


import androidx.core.content.ContextCompat;

import app.textwatch.ConverterTextWatcher;

import formatting.NumberFormatHelper;

import util.EditTextHelper;

import config.AdConfig;

public class Time extends Activity {

    // Поля для ввода значений
    public EditText centuriesField, decadesField, yearsField, monthsField, weeksField, daysField,
                     hoursField, minutesField, secondsField;

    // Поля для вывода результатов
    public EditText centuriesText, decadesText, yearsText, monthsText, weeksText, daysText,
            hoursText, minutesText, secondsText;

    // Метки единиц измерения
    public TextView unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5, unitLabel6, unitLabel7,
            unitLabel8, unitLabel9, unitLabel10, unitLabel11, unitLabel12, unitLabel13,
            unitLabel14, unitLabel15, unitLabel16, unitLabel17, unitLabel18;

    // Введённые значения
    public double inputCenturies, inputDecades, inputYears, inputMonths, inputWeeks, inputDays,
            inputHours, inputMinutes, inputSeconds;

    /**
     * Converted results in every unit, written by convertFromFocusedField and read by
     * updateResultFields; they keep their last values when no input field has focus.
     */
    public double centuries, years, decades, months, weeks, days, hours, minutes, seconds;

    // Объект для форматирования чисел
    public final NumberFormatHelper formatter = new NumberFormatHelper();

    public BannerAdView adBanner;
    /**
     * Root layout whose background applyTheme recolors, so it must be found in onCreate before
     * applyTheme runs.
     */
    public LinearLayout basicLayout;
    /**
     * Scratch string reused for both the theme and the number-format preference, so its value
     * after a call depends on which method ran last.
     */
    public String selectedItem;

    // Применение темы оформления к элементам интерфейса
    public final void applyTheme() {
        // Reads the stored theme value from default preferences, empty if unset; an empty or
        // unmatched value matches neither branch and leaves every color as the layout defines it.
        selectedItem = PreferenceManager.getDefaultSharedPreferences(this).getString("\u0442\u0435\u043c\u044b", "");
        // A dark-grey background with white text on all 18 labels applies when the value contains
        // the first marker; contains rather than equals also matches longer stored values.
        if (selectedItem.contains("\u0422\u0435\u043c\u043d\u0430\u044f")) {
            basicLayout.setBackgroundColor(Color.parseColor("#4d4f4f")); // Темная тема
            unitLabel1.setTextColor(Color.parseColor("#ffffff"));
            unitLabel2.setTextColor(Color.parseColor("#ffffff"));
            unitLabel3.setTextColor(Color.parseColor("#ffffff"));
            unitLabel4.setTextColor(Color.parseColor("#ffffff"));
            unitLabel5.setTextColor(Color.parseColor("#ffffff"));
            unitLabel6.setTextColor(Color.parseColor("#ffffff"));
            unitLabel7.setTextColor(Color.parseColor("#ffffff"));
            unitLabel8.setTextColor(Color.parseColor("#ffffff"));
            unitLabel9.setTextColor(Color.parseColor("#ffffff"));
            unitLabel10.setTextColor(Color.parseColor("#ffffff"));
            unitLabel11.setTextColor(Color.parseColor("#ffffff"));
            unitLabel12.setTextColor(Color.parseColor("#ffffff"));
            unitLabel13.setTextColor(Color.parseColor("#ffffff"));
            unitLabel14.setTextColor(Color.parseColor("#ffffff"));
            unitLabel15.setTextColor(Color.parseColor("#ffffff"));
            unitLabel16.setTextColor(Color.parseColor("#ffffff"));
            unitLabel17.setTextColor(Color.parseColor("#ffffff"));
            unitLabel18.setTextColor(Color.parseColor("#ffffff"));
        } else if (selectedItem.contains("\u0421\u0432\u0435\u0442\u043b\u0430\u044f")) {
            // The reverse pairing of the branch above: white background, dark-grey label text.
            basicLayout.setBackgroundColor(Color.parseColor("#ffffff")); // Светлая тема
            unitLabel1.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel2.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel3.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel4.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel5.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel6.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel7.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel8.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel9.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel10.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel11.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel12.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel13.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel14.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel15.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel16.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel17.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel18.setTextColor(Color.parseColor("#4d4f4f"));
        }
    }

    // Конвертация из текущего активного поля
    public static void convertFromFocusedField(Time time) {
        // Branches are separate ifs, not else-if, so each is tested; the one whose field has focus
        // copies its input into its own unit, fills the other eight by multiplying by fixed
        // factors, then refreshes the display.
        if (time.centuriesField.hasFocus()) {
            // The value comes from inputCenturies, which this class never assigns; the field's
            // text is not parsed here.
            double value = time.inputCenturies;
            time.centuries = value;
            time.decades = 99.93155373 * value;
            time.years = 100.0 * value;
            time.months = 1200.0 * value;
            time.weeks = 5214.285714286 * value;
            time.days = 36500.0 * value;
            time.hours = 876000.0 * value;
            time.minutes = 5.256E07 * value;
            // Evaluated left to right as value times 3.1536E06, then times 1000, so an input of 1
            // yields 3.1536E09.
            time.seconds = value * 3.1536E06 * 1000.0;
            time.updateResultFields();
        }
        if (time.decadesField.hasFocus()) {
            double value = time.inputDecades;
            time.centuries = value * 0.01;
            time.decades = value;
            time.years = value;
            time.months = value * 12.0;
            time.weeks = 52.18 * value;
            time.days = value * 365.3;
            time.hours = 8766.0 * value;
            time.minutes = 526000.0 * value;
            time.seconds = value * 3.156E07;
            time.updateResultFields();
        }
        // For example, an input of 2 gives months 24, days 730, hours 17520 and seconds 63072000.
        if (time.yearsField.hasFocus()) {
            double value = time.inputYears;
            time.centuries = 0.01 * value;
            time.decades = 0.999315537 * value;
            time.years = value;
            time.months = 12.0 * value;
            time.weeks = 52.142857143 * value;
            time.days = 365.0 * value;
            time.hours = 8760.0 * value;
            time.minutes = 525600.0 * value;
            time.seconds = value * 3.1536E07;
            time.updateResultFields();
        }
        // An input of 12 gives hours 8760, minutes 525600 and seconds 3.1536E07.
        if (time.monthsField.hasFocus()) {
            double value = time.inputMonths;
            time.centuries = 0.0008333 * value;
            time.decades = 0.083276295 * value;
            time.years = 0.08333 * value;
            time.months = value;
            time.weeks = 4.345238095 * value;
            time.days = 30.416666667 * value;
            time.hours = 730.0 * value;
            time.minutes = 43800.0 * value;
            time.seconds = value * 2.628E06;
            time.updateResultFields();
        }
        // An input of 3 gives days 21, hours 504, minutes 30240 and seconds 1814400.
        if (time.weeksField.hasFocus()) {
            double value = time.inputWeeks;
            time.centuries = 0.000191781 * value;
            time.decades = 0.019164956 * value;
            time.years = 0.019178082 * value;
            time.months = 0.230136986 * value;
            time.weeks = value;
            time.days = 7.0 * value;
            time.hours = 168.0 * value;
            time.minutes = 10080.0 * value;
            time.seconds = value * 604800.0;
            time.updateResultFields();
        }
        // An input of 2 gives 48 hours, 2880 minutes and 172800 seconds.
        if (time.daysField.hasFocus()) {
            double value = time.inputDays;
            time.centuries = 2.7397e-05 * value;
            time.decades = 0.002737851 * value;
            time.years = 0.002739726 * value;
            time.months = 0.032876712 * value;
            time.weeks = 0.142857143 * value;
            time.days = value;
            time.hours = 24.0 * value;
            time.minutes = 1440.0 * value;
            time.seconds = value * 86400.0;
            time.updateResultFields();
        }
        // An input of 2 gives 120 minutes and 7200 seconds; days uses the rounded factor
        // 0.041666667, so it shows about 0.083333334.
        if (time.hoursField.hasFocus()) {
            double value = time.inputHours;
            time.centuries = 1.142e-06 * value;
            time.decades = 0.000114077 * value;
            time.years = 0.000114155 * value;
            time.months = 0.001369863 * value;
            time.weeks = 0.005952381 * value;
            time.days = 0.041666667 * value;
            time.hours = value;
            time.minutes = value * 60.0;
            time.seconds = value * 3600.0;
            time.updateResultFields();
        }
        // An input of 90 gives 5400 seconds, and hours of 1.5003 because the factor 0.01667 is
        // rounded.
        if (time.minutesField.hasFocus()) {
            double value = time.inputMinutes;
            time.centuries = 1.9e-08 * value;
            time.decades = 1.901e-06 * value;
            time.years = 1.903e-06 * value;
            time.months = 2.2831e-05 * value;
            time.weeks = 9.9206e-05 * value;
            time.days = 0.000694444 * value;
            time.hours = 0.01667 * value;
            time.minutes = value;
            time.seconds = value * 60.0;
            time.updateResultFields();
        }
        // An input of 3600 gives 60 minutes, about 1.0000008 hours (3600 × 0.000277778) and 3600
        // seconds.
        if (time.secondsField.hasFocus()) {
            double value = time.inputSeconds;
            time.centuries = 3.17e-10 * value;
            // Chained assignment: years and decades receive the same product.
            time.years = time.decades = 3.2e-08 * value;
            time.months = 3.81e-07 * value;
            time.weeks = 1.653e-06 * value;
            time.days = 1.1574e-05 * value;
            time.hours = 0.000277778 * value;
            time.minutes = 0.016666667 * value;
            time.seconds = value;
            time.updateResultFields();
        }
    }


    // Обновление результатов на экране
    public final void updateResultFields() {
        // The format preference is read again on every refresh, so a change in settings shows on
        // the next conversion without reopening the screen.
        selectedItem = PreferenceManager.getDefaultSharedPreferences(this).getString("\u0444\u043e\u0440\u043c\u0430\u0442", "");
        // The single & evaluates both contains calls; when the value contains neither marker,
        // including the empty default, it is replaced by the first marker so the first display
        // block runs.
        if (!selectedItem.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439") & (!selectedItem.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439"))) {
            selectedItem = "C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439";
        }
        // Выбор формата отображения числа
        if (selectedItem.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")) {
            // Преобразуем данные и отображаем их в полях результатов
            formatter.prepare(centuries);
            // The shared formatter is reconfigured for each value, so prepare must run right
            // before each format call.
            // Every comma in the output becomes a dot.
            centuriesText.setText(formatter.decimalFormat.format(centuries).replace(",", "."));
            formatter.prepare(decades);
            decadesText.setText(formatter.decimalFormat.format(decades).replace(",", "."));
            formatter.prepare(years);
            yearsText.setText(formatter.decimalFormat.format(years).replace(",", "."));
            formatter.prepare(months);
            monthsText.setText(formatter.decimalFormat.format(months).replace(",", "."));
            formatter.prepare(weeks);
            weeksText.setText(formatter.decimalFormat.format(weeks).replace(",", "."));
            formatter.prepare(days);
            daysText.setText(formatter.decimalFormat.format(days).replace(",", "."));
            formatter.prepare(hours);
            hoursText.setText(formatter.decimalFormat.format(hours).replace(",", "."));
            formatter.prepare(minutes);
            minutesText.setText(formatter.decimalFormat.format(minutes).replace(",", "."));
            formatter.prepare(seconds);
            secondsText.setText(formatter.decimalFormat.format(seconds).replace(",", "."));
        }
        // Tested independently of the block above, so a value holding both markers runs both
        // blocks and these outputs replace the earlier ones.
        if (selectedItem.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439")) {
            // Отображаем данные в полях результатов
            EditTextHelper.appendAndSetText(new StringBuilder(""), centuries, centuriesText);
            // Each call gets its own new empty builder, so no builder is shared between result
            // fields.
            EditTextHelper.appendAndSetText(new StringBuilder(""), decades, decadesText);
            EditTextHelper.appendAndSetText(new StringBuilder(""), years, yearsText);
            EditTextHelper.appendAndSetText(new StringBuilder(""), months, monthsText);
            EditTextHelper.appendAndSetText(new StringBuilder(""), weeks, weeksText);
            EditTextHelper.appendAndSetText(new StringBuilder(""), days, daysText);
            EditTextHelper.appendAndSetText(new StringBuilder(""), hours, hoursText);
            EditTextHelper.appendAndSetText(new StringBuilder(""), minutes, minutesText);
            EditTextHelper.appendAndSetText(new StringBuilder(""), seconds, secondsText);
        }
    }


    /**
     * Menu passed to onCreateOptionsMenu, kept so onOptionsItemSelected can retitle the item with
     * id 0.
     */
    public Menu mOptionsMenu;
    /**
     * The single star item added in onCreateOptionsMenu; its icon tracks the favourite state.
     */
    public MenuItem mChecableItem;
    /**
     * Favourite flag read in onResume; onCreateOptionsMenu uses it to choose the title and icon.
     */
    public boolean mIsChecked;
    /**
     * Preferences file named "settings" plus item1; opened in onResume and reopened when a
     * favourite is removed.
     */
    public SharedPreferences mSettings; // Папка настроек
    public SharedPreferences.Editor mEditor; // Редактор папки настроек
    /**
     * Title shown while the screen is not a favourite, loaded from the addFavorite string in
     * onCreate.
     */
    public String mItem;
    /**
     * item1 holds the activity's label and names both the settings file and the checkbox key;
     * item2 is the title shown while favourite; the toast strings are prefixed to item1 in
     * messages.
     */
    public String item2, item1, mItemRemovedToast, mItemAddedToast;

    // Отметка пункта избранного в ActionBar
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item is handled the same way, since onCreateOptionsMenu adds only one;
        // the method always returns true, consuming the event.
        item.setChecked(!item.isChecked()); // Инвертируем состояние чекбокса
        if (item.isChecked()) { // Если чекбокс активирован, то
            // Сохраняем положение долговременного чекбокса
            mEditor = mSettings.edit();
            // Key is "checkbox" plus the activity label; onResume passes the same "checkbox"
            // prefix and item1 to readBoolean. Only true is ever written under it here.
            mEditor.putBoolean("checkbox" + item1, item.isChecked());
            mEditor.apply();
            // Сохраняем название последнего отмеченного пункта в настройках
            SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPreference.edit();
            // Stores item1 under key "23" in default preferences, overwriting whatever label was
            // stored there before, so only one last-favourited label is kept.
            editor.putString("23", item1);
            editor.apply();
            // Меняем название пункта в меню
            mOptionsMenu.findItem(0).setTitle(item2);
            // Меняем иконку кнопки
            mChecableItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            // Toast о добавлении в избранное
            Toast.makeText(this, mItemAddedToast + item1, Toast.LENGTH_SHORT).show();
        } else {
                // Удаляем название последнего отмеченного пункта
                SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPreference.edit();
                // Removes key "23" whatever label it holds, even one stored later by another
                // screen.
                editor.remove("23");
                editor.apply();

                // При выключении чекбокса, удаляем настройки в флажке
                mSettings = getSharedPreferences("settings" + item1, Context.MODE_PRIVATE);
                // No false value is written under the checkbox key here; instead the reopened file
                // is passed to clearPreferences.
                EditTextHelper.clearPreferences(mSettings);
                // Меняем название пункта в меню
                mOptionsMenu.findItem(0).setTitle(mItem);
                // Меняем иконку кнопки
                mChecableItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
                // Toast об удалении из избранного
                Toast.makeText(this, mItemRemovedToast + item1, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        mOptionsMenu = menu;
        // mIsChecked stays false until onResume reads it, so the star reflects the stored state
        // only if onResume has already run.
        if (!mIsChecked) // Если пункт не отмечен
        {
            // Group, id and order are all 0; onOptionsItemSelected looks the item up by id 0, so
            // the id must stay 0.
            mChecableItem = menu.add(0, 0, 0, mItem);
            mChecableItem.setIcon(ContextCompat.getDrawable(getApplicationContext(),
                    android.R.drawable.btn_star_big_off));
            mChecableItem.setChecked(mIsChecked);
        } else {
            mChecableItem = menu.add(0, 0, 0, item2); // Если в onResume = true
            mChecableItem.setIcon(ContextCompat.getDrawable(getApplicationContext(),
                    android.R.drawable.btn_star_big_on));
            mChecableItem.setChecked(mIsChecked); // Заполняем иконку чекбокса звёздочкой
        }
        // Checkable lets onOptionsItemSelected toggle isChecked; SHOW_AS_ACTION_ALWAYS keeps the
        // star visible in the action bar.
        mChecableItem.setCheckable(true);
        mChecableItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) { // сохраняем содержимое полей
        // Each of the 18 fields is stored under its own key; onRestoreInstanceState must read the
        // same keys, pairing each key with the same view.
        super.onSaveInstanceState(outState);
        EditTextHelper.saveText(centuriesField, outState, "Itogo");
        EditTextHelper.saveText(decadesField, outState, "Visota");
        EditTextHelper.saveText(yearsField, outState, "Dlina");
        EditTextHelper.saveText(monthsField, outState, "shirina");
        EditTextHelper.saveText(weeksField, outState, "Tulicy");
        EditTextHelper.saveText(daysField, outState, "Tvnutri");
        EditTextHelper.saveText(hoursField, outState, "KolTv");
        EditTextHelper.saveText(minutesField, outState, "OstTech");
        EditTextHelper.saveText(secondsField, outState, "mega");

        // Result texts are saved as displayed, so a restore shows them without recomputing.
        EditTextHelper.saveText(centuriesText, outState, "gigabit");
        EditTextHelper.saveText(decadesText, outState, "gigabayr");
        EditTextHelper.saveText(yearsText, outState, "giga");
        EditTextHelper.saveText(monthsText, outState, "giagbitdva");
        EditTextHelper.saveText(weeksText, outState, "terrabit");
        EditTextHelper.saveText(daysText, outState, "teraa");
        EditTextHelper.saveText(hoursText, outState, "terrabait");
        EditTextHelper.saveText(minutesText, outState, "Itogoit");
        EditTextHelper.saveText(secondsText, outState, "Dlinait");
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) { // восстанавливаем содержимое полей
        // The text watcher added in onCreate is already attached when these input fields are set,
        // so each setText reaches it.
        super.onRestoreInstanceState(savedInstanceState);
        centuriesField.setText(savedInstanceState.getString("Itogo"));
        decadesField.setText(savedInstanceState.getString("Visota"));
        yearsField.setText(savedInstanceState.getString("Dlina"));
        monthsField.setText(savedInstanceState.getString("shirina"));
        weeksField.setText(savedInstanceState.getString("Tulicy"));
        daysField.setText(savedInstanceState.getString("Tvnutri"));
        hoursField.setText(savedInstanceState.getString("KolTv"));
        minutesField.setText(savedInstanceState.getString("OstTech"));
        secondsField.setText(savedInstanceState.getString("mega"));

        // Result fields are restored after the input fields, so their saved text is what remains
        // shown.
        centuriesText.setText(savedInstanceState.getString("gigabit"));
        decadesText.setText(savedInstanceState.getString("gigabayr"));
        yearsText.setText(savedInstanceState.getString("giga"));
        monthsText.setText(savedInstanceState.getString("giagbitdva"));
        weeksText.setText(savedInstanceState.getString("terrabit"));
        daysText.setText(savedInstanceState.getString("teraa"));
        hoursText.setText(savedInstanceState.getString("terrabait"));
        minutesText.setText(savedInstanceState.getString("Itogoit"));
        secondsText.setText(savedInstanceState.getString("Dlinait"));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the theme, so a theme chosen in settings shows when the screen returns to the
        // front.
        applyTheme();
        // Название активити используется как имя набора настроек
        PackageItemInfo info = null;
        try {
            // On failure info stays null; the next block then throws a NullPointerException that
            // its catch swallows, leaving item1 unchanged (null on the first resume).
            info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception ignored) {
        }
        try {
            item1 = info.loadLabel(getPackageManager()).toString();
        } catch (Exception ignored) {
        }
        // If item1 is null, string concatenation gives the name "settingsnull".
        mSettings = getSharedPreferences("settings" + item1, Context.MODE_PRIVATE);
        // Читаем состояние чекбокса, по умолчанию false
        mIsChecked = EditTextHelper.readBoolean(new StringBuilder("checkbox"), item1, mSettings, false);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        this.setContentView(R.layout.time);
        android.app.ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Hides the app icon in the action bar; skipped when the theme provides no action bar.
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // Получаем элементы окна
        basicLayout = findViewById(R.id.basic_layout);
        // Поля для ввода значений
        centuriesField = (EditText) findViewById(R.id.centuries);
        decadesField = (EditText) findViewById(R.id.decades);
        yearsField = (EditText) findViewById(R.id.years);
        monthsField = (EditText) findViewById(R.id.months);
        weeksField = (EditText) findViewById(R.id.weeks);
        daysField = (EditText) findViewById(R.id.days);
        hoursField = (EditText) findViewById(R.id.hours);
        minutesField = (EditText) findViewById(R.id.minutes);
        secondsField = (EditText) findViewById(R.id.seconds);
        // Поля для вывода результатов
        centuriesText = (EditText) findViewById(R.id.centuriesText);
        decadesText = (EditText) findViewById(R.id.decadesText);
        yearsText = (EditText) findViewById(R.id.yearsText);
        monthsText = (EditText) findViewById(R.id.monthsText);
        weeksText = (EditText) findViewById(R.id.weeksText);
        daysText = (EditText) findViewById(R.id.daysText);
        hoursText = (EditText) findViewById(R.id.hoursText);
        minutesText = (EditText) findViewById(R.id.minutesText);
        secondsText = (EditText) findViewById(R.id.secondsText);

        // Метки единиц измерения
        unitLabel1 = (TextView) findViewById(R.id.unitLabelCent);
        unitLabel2 = (TextView) findViewById(R.id.unitLabelDecades);
        unitLabel3 = (TextView) findViewById(R.id.unitLabelYears);
        unitLabel4 = (TextView) findViewById(R.id.unitLabelMonths);
        unitLabel5 = (TextView) findViewById(R.id.unitLabelWeeks);
        unitLabel6 = (TextView) findViewById(R.id.unitLabelDays);
        unitLabel7 = (TextView) findViewById(R.id.unitLabelHours);
        unitLabel8 = (TextView) findViewById(R.id.unitLabelMin);
        unitLabel9 = (TextView) findViewById(R.id.unitLabelSec);
        unitLabel10 = (TextView) findViewById(R.id.unitLabel2Cent);
        unitLabel11 = (TextView) findViewById(R.id.unitLabel2Decade);
        unitLabel12 = (TextView) findViewById(R.id.unitLabel2Year);
        unitLabel13 = (TextView) findViewById(R.id.unitLabel2Month);
        unitLabel14 = (TextView) findViewById(R.id.unitLabel2Week);
        unitLabel15 = (TextView) findViewById(R.id.unitLabel2Day);
        unitLabel16 = (TextView) findViewById(R.id.unitLabel2Hour);
        unitLabel17 = (TextView) findViewById(R.id.unitLabel2Min);
        unitLabel18 = (TextView) findViewById(R.id.unitLabel2Sec);

        // Menu titles and toast prefixes are loaded here, before the options menu can be built.
        mItem = getString(R.string.addFavorite);
        item2 = getString(R.string.removeFavorite);
        mItemRemovedToast = getString(R.string.removedFromFavorite);
        mItemAddedToast = getString(R.string.addedToFavorite);

        // Runs only after every view it recolors has been found; calling it earlier would hit null
        // fields.
        applyTheme();

        // Баннер: запрос показа рекламы
        adBanner = (BannerAdView) findViewById(R.id.bannerAdView);
        // Any exception from ad setup is swallowed, so the converter still works without a banner.
        try {
            adBanner.setAdUnitId(AdConfig.adUnitId);
            // A sticky banner sized for a width of 320, with this activity as context.
            adBanner.setAdSize(BannerAdSize.stickySize(this, 320));
            AdRequest request = new AdRequest.Builder().build();
            adBanner.loadAd(request);
        } catch (Exception ignored) {
        }

        // Слушатель изменения текста в полях ввода
        ConverterTextWatcher pTW = new ConverterTextWatcher(this, 23);

        // Устанавливаем слушатели на поля ввода текста
        centuriesField.addTextChangedListener(pTW);
        // One watcher instance, built with this activity and the number 23, is shared by all nine
        // input fields.
        decadesField.addTextChangedListener(pTW);
        yearsField.addTextChangedListener(pTW);
        monthsField.addTextChangedListener(pTW);
        weeksField.addTextChangedListener(pTW);
        daysField.addTextChangedListener(pTW);
        hoursField.addTextChangedListener(pTW);
        minutesField.addTextChangedListener(pTW);
        secondsField.addTextChangedListener(pTW);

    }

}
