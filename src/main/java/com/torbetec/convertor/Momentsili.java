/*
 * Converts one number typed into any of eight input fields into eight scaled values and shows them
 * in eight output fields. convertFromFocus picks a row of factors by which input holds focus,
 * fills scaledValue1 to scaledValue8 from inputValue, and calls refreshFields, which formats them
 * according to the "формат" preference. One ConverterTextWatcher is shared by all inputs.
 * applyTheme colours the background and labels from the "темы" preference, both in onCreate and
 * again in onResume. onResume also loads the activity label into appName and the favourite flag
 * that the options menu later uses to pick its title and icon. Field texts are saved and restored
 * across instance state under fixed string keys.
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
 * All state is held in public instance fields, so the static convertFromFocus can read and write
 * it through the activity passed in.
 */
public class Momentsili extends Activity {

    /**
     * Set up inside a try in onCreate, so any failure while configuring or loading the banner is
     * swallowed and the converter still works.
     */
    public BannerAdView adView;
    /**
     * convertFromFocus uses inputValue exactly as it is when called. refreshFields maps the scaled
     * slots to outputs in this order: 1 to megaField, 2 to gigabitField, 3 to gigabyteField, 4 to
     * gigaField, 5 to gigabitDoubleField, 6 to terabitField, 7 to teraField and 8 to
     * terabyteField. This order differs from the field declaration order.
     */
    public double inputValue, scaledValue1, scaledValue2, scaledValue3, scaledValue4, scaledValue5, scaledValue6, scaledValue7, scaledValue8;

    /**
     * These views are only recoloured, by applyTheme. Each must be bound in onCreate before
     * applyTheme runs.
     */
    public TextView titleLabel, labelD, labelE, labelF, labelG, labelH, labelI, labelJ, labelK, labelL, labelM, labelN, labelO, labelP, labelQ, labelR;
    /**
     * Shared scratch string. applyTheme stores the theme preference here and refreshFields
     * overwrites it with the number format preference, so its value depends on which method ran
     * last.
     */
    public String themeName;

    public LinearLayout rootLayout;

    /**
     * appName is filled in onResume from the activity label. It names the preference file
     * "settings" + appName and the key "checkbox" + appName, and it is appended to the toast
     * messages. The add and remove labels are the two titles of the single menu item.
     */
    public String appName, addLabel, removeLabel, removedMessage, addedMessage;

    /**
     * Read in onResume with a default of false. It only chooses the initial title and icon when
     * the menu is built, and the click handler does not update it.
     */
    public boolean isFavorite;
    /**
     * Both are kept from onCreateOptionsMenu. The click handler finds the same item again through
     * optionsMenu.findItem(0).
     */
    public MenuItem favoriteItem;
    public Menu optionsMenu;
    /**
     * Opened in onResume and opened again in the remove branch of onOptionsItemSelected, so the
     * click handler relies on onResume having run first.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * A single instance is shared by all eight outputs, so its decimalFormat always reflects the
     * most recent prepare call.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();

    /**
     * Output fields. They have no text watcher, so the setText calls in refreshFields do not start
     * another conversion.
     */
    public EditText megaField, teraField, gigabitField, gigabyteField, gigaField, gigabitDoubleField, terabitField, terabyteField;
    /**
     * Input fields. Each one has its own row of factors in convertFromFocus and shares the one
     * watcher attached in onCreate.
     */
    public EditText totalField, heightField, lengthField, widthField, pipeField, insideField, coolantField, techField;

