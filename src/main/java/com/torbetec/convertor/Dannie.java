/*
 * Runs an Android screen that converts a data-size value typed into any of eighteen input fields
 * into eighteen bit and byte units, shows the results in matching output fields, and lets the user
 * mark the screen as a favourite with a star in the action bar. onCreate binds every view, tries
 * to load a banner ad, applies the stored theme and attaches one shared ConverterTextWatcher to
 * all inputs. Static methods expose the inputs, the current value, clearing and conversion to code
 * outside the instance. convert picks the block for the focused input, fills the shared amount
 * fields and calls updateOutputFields, which writes them in the stored standard or scientific
 * format. onResume reloads the theme, the activity label and the favourite flag, and field text
 * survives recreation through paired Bundle keys.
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


import config.AdConfig;
import androidx.core.content.ContextCompat;
import formatting.NumberFormatHelper;
import app.textwatch.ConverterTextWatcher;
import util.EditTextHelper;

/**
 * Keeps every view reference and every computed amount in public fields, so the static helpers
 * below, which each take a Dannie argument, can read and write them directly. Lifecycle and menu
 * callbacks reach the fields from the activity's main thread.
 */
public class Dannie extends Activity {
    /**
     * Favourite state as last read in onResume from the per-label preferences. onCreateOptionsMenu
     * uses it to choose the star's title, icon and initial checked state. Toggling the star does
     * not update this field; the click handler works from the menu item's own checked flag.
     */
    public boolean isFavorite;
    /**
     * Activity label loaded in onResume. It names the per-label preference file ("settings" plus
     * label) and the favourite key ("checkbox" plus label), is stored under "4" in the default
     * preferences, and ends each toast text. Until onResume assigns it, it is null, which string
     * concatenation renders as "null".
     */
    public String appLabel;
    /**
     * One formatter shared by every output field in standard mode. Each prepare call reconfigures
     * its decimalFormat, so it only ever reflects the most recently prepared value.
     */
    public final NumberFormatHelper numberFormat = new NumberFormatHelper();
    /**
     * Per-label preference file, opened in onResume and reopened in the unfavourite branch of
     * onOptionsItemSelected. The favourite branch calls edit on it directly, so onResume must have
     * run before the star is tapped.
     */
    public SharedPreferences preferences;
    /**
     * Editor taken fresh from preferences each time the star becomes checked. apply updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Number the conversion starts from, stored by setCurrentValue and read by convert. It carries
     * no unit of its own; the input field that holds focus decides which unit it is read as.
     */
    public double currentValue;
    /**
     * The eighteen editable fields, one per unit. onCreate attaches the same text watcher to each,
     * and convert tests their focus to decide which conversion block applies.
     */
    public EditText bitsInput, bytesInput, kilobitsInput, kilobytesInput, kibibitsInput, kibibytesInput,
            megabitsInput, megabytesInput, mebibitsInput, mebibytesInput, gigabitsInput,
            gigabytesInput, gibibytesInput, gibibitsInput, terabitsInput, terabytesInput,
            tebibytesInput, tebibitsInput;
    /**
     * Results of the last conversion, one per unit. convert fills all eighteen within a single
     * block and updateOutputFields formats them. When no input has focus they keep their previous
     * values.
     */
    public double bitsAmount, bytesAmount, kilobitsAmount, kilobytesAmount, kibibytesAmount, kibibitsAmount,
    megabitsAmount, megabytesAmount, gigabytesAmount, gibibitsAmount, mebibytesAmount, mebibitsAmount,
        terabitsAmount, terabytesAmount, gigabitsAmount, gibibytesAmount, tebibytesAmount, tebibitsAmount;
    /**
     * Fields that display the converted values. updateOutputFields writes them, clearOutputs
     * empties them and onRestoreInstanceState puts saved text back.
     */
    public EditText outputBits, outputBytes, outputKilobits, outputKilobytes,  outputKibibytes, outputKibibits,
    outputMegabits, outputMegabytes, outputGigabytes, outputMebibytes, outputMebibits, outputGigabits,
    outputGibibytes, outputGibibits, outputTerabits, outputTerabytes, outputTebibytes, outputTebibits;
    /**
     * Menu titles and toast prefixes read from string resources in onCreate. onCreateOptionsMenu
     * passes them straight to menu.add and setTitle, so they must be loaded before the menu is
     * built.
     */
    public String addToFavoritesTitle, removeFromFavoritesTitle, removedFromFavoritesMessage, addedToFavoritesMessage;
    /**
     * Menu received in onCreateOptionsMenu, kept so the click handler can find the star with
     * findItem(Menu.NONE). That id is 0 because the star was added with Menu.NONE as its id.
     */
    public Menu optionsMenu;
    /**
     * Scratch slot for the last preference string read. applyTheme stores the theme name here and
     * updateOutputFields the output format, each overwriting the other, so the value only means
     * something inside the method that just read it.
     */
    public String storedValue;
    public MenuItem favoriteItem; // Пункт меню со звездочкой "избранное"
    /**
     * Unit caption labels numbered 1 to 36 with no gaps. onCreate binds every one of them and both
     * branches of applyTheme recolour every one of them.
     */
    public TextView unitLabel12, unitLabel13, unitLabel14, unitLabel15, unitLabel16, unitLabel17, unitLabel18, unitLabel19, unitLabel20, unitLabel21, unitLabel22, unitLabel23,
            unitLabel24, unitLabel25, unitLabel26, unitLabel27, unitLabel30, unitLabel31, unitLabel32, unitLabel33, unitLabel34, unitLabel35,
            unitLabel36, unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5, unitLabel6, unitLabel7, unitLabel8, unitLabel9, unitLabel10,
            unitLabel11, unitLabel28, unitLabel29;
    /**
     * Receives the theme background colour in applyTheme, so it must be bound before the first
     * applyTheme call.
     */
    public LinearLayout rootLayout; // Ссылка на корневой Layout экрана
    /**
     * Found by id in onCreate. If configuring or loading it throws, the view stays in the layout
     * without an ad.
     */
    public BannerAdView bannerAdView; // Объявляем переменную bannerAdView для хранения ссылки на баннер

