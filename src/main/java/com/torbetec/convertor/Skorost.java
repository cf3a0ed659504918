/*
 * Speed-unit converter screen. Seven input fields share one text watcher. convertFromFocusedField
 * picks its factors from whichever input has focus and fills seven result fields. updateOutputs
 * then writes those results to the output fields in the number format chosen in the default
 * preferences. The background and unit labels are recolored from a theme preference on create and
 * on every resume. An options-menu star toggles favorite status, which is keyed by the activity
 * label read in onResume, and all field text is carried across recreation through paired save and
 * restore keys.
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

import java.text.DecimalFormat;

import config.AdConfig;

import androidx.core.content.ContextCompat;

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

/**
 * Keeps all screen state in public fields; the two static methods below read and write that state
 * through the instance passed to them.
 */
public class Skorost extends Activity {

    /**
     * Seven editable source fields, one per unit; whichever has focus decides which conversion
     * branch runs.
     */
    public EditText inputKilometersPerSecond;
    public EditText inputMetersPerSecond;
    public EditText inputKilometersPerHour;
    public EditText inputMetersPerMinute;
    public EditText inputCentimetersPerSecond;
    public EditText inputKnots;
    public EditText inputFeetPerSecond;
    /**
     * Seven result fields, written by updateOutputs in the same order as the double results
     * declared below.
     */
    public EditText outKilometersPerSecond;
    public EditText outMetersPerSecond;
    public EditText outKilometersPerHour;
    public EditText outMetersPerMinute;
    public EditText outMillimetersPerSecond;
    public EditText outKnots;
    public EditText outFeetPerSecondText;

    /**
     * valueKilometersPerSecond, valueMetersPerSecond, valueKilometersPerHour and
     * valueMetersPerMinute each feed only the first four results of their own branch; valueOther
     * feeds the last three results of those branches and all seven results of the remaining three
     * branches.
     */
    public double valueKilometersPerSecond;
    public double valueMetersPerSecond;
    public double valueKilometersPerHour;
    public double valueMetersPerMinute;
    public double valueOther;

    /**
     * Conversion results, all overwritten by one branch of convertFromFocusedField and then
     * formatted by updateOutputs.
     */
    public double kilometersPerSecond;
    public double metersPerSecond;
    public double kilometersPerHour;
    public double metersPerMinute;
    public double millimetersPerSecond;
    public double knots;
    public double feetPerSecond;

    /**
     * Fourteen unit labels whose text color applyTheme sets.
     */
    public TextView unitLabel1;
public TextView unitLabel2;
public TextView unitLabel3;
public TextView unitLabel4;
public TextView unitLabel5;
public TextView unitLabel6;
public TextView unitLabel7;
public TextView unitLabel8;
public TextView unitLabel9;
public TextView unitLabel10;
public TextView unitLabel11;
public TextView unitLabel12;
public TextView unitLabel13;
public TextView unitLabel14;

    /**
     * Shared formatter; updateOutputs always calls prepare with a value immediately before
     * formatting that same value with decimalFormat, so each pair must stay together.
     */
    public final NumberFormatHelper numberFormatter = new NumberFormatHelper();

    /**
     * Activity label resolved in onResume; it names the per-screen preferences file and forms the
     * favorite flag key.
     */
    public String appLabel;
    /**
     * Favorite flag loaded in onResume; onCreateOptionsMenu uses it to choose the star's initial
     * title, icon and check state.
     */
    public boolean isFavorite;
    /**
     * Per-label preferences opened in onResume; onOptionsItemSelected writes to it on adding a
     * favorite, so it must be set before the menu is used.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Scratch string reused for both the theme preference and the number-format preference.
     */
    public String prefValue;
    /**
     * The star item, created with id 0, and its menu are kept so the selection handler can change
     * the star's title and icon.
     */
    public MenuItem favoriteItem;
    public Menu optionsMenu;

    public BannerAdView adView;
    public LinearLayout rootLayout;
    /**
     * Localized strings loaded once in onCreate for the star titles and the toast prefixes.
     */
    public String addFavoriteTitle, removeFavoriteTitle, removedFavoriteToast, addedFavoriteToast;

