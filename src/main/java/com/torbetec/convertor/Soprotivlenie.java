/*
 * Converts a resistance typed into any of five input fields into all five units, which step by
 * factors of 1000. convertFromFocusedField picks the source unit by which input holds focus,
 * scales inputValue into the five result fields and calls updateOutputs. updateOutputs writes them
 * as standard or scientific text according to the format preference. onResume applies the stored
 * theme and reopens the per-screen preferences file whose flag drives the favourites star. The
 * save and restore callbacks carry all ten field texts across recreation.
 */
package com.torbetec.convertor;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;


import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

public class Soprotivlenie extends AppCompatActivity {

    public EditText inputOhms;
    public EditText inputKiloohms;
    public EditText inputMegaohms;
    public EditText inputGigaohms;
    public EditText inputTeraohms;
    public TextView outputOhms;
    public TextView outputKiloohms;
    public TextView outputMegaohms;
    public TextView outputGigaohms;
    public TextView outputTeraohms;

    /**
     * Holds the theme choice read in onResume; updateOutputs reads the format into a local
     * instead, so the two settings never share this field.
     */
    public String pref;
    /**
     * inputValue is the number from the edited field. Within this class, only
     * convertFromFocusedField writes the other five, which hold the last results.
     */
    public double inputValue, ohms, kiloohms, megaohms, gigaohms, teraohms;

    /**
     * Shared by all five outputs and prepared again before each value is formatted.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();
    public BannerAdView adView;

    // пересчёт значений из поля, которое сейчас в фокусе
    @SuppressLint("SetTextI18n")
    public static void convertFromFocusedField(Soprotivlenie soprotivlenie) {
        // An else-if chain: the first focused input wins and the rest are skipped. With no input
        // focused, nothing is recomputed.
        if (soprotivlenie.inputOhms.hasFocus()) {
            double value = soprotivlenie.inputValue;
            soprotivlenie.ohms = value;
            // Dividing by an int literal still yields a double, because value is a double. Input
            // 2500 gives 2.5 kiloohms, 0.0025 megaohms, 0.0000025 gigaohms and 0.0000000025
            // teraohms.
            soprotivlenie.kiloohms = value / 1000;
            soprotivlenie.megaohms = value / 1000000;
            soprotivlenie.gigaohms = value / 1000000000;
            // The d suffix is required: 10^12 exceeds the int range, so the literal would not
            // compile as an int.
            soprotivlenie.teraohms = value / 1000000000000d;
            soprotivlenie.updateOutputs();
        }
        else if (soprotivlenie.inputKiloohms.hasFocus()) {
            double value = soprotivlenie.inputValue;
            soprotivlenie.ohms = value * 1000;
            soprotivlenie.kiloohms = value;
            soprotivlenie.megaohms = value / 1000;
            soprotivlenie.gigaohms = value / 1000000;
            soprotivlenie.teraohms = value / 1000000000;
            soprotivlenie.updateOutputs();
        }
        else if (soprotivlenie.inputMegaohms.hasFocus()) {
            double value = soprotivlenie.inputValue;
            // Input 0.47 gives about 470000 ohms, 470 kiloohms, 0.00047 gigaohms and 0.00000047
            // teraohms.
            soprotivlenie.ohms = value * 1000000;
            soprotivlenie.kiloohms = value * 1000;
            soprotivlenie.megaohms = value;
            soprotivlenie.gigaohms = value / 1000;
            soprotivlenie.teraohms = value / 1000000;
            soprotivlenie.updateOutputs();
        }
        else if (soprotivlenie.inputGigaohms.hasFocus()) {
            double value = soprotivlenie.inputValue;
            // 1000000000 still fits in an int, so it needs no suffix; multiplying it by the double
            // value keeps the result a double.
            soprotivlenie.ohms = value * 1000000000;
            soprotivlenie.kiloohms = value * 1000000;
            soprotivlenie.megaohms = value * 1000;
            soprotivlenie.gigaohms = value;
            soprotivlenie.teraohms = value / 1000;
            soprotivlenie.updateOutputs();
        }
        else if (soprotivlenie.inputTeraohms.hasFocus()) {
            double value = soprotivlenie.inputValue;
            // As above, the 10^12 literal needs its d suffix to compile.
            soprotivlenie.ohms = value * 1000000000000d;
            soprotivlenie.kiloohms = value * 1000000000;
            soprotivlenie.megaohms = value * 1000000;
            soprotivlenie.gigaohms = value * 1000;
            soprotivlenie.teraohms = value;
            soprotivlenie.updateOutputs();
        }

    }


    /**
     * The format choice is read again on every call; an absent or unknown value falls back to the
     * standard branch.
     */
    @SuppressLint("SetTextI18n")
    public final void updateOutputs() {
        SharedPreferences Manager = PreferenceManager
                .getDefaultSharedPreferences(this);
        String format = Manager.getString("формат", "");
        if (!format.contains("Cтандартный") & !format.contains("Научный"))
            format = "Cтандартный";

        if (format.contains("Cтандартный")) {
        	// Each prepare is followed at once by formatting that same value with the shared
        	// formatter, so keep the pairs together.
        	formatter.prepare(ohms);
        	// Any comma in the formatted text becomes a point, so results show a decimal point
        	// whatever separator the locale writes.
        	outputOhms.setText(formatter.decimalFormat.format(ohms).replace(",","."));
        	formatter.prepare(kiloohms);
        	outputKiloohms.setText(formatter.decimalFormat.format(kiloohms).replace(",","."));
        	formatter.prepare(megaohms);
        	outputMegaohms.setText(formatter.decimalFormat.format(megaohms).replace(",","."));
        	formatter.prepare(gigaohms);
        	outputGigaohms.setText(formatter.decimalFormat.format(gigaohms).replace(",","."));
        	formatter.prepare(teraohms);
        	outputTeraohms.setText(formatter.decimalFormat.format(teraohms).replace(",","."));
        }
        if (format.contains("Научный")) {
            // Concatenating with an empty string uses Double.toString. That switches to E notation
            // below 0.001 or from 10^7 up, so 0.0025 stays 0.0025, 0.0000025 shows as 2.5E-6, and
            // 2500 shows as 2500.0.
            outputOhms.setText(""+ohms);
            outputKiloohms.setText(""+kiloohms);
            outputMegaohms.setText(""+megaohms);
            outputGigaohms.setText(""+gigaohms);
            outputTeraohms.setText(""+teraohms);

        }
    }