    /**
     * Each block is one row of factors, and the focused field's own slot has factor 1. For
     * example, with heightField focused and inputValue 5, slot 1 becomes 0.05, slot 2 becomes 5 and
     * slot 3 becomes 5000. It reads inputValue as it stands and does not parse any field.
     */
    public static void convertFromFocus(Momentsili activity) {
        // The checks are separate ifs, not else-if. Only one view holds focus at a time, so at
        // most one block runs, and if no input has focus nothing is recomputed or redrawn. Every
        // row is the totalField row divided by the focused field's slot factor. For example,
        // pipeField with inputValue 2 gives slot 1 = 19.614 and slot 5 = 2. Slots 5 to 8 use the
        // rounded pair 0.102 and 9.807, whose product is 1.000314. So moving 1 from totalField to
        // pipeField and back gives 1.000314.
        if (activity.totalField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 1;
            activity.scaledValue2 = activity.inputValue * 100;
            activity.scaledValue3 = activity.inputValue * 100000;
            activity.scaledValue4 = activity.inputValue * 10000000;
            activity.scaledValue5 = activity.inputValue * 0.102;
            activity.scaledValue6 = activity.inputValue * 10.2;
            activity.scaledValue7 = activity.inputValue * 102.0;
            activity.scaledValue8 = activity.inputValue * 10200.0;

            // Each branch redraws right after its own assignments, so the outputs never show a mix
            // of two rows.
            activity.refreshFields();
        }
        if (activity.heightField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 0.01;
            activity.scaledValue2 = activity.inputValue * 1;
            activity.scaledValue3 = activity.inputValue * 1000;
            activity.scaledValue4 = activity.inputValue * 100000;
            activity.scaledValue5 = activity.inputValue * 0.00102;
            activity.scaledValue6 = activity.inputValue * 0.102;
            activity.scaledValue7 = activity.inputValue * 1.02;
            activity.scaledValue8 = activity.inputValue * 102.0;

            activity.refreshFields();
        }
        if (activity.lengthField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 0.00001;
            activity.scaledValue2 = activity.inputValue * 0.001;
            activity.scaledValue3 = activity.inputValue * 1;
            activity.scaledValue4 = activity.inputValue * 100;
            activity.scaledValue5 = activity.inputValue * 0.00000102;
            activity.scaledValue6 = activity.inputValue * 0.000102;
            activity.scaledValue7 = activity.inputValue * 0.00102;
            activity.scaledValue8 = activity.inputValue * 0.102;

            activity.refreshFields();
        }
        if (activity.widthField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 0.0000001;
            activity.scaledValue2 = activity.inputValue * 0.00001;
            activity.scaledValue3 = activity.inputValue * 0.01;
            activity.scaledValue4 = activity.inputValue * 1;
            activity.scaledValue5 = activity.inputValue * 0.0000000102;
            activity.scaledValue6 = activity.inputValue * 0.00000102;
            activity.scaledValue7 = activity.inputValue * 0.0000102;
            activity.scaledValue8 = activity.inputValue * 0.00102;

            activity.refreshFields();
        }
        if (activity.pipeField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 9.807;
            activity.scaledValue2 = activity.inputValue * 980.7;
            activity.scaledValue3 = activity.inputValue * 980700;
            activity.scaledValue4 = activity.inputValue * 98070000;
            activity.scaledValue5 = activity.inputValue * 1;
            activity.scaledValue6 = activity.inputValue * 100;
            activity.scaledValue7 = activity.inputValue * 1000;
            activity.scaledValue8 = activity.inputValue * 100000;

            activity.refreshFields();
        }
        if (activity.insideField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 0.09807;
            activity.scaledValue2 = activity.inputValue * 9.807;
            activity.scaledValue3 = activity.inputValue * 9807;
            activity.scaledValue4 = activity.inputValue * 980700;
            activity.scaledValue5 = activity.inputValue * 0.01;
            activity.scaledValue6 = activity.inputValue * 1;
            activity.scaledValue7 = activity.inputValue * 10;
            activity.scaledValue8 = activity.inputValue * 1000;

            activity.refreshFields();
        }
        if (activity.coolantField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 0.009807;
            activity.scaledValue2 = activity.inputValue * 0.9807;
            activity.scaledValue3 = activity.inputValue * 980.7;
            activity.scaledValue4 = activity.inputValue * 98070;
            activity.scaledValue5 = activity.inputValue * 0.001;
            activity.scaledValue6 = activity.inputValue * 0.1;
            activity.scaledValue7 = activity.inputValue * 1;
            activity.scaledValue8 = activity.inputValue * 100;

            activity.refreshFields();
        }
        if (activity.techField.hasFocus()) {
            activity.scaledValue1 = activity.inputValue * 0.00009807;
            activity.scaledValue2 = activity.inputValue * 0.009807;
            activity.scaledValue3 = activity.inputValue * 9.807;
            activity.scaledValue4 = activity.inputValue * 980.7;
            activity.scaledValue5 = activity.inputValue * 0.00001;
            activity.scaledValue6 = activity.inputValue * 0.001;
            activity.scaledValue7 = activity.inputValue * 0.01;
            activity.scaledValue8 = activity.inputValue * 1;

            activity.refreshFields();
        }
    }

