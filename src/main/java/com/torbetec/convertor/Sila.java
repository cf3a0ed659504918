/*
 * Runs a six-field unit converter screen. A shared text watcher is attached to the six input
 * fields. propagateFocusedInput takes the raw value of whichever input has focus and scales it to
 * all six units. updateOutputs then writes the six results into the output fields, in the standard
 * or scientific format chosen in the default preferences. The first five units step by factors of
 * 1000, and the sixth is tied to them by its own factor. onResume loads the activity label and a
 * per-label preference file, which the favourite star in the options menu reads and toggles; both
 * onCreate and onResume apply a dark or light colour theme.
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


import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

import androidx.core.content.ContextCompat;

public class Sila extends Activity {

    /**
     * Raw value of each input field: input1 belongs to inputTotal and input6 to inputInside, in
     * the order the inputs are declared below. This class only reads these values, in
     * propagateFocusedInput.
     */
    public double input1;
    public double input2;
    public double input3;
    public double input4;
    public double input5;
    public double input6;

    /**
     * Results for the six units, recomputed together from whichever input has focus and then
     * written to the output fields by updateOutputs.
     */
    public double output1;
    public double output2;
    public double output3;
    public double output4;
    public double output5;
    public double output6;

    public EditText inputTotal;
    public EditText inputHeight;
    public EditText inputLength;
    public EditText inputWidth;
    public EditText inputTubes;
    public EditText inputInside;

    /**
     * Fields that display output1 through output6 in this order; in this class only updateOutputs
     * and onRestoreInstanceState write to them.
     */
    public EditText inputKolTv;
    public EditText inputOstTech;
    public EditText inputMega;
    public EditText inputGigabit;
    public EditText inputGigabyte;
    public EditText inputGiga;

    public LinearLayout rootLayout;
    /**
     * Labels recoloured by applyTheme. labelH is bound to R.id.O and labelI to R.id.H, so the
     * letter in a field name does not always match its view id.
     */
    public TextView labelB, labelC, labelD, labelE, labelF, labelG, labelH, labelM, labelI, labelJ, labelK, labelL;

    /**
     * Shared by all six outputs, so prepare must be called with each value just before its format
     * call.
     */
    public final NumberFormatHelper converter = new NumberFormatHelper();

    public MenuItem item;

    /**
     * Menu titles and toast prefixes, loaded from string resources in onCreate.
     */
    public String labelFavorit;
    public String labelNoFavorit;
    public String labelrReFavorit;
    public String labelOkFavorit;
    /**
     * appLabel names both the preference file and its favourite key. prefs is set in onResume, and
     * onOptionsItemSelected relies on it being set before the first tap on the star.
     */
    public String appLabel;
    public SharedPreferences prefs;
    public SharedPreferences.Editor ed;
    public Menu menu;

    public BannerAdView adView;
    /**
     * edvalue holds the last preference string read and is reused by applyTheme and updateOutputs.
     * checked is the stored favourite flag that onCreateOptionsMenu uses to pick the star icon.
     */
    public String edvalue;
    public boolean checked;

    // Recalculates every unit from whichever input field currently has focus.
    public static void propagateFocusedInput(Sila activity) {

        // Example: input1 = 2 gives 2, 2000, 2e6, 2e9, 2e12 and 2 × 101971.621297793 =
        // 203943.242595586.
        if (activity.inputTotal.hasFocus()) {
            activity.output1 = activity.input1;
            activity.output2 = activity.input1 * 1000;
            activity.output3 = activity.input1 * 1000000;
            activity.output4 = activity.input1 * 1000000000;
            // Built from output4 rather than from input1, which still gives input1 × 10^12.
            activity.output5 = activity.output4 * 1000;
            activity.output6 = (activity.output1 * 101971.621297793);
            activity.updateOutputs();
        }

        if (activity.inputHeight.hasFocus()) {
            activity.output1 = activity.input2 * 0.001;
            activity.output2 = activity.input2;
            activity.output3 = activity.input2 * 1000;
            activity.output4 = activity.input2 * 1000000;
            activity.output5 = activity.input2 * 1000000000;
            activity.output6 = (activity.input2 * 101.971621298);
            activity.updateOutputs();
        }
        if (activity.inputLength.hasFocus()) {
            // 10E-07 is 1.0 × 10^-6 and 10E-04 is 1.0 × 10^-3, so with input3 = 5 the first two
            // results are 0.000005 and 0.005.
            activity.output1 = activity.input3 *  (10E-07);
            activity.output2 = activity.input3 * (10E-04);
            activity.output3 = activity.input3;
            activity.output4 = activity.input3 * 1000;
            activity.output5 = activity.input3 * 1000000;
            activity.output6 = (activity.input3 * 0.101971621);
            activity.updateOutputs();
        }
        if (activity.inputWidth.hasFocus()) {
            // 10E-10 is 1.0 × 10^-9, one step of 1000 below the 10E-07 factor used for the field
            // above.
            activity.output1 = activity.input4 * (10E-10);
            activity.output2 = activity.input4 * (10E-07);
            activity.output3 = activity.input4 * (10E-04);
            activity.output4 = activity.input4;
            activity.output5 = activity.input4 * 1000;
            activity.output6 = (activity.input4 * 0.000101972);
            activity.updateOutputs();
        }
        if (activity.inputTubes.hasFocus()) {
            // 10E-13 is 1.0 × 10^-12, so each of the first four results is 1000 times smaller than
            // the next.
            activity.output1 = activity.input5 * (10E-13);
            activity.output2 = activity.input5 * (10E-10);
            activity.output3 = activity.input5 * (10E-07);
            activity.output4 = activity.input5 * (10E-04);
            activity.output5 = activity.input5;
            activity.output6 = (activity.input5 * 1.02E-07);
            activity.updateOutputs();
        }
        if (activity.inputInside.hasFocus()) {
            // Here the sixth field is the source: one of its units is 9.80665 of the third unit,
            // and the other results step from there by 1000, so input6 = 1 gives 9.80665 in
            // output3 and 9806.65 in output4.
            activity.output1 = activity.input6 * (9.807E-06);
            activity.output2 = activity.input6 * (0.00980665);
            activity.output3 = activity.input6 * 9.80665;
            activity.output4 = activity.input6 * 9806.65;
            activity.output5 = activity.input6 * 9.80664999999998E06;
            activity.output6 = activity.input6;
            activity.updateOutputs();
        }
    }

    private void applyTheme() {
        // An unset key yields the empty default, which matches neither theme name, so the layout
        // keeps the colours it was inflated with.
        edvalue=PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
        if (edvalue.contains("Темная")) {
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            labelB.setTextColor(Color.parseColor("#ffffff"));

            labelC.setTextColor(Color.parseColor("#ffffff"));
            labelD.setTextColor(Color.parseColor("#ffffff"));
            labelE.setTextColor(Color.parseColor("#ffffff"));
            labelF.setTextColor(Color.parseColor("#ffffff"));
            labelG.setTextColor(Color.parseColor("#ffffff"));
            labelH.setTextColor(Color.parseColor("#ffffff"));
            labelM.setTextColor(Color.parseColor("#ffffff"));
            labelI.setTextColor(Color.parseColor("#ffffff"));
            labelJ.setTextColor(Color.parseColor("#ffffff"));
            labelK.setTextColor(Color.parseColor("#ffffff"));
            labelL.setTextColor(Color.parseColor("#ffffff"));
        } else if (edvalue.contains("Светлая")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            labelB.setTextColor(Color.parseColor("#4d4f4f"));

            labelC.setTextColor(Color.parseColor("#4d4f4f"));
            labelD.setTextColor(Color.parseColor("#4d4f4f"));
            labelE.setTextColor(Color.parseColor("#4d4f4f"));
            labelF.setTextColor(Color.parseColor("#4d4f4f"));
            labelG.setTextColor(Color.parseColor("#4d4f4f"));
            labelH.setTextColor(Color.parseColor("#4d4f4f"));
            labelM.setTextColor(Color.parseColor("#4d4f4f"));
            labelI.setTextColor(Color.parseColor("#4d4f4f"));
            labelJ.setTextColor(Color.parseColor("#4d4f4f"));
            labelK.setTextColor(Color.parseColor("#4d4f4f"));
            labelL.setTextColor(Color.parseColor("#4d4f4f"));
        }

    }

    // Writes the results in the number format chosen in the settings (standard by default).
    private void updateOutputs() {
        edvalue=PreferenceManager.getDefaultSharedPreferences(this).getString("формат", "");
        // An unset or unknown value falls back to standard, so exactly one of the two branches
        // below runs.
        if (!edvalue.contains("Cтандартный")  & !edvalue.contains("Научный")) {
            edvalue="Cтандартный";
        }
        if (edvalue.contains("Cтандартный")) {
            converter.prepare(output1);
            // prepare runs before every format call because the formatter is set up per value.
            // Commas become dots, e.g. "1,5" → "1.5".
            inputKolTv.setText(converter.decimalFormat.format(output1).replace( ",", "."));
            converter.prepare(output2);
            inputOstTech.setText(converter.decimalFormat.format(output2).replace( ",", "."));
            converter.prepare(output3);
            inputMega.setText(converter.decimalFormat.format(output3).replace( ",", "."));
            converter.prepare(output4);
            inputGigabit.setText(converter.decimalFormat.format(output4).replace( ",", "."));
            converter.prepare(output5);
            inputGigabyte.setText(converter.decimalFormat.format(output5).replace( ",", "."));
            converter.prepare(output6);
            inputGiga.setText(converter.decimalFormat.format(output6).replace( ",", "."));
        }

        if (edvalue.contains("Научный")) {
            // Concatenation uses Double.toString, which switches to E notation outside roughly
            // 10^-3 to 10^7; for example, output4 = 2e9 shows as "2.0E9".
            inputKolTv.setText("" + output1);
            inputOstTech.setText("" + output2);
            inputMega.setText("" + output3);
            inputGigabit.setText("" + output4);
            inputGigabyte.setText("" + output5);
            inputGiga.setText("" + output6);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sila);
        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        // Every view used by applyTheme, propagateFocusedInput and updateOutputs must be bound
        // before those methods run, so applyTheme is called only after these lookups.
        rootLayout = findViewById(R.id.main);

        inputTotal = findViewById(R.id.kolvo_geksanol);
        inputHeight = findViewById(R.id.kolvo_guid);
        inputLength = findViewById(R.id.kolvo_tv);
        inputWidth = findViewById(R.id.Tvetnost);
        inputTubes = findViewById(R.id.Tvetnost2);
        inputInside = findViewById(R.id.Tvetnost3);
        inputKolTv = findViewById(R.id.kol_monitor);
        inputOstTech = findViewById(R.id.Ost_Tech);
        inputMega = findViewById(R.id.ovec);
        inputGigabit = findViewById(R.id.ovecc);
        inputGigabyte = findViewById(R.id.ovec2);
        inputGiga = findViewById(R.id.ovecc2);

        labelB = findViewById(R.id.dividerB);
        labelC = findViewById(R.id.C);
        labelD = findViewById(R.id.D);

        labelE = findViewById(R.id.E);
        labelF = findViewById(R.id.F);

        labelG = findViewById(R.id.G);
        labelH = findViewById(R.id.O);
        labelI = findViewById(R.id.H);
        labelJ = findViewById(R.id.dividerC);
        labelK = findViewById(R.id.dividerD);
        labelL = findViewById(R.id.I);
        labelM = findViewById(R.id.dividerA);

        labelFavorit = this.getString(R.string.Favorit);
        labelNoFavorit = this.getString(R.string.NoFavorit);
        labelrReFavorit = this.getString(R.string.Izbran);
        labelOkFavorit = this.getString(R.string.Ybrano);

        applyTheme();

        // Failures while setting up or loading the banner are swallowed, so the converter still
        // opens without an ad.
        adView = findViewById(R.id.ad1);
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adView.setAdSize(BannerAdSize.stickySize(this, 320));
            final AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.loadAd(adRequest1);
        } catch (Exception ignored) {
        }


        // A single watcher instance serves all six inputs; propagateFocusedInput picks the source
        // field by focus, not by which field the listener was attached to.
        ConverterTextWatcher textWatcher = new ConverterTextWatcher(this, 15);
        inputTotal.addTextChangedListener(textWatcher);
        inputHeight.addTextChangedListener(textWatcher);
        inputLength.addTextChangedListener(textWatcher);
        inputWidth.addTextChangedListener(textWatcher);
        inputTubes.addTextChangedListener(textWatcher);
        inputInside.addTextChangedListener(textWatcher);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        // The single item gets id 0, which onOptionsItemSelected uses later to find it again
        // through menu.findItem(0).
        if (!checked) {
            item = menu.add(0, 0, 0, labelFavorit);
            item.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            item.setChecked(checked);
        } else {
            item = menu.add(0, 0, 0, labelNoFavorit);
            item.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            item.setChecked(checked);
        }
        item.setCheckable(true);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The menu has one item, so every tap lands here and flips its checked state. The new
        // state decides whether the activity is stored as a favourite or removed.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            ed = prefs.edit();
            // The flag key includes appLabel, and appLabel is also stored in the default
            // preferences under "16".
            ed.putBoolean("checkbox" + appLabel, item.isChecked());
            ed.apply();
            SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            defaultEditor.putString("16", appLabel);
            defaultEditor.apply();
            menu.findItem(0).setTitle(labelNoFavorit);

            // Uses the item field saved in onCreateOptionsMenu, which is the same single item as
            // the parameter.
            this.item.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast       toast = Toast.makeText(this,
                labelOkFavorit + appLabel, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            defaultEditor.remove("16");
            defaultEditor.apply();
            // Reopens the file named for the current appLabel, so EditTextHelper.clearPreferences
            // acts on that file.
            prefs = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);

            EditTextHelper.clearPreferences(prefs);
            menu.findItem(0).setTitle(labelFavorit);
            this.item.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, labelrReFavorit + appLabel, Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyTheme();

        // If the lookup fails, ai stays null and the next block's exception is swallowed. appLabel
        // then keeps its previous value; on a first resume that is null, and the names built below
        // end in "null".
        PackageItemInfo ai = null;
        try {
            ai = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception ignored) {
        }

        try {
            appLabel = ai.loadLabel(this.getPackageManager()).toString();
        } catch (Exception ignored) {
        }

        prefs = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
        // onCreateOptionsMenu reads this flag to show the stored favourite state.
        checked = prefs.getBoolean("checkbox" + appLabel, false);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState. Output fields are saved
        // as well, so the results reappear without being recomputed.
        EditTextHelper.saveText(inputTotal, outState, "Itogo");
        EditTextHelper.saveText(inputHeight, outState, "Visota");
        EditTextHelper.saveText(inputLength, outState, "Dlina");
        EditTextHelper.saveText(inputWidth, outState, "shirina");
        EditTextHelper.saveText(inputTubes, outState, "Tulicy");
        EditTextHelper.saveText(inputInside, outState, "Tvnutri");
        EditTextHelper.saveText(inputKolTv, outState, "KolTv");
        EditTextHelper.saveText(inputOstTech, outState, "OstTech");
        EditTextHelper.saveText(inputMega, outState, "mega");
        EditTextHelper.saveText(inputGigabit, outState, "gigabit");
        EditTextHelper.saveText(inputGigabyte, outState, "gigabayr");
        EditTextHelper.saveText(inputGiga, outState, "giga");


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);

        // A missing key yields null, which setText shows as empty. The watcher from onCreate is
        // already attached when this runs, and the outputs are set after the inputs, so the saved
        // output text is what stays on screen.
        inputTotal.setText(savedState.getString("Itogo"));
        inputHeight.setText(savedState.getString("Visota"));
        inputLength.setText(savedState.getString("Dlina"));
        inputWidth.setText(savedState.getString("shirina"));
        inputTubes.setText(savedState.getString("Tulicy"));
        inputInside.setText(savedState.getString("Tvnutri"));
        inputKolTv.setText(savedState.getString("KolTv"));
        inputOstTech.setText(savedState.getString("OstTech"));
        inputMega.setText(savedState.getString("mega"));
        inputGigabit.setText(savedState.getString("gigabit"));
        inputGigabyte.setText(savedState.getString("gigabayr"));
        inputGiga.setText(savedState.getString("giga"));


    }
}
