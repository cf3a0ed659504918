/*
 * Converts a frequency typed into one of five inputs (Hz, kHz, MHz, GHz and THz, each a power of
 * 1000 apart) into all five units and shows the results in matching output fields. One
 * ConverterTextWatcher instance is attached to all five inputs. convertFromFocusedField reads the
 * shared baseValue field, uses the focused input to choose the scale factors, stores the results
 * in the five value fields and calls updateOutputs. baseValue is never assigned in this class, so
 * it must be set before convertFromFocusedField runs. The activity also applies a color theme from
 * preferences, shows a banner ad, keeps field text across instance-state saves, and offers a star
 * menu item that marks the screen as a favorite under its activity label.
 */
package com.torbetec.convertor;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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


import app.textwatch.ConverterTextWatcher;

import androidx.core.content.ContextCompat;

import formatting.NumberFormatHelper;

import util.EditTextHelper;

import config.AdConfig;

public class Chastota extends Activity {
    public EditText inputHz, inputKHz, inputMHz, inputGHz, inputTHz;
    public EditText outputHz, outputKHz, outputMHz, outputGHz, outputTHz;

    public TextView unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5,
            unitLabel6, unitLabel7, unitLabel8, unitLabel9, unitLabel10;
    public LinearLayout contentLayout;
    public LinearLayout rootLayout;

    /**
     * Number last entered, in the unit of whichever input has focus. It is read by
     * convertFromFocusedField and is not written anywhere in this class.
     */
    public double baseValue;
    /**
     * Shared by all five outputs. updateOutputs calls prepare with each value before it uses
     * decimalFormat on that same value.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();
    /**
     * Scratch holder for preference strings. updateOutputs and applyTheme both overwrite it, so it
     * only reflects whichever preference was read most recently.
     */
    public String prefValue = "";
    /**
     * Results of the last conversion, one per unit. convertFromFocusedField writes them and
     * updateOutputs displays them.
     */
    public double valueHz, valueKHz, valueMHz, valueGHz, valueTHz;

    // Recomputes every unit from the value typed into the focused input field.
    public static void convertFromFocusedField(Chastota activity) {
        // Each branch scales by powers of 1000 from the focused unit. For example, with MHz
        // focused and baseValue 2.4, the results are 2,400,000 Hz, 2400 kHz, 0.0024 GHz and
        // 0.0000024 THz. Only one view holds focus at a time, so at most one branch runs. With no
        // input focused, the values and outputs stay unchanged.
        if (activity.inputHz.hasFocus()) {
            activity.valueHz = activity.baseValue;
            activity.valueKHz = activity.baseValue * 0.001;
            activity.valueMHz = activity.baseValue * 0.000001;
            activity.valueGHz = activity.baseValue * 0.000000001;
            activity.valueTHz = activity.baseValue * 0.000000000001;
            activity.updateOutputs();
        }
        if (activity.inputKHz.hasFocus()) {
            activity.valueHz = activity.baseValue * 1000;
            activity.valueKHz = activity.baseValue;
            activity.valueMHz = activity.baseValue * 0.001;
            activity.valueGHz = activity.baseValue * 0.000001;
            activity.valueTHz = activity.baseValue * 0.000000001;
            activity.updateOutputs();
        }
        if (activity.inputMHz.hasFocus()) {
            activity.valueHz = activity.baseValue * 1000000;
            activity.valueKHz = activity.baseValue * 1000;
            activity.valueMHz = activity.baseValue;
            activity.valueGHz = activity.baseValue * 0.001;
            activity.valueTHz = activity.baseValue * 0.000001;
            activity.updateOutputs();
        }
        if (activity.inputGHz.hasFocus()) {
            activity.valueHz = activity.baseValue * 1000000000;
            activity.valueKHz = activity.baseValue * 1000000;
            activity.valueMHz = activity.baseValue * 1000;
            activity.valueGHz = activity.baseValue;
            activity.valueTHz = activity.baseValue * 0.001;
            activity.updateOutputs();
        }
        if (activity.inputTHz.hasFocus()) {
            // 1E08 times 10000.0 is 1E12, so 1 THz becomes 1,000,000,000,000 Hz, computed in
            // double arithmetic.
            activity.valueHz = 1E08 * activity.baseValue * 10000.0;
            activity.valueKHz = activity.baseValue * 1000000000;
            activity.valueMHz = activity.baseValue * 1000000;
            activity.valueGHz = activity.baseValue * 1000;
            activity.valueTHz = activity.baseValue;
            activity.updateOutputs();
        }
    }

