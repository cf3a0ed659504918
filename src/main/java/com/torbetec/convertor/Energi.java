/*
 * Converts one number typed into any of ten input fields into ten derived values, and shows them
 * in ten result fields. One shared ConverterTextWatcher is attached to every input and leads to
 * convertFromFocusedField. That method picks the block for the focused input, fills the double
 * fields and calls refreshFields, which formats them according to a stored format preference.
 * applyThemeStyle colours the layout and captions from a stored theme preference, both at creation
 * and on every resume. onResume loads the activity label and a preferences file named after it; a
 * flag in that file drives the star menu item, which onOptionsItemSelected toggles and saves.
 */
package com.torbetec.convertor;

import android.app.Activity;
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

import androidx.core.content.ContextCompat;

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import config.AdConfig;

public class Energi extends Activity {
    public TextView captionEighteenth;
    public TextView captionEighth;
    public TextView captionEleventh;
    public TextView captionFifteenth;
    public TextView captionFifth;
    public TextView captionFirst;
    public TextView captionFourteenth;
    public TextView captionFourth;
    public TextView captionNineteenth;
    public TextView captionNinth;
    public TextView captionSeventeenth;
    public TextView captionSeventh;
    public TextView captionSixteenth;
    public TextView captionSixth;
    public TextView captionTenth;
    public TextView captionThird;
    public TextView captionThirteenth;
    public TextView captionTwentieth;
    public TextView captionTwelfth;
    public TextView captionSecond;
    /**
     * Bound in onCreate, where it is configured and asked to load a banner.
     */
    public BannerAdView adBanner;
    /**
     * Each double holds the latest converted value for one unit. convertFromFocusedField writes them and
     * refreshFields displays them.
     */
    public double caloriesValue;
    public EditText kilocaloriesInput;
    public EditText caloriesResultField;
    public double kJoules;
    public EditText kilojoulesInput;
    public EditText kJoulesBGYResultField;
    public double kilocalories;
    public EditText caloriesInput;
    public EditText kilocaloriesResultField;
    public double megaC;
    public EditText millicaloriesInput;
    public EditText megaCaloriesResultField;
    public double millicaloriesValue;
    public EditText millicaloriesResultField;
    public double mjValue;
    public EditText joulesInput;
    public EditText mjResultField;
    public double kWhValue;
    public EditText megajoulesInput;
    public double mjBgrit;
    public EditText microjoulesInput;
    public EditText mjFainResultField;
    public double iValue;
    public double jFain;
    public EditText millijoulesInput;
    public EditText kilowattHoursInput;
    public EditText jFainResultField;
    public EditText joulesResultField;
    public double whValue;
    public EditText wattHoursInput;
    public EditText whResultField;
    /**
     * Root layout whose background colour applyThemeStyle sets.
     */
    public LinearLayout linear;
    /**
     * Kept from onCreateOptionsMenu so onOptionsItemSelected can retitle item 0 later.
     */
    public Menu menu;
    public MenuItem menuitem;
    /**
     * Star state read in onResume from the per-label preferences file; onCreateOptionsMenu uses it
     * to choose the title and icon.
     */
    public boolean menuitemc;
    /**
     * Shared and stateful: prepare(value) must run before decimalFormat is read, because the
     * format it holds depends on the last prepared value.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();
    /**
     * sNames, itemNames, nameToast1 and nameToast2 are loaded from string resources in onCreate
     * and used as menu titles and toast prefixes.
     */
    public String itemNames;
    public String nameToast1;
    public String nameToast2;
    public String sNames;
    /**
     * Scratch value overwritten by both applyThemeStyle and refreshFields, so it only holds
     * whichever preference was read last.
     */
    public String format;
    /**
     * Label of this activity, filled in onResume; it names the preferences file and the checkbox
     * key, and is appended to toasts.
     */
    public String nameofapplication;
    /**
     * Per-label preferences file, opened in onResume and reopened in the unstar branch of
     * onOptionsItemSelected.
     */
    public SharedPreferences settings1;
    public SharedPreferences.Editor settings1S;

