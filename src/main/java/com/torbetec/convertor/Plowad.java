/*
 * Converts a number typed into any one of seven input fields into seven output fields, each output
 * 100 times the one before it. The results are shown in one of two display formats chosen in the
 * default preferences. onCreate finds the views, applies the theme, tries to load a banner ad and
 * attaches one shared ConverterTextWatcher to all seven inputs. The static convertFromFocusedField
 * writes the seven output values from whichever input has focus and then calls updateOutputs.
 * onResume reapplies the theme and reloads the per-profile favorite flag, which the options menu
 * uses to add or remove the screen from favorites. Field text survives recreation through matching
 * bundle keys in onSaveInstanceState and onRestoreInstanceState.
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


import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

import androidx.core.content.ContextCompat;

public class Plowad extends Activity {
    public EditText totalInput;
    /**
     * The seven output fields, from baseOutput to trillionOutput, show the same quantity at scales
     * 1, 100, 10^4, 10^6, 10^8, 10^10 and 10^12 of baseOutput's unit.
     */
    public EditText baseOutput;
    public EditText centiOutput;
    public EditText tenThousandOutput;
    public EditText millionOutput;
    public EditText hundredMillionOutput;
    public EditText tenBillionOutput;
    public EditText trillionOutput;
    /**
     * The output value fields from baseValue to trillionValue are written by
     * convertFromFocusedField and read by updateOutputs. The input value fields are only read
     * here.
     */
    public double totalValue;
    public double baseValue;
    public double centiValue;
    public double tenThousandValue;
    public double millionValue;
    public double hundredMillionValue;
    public double tenBillionValue;
    public double trillionValue;
    /**
     * Each input sits at one scale relative to base: total 1, height 100, length 10^4, width 10^6,
     * tulicy 10^8, inside 10^10, count 10^12. An input is therefore copied unchanged into the
     * output of equal scale.
     */
    public EditText heightInput;
    public double heightValue;
    public EditText lengthInput;
    public double lengthValue;
    public EditText widthInput;
    public double widthValue;
    public EditText tulicyInput;
    public double tulicyValue;
    public EditText insideInput;
    public double insideValue;
    public EditText countInput;
    public double countValue;
    /**
     * One formatter is shared by all seven outputs in the first format, so its configuration after
     * a prepare call belongs only to the value just prepared.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set from the activity label in onResume. It names the per-profile preference file "settings"
     * + name and the "checkbox" + name flag.
     */
    public String profileName;
    public SharedPreferences prefs;
    public Menu optionsMenu;
    /**
     * Loaded in onResume and read by onCreateOptionsMenu to choose the item's title and star icon.
     */
    public boolean isFavorite;
    public MenuItem favoriteItem;
    public String addFavoriteTitle;
    public String removeFavoriteTitle;
    public String removedMessage;
    public String addedMessage;
    public LinearLayout rootLayout;
    /**
     * Scratch value reused by applyTheme for the theme setting and by updateOutputs for the format
     * setting, so its content depends on which of them ran last.
     */
    public String prefValue;
    /**
     * The fourteen labels are only recolored, by applyTheme.
     */
    public TextView unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5;
    public TextView unitLabel6, unitLabel7, unitLabel8, unitLabel9, unitLabel10;
    public TextView unitLabel11, unitLabel12, unitLabel13, unitLabel14;
    public BannerAdView adBanner;

    // The input values are filled in by the text watcher before this is called.
    public static void convertFromFocusedField(Plowad plowad) {
        // Each block scales one input by powers of 100: it divides by 100 for each step below that
        // input's scale and multiplies by 100 for each step above it. Example: total = 2 gives
        // base 2, centi 200, tenThousand 20000, million 2e6, hundredMillion 2e8, tenBillion 2e10
        // and trillion 2e12. If no input has focus, nothing changes and updateOutputs is not
        // called.
        if (plowad.totalInput.hasFocus()) {
            plowad.baseValue = plowad.totalValue;
            plowad.centiValue = plowad.totalValue * 100.0;
            plowad.tenThousandValue = plowad.totalValue * 10000.0;
            plowad.millionValue = plowad.totalValue * 1000000.0;
            plowad.hundredMillionValue = plowad.totalValue * 100000000.0;
            // Derived from hundredMillionValue set on the line above, so this line must stay after
            // it. The result equals total × 10^10.
            plowad.tenBillionValue = plowad.hundredMillionValue * 100.0;
            // 1.0E9 × 1000 is 10^12.
            plowad.trillionValue = plowad.totalValue * 1.0E9 * 1000.0;
            plowad.updateOutputs();
        }
        // The blocks are separate ifs, not else-ifs; each runs only while its own field has focus
        // and ends by refreshing every output. Example: height = 5 gives base 0.05, centi 5,
        // tenThousand 500 and trillion 5e10.
        if (plowad.heightInput.hasFocus()) {
            plowad.baseValue = plowad.heightValue * 0.01;
            plowad.centiValue = plowad.heightValue;
            plowad.tenThousandValue = plowad.heightValue * 100.0;
            plowad.millionValue = plowad.heightValue * 10000.0;
            plowad.hundredMillionValue = plowad.heightValue * 1000000.0;
            plowad.tenBillionValue = plowad.heightValue * 1.0E8;
            // 1.0E9 × 10 is 10^10.
            plowad.trillionValue = plowad.heightValue * 1.0E9 * 10.0;
            plowad.updateOutputs();
        }
        if (plowad.lengthInput.hasFocus()) {
            // Example: length = 10000 gives base 1 and centi 100.
            plowad.baseValue = plowad.lengthValue * 0.0001;
            plowad.centiValue = plowad.lengthValue * 0.01;
            plowad.tenThousandValue = plowad.lengthValue;
            plowad.millionValue = plowad.lengthValue * 100.0;
            plowad.hundredMillionValue = plowad.lengthValue * 10000.0;
            plowad.tenBillionValue = plowad.lengthValue * 1000000.0;
            plowad.trillionValue = plowad.lengthValue * 1.0E8;
            plowad.updateOutputs();
        }
        if (plowad.widthInput.hasFocus()) {
            // Example: width = 3 gives base 3e-6, million 3 and trillion 3e6.
            plowad.baseValue = plowad.widthValue * 1.0E-6;
            plowad.centiValue = plowad.widthValue * 1.0E-4;
            plowad.tenThousandValue = plowad.widthValue * 0.01;
            plowad.millionValue = plowad.widthValue;
            plowad.hundredMillionValue = plowad.widthValue * 100.0;
            plowad.tenBillionValue = plowad.widthValue * 10000.0;
            plowad.trillionValue = plowad.widthValue * 1000000.0;
            plowad.updateOutputs();
        }
        if (plowad.tulicyInput.hasFocus()) {
            // Example: tulicy = 1 gives base 1e-8 and trillion 10^4.
            plowad.baseValue = plowad.tulicyValue * 1.0E-8;
            plowad.centiValue = plowad.tulicyValue * 1.0E-6;
            plowad.tenThousandValue = plowad.tulicyValue * 1.0E-4;
            plowad.millionValue = plowad.tulicyValue * 0.01;
            plowad.hundredMillionValue = plowad.tulicyValue;
            plowad.tenBillionValue = plowad.tulicyValue * 100.0;
            plowad.trillionValue = plowad.tulicyValue * 10000.0;
            plowad.updateOutputs();
        }
        if (plowad.insideInput.hasFocus()) {
            // Example: inside = 50 gives base 5e-9 and trillion 5000.
            plowad.baseValue = plowad.insideValue * 1.0E-10;
            plowad.centiValue = plowad.insideValue * 1.0E-8;
            plowad.tenThousandValue = plowad.insideValue * 1.0E-6;
            plowad.millionValue = plowad.insideValue * 1.0E-4;
            plowad.hundredMillionValue = plowad.insideValue * 0.01;
            plowad.tenBillionValue = plowad.insideValue;
            plowad.trillionValue = plowad.insideValue * 100.0;
            plowad.updateOutputs();
        }
        if (plowad.countInput.hasFocus()) {
            // Example: count = 1e12 gives base 1 and tenBillion 1e10.
            plowad.baseValue = plowad.countValue * 1.0E-12;
            plowad.centiValue = plowad.countValue * 1.0E-10;
            plowad.tenThousandValue = plowad.countValue * 1.0E-8;
            plowad.millionValue = plowad.countValue * 1.0E-6;
            plowad.hundredMillionValue = plowad.countValue * 1.0E-4;
            plowad.tenBillionValue = plowad.countValue * 0.01;
            plowad.trillionValue = plowad.countValue;
            plowad.updateOutputs();
        }
    }

    /**
     * Reads the "темы" key from the default preferences, using an empty string when the key is
     * absent. A value containing "Темная" gives a #4d4f4f background with white labels, and one
     * containing "Светлая" gives the reverse. Any other value, including an empty one, leaves the
     * current colors unchanged. This is called from both onCreate and onResume, so the theme is
     * reapplied on every resume.
     */
    public final void applyTheme() {
        this.prefValue = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
        if (this.prefValue.contains("Темная")){
            this.rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            this.unitLabel1.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel2.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel3.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel4.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel5.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel6.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel7.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel8.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel9.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel10.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel11.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel12.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel13.setTextColor(Color.parseColor("#ffffff"));
            this.unitLabel14.setTextColor(Color.parseColor("#ffffff"));
        } else if (this.prefValue.contains("Светлая")){
            this.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            this.unitLabel1.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel2.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel3.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel4.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel5.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel6.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel7.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel8.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel9.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel10.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel11.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel12.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel13.setTextColor(Color.parseColor("#4d4f4f"));
            this.unitLabel14.setTextColor(Color.parseColor("#4d4f4f"));
        }
    }

    /**
     * Writes the seven output values into their fields in the format named by the "формат" key of
     * the default preferences.
     */
    public final void updateOutputs() {
        this.prefValue = PreferenceManager.getDefaultSharedPreferences(this).getString("формат", "");
        // A value containing neither the escaped name nor "Научный" is replaced with the escaped
        // name. The first branch is therefore the default, including when the key is absent and
        // the value is empty.
        if (this.prefValue.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439") | this.prefValue.contains("Научный")) {
        } else {
            this.prefValue = "C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439";
        }
        // The two format tests are separate ifs. A value containing both names fills the fields
        // twice, and the second pass wins.
        if (this.prefValue.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")) {
            // The one shared formatter is reconfigured from each value just before that value is
            // formatted, so each prepare must stay paired with its format call. Every comma in the
            // result is turned into a dot.
            this.formatter.prepare(this.baseValue);
            this.baseOutput.setText(this.formatter.decimalFormat.format(this.baseValue).replace(",", "."));
            this.formatter.prepare(this.centiValue);
            this.centiOutput.setText(this.formatter.decimalFormat.format(this.centiValue).replace(",", "."));
            this.formatter.prepare(this.tenThousandValue);
            this.tenThousandOutput.setText(this.formatter.decimalFormat.format(this.tenThousandValue).replace(",", "."));
            this.formatter.prepare(this.millionValue);
            this.millionOutput.setText(this.formatter.decimalFormat.format(this.millionValue).replace(",", "."));
            this.formatter.prepare(this.hundredMillionValue);
            this.hundredMillionOutput.setText(this.formatter.decimalFormat.format(this.hundredMillionValue).replace(",", "."));
            this.formatter.prepare(this.tenBillionValue);
            this.tenBillionOutput.setText(this.formatter.decimalFormat.format(this.tenBillionValue).replace(",", "."));
            this.formatter.prepare(this.trillionValue);
            this.trillionOutput.setText(this.formatter.decimalFormat.format(this.trillionValue).replace(",", "."));
        }
        if (this.prefValue.contains("Научный")) {
            // The "Научный" branch passes each value to EditTextHelper.appendAndSetText with a
            // fresh empty builder, so no text carries over between fields.
            EditTextHelper.appendAndSetText(new StringBuilder(""), this.baseValue, this.baseOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), this.centiValue, this.centiOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), this.tenThousandValue, this.tenThousandOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), this.millionValue, this.millionOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), this.hundredMillionValue, this.hundredMillionOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), this.tenBillionValue, this.tenBillionOutput);
            EditTextHelper.appendAndSetText(new StringBuilder(""), this.trillionValue, this.trillionOutput);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The order here matters: the views must be found before applyTheme recolors them and
        // before the watchers are attached to them.
        super.onCreate(bundle);
        setContentView(R.layout.plowad);
        this.rootLayout = findViewById(R.id.gridlayout);
        // getActionBar can return null, for example under a theme without an action bar, so the
        // call is guarded.
        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        this.totalInput = findViewById(R.id.itogo);
        this.heightInput = findViewById(R.id.visota);
        this.lengthInput = findViewById(R.id.dlina);
        this.widthInput = findViewById(R.id.shirina);
        this.tulicyInput = findViewById(R.id.tulicy);
        this.insideInput = findViewById(R.id.tvnutri);
        this.countInput = findViewById(R.id.koltv);
        this.baseOutput = findViewById(R.id.ostTech);
        this.centiOutput = findViewById(R.id.mega);
        this.tenThousandOutput = findViewById(R.id.gigabit);
        this.millionOutput = findViewById(R.id.gigabayr);
        this.hundredMillionOutput = findViewById(R.id.giga);
        this.tenBillionOutput = findViewById(R.id.giagbitdva);
        this.trillionOutput = findViewById(R.id.terrabit);
        this.unitLabel1 = findViewById(R.id.textView);
        this.unitLabel2 = findViewById(R.id.textView2);
        this.unitLabel3 = findViewById(R.id.textView4);
        this.unitLabel4 = findViewById(R.id.textView5);
        this.unitLabel5 = findViewById(R.id.textView6);
        this.unitLabel6 = findViewById(R.id.textView7);
        this.unitLabel7 = findViewById(R.id.textView8);
        this.unitLabel8 = findViewById(R.id.textView9);
        this.unitLabel9 = findViewById(R.id.textView10);
        this.unitLabel10 = findViewById(R.id.textView0);
        this.unitLabel11 = findViewById(R.id.textView00);
        this.unitLabel12 = findViewById(R.id.textView000);
        this.unitLabel13 = findViewById(R.id.textView0000);
        this.unitLabel14 = findViewById(R.id.textView00000);
        // These strings are read once here and reused by the options menu and the favorite toasts.
        this.addFavoriteTitle = getString(R.string.textView22);
        this.removeFavoriteTitle = getString(R.string.textView53);
        this.removedMessage = getString(R.string.removed);
        this.addedMessage = getString(R.string.added);
        applyTheme();
        // Any exception thrown while setting up or loading the banner is swallowed, so an ad
        // failure leaves the converter usable.
        BannerAdView adView = this.adBanner = findViewById(R.id.adBanner);
        try {
            adView.setAdUnitId(AdConfig.adUnitId);
            adBanner.setAdSize(BannerAdSize.stickySize(this, 320));
            adBanner.loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
        }
        // One watcher instance is shared by all seven inputs.
        ConverterTextWatcher watcher = new ConverterTextWatcher(this, 14);
        this.totalInput.addTextChangedListener(watcher);
        this.heightInput.addTextChangedListener(watcher);
        this.lengthInput.addTextChangedListener(watcher);
        this.widthInput.addTextChangedListener(watcher);
        this.tulicyInput.addTextChangedListener(watcher);
        this.insideInput.addTextChangedListener(watcher);
        this.countInput.addTextChangedListener(watcher);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single checkable item with id 0 whose title, icon and check state follow
        // isFavorite. onOptionsItemSelected later retitles it by looking up that id.
        super.onCreateOptionsMenu(menu);
        this.optionsMenu = menu;
        if (!this.isFavorite) {
            this.favoriteItem = menu.add(0, 0, 0, this.addFavoriteTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            this.favoriteItem.setChecked(this.isFavorite);
        } else {
            this.favoriteItem = menu.add(0, 0, 0, this.removeFavoriteTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            this.favoriteItem.setChecked(this.isFavorite);
        }
        this.favoriteItem.setCheckable(true);
        // The star always stays in the action bar.
        this.favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The check state is flipped first, and the branch then follows the new state. Any
        // selected item arrives here, but onCreateOptionsMenu adds only the item with id 0.
        menuItem.setChecked(!menuItem.isChecked());
        if (menuItem.isChecked()) {
            // When checked, true is stored under "checkbox" + profileName in the per-profile file
            // that onResume opened. This is the flag that onResume reads back.
            this.prefsEditor = this.prefs.edit();
            this.prefsEditor.putBoolean("checkbox" + this.profileName, menuItem.isChecked());
            this.prefsEditor.apply();
            // profileName is also recorded under key "15" in the default preferences.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("15", this.profileName);
            editor.apply();
            this.optionsMenu.findItem(0).setTitle(this.removeFavoriteTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            // The toast text is addedMessage followed directly by profileName.
            Toast.makeText(this, this.addedMessage + this.profileName, Toast.LENGTH_SHORT).show();
        } else {
            // When unchecked, key "15" is removed, the per-profile file is reopened and passed to
            // EditTextHelper.clearPreferences, and the title and icon switch back.
            SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit2.remove("15");
            edit2.apply();
            this.prefs = getSharedPreferences("settings" + this.profileName, MODE_PRIVATE);
            EditTextHelper.clearPreferences(this.prefs);
            this.optionsMenu.findItem(0).setTitle(this.addFavoriteTitle);
            this.favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, this.removedMessage + this.profileName, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Each key must match the one used in onSaveInstanceState exactly, including the lowercase
        // "shirina". A missing key makes getString return null, which setText shows as empty text.
        // setText also notifies the TextWatchers attached in onCreate.
        this.totalInput.setText(bundle.getString("Itogo"));
        this.heightInput.setText(bundle.getString("Visota"));
        this.lengthInput.setText(bundle.getString("Dlina"));
        this.widthInput.setText(bundle.getString("shirina"));
        this.tulicyInput.setText(bundle.getString("Tulicy"));
        this.insideInput.setText(bundle.getString("Tvnutri"));
        this.countInput.setText(bundle.getString("KolTv"));
        // The output fields are restored from the bundle directly, not recomputed.
        this.baseOutput.setText(bundle.getString("OstTech"));
        this.centiOutput.setText(bundle.getString("mega"));
        this.tenThousandOutput.setText(bundle.getString("gigabit"));
        this.millionOutput.setText(bundle.getString("gigabayr"));
        this.hundredMillionOutput.setText(bundle.getString("giga"));
        this.tenBillionOutput.setText(bundle.getString("giagbitdva"));
        this.trillionOutput.setText(bundle.getString("terrabit"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on each resume so the theme preference takes effect without recreating the
        // screen.
        applyTheme();
        PackageItemInfo activityInfo = null;
        try {
            // A failed lookup leaves activityInfo null, and
            // the null dereference below is then caught as well.
            activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception ignored) {
        }
        try {
            // The activity label becomes profileName. If either lookup fails, profileName keeps
            // the value it had before.
            this.profileName = activityInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception ignored) {
        }
        // isFavorite defaults to false when no flag has been stored.
        this.prefs = getSharedPreferences("settings" + this.profileName, MODE_PRIVATE);
        // Reads the same "checkbox" + profileName key that onOptionsItemSelected writes.
        this.isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), this.profileName, this.prefs, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Both the inputs and the outputs are saved, so the shown results come back as they were.
        // Each key pairs with a read in onRestoreInstanceState.
        EditTextHelper.saveText(this.totalInput, bundle, "Itogo");
        EditTextHelper.saveText(this.heightInput, bundle, "Visota");
        EditTextHelper.saveText(this.lengthInput, bundle, "Dlina");
        EditTextHelper.saveText(this.widthInput, bundle, "shirina");
        EditTextHelper.saveText(this.tulicyInput, bundle, "Tulicy");
        EditTextHelper.saveText(this.insideInput, bundle, "Tvnutri");
        EditTextHelper.saveText(this.countInput, bundle, "KolTv");
        EditTextHelper.saveText(this.baseOutput, bundle, "OstTech");
        EditTextHelper.saveText(this.centiOutput, bundle, "mega");
        EditTextHelper.saveText(this.tenThousandOutput, bundle, "gigabit");
        EditTextHelper.saveText(this.millionOutput, bundle, "gigabayr");
        EditTextHelper.saveText(this.hundredMillionOutput, bundle, "giga");
        EditTextHelper.saveText(this.tenBillionOutput, bundle, "giagbitdva");
        EditTextHelper.saveText(this.trillionOutput, bundle, "terrabit");
    }
}
