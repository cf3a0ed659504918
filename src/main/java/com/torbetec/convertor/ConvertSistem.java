/*
 * Converts a whole number typed into one of four inputs, for bases 10, 2, 8 and 16, into all four
 * bases and shows them in matching output fields. Each input gets its own NumericInputFilter, and
 * all four share one ConverterTextWatcher. convertFromRadix parses the chosen input as a long and
 * formats it with the Long radix helpers. Focus changes on the inputs clear the other inputs, so
 * typing starts from a single source field. The activity also applies a theme in onResume, shows a
 * banner ad, saves field text across instance-state changes, and offers the favorite star menu
 * item stored under key "3".
 */
package com.torbetec.convertor;

import androidx.core.content.ContextCompat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import app.textwatch.ConverterTextWatcher;

import app.ui.NumericInputFilter;

import util.EditTextHelper;

import config.AdConfig;

public class ConvertSistem extends Activity implements View.OnFocusChangeListener {

    public EditText inputToBase10, inputToBase2, inputToBase8, inputToBase16,
            outputFromBase10, outputFromBase2, outputFromBase8, outputFromBase16;

    public TextView unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5, unitLabel6,
            unitLabel7, unitLabel8;
    public LinearLayout contentLayout;
    /**
     * One filter per input, built in onCreate with the integers 0 to 3. Each filter is installed
     * only on its own field.
     */
    public NumericInputFilter decimalFilter, binaryFilter, octalFilter, hexFilter;

    // Fills all output fields from the input field of the given radix.
    public final void convertFromRadix(int radix) {
        // The source field is copied verbatim to its own output, and the other three outputs are
        // parsed with Long.parseLong. For input "255" the outputs are "255", "11111111", "377" and
        // "ff". Empty text or a value beyond the long range throws, and the exception is caught
        // per output, so that output keeps its earlier text. A radix other than 10, 2, 8 or 16
        // changes nothing.
        if (radix == 10) {
            try {
                outputFromBase10.setText("" + inputToBase10.getText().toString());
            } catch (Exception ignored) {
            }
            try {
                // For a negative decimal such as "-1", Long.toBinaryString prints the 64-bit
                // two's-complement form, which is sixty-four ones. The octal and hex outputs below
                // use the same unsigned form.
                outputFromBase2.setText("" + Long.toBinaryString(
                        Long.parseLong(inputToBase10.getText().toString())));
            } catch (Exception ignored) {
            }
            try {
                outputFromBase8.setText("" + Long.toOctalString(
                        Long.parseLong(inputToBase10.getText().toString())));
            } catch (Exception ignored) {
            }
            try {
                outputFromBase16.setText("" + Long.toHexString(
                        Long.parseLong(inputToBase10.getText().toString())));
            } catch (Exception ignored) {
            }
        }
        if (radix == 2) {
            try {
                // parseLong with radix 2 accepts a leading minus sign, so "-101" gives -5 in
                // decimal. For "1010" the outputs are 10, "1010", "12" and "a".
                outputFromBase10.setText("" + Long.parseLong(
                        inputToBase2.getText().toString(), 2));
            } catch (NumberFormatException ignored) {
            }
            try {
                outputFromBase2.setText("" + inputToBase2.getText().toString());
            } catch (Exception ignored) {
            }
            try {
                outputFromBase8.setText("" + Long.toOctalString(
                        Long.parseLong(inputToBase2.getText().toString(), 2)));
            } catch (Exception ignored) {
            }
            try {
                outputFromBase16.setText("" + Long.toHexString(
                        Long.parseLong(inputToBase2.getText().toString(), 2)));
            } catch (NumberFormatException ignored) {
            }
        }
        if (radix == 8) {
            try {
                // With radix 8, "17" yields 15, "1111" and "f". A digit 8 or 9 makes parseLong
                // throw and leaves that output unchanged.
                outputFromBase10.setText("" + Long.parseLong(
                        inputToBase8.getText().toString(), 8));
            } catch (NumberFormatException ignored) {
            }
            try {
                outputFromBase2.setText("" + Long.toBinaryString(
                        Long.parseLong(inputToBase8.getText().toString(), 8)));
            } catch (NumberFormatException ignored) {
            }
            try {
                outputFromBase8.setText("" + inputToBase8.getText().toString());
            } catch (Exception ignored) {
            }

            try {
                outputFromBase16.setText("" + Long.toHexString(
                        Long.parseLong(inputToBase8.getText().toString().trim(), 8)));
            } catch (NumberFormatException ignored) {
            }
        }
        if (radix == 16) {
            try {
                // Hex parsing accepts both upper- and lower-case digits. "FF" gives 255,
                // "11111111" and "377", and the hex output echoes "FF" exactly as typed.
                outputFromBase10.setText("" + Long.parseLong(
                        inputToBase16.getText().toString(), 16));
            } catch (NumberFormatException ignored) {
            }
            try {
                outputFromBase2.setText("" + Long.toBinaryString(
                        Long.parseLong(inputToBase16.getText().toString(), 16)));
            } catch (NumberFormatException ignored) {
            }
            try {
                outputFromBase8.setText("" + Long.toOctalString(
                        Long.parseLong(inputToBase16.getText().toString(), 16)));
            } catch (NumberFormatException ignored) {
            }
            try {
                outputFromBase16.setText("" + inputToBase16.getText().toString());
            } catch (Exception ignored) {
            }
        }
    }