    /**
     * Renders the five value fields into the output EditTexts using the format stored under the
     * "формат" key. Preferences are read again on every call, so a format changed in settings
     * shows on the next conversion.
     */
    public final void updateOutputs() {
        SharedPreferences prefs
                = PreferenceManager.getDefaultSharedPreferences(this);
        prefValue = prefs.getString("формат", "");

        // An absent or unrecognized value, including the empty default, falls back to
        // "Cтандартный", so at least one of the two branches below runs.
        if (!prefValue.contains("Cтандартный")
                & !prefValue.contains("Научный")) {
            prefValue = "Cтандартный";
        }

        if (prefValue.contains("Cтандартный")) {
            // Each value goes through prepare immediately before it is formatted. Keep each pair
            // together, because one formatter serves all five outputs.
            formatter.prepare(valueHz);
            // Replacing the comma with a dot makes the decimal separator a point even where the
            // formatter's locale uses a comma.
            outputHz.setText(formatter.decimalFormat.format(valueHz).replace(",", "."));
            formatter.prepare(valueKHz);
            outputKHz.setText(formatter.decimalFormat.format(valueKHz).replace(",", "."));
            formatter.prepare(valueMHz);
            outputMHz.setText(formatter.decimalFormat.format(valueMHz).replace(",", "."));
            formatter.prepare(valueGHz);
            outputGHz.setText(formatter.decimalFormat.format(valueGHz).replace(",", "."));
            formatter.prepare(valueTHz);
            outputTHz.setText(formatter.decimalFormat.format(valueTHz).replace(",", "."));
        }
        if (prefValue.contains("Научный")) {
            // A new empty StringBuilder is passed on each call, rather than one builder reused
            // across the five fields.
            EditTextHelper.appendAndSetText(new StringBuilder(""), valueHz, outputHz);
            EditTextHelper.appendAndSetText(new StringBuilder(""), valueKHz, outputKHz);
            EditTextHelper.appendAndSetText(new StringBuilder(""), valueMHz, outputMHz);
            EditTextHelper.appendAndSetText(new StringBuilder(""), valueGHz, outputGHz);
            EditTextHelper.appendAndSetText(new StringBuilder(""), valueTHz, outputTHz);
        }
    }

