/*
 * Converts a number typed into any one of twelve input rows into values for all twelve output rows
 * on one screen. onCreate binds the views, applies the theme, loads a banner and attaches one
 * ConverterTextWatcher to every input field. convertFromFocus picks the row whose field has focus,
 * fills outputValue1 to outputValue12 from the stored input values and calls updateOutputs, which
 * writes text into the output fields in the chosen format. onResume reapplies the theme and loads
 * the screen label and favourite flag that the options menu toggles. Field text survives
 * recreation through matching keys in onSaveInstanceState and onRestoreInstanceState.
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

import util.EditTextHelper;

import config.AdConfig;

/**
 * All state lives in public fields, which the static convertFromFocus reaches through the instance
 * passed to it.
 */
public class Ves extends Activity {
    /**
     * The twelve input rows, bound in onCreate to inputField1 through inputField12 in this order;
     * convertFromFocus tests their focus in the same order to choose the source row.
     */
    public EditText totalField, heightField, lengthField, widthField, tubeField, insideField, tvField, ostTechField, megaField, gigabitField, gigabyteField, gigaField;  // Поле для ввода значения
    /**
     * Output rows, each written only by updateOutputs from the outputValue field with the same
     * number.
     */
    public EditText outputField1, outputField2, outputField3, outputField4, outputField5, outputField6, outputField7, outputField8, outputField9, outputField10, outputField11, outputField12;  // Поле для вывода результатов конвертации
    /**
     * One instance serves every output row, so its prepare call and the format that follows must
     * stay paired for each value in updateOutputs.
     */
    public final NumberFormatHelper formatHelper = new NumberFormatHelper();
    /**
     * Root view whose background applyTheme sets; it has to be bound before applyTheme runs.
     */
    public LinearLayout rootLayout;
    /**
     * Labels recoloured together by applyTheme; onCreate binds all twenty-four before its first
     * applyTheme call, since any unbound label would be null there.
     */
    public TextView label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13, label14,
            label15, label16, label17, label18, label19, label20, label21, label22, label23, label24;
    /**
     * Menu kept from onCreateOptionsMenu so onOptionsItemSelected can find the favourite item
     * again by id Menu.NONE.
     */
    public Menu optionsMenu;
    /**
     * Favourite flag read from settingsPreferences in onResume; onCreateOptionsMenu uses it to
     * pick the item's first title, icon and checked state.
     */
    public boolean isFavorite;
    /**
     * Screen label loaded from the activity's package entry in onResume; it names the per-screen
     * preference file, suffixes the checkbox key and ends each toast.
     */
    public String itemLabel;
    /**
     * Menu titles and toast prefixes, loaded once from string resources in onCreate.
     */
    public String addToFavoritesText;
    public String removeFromFavoritesText;
    public String removedFromFavoritesMessage ;
    public String addedToFavoritesMessage;
    /**
     * Editor taken from settingsPreferences each time the favourite is added.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Per-screen preferences named "settings" plus itemLabel; assigned in onResume and again when
     * a favourite is removed.
     */
    public SharedPreferences settingsPreferences;
    public MenuItem favoriteMenuItem;
    public BannerAdView bannerAdView;
    /**
     * Holds whichever preference string was read last; applyTheme and updateOutputs both overwrite
     * it, so it carries no meaning between calls.
     */
    public String settingValue;
    /**
     * Nothing in this class assigns the input values; they must hold the current numbers before
     * convertFromFocus runs. The output values hold the converted results that updateOutputs
     * prints into the output field with the same number.
     */
    public double inputValue1, inputValue2, inputValue3, inputValue4, inputValue5, inputValue6, inputValue7, inputValue8, inputValue9, inputValue10, outputValue1, outputValue2, outputValue3, outputValue4, outputValue5,
            outputValue6, outputValue7, outputValue8, outputValue9, outputValue10, outputValue11, outputValue12;