    /**
     * Binds every view before applyTheme and before attaching listeners, because both dereference
     * these fields. The method is final, so subclasses cannot change this order.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) { // Override метод onCreate
        super.onCreate(savedInstanceState); // Вызываем метод onCreate суперкласс
        this.setContentView(R.layout.dannie_main); // Устанавливаем макет экрана
        // getActionBar returns null when the window theme has no action bar, so the check skips
        // the call in that case instead of throwing.
        if (this.getActionBar() != null) {
        this.getActionBar().setDisplayShowHomeEnabled(false); // Убираем логотип из ActionBar, не используя Toolbar
    }
        // Инициализация BannerAdView
        bannerAdView = findViewById(R.id.bannerView);
        // Any exception from setting the unit id, the size or the request is caught and ignored,
        // so a banner failure never stops the rest of onCreate.
        try {
            bannerAdView.setAdUnitId(AdConfig.adUnitId);
            bannerAdView.setAdSize(BannerAdSize.stickySize(this, 320));
            final AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        } catch (final Exception ignored) {
        }

        // Инициализируем переменную rootLayout, указывая на id корневого Layout
        rootLayout = findViewById(R.id.rootLayyout);

        // Labels are bound before applyTheme runs below, because it calls setTextColor on each of
        // them and an unbound field would throw a NullPointerException.
        unitLabel18= findViewById(R.id.unitLabel18);
        unitLabel19= findViewById(R.id.unitLabel19);
        unitLabel20= findViewById(R.id.unitLabel20);
        unitLabel21 = findViewById(R.id.unitLabel21);
        unitLabel22= findViewById(R.id.unitLabel22);
        unitLabel23 = findViewById(R.id.unitLabel23);
        unitLabel24= findViewById(R.id.unitLabel24);
        unitLabel25= findViewById(R.id.unitLabel25);
        unitLabel26= findViewById(R.id.unitLabel26);
        unitLabel27 = findViewById(R.id.unitLabel27);
        unitLabel28 = findViewById(R.id.unitLabel28);
        unitLabel29 = findViewById(R.id.unitLabel29);
        unitLabel30= findViewById(R.id.unitLabel30);
        unitLabel31= findViewById(R.id.unitLabel31);
        unitLabel32 = findViewById(R.id.unitLabel32);
        unitLabel33 = findViewById(R.id.unitLabel33);
        unitLabel34= findViewById(R.id.unitLabel34);
        unitLabel35= findViewById(R.id.unitLabel35);
        unitLabel36= findViewById(R.id.unitLabel36);
        unitLabel1 = findViewById(R.id.unitLabel1);
        unitLabel2= findViewById(R.id.unitLabel2);
        unitLabel3 = findViewById(R.id.unitLabel3);
        unitLabel4= findViewById(R.id.unitLabel4);
        unitLabel5= findViewById(R.id.unitLabel5);
        unitLabel6= findViewById(R.id.unitLabel6);
        unitLabel7= findViewById(R.id.unitLabel7);
        unitLabel8= findViewById(R.id.unitLabel8);
        unitLabel9= findViewById(R.id.unitLabel9);
        unitLabel10= findViewById(R.id.unitLabel10);
        unitLabel11= findViewById(R.id.unitLabel11);
        unitLabel12= findViewById(R.id.unitLabel12);
        unitLabel13= findViewById(R.id.unitLabel13);
        unitLabel14= findViewById(R.id.unitLabel14);
        unitLabel15= findViewById(R.id.unitLabel15);
        unitLabel16= findViewById(R.id.unitLabel16);
        unitLabel17= findViewById(R.id.unitLabel17);

        // The input fields get the shared watcher later in this method. convert checks their focus
        // in a fixed order: bits, bytes, decimal and binary kilo, mega, giga and tera units.
        bitsInput = findViewById(R.id.bitsInput);
        bytesInput = findViewById(R.id.bytesInput);
        kilobitsInput = findViewById(R.id.kilobitsInput);
        kilobytesInput = findViewById(R.id.kilobytesInput);
        kibibytesInput = findViewById(R.id.kibibytesInput);
        kibibitsInput = findViewById(R.id.kibibitsInput);
        megabitsInput = findViewById(R.id.megabitsInput);
        megabytesInput = findViewById(R.id.megabytesInput);
        mebibytesInput = findViewById(R.id.mebibytesInput);
        mebibitsInput = findViewById(R.id.mebibitsInput);
        gigabitsInput = findViewById(R.id.gigabitsInput);
        gigabytesInput = findViewById(R.id.gigabytesInput);
        gibibytesInput = findViewById(R.id.gibibytesInput);
        gibibitsInput = findViewById(R.id.gibibitsInput);
        terabitsInput = findViewById(R.id.terabitsInput);
        terabytesInput = findViewById(R.id.terabytesInput);
        tebibytesInput= findViewById(R.id.tebibytesInput);
        tebibitsInput= findViewById(R.id.tebibitsInput);

        // Output fields must be bound before any text change can reach convert, since each
        // conversion block ends by writing all of them.
        outputBits= findViewById(R.id.outputBits);
        outputBytes= findViewById(R.id.outputBytes);
        outputKilobits= findViewById(R.id.outputKilobits);
        outputKilobytes= findViewById(R.id.outputKilobytes);
        outputKibibytes= findViewById(R.id.outputKibibytes);
        outputKibibits= findViewById(R.id.outputKibibits);
        outputMegabits= findViewById(R.id.outputMegabits);
        outputMegabytes= findViewById(R.id.outputMegabytes);
        outputMebibytes= findViewById(R.id.outputMebibytes);
        outputMebibits= findViewById(R.id.outputMebibits);
        outputGigabits= findViewById(R.id.outputGigabits);
        outputGigabytes= findViewById(R.id.outputGigabytes);
        outputGibibytes= findViewById(R.id.outputGibibytes);
        outputGibibits= findViewById(R.id.outputGibibits);
        outputTerabits= findViewById(R.id.outputTerabits);
        outputTerabytes= findViewById(R.id.outputTerabytes);
        outputTebibytes= findViewById(R.id.outputTebibytes);
        outputTebibits= findViewById(R.id.outputTebibits);

        // Applies the stored theme now that rootLayout and every label are bound. onResume applies
        // it again, so a theme stored while this screen was paused shows on return.
        applyTheme();

        // Loaded here, before the menu can be created, because onCreateOptionsMenu uses these
        // strings as item titles.
        addToFavoritesTitle = getString(R.string.dob); // Строка для добавления в избранное
        removeFromFavoritesTitle = getString(R.string.ud); // Строка для удаления из избранного
        removedFromFavoritesMessage = getString(R.string.udalen); // Сообщение об удалении
        addedToFavoritesMessage = getString(R.string.dobav); // Сообщение о добавлении
        // One watcher instance is shared by all eighteen inputs, so any state it keeps is common
        // to them. Its constructor receives this activity and the integer 4.
        final ConverterTextWatcher converterTextWatcher = new ConverterTextWatcher(this, 4);

        // Listeners are attached last, after inputs, outputs and labels are bound, so any callback
        // they trigger finds every field set.
        bitsInput.addTextChangedListener(converterTextWatcher);
        bytesInput.addTextChangedListener(converterTextWatcher);
        kilobitsInput.addTextChangedListener(converterTextWatcher);
        kilobytesInput.addTextChangedListener(converterTextWatcher);
        kibibitsInput.addTextChangedListener(converterTextWatcher);
        kibibytesInput.addTextChangedListener(converterTextWatcher);
        megabitsInput.addTextChangedListener(converterTextWatcher);
        megabytesInput.addTextChangedListener(converterTextWatcher);
        mebibitsInput.addTextChangedListener(converterTextWatcher);
        mebibytesInput.addTextChangedListener(converterTextWatcher);
        gigabitsInput.addTextChangedListener(converterTextWatcher);
        gigabytesInput.addTextChangedListener(converterTextWatcher);
        gibibitsInput.addTextChangedListener(converterTextWatcher);
        gibibytesInput.addTextChangedListener(converterTextWatcher);
        terabitsInput.addTextChangedListener(converterTextWatcher);
        terabytesInput.addTextChangedListener(converterTextWatcher);
        tebibitsInput.addTextChangedListener(converterTextWatcher);
        tebibytesInput.addTextChangedListener(converterTextWatcher);

    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        optionsMenu = menu;
        if (!isFavorite) {
            favoriteItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, addToFavoritesTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off)); // Значок "не в избранном"
            // The checked flag mirrors isFavorite, so the first tap in onOptionsItemSelected flips
            // it to the opposite state and runs the matching branch.
            favoriteItem.setChecked(isFavorite);
        } else {
            favoriteItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, removeFromFavoritesTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on)); // Значок "в избранном"
            favoriteItem.setChecked(isFavorite);
        }
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS); // Всегда показывать звездочку в ActionBar
        // Returning true makes the menu display.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        item.setChecked(!item.isChecked());
        if (item.isChecked()) {
            // Newly checked: writes true for "checkbox" plus the label into the per-label file
            // opened in onResume, so the next onResume reads this screen as favourited.
            preferencesEditor = preferences.edit();
            preferencesEditor.putBoolean("checkbox" + appLabel, item.isChecked());
            preferencesEditor.apply();

            // The default preferences hold a single label under key "4". Favouriting this screen
            // overwrites whatever label that key held before.
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            final SharedPreferences.Editor editor2 = defaultSharedPreferences.edit();
            editor2.putString("4", appLabel);
            editor2.apply();

            optionsMenu.findItem(Menu.NONE).setTitle(removeFromFavoritesTitle); // Изменяем заголовок пункта меню
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on)); // Изменяем значок на "в избранном"

            // Показываем Toast сообщение
            final Toast toastAdd = Toast.makeText(this, addedToFavoritesMessage + appLabel, Toast.LENGTH_SHORT);
            toastAdd.show();
        } else {
            // Unchecked: removes the "4" entry from the default preferences whatever label it
            // currently holds, even one that is not this screen's.
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final SharedPreferences.Editor editor1 = defaultSharedPreferences.edit();
            editor1.remove("4");
            editor1.apply();

            // Reopens the per-label file from the current appLabel and hands it to
            // EditTextHelper.clearPreferences. Unlike the checked branch, this branch writes no
            // explicit false for the checkbox key.
            preferences = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
            EditTextHelper.clearPreferences(preferences);

            optionsMenu.findItem(Menu.NONE).setTitle(addToFavoritesTitle); // Изменяем заголовок пункта меню
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off)); // Изменяем значок на "не в избранном"

            // Показываем Toast сообщение
            final Toast toastRemove = Toast.makeText(this, removedFromFavoritesMessage + appLabel, Toast.LENGTH_SHORT);
            toastRemove.show();
        }
        // Returning true reports the selection as handled.
        return true;
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Each setText on an input fires the shared text watcher attached in onCreate, just as
        // typing would.
        bitsInput.setText(savedInstanceState.getString("Itogo"));
        bytesInput.setText(savedInstanceState.getString("Visota"));
        kilobitsInput.setText(savedInstanceState.getString("Dlina"));
        kilobytesInput.setText(savedInstanceState.getString("shirina"));
        kibibitsInput.setText(savedInstanceState.getString("Tulicy"));
        kibibytesInput.setText(savedInstanceState.getString("Tvnutri"));
        megabitsInput.setText(savedInstanceState.getString("KolTv"));
        megabytesInput.setText(savedInstanceState.getString("OstTech"));
        mebibitsInput.setText(savedInstanceState.getString("mega"));
        mebibytesInput.setText(savedInstanceState.getString("gigabit"));
        gigabitsInput.setText(savedInstanceState.getString("gigabayr"));
        gigabytesInput.setText(savedInstanceState.getString("giga"));
        gibibitsInput.setText(savedInstanceState.getString("giagbitdva"));
        gibibytesInput.setText(savedInstanceState.getString("terrabit"));
        terabitsInput.setText(savedInstanceState.getString("teraa"));
        terabytesInput.setText(savedInstanceState.getString("terrabait"));
        tebibitsInput.setText(savedInstanceState.getString("Itogoit"));
        tebibytesInput.setText(savedInstanceState.getString("Visotait"));

        // Outputs are restored after the inputs, so any output text written during the input
        // restores is replaced by the saved text.
        outputBits.setText(savedInstanceState.getString("Dlinait"));
        outputBytes.setText(savedInstanceState.getString("shirinait"));
        outputKilobits.setText(savedInstanceState.getString("Tulicyit"));
        outputKilobytes.setText(savedInstanceState.getString("Tvnutriit"));
        outputKibibytes.setText(savedInstanceState.getString("KolTvit"));
        outputKibibits.setText(savedInstanceState.getString("OstTechit"));
        outputMegabits.setText(savedInstanceState.getString("gigabitit"));
        outputMegabytes.setText(savedInstanceState.getString("gigabayrit"));
        outputMebibytes.setText(savedInstanceState.getString("gigait"));
        outputMebibits.setText(savedInstanceState.getString("giagbitdvait"));
        outputGigabits.setText(savedInstanceState.getString("terrabitit"));
        outputGigabytes.setText(savedInstanceState.getString("teraait"));
        outputGibibytes.setText(savedInstanceState.getString("terrabaitit"));
        outputGibibits.setText(savedInstanceState.getString("gigaitit"));
        outputTerabits.setText(savedInstanceState.getString("giagbitdvaitit"));
        outputTerabytes.setText(savedInstanceState.getString("terrabititit"));
        outputTebibytes.setText(savedInstanceState.getString("teraaitit"));
        outputTebibits.setText(savedInstanceState.getString("terrabaititit"));

    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        // Starts as null, so a failed lookup below leaves a defined value for the next step to
        // test.
        PackageItemInfo activityInfo = null;
        try {
            activityInfo = getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA);
        } catch (final Exception ignored) {
        }

        // If the lookup failed, activityInfo is null and the NullPointerException here is caught.
        // appLabel then keeps its previous value: null on the first resume, or the label from an
        // earlier resume.
        try {
            appLabel = activityInfo.loadLabel(getPackageManager()).toString();
        } catch (final Exception ignored) {
        }

        // Both the file name and the key depend on appLabel, so each distinct label gets its own
        // settings file. With appLabel null they become "settingsnull" and "checkboxnull".
        preferences = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
        // A missing key defaults to false, so a label that was never favourited shows the empty
        // star.
        isFavorite = preferences.getBoolean("checkbox" + appLabel, false);
    }

    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        EditTextHelper.saveText(bitsInput, savedInstanceState, "Itogo");
        EditTextHelper.saveText(bytesInput, savedInstanceState, "Visota");
        EditTextHelper.saveText(kilobitsInput, savedInstanceState, "Dlina");
        EditTextHelper.saveText(kilobytesInput, savedInstanceState, "shirina");
        EditTextHelper.saveText(kibibitsInput, savedInstanceState, "Tulicy");
        EditTextHelper.saveText(kibibytesInput, savedInstanceState, "Tvnutri");
        EditTextHelper.saveText(megabitsInput, savedInstanceState, "KolTv");
        EditTextHelper.saveText(megabytesInput, savedInstanceState, "OstTech");
        EditTextHelper.saveText(mebibitsInput, savedInstanceState, "mega");
        EditTextHelper.saveText(mebibytesInput, savedInstanceState, "gigabit");
        EditTextHelper.saveText(gigabitsInput, savedInstanceState, "gigabayr");
        EditTextHelper.saveText(gigabytesInput, savedInstanceState, "giga");
        EditTextHelper.saveText(gibibitsInput, savedInstanceState, "giagbitdva");
        EditTextHelper.saveText(gibibytesInput, savedInstanceState, "terrabit");
        EditTextHelper.saveText(terabitsInput, savedInstanceState, "teraa");
        EditTextHelper.saveText(terabytesInput, savedInstanceState, "terrabait");
        EditTextHelper.saveText(tebibitsInput, savedInstanceState, "Itogoit");
        EditTextHelper.saveText(tebibytesInput, savedInstanceState, "Visotait");

        // Output text is saved exactly as displayed, so restoring it shows the previous results
        // without running a conversion.
        EditTextHelper.saveText(outputBits, savedInstanceState, "Dlinait");
        EditTextHelper.saveText(outputBytes, savedInstanceState, "shirinait");
        EditTextHelper.saveText(outputKilobits, savedInstanceState, "Tulicyit");
        EditTextHelper.saveText(outputKilobytes, savedInstanceState, "Tvnutriit");
        EditTextHelper.saveText(outputKibibytes, savedInstanceState, "KolTvit");
        EditTextHelper.saveText(outputKibibits, savedInstanceState, "OstTechit");
        EditTextHelper.saveText(outputMegabits, savedInstanceState, "gigabitit");
        EditTextHelper.saveText(outputMegabytes, savedInstanceState, "gigabayrit");
        EditTextHelper.saveText(outputMebibytes, savedInstanceState, "gigait");
        EditTextHelper.saveText(outputMebibits, savedInstanceState, "giagbitdvait");
        EditTextHelper.saveText(outputGigabits, savedInstanceState, "terrabitit");
        EditTextHelper.saveText(outputGigabytes, savedInstanceState, "teraait");
        EditTextHelper.saveText(outputGibibytes, savedInstanceState, "terrabaitit");
        EditTextHelper.saveText(outputGibibits, savedInstanceState, "gigaitit");
        EditTextHelper.saveText(outputTerabits, savedInstanceState, "giagbitdvaitit");
        EditTextHelper.saveText(outputTerabytes, savedInstanceState, "terrabititit");
        EditTextHelper.saveText(outputTebibytes, savedInstanceState, "teraaitit");
        EditTextHelper.saveText(outputTebibits, savedInstanceState, "terrabaititit");

    }

    /**
     * Recolours the root background and all 36 unit labels according to the theme name stored
     * under "темы" in the default preferences. Dark is tested first, so a value containing both
     * names gets dark colours. A value containing neither, including the empty default, leaves the
     * current colours unchanged. Inputs and outputs are never recoloured here.
     */
    public final void applyTheme() {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Получаем выбранную тему оформления
        storedValue = defaultSharedPreferences.getString("темы", "");

        // Uses contains rather than equals, so any stored value that merely includes the theme
        // name matches.
        if (storedValue.contains("Темная")) {
            // Применяем цвета темы "Темная"
            rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f")); // Задаем цвет фона для rootLayout

            // Установка цвета текста для каждого unitLabel
            unitLabel18.setTextColor(Color.parseColor("#ffffff"));
            // Every label gets the same colour. A new label needs binding in onCreate and a line
            // in both branches, or it keeps the layout's colour in one theme.
            unitLabel19.setTextColor(Color.parseColor("#ffffff"));
            unitLabel20.setTextColor(Color.parseColor("#ffffff"));
            unitLabel21.setTextColor(Color.parseColor("#ffffff"));
            unitLabel22.setTextColor(Color.parseColor("#ffffff"));
            unitLabel23.setTextColor(Color.parseColor("#ffffff"));
            unitLabel24.setTextColor(Color.parseColor("#ffffff"));
            unitLabel25.setTextColor(Color.parseColor("#ffffff"));
            unitLabel26.setTextColor(Color.parseColor("#ffffff"));
            unitLabel27.setTextColor(Color.parseColor("#ffffff"));
            unitLabel28.setTextColor(Color.parseColor("#ffffff"));
            unitLabel29.setTextColor(Color.parseColor("#ffffff"));
            unitLabel30.setTextColor(Color.parseColor("#ffffff"));
            unitLabel31.setTextColor(Color.parseColor("#ffffff"));
            unitLabel32.setTextColor(Color.parseColor("#ffffff"));
            unitLabel33.setTextColor(Color.parseColor("#ffffff"));
            unitLabel34.setTextColor(Color.parseColor("#ffffff"));
            unitLabel35.setTextColor(Color.parseColor("#ffffff"));
            unitLabel36.setTextColor(Color.parseColor("#ffffff"));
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
            unitLabel12.setTextColor(Color.parseColor("#ffffff"));
            unitLabel13.setTextColor(Color.parseColor("#ffffff"));
            unitLabel14.setTextColor(Color.parseColor("#ffffff"));
            unitLabel15.setTextColor(Color.parseColor("#ffffff"));
            unitLabel16.setTextColor(Color.parseColor("#ffffff"));
            unitLabel17.setTextColor(Color.parseColor("#ffffff"));

        } else if (storedValue.contains("Светлая")) {
            // Применяем цвета темы "Светлая"
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff")); // Задаем цвет фона для rootLayout

            // Установка цвета текста для каждого unitLabel
            unitLabel18.setTextColor(Color.parseColor("#4d4f4f"));
            // The light branch swaps the two colours: white as background, and the dark branch's
            // background colour as text colour.
            unitLabel19.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel20.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel21.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel22.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel23.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel24.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel25.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel26.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel27.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel28.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel29.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel30.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel31.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel32.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel33.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel34.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel35.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel36.setTextColor(Color.parseColor("#4d4f4f"));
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
            unitLabel12.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel13.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel14.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel15.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel16.setTextColor(Color.parseColor("#4d4f4f"));
            unitLabel17.setTextColor(Color.parseColor("#4d4f4f"));

        }
    }

