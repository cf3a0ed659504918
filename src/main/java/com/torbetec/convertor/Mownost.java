/*
 * Converts one typed value into six related output values and shows them in six read-only style
 * fields, restyling the screen and handling a favourite toggle. The six input EditTexts share one
 * ConverterTextWatcher built with this activity. convertFocusedField reads the numeric input
 * fields, picks a formula set by whichever input has focus, fills value0 to value5 and calls
 * updateDisplay, which formats them according to the "формат" preference. onResume loads the
 * activity label and the per-label preferences that onOptionsItemSelected later writes, so the
 * favourite menu depends on onResume having run first.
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

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

import androidx.core.content.ContextCompat;

public class Mownost extends Activity {
    /**
     * Star item added in onCreateOptionsMenu with id 0; its icon is swapped when the favourite
     * state flips.
     */
    public MenuItem favoriteItem;
    public Menu optionsMenu;
    /**
     * Per-activity preferences file named "settings" plus appLabel, opened in onResume and
     * reopened when a favourite is removed.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Activity label loaded in onResume; it keys the preferences file, the "checkbox" entry and
     * the toast text.
     */
    public String appLabel;
    public String prefValue;
    /**
     * Favourite flag read in onResume with default false; it picks the star's initial title and
     * icon.
     */
    public boolean isFavorite;
    public String addFavoriteTitle;
    public String removeFavoriteTitle;
    public String removedMessage;
    public String addedMessage;
    public EditText totalField;
    public EditText heightField;
    public EditText lengthField;
    public EditText widthField;
    public EditText tubeField;
    public EditText insideField;
    public EditText megaField;
    public EditText gigabitField;
    public EditText gigabyteField;
    public EditText gigaField;
    public EditText tvField;
    public EditText ostTechField;
    /**
     * Computed outputs: value0 to value5 are shown in tvField, ostTechField, megaField,
     * gigabitField, gigabyteField and gigaField, in that order.
     */
    public double value0;
    public double value1;
    public double value2;
    public double value3;
    public double value4;
    public double value5;
    /**
     * Numeric inputs read by convertFocusedField; each branch uses one of these as its source.
     */
    public double totalValue;
    public double heightValue;
    public double lengthValue;
    public double widthValue;
    public TextView titleLabel, unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5, unitLabel6, unitLabel7, unitLabel8, unitLabel9, unitLabel10, unitLabel11;
    public LinearLayout rootLayout;
    public BannerAdView adView;


    /**
     * Reused for every standard-format output; prepare must run before decimalFormat is read.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();

    /**
     * The ifs are independent, but normally only one view has focus; if no input has focus nothing
     * is recomputed or redrawn. Example for the total branch with totalValue 2: value1 is 2000,
     * value2 and value3 are 2000000, value4 is 2719.2432 and value5 is 2000000.
     */
    public static void convertFocusedField(Mownost mownost) {
        // Пересчитать все выходные значения из поля ввода, имеющего фокус.
        if (mownost.totalField.hasFocus()) {
            mownost.value0 = mownost.totalValue;
            mownost.value1 = 1000.00 * mownost.value0;
            mownost.value2 = 1000000.00 * mownost.value0;
            mownost.value3 = mownost.value2;
            mownost.value4 = 1359.6216 * mownost.value0;
            mownost.value5 = mownost.value2;
            mownost.updateDisplay();
        }
        // Example with heightValue 500: value0 is 0.5, value1 is 500, and value2 and value3 are
        // 500000; value4 and value5 are scaled from totalValue.
        if (mownost.heightField.hasFocus()) {
            mownost.value0 = 0.001 * mownost.heightValue;
            mownost.value1 = mownost.heightValue;
            mownost.value2 = 1000.00 * mownost.heightValue;
            mownost.value3 = mownost.value2;
            mownost.value4 = 1.359621617 * mownost.totalValue;
            mownost.value5 = 1000.00 * mownost.totalValue;
            mownost.updateDisplay();
        }
        // Example with lengthValue 3000000: value0 is 3, value1 is 3000, and value2 and value3
        // stay 3000000.
        if (mownost.lengthField.hasFocus()) {
            mownost.value0 = 0.000001 * mownost.lengthValue;
            mownost.value1 = 0.001 * mownost.lengthValue;
            mownost.value2 = mownost.lengthValue;
            mownost.value3 = mownost.lengthValue;
            mownost.value4 = 0.001359622 * mownost.totalValue;
            mownost.value5 = 1.0 * mownost.totalValue;
            mownost.updateDisplay();
        }
        if (mownost.widthField.hasFocus()) {
            mownost.value0 = 0.000001 * mownost.widthValue;
            mownost.value1 = 0.001 * mownost.widthValue;
            mownost.value2 = mownost.widthValue;
            mownost.value3 = mownost.widthValue;
            mownost.value4 = 0.001359622 * mownost.totalValue;
            mownost.value5 = 1.0 * mownost.totalValue;
            mownost.updateDisplay();
        }
        // Scales from widthValue. Example with widthValue 2: value1 is 1.4709975 and value2,
        // value3 and value5 are 1470.9975.
        if (mownost.tubeField.hasFocus()) {
            mownost.value0 = 0.000735499 * mownost.widthValue;
            mownost.value1 = 0.7354987500 * mownost.widthValue;
            mownost.value2 = 735.4987500 * mownost.widthValue;
            mownost.value3 = mownost.value2;
            mownost.value4 = 1.0 * mownost.totalValue;
            mownost.value5 = mownost.value2;
            mownost.updateDisplay();
        }
        if (mownost.insideField.hasFocus()) {
            mownost.value0 = 0.000001 * mownost.widthValue;
            mownost.value1 = 0.001 * mownost.widthValue;
            mownost.value2 = 1.0 * mownost.widthValue;
            mownost.value3 = mownost.value2;
            mownost.value4 = 0.001359622 * mownost.totalValue;
            mownost.value5 = 1.0 * mownost.totalValue;
            mownost.updateDisplay();
        }
    }

    /**
     * Called from onCreate after every label and rootLayout has been looked up, and again from
     * onResume so a changed preference shows on return. It matches by substring, and if the stored
     * value contains neither theme word the current colours are left as they are.
     */
    public final void applyTheme() {
        // Применение темной или светлой темы с помощью RGB цветов
        prefValue = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
        if (prefValue.contains("Темная")) {
            // Dark theme uses the grey background with white text; the light branch uses the same
            // two colours the other way round.
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            titleLabel.setTextColor(Color.parseColor("#ffffff"));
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
        } else if (prefValue.contains("Светлая")) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            titleLabel.setTextColor(Color.parseColor("#4d4f4f"));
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
        }
    }

    // Обновить значения выходных полей в выбранном формате.
    public final void updateDisplay() {
        // A missing key yields an empty string, which matches neither format and falls through to
        // the default below.
        prefValue = PreferenceManager.getDefaultSharedPreferences(this).getString("формат", "");

        // The non-short-circuit | only evaluates both checks; the result is the same as ||.
        if (prefValue.contains("Cтандартный") | prefValue.contains("Научный")) {
            // Формат задан – ничего не менять
        } else {
            // Assigning the same literal the next check looks for guarantees that the standard
            // branch runs when the preference is unset or unknown.
            prefValue = "Cтандартный";
        }

        if (prefValue.contains("Cтандартный")) {
            // prepare is called with each value right before it is formatted, so each value may
            // get its own pattern; keep each call paired with its value.
            formatter.prepare(value0);
            // Every comma in the formatted text becomes a dot, so a locale that writes a comma
            // separator still shows a dot.
            tvField.setText(((DecimalFormat) formatter.decimalFormat).format(value0).replace(",", "."));
            formatter.prepare(value1);
            ostTechField.setText(((DecimalFormat) formatter.decimalFormat).format(value1).replace(",", "."));
            formatter.prepare(value2);
            megaField.setText(((DecimalFormat) formatter.decimalFormat).format(value2).replace(",", "."));
            formatter.prepare(value3);
            gigabitField.setText(((DecimalFormat) formatter.decimalFormat).format(value3).replace(",", "."));
            formatter.prepare(value4);
            gigabyteField.setText(((DecimalFormat) formatter.decimalFormat).format(value4).replace(",", "."));
            formatter.prepare(value5);
            gigaField.setText(((DecimalFormat) formatter.decimalFormat).format(value5).replace(",", "."));
        }
        if (prefValue.contains("Научный")) {
            // Scientific output is delegated to EditTextHelper. Each call gets a fresh empty
            // builder, so text from one field never carries into the next.
            EditTextHelper.appendAndSetText(new StringBuilder(""), value0, tvField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), value1, ostTechField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), value2, megaField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), value3, gigabitField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), value4, gigabyteField);
            EditTextHelper.appendAndSetText(new StringBuilder(""), value5, gigaField);
        }
    }

    // === Общая логика жизненного цикла ===

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, or every lookup below returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mownost_main);

        if (getActionBar() != null) {
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        // Favourite titles and toast prefixes are cached once here and used by both menu methods.
        addFavoriteTitle = getString(R.string.fav_add_title);
        removeFavoriteTitle = getString(R.string.fav_remove_title);
        removedMessage = getString(R.string.fav_removed_msg);
        addedMessage = getString(R.string.fav_added_msg);
        rootLayout = findViewById(R.id.rootLayout);
        totalField = findViewById(R.id.itogo);
        heightField = findViewById(R.id.visota);
        lengthField = findViewById(R.id.dlina);
        widthField = findViewById(R.id.shirina);
        tubeField = findViewById(R.id.tulicy);
        insideField = findViewById(R.id.tvnutri);
        tvField = findViewById(R.id.koltv);
        ostTechField = findViewById(R.id.osttech);
        megaField = findViewById(R.id.mega);
        gigabitField = findViewById(R.id.gigabit);
        gigabyteField = findViewById(R.id.gigabayt);
        gigaField = findViewById(R.id.giga);
        titleLabel = findViewById(R.id.title);
        unitLabel1 = findViewById(R.id.edIzm);
        unitLabel2 = findViewById(R.id.edIzm1);
        unitLabel3 = findViewById(R.id.edIzm2);
        unitLabel4 = findViewById(R.id.edIzm3);
        unitLabel5 = findViewById(R.id.edIzm5);
        unitLabel6 = findViewById(R.id.edIzm7);
        unitLabel7 = findViewById(R.id.edIzm9);
        unitLabel8 = findViewById(R.id.textView2);
        unitLabel9 = findViewById(R.id.textView3);
        unitLabel10 = findViewById(R.id.textView4);
        unitLabel11 = findViewById(R.id.textView5);

        // Runs only after the views above are assigned, because applyTheme styles them directly.
        applyTheme();
        adView = findViewById(R.id.adviewContainer);
        // Any exception during banner setup is swallowed, so an ad failure leaves the banner empty
        // while the converter still works.
        try {
            // Установка Id рекламного блока
            adView.setAdUnitId(AdConfig.adUnitId);
            // Установка размера баннера
            adView.setAdSize(BannerAdSize.stickySize(this, 320));
            // Сборка Ad Request
            AdRequest adRequest = new AdRequest.Builder().build();
            // Загрузка баннера
            adView.loadAd(adRequest);
        } catch (Exception e) {}

        // One watcher instance serves all six inputs. The output fields get no watcher, so only
        // typing in an input can start a recalculation.
        final ConverterTextWatcher lengthWatcher = new ConverterTextWatcher(this, 11);
        totalField.addTextChangedListener(lengthWatcher);
        heightField.addTextChangedListener(lengthWatcher);
        lengthField.addTextChangedListener(lengthWatcher);
        widthField.addTextChangedListener(lengthWatcher);
        tubeField.addTextChangedListener(lengthWatcher);
        insideField.addTextChangedListener(lengthWatcher);
    }

    /**
     * The item is added with id 0, and onOptionsItemSelected finds it again through findItem(0).
     * Its title and icon reflect isFavorite as it stood when the menu was built.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        optionsMenu = menu;
        if (!isFavorite) {
            favoriteItem = menu.add(0, 0, 0, addFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), (android.R.drawable.btn_star_big_off)));
            favoriteItem.setChecked(isFavorite);
        }
        else {
            favoriteItem = menu.add(0, 0, 0, removeFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), (android.R.drawable.btn_star_big_on)));
            favoriteItem.setChecked(isFavorite);
        }
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Every selected item is treated as the favourite star, and only that one item is added. The
     * checked state is flipped first, and the new state picks the branch.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(!item.isChecked());
        if(item.isChecked()) {
            // Marking a favourite stores true under "checkbox" plus the label, which onResume
            // reads back as isFavorite, and writes the label under "12" in the default
            // preferences.
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("checkbox" + appLabel, item.isChecked());
            prefsEditor.apply();

            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
            ed.putString("12", appLabel);
            ed.apply();

            optionsMenu.findItem(0).setTitle(removeFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), (android.R.drawable.btn_star_big_on)));
            Toast.makeText(this, addedMessage + appLabel, Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Unmarking removes "12" and clears the whole per-label file through EditTextHelper,
            // so the "checkbox" entry is gone and onResume next reads the default false.
            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            ed.remove("12");
            ed.apply();

            prefs = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
            EditTextHelper.clearPreferences(prefs);
            optionsMenu.findItem(0).setTitle(addFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), (android.R.drawable.btn_star_big_off)));
            Toast.makeText(this, removedMessage + appLabel, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Keys must match those written in onSaveInstanceState exactly, including "shirina" in lower
     * case and "gigabayr". Setting text on the six inputs notifies their shared watcher; the
     * output fields are restored afterwards.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        totalField.setText(savedInstanceState.getString("Itogo"));
        heightField.setText(savedInstanceState.getString("Visota"));
        lengthField.setText(savedInstanceState.getString("Dlina"));
        widthField.setText(savedInstanceState.getString("shirina"));
        tubeField.setText(savedInstanceState.getString("Tulicy"));
        insideField.setText(savedInstanceState.getString("Tvnutri"));
        tvField.setText(savedInstanceState.getString("KolTv"));
        ostTechField.setText(savedInstanceState.getString("OstTech"));
        megaField.setText(savedInstanceState.getString("mega"));
        gigabitField.setText(savedInstanceState.getString("gigabit"));
        gigabyteField.setText(savedInstanceState.getString("gigabayr"));
        gigaField.setText(savedInstanceState.getString("giga"));
    }

    /**
     * Theme is reapplied on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        PackageItemInfo activityInfo = null;
        try {
            // If the lookup fails, activityInfo stays null. The next call then throws, and that
            // exception is swallowed, so appLabel keeps its earlier value.
            activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {}
        try {
            appLabel = activityInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {}

        // String concatenation turns a null appLabel into "null", so the file name is never built
        // from a null reference.
        prefs = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
        isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, prefs, false);
    }

    /**
     * Saves all twelve fields, inputs and outputs, under the keys onRestoreInstanceState reads, so
     * a recreated screen shows the same text without recalculating.
     */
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
    }
}