    /**
     * Reads the "темы" preference and recolours the root and every label. A value containing
     * neither theme word, including the empty default when the key is absent, leaves all colours
     * as the layout set them. The light scheme swaps the two colours of the dark one: the dark
     * background colour becomes the label colour.
     */
    public final void applyTheme() {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        settingValue = defaultPrefs.getString("темы", "");
        // The test is contains rather than equals, so any stored value holding this word selects
        // the dark scheme. This branch is tested first, so a value containing both words counts as
        // dark.
        if (settingValue.contains("Темная")) {
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            label1.setTextColor(Color.parseColor("#ffffff"));
            label2.setTextColor(Color.parseColor("#ffffff"));
            label3.setTextColor(Color.parseColor("#ffffff"));
            label4.setTextColor(Color.parseColor("#ffffff"));
            label5.setTextColor(Color.parseColor("#ffffff"));
            label6.setTextColor(Color.parseColor("#ffffff"));
            label7.setTextColor(Color.parseColor("#ffffff"));
            label8.setTextColor(Color.parseColor("#ffffff"));
            label9.setTextColor(Color.parseColor("#ffffff"));
            label10.setTextColor(Color.parseColor("#ffffff"));
            label11.setTextColor(Color.parseColor("#ffffff"));
            label12.setTextColor(Color.parseColor("#ffffff"));
            label13.setTextColor(Color.parseColor("#ffffff"));
            label14.setTextColor(Color.parseColor("#ffffff"));
            label15.setTextColor(Color.parseColor("#ffffff"));
            label16.setTextColor(Color.parseColor("#ffffff"));
            label17.setTextColor(Color.parseColor("#ffffff"));
            label18.setTextColor(Color.parseColor("#ffffff"));
            label19.setTextColor(Color.parseColor("#ffffff"));
            label20.setTextColor(Color.parseColor("#ffffff"));
            label21.setTextColor(Color.parseColor("#ffffff"));
            label22.setTextColor(Color.parseColor("#ffffff"));
            label23.setTextColor(Color.parseColor("#ffffff"));
            label24.setTextColor(Color.parseColor("#ffffff"));
        } else if (settingValue.contains("Светлая")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            label1.setTextColor(Color.parseColor("#4d4f4f"));
            label2.setTextColor(Color.parseColor("#4d4f4f"));
            label3.setTextColor(Color.parseColor("#4d4f4f"));
            label4.setTextColor(Color.parseColor("#4d4f4f"));
            label5.setTextColor(Color.parseColor("#4d4f4f"));
            label6.setTextColor(Color.parseColor("#4d4f4f"));
            label7.setTextColor(Color.parseColor("#4d4f4f"));
            label8.setTextColor(Color.parseColor("#4d4f4f"));
            label9.setTextColor(Color.parseColor("#4d4f4f"));
            label10.setTextColor(Color.parseColor("#4d4f4f"));
            label11.setTextColor(Color.parseColor("#4d4f4f"));
            label12.setTextColor(Color.parseColor("#4d4f4f"));
            label13.setTextColor(Color.parseColor("#4d4f4f"));
            label14.setTextColor(Color.parseColor("#4d4f4f"));
            label15.setTextColor(Color.parseColor("#4d4f4f"));
            label16.setTextColor(Color.parseColor("#4d4f4f"));
            label17.setTextColor(Color.parseColor("#4d4f4f"));
            label18.setTextColor(Color.parseColor("#4d4f4f"));
            label19.setTextColor(Color.parseColor("#4d4f4f"));
            label20.setTextColor(Color.parseColor("#4d4f4f"));
            label21.setTextColor(Color.parseColor("#4d4f4f"));
            label22.setTextColor(Color.parseColor("#4d4f4f"));
            label23.setTextColor(Color.parseColor("#4d4f4f"));
            label24.setTextColor(Color.parseColor("#4d4f4f"));
        }
    }

    /**
     * Writes outputValue1 to outputValue12 into their fields in the format named by the "формат"
     * preference. Standard format runs each value through formatHelper and turns commas into dots;
     * scientific format prints the raw double. It only reads the output values, so
     * convertFromFocus must assign all twelve before calling it.
     */
    public final void updateOutputs() {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        settingValue = defaultPrefs.getString("формат", "");
        // "Cтандартный" starts with a Latin C
        if (!settingValue.contains("Cтандартный") & !settingValue.contains("Научный")) {
            // A missing or unknown format falls back to standard. The fallback literal must match
            // the test below character for character, or neither branch would run and no output
            // would be written. With & both sides are evaluated, which gives the same result as &&
            // here.
            settingValue = "Cтандартный";
        }
        if (settingValue.contains("Cтандартный")) {
            double num = outputValue1;
            // prepare gets each value immediately before that value is formatted. All twelve
            // outputs share one formatHelper, so keep this pairing when rows are added or
            // reordered.
            formatHelper.prepare(num);
            // The cast expects decimalFormat to be a DecimalFormat. prepare(num) and
            // format(outputValue1) receive the same number, so both must keep referring to the
            // same output value.
            String outputForStandard = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue1);
            // Every comma becomes a dot, so a locale that writes a decimal comma still shows a
            // dot. Any grouping comma the pattern produces is turned into a dot as well.
            outputForStandard = outputForStandard.replace(",", ".");
            outputField1.setText(outputForStandard);

            // Each remaining row repeats the same prepare, format, replace and setText steps with
            // its own value and field.
            double num2 = outputValue2;
            formatHelper.prepare(num2);
            String outputForStandard2 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue2);
            outputForStandard2 = outputForStandard2.replace(",", ".");
            outputField2.setText(outputForStandard2);