    // Доступ к полям ввода для обработчика изменения текста
    public static EditText bytesInput(final Dannie dannie) {
        // Returns bytesInput of the given activity, so code holding only a Dannie reference can
        // reach the field. Each accessor below returns the field named in its return line.
        return dannie.bytesInput;
    }

    public static EditText bitsInput(final Dannie dannie) {
        return dannie.bitsInput;
    }

    public static EditText gigabytesInput(final Dannie dannie) {
        return dannie.gigabytesInput;
    }

    public static EditText zettabytesInput(final Dannie dannie) {
        // Returns gibibytesInput, the field whose focus selects the gibibytes block in convert.
        return dannie.gibibytesInput;
    }

    public static EditText gigabitsInput(final Dannie dannie) {
        return dannie.gigabitsInput;
    }

    public static EditText zettabitsInput(final Dannie dannie) {
        // Returns gibibitsInput.
        return dannie.gibibitsInput;
    }

    public static EditText kilobytesInput(final Dannie dannie) {
        return dannie.kilobytesInput;
    }

    public static EditText petabytesInput(final Dannie dannie) {
        // Returns kibibytesInput.
        return dannie.kibibytesInput;
    }

    public static EditText kilobitsInput(final Dannie dannie) {
        return dannie.kilobitsInput;
    }