    /** Recomputes every unit from the value typed into the focused input field. */
    public static void convertFromFocusedField(Energi energyActivity) {
        // The ten checks are separate ifs, not else-ifs; usually only one view holds focus, so one
        // block runs. If no input has focus, nothing is recomputed and refreshFields is not
        // called. Each block assigns all ten doubles before refreshing, so the display never mixes
        // values from two inputs.
        if (energyActivity.kilojoulesInput.hasFocus()) {
            // Example with input 2: mjValue 2000, jFain 2,000,000, mjBgrit 2.0E9, kWhValue about
            // 0.000555556, whValue about 0.555555556, caloriesValue 477.69178, millicaloriesValue
            // 477691.79324.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = inputValue;
            energyActivity.mjValue = inputValue * 1000.0d;
            energyActivity.jFain = inputValue * 1000000.0d;
            energyActivity.mjBgrit = inputValue * 1.0E9d;
            energyActivity.kWhValue = inputValue * 0.000277778d;
            energyActivity.whValue = 0.277777778d * inputValue;
            // kilocalories copies mjValue and megaC copies jFain, so those two result fields show
            // the same numbers; most blocks below follow this pattern.
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = energyActivity.jFain;
            energyActivity.caloriesValue = inputValue * 238.84589d;
            energyActivity.millicaloriesValue = inputValue * 238845.89662d;
            energyActivity.refreshFields();
        }
        if (energyActivity.joulesInput.hasFocus()) {
            // Example with input 1000: kJoules 1, jFain 1,000,000, mjBgrit 1.0E9, kWhValue
            // 0.000278, whValue 0.277778, caloriesValue 238.84, millicaloriesValue 238845.89.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = inputValue * 0.001d;
            energyActivity.mjValue = inputValue;
            energyActivity.jFain = inputValue * 1000.0d;
            energyActivity.mjBgrit = inputValue * 1000000.0d;
            energyActivity.kWhValue = inputValue * 2.78E-7d;
            energyActivity.whValue = inputValue * 0.000277778d;
            energyActivity.kilocalories = inputValue * 1.0d;
            energyActivity.megaC = energyActivity.jFain;
            energyActivity.caloriesValue = 0.23884d * inputValue;
            energyActivity.millicaloriesValue = inputValue * 238.84589d;
            energyActivity.refreshFields();
        }
        if (energyActivity.millijoulesInput.hasFocus()) {
            // Example with input 5000: kJoules 0.005, mjValue 5, mjBgrit 5,000,000, caloriesValue
            // 1.19423, millicaloriesValue 1194.23.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = inputValue * 1.0E-6d;
            energyActivity.mjValue = inputValue * 0.001d;
            energyActivity.jFain = inputValue;
            energyActivity.mjBgrit = inputValue * 1000.0d;
            energyActivity.kWhValue = inputValue * 2.78E-10d;
            energyActivity.whValue = inputValue * 2.78E-7d;
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = inputValue * 1.0d;
            energyActivity.caloriesValue = inputValue * 0.000238846d;
            energyActivity.millicaloriesValue = inputValue * 0.238846d;
            energyActivity.refreshFields();
        }
        if (energyActivity.microjoulesInput.hasFocus()) {
            // Example with input 1,000,000: kJoules 0.001, mjValue 1, jFain 1000, whValue
            // 0.000278, caloriesValue 0.239, millicaloriesValue 239.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = 1.0E-9d * inputValue;
            energyActivity.mjValue = inputValue * 1.0E-6d;
            energyActivity.jFain = inputValue * 0.001d;
            energyActivity.mjBgrit = inputValue;
            energyActivity.kWhValue = 2.78E-13d * inputValue;
            energyActivity.whValue = inputValue * 2.78E-10d;
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = energyActivity.jFain;
            energyActivity.caloriesValue = 2.39E-7d * inputValue;
            energyActivity.millicaloriesValue = inputValue * 0.000239d;
            energyActivity.refreshFields();
        }
        if (energyActivity.kilowattHoursInput.hasFocus()) {
            // Example with input 1: kJoules 3600, mjValue 3,600,000, jFain 3.6E9 (360000 times
            // 10000), mjBgrit 3.6E12, whValue 1000, caloriesValue 859845.2278.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = inputValue * 3600.0d;
            energyActivity.mjValue = inputValue * 3600000.0d;
            energyActivity.jFain = inputValue * 360000.0d * 10000.0d;
            energyActivity.mjBgrit = inputValue * 360000.0d * 1.0E7d;
            energyActivity.kWhValue = inputValue;
            energyActivity.whValue = inputValue * 1000.0d;
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = energyActivity.jFain;
            energyActivity.caloriesValue = inputValue * 859845.2278d;
            energyActivity.millicaloriesValue = inputValue * 8.59845227858E8d;
            energyActivity.refreshFields();
        }
        if (energyActivity.wattHoursInput.hasFocus()) {
            // Example with input 2: kJoules 7.2, mjValue 7200, jFain 7,200,000, mjBgrit 7.2E9,
            // kWhValue 0.002, caloriesValue 1719.6904.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = 3.6d * inputValue;
            energyActivity.mjValue = 3600.0d * inputValue;
            energyActivity.jFain = inputValue * 3600000.0d;
            energyActivity.mjBgrit = inputValue * 360000.0d * 10000.0d;
            energyActivity.kWhValue = inputValue * 0.001d;
            energyActivity.whValue = inputValue;
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = energyActivity.jFain;
            energyActivity.caloriesValue = 859.8452d * inputValue;
            energyActivity.millicaloriesValue = inputValue * 859845.2278d;
            energyActivity.refreshFields();
        }
        if (energyActivity.kilocaloriesInput.hasFocus()) {
            // Uses the same multipliers as the joulesInput block, except the two calorie factors,
            // which carry fewer digits here (0.2388 and 238.8458).
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = inputValue * 0.001d;
            energyActivity.mjValue = inputValue * 1.0d;
            energyActivity.jFain = inputValue * 1000.0d;
            energyActivity.mjBgrit = inputValue * 1000000.0d;
            energyActivity.kWhValue = inputValue * 2.78E-7d;
            energyActivity.whValue = inputValue * 0.000277778d;
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = energyActivity.jFain;
            energyActivity.caloriesValue = 0.2388d * inputValue;
            energyActivity.millicaloriesValue = inputValue * 238.8458d;
            energyActivity.refreshFields();
        }
        if (energyActivity.megajoulesInput.hasFocus()) {
            // Uses the same multipliers as the millijoulesInput block, so the same number gives
            // identical results from either field.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = inputValue * 1.0E-6d;
            energyActivity.mjValue = inputValue * 0.001d;
            energyActivity.jFain = inputValue * 1.0d;
            energyActivity.mjBgrit = inputValue * 1000.0d;
            energyActivity.kWhValue = inputValue * 2.78E-10d;
            energyActivity.whValue = inputValue * 2.78E-7d;
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = inputValue;
            energyActivity.caloriesValue = inputValue * 0.000238846d;
            energyActivity.millicaloriesValue = inputValue * 0.238846d;
            energyActivity.refreshFields();
        }
        if (energyActivity.caloriesInput.hasFocus()) {
            // Example with input 10: kJoules 0.041868, mjValue 41.868, jFain 41868, mjBgrit
            // 41,868,000, kWhValue 0.00001163, whValue 0.01163, millicaloriesValue 10000.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = inputValue * 0.0041868d;
            energyActivity.mjValue = inputValue * 4.1868d;
            energyActivity.jFain = inputValue * 4186.8d;
            energyActivity.mjBgrit = 4186800.0d * inputValue;
            energyActivity.kWhValue = inputValue * 1.163E-6d;
            energyActivity.whValue = 0.001163d * inputValue;
            energyActivity.kilocalories = energyActivity.mjValue;
            energyActivity.megaC = energyActivity.jFain;
            energyActivity.caloriesValue = 1.0d * inputValue;
            energyActivity.millicaloriesValue = inputValue * 1000.0d;
            energyActivity.refreshFields();
        }
        if (energyActivity.millicaloriesInput.hasFocus()) {
            // This is the only block where kilocalories and megaC get their own factors instead of
            // copies of mjValue and jFain. Example with input 1000: mjValue 4.187, kilocalories
            // 4.1868, jFain 4187, megaC 4186.8, caloriesValue 1.
            double inputValue = energyActivity.iValue;
            energyActivity.kJoules = 4.187E-6d * inputValue;
            energyActivity.mjValue = 0.004187d * inputValue;
            energyActivity.jFain = 4.187d * inputValue;
            energyActivity.mjBgrit = 4186.8d * inputValue;
            energyActivity.kWhValue = 1.163E-9d * inputValue;
            energyActivity.whValue = 1.163E-6d * inputValue;
            energyActivity.kilocalories = 0.0041868d * inputValue;
            energyActivity.megaC = 4.1868d * inputValue;
            energyActivity.caloriesValue = inputValue * 0.001d;
            energyActivity.millicaloriesValue = inputValue;
            energyActivity.refreshFields();
        }
    }

