/*
 * Converts an inductance typed into any of six fields, from henries down to picohenries, into all
 * six units and shows the results in matching output fields. One ConverterTextWatcher is attached
 * to all six inputs in onCreate, while the static updateValues reads inputValue, picks the
 * conversion by which input has focus, fills the six value fields and then calls updateOutputs to
 * format them. Theme and number format are read from default shared preferences each time they are
 * applied. onResume reloads the screen's label and favourite flag, which the options menu shows
 * and toggles. Instance state carries all twelve field texts across recreation.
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

public class Induktivnost extends Activity {
    public LinearLayout rootLayout;
    /**
     * All twelve labels are recoloured together by applyTheme, so a label added to the layout
     * needs both a binding in onCreate and a line in each theme branch.
     */
    public TextView label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12;
    public EditText henriesInput, centihenriesInput, millihenriesInput, microhenriesInput, nanohenriesInput, picohenriesInput;
    public EditText henriesOutput, centihenriesOutput, millihenriesOutput, microhenriesOutput, nanohenriesOutput, picohenriesOutput;
    /**
     * The number that updateValues converts; this class only reads it, so it must already hold the
     * parsed input when updateValues runs.
     */
    public double inputValue;
    /**
     * Each updateValues branch sets all six of these before calling updateOutputs, so the outputs
     * shown together always describe one quantity.
     */
    public double henriesValue, centihenriesValue, millihenriesValue, microhenriesValue, nanohenriesValue, picohenriesValue;
    public BannerAdView adView;
    /**
     * Scratch holder reused by applyTheme and updateOutputs; it keeps whichever preference value
     * was read last.
     */
    public String pref;

    /**
     * A single formatter shared by all six outputs, which is why updateOutputs calls prepare again
     * before each value.
     */
    public final NumberFormatHelper numberFormatHelper = new NumberFormatHelper();
    public MenuItem favoriteItem;
    public Menu optionsMenu;
    public String appName;
    /**
     * Loaded in onResume and read by onCreateOptionsMenu to choose the menu item's title and star
     * icon.
     */
    public boolean isFavorite;
    /**
     * Per-screen preference file named "settings" plus appName, opened in onResume and reopened
     * when the favourite is removed.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String addToFavorites, removeFromFavorites, removedMessage, addedMessage;

    // Applies the dark or light colour scheme chosen in the settings.
    public final void applyTheme() {
        // The key is read on every call, so a theme changed in settings takes effect the next time
        // onCreate or onResume runs.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        pref = prefs.getString("\u0442\u0435\u043c\u044b", "");
        if (pref.contains("\u0422\u0435\u043c\u043d\u0430\u044f")) {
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
            // Returning here skips the second test, so a stored value containing both markers gets
            // this first scheme.
            return;
        }
        // When the value contains neither marker, nothing is recoloured and the colours from the
        // layout file stay.
        if (pref.contains("\u0421\u0432\u0435\u0442\u043b\u0430\u044f")) {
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
        }
    }

    // Writes the converted values in the number format chosen in the settings (standard by default).
    public final void updateOutputs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        pref = prefs.getString("\u0444\u043e\u0440\u043c\u0430\u0442", "");
        // Any value that contains neither format marker is replaced by the first one, so exactly
        // one of the two branches below runs for such values.
        if (!pref.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")
                & !pref.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439")) {pref="C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439";}
        if (pref.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")) {
            // The one shared formatter is reused for all six fields, so prepare is called
            // with each value right before that value is formatted. The comma-to-dot replace keeps
            // the decimal separator a dot whatever the locale's formatter produces.
            numberFormatHelper.prepare(henriesValue);
            henriesOutput.setText(numberFormatHelper.decimalFormat.format(henriesValue).replace(",", "."));

            numberFormatHelper.prepare(centihenriesValue);
            centihenriesOutput.setText(numberFormatHelper.decimalFormat.format(centihenriesValue).replace(",", "."));

            numberFormatHelper.prepare(millihenriesValue);
            millihenriesOutput.setText(numberFormatHelper.decimalFormat.format(millihenriesValue).replace(",", "."));

            numberFormatHelper.prepare(microhenriesValue);
            microhenriesOutput.setText(numberFormatHelper.decimalFormat.format(microhenriesValue).replace(",", "."));

            numberFormatHelper.prepare(nanohenriesValue);
            nanohenriesOutput.setText(numberFormatHelper.decimalFormat.format(nanohenriesValue).replace(",", "."));

            numberFormatHelper.prepare(picohenriesValue);
            picohenriesOutput.setText(numberFormatHelper.decimalFormat.format(picohenriesValue).replace(",", "."));
        }
        // This is a separate if rather than an else; only a stored value containing both markers
        // would run both branches, and then this one writes last.
        if (pref.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439")) {
            EditTextHelper.appendAndSetText(new StringBuilder(), henriesValue, henriesOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(), centihenriesValue, centihenriesOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(), millihenriesValue, millihenriesOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(), microhenriesValue, microhenriesOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(), nanohenriesValue, nanohenriesOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(), picohenriesValue, picohenriesOutput);
        }
    }

    // Converts the value of the focused input field into every unit.
    public static void updateValues(Induktivnost activity) {
        // Branches are chosen by focus, so only the field being edited drives the conversion and
        // the other inputs are ignored.
        if (activity.henriesInput.hasFocus()) {
            activity.henriesValue = activity.inputValue;
            activity.centihenriesValue = activity.inputValue * 100.0;
            activity.millihenriesValue = activity.inputValue * 1000.0;
            activity.microhenriesValue = activity.inputValue * 1000000.0;
            activity.nanohenriesValue = activity.inputValue * 1000000000.0;
            activity.picohenriesValue = activity.inputValue * 1000000000000.0;
            activity.updateOutputs();
        }
        if (activity.centihenriesInput.hasFocus()) {
            activity.henriesValue = activity.inputValue * 0.01;
            activity.centihenriesValue = activity.inputValue;
            activity.millihenriesValue = activity.inputValue * 10.0;
            activity.microhenriesValue = activity.inputValue * 10000.0;
            activity.nanohenriesValue = activity.inputValue * 10000000.0;
            activity.picohenriesValue = activity.inputValue * 10000000000.0;
            activity.updateOutputs();
        }
        // Example: 2.5 typed in the millihenry field gives 0.0025 H, 0.25 cH, 2.5 mH, 2500 µH,
        // 2500000 nH and 2.5e9 pH.
        if (activity.millihenriesInput.hasFocus()) {
            activity.henriesValue = activity.inputValue * 0.001;
            activity.centihenriesValue = activity.inputValue * 0.1;
            activity.millihenriesValue = activity.inputValue;
            activity.microhenriesValue = activity.inputValue * 1000.0;
            activity.nanohenriesValue = activity.inputValue * 1000000.0;
            activity.picohenriesValue = activity.inputValue * 1000000000.0;
            activity.updateOutputs();
        }
        if (activity.microhenriesInput.hasFocus()) {
            activity.henriesValue = activity.inputValue * 0.000001;
            activity.centihenriesValue = activity.inputValue * 0.0001;
            activity.millihenriesValue = activity.inputValue * 0.001;
            activity.microhenriesValue = activity.inputValue;
            activity.nanohenriesValue = activity.inputValue * 1000.0;
            activity.picohenriesValue = activity.inputValue * 1000000.0;
            activity.updateOutputs();
        }
        if (activity.nanohenriesInput.hasFocus()) {
            activity.henriesValue = activity.inputValue * 0.000000001;
            activity.centihenriesValue = activity.inputValue * 0.0000001;
            activity.millihenriesValue = activity.inputValue * 0.000001;
            activity.microhenriesValue = activity.inputValue * 0.001;
            activity.nanohenriesValue = activity.inputValue;
            activity.picohenriesValue = activity.inputValue * 1000.0;
            activity.updateOutputs();
        }
        // If no input has focus, none of the six branches runs, so the values and outputs keep
        // their previous contents.
        if (activity.picohenriesInput.hasFocus()) {
            activity.henriesValue = activity.inputValue * 0.000000000001;
            activity.centihenriesValue = activity.inputValue * 0.0000000001;
            activity.millihenriesValue = activity.inputValue * 0.000000001;
            activity.microhenriesValue = activity.inputValue * 0.000001;
            activity.nanohenriesValue = activity.inputValue * 0.001;
            activity.picohenriesValue = activity.inputValue;
            activity.updateOutputs();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.induktivnost);

        if (getActionBar() != null) {getActionBar().setDisplayShowHomeEnabled(false);}

        // Every view is looked up before applyTheme below, because applyTheme dereferences the
        // layout and all twelve labels.
        rootLayout = findViewById(R.id.rootLayout);

        addToFavorites = getString(R.string.add_favorite_title);
        removeFromFavorites = getString(R.string.remove_favorite_title);
        removedMessage = getString(R.string.remove_favorite_message);
        addedMessage = getString(R.string.add_favorite_message);

        henriesInput = findViewById(R.id.henriesInput);
        centihenriesInput = findViewById(R.id.centihenriesInput);
        millihenriesInput = findViewById(R.id.millihenriesInput);
        microhenriesInput = findViewById(R.id.microhenriesInput);
        nanohenriesInput = findViewById(R.id.nanohenriesInput);
        picohenriesInput = findViewById(R.id.picohenriesInput);
        henriesOutput = findViewById(R.id.henriesOutput);
        centihenriesOutput = findViewById(R.id.centihenriesOutput);
        millihenriesOutput = findViewById(R.id.millihenriesOutput);
        microhenriesOutput = findViewById(R.id.microhenriesOutput);
        nanohenriesOutput = findViewById(R.id.nanohenriesOutput);
        picohenriesOutput = findViewById(R.id.picohenriesOutput);
        label1 = findViewById(R.id.label1);
        label2 = findViewById(R.id.label2);
        label3 = findViewById(R.id.label3);
        label4 = findViewById(R.id.label4);
        label5 = findViewById(R.id.label5);
        label6 = findViewById(R.id.label6);
        label7 = findViewById(R.id.label7);
        label8 = findViewById(R.id.label8);
        label9 = findViewById(R.id.label9);
        label10 = findViewById(R.id.label10);
        label11 = findViewById(R.id.label11);
        label12 = findViewById(R.id.label12);

        applyTheme();

        adView = findViewById(R.id.ad_view);

        // Ad setup is wrapped so that any exception it throws is swallowed, leaving the banner
        // empty while the rest of onCreate still attaches the watchers.
        try {
            adView.setAdUnitId(AdConfig.adUnitId);

            BannerAdSize bannerAdSize = BannerAdSize.stickySize(this, 320);
            adView.setAdSize(bannerAdSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        // One watcher instance serves all six inputs; the activity is passed so the watcher can
        // reach its fields.
        ConverterTextWatcher textWatcher = new ConverterTextWatcher(this, 8);

        henriesInput.addTextChangedListener(textWatcher);
        centihenriesInput.addTextChangedListener(textWatcher);
        millihenriesInput.addTextChangedListener(textWatcher);
        microhenriesInput.addTextChangedListener(textWatcher);
        nanohenriesInput.addTextChangedListener(textWatcher);
        picohenriesInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu is kept so onOptionsItemSelected can find the item by id 0 and retitle it.
        optionsMenu = menu;
        if (!isFavorite) {
            // Group, id and order are all 0; onOptionsItemSelected looks the item up through that
            // id.
            this.favoriteItem = optionsMenu.add(0, 0, 0, addToFavorites);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(this.isFavorite);
        } else {
            this.favoriteItem = optionsMenu.add(0, 0, 0, removeFromFavorites);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(this.isFavorite);
        }
        // Making the item checkable lets its checked state carry the favourite flag between taps.
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The checked state is flipped first, so the branch below follows the new state: checked
        // means just added to favourites.
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // Uses the prefs file opened in onResume, storing the flag under "checkbox" plus
            // appName, the same key onResume reads back.
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("checkbox" + appName, item.isChecked());
            prefsEditor.apply();
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor prefsEditor = settings.edit();
            // The default preferences keep appName under the key "8"; the removal branch deletes
            // that same key.
            prefsEditor.putString("8", appName);
            prefsEditor.apply();
            optionsMenu.findItem(0).setTitle(removeFromFavorites);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, addedMessage + appName, Toast.LENGTH_SHORT).show();
        }
        else {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefsEditor = settings.edit();
            prefsEditor.remove("8");
            prefsEditor.apply();
            // The per-screen file is reopened and then emptied through the helper, which also
            // drops the favourite flag that onResume reads.
            prefs = getSharedPreferences("settings" + appName, Context.MODE_PRIVATE);
            EditTextHelper.clearPreferences(prefs);
            optionsMenu.findItem(0).setTitle(addToFavorites);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, removedMessage + appName, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here must match the one onRestoreInstanceState reads, or that field comes back
        // empty.
        EditTextHelper.saveText(henriesInput, outState, "Itogo");
        EditTextHelper.saveText(centihenriesInput, outState, "Visota");
        EditTextHelper.saveText(millihenriesInput, outState, "Dlina");
        EditTextHelper.saveText(microhenriesInput, outState, "shirina");
        EditTextHelper.saveText(nanohenriesInput, outState, "Tulicy");
        EditTextHelper.saveText(picohenriesInput, outState, "Tvnutri");
        EditTextHelper.saveText(henriesOutput, outState, "KolTv");
        EditTextHelper.saveText(centihenriesOutput, outState, "OstTech");
        EditTextHelper.saveText(millihenriesOutput, outState, "mega");
        EditTextHelper.saveText(microhenriesOutput, outState, "gigabit");
        EditTextHelper.saveText(nanohenriesOutput, outState, "gigabayr");
        EditTextHelper.saveText(picohenriesOutput, outState, "giga");
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Inputs are restored before outputs, so if setText on an input fires the text watcher,
        // the saved output texts are still written last and end on screen.
        henriesInput.setText(savedInstanceState.getString("Itogo"));
        centihenriesInput.setText(savedInstanceState.getString("Visota"));
        millihenriesInput.setText(savedInstanceState.getString("Dlina"));
        microhenriesInput.setText(savedInstanceState.getString("shirina"));
        nanohenriesInput.setText(savedInstanceState.getString("Tulicy"));
        picohenriesInput.setText(savedInstanceState.getString("Tvnutri"));
        henriesOutput.setText(savedInstanceState.getString("KolTv"));
        centihenriesOutput.setText(savedInstanceState.getString("OstTech"));
        millihenriesOutput.setText(savedInstanceState.getString("mega"));
        microhenriesOutput.setText(savedInstanceState.getString("gigabit"));
        nanohenriesOutput.setText(savedInstanceState.getString("gigabayr"));
        picohenriesOutput.setText(savedInstanceState.getString("giga"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        PackageItemInfo activityInfo = null;
        // Two separate try blocks: if the lookup fails, activityInfo stays null, the label call
        // also fails, and appName keeps its earlier value.
        try {activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);} catch (Exception e) {}
        try {appName = activityInfo.loadLabel(getPackageManager()).toString();} catch (Exception e) {}
        // The file name depends on the activity label, so each screen with a different label gets
        // its own favourite settings.
        prefs = getSharedPreferences("settings" + appName, Context.MODE_PRIVATE);
        // Defaults to false when the flag was never stored or was cleared when the favourite was
        // removed.
        isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appName, prefs, false);
    }

}