    public static EditText petabitsInput(final Dannie dannie) {
        // Returns kibibitsInput.
        return dannie.kibibitsInput;
    }

    public static EditText megabytesInput(final Dannie dannie) {
        return dannie.megabytesInput;
    }

    public static EditText exabytesInput(final Dannie dannie) {
        // Returns mebibytesInput.
        return dannie.mebibytesInput;
    }

    public static EditText megabitsInput(final Dannie dannie) {
        return dannie.megabitsInput;
    }

    public static EditText exabitsInput(final Dannie dannie) {
        // Returns mebibitsInput.
        return dannie.mebibitsInput;
    }

    public static EditText terabytesInput(final Dannie dannie) {
        return dannie.terabytesInput;
    }

    public static EditText yottabytesInput(final Dannie dannie) {
        // Returns tebibytesInput.
        return dannie.tebibytesInput;
    }

    public static EditText terabitsInput(final Dannie dannie) {
        return dannie.terabitsInput;
    }

    public static EditText yottabitsInput(final Dannie dannie) {
        // Returns tebibitsInput.
        return dannie.tebibitsInput;
    }

    public static void setCurrentValue(final Dannie dannie, final double value) {
        // Must be called before convert, which reads currentValue without parsing any text itself.
        // The value stays until the next call.
        dannie.currentValue = value;
    }

    // Очищает все поля вывода
    public static void clearOutputs(final Dannie dannie) {
        // Clears only the displayed text. The amount fields keep their last values until the next
        // convert overwrites all of them.
        dannie.outputBits.setText("");
        dannie.outputBytes.setText("");
        dannie.outputKilobits.setText("");
        dannie.outputKilobytes.setText("");
        dannie.outputKibibytes.setText("");
        dannie.outputKibibits.setText("");
        dannie.outputMegabits.setText("");
        dannie.outputMegabytes.setText("");
        dannie.outputMebibytes.setText("");
        dannie.outputMebibits.setText("");
        dannie.outputGigabits.setText("");
        dannie.outputGigabytes.setText("");
        dannie.outputGibibytes.setText("");
        dannie.outputGibibits.setText("");
        dannie.outputTerabits.setText("");
        dannie.outputTerabytes.setText("");
        dannie.outputTebibytes.setText("");
        dannie.outputTebibits.setText("");
    }

