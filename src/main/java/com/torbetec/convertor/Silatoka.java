/*
 * Shows seven linked number fields whose values differ by factors of 1000, and writes the entered
 * amount, scaled, into seven result fields. One text watcher instance is attached to the seven
 * input fields. convertFromFocusedField picks the scale from whichever input has focus and fills
 * scaledValue1 to scaledValue7. refreshValues then formats those values into the result fields.
 * Theme colors and the number format are read from the default shared preferences on every call. A
 * star menu item marks the screen as a favorite in a per-label preferences file, which onResume
 * must open before the item is toggled.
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


import androidx.core.content.ContextCompat;

import app.textwatch.ConverterTextWatcher;

import formatting.NumberFormatHelper;

import util.EditTextHelper;

import config.AdConfig;

public class Silatoka extends Activity {
    public LinearLayout rootLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * currentMode is reused: applyTheme stores the theme preference in it and refreshValues
     * overwrites it with the number format, so its value depends on which method ran last.
     * appLabel is the activity label, loaded in onResume, and stays null until then.
     */
    public String currentMode, addFavoriteLabel, removeFavoriteLabel, unsavedMessage, savedMessage, appLabel;
    public MenuItem favoriteItem;
    public Menu optionsMenu;
    public BannerAdView adBanner;
    public boolean isFavorite;

    /**
     * The first seven fields, totalInput through koltvInput, get the text watcher and act as
     * inputs. The last seven, ostTechInput through terrabitInput, only show results written by
     * refreshValues.
     */
    public EditText totalInput, heightInput, lengthInput, widthInput, tulicyInput, innerInput, 
    koltvInput, ostTechInput, megaInput, gigabitInput, gigabyteInput, gigaInput, gigabitDvaInput, terrabitInput;

    public TextView headerLabel, unitLabelA, unitLabelB, unitLabelC, unitLabelD,
    unitLabelE, unitLabelF, unitLabelG, unitLabelH, unitLabelI, unitLabelJ, unitLabelK, unitLabelL, unitLabelM;
    
    /**
     * inputAmount is the source value read by convertFromFocusedField. This class never assigns
     * it, so it must be set before that method runs. scaledValue1 to scaledValue7 feed
     * ostTechInput, megaInput, gigabitInput, gigabyteInput, gigaInput, gigabitDvaInput and
     * terrabitInput, in that order.
     */
    public double inputAmount, scaledValue1, scaledValue2, scaledValue3, scaledValue4,
    scaledValue5, scaledValue6, scaledValue7;
    
    /**
     * One shared formatter. refreshValues calls prepare with each value before reading
     * decimalFormat for it, so the format state always belongs to the most recently prepared
     * value.
     */
    public final NumberFormatHelper converter = new NumberFormatHelper();

    // Scales the entered amount into all seven units, depending on which input field has focus.
    public static void convertFromFocusedField(Silatoka activity) {
        // Input field k (totalInput is 1, koltvInput is 7) sets scaledValue i to inputAmount times
        // 1000 raised to the power k minus i. The branches are separate ifs, but only one view in
        // a window holds focus, so at most one branch runs. With no focused input, nothing changes
        // and refreshValues is not called.
        if (activity.totalInput.hasFocus()) {
            double val = activity.inputAmount;
            activity.scaledValue1 = val;
            activity.scaledValue2 = val * 1e-3;
            activity.scaledValue3 = val * 1e-6;
            activity.scaledValue4 = val * 1e-9;
            activity.scaledValue5 = val * 1e-12;
            activity.scaledValue6 = val * 1e-15;
            activity.scaledValue7 = val * 1e-18;
            activity.refreshValues();
        }
        if (activity.heightInput.hasFocus()) {
            double val = activity.inputAmount;
            activity.scaledValue1 = val * 1e3;
            activity.scaledValue2 = val;
            activity.scaledValue3 = val * 1e-3;
            activity.scaledValue4 = val * 1e-6;
            activity.scaledValue5 = val * 1e-9;
            activity.scaledValue6 = val * 1e-12;
            activity.scaledValue7 = val * 1e-15;
            activity.refreshValues();
        }
        if (activity.lengthInput.hasFocus()) {
            double val = activity.inputAmount;
            activity.scaledValue1 = val * 1e6;
            activity.scaledValue2 = val * 1e3;
            activity.scaledValue3 = val;
            activity.scaledValue4 = val * 1e-3;
            activity.scaledValue5 = val * 1e-6;
            activity.scaledValue6 = val * 1e-9;
            activity.scaledValue7 = val * 1e-12;
            activity.refreshValues();
        }
        // Example: with 2 entered in widthInput (position 4), scaledValue1 becomes 2e9,
        // scaledValue4 stays 2 and scaledValue7 becomes 2e-9.
        if (activity.widthInput.hasFocus()) {
            double val = activity.inputAmount;
            activity.scaledValue1 = val * 1e9;
            activity.scaledValue2 = val * 1e6;
            activity.scaledValue3 = val * 1e3;
            activity.scaledValue4 = val;
            activity.scaledValue5 = val * 1e-3;
            activity.scaledValue6 = val * 1e-6;
            activity.scaledValue7 = val * 1e-9;
            activity.refreshValues();
        }
        if (activity.tulicyInput.hasFocus()) {
            double val = activity.inputAmount;
            // The product 1e9 * 1e3 equals 1e12, keeping the same thousandfold step between
            // neighbouring values as the other branches.
            activity.scaledValue1 = val * 1e9 * 1e3;
            activity.scaledValue2 = val * 1e9;
            activity.scaledValue3 = val * 1e6;
            activity.scaledValue4 = val * 1e3;
            activity.scaledValue5 = val;
            activity.scaledValue6 = val * 1e-3;
            activity.scaledValue7 = val * 1e-6;
            activity.refreshValues();
        }
        if (activity.innerInput.hasFocus()) {
            double val = activity.inputAmount;
            activity.scaledValue1 = val * 1e9 * 1e6;
            activity.scaledValue2 = val * 1e9 * 1e3;
            activity.scaledValue3 = val * 1e9;
            activity.scaledValue4 = val * 1e6;
            activity.scaledValue5 = val * 1e3;
            activity.scaledValue6 = val;
            activity.scaledValue7 = val * 1e-3;
            activity.refreshValues();
        }
        if (activity.koltvInput.hasFocus()) {
            double val = activity.inputAmount;
            activity.scaledValue1 = val * 1e9 * 1e9;
            activity.scaledValue2 = val * 1e9 * 1e6;
            activity.scaledValue3 = val * 1e9 * 1e3;
            activity.scaledValue4 = val * 1e9;
            activity.scaledValue5 = val * 1e6;
            activity.scaledValue6 = val * 1e3;
            activity.scaledValue7 = val;
            activity.refreshValues();
        }
    }

    /**
     * Reads the theme preference and recolors the background and all fourteen labels. The dark
     * value is tested first, so a string containing both theme names gets the dark scheme. A value
     * matching neither, including the empty default, leaves the layout's own colors. Called from
     * onCreate and onResume, so a theme changed elsewhere applies when the screen returns.
     */
    public final void applyTheme() {
        currentMode = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
        if (currentMode.contains("Темная")) {
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            headerLabel.setTextColor(Color.parseColor("#ffffff"));
            unitLabelA.setTextColor(Color.parseColor("#ffffff"));
            unitLabelB.setTextColor(Color.parseColor("#ffffff"));
            unitLabelC.setTextColor(Color.parseColor("#ffffff"));
            unitLabelD.setTextColor(Color.parseColor("#ffffff"));
            unitLabelE.setTextColor(Color.parseColor("#ffffff"));
            unitLabelF.setTextColor(Color.parseColor("#ffffff"));
            unitLabelG.setTextColor(Color.parseColor("#ffffff"));
            unitLabelH.setTextColor(Color.parseColor("#ffffff"));
            unitLabelI.setTextColor(Color.parseColor("#ffffff"));
            unitLabelJ.setTextColor(Color.parseColor("#ffffff"));
            unitLabelK.setTextColor(Color.parseColor("#ffffff"));
            unitLabelL.setTextColor(Color.parseColor("#ffffff"));
            unitLabelM.setTextColor(Color.parseColor("#ffffff"));
            return;
        }

        if (currentMode.contains("Светлая")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            headerLabel.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelA.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelB.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelC.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelD.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelE.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelF.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelG.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelH.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelI.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelJ.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelK.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelL.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabelM.setTextColor(Color.parseColor("#4d4f4f"));
            return;
        }
    }

    // Writes the scaled values into the result fields in the chosen number format (standard or scientific).
    public final void refreshValues() {
        currentMode = PreferenceManager.getDefaultSharedPreferences(this).getString("формат", "");
        // Any value containing neither format name, including the empty default, falls back to the
        // standard format. The single & evaluates both tests, which has no side effect here.
        if (!currentMode.contains("Cтандартный") & !currentMode.contains("Научный")) {
            currentMode = "Cтандартный";
        }
        if (currentMode.contains("Cтандартный")) {
            converter.prepare(scaledValue1);
            // prepare is called with each value right before that value is formatted. Every comma
            // in the result becomes a dot, whatever separator the locale uses.
            ostTechInput.setText(converter.decimalFormat.format(scaledValue1).replace(",", "."));
            converter.prepare(scaledValue2);
            megaInput.setText(converter.decimalFormat.format(scaledValue2).replace(",", "."));
            converter.prepare(scaledValue3);
            gigabitInput.setText(converter.decimalFormat.format(scaledValue3).replace(",", "."));
            converter.prepare(scaledValue4);
            gigabyteInput.setText(converter.decimalFormat.format(scaledValue4).replace(",", "."));
            converter.prepare(scaledValue5);
            gigaInput.setText(converter.decimalFormat.format(scaledValue5).replace(",", "."));
            converter.prepare(scaledValue6);
            gigabitDvaInput.setText(converter.decimalFormat.format(scaledValue6).replace(",", "."));
            converter.prepare(scaledValue7);
            terrabitInput.setText(converter.decimalFormat.format(scaledValue7).replace(",", "."));
        }
        // This is not an else: a value containing both names runs both blocks, and the scientific
        // text then overwrites the standard text.
        if (currentMode.contains("Научный")) {
            // Each field gets its own new empty StringBuilder, so no builder is shared between the
            // seven calls.
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue1, ostTechInput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue2, megaInput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue3, gigabitInput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue4, gigabyteInput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue5, gigaInput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue6, gigabitDvaInput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), scaledValue7, terrabitInput);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or each lookup returns null.
        setContentView(R.layout.silatoka);
        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        rootLayout = findViewById(R.id.parentLayout);
        totalInput = findViewById(R.id.editm50);
        heightInput = findViewById(R.id.editm6);
        lengthInput = findViewById(R.id.editm06);
        widthInput = findViewById(R.id.editm60);
        tulicyInput = findViewById(R.id.editm65);
        innerInput = findViewById(R.id.editm66);
        koltvInput = findViewById(R.id.editm67);
        ostTechInput = findViewById(R.id.editm68);
        megaInput = findViewById(R.id.editm69);

        gigabitInput = findViewById(R.id.editm5);
        gigabyteInput = findViewById(R.id.editm05);
        gigaInput = findViewById(R.id.editm050);
        gigabitDvaInput = findViewById(R.id.editm0500);
        terrabitInput = findViewById(R.id.editm05000);

        headerLabel = findViewById(R.id.silatokak);
        unitLabelA = findViewById(R.id.silaka5);
        unitLabelB = findViewById(R.id.silaka6);
        unitLabelC = findViewById(R.id.silaka7);
        unitLabelD = findViewById(R.id.silaka8);
        unitLabelE = findViewById(R.id.silaka9);
        unitLabelF = findViewById(R.id.silaka10);
        unitLabelG = findViewById(R.id.silaka11);
        unitLabelH = findViewById(R.id.silaka12);
        unitLabelI = findViewById(R.id.silaka13);
        unitLabelJ = findViewById(R.id.silaka15);
        unitLabelK = findViewById(R.id.silaka16);
        unitLabelL = findViewById(R.id.silaka17);
        unitLabelM = findViewById(R.id.silaka18);

        addFavoriteLabel = getString(R.string.избранное_добавить);
        removeFavoriteLabel = getString(R.string.избранное_удалить);
        unsavedMessage = getString(R.string.сообщение_не_сохранено);
        savedMessage = getString(R.string.сохранено);

        // The theme is applied only after every view it colors has been looked up.
        applyTheme();

        adBanner = findViewById(R.id.adBanner);
        // Any failure while configuring or loading the banner is swallowed, so the converter still
        // opens without an ad.
        try {
            adBanner.setAdUnitId(AdConfig.adUnitId);
            BannerAdSize adSize = BannerAdSize.stickySize(this, 320);
            adBanner.setAdSize(adSize);

            // Load a banner ad.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adBanner.loadAd(adRequest);
        } catch (Exception e) {
            // ignore
        }

        // A single watcher instance serves all seven input fields. The result fields get none, so
        // text written by refreshValues is not fed back through it.
        ConverterTextWatcher watcher = new ConverterTextWatcher(this, 16);
        totalInput.addTextChangedListener(watcher);
        heightInput.addTextChangedListener(watcher);
        lengthInput.addTextChangedListener(watcher);
        widthInput.addTextChangedListener(watcher);
        tulicyInput.addTextChangedListener(watcher);
        innerInput.addTextChangedListener(watcher);
        koltvInput.addTextChangedListener(watcher);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        optionsMenu = menu;
        // The item is added with id 0, which onOptionsItemSelected looks up with findItem(0). Its
        // title, star icon and checked state follow isFavorite.
        if (!isFavorite) {
            favoriteItem = menu.add(0, 0, 0, addFavoriteLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(isFavorite);
        } else {
            favoriteItem = menu.add(0, 0, 0, removeFavoriteLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(isFavorite);
        }
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item is handled as the favorite toggle, since this class adds only that
        // one. The checked state is flipped first, and the new state picks the branch.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // Uses the per-label prefs opened in onResume, storing the checked state under
            // checkbox plus the label. The default preferences also get the label under key 17.
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("checkbox" + appLabel, item.isChecked());
            prefsEditor.apply();

            SharedPreferences.Editor defEditor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
            defEditor.putString("17", appLabel);
            defEditor.apply();

            optionsMenu.findItem(0).setTitle(removeFavoriteLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, savedMessage + appLabel, Toast.LENGTH_SHORT).show();
        } else {
            // Unmarking removes key 17 from the default preferences, reopens the per-label file
            // and clears it through EditTextHelper. isFavorite is not changed here; onResume reads
            // it from prefs again.
            SharedPreferences.Editor defEditor = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit();
            defEditor.remove("17");
            defEditor.apply();

            prefs = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
            EditTextHelper.clearPreferences(prefs);

            optionsMenu.findItem(0).setTitle(addFavoriteLabel);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, unsavedMessage + appLabel, Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys must match those written in onSaveInstanceState. setText on the seven input fields
        // also notifies the text watcher attached in onCreate.
        totalInput.setText(savedInstanceState.getString("Itogo"));
        heightInput.setText(savedInstanceState.getString("Visota"));
        lengthInput.setText(savedInstanceState.getString("Dlina"));
        widthInput.setText(savedInstanceState.getString("shirina"));
        tulicyInput.setText(savedInstanceState.getString("Tulicy"));
        innerInput.setText(savedInstanceState.getString("Tvnutri"));
        koltvInput.setText(savedInstanceState.getString("KolTv"));
        ostTechInput.setText(savedInstanceState.getString("OstTech"));
        megaInput.setText(savedInstanceState.getString("mega"));
        gigabitInput.setText(savedInstanceState.getString("gigabit"));
        gigabyteInput.setText(savedInstanceState.getString("gigabayr"));
        gigaInput.setText(savedInstanceState.getString("giga"));
        gigabitDvaInput.setText(savedInstanceState.getString("giagbitdva"));
        terrabitInput.setText(savedInstanceState.getString("terrabit"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();

        // If getActivityInfo throws, info stays null. The label call in the next block then fails
        // inside its own try, leaving appLabel unchanged, which is null on the first resume.
        PackageItemInfo info = null;
        try {
            info = getPackageManager()
                .getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            // ignore
        }
        try {
            appLabel = info.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {
            // ignore
        }

        // The preferences file is named settings plus the label, so each activity label has its
        // own favorite flag. With a null label, string concatenation makes the name end in null.
        prefs = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
        // The flag read here picks the title and icon in onCreateOptionsMenu.
        isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, prefs, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All fourteen fields are saved, results included, under the keys that
        // onRestoreInstanceState reads back.
        EditTextHelper.saveText(totalInput, outState, "Itogo");
        EditTextHelper.saveText(heightInput, outState, "Visota");
        EditTextHelper.saveText(lengthInput, outState, "Dlina");
        EditTextHelper.saveText(widthInput, outState, "shirina");
        EditTextHelper.saveText(tulicyInput, outState, "Tulicy");
        EditTextHelper.saveText(innerInput, outState, "Tvnutri");
        EditTextHelper.saveText(koltvInput, outState, "KolTv");
        EditTextHelper.saveText(ostTechInput, outState, "OstTech");
        EditTextHelper.saveText(megaInput, outState, "mega");
        EditTextHelper.saveText(gigabitInput, outState, "gigabit");
        EditTextHelper.saveText(gigabyteInput, outState, "gigabayr");
        EditTextHelper.saveText(gigaInput, outState, "giga");
        EditTextHelper.saveText(gigabitDvaInput, outState, "giagbitdva");
        EditTextHelper.saveText(terrabitInput, outState, "terrabit");
    }
}