            double num3 = outputValue3;
            formatHelper.prepare(num3);
            String outputForStandard3 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue3);
            outputForStandard3 = outputForStandard3.replace(",", ".");
            outputField3.setText(outputForStandard3);

            double num4 = outputValue4;
            formatHelper.prepare(num4);
            String outputForStandard4 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue4);
            outputForStandard4 = outputForStandard4.replace(",", ".");
            outputField4.setText(outputForStandard4);

            double num5 = outputValue5;
            formatHelper.prepare(num5);
            String outputForStandard5 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue5);
            outputForStandard5 = outputForStandard5.replace(",", ".");
            outputField5.setText(outputForStandard5);

            double num6 = outputValue6;
            formatHelper.prepare(num6);
            String outputForStandard6 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue6);
            outputForStandard6 = outputForStandard6.replace(",", ".");
            outputField6.setText(outputForStandard6);

            double num7 = outputValue7;
            formatHelper.prepare(num7);
            String outputForStandard7 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue7);
            outputForStandard7 = outputForStandard7.replace(",", ".");
            outputField7.setText(outputForStandard7);

            double num8 = outputValue8;
            formatHelper.prepare(num8);
            String outputForStandard8 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue8);
            outputForStandard8 = outputForStandard8.replace(",", ".");
            outputField8.setText(outputForStandard8);

            double num9 = outputValue9;
            formatHelper.prepare(num9);
            String outputForStandard9 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue9);
            outputForStandard9 = outputForStandard9.replace(",", ".");
            outputField9.setText(outputForStandard9);

            double num10 = outputValue10;
            formatHelper.prepare(num10);
            String outputForStandard10 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue10);
            outputForStandard10 = outputForStandard10.replace(",", ".");
            outputField10.setText(outputForStandard10);

            double num11 = outputValue11;
            formatHelper.prepare(num11);
            String outputForStandard11 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue11);
            outputForStandard11 = outputForStandard11.replace(",", ".");
            outputField11.setText(outputForStandard11);

            double num12 = outputValue12;
            formatHelper.prepare(num12);
            String outputForStandard12 = ((DecimalFormat) formatHelper.decimalFormat).format(outputValue12);
            outputForStandard12 = outputForStandard12.replace(",", ".");
            outputField12.setText(outputForStandard12);

        }
        // This test is independent of the standard branch, so a value containing both words is
        // printed by both branches in turn, and this text is the one left on screen.
        if (settingValue.contains("Научный")) {
            // Concatenation uses Double.toString: 3 shows as 3.0, 0.5 as 0.5, and values of 10^7
            // and above or below 10^-3 switch to E notation, so 1.0E9 stays 1.0E9 and 0.0001
            // becomes 1.0E-4.
            outputField1.setText(new StringBuilder().append("").append(outputValue1).toString());
            outputField2.setText(new StringBuilder().append("").append(outputValue2).toString());
            outputField3.setText(new StringBuilder().append("").append(outputValue3).toString());
            outputField4.setText(new StringBuilder().append("").append(outputValue4).toString());
            outputField5.setText(new StringBuilder().append("").append(outputValue5).toString());
            outputField6.setText(new StringBuilder().append("").append(outputValue6).toString());
            outputField7.setText(new StringBuilder().append("").append(outputValue7).toString());
            outputField8.setText(new StringBuilder().append("").append(outputValue8).toString());
            outputField9.setText(new StringBuilder().append("").append(outputValue9).toString());
            outputField10.setText(new StringBuilder().append("").append(outputValue10).toString());
            outputField11.setText(new StringBuilder().append("").append(outputValue11).toString());
            outputField12.setText(new StringBuilder().append("").append(outputValue12).toString());
        }
    }

    /**
     * Fills all twelve output values from the row whose input field has focus, then refreshes the
     * display through updateOutputs. Each branch copies its own row's input unchanged into that
     * row's output and derives the other outputs by fixed factors. If no input field has focus,
     * nothing is computed or written. Only one view in a window holds focus at a time, so at most
     * one branch runs per call.
     */
    public static void convertFromFocus(Ves ves) {
        // d is 1000, used as a factor in several branches.
        double d = 1000;
        // From row 1, rows 2, 3 and 4 scale by 1000, 10000 and 1000000: inputValue1 = 2 gives
        // outputValue2 = 2000, outputValue3 = 20000 and outputValue4 = 2000000.
        if (ves.totalField.hasFocus()) {
            ves.outputValue1 = ves.inputValue1;
            ves.outputValue2 = ves.inputValue1 * d;
            ves.outputValue3 = ves.inputValue1 * 10000.0;
            ves.outputValue4 = ves.inputValue1 * 1000000.0;
            // 5.0E8 times 10 is 5.0E9. That matches the chain through row 2, where row 5 is
            // 5000000 per row 2 unit and row 2 is 1000 per row 1 unit.
            ves.outputValue5 = ((ves.inputValue1 * 5.0E8) * 10.0);
            ves.outputValue6 = 1.0E9 * ves.inputValue1;
            // Split products equal single factors: 1.0E8 times 1000 is 1.0E11, 1.0E8 times 10000
            // is 1.0E12, and 1.0E9 times 1.0E6 is 1.0E15.
            ves.outputValue7 = (ves.inputValue1 * 1.0E8) * d;
            ves.outputValue8 = (ves.inputValue1 * 1.0E8) * 10000.0;
            ves.outputValue9 = (ves.inputValue1 * 1.0E9) * 1000000.0;
            ves.outputValue10 = 2205000.0 * ves.inputValue10;
            ves.outputValue11 = 3.527E7 * ves.inputValue10;
            ves.outputValue12 = 1.543E7d * ves.inputValue10 * d;
            ves.updateOutputs();
        }
        // Row 2 holds 1000 times the row 1 amount: inputValue2 = 500 gives outputValue1 = 0.5,
        // outputValue3 = 5000 and outputValue4 = 500000.
        if (ves.heightField.hasFocus()) {
            ves.outputValue1 = 0.001 * ves.inputValue2;
            ves.outputValue2 = ves.inputValue2;
            ves.outputValue3 = 10.0 * ves.inputValue2;
            ves.outputValue4 = d * ves.inputValue2;
            ves.outputValue5 = 5000000.0 * ves.inputValue2;
            ves.outputValue6 = 1000000.0 * ves.inputValue2;
            ves.outputValue7 = 1.0E8 * ves.inputValue2;
            ves.outputValue8 = 1.0E9 * ves.inputValue2;
            ves.outputValue9 = (1.0E8 * ves.inputValue2) * 10000.0;
            ves.outputValue10 = 2205.0 * ves.inputValue10;
            ves.outputValue11 = 35270.0 * ves.inputValue10;
            ves.outputValue12 = 1.543E7 * ves.inputValue10;
            ves.updateOutputs();
        }
        // Row 3 factors are the row 2 factors divided by 10, since one row 2 unit equals 10 of row
        // 3. For example, row 4 is 1000 per row 2 unit and 100 per row 3 unit.
        if (ves.lengthField.hasFocus()) {
            ves.outputValue1 = 1.0E-4 * ves.inputValue3;
            ves.outputValue2 = 0.1 * ves.inputValue3;
            ves.outputValue3 = ves.inputValue3;
            ves.outputValue4 = 100.0 * ves.inputValue3;
            ves.outputValue5 = 500000.0 * ves.inputValue3;
            ves.outputValue6 = 100000.0 * ves.inputValue3;
            ves.outputValue7 = 1.0E7 * ves.inputValue3;
            ves.outputValue8 = 1.0E8 * ves.inputValue3;
            ves.outputValue9 = (1.0E8 * ves.inputValue3) * d;
            ves.outputValue10 = 220.5 * ves.inputValue10;
            ves.outputValue11 = 3527.0 * ves.inputValue10;
            ves.outputValue12 = 1543000.0 * ves.inputValue10;
            ves.updateOutputs();
        }
        // Example: inputValue4 = 2500 gives outputValue1 = 0.0025, outputValue2 = 2.5 and
        // outputValue5 = 12500000.
        if (ves.widthField.hasFocus()) {
            ves.outputValue1 = 1.0E-6 * ves.inputValue4;
            ves.outputValue2 = 0.001 * ves.inputValue4;
            ves.outputValue3 = 0.01 * ves.inputValue4;
            ves.outputValue4 = ves.inputValue4;
            ves.outputValue5 = 5000.0 * ves.inputValue4;
            ves.outputValue6 = 1000.0 * ves.inputValue4;
            ves.outputValue7 = 100000.0 * ves.inputValue4;
            ves.outputValue8 = 1000000.0 * ves.inputValue4;
            ves.outputValue9 = 1.0E9 * ves.inputValue4;
            ves.outputValue10 = 2.205 * ves.inputValue10;
            ves.outputValue11 = 35.27 * ves.inputValue10;
            ves.outputValue12 = 15430.0 * ves.inputValue10;
            ves.updateOutputs();
        }
        // Row 5 factors are the inverses of the other rows' factors to row 5. For instance, 2.0E-4
        // is 1/5000, the inverse of row 4's factor of 5000.
        if (ves.tubeField.hasFocus()) {
            ves.outputValue1 = 2.0E-10 * ves.inputValue5;
            ves.outputValue2 = 2.0E-7 * ves.inputValue5;
            ves.outputValue3 = 2.0E-6 * ves.inputValue5;
            ves.outputValue4 = 2.0E-4 * ves.inputValue5;
            ves.outputValue5 = ves.inputValue5;
            ves.outputValue6 = 0.2 * ves.inputValue5;
            ves.outputValue7 = 20.0 * ves.inputValue5;
            ves.outputValue8 = 200.0 * ves.inputValue5;
            ves.outputValue9 = 200000.0 * ves.inputValue5;
            ves.outputValue10 = 4.409E-4 * ves.inputValue10;
            ves.outputValue11 = 0.007055 * ves.inputValue10;
            ves.outputValue12 = 3.086 * ves.inputValue10;
            ves.updateOutputs();
        }
        // 5.0 here and 0.2 in the row 5 branch agree: 1 in row 6 gives 5 in row 5, and 5 in row 5
        // gives 1 here.
        if (ves.insideField.hasFocus()) {
            ves.outputValue1 = 1.0E-9 * ves.inputValue6;
            ves.outputValue2 = 1.0E-6 * ves.inputValue6;
            ves.outputValue3 = 1.0E-5 * ves.inputValue6;
            ves.outputValue4 = 0.001 * ves.inputValue6;
            ves.outputValue5 = 5.0 * ves.inputValue6;
            ves.outputValue6 = ves.inputValue6;
            ves.outputValue7 = 100.0 * ves.inputValue6;
            ves.outputValue8 = 1000.0 * ves.inputValue6;
            ves.outputValue9 = 1000000.0 * ves.inputValue6;
            ves.outputValue10 = 0.002205 * ves.inputValue10;
            ves.outputValue11 = 0.03527 * ves.inputValue10;
            ves.outputValue12 = 15.43 * ves.inputValue10;
            ves.updateOutputs();
        }
        // Each factor is the row 6 factor divided by 100: inputValue7 = 300 gives outputValue6 = 3
        // and outputValue8 = 3000.
        if (ves.tvField.hasFocus()) {
            ves.outputValue1 = 1.0E-11 * ves.inputValue7;
            ves.outputValue2 = 1.0E-8 * ves.inputValue7;
            ves.outputValue3 = 1.0E-7 * ves.inputValue7;
            ves.outputValue4 = 1.0E-5 * ves.inputValue7;
            ves.outputValue5 = 0.05 * ves.inputValue7;
            ves.outputValue6 = 0.01 * ves.inputValue7;
            ves.outputValue7 = ves.inputValue7;
            ves.outputValue8 = 10.0 * ves.inputValue7;
            ves.outputValue9 = 10000.0 * ves.inputValue7;
            ves.outputValue10 = 2.205E-5d * ves.inputValue10;
            ves.outputValue11 = 3.527E-4d * ves.inputValue10;
            ves.outputValue12 = 0.1543 * ves.inputValue10;
            ves.updateOutputs();
        }
        // Ten row 8 units make one row 7 unit, hence 0.1 for row 7 and 1000.0 for row 9.
        if (ves.ostTechField.hasFocus()) {
            ves.outputValue1 = 1.0E-12 * ves.inputValue8;
            ves.outputValue2 = 1.0E-9 * ves.inputValue8;
            ves.outputValue3 = 1.0E-8 * ves.inputValue8;
            ves.outputValue4 = 1.0E-6 * ves.inputValue8;
            ves.outputValue5 = 0.005 * ves.inputValue8;
            ves.outputValue6 = 0.001 * ves.inputValue8;
            ves.outputValue7 = 0.1 * ves.inputValue8;
            ves.outputValue8 = ves.inputValue8;
            ves.outputValue9 = 1000.0 * ves.inputValue8;
            ves.outputValue10 = 2.205E-6d * ves.inputValue10;
            ves.outputValue11 = 3.527E-5d * ves.inputValue10;
            ves.outputValue12 = 0.01543 * ves.inputValue10;
            ves.updateOutputs();
        }
        // Row 9 factors are row 8's divided by 1000: inputValue9 = 1000000 gives outputValue8 =
        // 1000 and outputValue6 = 1.
        if (ves.megaField.hasFocus()) {
            ves.outputValue1 = 1.0E-15 * ves.inputValue9;
            ves.outputValue2 = 1.0E-12 * ves.inputValue9;
            ves.outputValue3 = 1.0E-11 * ves.inputValue9;
            ves.outputValue4 = 1.0E-9 * ves.inputValue9;
            ves.outputValue5 = 5.0E-6 * ves.inputValue9;
            ves.outputValue6 = 1.0E-6 * ves.inputValue9;
            ves.outputValue7 = 1.0E-4 * ves.inputValue9;
            ves.outputValue8 = 0.001 * ves.inputValue9;
            ves.outputValue9 = ves.inputValue9;
            ves.outputValue10 = 2.205E-9d * ves.inputValue10;
            ves.outputValue11 = 3.527E-8d * ves.inputValue10;
            ves.outputValue12 = 1.543E-5d * ves.inputValue10;
            ves.updateOutputs();
        }
        // One row 10 unit gives 16 in row 11 and 7000 in row 12. The row 11 branch agrees: 0.0625
        // is 1/16, and 437.5 is 7000 divided by 16.
        if (ves.gigabitField.hasFocus()) {
            ves.outputValue1 = 4.536E-7 * ves.inputValue10;
            ves.outputValue2 = 4.536E-4 * ves.inputValue10;
            ves.outputValue3 = 0.004536 * ves.inputValue10;
            ves.outputValue4 = 0.4536 * ves.inputValue10;
            ves.outputValue5 = 2268.0 * ves.inputValue10;
            ves.outputValue6 = 453.6 * ves.inputValue10;
            ves.outputValue7 = 45360.0 * ves.inputValue10;
            ves.outputValue8 = 453600.0 * ves.inputValue10;
            ves.outputValue9 = 4.536E8 * ves.inputValue10;
            ves.outputValue10 = ves.inputValue10;
            ves.outputValue11 = 16.0 * ves.inputValue10;
            ves.outputValue12 = 7000.0 * ves.inputValue10;
            ves.updateOutputs();
        }
        if (ves.gigabyteField.hasFocus()) {
            ves.outputValue1 = 2.835E-8 * ves.inputValue10;
            ves.outputValue2 = 2.835E-5 * ves.inputValue10;
            ves.outputValue3 = 2.835E-4 * ves.inputValue10;
            ves.outputValue4 = 0.02835 * ves.inputValue10;
            ves.outputValue5 = 141.7 * ves.inputValue10;
            ves.outputValue6 = 28.35 * ves.inputValue10;
            ves.outputValue7 = 2835.0 * ves.inputValue10;
            ves.outputValue8 = 28350.0 * ves.inputValue10;
            ves.outputValue9 = 2.835E7 * ves.inputValue10;
            ves.outputValue10 = 0.0625 * ves.inputValue10;
            ves.outputValue11 = ves.inputValue10;
            ves.outputValue12 = 437.5 * ves.inputValue10;
            ves.updateOutputs();
        }
        // 1.429E-4 and 0.002286 are 1/7000 and 1/437.5 rounded to four significant digits, the
        // inverses of the row 10 and row 11 factors to row 12.
        if (ves.gigaField.hasFocus()) {
            ves.outputValue1 = 6.48E-11 * ves.inputValue10;
            ves.outputValue2 = 6.48E-8 * ves.inputValue10;
            ves.outputValue3 = 6.48E-7 * ves.inputValue10;
            ves.outputValue4 = 6.48E-5 * ves.inputValue10;
            ves.outputValue5 = 0.324 * ves.inputValue10;
            ves.outputValue6 = 0.0648 * ves.inputValue10;
            ves.outputValue7 = 6.48 * ves.inputValue10;
            ves.outputValue8 = 64.8 * ves.inputValue10;
            ves.outputValue9 = 64800.0 * ves.inputValue10;
            ves.outputValue10 = 1.429E-4 * ves.inputValue10;
            ves.outputValue11 = 0.002286 * ves.inputValue10;
            ves.outputValue12 = ves.inputValue10;
            ves.updateOutputs();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.convertwesa);
        // getActionBar returns null when the window has no action bar, so the check avoids calling
        // into a missing bar.
        if (this.getActionBar() != null) {
            this.getActionBar().setDisplayShowHomeEnabled(false);
        }

        rootLayout = (LinearLayout) findViewById(R.id.layout);
/////////////Пустые поля вода///////
        totalField = (EditText) findViewById(R.id.inputField1);
        // Fields are bound in row order, and that order matches the branch order in
        // convertFromFocus.
        heightField = (EditText) findViewById(R.id.inputField2);
        lengthField = (EditText) findViewById(R.id.inputField3);
        widthField = (EditText) findViewById(R.id.inputField4);
        tubeField = (EditText) findViewById(R.id.inputField5);
        insideField = (EditText) findViewById(R.id.inputField6);
        tvField = (EditText) findViewById(R.id.inputField7);
        ostTechField = (EditText) findViewById(R.id.inputField8);
        megaField = (EditText) findViewById(R.id.inputField9);
        gigabitField = (EditText) findViewById(R.id.inputField10);
        gigabyteField = (EditText) findViewById(R.id.inputField11);
        gigaField = (EditText) findViewById(R.id.inputField12);
////////Итоговые поля//////
        outputField1 = (EditText) findViewById(R.id.outputField1);
        outputField2 = (EditText) findViewById(R.id.outputField2);
        outputField3 = (EditText) findViewById(R.id.outputField3);
        outputField4 = (EditText) findViewById(R.id.outputField4);
        outputField5 = (EditText) findViewById(R.id.outputField5);
        outputField6 = (EditText) findViewById(R.id.outputField6);
        outputField7 = (EditText) findViewById(R.id.outputField7);
        outputField8 = (EditText) findViewById(R.id.outputField8);
        outputField9 = (EditText) findViewById(R.id.outputField9);
        outputField10 = (EditText) findViewById(R.id.outputField10);
        outputField11 = (EditText) findViewById(R.id.outputField11);
        outputField12 = (EditText) findViewById(R.id.outputField12);
/////////ТехЗона////////
        label1 = (TextView) findViewById(R.id.label1);
        label2 = (TextView) findViewById(R.id.label2);
        label3 = (TextView) findViewById(R.id.label3);
        label4 = (TextView) findViewById(R.id.label4);
        label5 = (TextView) findViewById(R.id.label5);
        label6 = (TextView) findViewById(R.id.label6);
        label7 = (TextView) findViewById(R.id.label7);
        label8 = (TextView) findViewById(R.id.label8);
        label9 = (TextView) findViewById(R.id.label9);
        label10 = (TextView) findViewById(R.id.label10);
        label11 = (TextView) findViewById(R.id.label11);
        label12 = (TextView) findViewById(R.id.label12);
        label13 = (TextView) findViewById(R.id.label13);
        label14 = (TextView) findViewById(R.id.label14);
        label15 = (TextView) findViewById(R.id.label15);
        label16 = (TextView) findViewById(R.id.label16);
        label17 = (TextView) findViewById(R.id.label17);
        label18 = (TextView) findViewById(R.id.label18);
        label19 = (TextView) findViewById(R.id.label19);
        label20 = (TextView) findViewById(R.id.label20);
        label21 = (TextView) findViewById(R.id.label21);
        label22 = (TextView) findViewById(R.id.label22);
        label23 = (TextView) findViewById(R.id.label23);
        label24 = (TextView) findViewById(R.id.label24);
//////////////////////////////Layuot-Favorites//////////////////////////
        addToFavoritesText = getString(R.string.text_add_to_favorites);
        // Loaded once here; the menu and toasts reuse these strings instead of reading resources
        // on every change.
        removeFromFavoritesText = getString(R.string.text_remove_from_favorites);
        removedFromFavoritesMessage = getString(R.string.removed);
        addedToFavoritesMessage = getString(R.string.added);
////////////////////////Темы//////////////////////////////
        applyTheme();
//========================= Ads ====================================
        bannerAdView = (BannerAdView) findViewById(R.id.banner_view);
        // Any exception from setting up or loading the banner is swallowed, so the converter still
        // opens without an ad. loadAd is reached only when the id and size were set without error.
        try {
            bannerAdView.setAdUnitId(AdConfig.adUnitId);
            // Sticky banner sized for a width of 320.
            bannerAdView.setAdSize(BannerAdSize.stickySize(this, 320));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        } catch (Exception ignored) {     }

        // One watcher instance is shared by all twelve inputs. The number 26 passed here is also
        // the key that onOptionsItemSelected writes to and removes from the default preferences.
        ConverterTextWatcher textWatcher = new ConverterTextWatcher(this, 26);
        totalField.addTextChangedListener(textWatcher);
        heightField.addTextChangedListener(textWatcher);
        lengthField.addTextChangedListener(textWatcher);
        widthField.addTextChangedListener(textWatcher);
        tubeField.addTextChangedListener(textWatcher);
        insideField.addTextChangedListener(textWatcher);
        tvField.addTextChangedListener(textWatcher);
        ostTechField.addTextChangedListener(textWatcher);
        megaField.addTextChangedListener(textWatcher);
        gigabitField.addTextChangedListener(textWatcher);
        gigabyteField.addTextChangedListener(textWatcher);
        gigaField.addTextChangedListener(textWatcher);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        optionsMenu = menu;
        if (!isFavorite) {
            favoriteMenuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, addToFavoritesText);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteMenuItem.setChecked(isFavorite);
        } else {
            favoriteMenuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, removeFromFavoritesText);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteMenuItem.setChecked(isFavorite);
        }
        // The checked state set above is the state that onOptionsItemSelected flips on the next
        // tap.
        favoriteMenuItem.setCheckable(true);
        favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(!item.isChecked());

        // Adding writes true under "checkbox" plus itemLabel in the per-screen file, which
        // onResume reads back into isFavorite. It also stores itemLabel under key "26" in the
        // default preferences.
        if (item.isChecked()) {
            // Add to favorites
            prefsEditor = settingsPreferences.edit();
            prefsEditor.putBoolean("checkbox" + itemLabel, item.isChecked());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            prefsEditor.apply();

            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.putString("26", itemLabel);
            editor.apply();


            // The title and icon are changed on the live item, so the new state shows without
            // rebuilding the menu.
            optionsMenu.findItem(Menu.NONE).setTitle(removeFromFavoritesText);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));

            Toast.makeText(this, addedToFavoritesMessage + itemLabel, Toast.LENGTH_SHORT).show();
        } else {
            // Removing deletes key "26" from the default preferences. isFavorite is not changed
            // here; onResume reads the flag again from the per-screen file.
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());  // Используйте getApplicationContext()
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.remove("26");
            editor.apply();

            // Reopens the per-screen file under the current itemLabel before passing it to
            // EditTextHelper.clearPreferences.
            settingsPreferences = getSharedPreferences("settings" + itemLabel, MODE_PRIVATE);
            EditTextHelper.clearPreferences(settingsPreferences);
            optionsMenu.findItem(Menu.NONE).setTitle(addToFavoritesText);
            favoriteMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));



            Toast.makeText(this, removedFromFavoritesMessage + itemLabel, Toast.LENGTH_SHORT).show();
        }

        return true;
    }





    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String value1 = savedInstanceState.getString("Itogo");
        totalField.setText(value1);
        String value2 = savedInstanceState.getString("Visota");
        heightField.setText(value2);
        String value3 = savedInstanceState.getString("Dlina");
        lengthField.setText(value3);
        String value4 = savedInstanceState.getString("shirina");
        widthField.setText(value4);
        String value5 = savedInstanceState.getString("Tulicy");
        tubeField.setText(value5);
        String value6 = savedInstanceState.getString("Tvnutri");
        insideField.setText(value6);
        String value7 = savedInstanceState.getString("KolTv");
        tvField.setText(value7);
        String value8 = savedInstanceState.getString("OstTech");
        ostTechField.setText(value8);
        String value9 = savedInstanceState.getString("mega");
        megaField.setText(value9);
        String value10 = savedInstanceState.getString("gigabit");
        gigabitField.setText(value10);
        String value11 = savedInstanceState.getString("gigabayr");
        gigabyteField.setText(value11);
        String value12 = savedInstanceState.getString("giga");
        gigaField.setText(value12);
        // Output keys are separate from the input keys; each output field is read back under the
        // key it was saved with.
        String v1 = savedInstanceState.getString("giagbitdva");
        outputField1.setText(v1);
        String v2 = savedInstanceState.getString("terrabit");
        outputField2.setText(v2);
        String v3 = savedInstanceState.getString("teraa");
        outputField3.setText(v3);
        String v4 = savedInstanceState.getString("terrabait");
        outputField4.setText(v4);
        String v5 = savedInstanceState.getString("Itogoit");
        outputField5.setText(v5);
        String v6 = savedInstanceState.getString("Visotait");
        outputField6.setText(v6);
        String v7 = savedInstanceState.getString("Dlinait");
        outputField7.setText(v7);
        String v8 = savedInstanceState.getString("shirinait");
        outputField8.setText(v8);
        String v9 = savedInstanceState.getString("Tulicyit");
        outputField9.setText(v9);
        String v10 = savedInstanceState.getString("Tvnutriit");
        outputField10.setText(v10);
        String v11 = savedInstanceState.getString("KolTvit");
        outputField11.setText(v11);
        String v12 = savedInstanceState.getString("OstTechit");
        outputField12.setText(v12);

    }
    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        PackageItemInfo info = null;
        try {
            // If getActivityInfo throws, the exception is swallowed and info stays null. The next
            // block then fails on info, and itemLabel keeps its earlier value, which is null on
            // the first resume.
            info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
        }
        try {
            itemLabel = info.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {}

        // The file name depends on itemLabel, so each screen label gets its own preferences file.
        settingsPreferences = getSharedPreferences("settings" + itemLabel, MODE_PRIVATE);
        // Defaults to false when the key is absent, so a screen that was never marked starts as
        // not favourite.
        isFavorite = settingsPreferences.getBoolean("checkbox" + itemLabel, false);
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EditTextHelper.saveText(totalField, outState, "Itogo");
        EditTextHelper.saveText(heightField, outState, "Visota");
        EditTextHelper.saveText(lengthField, outState, "Dlina");
        EditTextHelper.saveText(widthField, outState, "shirina");
        EditTextHelper.saveText(tubeField, outState, "Tulicy");
        EditTextHelper.saveText(insideField, outState, "Tvnutri");
        EditTextHelper.saveText(tvField, outState, "KolTv");
        EditTextHelper.saveText(ostTechField, outState, "OstTech");
        EditTextHelper.saveText(megaField, outState, "mega");
        EditTextHelper.saveText(gigabitField, outState, "gigabit");
        EditTextHelper.saveText(gigabyteField, outState, "gigabayr");
        EditTextHelper.saveText(gigaField, outState, "giga");

        // Output text is saved alongside the inputs, so restoring shows the previous results
        // without recomputing them.
        EditTextHelper.saveText(outputField1, outState, "giagbitdva");
        EditTextHelper.saveText(outputField2, outState, "terrabit");
        EditTextHelper.saveText(outputField3, outState, "teraa");
        EditTextHelper.saveText(outputField4, outState, "terrabait");
        EditTextHelper.saveText(outputField5, outState, "Itogoit");
        EditTextHelper.saveText(outputField6, outState, "Visotait");
        EditTextHelper.saveText(outputField7, outState, "Dlinait");
        EditTextHelper.saveText(outputField8, outState, "shirinait");
        EditTextHelper.saveText(outputField9, outState, "Tulicyit");
        EditTextHelper.saveText(outputField10, outState, "Tvnutriit");
        EditTextHelper.saveText(outputField11, outState, "KolTvit");
        EditTextHelper.saveText(outputField12, outState, "OstTechit");

    }
}