    public final void applyTheme() {
        // Reads the preference with default "". A value that contains neither theme word leaves
        // the colours as the layout defines them.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        themeName = defaultPrefs.getString("темы", "");

        // Uses contains, not equals, so any stored text that includes the word matches, and this
        // dark branch wins if both words occur.
        if (themeName.contains("Темная")) {
            // The two branches swap the same pair of colours: one is the background here and the
            // text colour there.
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));

            titleLabel.setTextColor(Color.parseColor("#ffffff"));
            labelD.setTextColor(Color.parseColor("#ffffff"));
            labelE.setTextColor(Color.parseColor("#ffffff"));
            labelF.setTextColor(Color.parseColor("#ffffff"));
            labelG.setTextColor(Color.parseColor("#ffffff"));
            labelH.setTextColor(Color.parseColor("#ffffff"));
            labelI.setTextColor(Color.parseColor("#ffffff"));
            labelJ.setTextColor(Color.parseColor("#ffffff"));
            labelK.setTextColor(Color.parseColor("#ffffff"));
            labelL.setTextColor(Color.parseColor("#ffffff"));
            labelM.setTextColor(Color.parseColor("#ffffff"));
            labelN.setTextColor(Color.parseColor("#ffffff"));
            labelO.setTextColor(Color.parseColor("#ffffff"));
            labelP.setTextColor(Color.parseColor("#ffffff"));
            labelQ.setTextColor(Color.parseColor("#ffffff"));
            labelR.setTextColor(Color.parseColor("#ffffff"));

        } else if (themeName.contains("Светлая")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            titleLabel.setTextColor(Color.parseColor("#4d4f4f"));
            labelD.setTextColor(Color.parseColor("#4d4f4f"));
            labelE.setTextColor(Color.parseColor("#4d4f4f"));
            labelF.setTextColor(Color.parseColor("#4d4f4f"));
            labelG.setTextColor(Color.parseColor("#4d4f4f"));
            labelH.setTextColor(Color.parseColor("#4d4f4f"));
            labelI.setTextColor(Color.parseColor("#4d4f4f"));
            labelJ.setTextColor(Color.parseColor("#4d4f4f"));
            labelK.setTextColor(Color.parseColor("#4d4f4f"));
            labelL.setTextColor(Color.parseColor("#4d4f4f"));
            labelM.setTextColor(Color.parseColor("#4d4f4f"));
            labelN.setTextColor(Color.parseColor("#4d4f4f"));
            labelO.setTextColor(Color.parseColor("#4d4f4f"));
            labelP.setTextColor(Color.parseColor("#4d4f4f"));
            labelQ.setTextColor(Color.parseColor("#4d4f4f"));
            labelR.setTextColor(Color.parseColor("#4d4f4f"));
        }
    }

    public final void refreshFields() {
        SharedPreferences defaultPrefs2 = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference reads as "", which the next check turns into the standard format.
        themeName = defaultPrefs2.getString("формат", "");

        // Any value containing neither format word is replaced by "Cтандартный", spelled exactly
        // as the check below expects, so some output is always written. The single | evaluates
        // both contains calls, which has no side effect here.
        if (!(themeName.contains("Cтандартный") | themeName.contains("Научный"))) {
            themeName= "Cтандартный";
        }

        // prepare is called with each value right before its decimalFormat is used. Formatting
        // before preparing would apply the previous value's setting.
        if (themeName.contains("Cтандартный")) {
            formatter.prepare(scaledValue1);
            // The cast assumes the helper's decimalFormat is a DecimalFormat. Any comma in the
            // formatted text is turned into a dot, so a locale that writes a decimal comma still
            // shows a dot.
            megaField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue1).replace(",", "."));

            formatter.prepare(scaledValue2);
            gigabitField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue2).replace(",", "."));

            formatter.prepare(scaledValue3);
            gigabyteField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue3).replace(",", "."));

            formatter.prepare(scaledValue4);
            gigaField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue4).replace(",", "."));

            formatter.prepare(scaledValue5);
            gigabitDoubleField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue5).replace(",", "."));

            formatter.prepare(scaledValue6);
            terabitField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue6).replace(",", "."));

            formatter.prepare(scaledValue7);
            teraField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue7).replace(",", "."));

            formatter.prepare(scaledValue8);
            terabyteField.setText(((DecimalFormat) formatter.decimalFormat).format(scaledValue8).replace(",", "."));
        }

        // A separate if, so both branches run only when the stored text contains both words. The
        // standard fallback above never triggers this branch.
        if (themeName.contains("Научный")) {
            // Each call gets a new empty builder, so no text carries over from one output to the
            // next.
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue1, megaField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue2, gigabitField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue3, gigabyteField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue4, gigaField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue5, gigabitDoubleField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue6, terabitField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue7, teraField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue8, terabyteField);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views are bound before applyTheme and before the watchers are attached, since both use
        // the fields and would hit null references otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mes);
        // getActionBar returns null when the theme has no action bar, so the call is guarded.
        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }


        rootLayout = findViewById(R.id.root_layout);

        totalField = findViewById(R.id.Itogo);
        heightField = findViewById(R.id.Visota);
        lengthField = findViewById(R.id.Dlina);
        widthField = findViewById(R.id.shirina);
        pipeField = findViewById(R.id.Tulicy);
        insideField = findViewById(R.id.Tvnutri);
        coolantField = findViewById(R.id.KolTv);
        techField = findViewById(R.id.OstTech);

        megaField = findViewById(R.id.megaField);
        gigabitField = findViewById(R.id.gigabitField);
        gigabyteField = findViewById(R.id.gigabyteField);
        gigaField = findViewById(R.id.gigaField);
        gigabitDoubleField = findViewById(R.id.gigabitDoubleField);
        terabitField = findViewById(R.id.terabitField);
        teraField = findViewById(R.id.teraField);
        terabyteField = findViewById(R.id.terabyteField);

        titleLabel = findViewById(R.id.titleLabel);
        labelD = findViewById(R.id.labelD);
        labelE = findViewById(R.id.labelE);
        labelF = findViewById(R.id.labelF);
        labelG = findViewById(R.id.labelG);
        labelH = findViewById(R.id.labelH);
        labelI = findViewById(R.id.labelI);
        labelJ = findViewById(R.id.labelJ);
        labelK = findViewById(R.id.labelK);
        labelL = findViewById(R.id.labelL);
        labelM = findViewById(R.id.labelM);
        labelN = findViewById(R.id.labelN);
        labelO = findViewById(R.id.labelO);
        labelP = findViewById(R.id.labelP);
        labelQ = findViewById(R.id.labelQ);
        labelR = findViewById(R.id.labelR);

        // Loaded once here, because the menu builder, the click handler and the toasts all read
        // these strings later.
        addLabel = getString(R.string.add_to_favorites);
        removeLabel = getString(R.string.remove_from_favorites);
        removedMessage = getString(R.string.removed_from_favorites_message);
        addedMessage = getString(R.string.added_to_favorites_message);


        applyTheme();


        adView = findViewById(R.id.adView);
        // The broad catch means a missing ad unit or a failure in the ad library never stops the
        // screen from opening.
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            BannerAdSize adSize = BannerAdSize.stickySize(this, 320);
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } catch (Exception ignored) {
        }

        // TextWatchers в конце
        ConverterTextWatcher watcher = new ConverterTextWatcher(this, 10);
        // A single watcher instance serves all eight inputs, so it cannot tell them apart by
        // itself. convertFromFocus tells them apart by focus instead.
        totalField.addTextChangedListener(watcher);
        heightField.addTextChangedListener(watcher);
        lengthField.addTextChangedListener(watcher);
        widthField.addTextChangedListener(watcher);
        pipeField.addTextChangedListener(watcher);
        insideField.addTextChangedListener(watcher);
        coolantField.addTextChangedListener(watcher);
        techField.addTextChangedListener(watcher);
    }

    
    /**
     * Builds one item with id 0. Its title and icon come from isFavorite, which onResume loads,
     * and before that it holds its default false.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        optionsMenu = menu;

        if (!isFavorite) {
            favoriteItem = menu.add(Menu.NONE, 0, Menu.NONE, addLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(isFavorite);


        } else {
            favoriteItem = menu.add(Menu.NONE, 0, Menu.NONE, removeLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(isFavorite);
        }

        // The item is made checkable and always shown as an action, so the star toggles right on
        // the action bar.
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Treats any selected item as the favourite toggle and does not check the id. It flips the
     * checked state first, then branches on the new state, so the first tap on an unchecked item
     * adds the favourite.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // prefs must already be open, from onResume. The boolean stored here is what onResume
            // reads back into isFavorite.
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("checkbox" + appName, item.isChecked());
            prefsEditor.apply();

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // The default preferences hold a single "11" entry, so adding a favourite here
            // replaces any name stored earlier.
            editor.putString("11", appName);
            editor.apply();

            final int invisible = 0;
            // Id 0 matches the id given to the item in onCreateOptionsMenu, so this finds the same
            // item held in favoriteItem.
            optionsMenu.findItem(invisible).setTitle(removeLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, addedMessage + appName, Toast.LENGTH_SHORT).show();
        } else {

            // Removing deletes the shared "11" entry whatever name it holds, then reopens this
            // activity's settings file and hands it to the helper to clear.
            String key = "11";
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.remove(key);
            editor.apply();

            prefs = getSharedPreferences("settings" + appName, MODE_PRIVATE);
            EditTextHelper.clearPreferences(prefs);

            final int invisible = 0;
            optionsMenu.findItem(invisible).setTitle(addLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, removedMessage + appName, Toast.LENGTH_SHORT).show();
        }

        return true;
    }


    /**
     * Keys must match onSaveInstanceState exactly. A key that is missing yields null, and the
     * field is then set from null. Setting the input texts runs the watchers attached in onCreate.
     * The outputs are set after the inputs.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        totalField.setText(savedInstanceState.getString("Itogo"));
        heightField.setText(savedInstanceState.getString("Visota"));
        lengthField.setText(savedInstanceState.getString("Dlina"));
        widthField.setText(savedInstanceState.getString("shirina"));
        pipeField.setText(savedInstanceState.getString("Tulicy"));
        insideField.setText(savedInstanceState.getString("Tvnutri"));
        coolantField.setText(savedInstanceState.getString("KolTv"));
        techField.setText(savedInstanceState.getString("OstTech"));

        megaField.setText(savedInstanceState.getString("mega"));
        gigabitField.setText(savedInstanceState.getString("gigabit"));
        gigabyteField.setText(savedInstanceState.getString("gigabayr"));
        gigaField.setText(savedInstanceState.getString("giga"));
        gigabitDoubleField.setText(savedInstanceState.getString("giagbitdva"));
        terabitField.setText(savedInstanceState.getString("terrabit"));
        teraField.setText(savedInstanceState.getString("teraa"));
        terabyteField.setText(savedInstanceState.getString("terrabait"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs again on each resume, so a theme chosen elsewhere takes effect when the user
        // returns.
        applyTheme();
        PackageItemInfo appInfo = null;
        try {
            // If the lookup throws, appInfo stays null, and the next step then throws inside its
            // own catch.
            appInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception ignored) {
        }
        try {
            // If this fails, appName keeps its previous value. On a first run that value is null,
            // and the string concatenations below then produce "settingsnull" and "checkboxnull".
            appName = appInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception ignored) {
        }
        prefs = getSharedPreferences("settings" + appName, MODE_PRIVATE);

        // Default false, so an activity that was never marked shows the "add" title and the off
        // star.
        isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appName, prefs, false);
    }

    /**
     * Saves all sixteen field texts, inputs and outputs alike. Each key here must stay identical
     * to the one read in onRestoreInstanceState, or that field comes back empty after rotation.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        EditTextHelper.saveText(totalField, savedInstanceState, "Itogo");
        EditTextHelper.saveText(heightField, savedInstanceState, "Visota");
        EditTextHelper.saveText(lengthField, savedInstanceState, "Dlina");
        EditTextHelper.saveText(widthField, savedInstanceState, "shirina");
        EditTextHelper.saveText(pipeField, savedInstanceState, "Tulicy");
        EditTextHelper.saveText(insideField, savedInstanceState, "Tvnutri");
        EditTextHelper.saveText(coolantField, savedInstanceState, "KolTv");
        EditTextHelper.saveText(techField, savedInstanceState, "OstTech");

        EditTextHelper.saveText(megaField, savedInstanceState, "mega");
        EditTextHelper.saveText(gigabitField, savedInstanceState, "gigabit");
        EditTextHelper.saveText(gigabyteField, savedInstanceState, "gigabayr");
        EditTextHelper.saveText(gigaField, savedInstanceState, "giga");
        EditTextHelper.saveText(gigabitDoubleField, savedInstanceState, "giagbitdva");
        EditTextHelper.saveText(terabitField, savedInstanceState, "terrabit");
        EditTextHelper.saveText(teraField, savedInstanceState, "teraa");
        EditTextHelper.saveText(terabyteField, savedInstanceState, "terrabait");
    }
}
