/*
 * Converts one temperature into Celsius, Fahrenheit, Kelvin and Réaumur and shows all four in
 * output fields. The four input fields share one text watcher, and convertFromFocusedField
 * computes every scale from the focused field's parsed value and then calls updateResults, which
 * formats the results according to a stored format preference. applyTheme recolors the background
 * and labels from a theme preference, in onCreate and again in each onResume. A star menu item
 * toggles a favorite flag kept in a preferences file named after the activity label, which
 * onResume resolves. Field texts survive recreation through paired bundle keys.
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

public class Temperatura extends Activity {

    /**
     * Editable fields, one per scale; whichever holds focus is treated as the source of the
     * conversion.
     */
    public EditText celsiusInput;
    public EditText fahrenheitInput;
    public EditText kelvinInput;
    public EditText reaumurInput;

    /**
     * Fields that only display results; updateResults overwrites their text.
     */
    public EditText celsiusOutput;
    public EditText fahrenheitOutput;
    public EditText kelvinOutput;
    public EditText reaumurOutput;

    /**
     * Parsed input values; convertFromFocusedField reads these and never reads the EditText text,
     * so they must be set before it runs.
     */
    public double inputCelsius;
    public double inputFahrenheit;
    public double inputKelvin;
    public double inputReaumur;

    /**
     * Results of the last conversion, written together for all four scales and then formatted by
     * updateResults.
     */
    public double celsius;
    public double fahrenheit;
    public double kelvin;
    public double reaumur;

    /**
     * Scratch string reused by applyTheme and updateResults, so it holds whichever preference was
     * read last.
     */
    public String prefValue;
    public final NumberFormatHelper formatter = new NumberFormatHelper();

    // Converts from whichever input field currently has focus into all four scales.
    public static void convertFromFocusedField(Temperatura temp) {

        if (temp.celsiusInput.hasFocus()) {

            temp.celsius = temp.inputCelsius;
            // celsius*2*0.9 equals celsius*1.8; for 100 that is 180 + 32 = 212.
            temp.fahrenheit = temp.celsius*2 * 0.9 + 32;
            temp.kelvin = 273.15 + temp.celsius;
            temp.reaumur = temp.celsius * 0.8;

            temp.updateResults();

        }
        if (temp.fahrenheitInput.hasFocus()) {

            // For 212 °F: (212 - 32) / 1.8 = 100 °C, (212 + 459.67) / 1.8 = 373.15 K, and 180 /
            // 2.25 = 80 °Ré.
            temp.celsius = (temp.inputFahrenheit - 32) / 1.8;
            temp.fahrenheit = temp.inputFahrenheit;
            temp.kelvin = (temp.inputFahrenheit + 459.67) / 1.8;
            temp.reaumur = (temp.inputFahrenheit - 32) / 2.25;

            temp.updateResults();

        }
        if (temp.kelvinInput.hasFocus()) {

            // For 373.15 K: 373.15 - 273.15 = 100 °C, and 1.8*373.15 - 459.67 = 212 °F. Réaumur is
            // then derived from the Celsius value just computed.
            temp.celsius = temp.inputKelvin - 273.15;
            temp.fahrenheit = 1.8 * temp.inputKelvin - 459.67;
            temp.kelvin = temp.inputKelvin;
            temp.reaumur = temp.celsius * 0.8;

            temp.updateResults();

        }
        if (temp.reaumurInput.hasFocus()) {

            // For 80 °Ré: 80*1.25 = 100 °C, 80*2.25 + 32 = 212 °F, and Kelvin comes from the
            // Celsius value just computed.
            temp.celsius = temp.inputReaumur * 1.25;
            temp.fahrenheit = temp.inputReaumur * 2.25 + 32;
            temp.kelvin = temp.celsius + 273.15;
            temp.reaumur = temp.inputReaumur;

            temp.updateResults();

        }
    }

    /**
     * Reads the theme preference on every call. If the value contains neither recognized string,
     * the colors defined in the layout are left untouched. The two branches swap the same two
     * colors between background and text.
     */
    public final void applyTheme() {
        prefValue = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("\u0442\u0435\u043c\u044b", "");

        // Uses contains rather than equals, so any stored value that includes the string selects
        // this branch.
        if (prefValue.contains("\u0422\u0435\u043c\u043d\u0430\u044f")) {
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            labelFirst.setTextColor(Color.parseColor("#ffffff"));
            labelSecond.setTextColor(Color.parseColor("#ffffff"));
            labelThird.setTextColor(Color.parseColor("#ffffff"));
            labelFourth.setTextColor(Color.parseColor("#ffffff"));
            labelFifth.setTextColor(Color.parseColor("#ffffff"));
            labelSixth.setTextColor(Color.parseColor("#ffffff"));
            labelSeventh.setTextColor(Color.parseColor("#ffffff"));
            labelEighth.setTextColor(Color.parseColor("#ffffff"));
        } else if (prefValue.contains("\u0421\u0432\u0435\u0442\u043b\u0430\u044f")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            labelFirst.setTextColor(Color.parseColor("#4d4f4f"));
            labelSecond.setTextColor(Color.parseColor("#4d4f4f"));
            labelThird.setTextColor(Color.parseColor("#4d4f4f"));
            labelFourth.setTextColor(Color.parseColor("#4d4f4f"));
            labelFifth.setTextColor(Color.parseColor("#4d4f4f"));
            labelSixth.setTextColor(Color.parseColor("#4d4f4f"));
            labelSeventh.setTextColor(Color.parseColor("#4d4f4f"));
            labelEighth.setTextColor(Color.parseColor("#4d4f4f"));
        }
    }

    /**
     * Picks the output style from the format preference and writes all four result fields.
     */
    public final void updateResults() {

        prefValue = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("\u0444\u043e\u0440\u043c\u0430\u0442", "");

        // A missing or unrecognized value (the default is an empty string) falls back to the first
        // format, so the first block below runs.
        if (!prefValue.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439") & !prefValue.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439")) {
            prefValue = "C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439";
        }

        // The two checks are independent ifs: a value containing both strings would run both
        // blocks, and the second block's text would remain.
        if (prefValue.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")) {

            // prepare gets each value before it is formatted, so each number can get its own
            // pattern.
            formatter.prepare(celsius);
            // Any comma in the formatted text becomes a dot, so the displayed decimal separator
            // does not depend on the device locale.
            celsiusOutput.setText(formatter.decimalFormat.format(celsius).replace(",", "."));

            formatter.prepare(fahrenheit);
            fahrenheitOutput.setText(formatter.decimalFormat.format(fahrenheit).replace(",", "."));

            formatter.prepare(kelvin);
            kelvinOutput.setText(formatter.decimalFormat.format(kelvin).replace(",", "."));

            formatter.prepare(reaumur);
            reaumurOutput.setText(formatter.decimalFormat.format(reaumur).replace(",", "."));

        }

        if (prefValue.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439")) {

            EditTextHelper.appendAndSetText(new StringBuilder(""), celsius, celsiusOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), fahrenheit, fahrenheitOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), kelvin, kelvinOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), reaumur, reaumurOutput);
        }
    }


    /**
     * Views recolored by applyTheme; they must be looked up before it is first called.
     */
    public LinearLayout rootLayout;
    public TextView labelFirst;
    public TextView labelSecond;
    public TextView labelThird;
    public TextView labelFourth;
    public TextView labelFifth;
    public TextView labelSixth;
    public TextView labelSeventh;
    public TextView labelEighth;

    /**
     * Prefixes shown before appLabel in the toasts when the favorite state changes.
     */
    public String addedMessage;
    public String removedMessage;
    public String appLabel;

    /**
     * Per-activity file named "settings" plus appLabel; it is opened in onResume and used when the
     * favorite item is checked.
     */
    public SharedPreferences settingsPrefs;
    public SharedPreferences.Editor prefsEditor;

    public BannerAdView adView;

    /**
     * Loaded from settingsPrefs in onResume and used only to choose the menu item's initial title
     * and icon; toggling the item does not update it.
     */
    public boolean isFavorite;

    public String addFavoriteLabel;
    public String removeFavoriteLabel;
    public MenuItem favoriteMenuItem;
    public Menu optionsMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before applyTheme because it dereferences them. The string resources
        // are read before the menu is built because onCreateOptionsMenu uses them.
        setContentView(R.layout.temperatura);

        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        rootLayout = findViewById(R.id.activity_temperatura);
        celsiusInput = findViewById(R.id.cel_in);
        fahrenheitInput = findViewById(R.id.fah_in);
        kelvinInput = findViewById(R.id.kel_in);
        reaumurInput = findViewById(R.id.reo_in);

        celsiusOutput = findViewById(R.id.cel_out);
        fahrenheitOutput = findViewById(R.id.fah_out);
        kelvinOutput = findViewById(R.id.kel_out);
        reaumurOutput = findViewById(R.id.reo_out);

        labelFirst = findViewById(R.id.first);
        labelSecond = findViewById(R.id.two);
        labelThird = findViewById(R.id.three);
        labelFourth = findViewById(R.id.four);
        labelFifth = findViewById(R.id.five);
        labelSixth = findViewById(R.id.six);
        labelSeventh = findViewById(R.id.seven);
        labelEighth = findViewById(R.id.eight);

        addFavoriteLabel = getString(R.string.addFavoriteLabel);
        removeFavoriteLabel = getString(R.string.removeFavoriteLabel);
        removedMessage = getString(R.string.removedMessage);
        addedMessage = getString(R.string.addedMessage);

        applyTheme();

        adView = (BannerAdView) findViewById(R.id.adView);

        // Any exception while setting up or loading the banner is swallowed, so the converter
        // still works when ads fail.
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adView.setAdSize(BannerAdSize.stickySize(Temperatura.this, 320));
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception ignored) {

        }

        // One shared watcher for all four input fields
        ConverterTextWatcher textWatcher = new ConverterTextWatcher(this, 22);
        // The same watcher instance is shared by all four fields, which is why the conversion
        // relies on focus to tell which field changed.
        celsiusInput.addTextChangedListener(textWatcher);
        fahrenheitInput.addTextChangedListener(textWatcher);
        kelvinInput.addTextChangedListener(textWatcher);
        reaumurInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        optionsMenu = menu;
        if (!isFavorite) {
            favoriteMenuItem = menu.add(0, 0, 0, addFavoriteLabel);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteMenuItem.setChecked(isFavorite);
        }else{
            favoriteMenuItem = menu.add(0, 0, 0, removeFavoriteLabel);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteMenuItem.setChecked(isFavorite);
        }
        favoriteMenuItem.setCheckable(true);
        favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Flips the checked state of whichever item was selected; this menu contains only the
        // favorite item.
        item.setChecked(!item.isChecked());

        if (item.isChecked()) {
            // Marks this activity as a favorite in its own settings file and stores its label
            // under the key "22" in the default preferences.
            prefsEditor = settingsPrefs.edit();
            prefsEditor.putBoolean("checkbox" + appLabel, item.isChecked());
            prefsEditor.apply();

            SharedPreferences isActive = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor isActiveEditor = isActive.edit();
            isActiveEditor.putString("22", this.appLabel);
            isActiveEditor.apply();

            optionsMenu.findItem(0).setTitle(removeFavoriteLabel);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));

            Toast.makeText(this, addedMessage + this.appLabel, Toast.LENGTH_SHORT).show();

        } else {

            // Removes the "22" entry, then reopens the per-label settings file before handing it
            // to EditTextHelper.clearPreferences.
            SharedPreferences isActive = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor isActiveEditor = isActive.edit();
            isActiveEditor.remove("22");
            isActiveEditor.apply();

            settingsPrefs = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);

            EditTextHelper.clearPreferences(settingsPrefs);

            optionsMenu.findItem(0).setTitle(addFavoriteLabel);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));

            Toast.makeText(this, removedMessage + this.appLabel, Toast.LENGTH_SHORT).show();

        }

        return true;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Each key must match the key used in onSaveInstanceState. Outputs are restored after
        // inputs, so the saved result text is the last text set.
        celsiusInput.setText(savedInstanceState.getString("Itogo"));
        fahrenheitInput.setText(savedInstanceState.getString("Visota"));
        kelvinInput.setText(savedInstanceState.getString("Dlina"));
        reaumurInput.setText(savedInstanceState.getString("shirina"));

        celsiusOutput.setText(savedInstanceState.getString("Tulicy"));
        fahrenheitOutput.setText(savedInstanceState.getString("Tvnutri"));
        kelvinOutput.setText(savedInstanceState.getString("KolTv"));
        reaumurOutput.setText(savedInstanceState.getString("OstTech"));
    }

    @Override
    public final void onResume(){
        super.onResume();

        // Applied again on every return to the screen, so a theme changed while the activity was
        // paused takes effect.
        applyTheme();

        // If the activity info lookup fails, ai stays null, the next call throws inside its own
        // try, and appLabel keeps its previous value.
        PackageItemInfo ai = null;
        try {
            ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {

        }
        try {

            appLabel = ai.loadLabel(getPackageManager()).toString();
        } catch (Exception e){

        }

        // The file name and the "checkbox" key prefix match those written in
        // onOptionsItemSelected, so the favorite state read here reflects the last toggle.
        settingsPrefs = getSharedPreferences("settings"+ appLabel, Context.MODE_PRIVATE);

        StringBuilder keyBuilder = new StringBuilder("checkbox");

        isFavorite = EditTextHelper.readBoolean(keyBuilder,appLabel, settingsPrefs,false);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both inputs and outputs under the keys that onRestoreInstanceState reads back.
        EditTextHelper.saveText(celsiusInput,outState,"Itogo");
        EditTextHelper.saveText(fahrenheitInput,outState,"Visota");
        EditTextHelper.saveText(kelvinInput,outState,"Dlina");
        EditTextHelper.saveText(reaumurInput,outState,"shirina");

        EditTextHelper.saveText(celsiusOutput,outState,"Tulicy");
        EditTextHelper.saveText(fahrenheitOutput,outState,"Tvnutri");
        EditTextHelper.saveText(kelvinOutput,outState,"KolTv");
        EditTextHelper.saveText(reaumurOutput,outState,"OstTech");

    }

}