    /**
     * Sets up views, strings, theme, ad and watcher in that order; every view applyTheme touches
     * has to be looked up before it runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below can return its views.
        setContentView(R.layout.skorost);
        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        rootLayout = findViewById(R.id.root_layout);
inputKilometersPerSecond = findViewById(R.id.input_kilometersPerSecond);
        inputMetersPerSecond = findViewById(R.id.input_metersPerSecond);
        inputKilometersPerHour = findViewById(R.id.input_kilometersPerHour);
        inputMetersPerMinute = findViewById(R.id.input_metersPerMinute);
        inputCentimetersPerSecond = findViewById(R.id.input_centimetersPerSecond);
        inputKnots = findViewById(R.id.input_knots);
        inputFeetPerSecond = findViewById(R.id.input_feetPerSecond);
        outKilometersPerSecond = findViewById(R.id.out_kilometersPerSecond);
        outMetersPerSecond = findViewById(R.id.out_metersPerSecond);
        outKilometersPerHour = findViewById(R.id.out_kilometersPerHour);
        outMetersPerMinute = findViewById(R.id.out_metersPerMinute);
        outMillimetersPerSecond = findViewById(R.id.out_millimetersPerSecond);
        outKnots = findViewById(R.id.out_knots);
        outFeetPerSecondText = findViewById(R.id.out_feetPerSecondText);

        unitLabel1 = findViewById(R.id.unitLabel1);
unitLabel2 = findViewById(R.id.unitLabel2);
unitLabel3 = findViewById(R.id.unitLabel3);
unitLabel4 = findViewById(R.id.unitLabel4);
unitLabel5 = findViewById(R.id.unitLabel5);
unitLabel6 = findViewById(R.id.unitLabel6);
unitLabel7 = findViewById(R.id.unitLabel7);
unitLabel8 = findViewById(R.id.unitLabel8);
unitLabel9 = findViewById(R.id.unitLabel9);
unitLabel10 = findViewById(R.id.unitLabel10);
unitLabel11 = findViewById(R.id.unitLabel11);
unitLabel12 = findViewById(R.id.unitLabel12);
unitLabel13 = findViewById(R.id.unitLabel13);
unitLabel14 = findViewById(R.id.unitLabel14);

        addFavoriteTitle = getString( R.string.add_to_favorites );
        removeFavoriteTitle = getString( R.string.remove_from_favorites );
        removedFavoriteToast = getString( R.string.removed_from_favorites );
        addedFavoriteToast = getString( R.string.added_to_favorites );

        // Runs only after rootLayout and all fourteen labels are assigned, since it dereferences
        // each of them; onResume applies it again.
        applyTheme();

        adView = findViewById( R.id.adView );
        // Any failure while setting up or loading the banner is swallowed, so the converter still
        // works without an ad; the sticky size is requested for a width of 320.
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adView.setAdSize(BannerAdSize.stickySize(this, 320));
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        } catch (Exception ignored) { }

        // A single watcher instance, built with this activity and the number 17, is attached to
        // all seven inputs.
        ConverterTextWatcher textWatcher = new ConverterTextWatcher(this, 17);
inputKilometersPerSecond.addTextChangedListener(textWatcher);
        inputMetersPerSecond.addTextChangedListener(textWatcher);
        inputKilometersPerHour.addTextChangedListener(textWatcher);
        inputMetersPerMinute.addTextChangedListener(textWatcher);
        inputCentimetersPerSecond.addTextChangedListener(textWatcher);
        inputKnots.addTextChangedListener(textWatcher);
        inputFeetPerSecond.addTextChangedListener(textWatcher);
    }

    /**
     * Reads the theme preference each time it is called; a missing key yields the default, which
     * matches neither name, and the current colors then stay as they are.
     */
    public final void applyTheme() {
        prefValue = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
        // One branch sets a dark gray background with white labels, the other a white background
        // with dark gray labels; if the value contains both names, this first branch wins.
        if (prefValue.contains("Темная")) {
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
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
        } else if (prefValue.contains("Светлая")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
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
        }
    }

    /**
     * Blanks all seven output fields, leaving the inputs and the numeric result fields unchanged.
     */
    public static void clearOutputs(Skorost skorost) {
        skorost.outMetersPerSecond.setText("");
        skorost.outMetersPerMinute.setText("");
        skorost.outKilometersPerSecond.setText("");
        skorost.outKilometersPerHour.setText("");
        skorost.outMillimetersPerSecond.setText("");
        skorost.outKnots.setText("");
        skorost.outFeetPerSecondText.setText("");
    }

