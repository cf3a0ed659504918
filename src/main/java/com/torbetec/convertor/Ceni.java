/*
 * Runs a unit-conversion screen with seven input fields and seven output fields, where the number
 * entered in any one input is shown in all seven related units. One ConverterTextWatcher listens
 * to every input, and the static recalculate picks a fixed row of ratios by checking which input
 * has focus. It scales baseValue into converted1..converted7 and calls refreshOutputs, which
 * writes them to the outputs in the number format chosen in the default preferences. onResume
 * loads the screen's label and its own preferences store, and both the favorite-star menu and its
 * click handler depend on that state. Theme colors come from a preference, and field text is
 * carried across recreation through the instance-state bundle.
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

import app.textwatch.ConverterTextWatcher;

import formatting.NumberFormatHelper;

import util.EditTextHelper;

import config.AdConfig;

public class Ceni extends Activity {
    /* For show banner */
    public BannerAdView adView;

    /**
     * Per-screen store named "settings" plus appLabel, opened in onResume; onOptionsItemSelected
     * edits it, so it relies on onResume having run first.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Read in onResume from the key "checkbox" plus appLabel (default false); onCreateOptionsMenu
     * uses it to pick the star's title and icon.
     */
    public boolean isFavorite;
    /**
     * Kept so onOptionsItemSelected can look up the item with id 0 and change its title.
     */
    public Menu optionsMenu;
    public MenuItem favoriteItem;
    /**
     * Activity label loaded in onResume and used in preference names, keys and toasts; if the
     * lookup fails it keeps its earlier value, and string concatenation turns a null into the text
     * "null".
     */
    public String appLabel;
    /**
     * Shared by two settings: applyTheme stores the theme name here, and refreshOutputs then
     * overwrites it with the number-format name.
     */
    public String themeName;
    public String addFavoriteTitle;
    public String removeFavoriteTitle;
    public String removeFavoriteMessage;
    public String addFavoriteMessage;

    /**
     * Inputs and outputs pair by position, so firstOutput..seventhOutput show
     * converted1..converted7 for the units whose values are typed into firstInput..seventhInput.
     */
    public EditText firstInput, secondInput, thirdInput, fourthInput,
    		fifthInput, sixthInput, seventhInput, firstOutput, secondOutput, thirdOutput, fourthOutput, fifthOutput, 
    		sixthOutput, seventhOutput;
    
    /**
     * baseValue is the number from the focused input; of converted1..converted7, the slot for that
     * same unit receives baseValue unchanged.
     */
    public double baseValue, converted1, converted2, converted3, converted4, converted5, converted6, converted7;
    public LinearLayout mainLayout;
    /**
     * All fourteen labels are recolored by applyTheme.
     */
    public TextView unitLabel0, unitLabel1, unitLabel2, unitLabel3,
    				unitLabel4, unitLabel5, unitLabel6, unitLabel7,unitLabel8
    				, unitLabel9, unitLabel10, unitLabel11, unitLabel12, unitLabel13;
    
    /**
     * Shared by every output: prepare(value) is called before each format so decimalFormat is set
     * up for that particular value.
     */
    public final NumberFormatHelper formatter = new NumberFormatHelper();
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below can return the views.
        setContentView(R.layout.activity_ceni);
        
        if (getActionBar() != null) getActionBar().setDisplayShowHomeEnabled(false);

        // Loaded once here and reused by the menu title and the toast text later.
        addFavoriteTitle = getString(R.string.add_favorite_title);
        removeFavoriteTitle = getString(R.string.remove_favorite_title);
        removeFavoriteMessage = getString(R.string.remove_favorite_message);
        addFavoriteMessage = getString(R.string.add_favorite_message);

        /* Main layout */
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        
        getSharedPreferences((String) null, MODE_PRIVATE).getInt("Eula", 0);

        adView = (BannerAdView) findViewById(R.id.banner_view);

        firstInput = (EditText) findViewById(R.id.firstInput);
        secondInput = (EditText) findViewById(R.id.secondInput);
        thirdInput = (EditText) findViewById(R.id.thirdInput);
        fourthInput = (EditText) findViewById(R.id.fourthInput);
        fifthInput = (EditText) findViewById(R.id.fifthInput);
        sixthInput = (EditText) findViewById(R.id.sixthInput);
        seventhInput = (EditText) findViewById(R.id.seventhInput);
        
        firstOutput = (EditText) findViewById(R.id.firstOutput);
        secondOutput = (EditText) findViewById(R.id.secondOutput);
        thirdOutput = (EditText) findViewById(R.id.thirdOutput);
        fourthOutput = (EditText) findViewById(R.id.fourthOutput);
        fifthOutput = (EditText) findViewById(R.id.fifthOutput);
        sixthOutput = (EditText) findViewById(R.id.sixthOutput);
        seventhOutput = (EditText) findViewById(R.id.seventhOutput);
       
        unitLabel0 = (TextView) findViewById(R.id.unitLabel0);
       
        unitLabel1 = (TextView) findViewById(R.id.unitLabel1);
        unitLabel2 = (TextView) findViewById(R.id.unitLabel2);
        unitLabel3 = (TextView) findViewById(R.id.unitLabel3);
        unitLabel4 = (TextView) findViewById(R.id.unitLabel4);
        unitLabel5 = (TextView) findViewById(R.id.unitLabel5);
        unitLabel6 = (TextView) findViewById(R.id.unitLabel6);
        TextView firstExtraLabel = (TextView) findViewById(R.id.firstExtraLabel);
        unitLabel7 = (TextView) findViewById(R.id.unitLabel7);
        unitLabel8 = (TextView) findViewById(R.id.unitLabel8);
        unitLabel9 = (TextView) findViewById(R.id.unitLabel9);
        unitLabel10 = (TextView) findViewById(R.id.unitLabel10);
        unitLabel11 = (TextView) findViewById(R.id.unitLabel11);
        unitLabel12 = (TextView) findViewById(R.id.unitLabel12);
        unitLabel13 = (TextView) findViewById(R.id.unitLabel13);
        TextView secondExtraLabel = (TextView) findViewById(R.id.secondExtraLabel);
        
        // Placed after all lookups because applyTheme dereferences mainLayout and every unit
        // label.
        applyTheme();
        
        /* For show banner */
        try {
            /* Set ad unit ID */
            adView.setAdUnitId(AdConfig.adUnitId);
            /* Width in dp */
            adView.setAdSize(BannerAdSize.stickySize(this, 320));
            /* Create an ad request */
            AdRequest adRequest = new AdRequest.Builder().build();

			/* Load banner */
            adView.loadAd(adRequest);
        } catch (Exception e) {}

        // A single watcher serves all seven inputs; recalculate tells them apart by focus, not by
        // which view fired.
        ConverterTextWatcher watcher = new ConverterTextWatcher(this, 1);

        firstInput.addTextChangedListener(watcher);
        secondInput.addTextChangedListener(watcher);
        thirdInput.addTextChangedListener(watcher);
        fourthInput.addTextChangedListener(watcher);
        fifthInput.addTextChangedListener(watcher);
        sixthInput.addTextChangedListener(watcher);
        seventhInput.addTextChangedListener(watcher);
       
    }

    /**
     * Reads "темы" with an empty default, so with no saved choice neither branch runs and the
     * layout keeps its XML colors. The two checks are independent, so a value matching both ends
     * with the light colors applied last.
     */
    public final void applyTheme() {
        /* Get current theme */
        themeName = PreferenceManager.getDefaultSharedPreferences(this).getString("темы","");
        // Dark theme: gray background with white labels; the light branch below swaps the same two
        // colors.
        if (themeName.contains("Темная")) {
            mainLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
            unitLabel0.setTextColor(Color.parseColor("#ffffff"));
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
        } 
        if (themeName.contains("Светлая")) {
            mainLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            unitLabel0.setTextColor(Color.parseColor("#4d4f4f"));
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
        } 
    }

    /**
     * Reads "формат"; the standard-format name and the scientific name decide how
     * converted1..converted7 become text.
     */
    public final void refreshOutputs() {
		/* Number format setting, standard by default */
        themeName = PreferenceManager.getDefaultSharedPreferences(this).getString("формат","");
        // Any other value, including the empty default, falls back to standard; the same literal
        // is used here and in the check below, so the fallback always matches it.
        if (!themeName.contains("C\u0442андартный") & !themeName.contains("Научный"))
            themeName = "C\u0442андартный";

        // For each value, prepare sets up the format, then every comma in the formatted text,
        // whatever its role, is replaced with a dot.
        if (themeName.contains("C\u0442андартный")) {
    		/* Values */
            formatter.prepare(converted1);
    		firstOutput.setText(((DecimalFormat) formatter.decimalFormat).format(converted1).replace(",", "."));
            formatter.prepare(converted2);
    		secondOutput.setText(((DecimalFormat) formatter.decimalFormat).format(converted2).replace(",", "."));
            formatter.prepare(converted3);
    		thirdOutput.setText(((DecimalFormat) formatter.decimalFormat).format(converted3).replace(",", "."));
    		formatter.prepare(converted4);
    		fourthOutput.setText(((DecimalFormat) formatter.decimalFormat).format(converted4).replace(",", "."));
            formatter.prepare(converted5);
    		fifthOutput.setText(((DecimalFormat) formatter.decimalFormat).format(converted5).replace(",", "."));
            formatter.prepare(converted6);
   			sixthOutput.setText(((DecimalFormat) formatter.decimalFormat).format(converted6).replace(",", "."));
            formatter.prepare(converted7);
    		seventhOutput.setText(((DecimalFormat) formatter.decimalFormat).format(converted7).replace(",", "."));
            formatter.prepare(0);
        }

        // Plain string concatenation uses Double's default text, e.g. 12345678.0 becomes
        // "1.2345678E7" and 0.5 becomes "0.5".
        if (themeName.contains("Научный")) {
    		/* Values */
    		firstOutput.setText(converted1 + "");
    		secondOutput.setText(converted2 + "");
    		thirdOutput.setText(converted3 + "");
    		fourthOutput.setText(converted4 + "");
    		fifthOutput.setText(converted5 + "");
    		sixthOutput.setText(converted6 + "");
    		seventhOutput.setText(converted7 + "");
        }
    }

    /**
     * Each block checks one input's focus; only one view holds focus at a time, so at most one
     * block runs, and with no focused input nothing changes. Ratios are relative to the first unit
     * taken as 1, e.g. 100 typed in the fourth input gives 200, 180, 160, 100, 60, 50 and 20.
     */
    public static void recalculate(Ceni activity) {
		// Base row: first unit 1, then 0.9, 0.8, 0.5, 0.3, 0.25 and 0.1 of it.
		if(activity.firstInput.hasFocus()){
			activity.converted1 = activity.baseValue;
            activity.converted2 = activity.baseValue * 0.9;
            activity.converted3 = activity.baseValue * 0.8;
            activity.converted4 = activity.baseValue * 0.5;
            activity.converted5 = activity.baseValue * 0.3;
            activity.converted6 = activity.baseValue * 0.25;
            activity.converted7 = activity.baseValue * 0.1;

            activity.refreshOutputs();
        }

        if(activity.secondInput.hasFocus()){
        	// Factors are the first row divided by 0.9 and rounded to four digits, so round trips
        	// are approximate: 100 here gives 111.1 in the first unit, and 111.1 typed there gives
        	// 99.99 here.
        	activity.converted1 = activity.baseValue * 1.111;
            activity.converted2 = activity.baseValue;
        	activity.converted3 = activity.baseValue * 0.8888;
        	activity.converted4 = activity.baseValue * 0.5555;
        	activity.converted5 = activity.baseValue * 0.3333;
        	activity.converted6 = activity.baseValue * 0.2777;
        	activity.converted7 = activity.baseValue * 0.1111;

            activity.refreshOutputs();
        }

        if(activity.thirdInput.hasFocus()){
        	// Exact inverse of 0.8, e.g. 8 here gives 10 in the first unit and 5 in the fourth.
        	activity.converted1 = activity.baseValue * 1.25;
            activity.converted2 = activity.baseValue * 1.125;
            activity.converted3 = activity.baseValue;
        	activity.converted4 = activity.baseValue * 0.625;
        	activity.converted5 = activity.baseValue * 0.375;
        	activity.converted6 = activity.baseValue * 0.3125;
        	activity.converted7 = activity.baseValue * 0.125;

            activity.refreshOutputs();
        }

        if(activity.fourthInput.hasFocus()){
            // Exact inverse of 0.5, so 50 here gives 100 in the first unit.
            activity.converted1 = activity.baseValue * 2;
            activity.converted2 = activity.baseValue * 1.8;
            activity.converted3 = activity.baseValue * 1.6;
            activity.converted4 = activity.baseValue;
            activity.converted5 = activity.baseValue * 0.6;
            activity.converted6 = activity.baseValue * 0.5;
            activity.converted7 = activity.baseValue * 0.2;

            activity.refreshOutputs();
        }

        if(activity.fifthInput.hasFocus()){
        	// Rounded inverse of 0.3 (3.333), and the other factors are built from it, e.g. 2.6664
        	// is 0.8 times 3.333.
        	activity.converted1 = activity.baseValue * 3.333;
            activity.converted2 = activity.baseValue * 3;
        	activity.converted3 = activity.baseValue * 2.6664;
        	activity.converted4 = activity.baseValue * 1.6665;
        	activity.converted5 = activity.baseValue;
        	activity.converted6 = activity.baseValue * 0.83325;
        	activity.converted7 = activity.baseValue * 0.3333;

            activity.refreshOutputs();
        }

        if(activity.sixthInput.hasFocus()){
            // Exact inverse of 0.25, so 25 here gives 100 in the first unit.
            activity.converted1 = activity.baseValue * 4;
        	activity.converted2 = activity.baseValue * 3.6;
            activity.converted3 = activity.baseValue * 3.2;
        	activity.converted4 = activity.baseValue * 2;
        	activity.converted5 = activity.baseValue * 1.2;
        	activity.converted6 = activity.baseValue;
        	activity.converted7 = activity.baseValue * 0.4;

            activity.refreshOutputs();
        }

        if(activity.seventhInput.hasFocus()){
        	// Exact inverse of 0.1, so 10 here gives 100 in the first unit.
        	activity.converted1 = activity.baseValue * 10;
            activity.converted2 = activity.baseValue * 9;
        	activity.converted3 = activity.baseValue * 8;
        	activity.converted4 = activity.baseValue * 5;
        	activity.converted5 = activity.baseValue * 3;
        	activity.converted6 = activity.baseValue * 2.5;
        	activity.converted7 = activity.baseValue;

            activity.refreshOutputs();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        optionsMenu = menu;

        /* Title and icon depend on favorite state */
        if(!isFavorite) {
            favoriteItem = menu.add(0, 0, 0, addFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            favoriteItem.setChecked(isFavorite);
        } else {
            favoriteItem = menu.add(0, 0, 0, removeFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            favoriteItem.setChecked(isFavorite);
        }
        // Made checkable so onOptionsItemSelected can keep the favorite state in the item's
        // checked flag.
        favoriteItem.setCheckable(true);
        favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The flag is toggled first, and the branch below acts on the new state.
        item.setChecked(!item.isChecked());

        if(item.isChecked()) {
            /* Remember selection */
            preferencesEditor = preferences.edit();
            // Stores the favorite flag under "checkbox" plus appLabel, the same key onResume reads
            // back.
            preferencesEditor.putBoolean("checkbox" + appLabel, item.isChecked());
            preferencesEditor.apply();

            /* Remember name of the current screen */
            SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // Key "1" is a single slot, so marking another screen as favorite replaces the label
            // stored here.
            e.putString("1", appLabel);
            e.apply();

            // Id 0 matches the item added in onCreateOptionsMenu.
            optionsMenu.findItem(0).setTitle(removeFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
            Toast.makeText(this, addFavoriteMessage + appLabel, Toast.LENGTH_SHORT).show(); /* Prompt the user */
        } else {
            /* Remove favorites */
            SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            // Clears key "1" whichever label it currently holds.
            e.remove("1");
            e.apply();

            /* Remove saved preferences */
            preferences = getSharedPreferences(("settings" + appLabel), MODE_PRIVATE);
            EditTextHelper.clearPreferences(preferences);

            optionsMenu.findItem(0).setTitle(addFavoriteTitle);
            favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
            Toast.makeText(this, removeFavoriteMessage + appLabel, Toast.LENGTH_SHORT).show(); /* Prompt the user */
        }

        return true;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Keys must match the ones used in onSaveInstanceState exactly.
        super.onRestoreInstanceState(savedInstanceState);
        
        /* Values */
        
        firstInput.setText(savedInstanceState.getString("Itogo"));
        
    	secondInput.setText(savedInstanceState.getString("Visota"));
		
		thirdInput.setText(savedInstanceState.getString("Dlina"));
		
		fourthInput.setText(savedInstanceState.getString("shirina"));
		
		fifthInput.setText(savedInstanceState.getString("Tulicy"));
		
		sixthInput.setText(savedInstanceState.getString("Tvnutri"));
		
		seventhInput.setText(savedInstanceState.getString("KolTv"));
		
        
		/* Outputs */
        
        firstOutput.setText(savedInstanceState.getString("mega"));
        
        secondOutput.setText(savedInstanceState.getString("gigabit"));
        
        thirdOutput.setText(savedInstanceState.getString("gigabayr"));
        
        fourthOutput.setText(savedInstanceState.getString("giga"));
        
        fifthOutput.setText(savedInstanceState.getString("giagbitdva"));
        
        sixthOutput.setText(savedInstanceState.getString("terrabit"));
        
        seventhOutput.setText(savedInstanceState.getString("teraa"));
        
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        PackageItemInfo activityInfo = null;
        // A failed lookup is ignored and leaves activityInfo null; the next block then throws on
        // loadLabel, which is also caught, and appLabel keeps its earlier value.
        try {
            activityInfo = this.getPackageManager().
                    getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {}

        try {
            appLabel = activityInfo.loadLabel(this.getPackageManager()).toString();
        } catch (Exception e) {}

        // The store name depends on appLabel, so it must be opened after the label is loaded.
        preferences = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
        // Key is "checkbox" plus appLabel with default false, matching what onOptionsItemSelected
        // writes.
        isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, preferences, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Each field is saved under the same key that onRestoreInstanceState reads back; renaming
        // a key in only one method loses that field's text.
        super.onSaveInstanceState(outState);

        /* Saving values */
        
        EditTextHelper.saveText(firstInput, outState, "Itogo");
        
        EditTextHelper.saveText(secondInput, outState, "Visota");
        
        EditTextHelper.saveText(thirdInput, outState, "Dlina");
        
        EditTextHelper.saveText(fourthInput, outState, "shirina");
        
        EditTextHelper.saveText(fifthInput, outState, "Tulicy");
        
        EditTextHelper.saveText(sixthInput, outState, "Tvnutri");
        
        EditTextHelper.saveText(seventhInput, outState, "KolTv");
        
        
        /* Outputs values */
        
        EditTextHelper.saveText(firstOutput, outState, "mega");
        
        EditTextHelper.saveText(secondOutput, outState, "gigabit");
        
        EditTextHelper.saveText(thirdOutput, outState, "gigabayr");
        
        EditTextHelper.saveText(fourthOutput, outState, "giga");
        
        EditTextHelper.saveText(fifthOutput, outState, "giagbitdva");
        
        EditTextHelper.saveText(sixthOutput, outState, "terrabit");
        
        EditTextHelper.saveText(seventhOutput, outState, "teraa");
        
        
    }
}