    public BannerAdView adView;
    /**
     * Per-activity settings file named "settings" plus appName. It is opened in onResume and
     * reopened when the favorite is removed.
     */
    public SharedPreferences prefs;
    public Menu menu;
    public MenuItem favoriteItem;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Activity label from the manifest, loaded in onResume. It names the settings file, forms part
     * of the favorite key and is appended to the toasts.
     */
    public String appName;
    /**
     * Favorite flag read in onResume. onCreateOptionsMenu uses it to pick the item's initial title
     * and star icon.
     */
    public boolean favorite;
    public String addText, removeText;
    public String removedToast, addedToast;

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chastota);

        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
        }

        contentLayout = findViewById(R.id.chastota);
        rootLayout = findViewById(R.id.linearlayout_root);

        unitLabel1 = findViewById(R.id.textView1);
        unitLabel2 = findViewById(R.id.textView2);
        unitLabel3 = findViewById(R.id.textView3);
        unitLabel4 = findViewById(R.id.textView4);
        unitLabel5 = findViewById(R.id.textView5);
        unitLabel6 = findViewById(R.id.textView6);
        unitLabel7 = findViewById(R.id.textView7);
        unitLabel8 = findViewById(R.id.textView8);
        unitLabel9 = findViewById(R.id.textView9);
        unitLabel10 = findViewById(R.id.textView10);

        // The theme is applied right after these lookups because applyTheme dereferences
        // rootLayout, contentLayout and all ten labels.
        applyTheme();

        //РЕКЛАМА
        adView = findViewById(R.id.adView);
        // Any exception while configuring or loading the banner is swallowed, including one caused
        // by a missing adView, so the converter still opens without an ad.
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adView.setAdSize(BannerAdSize.stickySize(this,320));
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception ignored) {
        }


        // Menu titles and toast prefixes are cached here for the favorite menu item.
        addText = getString(R.string.add);
        removeText = getString(R.string.remove);
        removedToast = getString(R.string.removed);
        addedToast = getString(R.string.added);

        inputHz = findViewById(R.id.editTextFrom1);
        inputKHz = findViewById(R.id.editTextFrom2);
        inputMHz = findViewById(R.id.editTextFrom3);
        inputGHz = findViewById(R.id.editTextFrom4);
        inputTHz = findViewById(R.id.editTextFrom5);

        outputHz = findViewById(R.id.editTextTo1);
        outputKHz = findViewById(R.id.editTextTo2);
        outputMHz = findViewById(R.id.editTextTo3);
        outputGHz = findViewById(R.id.editTextTo4);
        outputTHz = findViewById(R.id.editTextTo5);

        // One watcher instance serves all five inputs. This screen passes 2 together with the
        // activity, while ConvertSistem passes 3.
        final ConverterTextWatcher converterTextWatcher = new ConverterTextWatcher(this, 2);

        inputHz.addTextChangedListener(converterTextWatcher);
        inputKHz.addTextChangedListener(converterTextWatcher);
        inputMHz.addTextChangedListener(converterTextWatcher);
        inputGHz.addTextChangedListener(converterTextWatcher);
        inputTHz.addTextChangedListener(converterTextWatcher);
    }

    /**
     * Recolors the backgrounds and labels for the "Темная" or "Светлая" theme stored under "темы".
     * Any other value, including the empty default, leaves the layout colors untouched. It is
     * called from onCreate and again from onResume, so a theme changed elsewhere takes effect when
     * the screen returns.
     */
    public final void applyTheme() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefValue = prefs.getString("темы", "");

        if (prefValue.contains("Темная")) {
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            contentLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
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
        } else if (prefValue.contains("Светлая")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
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
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        applyTheme();
        // ai stays null if the lookup fails. The following loadLabel call then throws and is
        // caught, so appName keeps its previous value.
        ActivityInfo ai = null;
        try {
            ai = getPackageManager().getActivityInfo(
                    getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception ignored) {
        }
        try {
            appName = ai.loadLabel(getPackageManager()).toString();
        } catch (Exception ignored) {
        }

        // Opened only after appName is loaded, because the file name includes it.
        prefs = getSharedPreferences("settings" + appName, Context.MODE_PRIVATE);
        // Passes the same "checkbox" prefix and appName that onOptionsItemSelected combines into
        // its key, with false as the default.
        favorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appName, prefs, false);

    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These bundle keys must match the ones read back in onRestoreInstanceState, field for
        // field.
        EditTextHelper.saveText(inputHz, savedInstanceState, "Itogo");
        EditTextHelper.saveText(inputKHz, savedInstanceState, "Visota");
        EditTextHelper.saveText(inputMHz, savedInstanceState, "Dlina");
        EditTextHelper.saveText(inputGHz, savedInstanceState, "shirina");
        EditTextHelper.saveText(inputTHz, savedInstanceState, "Tulicy");

        EditTextHelper.saveText(outputHz, savedInstanceState, "Tvnutri");
        EditTextHelper.saveText(outputKHz, savedInstanceState, "KolTv");
        EditTextHelper.saveText(outputMHz, savedInstanceState, "OstTech");
        EditTextHelper.saveText(outputGHz, savedInstanceState, "mega");
        EditTextHelper.saveText(outputTHz, savedInstanceState, "giga");
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Inputs are restored before outputs. A key missing from the bundle yields null, which the
        // EditText shows as empty.
        inputHz.setText(savedInstanceState.getString("Itogo"));
        inputKHz.setText(savedInstanceState.getString("Visota"));
        inputMHz.setText(savedInstanceState.getString("Dlina"));
        inputGHz.setText(savedInstanceState.getString("shirina"));
        inputTHz.setText(savedInstanceState.getString("Tulicy"));

        outputHz.setText(savedInstanceState.getString("Tvnutri"));
        outputKHz.setText(savedInstanceState.getString("KolTv"));
        outputMHz.setText(savedInstanceState.getString("OstTech"));
        outputGHz.setText(savedInstanceState.getString("mega"));
        outputTHz.setText(savedInstanceState.getString("giga"));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;

        // The title and star icon reflect the favorite flag. The item gets id 0, which
        // onOptionsItemSelected looks up with menu.findItem(0).
        if (!favorite) {
            favoriteItem = menu.add(0, 0, 0, addText);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(favorite);
        } else {
            favoriteItem = menu.add(0, 0, 0, removeText);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(favorite);
        }
        // Made checkable so onOptionsItemSelected can use the checked state as the toggle.
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The checked state is flipped first, and the new state decides the branch: checked adds
        // the screen to favorites and unchecked removes it.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // prefs was opened in onResume, which has run before the menu can be used.
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("checkbox" + appName, item.isChecked());
            prefsEditor.apply();

            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // While the screen is a favorite, key "2" in the default preferences holds its label.
            // ConvertSistem uses key "3", so the two screens keep separate entries.
            editor.putString("2", appName);
            editor.apply();

            menu.findItem(0).setTitle(removeText);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, addedToast + appName, Toast.LENGTH_SHORT).show();

        } else {
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.remove("2");
            editor.apply();

            // Reopens the per-app file and hands it to EditTextHelper.clearPreferences, rather
            // than writing false under the checkbox key.
            prefs = getSharedPreferences("settings" + appName, Context.MODE_PRIVATE);
            EditTextHelper.clearPreferences(prefs);

            menu.findItem(0).setTitle(addText);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, removedToast + appName, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