    /**
     * Each branch sets all seven results with fixed factors and then calls updateOutputs once. A
     * window has at most one focused view, so at most one branch runs; with no input focused,
     * nothing changes.
     */
    public static void convertFromFocusedField(Skorost skorost) {
        if (skorost.inputKilometersPerSecond.hasFocus()) {
            skorost.kilometersPerSecond = skorost.valueKilometersPerSecond;
            // The first four factors are 1000, 3600 and 60000 plus identity, so a value of 0.5
            // gives 500 m/s, 1800 km/h and 30000 m/min.
            skorost.metersPerSecond     = skorost.valueKilometersPerSecond * 1_000.0;
            skorost.kilometersPerHour   = skorost.valueKilometersPerSecond * 3_600.0;
            skorost.metersPerMinute     = skorost.valueKilometersPerSecond * 60_000.0;
            skorost.millimetersPerSecond= skorost.valueOther * 3_600_000.0;
            skorost.knots               = skorost.valueOther * 1_943.844_492_441;
            skorost.feetPerSecond      = skorost.valueOther * 3_281.0;
            skorost.updateOutputs();
        }

        // With valueMetersPerSecond at 10, this gives 0.01 km/s, 36 km/h and 600 m/min; the last
        // three results read valueOther instead.
        if (skorost.inputMetersPerSecond.hasFocus()) {
            skorost.kilometersPerSecond = skorost.valueMetersPerSecond * 0.001;
            skorost.metersPerSecond     = skorost.valueMetersPerSecond;
            skorost.kilometersPerHour   = skorost.valueMetersPerSecond * 3.6;
            skorost.metersPerMinute     = skorost.valueMetersPerSecond * 60;
            skorost.millimetersPerSecond= skorost.valueOther * 3_600.0;
            skorost.knots               = skorost.valueOther * 1.943_844_492;
            skorost.feetPerSecond      = skorost.valueOther * 3.281;
            skorost.updateOutputs();
        }

        // Factors here are rounded, for example 0.2778 for metres per second, so 100 gives 27.78.
        if (skorost.inputKilometersPerHour.hasFocus()) {
            skorost.kilometersPerSecond = skorost.valueKilometersPerHour * 0.000_277_8;
            skorost.metersPerSecond     = skorost.valueKilometersPerHour * 0.277_8;
            skorost.kilometersPerHour   = skorost.valueKilometersPerHour;
            skorost.metersPerMinute     = skorost.valueKilometersPerHour * 16.67;
            skorost.millimetersPerSecond= skorost.valueOther * 1_000.0;
            skorost.knots               = skorost.valueOther * 0.539_956_803;
            skorost.feetPerSecond      = skorost.valueOther * 0.911_3;
            skorost.updateOutputs();
        }

        // With valueMetersPerMinute at 600, km/h is 36 (600 × 0.06), while m/s is 10.002 because
        // of the rounded 0.01667.
        if (skorost.inputMetersPerMinute.hasFocus()) {
            skorost.kilometersPerSecond = skorost.valueMetersPerMinute * 1.667e-05;
            skorost.metersPerSecond     = skorost.valueMetersPerMinute * 0.01667;
            skorost.kilometersPerHour   = skorost.valueMetersPerMinute * 0.06;
            skorost.metersPerMinute     = skorost.valueMetersPerMinute;
            skorost.millimetersPerSecond= skorost.valueOther * 60;
            skorost.knots               = skorost.valueOther * 0.032_397_408;
            skorost.feetPerSecond      = skorost.valueOther * 0.054_68;
            skorost.updateOutputs();
        }

        // This branch and the two after it read only valueOther, which is also copied unchanged
        // into the result for the branch's own unit.
        if (skorost.inputCentimetersPerSecond.hasFocus()) {
            skorost.kilometersPerSecond = skorost.valueOther * 2.78e-07;
            skorost.metersPerSecond     = skorost.valueOther * 0.000_277_778;
            skorost.kilometersPerHour   = skorost.valueOther * 0.001;
            skorost.metersPerMinute     = skorost.valueOther * 0.016_666_667;
            skorost.millimetersPerSecond= skorost.valueOther;
            skorost.knots               = skorost.valueOther * 0.000_539_957;
            skorost.feetPerSecond      = skorost.valueOther * 0.000_911_3;
            skorost.updateOutputs();
        }

        // With valueOther at 2, this gives 3.704 km/h, 3704 for millimetersPerSecond and 3.376
        // ft/s.
        if (skorost.inputKnots.hasFocus()) {
            skorost.kilometersPerSecond = skorost.valueOther * 0.000_514_444;
            skorost.metersPerSecond     = skorost.valueOther * 0.514_444_444;
            skorost.kilometersPerHour   = skorost.valueOther * 1.852;
            skorost.metersPerMinute     = skorost.valueOther * 30.866_666_667;
            skorost.millimetersPerSecond= skorost.valueOther * 1_852.0;
            skorost.knots               = skorost.valueOther;
            skorost.feetPerSecond      = skorost.valueOther * 1.688;
            skorost.updateOutputs();
        }

        // With valueOther at 10, this gives 3.048 m/s, 10.97 km/h and 5.925 knots.
        if (skorost.inputFeetPerSecond.hasFocus()) {
            skorost.kilometersPerSecond = skorost.valueOther * 0.000_304_8;
            skorost.metersPerSecond     = skorost.valueOther * 0.304_8;
            skorost.kilometersPerHour   = skorost.valueOther * 1.097;
            skorost.metersPerMinute     = skorost.valueOther * 18.29;
            skorost.millimetersPerSecond= skorost.valueOther * 1_097.0;
            skorost.knots               = skorost.valueOther * 0.592_5;
            skorost.feetPerSecond      = skorost.valueOther;
            skorost.updateOutputs();
        }
    }