    public MenuItem favoriteItem;
    public String favourite, unfavourite;
    public String removeToast;
    public String addToast;
    public SharedPreferences notePreferences;
    /**
     * Favourite flag read in onResume; it picks the menu item's title, icon and checked state.
     */
    public boolean checkBox;
    public SharedPreferences.Editor notePreferencesEditor;
    public String appLabel;
    public Menu menu;
    /**
     * Both layouts receive the theme background in onResume.
     */
    public LinearLayout rootLayout, contentLayout;


    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soprotivlenie);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        rootLayout = (LinearLayout) findViewById(R.id.root);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

        // инициализация рекламы
        adView = (BannerAdView) findViewById(R.id.adView);
        TextView tv1 = (TextView) findViewById(R.id.textView1);
        TextView tv2 = (TextView) findViewById(R.id.textView2);
        TextView tv3 = (TextView) findViewById(R.id.tv4);
        TextView tv4 = (TextView) findViewById(R.id.tv5);
        outputOhms = (TextView) findViewById(R.id.ttv2);
        outputKiloohms = (TextView) findViewById(R.id.ttv3);
        outputMegaohms = (TextView) findViewById(R.id.ttv4);
        outputGigaohms = (TextView) findViewById(R.id.ttv5);
        favourite = this.getString(R.string.favourite);
        unfavourite = this.getString(R.string.notefavourite);
        removeToast = this.getString(R.string.removedToast);
        addToast = this.getString(R.string.addedToast);
        // Any exception from ad setup or loading is swallowed, so the inputs below are still
        // looked up and wired.
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adView.setAdSize(BannerAdSize.stickySize(this, 320));
            final AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
        // The inputs must be looked up before the watcher is attached at the end of this method.
        inputOhms = (EditText) findViewById(R.id.editOhm);
        inputKiloohms = (EditText) findViewById(R.id.editKiloohm);
        inputMegaohms = (EditText) findViewById(R.id.editMegaohm);
        inputGigaohms = (EditText) findViewById(R.id.editGigaohm);
        inputTeraohms = (EditText) findViewById(R.id.editTeraohm);

        // These assignments replace the earlier ttv lookups, so these are the views that
        // updateOutputs and the save and restore callbacks use.
        outputOhms = (TextView) findViewById(R.id.tvOhm);
        outputKiloohms = (TextView) findViewById(R.id.tvKiloohm);
        outputMegaohms = (TextView) findViewById(R.id.textView5);
        outputGigaohms = (TextView) findViewById(R.id.textView6);
        outputTeraohms = (TextView) findViewById(R.id.editTextGelanim4);


        // One shared watcher serves all five inputs. The outputs have none, so writing results
        // never feeds back into it.
        final ConverterTextWatcher watcher = new ConverterTextWatcher(this,21);
        inputOhms.addTextChangedListener(watcher);
        inputKiloohms.addTextChangedListener(watcher);
        inputMegaohms.addTextChangedListener(watcher);
        inputGigaohms.addTextChangedListener(watcher);
        inputTeraohms.addTextChangedListener(watcher);
    }


    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The title, star icon and checked state follow checkBox; the item is always added with id
        // 0.
        if (!checkBox) {
            favoriteItem = menu.add(0, 0, 0, favourite);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(checkBox);

        } else {
            favoriteItem = menu.add(0, 0, 0, unfavourite);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(checkBox);
        }
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Kept so onOptionsItemSelected can find the item by id 0 and change its title.
        this.menu = menu;

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Toggles the checked state first; the new state decides whether the favourite is recorded
        // or removed.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            notePreferencesEditor = notePreferences.edit();
            // The key is "checkbox" plus the label, the same parts onResume passes to readBoolean.
            notePreferencesEditor.putBoolean("checkbox" + appLabel, item.isChecked());
            notePreferencesEditor.apply();

            final SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor prefEditor = preferences.edit();
            // While this screen is a favourite, the default preferences hold its label under key
            // 28; the unchecked branch removes it.
            prefEditor.putString("28", appLabel);
            prefEditor.apply();
            this.menu.findItem(0).setTitle(unfavourite);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, addToast + appLabel, Toast.LENGTH_SHORT).show();
        } else {
            final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefEditor1 = preferences1.edit();
            prefEditor1.remove("28");
            prefEditor1.apply();

            // Reopened under the same name onResume uses before being passed to
            // EditTextHelper.clearPreferences.
            notePreferences = getSharedPreferences("settings" + appLabel,
                    Context.MODE_PRIVATE);
            EditTextHelper.clearPreferences(notePreferences);
            // The title and icon are changed here directly, because the menu is not rebuilt at
            // this point.
            this.menu.findItem(0).setTitle(favourite);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, removeToast + appLabel, Toast.LENGTH_SHORT).show();
        }
        return true;
    }


    // метод для установки данных при повороте или сворачивании экрана
    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        inputOhms.setText(savedInstanceState.getString("Itogo"));
        inputKiloohms.setText(savedInstanceState.getString("Visota"));
        inputMegaohms.setText(savedInstanceState.getString("Dlina"));
        inputGigaohms.setText(savedInstanceState.getString("shirina"));
        inputTeraohms.setText(savedInstanceState.getString("Tulicy"));
        // The outputs are set after the inputs, so the saved results stay shown even if refilling
        // the inputs fires the watcher.
        outputOhms.setText(savedInstanceState.getString("Tvnutri"));
        outputKiloohms.setText(savedInstanceState.getString("KolTv"));
        outputMegaohms.setText(savedInstanceState.getString("OstTech"));
        outputGigaohms.setText(savedInstanceState.getString("mega"));
        // The key giga must match the key onSaveInstanceState writes for this field.
        outputTeraohms.setText(savedInstanceState.getString("giga"));

    }

    @Override
    public final void onResume() {
        super.onResume();
        PackageManager manager = null;
        PackageItemInfo info = null;
        // Only NameNotFoundException is caught here. If it is thrown, info stays null, and the
        // loadLabel call below throws, which the catch there absorbs, leaving appLabel unchanged.
        try {
            manager = this.getPackageManager();
            info = manager.getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        try {
            appLabel = info.loadLabel(this.getPackageManager()).toString();
        } catch (final Exception ignored) {
        }
        // Applied on every resume, so a changed theme shows on return. Only the layouts and the
        // five inputs are recolored, and a value matching neither option leaves the layout colors.
        pref = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("темы", "");
        if (pref.contains("Темная")) {
            contentLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            inputOhms.setTextColor(Color.parseColor("#ffffff"));
            inputKiloohms.setTextColor(Color.parseColor("#ffffff"));
            inputMegaohms.setTextColor(Color.parseColor("#ffffff"));
            inputGigaohms.setTextColor(Color.parseColor("#ffffff"));
            inputTeraohms.setTextColor(Color.parseColor("#ffffff"));
        }
        else if (pref.contains("Светлая")) {
            contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            inputOhms.setTextColor(Color.parseColor("#4d4f4f"));
            inputKiloohms.setTextColor(Color.parseColor("#4d4f4f"));
            inputMegaohms.setTextColor(Color.parseColor("#4d4f4f"));
            inputGigaohms.setTextColor(Color.parseColor("#4d4f4f"));
            inputTeraohms.setTextColor(Color.parseColor("#4d4f4f"));
        }
        // Opened under the same name the unchecking branch uses.
        notePreferences = getSharedPreferences("settings" + appLabel,
                Context.MODE_PRIVATE);
        // The flag read here sets the star the next time onCreateOptionsMenu builds the menu.
        checkBox = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, notePreferences, false);
    }



    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Every key here pairs with the one onRestoreInstanceState reads for the same field.
        EditTextHelper.saveText(inputOhms, savedInstanceState, "Itogo");
        EditTextHelper.saveText(inputKiloohms, savedInstanceState, "Visota");
        EditTextHelper.saveText(inputMegaohms, savedInstanceState, "Dlina");
        EditTextHelper.saveText(inputGigaohms, savedInstanceState, "shirina");
        EditTextHelper.saveText(inputTeraohms, savedInstanceState, "Tulicy");
        savedInstanceState.putString("Tvnutri", outputOhms.getText().toString());
        savedInstanceState.putString("KolTv", outputKiloohms.getText().toString());
        savedInstanceState.putString("OstTech", outputMegaohms.getText().toString());
        savedInstanceState.putString("mega", outputGigaohms.getText().toString());
        savedInstanceState.putString("giga", outputTeraohms.getText().toString());

    }

}