    public SharedPreferences prefs;
    public BannerAdView adView;
    public Menu menu;
    public MenuItem favoriteItem;
    public SharedPreferences.Editor prefsEditor;
    public String appName;
    public boolean favorite;
    public String addText, removeText;
    public String removedToast, addedToast;
    /**
     * Theme string read from "темы" in onResume.
     */
    public String themeValue;

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.convertsistem);

        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // Only this layout's background is themed. This screen has no separate root layout to
        // recolor.
        contentLayout = findViewById(R.id.convertsistem);

        inputToBase10 = findViewById(R.id.editTextFrom1);
        inputToBase2 = findViewById(R.id.editTextFrom2);
        inputToBase8 = findViewById(R.id.editTextFrom3);
        inputToBase16 = findViewById(R.id.editTextFrom4);

        outputFromBase10 = findViewById(R.id.editTextTo1);
        outputFromBase2 = findViewById(R.id.editTextTo2);
        outputFromBase8 = findViewById(R.id.editTextTo3);
        outputFromBase16 = findViewById(R.id.editTextTo4);

        unitLabel1 = findViewById(R.id.textView1);
        unitLabel2 = findViewById(R.id.textView2);
        unitLabel3 = findViewById(R.id.textView3);
        unitLabel4 = findViewById(R.id.textView4);
        // Labels 5 to 8 are bound to textView6 through textView9.
        unitLabel5 = findViewById(R.id.textView6);
        unitLabel6 = findViewById(R.id.textView7);
        unitLabel7 = findViewById(R.id.textView8);
        unitLabel8 = findViewById(R.id.textView9);

        //РЕКЛАМА
        adView = findViewById(R.id.adView);
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adView.setAdSize(BannerAdSize.stickySize(this,320));
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception ignored) {
        }

        addText = getString(R.string.add);
        removeText = getString(R.string.remove);
        removedToast = getString(R.string.removed);
        addedToast = getString(R.string.added);

        // Each input's filter is built from a different integer, so the four fields get separate
        // filter instances.
        decimalFilter = new NumericInputFilter(0);
        binaryFilter = new NumericInputFilter(1);
        octalFilter = new NumericInputFilter(2);
        hexFilter = new NumericInputFilter(3);

        // A single watcher is shared by all four inputs, built with this activity and 3.
        final ConverterTextWatcher converterTextWatcher = new ConverterTextWatcher(this, 3);

        inputToBase10.addTextChangedListener(converterTextWatcher);
        inputToBase2.addTextChangedListener(converterTextWatcher);
        inputToBase8.addTextChangedListener(converterTextWatcher);
        inputToBase16.addTextChangedListener(converterTextWatcher);

        // The activity itself is the focus listener. onFocusChange runs whenever one of these
        // inputs gains or loses focus.
        inputToBase10.setOnFocusChangeListener(this);
        inputToBase2.setOnFocusChangeListener(this);
        inputToBase8.setOnFocusChangeListener(this);
        inputToBase16.setOnFocusChangeListener(this);

        // setFilters replaces the EditText's whole filter array, so each input keeps only its one
        // NumericInputFilter.
        inputToBase10.setFilters(new InputFilter[]{decimalFilter});
        inputToBase2.setFilters(new InputFilter[]{binaryFilter});
        inputToBase8.setFilters(new InputFilter[]{octalFilter});
        inputToBase16.setFilters(new InputFilter[]{hexFilter});
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.editTextFrom1:
                inputToBase2.setText("");
                inputToBase8.setText("");
                inputToBase16.setText("");
                break;
            case R.id.editTextFrom2:
                inputToBase10.setText("");
                inputToBase8.setText("");
                inputToBase16.setText("");
                break;
            case R.id.editTextFrom3:
                inputToBase10.setText("");
                inputToBase2.setText("");
                inputToBase16.setText("");
                break;
            case R.id.editTextFrom4:
                inputToBase10.setText("");
                inputToBase2.setText("");
                inputToBase8.setText("");
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The theme is applied only in onResume, not in onCreate. Colors change on every return to
        // the screen, including the first.
        themeValue = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");

        if (themeValue.contains("Темная")) {
            contentLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            unitLabel1.setTextColor(Color.parseColor("#ffffff"));
            unitLabel2.setTextColor(Color.parseColor("#ffffff"));
            unitLabel3.setTextColor(Color.parseColor("#ffffff"));
            unitLabel4.setTextColor(Color.parseColor("#ffffff"));
            unitLabel5.setTextColor(Color.parseColor("#ffffff"));
            unitLabel6.setTextColor(Color.parseColor("#ffffff"));
            unitLabel7.setTextColor(Color.parseColor("#ffffff"));
            unitLabel8.setTextColor(Color.parseColor("#ffffff"));
        } else if (themeValue.contains("Светлая")) {
            contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            unitLabel1.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel2.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel3.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel4.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel5.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel6.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel7.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel8.setTextColor(Color.parseColor("#4d4f4f"));
        }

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
        favorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appName, prefs, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match onRestoreInstanceState. They reuse the frequency screen's key
        // names, but they live in this activity's own bundle, and a different field stands behind
        // some of the names.
        EditTextHelper.saveText(inputToBase10, savedInstanceState, "Itogo");
        EditTextHelper.saveText(inputToBase2, savedInstanceState, "Visota");
        EditTextHelper.saveText(inputToBase8, savedInstanceState, "Dlina");
        EditTextHelper.saveText(inputToBase16, savedInstanceState, "shirina");

        EditTextHelper.saveText(outputFromBase10, savedInstanceState, "Tulicy");
        EditTextHelper.saveText(outputFromBase2, savedInstanceState, "Tvnutri");
        EditTextHelper.saveText(outputFromBase8, savedInstanceState, "KolTv");
        EditTextHelper.saveText(outputFromBase16, savedInstanceState, "OstTech");
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Inputs are restored before outputs, and each setText on an input also notifies the
        // shared text watcher.
        inputToBase10.setText(savedInstanceState.getString("Itogo"));
        inputToBase2.setText(savedInstanceState.getString("Visota"));
        inputToBase8.setText(savedInstanceState.getString("Dlina"));
        inputToBase16.setText(savedInstanceState.getString("shirina"));

        outputFromBase10.setText(savedInstanceState.getString("Tulicy"));
        outputFromBase2.setText(savedInstanceState.getString("Tvnutri"));
        outputFromBase8.setText(savedInstanceState.getString("KolTv"));
        outputFromBase16.setText(savedInstanceState.getString("OstTech"));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;

        // The title and star icon follow the favorite flag read in onResume. Item id 0 is what
        // onOptionsItemSelected finds with menu.findItem(0).
        if (!favorite) {
            favoriteItem = menu.add(0, 0, 0, addText);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(favorite);
        } else {
            favoriteItem = menu.add(0, 0, 0, removeText);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(favorite);
        }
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
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("checkbox" + appName, item.isChecked());
            prefsEditor.apply();

            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // Key "3" in the default preferences holds this screen's label while it is a favorite.
            // It is separate from the frequency screen's key "2".
            editor.putString("3", appName);
            editor.apply();

            menu.findItem(0).setTitle(removeText);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));

            Toast.makeText(this, addedToast + appName, Toast.LENGTH_SHORT).show();

        } else {
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.remove("3");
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