    /**
     * Reads the format preference on every call rather than caching it, so a change takes effect
     * at the next conversion.
     */
    public final void updateOutputs() {
        // Определяем формат вывода
        prefValue = PreferenceManager.getDefaultSharedPreferences(this).getString("формат", "");
        // A value containing neither format name is replaced by the standard name, so at least one
        // branch below always runs.
        if (!(prefValue.contains("Cтандартный") | prefValue.contains("Научный"))) {
            prefValue = "Cтандартный";
        }
        if (prefValue.contains("Cтандартный")) {
            // Standard format: each value is prepared, formatted with the helper's DecimalFormat,
            // and any comma in the text is replaced by a dot.
            numberFormatter.prepare(kilometersPerSecond);
            outKilometersPerSecond.setText(((DecimalFormat) numberFormatter.decimalFormat).format(kilometersPerSecond).replace(",", "."));
            numberFormatter.prepare(metersPerSecond);
            outMetersPerSecond.setText(((DecimalFormat) numberFormatter.decimalFormat).format(metersPerSecond).replace(",", "."));
            numberFormatter.prepare(kilometersPerHour);
            outKilometersPerHour.setText(((DecimalFormat) numberFormatter.decimalFormat).format(kilometersPerHour).replace(",", "."));
            numberFormatter.prepare(metersPerMinute);
            outMetersPerMinute.setText(((DecimalFormat) numberFormatter.decimalFormat).format(metersPerMinute).replace(",", "."));
            numberFormatter.prepare(millimetersPerSecond);
            outMillimetersPerSecond.setText(((DecimalFormat) numberFormatter.decimalFormat).format(millimetersPerSecond).replace(",", "."));
            numberFormatter.prepare(knots);
            outKnots.setText(((DecimalFormat) numberFormatter.decimalFormat).format(knots).replace(",", "."));
            numberFormatter.prepare(feetPerSecond);
            outFeetPerSecondText.setText(((DecimalFormat) numberFormatter.decimalFormat).format(feetPerSecond).replace(",", "."));
        }
        // Scientific format passes each value, an empty builder and the target field to
        // EditTextHelper.appendAndSetText; if the preference contains both names, this branch runs
        // second and its text is what remains.
        if (prefValue.contains("Научный")) {
            EditTextHelper.appendAndSetText(new StringBuilder(""), kilometersPerSecond, outKilometersPerSecond);
            EditTextHelper.appendAndSetText(new StringBuilder(""), metersPerSecond, outMetersPerSecond);
            EditTextHelper.appendAndSetText(new StringBuilder(""), kilometersPerHour, outKilometersPerHour);
            EditTextHelper.appendAndSetText(new StringBuilder(""), metersPerMinute, outMetersPerMinute);
            EditTextHelper.appendAndSetText(new StringBuilder(""), millimetersPerSecond, outMillimetersPerSecond);
            EditTextHelper.appendAndSetText(new StringBuilder(""), knots, outKnots);
            EditTextHelper.appendAndSetText(new StringBuilder(""), feetPerSecond, outFeetPerSecondText);
        }
    }