    // Пересчитывает значение из поля ввода, находящегося в фокусе, во все единицы измерения
    public static void convert(final Dannie dannie) {
        // Проверяем, активно ли поле ввода битов
        if (dannie.bitsInput.hasFocus()) {
            // Если активно, обновляем значения для всех единиц измерения
            dannie.bitsAmount = dannie.currentValue;
            // With bitsInput focused, every factor converts from bits; for currentValue 16,
            // bytesAmount is 16 × 0.125 = 2 and kilobitsAmount is 16 × 0.001 = 0.016. Each block
            // assigns all eighteen amounts before calling updateOutputFields, so the outputs are
            // formatted from one complete set.
            dannie.bytesAmount = dannie.currentValue * 0.125;
            dannie.kilobitsAmount = dannie.currentValue * 0.001;
            dannie.kilobytesAmount = dannie.currentValue * 0.000125;
            dannie.kibibytesAmount = dannie.currentValue * 0.000976563;
            dannie.kibibitsAmount = dannie.currentValue * 0.00012207;
            dannie.megabitsAmount = dannie.currentValue * 0.000001;
            dannie.megabytesAmount = dannie.currentValue * 0.000000125;
            dannie.mebibytesAmount = dannie.currentValue * 0.000000954;
            dannie.mebibitsAmount = dannie.currentValue *  0.000000119;
            dannie.gigabitsAmount = dannie.currentValue * 0.000000001;
            dannie.gigabytesAmount = dannie.currentValue * 0.000000000125;
            dannie.gibibytesAmount = dannie.currentValue * 0.0000000009313225746;
            dannie.gibibitsAmount = dannie.currentValue * 0.0000000001164153218;
            dannie.terabitsAmount = dannie.currentValue * 0.000000000001;
            dannie.terabytesAmount = dannie.currentValue *  0.000000000000125;
            dannie.tebibytesAmount = dannie.currentValue * 0.0000000000009094947018;
            dannie.tebibitsAmount = dannie.currentValue * 0.0000000000001136868377;

            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // These are separate ifs, not else-if. Only one view in a window holds focus, so normally
        // one block runs per call; if no input is focused, nothing is recomputed and the outputs
        // keep their text. For 3 bytes, bitsAmount is 3 × 8 = 24 and kilobytesAmount is 3 × 0.001
        // = 0.003.
        if (dannie.bytesInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *8;
            dannie.bytesAmount = dannie.currentValue * 1;
            dannie.kilobitsAmount = dannie.currentValue * 0.008;
            dannie.kilobytesAmount = dannie.currentValue * 0.001;
            dannie.kibibytesAmount = dannie.currentValue * 0.0078125;
            dannie.kibibitsAmount = dannie.currentValue * 0.000976563;
            dannie.megabitsAmount = dannie.currentValue * 0.000008;
            dannie.megabytesAmount = dannie.currentValue * 0.000001;
            dannie.mebibytesAmount = dannie.currentValue * 0.000007629;
            dannie.mebibitsAmount = dannie.currentValue * 0.000000954;
            dannie.gigabitsAmount = dannie.currentValue * 0.000000008;
            dannie.gigabytesAmount = dannie.currentValue * 0.000000001;
            dannie.gibibytesAmount = dannie.currentValue * 0.000000007;
            dannie.gibibitsAmount = dannie.currentValue * 0.0000000009313225746;
            dannie.terabitsAmount = dannie.currentValue * 0.000000000008;
            dannie.terabytesAmount = dannie.currentValue * 0.000000000001;
            dannie.tebibytesAmount = dannie.currentValue * 0.000000000007275957614;
            dannie.tebibitsAmount = dannie.currentValue * 0.0000000000009094947018;

            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // For 2 units, bitsAmount is 2 × 1000 = 2000 and bytesAmount is 2 × 125 = 250.
        if (dannie.kilobitsInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *1000;
            dannie.bytesAmount = dannie.currentValue * 125;
            dannie.kilobitsAmount = dannie.currentValue * 1;
            dannie.kilobytesAmount = dannie.currentValue * 0.125;
            dannie.kibibytesAmount = dannie.currentValue * 0.9765625;
            dannie.kibibitsAmount = dannie.currentValue * 0.122070313;
            dannie.megabitsAmount = dannie.currentValue * 0.001;
            dannie.megabytesAmount = dannie.currentValue * 0.000125;
            dannie.mebibytesAmount = dannie.currentValue * 0.000953674;
            dannie.mebibitsAmount = dannie.currentValue * 0.000119209;
            dannie.gigabitsAmount = dannie.currentValue * 0.000001;
            dannie.gigabytesAmount = dannie.currentValue * 0.000000125;
            dannie.gibibytesAmount = dannie.currentValue * 0.000000931;
            dannie.gibibitsAmount = dannie.currentValue * 0.000000116;
            dannie.terabitsAmount = dannie.currentValue * 0.000000001;
            dannie.terabytesAmount = dannie.currentValue * 0.000000000125;
            dannie.tebibytesAmount = dannie.currentValue * 0.0000000009094947018;
            dannie.tebibitsAmount = dannie.currentValue * 0.0000000001136868377;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // For 1.5 units, bitsAmount is 1.5 × 8000 = 12000 and bytesAmount is 1.5 × 1000 = 1500.
        // The int literals are widened to double because currentValue is double.
        if (dannie.kilobytesInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *8000;
            dannie.bytesAmount = dannie.currentValue * 1000;
            dannie.kilobitsAmount = dannie.currentValue * 8;
            dannie.kilobytesAmount = dannie.currentValue * 1;
            dannie.kibibytesAmount = dannie.currentValue * 7.8125;
            dannie.kibibitsAmount = dannie.currentValue * 0.9765625;
            dannie.megabitsAmount = dannie.currentValue * 0.008;
            dannie.megabytesAmount = dannie.currentValue * 0.001;
            dannie.mebibytesAmount = dannie.currentValue * 0.007629395;
            dannie.mebibitsAmount = dannie.currentValue * 0.000953674;
            dannie.gigabitsAmount = dannie.currentValue * 0.000008;
            dannie.gigabytesAmount = dannie.currentValue * 0.000001;
            dannie.gibibytesAmount = dannie.currentValue *0.000007451;
            dannie.gibibitsAmount = dannie.currentValue * 0.000000931;
            dannie.terabitsAmount = dannie.currentValue * 0.000000008;
            dannie.terabytesAmount = dannie.currentValue * 0.000000001;
            dannie.tebibytesAmount = dannie.currentValue * 0.000000007;
            dannie.tebibitsAmount = dannie.currentValue * 0.0000000009094947018;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // Here bitsAmount uses 1024 per unit: 2 units give 2048 bits and bytesAmount 2 × 128 =
        // 256.
        if (dannie.kibibitsInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *1024;
            dannie.bytesAmount = dannie.currentValue * 128;
            dannie.kilobitsAmount = dannie.currentValue * 1.024;
            dannie.kilobytesAmount = dannie.currentValue * 0.128;
            dannie.kibibytesAmount = dannie.currentValue * 1;
            dannie.kibibitsAmount = dannie.currentValue * 0.125;
            dannie.megabitsAmount = dannie.currentValue * 0.001024;
            dannie.megabytesAmount = dannie.currentValue * 0.000128;
            dannie.mebibytesAmount = dannie.currentValue * 0.000976563;
            dannie.mebibitsAmount = dannie.currentValue * 0.00012207;
            dannie.gigabitsAmount = dannie.currentValue * 0.000001024;
            dannie.gigabytesAmount = dannie.currentValue * 0.000000128;
            dannie.gibibytesAmount = dannie.currentValue *0.000000954;
            dannie.gibibitsAmount = dannie.currentValue * 0.000000119;
            dannie.terabitsAmount = dannie.currentValue * 0.000000001;
            dannie.terabytesAmount = dannie.currentValue * 0.000000000128;
            dannie.tebibytesAmount = dannie.currentValue * 0.0000000009313225746;
            dannie.tebibitsAmount = dannie.currentValue * 0.0000000001164153218;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // For 1 unit, bitsAmount is 8192 and bytesAmount is 1024. Factors are written as decimal
        // literals, so any rounding they carry shows directly in the outputs.
        if (dannie.kibibytesInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *8192;
            dannie.bytesAmount = dannie.currentValue * 1024;
            dannie.kilobitsAmount = dannie.currentValue * 8.192;
            dannie.kilobytesAmount = dannie.currentValue * 1.024;
            dannie.kibibytesAmount = dannie.currentValue * 8;
            dannie.kibibitsAmount = dannie.currentValue * 1;
            dannie.megabitsAmount = dannie.currentValue * 0.008192;
            dannie.megabytesAmount = dannie.currentValue * 0.001024;
            dannie.mebibytesAmount = dannie.currentValue * 0.0078125;
            dannie.mebibitsAmount = dannie.currentValue * 0.000976562;
            dannie.gigabitsAmount = dannie.currentValue * 0.000008192;
            dannie.gigabytesAmount = dannie.currentValue * 0.000001024;
            dannie.gibibytesAmount = dannie.currentValue * 0.000007629;
            dannie.gibibitsAmount = dannie.currentValue * 0.000000954;
            dannie.terabitsAmount = dannie.currentValue * 0.000000008;
            dannie.terabytesAmount = dannie.currentValue * 0.000000001;
            dannie.tebibytesAmount = dannie.currentValue * 0.000000007;
            dannie.tebibitsAmount = dannie.currentValue * 0.0000000009313225746;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }

        // For 1 unit, bitsAmount is 1,000,000 and bytesAmount is 125,000; 1000000 is an int
        // literal widened to double in the product.
        if (dannie.megabitsInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *1000000;
            dannie.bytesAmount = dannie.currentValue * 125000;
            dannie.kilobitsAmount = dannie.currentValue * 1000;
            dannie.kilobytesAmount = dannie.currentValue * 125;
            dannie.kibibytesAmount = dannie.currentValue * 976.5625;
            dannie.kibibitsAmount = dannie.currentValue * 122.070312500;
            dannie.megabitsAmount = dannie.currentValue * 1;
            dannie.megabytesAmount = dannie.currentValue * 0.125;
            dannie.mebibytesAmount = dannie.currentValue * 0.953674316;
            dannie.mebibitsAmount = dannie.currentValue * 0.119209290;
            dannie.gigabitsAmount = dannie.currentValue * 0.001;
            dannie.gigabytesAmount = dannie.currentValue * 0.000125;
            dannie.gibibytesAmount = dannie.currentValue * 0.000931323;
            dannie.gibibitsAmount = dannie.currentValue * 0.000116415;
            dannie.terabitsAmount = dannie.currentValue * 0.000001;
            dannie.terabytesAmount = dannie.currentValue * 0.000000125;
            dannie.tebibytesAmount = dannie.currentValue * 0.000000909;
            dannie.tebibitsAmount = dannie.currentValue * 0.000000114;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // For 2 units, bitsAmount is 2 × 8,000,000 = 16,000,000 and kilobytesAmount is 2 × 1000 =
        // 2000.
        if (dannie.megabytesInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *8000000;
            dannie.bytesAmount = dannie.currentValue * 1000000;
            dannie.kilobitsAmount = dannie.currentValue * 8000;
            dannie.kilobytesAmount = dannie.currentValue * 1000;
            dannie.kibibytesAmount = dannie.currentValue * 7812.5;
            dannie.kibibitsAmount = dannie.currentValue * 976.56250000;
            dannie.megabitsAmount = dannie.currentValue * 8;
            dannie.megabytesAmount = dannie.currentValue * 1;
            dannie.mebibytesAmount = dannie.currentValue * 7.629394531;
            dannie.mebibitsAmount = dannie.currentValue * 0.953674316;
            dannie.gigabitsAmount = dannie.currentValue * 0.008;
            dannie.gigabytesAmount = dannie.currentValue * 0.001;
            dannie.gibibytesAmount = dannie.currentValue *0.007450581;
            dannie.gibibitsAmount = dannie.currentValue *0.000931323;
            dannie.terabitsAmount = dannie.currentValue * 0.000008;
            dannie.terabytesAmount = dannie.currentValue * 0.000001;
            dannie.tebibytesAmount = dannie.currentValue * 0.000007276;
            dannie.tebibitsAmount = dannie.currentValue * 0.000000909;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // bitsAmount uses 1,048,576 per unit, which is 1024 × 1024, so 0.5 gives 524,288 bits and
        // bytesAmount 0.5 × 131,072 = 65,536.
        if (dannie.mebibitsInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *1048576;
            dannie.bytesAmount = dannie.currentValue * 131072;
            dannie.kilobitsAmount = dannie.currentValue * 1048.576;
            dannie.kilobytesAmount = dannie.currentValue * 131.072;
            dannie.kibibytesAmount = dannie.currentValue * 1024;
            dannie.kibibitsAmount = dannie.currentValue * 128;
            dannie.megabitsAmount = dannie.currentValue * 1.048576;
            dannie.megabytesAmount = dannie.currentValue * 0.131072;
            dannie.mebibytesAmount = dannie.currentValue * 1;
            dannie.mebibitsAmount = dannie.currentValue * 0.125;
            dannie.gigabitsAmount = dannie.currentValue * 0.001048576;
            dannie.gigabytesAmount = dannie.currentValue * 0.000131072;
            dannie.gibibytesAmount = dannie.currentValue * 0.000976563;
            dannie.gibibitsAmount = dannie.currentValue * 0.000122070;
            dannie.terabitsAmount = dannie.currentValue * 0.000001049;
            dannie.terabytesAmount = dannie.currentValue * 0.000000131;
            dannie.tebibytesAmount = dannie.currentValue * 0.000000954;
            dannie.tebibitsAmount = dannie.currentValue * 0.000000119;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // For 1 unit, bytesAmount is 1,048,576 and kibibitsAmount is 1024, both from whole-number
        // factors.
        if (dannie.mebibytesInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue * 8388608.00000002;
            dannie.bytesAmount = dannie.currentValue * 1048576;
            dannie.kilobitsAmount = dannie.currentValue * 8388.608;
            dannie.kilobytesAmount = dannie.currentValue * 1048.576;
            dannie.kibibytesAmount = dannie.currentValue * 8192;
            dannie.kibibitsAmount = dannie.currentValue * 1024;
            dannie.megabitsAmount = dannie.currentValue * 8.388608;
            dannie.megabytesAmount = dannie.currentValue * 1.048576;
            dannie.mebibytesAmount = dannie.currentValue * 8;
            dannie.mebibitsAmount = dannie.currentValue * 1;
            dannie.gigabitsAmount = dannie.currentValue * 0.008388608;
            dannie.gigabytesAmount = dannie.currentValue * 0.001048576;
            dannie.gibibytesAmount = dannie.currentValue * 0.0078125;
            dannie.gibibitsAmount = dannie.currentValue * 0.000976563;
            dannie.terabitsAmount = dannie.currentValue * 0.000008389;
            dannie.terabytesAmount = dannie.currentValue * 0.000001049;
            dannie.tebibytesAmount = dannie.currentValue * 0.000007629;
            dannie.tebibitsAmount = dannie.currentValue * 0.000000954;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        // For 1 unit, bitsAmount is 1,000,000,000. That int literal is still below the int maximum
        // of 2,147,483,647; the larger factors further down are written as long or double literals
        // instead.
        if (dannie.gigabitsInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue *1000000000;
            dannie.bytesAmount = dannie.currentValue * 125000000;
            dannie.kilobitsAmount = dannie.currentValue * 1000000;
            dannie.kilobytesAmount = dannie.currentValue * 125000;
            dannie.kibibytesAmount = dannie.currentValue * 976562.5;
            dannie.kibibitsAmount = dannie.currentValue * 122070.31250;
            dannie.megabitsAmount = dannie.currentValue * 1000;
            dannie.megabytesAmount = dannie.currentValue * 125;
            dannie.mebibytesAmount = dannie.currentValue *  953.674316406;
            dannie.mebibitsAmount = dannie.currentValue * 119.209289551;
            dannie.gigabitsAmount = dannie.currentValue * 1;
            dannie.gigabytesAmount = dannie.currentValue * 0.125;
            dannie.gibibytesAmount = dannie.currentValue * 0.931322575;
            dannie.gibibitsAmount = dannie.currentValue *0.116415322;
            dannie.terabitsAmount = dannie.currentValue * 0.001;
            dannie.terabytesAmount = dannie.currentValue * 0.000125;
            dannie.tebibytesAmount = dannie.currentValue * 0.000909495;
            dannie.tebibitsAmount = dannie.currentValue * 0.000113687;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        if (dannie.gigabytesInput.hasFocus()) {
            // Java evaluates left to right, so currentValue * 80000000 is already a double before
            // * 100. A value of 1 gives 8,000,000,000 bits, a result beyond the int range that
            // would wrap if the two int literals were multiplied together first.
            dannie.bitsAmount = dannie.currentValue * 80000000 * 100;
            dannie.bytesAmount = dannie.currentValue * 1000000000;
            dannie.kilobitsAmount = dannie.currentValue * 8000000;
            dannie.kilobytesAmount = dannie.currentValue * 1000000;
            dannie.kibibytesAmount = dannie.currentValue * 7812500;
            dannie.kibibitsAmount = dannie.currentValue * 976562.5;
            dannie.megabitsAmount = dannie.currentValue * 8000;
            dannie.megabytesAmount = dannie.currentValue * 1000;
            dannie.mebibytesAmount = dannie.currentValue * 7629.39453125;
            dannie.mebibitsAmount = dannie.currentValue * 953.674316406;
            dannie.gigabitsAmount = dannie.currentValue * 8;
            dannie.gigabytesAmount = dannie.currentValue * 1;
            dannie.gibibytesAmount = dannie.currentValue * 7.450580597;
            dannie.gibibitsAmount = dannie.currentValue * 0.931322575;
            dannie.terabitsAmount = dannie.currentValue * 0.008;
            dannie.terabytesAmount = dannie.currentValue * 0.001;
            dannie.tebibytesAmount = dannie.currentValue * 0.007275958;
            dannie.tebibitsAmount = dannie.currentValue * 0.000909495;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        if (dannie.gibibitsInput.hasFocus()) {
            // 1073741824 is 2 to the 30th and still fits in an int. 1 unit gives 1,073,741,824
            // bits and bytesAmount 134,217,728.
            dannie.bitsAmount = dannie.currentValue *1073741824;
            dannie.bytesAmount = dannie.currentValue * 134217728;
            dannie.kilobitsAmount = dannie.currentValue * 1073741.824;
            dannie.kilobytesAmount = dannie.currentValue * 134217.728;
            dannie.kibibytesAmount = dannie.currentValue * 1048576;
            dannie.kibibitsAmount = dannie.currentValue * 131072;
            dannie.megabitsAmount = dannie.currentValue * 1073.741824;
            dannie.megabytesAmount = dannie.currentValue * 134.217728;
            dannie.mebibytesAmount = dannie.currentValue * 1024;
            dannie.mebibitsAmount = dannie.currentValue * 128;
            dannie.gigabitsAmount = dannie.currentValue * 1.073741824;
            dannie.gigabytesAmount = dannie.currentValue * 0.134217728;
            dannie.gibibytesAmount = dannie.currentValue * 1;
            dannie.gibibitsAmount = dannie.currentValue * 0.125;
            dannie.terabitsAmount = dannie.currentValue * 0.001073742;
            dannie.terabytesAmount = dannie.currentValue * 0.000134218;
            dannie.tebibytesAmount = dannie.currentValue * 0.000976562;
            dannie.tebibitsAmount = dannie.currentValue * 0.000122070;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        if (dannie.gibibytesInput.hasFocus()) {
            // Factors here are double literals. For 2 units, bytesAmount is 2 × 1,073,741,824 =
            // 2,147,483,648 and mebibitsAmount is 2 × 1024 = 2048.
            dannie.bitsAmount = dannie.currentValue *8589934591.99999;
            dannie.bytesAmount = dannie.currentValue * 1073741824.0;
            dannie.kilobitsAmount = dannie.currentValue * 8589934.59199999;
            dannie.kilobytesAmount = dannie.currentValue * 1073741.824;
            dannie.kibibytesAmount = dannie.currentValue * 8388607.99999999;
            dannie.kibibitsAmount = dannie.currentValue * 1048576.0;
            dannie.megabitsAmount = dannie.currentValue * 8589.934592;
            dannie.megabytesAmount = dannie.currentValue * 1073.741824;
            dannie.mebibytesAmount = dannie.currentValue * 8192.0;
            dannie.mebibitsAmount = dannie.currentValue * 1024.0;
            dannie.gigabitsAmount = dannie.currentValue * 8.589934592;
            dannie.gigabytesAmount = dannie.currentValue * 1.073741824;
            dannie.gibibytesAmount = dannie.currentValue * 8;
            dannie.gibibitsAmount = dannie.currentValue * 1;
            dannie.terabitsAmount = dannie.currentValue * 0.008589935;
            dannie.terabytesAmount = dannie.currentValue * 0.001073742;
            dannie.tebibytesAmount = dannie.currentValue * 0.0078125;
            dannie.tebibitsAmount = dannie.currentValue * 0.000976562;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        if (dannie.terabitsInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue * 1000000000000.0;
            // 125000000000 exceeds the int range, so it needs the L suffix to compile; it is
            // widened to double in the product. 1 unit gives 1e12 bits and 1.25e11 bytes.
            dannie.bytesAmount = dannie.currentValue * 125000000000L;
            dannie.kilobitsAmount = dannie.currentValue * 1000000000;
            dannie.kilobytesAmount = dannie.currentValue * 125000000;
            dannie.kibibytesAmount = dannie.currentValue * 976562500;
            dannie.kibibitsAmount = dannie.currentValue * 122070312.5;
            dannie.megabitsAmount = dannie.currentValue * 1000000;
            dannie.megabytesAmount = dannie.currentValue * 125000;
            dannie.mebibytesAmount = dannie.currentValue * 953674.31640625;
            dannie.mebibitsAmount = dannie.currentValue * 119209.289550781;
            dannie.gigabitsAmount = dannie.currentValue * 1000;
            dannie.gigabytesAmount = dannie.currentValue * 125;
            dannie.gibibytesAmount = dannie.currentValue * 931.322574615;
            dannie.gibibitsAmount = dannie.currentValue * 116.415321827;
            dannie.terabitsAmount = dannie.currentValue * 1;
            dannie.terabytesAmount = dannie.currentValue * 0.125;
            dannie.tebibytesAmount = dannie.currentValue * 0.909494702;
            dannie.tebibitsAmount = dannie.currentValue * 0.113686838;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        if (dannie.terabytesInput.hasFocus()) {
            // 8000000000000L and 1000000000000L are long literals because both exceed the int
            // range. 1 unit gives 8e12 bits and 1e12 bytes.
            dannie.bitsAmount = dannie.currentValue * 8000000000000L;
            dannie.bytesAmount = dannie.currentValue * 1000000000000L;
            // Same left-to-right rule as the gigabytes block: the double product is formed before
            // * 100, so 1 unit gives kilobitsAmount 8,000,000,000 without int overflow.
            dannie.kilobitsAmount = dannie.currentValue * 80000000 * 100;
            dannie.kilobytesAmount = dannie.currentValue * 1000000000;
            // 1 unit gives kibibytesAmount 78,125,000 × 100 = 7,812,500,000, also computed
            // entirely in double.
            dannie.kibibytesAmount = dannie.currentValue * 78125000 * 100;
            dannie.kibibitsAmount = dannie.currentValue * 976562500;
            dannie.megabitsAmount = dannie.currentValue * 8000000;
            dannie.megabytesAmount = dannie.currentValue * 1000000;
            dannie.mebibytesAmount = dannie.currentValue * 7629394.53125;
            dannie.mebibitsAmount = dannie.currentValue * 953674.316406248;
            dannie.gigabitsAmount = dannie.currentValue * 8000;
            dannie.gigabytesAmount = dannie.currentValue * 1000;
            dannie.gibibytesAmount = dannie.currentValue * 7450.580596924;
            dannie.gibibitsAmount = dannie.currentValue * 931.322574615;
            dannie.terabitsAmount = dannie.currentValue * 8;
            dannie.terabytesAmount = dannie.currentValue * 1;
            dannie.tebibytesAmount = dannie.currentValue * 7.275957614;
            dannie.tebibitsAmount = dannie.currentValue * 0.909494702;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        if (dannie.tebibitsInput.hasFocus()) {
            // Factors are double literals. 2 units give kibibytesAmount 2 × 1,073,741,824 =
            // 2,147,483,648 and gibibytesAmount 2 × 1024 = 2048.
            dannie.bitsAmount = dannie.currentValue *1099511628000.0;
            dannie.bytesAmount = dannie.currentValue * 137438953500.0;
            dannie.kilobitsAmount = dannie.currentValue * 1099511627.776;
            dannie.kilobytesAmount = dannie.currentValue * 137438953.472;
            dannie.kibibytesAmount = dannie.currentValue * 1073741824.0;
            dannie.kibibitsAmount = dannie.currentValue * 134217728.0;
            dannie.megabitsAmount = dannie.currentValue * 1099511.627776;
            dannie.megabytesAmount = dannie.currentValue * 137438.953472;
            dannie.mebibytesAmount = dannie.currentValue * 1048576.0;
            dannie.mebibitsAmount = dannie.currentValue * 131072.0;
            dannie.gigabitsAmount = dannie.currentValue * 1099.511627776;
            dannie.gigabytesAmount = dannie.currentValue * 137.438953472;
            dannie.gibibytesAmount = dannie.currentValue * 1024.0;
            dannie.gibibitsAmount = dannie.currentValue * 128.0;
            dannie.terabitsAmount = dannie.currentValue * 1.099511628;
            dannie.terabytesAmount = dannie.currentValue * 0.137438953;
            dannie.tebibytesAmount = dannie.currentValue * 1;
            dannie.tebibitsAmount = dannie.currentValue * 0.125;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
        if (dannie.tebibytesInput.hasFocus()) {
            dannie.bitsAmount = dannie.currentValue * 8796093022000.0;
            dannie.bytesAmount = dannie.currentValue * 1099511628000.0;
            dannie.kilobitsAmount = dannie.currentValue * 8796093022.208;
            dannie.kilobytesAmount = dannie.currentValue * 1099511627.776;
            // Evaluated as (currentValue × 1073741824.0) × 8, all in double, so 1 unit gives
            // 8,589,934,592.
            dannie.kibibytesAmount = dannie.currentValue * 1073741824.0 * 8;
            dannie.kibibitsAmount = dannie.currentValue * 1073741824.0;
            dannie.megabitsAmount = dannie.currentValue * 8796093.022208;
            dannie.megabytesAmount = dannie.currentValue * 1099511.627776;
            dannie.mebibytesAmount = dannie.currentValue * 8388608.0;
            dannie.mebibitsAmount = dannie.currentValue * 1048576.0;
            dannie.gigabitsAmount = dannie.currentValue * 8796.093022208;
            dannie.gigabytesAmount = dannie.currentValue * 1099.511627776;
            dannie.gibibytesAmount = dannie.currentValue * 8192.0;
            dannie.gibibitsAmount = dannie.currentValue * 1024.0;
            dannie.terabitsAmount = dannie.currentValue * 8.796093022;
            dannie.terabytesAmount = dannie.currentValue * 1.099511628;
            dannie.tebibytesAmount = dannie.currentValue * 8;
            dannie.tebibitsAmount = dannie.currentValue * 1;
            // Обновляем все поля вывода
            dannie.updateOutputFields();
        }
    }

        // Выводит рассчитанные значения во все поля вывода в выбранном формате:
        // стандартном (через DecimalFormat) или научном.
        public final void updateOutputFields() {
            // The format is read on every call, so a changed setting takes effect on the next
            // conversion without recreating the screen.
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Получаем выбранный формат вывода
            storedValue = defaultSharedPreferences.getString("формат", "");

            // Если формат не выбран, используется стандартный
            if (!storedValue.contains("Cтандартный") && !storedValue.contains("Научный")) {
                // Anything else, including the empty default, is rewritten to the standard name so
                // that the next check selects the standard branch.
                storedValue = "Cтандартный";
            }

            // Standard and scientific are separate ifs. A stored value containing both names would
            // run both, and the scientific text, written last, would remain.
            if (storedValue.contains("Cтандартный")) {

                // numberFormat.decimalFormat is read only after prepare is called with the same amount.
                // Each prepare and format pair should stay together and in this order for every
                // field.
                numberFormat.prepare(bitsAmount);
                // The replace turns every comma into a dot. That covers a comma
                // decimal separator, as some locales produce, and also any comma used for
                // grouping.
                outputBits.setText(numberFormat.decimalFormat.format(bitsAmount).replace(",", "."));

                // Each field repeats the same three steps: prepare with its own amount, format
                // that amount, then swap commas for dots. For example, a formatted "1,5" is shown
                // as "1.5".
                numberFormat.prepare(bytesAmount);
                outputBytes.setText(numberFormat.decimalFormat.format(bytesAmount).replace(",", "."));

                numberFormat.prepare(kilobitsAmount);
                outputKilobits.setText(numberFormat.decimalFormat.format(kilobitsAmount).replace(",", "."));

                numberFormat.prepare(kilobytesAmount);
                outputKilobytes.setText(numberFormat.decimalFormat.format(kilobytesAmount).replace(",", "."));

                numberFormat.prepare(kibibytesAmount);
                outputKibibytes.setText(numberFormat.decimalFormat.format(kibibytesAmount).replace(",", "."));

                numberFormat.prepare(kibibitsAmount);
                outputKibibits.setText(numberFormat.decimalFormat.format(kibibitsAmount).replace(",", "."));

                numberFormat.prepare(megabitsAmount);
                outputMegabits.setText(numberFormat.decimalFormat.format(megabitsAmount).replace(",", "."));

                numberFormat.prepare(megabytesAmount);
                outputMegabytes.setText(numberFormat.decimalFormat.format(megabytesAmount).replace(",", "."));

                numberFormat.prepare(mebibytesAmount);
                outputMebibytes.setText(numberFormat.decimalFormat.format(mebibytesAmount).replace(",", "."));

                numberFormat.prepare(mebibitsAmount);
                outputMebibits.setText(numberFormat.decimalFormat.format(mebibitsAmount).replace(",", "."));

                numberFormat.prepare(gigabitsAmount);
                outputGigabits.setText(numberFormat.decimalFormat.format(gigabitsAmount).replace(",", "."));

                numberFormat.prepare(gigabytesAmount);
                outputGigabytes.setText(numberFormat.decimalFormat.format(gigabytesAmount).replace(",", "."));

                numberFormat.prepare(gibibytesAmount);
                outputGibibytes.setText(numberFormat.decimalFormat.format(gibibytesAmount).replace(",", "."));

                numberFormat.prepare(gibibitsAmount);
                outputGibibits.setText(numberFormat.decimalFormat.format(gibibitsAmount).replace(",", "."));

                numberFormat.prepare(terabitsAmount);
                outputTerabits.setText(numberFormat.decimalFormat.format(terabitsAmount).replace(",", "."));

                numberFormat.prepare(terabytesAmount);
                outputTerabytes.setText(numberFormat.decimalFormat.format(terabytesAmount).replace(",", "."));

                numberFormat.prepare(tebibytesAmount);
                outputTebibytes.setText(numberFormat.decimalFormat.format(tebibytesAmount).replace(",", "."));

                numberFormat.prepare(tebibitsAmount);
                // This is the last of the eighteen outputs, written in the same order as convert
                // assigns the amounts.
                outputTebibits.setText(numberFormat.decimalFormat.format(tebibitsAmount).replace(",", "."));
            }

            // Scientific mode passes each amount and its target field to
            // EditTextHelper.appendAndSetText and leaves the text format to that helper.
            if (storedValue.contains("Научный")) {
//1
                EditText editText = outputBits;
                // Each field gets its own new, empty StringBuilder, so nothing built for one field
                // can reach another.
                StringBuilder hint = new StringBuilder("");
                double value = bitsAmount;
                EditTextHelper.appendAndSetText(hint, value, editText);
//2
                EditText editText1 = outputBytes;
                StringBuilder hint1 = new StringBuilder("");
                double value1 = bytesAmount;
                EditTextHelper.appendAndSetText(hint1, value1, editText1);
//3
                EditText editText2 = outputKilobits;
                StringBuilder hint2 = new StringBuilder("");
                double value2 = kilobitsAmount;
                EditTextHelper.appendAndSetText(hint2, value2, editText2);
//4
                EditText editText3 = outputKilobytes;
                StringBuilder hint3 = new StringBuilder("");
                double value3 = kilobytesAmount;
                EditTextHelper.appendAndSetText(hint3, value3, editText3);
//5
                EditText editText4 = outputKibibytes;
                StringBuilder hint4 = new StringBuilder("");
                double value4 = kibibytesAmount;
                EditTextHelper.appendAndSetText(hint4, value4, editText4);
//6
                EditText editText5 = outputKibibits;
                StringBuilder hint5 = new StringBuilder("");
                double value5 = kibibitsAmount;
                EditTextHelper.appendAndSetText(hint5, value5, editText5);
//7
                EditText editText6 = outputMegabits;
                StringBuilder hint6 = new StringBuilder("");
                double value6 = megabitsAmount;
                EditTextHelper.appendAndSetText(hint6, value6, editText6);
//8
                EditText editText7 = outputMegabytes;
                StringBuilder hint7 = new StringBuilder("");
                double value7 = megabytesAmount;
                EditTextHelper.appendAndSetText(hint7, value7, editText7);
//9
                EditText editText8 = outputMebibytes;
                StringBuilder hint8 = new StringBuilder("");
                double value8 = mebibytesAmount;
                EditTextHelper.appendAndSetText(hint8, value8, editText8);
//10
                EditText editText9 = outputMebibits;
                StringBuilder hint9 = new StringBuilder("");
                double value9 = mebibitsAmount;
                EditTextHelper.appendAndSetText(hint9, value9, editText9);
//11
                EditText editText10 = outputGigabits;
                StringBuilder hint10 = new StringBuilder("");
                double value10 = gigabitsAmount;
                EditTextHelper.appendAndSetText(hint10, value10, editText10);
//12
                EditText editText11 = outputGigabytes;
                StringBuilder hint11 = new StringBuilder("");
                double value11 = gigabytesAmount;
                EditTextHelper.appendAndSetText(hint11, value11, editText11);
//13
                EditText editText12 = outputGibibytes;
                StringBuilder hint12 = new StringBuilder("");
                double value12 = gibibytesAmount;
                EditTextHelper.appendAndSetText(hint12, value12, editText12);
//14
                EditText editText13 = outputGibibits;
                StringBuilder hint13 = new StringBuilder("");
                double value13 = gibibitsAmount;
                EditTextHelper.appendAndSetText(hint13, value13, editText13);
//15
                EditText editText14 = outputTerabits;
                StringBuilder hint14 = new StringBuilder("");
                double value14 = terabitsAmount;
                EditTextHelper.appendAndSetText(hint14, value14, editText14);
//16
                EditText editText15 = outputTerabytes;
                StringBuilder hint15 = new StringBuilder("");
                double value15 = terabytesAmount;
                EditTextHelper.appendAndSetText(hint15, value15, editText15);
//17
                EditText editText16 = outputTebibytes;
                StringBuilder hint16 = new StringBuilder("");
                double value16 = tebibytesAmount;
                EditTextHelper.appendAndSetText(hint16, value16, editText16);
//18
                EditText editText17 = outputTebibits;
                StringBuilder hint17 = new StringBuilder("");
                double value17 = tebibitsAmount;
                // Covers the eighteenth output. A new unit needs a matching group here and a
                // prepare and format pair in the standard branch.
                EditTextHelper.appendAndSetText(hint17, value17, editText17);

            }
        }

}