    public final void applyThemeStyle() {
        // The empty default means a missing preference matches neither check below, so the colours
        // keep whatever the layout sets.
        format = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("\u0442\u0435\u043c\u044b", "");
        // The dark check runs first and returns early, so a value containing both words gets the
        // dark colours.
        if (format.contains("Темная")) {
            linear.setBackgroundColor(Color.parseColor("#4d4f4f"));
            captionFirst.setTextColor(Color.parseColor("#ffffff"));
            captionSecond.setTextColor(Color.parseColor("#ffffff"));
            captionThird.setTextColor(Color.parseColor("#ffffff"));
            captionFourth.setTextColor(Color.parseColor("#ffffff"));
            captionFifth.setTextColor(Color.parseColor("#ffffff"));
            captionSixth.setTextColor(Color.parseColor("#ffffff"));
            captionSeventh.setTextColor(Color.parseColor("#ffffff"));
            captionEighth.setTextColor(Color.parseColor("#ffffff"));
            captionNinth.setTextColor(Color.parseColor("#ffffff"));
            captionTenth.setTextColor(Color.parseColor("#ffffff"));
            captionEleventh.setTextColor(Color.parseColor("#ffffff"));
            captionTwelfth.setTextColor(Color.parseColor("#ffffff"));
            captionThirteenth.setTextColor(Color.parseColor("#ffffff"));
            captionFourteenth.setTextColor(Color.parseColor("#ffffff"));
            captionFifteenth.setTextColor(Color.parseColor("#ffffff"));
            captionSixteenth.setTextColor(Color.parseColor("#ffffff"));
            captionSeventeenth.setTextColor(Color.parseColor("#ffffff"));
            captionEighteenth.setTextColor(Color.parseColor("#ffffff"));
            captionNineteenth.setTextColor(Color.parseColor("#ffffff"));
            captionTwentieth.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        if (format.contains("Светлая")) {
            // Each branch pairs background and text colours: a white background with grey captions
            // here, the reverse in the branch above.
            linear.setBackgroundColor(Color.parseColor("#ffffff"));
            captionFirst.setTextColor(Color.parseColor("#4d4f4f"));
            captionSecond.setTextColor(Color.parseColor("#4d4f4f"));
            captionThird.setTextColor(Color.parseColor("#4d4f4f"));
            captionFourth.setTextColor(Color.parseColor("#4d4f4f"));
            captionFifth.setTextColor(Color.parseColor("#4d4f4f"));
            captionSixth.setTextColor(Color.parseColor("#4d4f4f"));
            captionSeventh.setTextColor(Color.parseColor("#4d4f4f"));
            captionEighth.setTextColor(Color.parseColor("#4d4f4f"));
            captionNinth.setTextColor(Color.parseColor("#4d4f4f"));
            captionTenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionEleventh.setTextColor(Color.parseColor("#4d4f4f"));
            captionTwelfth.setTextColor(Color.parseColor("#4d4f4f"));
            captionThirteenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionFourteenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionFifteenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionSixteenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionSeventeenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionEighteenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionNineteenth.setTextColor(Color.parseColor("#4d4f4f"));
            captionTwentieth.setTextColor(Color.parseColor("#4d4f4f"));
        }
    }

    public final void refreshFields() {
        // A missing preference reads as empty and then falls into the standard branch through the
        // fallback below.
        format = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("\u0444\u043e\u0440\u043c\u0430\u0442", "");
        // Unknown setting falls back to the standard format
        if (!format.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")) {
            if (!format.contains("Научный")) {
                format = "C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439";
            }
        }
        // Each double goes to a fixed result field, for example kWhValue to jFainResultField and
        // caloriesValue to kilocaloriesResultField. The scientific branch must keep the same
        // pairing, or the two formats would fill different fields.
        if (format.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")) {
            // prepare is called before every read of decimalFormat, so each value uses the
            // format set up for its own magnitude.
            formatter.prepare(kJoules);
            DecimalFormat df = (DecimalFormat) formatter.decimalFormat;
            // Any comma the formatter produces, such as a locale decimal comma, becomes a dot, so
            // the text looks the same in every locale.
            kJoulesBGYResultField.setText(df.format(kJoules).replace(",", "."));
            formatter.prepare(mjValue);
            df = (DecimalFormat) formatter.decimalFormat;
            mjResultField.setText(df.format(mjValue).replace(",", "."));
            formatter.prepare(jFain);
            df = (DecimalFormat) formatter.decimalFormat;
            joulesResultField.setText(df.format(jFain).replace(",", "."));
            formatter.prepare(mjBgrit);
            df = (DecimalFormat) formatter.decimalFormat;
            mjFainResultField.setText(df.format(mjBgrit).replace(",", "."));
            formatter.prepare(kWhValue);
            df = (DecimalFormat) formatter.decimalFormat;
            jFainResultField.setText(df.format(kWhValue).replace(",", "."));
            formatter.prepare(whValue);
            df = (DecimalFormat) formatter.decimalFormat;
            whResultField.setText(df.format(whValue).replace(",", "."));
            formatter.prepare(kilocalories);
            df = (DecimalFormat) formatter.decimalFormat;
            caloriesResultField.setText(df.format(kilocalories).replace(",", "."));
            formatter.prepare(megaC);
            df = (DecimalFormat) formatter.decimalFormat;
            millicaloriesResultField.setText(df.format(megaC).replace(",", "."));
            formatter.prepare(caloriesValue);
            df = (DecimalFormat) formatter.decimalFormat;
            kilocaloriesResultField.setText(df.format(caloriesValue).replace(",", "."));
            formatter.prepare(millicaloriesValue);
            df = (DecimalFormat) formatter.decimalFormat;
            megaCaloriesResultField.setText(df.format(millicaloriesValue).replace(",", "."));
        }
        // Uses Java's default double text: values from 0.001 up to 10,000,000 print plainly (2000
        // gives "2000.0"), and values outside that range use exponent form (1.0E9 gives "1.0E9").
        if (format.contains("Научный")) {
            kJoulesBGYResultField.setText(new StringBuilder("").append(kJoules).toString());
            mjResultField.setText(new StringBuilder("").append(mjValue).toString());
            joulesResultField.setText(new StringBuilder("").append(jFain).toString());
            mjFainResultField.setText(new StringBuilder("").append(mjBgrit).toString());
            jFainResultField.setText(new StringBuilder("").append(kWhValue).toString());
            whResultField.setText(new StringBuilder("").append(whValue).toString());
            caloriesResultField.setText(new StringBuilder("").append(kilocalories).toString());
            millicaloriesResultField.setText(new StringBuilder("").append(megaC).toString());
            kilocaloriesResultField.setText(new StringBuilder("").append(caloriesValue).toString());
            megaCaloriesResultField.setText(new StringBuilder("").append(millicaloriesValue).toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.power);
        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        linear = (LinearLayout) findViewById(R.id.linear);

        // convertFromFocusedField identifies inputs by these field names, not by the view ids, so
        // the field-to-id pairing here decides which block each on-screen box triggers.
        kilojoulesInput = (EditText) findViewById(R.id.kJoulesBGYField);
        joulesInput = (EditText) findViewById(R.id.mjField);
        millijoulesInput = (EditText) findViewById(R.id.jField);
        microjoulesInput = (EditText) findViewById(R.id.mjFainField);
        kilowattHoursInput = (EditText) findViewById(R.id.jFainField);
        wattHoursInput = (EditText) findViewById(R.id.whField);
        kilocaloriesInput = (EditText) findViewById(R.id.caloriesField);
        megajoulesInput = (EditText) findViewById(R.id.kWhField);
        caloriesInput = (EditText) findViewById(R.id.kilocaloriesField);
        millicaloriesInput = (EditText) findViewById(R.id.megaCField);

        // The result fields never get a text watcher, so refreshFields can write to them without
        // starting another conversion.
        kJoulesBGYResultField = (EditText) findViewById(R.id.kJoulesBGYResultField);
        mjResultField = (EditText) findViewById(R.id.mjResultField);
        joulesResultField = (EditText) findViewById(R.id.joulesResultField);
        mjFainResultField = (EditText) findViewById(R.id.mjFainResultField);
        jFainResultField = (EditText) findViewById(R.id.jFainResultField);
        whResultField = (EditText) findViewById(R.id.whResultField);
        caloriesResultField = (EditText) findViewById(R.id.caloriesResultField);
        millicaloriesResultField = (EditText) findViewById(R.id.millicaloriesResultField);
        kilocaloriesResultField = (EditText) findViewById(R.id.kilocaloriesResultField);
        megaCaloriesResultField = (EditText) findViewById(R.id.megaCaloriesResultField);
        captionFirst = (TextView) findViewById(R.id.captionFirst);
        captionSecond = (TextView) findViewById(R.id.captionSecond);
        captionThird = (TextView) findViewById(R.id.captionThird);
        captionFourth = (TextView) findViewById(R.id.captionFourth);
        captionFifth = (TextView) findViewById(R.id.captionFifth);
        captionSixth = (TextView) findViewById(R.id.captionSixth);
        captionSeventh = (TextView) findViewById(R.id.captionSeventh);
        captionEighth = (TextView) findViewById(R.id.captionEighth);
        captionNinth = (TextView) findViewById(R.id.captionNinth);
        captionTenth = (TextView) findViewById(R.id.captionTenth);
        captionEleventh = (TextView) findViewById(R.id.captionEleventh);
        captionTwelfth = (TextView) findViewById(R.id.captionTwelfth);
        captionThirteenth = (TextView) findViewById(R.id.captionThirteenth);
        captionFourteenth = (TextView) findViewById(R.id.captionFourteenth);
        captionFifteenth = (TextView) findViewById(R.id.captionFifteenth);
        captionSixteenth = (TextView) findViewById(R.id.captionSixteenth);
        captionSeventeenth = (TextView) findViewById(R.id.captionSeventeenth);
        captionEighteenth = (TextView) findViewById(R.id.captionEighteenth);
        captionNineteenth = (TextView) findViewById(R.id.captionNineteenth);
        captionTwentieth = (TextView) findViewById(R.id.captionTwentieth);
        // Loaded before any menu is built, since onCreateOptionsMenu and onOptionsItemSelected
        // read these strings.
        sNames = getString(R.string.addstar);
        itemNames = getString(R.string.remstar);
        nameToast1 = getString(R.string.removed);
        nameToast2 = getString(R.string.added);
        // Must run after the captions and linear are bound, because it writes to all of them.
        applyThemeStyle();
        adBanner = (BannerAdView) findViewById(R.id.Yabanner);
        // Any exception while configuring or loading the banner is caught and dropped, so the rest
        // of onCreate, including the watchers, still runs.
        try {
            adBanner.setAdUnitId(AdConfig.adUnitId);
            adBanner.setAdSize(BannerAdSize.stickySize(this, 320));

            final AdRequest adRequest = new AdRequest.Builder().build();

            adBanner.loadAd(adRequest);
        } catch (Exception ignored) {
        }

        // One watcher instance serves all ten inputs; the focus check in convertFromFocusedField
        // tells them apart.
        ConverterTextWatcher watcher = new ConverterTextWatcher(this, 7);

        kilojoulesInput.addTextChangedListener(watcher);
        joulesInput.addTextChangedListener(watcher);
        millijoulesInput.addTextChangedListener(watcher);
        microjoulesInput.addTextChangedListener(watcher);
        kilowattHoursInput.addTextChangedListener(watcher);
        wattHoursInput.addTextChangedListener(watcher);
        kilocaloriesInput.addTextChangedListener(watcher);
        megajoulesInput.addTextChangedListener(watcher);
        caloriesInput.addTextChangedListener(watcher);
        millicaloriesInput.addTextChangedListener(watcher);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;

        // menuitemc holds the value last loaded in onResume and chooses between the add-star title
        // with the empty star and the remove-star title with the filled star.
        if (!menuitemc) {
            // Id 0 is what onOptionsItemSelected later passes to menu.findItem to retitle this
            // item.
            menuitem = menu.add(0, 0, 0, sNames);
            menuitem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            menuitem.setChecked(menuitemc);
        } else {
            menuitem = menu.add(0, 0, 0, itemNames);
            menuitem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            menuitem.setChecked(menuitemc);
        }

        menuitem.setCheckable(true);
        // The star always stays in the action bar.
        menuitem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem3) {
        // The checked state is flipped first, so the branches below act on the new state. An
        // unchecked item becomes checked and takes the star path.
        menuitem3.setChecked(!menuitem3.isChecked());

        if (menuitem3.isChecked()) {
            // settings1 was opened in onResume. The flag is stored under "checkbox" plus the
            // label, the same key onResume reads back into menuitemc.
            settings1S = settings1.edit();
            settings1S.putBoolean("checkbox" + nameofapplication, menuitem3.isChecked());
            settings1S.apply();
            // The default preferences store the label under key "7". The unstar branch removes
            // that same key.
            SharedPreferences.Editor setToStart = PreferenceManager.getDefaultSharedPreferences(this).edit();
            setToStart.putString("7", nameofapplication);
            setToStart.apply();
            // Title and icon change in place, so the menu does not have to be rebuilt.
            menu.findItem(0).setTitle(itemNames);
            menuitem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, nameToast2 + nameofapplication, Toast.LENGTH_SHORT).show();
        } else {
            // Unstarring removes key "7", then reopens the per-label file and clears it
            // completely. That drops the checkbox flag, so the next onResume reads false.
            SharedPreferences.Editor setToStart2 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
            setToStart2.remove("7");
            setToStart2.apply();
            settings1 = getSharedPreferences("settings" + nameofapplication, MODE_PRIVATE);
            settings1.edit().clear().apply();
            menu.findItem(0).setTitle(sNames);
            menuitem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, nameToast1 + nameofapplication, Toast.LENGTH_SHORT).show();
        }

        return true;
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys must match the ones written in onSaveInstanceState. Inputs are restored first;
        // each setText passes through the shared watcher. The result fields are restored
        // afterwards, so the saved results are what the screen shows.
        kilojoulesInput.setText(savedInstanceState.getString("Itogo"));
        joulesInput.setText(savedInstanceState.getString("Visota"));
        millijoulesInput.setText(savedInstanceState.getString("Dlina"));
        microjoulesInput.setText(savedInstanceState.getString("shirina"));
        kilowattHoursInput.setText(savedInstanceState.getString("Tulicy"));
        wattHoursInput.setText(savedInstanceState.getString("Tvnutri"));
        kilocaloriesInput.setText(savedInstanceState.getString("KolTv"));
        megajoulesInput.setText(savedInstanceState.getString("OstTech"));
        caloriesInput.setText(savedInstanceState.getString("mega"));
        millicaloriesInput.setText(savedInstanceState.getString("gigabit"));
        // Result fields come back from the bundle as saved text; they are not recomputed here.
        kJoulesBGYResultField.setText(savedInstanceState.getString("gigabayr"));
        mjResultField.setText(savedInstanceState.getString("giga"));
        joulesResultField.setText(savedInstanceState.getString("giagbitdva"));
        mjFainResultField.setText(savedInstanceState.getString("terrabit"));
        jFainResultField.setText(savedInstanceState.getString("teraa"));
        whResultField.setText(savedInstanceState.getString("terrabait"));
        caloriesResultField.setText(savedInstanceState.getString("Itogoit"));
        millicaloriesResultField.setText(savedInstanceState.getString("Dlinait"));
        kilocaloriesResultField.setText(savedInstanceState.getString("shirinait"));
        megaCaloriesResultField.setText(savedInstanceState.getString("Tulicyit"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs again on every resume, so a theme change made while this screen was hidden shows up
        // on return.
        applyThemeStyle();
        PackageItemInfo activityInfo = null;
        // If the lookup fails, activityInfo stays null. loadLabel below then throws, the exception
        // is swallowed, and nameofapplication keeps its previous value.
        try {
            activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception ignored) {
        }
        try {
            nameofapplication = activityInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception ignored) {
        }

        // Each activity label gets its own private preferences file.
        settings1 = getSharedPreferences("settings" + nameofapplication, MODE_PRIVATE);
        // A null label becomes the text "null" through string concatenation, so this key and the
        // file name are still built.
        String appName = "checkbox" + nameofapplication;
        // Defaults to false, so a label with no stored flag starts unstarred.
        menuitemc = settings1.getBoolean(appName, false);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must stay identical to those read in onSaveInstanceState's counterpart,
        // onRestoreInstanceState. nName is reused for each key, except "KolTv", which is passed
        // directly.
        String nName = "Itogo";
        outState.putString(nName, kilojoulesInput.getText().toString());
        nName = "Visota";
        outState.putString(nName, joulesInput.getText().toString());
        nName = "Dlina";
        outState.putString(nName, millijoulesInput.getText().toString());
        nName = "shirina";
        outState.putString(nName, microjoulesInput.getText().toString());
        nName = "Tulicy";
        outState.putString(nName, kilowattHoursInput.getText().toString());
        nName = "Tvnutri";
        outState.putString(nName, wattHoursInput.getText().toString());
        outState.putString("KolTv", kilocaloriesInput.getText().toString());
        nName = "OstTech";
        outState.putString(nName, megajoulesInput.getText().toString());
        nName = "mega";
        outState.putString(nName, caloriesInput.getText().toString());
        nName = "gigabit";
        outState.putString(nName, millicaloriesInput.getText().toString());
        nName = "gigabayr";
        // The result fields are saved after the inputs, under their own keys.
        outState.putString(nName, kJoulesBGYResultField.getText().toString());
        nName = "giga";
        outState.putString(nName, mjResultField.getText().toString());
        nName = "giagbitdva";
        outState.putString(nName, joulesResultField.getText().toString());
        nName = "terrabit";
        outState.putString(nName, mjFainResultField.getText().toString());
        nName = "teraa";
        outState.putString(nName, jFainResultField.getText().toString());
        nName = "terrabait";
        outState.putString(nName, whResultField.getText().toString());
        nName = "Itogoit";
        outState.putString(nName, caloriesResultField.getText().toString());
        nName = "Dlinait";
        outState.putString(nName, millicaloriesResultField.getText().toString());
        nName = "shirinait";
        outState.putString(nName, kilocaloriesResultField.getText().toString());
        nName = "Tulicyit";
        outState.putString(nName, megaCaloriesResultField.getText().toString());
    }
}