    /**
     * Adds a single star item with id 0, whose title, icon and check state follow isFavorite as
     * loaded by the last onResume.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        optionsMenu = menu;
        if (!isFavorite) {
            favoriteItem = menu.add(0, 0, 0, addFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(isFavorite);
        } else {
            favoriteItem = menu.add(0, 0, 0, removeFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(isFavorite);
        }
        // The item is made checkable so the selection handler can toggle it, and it is always
        // shown on the action bar.
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Any selection toggles the item's check state and then acts on the new state, so the first
     * tap after the menu is built flips the favorite status loaded in onResume. Returns true in
     * both branches.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toggle must come before the test below; the branch is chosen by the new state, not
        // the old one.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // Сохраняем в настройках активити
            preferencesEditor = preferences.edit();
            // The flag key is "checkbox" followed by the label, the same prefix onResume passes to
            // readBoolean.
            preferencesEditor.putBoolean( "checkbox" + appLabel, item.isChecked());
            preferencesEditor.apply();
            // Добавляем в избранное
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor1 = sharedPrefs.edit();
            // The default preferences keep a label under key "18"; putString replaces any label
            // stored there before.
            editor1.putString("18", appLabel);
            editor1.apply();
            // Изменяем значок
            optionsMenu.findItem(0).setTitle( removeFavoriteTitle );
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, addedFavoriteToast + appLabel, Toast.LENGTH_SHORT).show();
        } else {
            // Удаляем из избранного
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() );
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.remove("18");
            editor.apply();
            // Удаляем из настроек активити
            preferences = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
            EditTextHelper.clearPreferences(preferences);
            // Изменяем значок
            optionsMenu.findItem(0).setTitle( addFavoriteTitle );
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, removedFavoriteToast + appLabel, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Restores all fourteen fields under the same keys onSaveInstanceState writes; any key changed
     * in one method must be changed in the other. A key missing from the bundle gives null, which
     * setText shows as empty text.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The watcher was attached in onCreate, so these input setText calls reach it.
        inputKilometersPerSecond.setText(savedInstanceState.getString("Itogo"));
inputMetersPerSecond.setText(savedInstanceState.getString("Visota"));
inputKilometersPerHour.setText(savedInstanceState.getString("Dlina"));
inputMetersPerMinute.setText(savedInstanceState.getString("shirina"));
inputCentimetersPerSecond.setText(savedInstanceState.getString("Tulicy"));
inputKnots.setText(savedInstanceState.getString("Tvnutri"));
inputFeetPerSecond.setText(savedInstanceState.getString("KolTv"));
// Outputs are restored after the inputs, so the saved output text is the last thing this method
// writes to them.
outKilometersPerSecond.setText(savedInstanceState.getString("OstTech"));
outMetersPerSecond.setText(savedInstanceState.getString("mega"));
outKilometersPerHour.setText(savedInstanceState.getString("gigabit"));
outMetersPerMinute.setText(savedInstanceState.getString("gigabayr"));
outMillimetersPerSecond.setText(savedInstanceState.getString("giga"));
outKnots.setText(savedInstanceState.getString("giagbitdva"));
outFeetPerSecondText.setText(savedInstanceState.getString("terrabit"));
    }

    /**
     * Reapplies the theme, then resolves the activity label and loads the favorite flag for it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        // Получаем имя активити
        PackageItemInfo activityInfo = null;
        // Both lookups swallow failures; appLabel then keeps its previous value, which is null
        // before the first success, and concatenation below turns null into the text "null".
        try {
            activityInfo = getPackageManager().getActivityInfo( getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception ignored) { }
        try {
            appLabel = activityInfo.loadLabel(this.getPackageManager()).toString();
        } catch (Exception ignored) { }
        // Проверяем, находится ли страница в избранном
        preferences = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
        // Passes a builder holding "checkbox", the label, the file and false to readBoolean; the
        // result sets the star's initial state in onCreateOptionsMenu.
        isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, preferences, false);
    }

    /**
     * Saves the text of every input and output, giving EditTextHelper.saveText the view, the
     * bundle and a fixed key for each field.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EditTextHelper.saveText(inputKilometersPerSecond, outState, "Itogo");
EditTextHelper.saveText(inputMetersPerSecond, outState, "Visota");
EditTextHelper.saveText(inputKilometersPerHour, outState, "Dlina");
EditTextHelper.saveText(inputMetersPerMinute, outState, "shirina");
EditTextHelper.saveText(inputCentimetersPerSecond, outState, "Tulicy");
EditTextHelper.saveText(inputKnots, outState, "Tvnutri");
EditTextHelper.saveText(inputFeetPerSecond, outState, "KolTv");
EditTextHelper.saveText(outKilometersPerSecond, outState, "OstTech");
EditTextHelper.saveText(outMetersPerSecond, outState, "mega");
EditTextHelper.saveText(outKilometersPerHour, outState, "gigabit");
EditTextHelper.saveText(outMetersPerMinute, outState, "gigabayr");
EditTextHelper.saveText(outMillimetersPerSecond, outState, "giga");
EditTextHelper.saveText(outKnots, outState, "giagbitdva");
EditTextHelper.saveText(outFeetPerSecondText, outState, "terrabit");
    }
}
