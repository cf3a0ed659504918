/*
 * Converts one number typed into any of 17 input fields into 17 output values, using the units
 * named by its fields, and writes them back as text. Outside code can reach the activity through
 * the public static helpers. These read the input views, store the typed number with setBaseValue,
 * empty the outputs, and run convertFromFocusedInput. That method picks a set of factors by which
 * input holds focus, fills the double fields and calls refreshOutputs, which formats them
 * according to a stored preference. onCreate binds the views, starts a banner ad and attaches one
 * shared text watcher to every input. onResume applies theme colors and rereads the favorite flag,
 * the options menu toggles that flag in shared preferences, and the instance-state methods save
 * and restore all 34 field texts.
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

import config.AdConfig;

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

/**
 * Keeps every view and computed value in public fields so the static helpers below, which take the
 * activity as a parameter, can read and write them directly.
 */
public class Davlenie extends Activity {
	/**
	 * The number to convert, written by setBaseValue; every branch of convertFromFocusedInput
	 * multiplies it by fixed factors and never changes it.
	 */
	public double baseValue;
	/**
	 * These 17 results are all overwritten together by whichever convertFromFocusedInput branch
	 * runs, and they reach the screen only through refreshOutputs.
	 */
	public double atmValue;
	public double atmAltValue;
	public double barValue;
	public double kpaValue;
	public double kpaAltValue;
	public double mbarValue;
	public double mbarAltValue;
	public double mmHgValue;
	public double mpaValue;
	public double mpaAltValue;
	public double psiValue;
	public double hpaValue;
	public double paValue;
	public double pascalAltValue;
	public double kgfCmValue;
	public double kgfMValue;
	public double inchHgValue;
	/**
	 * Each label sits beside the input or output of the same unit; labels are only recolored, in
	 * onResume.
	 */
	public TextView labelPsi;
	public EditText psiInput;
	public TextView labelAtm;
	public EditText atmInput;
	public TextView labelMeterWater;
	public EditText meterWaterInput;
	public TextView labelMmHg;
	public EditText mmHgInput;
	public TextView labelBar;
	public EditText barInput;
	public TextView labelKpa;
	public EditText kilopascalInput;
	public TextView labelHpa;
	public EditText hectopascalInput;
	public TextView labelMpa;
	public EditText megapascalInput;
	public TextView labelMbar;
	public EditText millibarInput;
	public TextView labelPa;
	public EditText pascalInput;
	public TextView labelKgfCm;
	public EditText kgfCmInput;
	public TextView labelKgfM;
	public EditText kgfMInput;
	public TextView labelMmWater;
	public EditText mmWaterInput;
	public TextView labelInchWater;
	public EditText inchWaterInput;
	public TextView labelTorr;
	public EditText torrInput;
	public TextView labelInchHg;
	public EditText inchHgInput;
	public TextView labelKsi;
	public EditText ksiInput;
	/**
	 * Outputs are EditText views as well; refreshOutputs fills them, clearOutputs empties them,
	 * and no text watcher is attached to them.
	 */
	public TextView labelOutPsi;
	public EditText psiOutput;
	public TextView labelOutAtm;
	public EditText atmOutput;
	public TextView labelOutInchHg;
	public EditText inchHgOutput;
	public TextView labelOutMmHg;
	public EditText mmHgOutput;
	public TextView labelOutBar;
	public EditText barOutput;
	public TextView labelOutKpa;
	public EditText kpaOutput;
	public TextView labelOutMbar;
	public EditText mbarOutput;
	public TextView labelOutMpa;
	public EditText mpaOutput;
	public TextView labelOutHpa;
	public EditText hpaOutput;
	public TextView labelOutPa;
	public EditText paOutput;
	public TextView labelOutKgfCm;
	public EditText kgfCmOutput;
	public TextView labelOutKgfM;
	public EditText kgfMOutput;
	public TextView labelOutPascal;
	public EditText pascalOutput;
	public TextView labelOutAtmAlt;
	public EditText atmAltOutput;
	public TextView labelOutMmWater;
	public EditText mmWaterOutput;
	public TextView labelOutInchWater;
	public EditText inchWaterOutput;
	public TextView labelOutTorr;
	public EditText torrOutput;
	/**
	 * One formatter serves all 17 outputs, so refreshOutputs prepares it for each value
	 * immediately before formatting that value.
	 */
	public final NumberFormatHelper formatter = new NumberFormatHelper();
	/**
	 * Preference file named "settings" plus appName, opened in onResume and reopened and cleared
	 * when the favorite is removed.
	 */
	public SharedPreferences settingsPrefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Read from settingsPrefs in onResume and used only when the options menu is built; selecting
	 * the menu item does not update it.
	 */
	public boolean favorite;
	/**
	 * Kept from onCreateOptionsMenu so onOptionsItemSelected can look up item id 0 and retitle it;
	 * null until the menu exists.
	 */
	public Menu optionsMenu;
	/**
	 * Activity label loaded through the package manager in onResume; it names the preference file
	 * and key and ends each toast text. It stays null if the lookup fails before it has ever
	 * succeeded.
	 */
	public String appName;
	public MenuItem favoriteItem;
	public String addFavoriteLabel;
	public String removeFavoriteLabel;
	public String removedMessage;
	public String addedMessage;
	public LinearLayout contentLayout;
	/**
	 * Set to the theme string in onResume and to the format string in refreshOutputs; each reads
	 * it right after setting it, so nothing is carried between the two.
	 */
	public String formatName;
	public BannerAdView mAdView;

	/**
	 * The static accessors return the view as bound; they give null if called before onCreate has
	 * run.
	 */
	public static EditText getBarInput(Davlenie davlenie) {
		return davlenie.barInput;
	}

	public static EditText getAtmInput(Davlenie davlenie) {
		return davlenie.atmInput;
	}

	public static EditText getPsiInput(Davlenie davlenie) {
		return davlenie.psiInput;
	}

	public static EditText getHectopascalInput(Davlenie davlenie) {
		return davlenie.hectopascalInput;
	}

	public static EditText getKgfMInput(Davlenie davlenie) {
		return davlenie.kgfMInput;
	}

	public static EditText getKgfCmInput(Davlenie davlenie) {
		return davlenie.kgfCmInput;
	}

	public static EditText getInchWaterInput(Davlenie davlenie) {
		return davlenie.inchWaterInput;
	}

	public static EditText getKilopascalInput(Davlenie davlenie) {
		return davlenie.kilopascalInput;
	}

	public static EditText getTorrInput(Davlenie davlenie) {
		return davlenie.torrInput;
	}

	public static EditText getMegapascalInput(Davlenie davlenie) {
		return davlenie.megapascalInput;
	}

	public static EditText getMeterWaterInput(Davlenie davlenie) {
		return davlenie.meterWaterInput;
	}

	public static EditText getMillibarInput(Davlenie davlenie) {
		return davlenie.millibarInput;
	}

	public static EditText getMmHgInput(Davlenie davlenie) {
		return davlenie.mmHgInput;
	}

	public static EditText getMmWaterInput(Davlenie davlenie) {
		return davlenie.mmWaterInput;
	}

	public static EditText getKsiInput(Davlenie davlenie) {
		return davlenie.ksiInput;
	}

	public static EditText getInchHgInput(Davlenie davlenie) {
		return davlenie.inchHgInput;
	}

	public static EditText getPascalInput(Davlenie davlenie) {
		return davlenie.pascalInput;
	}

	/**
	 * Only stores the number; the outputs change only once convertFromFocusedInput runs
	 * afterwards.
	 */
	public static void setBaseValue(Davlenie davlenie, double baseValue) {
		davlenie.baseValue = baseValue;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// setContentView must come before any findViewById, which searches the inflated layout and
		// returns null for ids it lacks.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.davlenie);
		// getActionBar returns null when the window has no action bar, hence the check before
		// using it.
		if (getActionBar()!=null) getActionBar().setDisplayShowHomeEnabled(false);
		contentLayout = (LinearLayout) findViewById(R.id.linLayoutMain);

		mAdView = (BannerAdView) findViewById(R.id.adView);
		// Any exception from ad setup, including a null ad view, is swallowed, so a failing banner
		// does not stop the views below from being bound.
		try {
			mAdView.setAdUnitId(AdConfig.adUnitId);
			mAdView.setAdSize(BannerAdSize.stickySize(this, 320));

			final AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		catch(Exception ignored) {
		}

		// Every label, input and output used later by onResume, refreshOutputs and the
		// instance-state methods must be bound in these lists, or those calls fail on a null
		// field.
		labelPsi = (TextView) findViewById(R.id.tvPsi);
		labelAtm = (TextView) findViewById(R.id.tvAtm);
		labelMeterWater = (TextView) findViewById(R.id.tvMeterWater);
		labelMmHg = (TextView) findViewById(R.id.tvMmHg);
		labelBar = (TextView) findViewById(R.id.tvBar);
		labelKpa = (TextView) findViewById(R.id.tvKpa);
		labelHpa = (TextView) findViewById(R.id.tvHpa);
		labelMpa = (TextView) findViewById(R.id.tvMpa);
		labelMbar = (TextView) findViewById(R.id.tvMbar);
		labelPa = (TextView) findViewById(R.id.tvPa);
		labelKgfCm = (TextView) findViewById(R.id.tvKgfCm);
		labelKgfM = (TextView) findViewById(R.id.tvKgfM);
		labelMmWater = (TextView) findViewById(R.id.tvMmWater);
		labelInchWater = (TextView) findViewById(R.id.tvInchWater);
		labelTorr = (TextView) findViewById(R.id.tvTorr);
		labelInchHg = (TextView) findViewById(R.id.tvInchHg);
		labelKsi = (TextView) findViewById(R.id.tvKsi);
		labelOutPsi = (TextView) findViewById(R.id.tvOutPsi);
		labelOutAtm = (TextView) findViewById(R.id.tvOutAtm);
		labelOutInchHg = (TextView) findViewById(R.id.tvOutInchHg);
		labelOutMmHg = (TextView) findViewById(R.id.tvOutMmHg);
		labelOutBar = (TextView) findViewById(R.id.tvOutBar);
		labelOutKpa = (TextView) findViewById(R.id.tvOutKpa);
		labelOutMbar = (TextView) findViewById(R.id.tvOutMbar);
		labelOutMpa = (TextView) findViewById(R.id.tvOutMpa);
		labelOutHpa = (TextView) findViewById(R.id.tvOutHpa);
		labelOutPa = (TextView) findViewById(R.id.tvOutPa);
		labelOutKgfCm = (TextView) findViewById(R.id.tvOutKgfCm);
		labelOutKgfM = (TextView) findViewById(R.id.tvOutKgfM);
		labelOutPascal = (TextView) findViewById(R.id.tvOutPascal);
		labelOutAtmAlt = (TextView) findViewById(R.id.tvOutAtmAlt);
		labelOutMmWater = (TextView) findViewById(R.id.tvOutMmWater);
		labelOutInchWater = (TextView) findViewById(R.id.tvOutInchWater);
		labelOutTorr = (TextView) findViewById(R.id.tvOutTorr);

		psiInput = (EditText) findViewById(R.id.etPsi);
		atmInput = (EditText) findViewById(R.id.etAtm);
		meterWaterInput = (EditText) findViewById(R.id.etMeterWater);
		mmHgInput = (EditText) findViewById(R.id.etMmHg);
		barInput = (EditText) findViewById(R.id.etBar);
		kilopascalInput = (EditText) findViewById(R.id.etKpa);
		hectopascalInput = (EditText) findViewById(R.id.etHpa);
		megapascalInput = (EditText) findViewById(R.id.etMpa);
		millibarInput = (EditText) findViewById(R.id.etMbar);
		pascalInput = (EditText) findViewById(R.id.etPa);
		kgfCmInput = (EditText) findViewById(R.id.etKgfCm);
		kgfMInput = (EditText) findViewById(R.id.etKgfM);
		mmWaterInput = (EditText) findViewById(R.id.etMmWater);
		inchWaterInput = (EditText) findViewById(R.id.etInchWater);
		torrInput = (EditText) findViewById(R.id.etTorr);
		inchHgInput = (EditText) findViewById(R.id.etInchHg);
		ksiInput = (EditText) findViewById(R.id.etKsi);

		psiOutput = (EditText) findViewById(R.id.etOutPsi);
		atmOutput = (EditText) findViewById(R.id.etOutAtm);
		inchHgOutput = (EditText) findViewById(R.id.etOutInchHg);
		mmHgOutput = (EditText) findViewById(R.id.etOutMmHg);
		barOutput = (EditText) findViewById(R.id.etOutBar);
		kpaOutput = (EditText) findViewById(R.id.etOutKpa);
		mbarOutput = (EditText) findViewById(R.id.etOutMbar);
		mpaOutput = (EditText) findViewById(R.id.etOutMpa);
		hpaOutput = (EditText) findViewById(R.id.etOutHpa);
		paOutput = (EditText) findViewById(R.id.etOutPa);
		kgfCmOutput = (EditText) findViewById(R.id.etOutKgfCm);
		kgfMOutput = (EditText) findViewById(R.id.etOutKgfM);
		pascalOutput = (EditText) findViewById(R.id.etOutPascal);
		atmAltOutput = (EditText) findViewById(R.id.etOutAtmAlt);
		mmWaterOutput = (EditText) findViewById(R.id.etOutMmWater);
		inchWaterOutput = (EditText) findViewById(R.id.etOutInchWater);
		torrOutput = (EditText) findViewById(R.id.etOutTorr);
			
		// Menu titles and toast texts are loaded once here; onCreateOptionsMenu and
		// onOptionsItemSelected use the stored strings.
		addFavoriteLabel = getString(R.string.add_favorite);
		removeFavoriteLabel = getString(R.string.remove_favorite);
		removedMessage = getString(R.string.removed_message);
		addedMessage = getString(R.string.added_message);

		// A single watcher instance is shared by all 17 inputs, and convertFromFocusedInput tells
		// the source apart by focus. Outputs get no watcher, so writing their text starts no
		// further conversion.
		ConverterTextWatcher watcher = new ConverterTextWatcher(this, 5);
		psiInput.addTextChangedListener(watcher);
		atmInput.addTextChangedListener(watcher);
		meterWaterInput.addTextChangedListener(watcher);
		mmHgInput.addTextChangedListener(watcher);
		barInput.addTextChangedListener(watcher);
		kilopascalInput.addTextChangedListener(watcher);
		hectopascalInput.addTextChangedListener(watcher);
		megapascalInput.addTextChangedListener(watcher);
		millibarInput.addTextChangedListener(watcher);
		pascalInput.addTextChangedListener(watcher);
		kgfCmInput.addTextChangedListener(watcher);
		kgfMInput.addTextChangedListener(watcher);
		mmWaterInput.addTextChangedListener(watcher);
		inchWaterInput.addTextChangedListener(watcher);
		torrInput.addTextChangedListener(watcher);
		inchHgInput.addTextChangedListener(watcher);
		ksiInput.addTextChangedListener(watcher);
	}


	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// The favorite item is added with item id 0, which onOptionsItemSelected later finds with
		// findItem(0).
		super.onCreateOptionsMenu(menu);
		optionsMenu = menu;

		// favorite holds whatever onResume read last; before onResume has run it is still false,
		// so the item is built in the add state.
		if (!favorite) {

			favoriteItem = menu.add(0, 0, 0, addFavoriteLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(),android.R.drawable.btn_star_big_off));
			favoriteItem.setChecked(favorite);

		}
		else {

			favoriteItem = menu.add(0, 0, 0, removeFavoriteLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(),android.R.drawable.btn_star_big_on));
			favoriteItem.setChecked(favorite);
		}
		// Making the item checkable lets onOptionsItemSelected keep the on/off state in the item
		// itself by flipping isChecked.
		favoriteItem.setCheckable(true);
		favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}	

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		// Every selected item is handled as the favorite toggle. The checked state is flipped
		// first, and the new state picks the branch: now checked adds the favorite, now unchecked
		// removes it.
		item.setChecked(!item.isChecked());

		if (item.isChecked()) {
			// settingsPrefs is the file opened in onResume, which runs before the user can reach
			// the menu. If appName is null, string concatenation turns the key into
			// "checkboxnull".
			prefsEditor = settingsPrefs.edit();
			prefsEditor.putBoolean("checkbox"+appName, item.isChecked());
			prefsEditor.apply();
			// The label is also stored in the default preferences under key "5"; the remove branch
			// deletes that key again.
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Davlenie.this);
			SharedPreferences.Editor e = pref.edit();
			e.putString("5", appName);
			e.apply();
			// favoriteItem is the same item that findItem(0) returns, so title and icon change
			// together on one menu entry.
			optionsMenu.findItem(0).setTitle(removeFavoriteLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(),android.R.drawable.btn_star_big_on));

			Toast toast = Toast.makeText(Davlenie.this, addedMessage+appName , Toast.LENGTH_SHORT); 
			toast.show(); 		
		}
		else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor e = pref.edit();
			e.remove("5");
			e.apply();
			// The file is reopened by name and every key in it is cleared, not only the checkbox
			// key, so the next onResume reads favorite as false.
			settingsPrefs = getSharedPreferences("settings"+appName, MODE_PRIVATE);
			settingsPrefs.edit().clear().apply();		
			optionsMenu.findItem(0).setTitle(addFavoriteLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(),android.R.drawable.btn_star_big_off));

			Toast toast = Toast.makeText(Davlenie.this, removedMessage+appName , Toast.LENGTH_SHORT); 
			toast.show(); 
		}

		// Returning true reports the selection as handled.
		return true;

	}

	@Override
	public final void onRestoreInstanceState(Bundle state) {
		// Runs after onCreate has bound the views. Keys must match those written in
		// onSaveInstanceState exactly; getString returns null for a key that is absent.
		super.onRestoreInstanceState(state);
		// Inputs are restored before outputs. setText on an input notifies its text watcher, and
		// any output text that produces is then replaced by the saved output strings below.
		psiInput.setText(state.getString("Itogo"));
		atmInput.setText(state.getString("Visota"));
		meterWaterInput.setText(state.getString("Dlina"));
		mmHgInput.setText(state.getString("shirina"));
		barInput.setText(state.getString("Tulicy"));
		kilopascalInput.setText(state.getString("Tvnutri"));
		hectopascalInput.setText(state.getString("KolTv"));
		megapascalInput.setText(state.getString("OstTech"));
		millibarInput.setText(state.getString("mega"));
		pascalInput.setText(state.getString("gigabit"));
		kgfCmInput.setText(state.getString("gigabayr"));
		kgfMInput.setText(state.getString("giga"));
		mmWaterInput.setText(state.getString("giagbitdva"));
		inchWaterInput.setText(state.getString("terrabit"));
		torrInput.setText(state.getString("teraa"));
		inchHgInput.setText(state.getString("terrabait"));
		ksiInput.setText(state.getString("Itogoit"));
		// Outputs get back exactly the saved strings, so they keep the format that was in effect
		// when saved, even if the format preference has changed since.
		psiOutput.setText(state.getString("Dlinait"));
		atmOutput.setText(state.getString("shirinait"));
		inchHgOutput.setText(state.getString("Tulicyit"));
		mmHgOutput.setText(state.getString("Tvnutriit"));
		barOutput.setText(state.getString("KolTvit"));
		kpaOutput.setText(state.getString("OstTechit"));
		mbarOutput.setText(state.getString("gigabitit"));
		mpaOutput.setText(state.getString("gigabayrit"));
		hpaOutput.setText(state.getString("gigait"));
		paOutput.setText(state.getString("giagbitdvait"));
		kgfCmOutput.setText(state.getString("terrabitit"));
		kgfMOutput.setText(state.getString("teraait"));
		pascalOutput.setText(state.getString("terrabaitit"));
		atmAltOutput.setText(state.getString("gigaitit"));
		mmWaterOutput.setText(state.getString("giagbitdvaitit"));
		inchWaterOutput.setText(state.getString("terrabititit"));
		torrOutput.setText(state.getString("teraaitit"));


	}

	@Override
	public final void onResume() {
		// Theme and favorite are read again on every resume, so changes stored while this activity
		// was paused take effect on return.
		super.onResume();
			
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// The empty default contains neither theme string, so with nothing stored the layout keeps
		// its current colors.
		formatName = sharedPref.getString("темы", "");
		// The test uses contains, so any stored value holding "Темная" selects this scheme; the
		// "Светлая" test runs only when this one fails.
		if (formatName.contains("Темная")) {
			contentLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
			
	    	labelPsi.setTextColor(Color.parseColor("#ffffff"));
			labelAtm.setTextColor(Color.parseColor("#ffffff"));
			labelMeterWater.setTextColor(Color.parseColor("#ffffff"));
			labelMmHg.setTextColor(Color.parseColor("#ffffff"));
			labelBar.setTextColor(Color.parseColor("#ffffff"));
			labelKpa.setTextColor(Color.parseColor("#ffffff"));
			labelHpa.setTextColor(Color.parseColor("#ffffff"));
			labelMpa.setTextColor(Color.parseColor("#ffffff"));
			labelMbar.setTextColor(Color.parseColor("#ffffff"));
			labelPa.setTextColor(Color.parseColor("#ffffff"));
			labelKgfCm.setTextColor(Color.parseColor("#ffffff"));
			labelKgfM.setTextColor(Color.parseColor("#ffffff"));
			labelMmWater.setTextColor(Color.parseColor("#ffffff"));
			labelInchWater.setTextColor(Color.parseColor("#ffffff"));
			labelTorr.setTextColor(Color.parseColor("#ffffff"));
			labelInchHg.setTextColor(Color.parseColor("#ffffff"));
			labelKsi.setTextColor(Color.parseColor("#ffffff"));
			
			labelOutPsi.setTextColor(Color.parseColor("#ffffff"));
			labelOutAtm.setTextColor(Color.parseColor("#ffffff"));
			labelOutInchHg.setTextColor(Color.parseColor("#ffffff"));
			labelOutMmHg.setTextColor(Color.parseColor("#ffffff"));
			labelOutBar.setTextColor(Color.parseColor("#ffffff"));
			labelOutKpa.setTextColor(Color.parseColor("#ffffff"));
			labelOutMbar.setTextColor(Color.parseColor("#ffffff"));
			labelOutMpa.setTextColor(Color.parseColor("#ffffff"));
			labelOutHpa.setTextColor(Color.parseColor("#ffffff"));
			labelOutPa.setTextColor(Color.parseColor("#ffffff"));
			labelOutKgfCm.setTextColor(Color.parseColor("#ffffff"));
			labelOutKgfM.setTextColor(Color.parseColor("#ffffff"));
			labelOutPascal.setTextColor(Color.parseColor("#ffffff"));
			labelOutAtmAlt.setTextColor(Color.parseColor("#ffffff"));
			labelOutMmWater.setTextColor(Color.parseColor("#ffffff"));
			labelOutInchWater.setTextColor(Color.parseColor("#ffffff"));
			labelOutTorr.setTextColor(Color.parseColor("#ffffff"));

		}
		else {
			// When neither string matches, colors stay as they were, including colors set by an
			// earlier resume.
			if (formatName.contains("Светлая")) {
				contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
				
		    	labelPsi.setTextColor(Color.parseColor("#4d4f4f"));
				labelAtm.setTextColor(Color.parseColor("#4d4f4f"));
				labelMeterWater.setTextColor(Color.parseColor("#4d4f4f"));
				labelMmHg.setTextColor(Color.parseColor("#4d4f4f"));
				labelBar.setTextColor(Color.parseColor("#4d4f4f"));
				labelKpa.setTextColor(Color.parseColor("#4d4f4f"));
				labelHpa.setTextColor(Color.parseColor("#4d4f4f"));
				labelMpa.setTextColor(Color.parseColor("#4d4f4f"));
				labelMbar.setTextColor(Color.parseColor("#4d4f4f"));
				labelPa.setTextColor(Color.parseColor("#4d4f4f"));
				labelKgfCm.setTextColor(Color.parseColor("#4d4f4f"));
				labelKgfM.setTextColor(Color.parseColor("#4d4f4f"));
				labelMmWater.setTextColor(Color.parseColor("#4d4f4f"));
				labelInchWater.setTextColor(Color.parseColor("#4d4f4f"));
				labelTorr.setTextColor(Color.parseColor("#4d4f4f"));
				labelInchHg.setTextColor(Color.parseColor("#4d4f4f"));
				labelKsi.setTextColor(Color.parseColor("#4d4f4f"));
				
				labelOutPsi.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutAtm.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutInchHg.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutMmHg.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutBar.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutKpa.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutMbar.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutMpa.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutHpa.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutPa.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutKgfCm.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutKgfM.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutPascal.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutAtmAlt.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutMmWater.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutInchWater.setTextColor(Color.parseColor("#4d4f4f"));
				labelOutTorr.setTextColor(Color.parseColor("#4d4f4f"));

			}
		}
		
		
		// A failed label lookup is ignored, and appName keeps its previous value, which is null on
		// the first resume.
		try {
			PackageItemInfo info;
			info = getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
			appName = info.loadLabel(getPackageManager()).toString();
		}
		catch(Exception e) {} 

		// The file is reopened on each resume because
		// onOptionsItemSelected may have cleared it.
		settingsPrefs = getSharedPreferences("settings"+appName, MODE_PRIVATE);
		// The key is absent right after the file is cleared, so the false default applies then.
		favorite = settingsPrefs.getBoolean("checkbox"+appName, false);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// All 34 texts, 17 inputs and 17 outputs, are saved under fixed keys that are paired with
		// fields only through onRestoreInstanceState; renaming a key here needs the same change
		// there.
		super.onSaveInstanceState(outState);
		outState.putString("Itogo", psiInput.getText().toString());
		outState.putString("Visota", atmInput.getText().toString());
		outState.putString("Dlina", meterWaterInput.getText().toString());
		outState.putString("shirina", mmHgInput.getText().toString());
		outState.putString("Tulicy", barInput.getText().toString());
		outState.putString("Tvnutri", kilopascalInput.getText().toString());
		outState.putString("KolTv", hectopascalInput.getText().toString());
		outState.putString("OstTech", megapascalInput.getText().toString());
		outState.putString("mega", millibarInput.getText().toString());
		outState.putString("gigabit", pascalInput.getText().toString());
		outState.putString("gigabayr", kgfCmInput.getText().toString());
		outState.putString("giga", kgfMInput.getText().toString());
		outState.putString("giagbitdva", mmWaterInput.getText().toString());
		outState.putString("terrabit", inchWaterInput.getText().toString());	
		outState.putString("teraa", torrInput.getText().toString());
		outState.putString("terrabait", inchHgInput.getText().toString());
		outState.putString("Itogoit", ksiInput.getText().toString());
		outState.putString("Dlinait", psiOutput.getText().toString());
		outState.putString("shirinait", atmOutput.getText().toString());
		outState.putString("Tulicyit", inchHgOutput.getText().toString());
		outState.putString("Tvnutriit", mmHgOutput.getText().toString());
		outState.putString("KolTvit", barOutput.getText().toString());
		outState.putString("OstTechit", kpaOutput.getText().toString());
		outState.putString("gigabitit", mbarOutput.getText().toString());
		outState.putString("gigabayrit", mpaOutput.getText().toString());
		outState.putString("gigait", hpaOutput.getText().toString());
		outState.putString("giagbitdvait", paOutput.getText().toString());
		outState.putString("terrabitit", kgfCmOutput.getText().toString());	
		outState.putString("teraait", kgfMOutput.getText().toString());
		outState.putString("terrabaitit", pascalOutput.getText().toString());
		outState.putString("gigaitit", atmAltOutput.getText().toString());
		outState.putString("giagbitdvaitit", mmWaterOutput.getText().toString());
		outState.putString("terrabititit", inchWaterOutput.getText().toString());	
		outState.putString("teraaitit", torrOutput.getText().toString());


	}

	/**
	 * Empties only the 17 output fields. The inputs and the stored double
	 * values stay as they were.
	 */
	public static void clearOutputs(Davlenie davlenie) {
		// Outputs are set to empty text rather than a formatted zero, so a cleared screen shows
		// blank fields.
		davlenie.barOutput.setText("");
		davlenie.kpaOutput.setText("");
		davlenie.mbarOutput.setText("");
		davlenie.mpaOutput.setText("");
		davlenie.hpaOutput.setText("");
		davlenie.paOutput.setText("");	
		davlenie.kgfCmOutput.setText("");
		davlenie.kgfMOutput.setText("");
		davlenie.pascalOutput.setText("");
		davlenie.atmAltOutput.setText("");
		davlenie.mmWaterOutput.setText("");
		davlenie.inchWaterOutput.setText("");
		davlenie.torrOutput.setText("");

		davlenie.mmHgOutput.setText("");
		davlenie.psiOutput.setText("");
		davlenie.atmOutput.setText("");
		davlenie.inchHgOutput.setText("");
	}

	/**
	 * Writes the 17 computed fields into the output views, as convertFromFocusedInput last left
	 * them, in the format chosen in the default preferences.
	 */
	public final void refreshOutputs() {

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		formatName = sharedPref.getString("формат", "");
		// Any stored value containing neither format string, including the empty default, is
		// treated as "Cтандартный".
		if ((!formatName.contains("Cтандартный")) & !formatName.contains("Научный")) {
			formatName = "Cтандартный";
		}

		// The two format blocks are separate ifs. A value containing both strings would run both,
		// and the text from the second block would stay on screen.
		if (formatName.contains("Cтандартный")) {
			// The formatter is shared, so each prepare call must stay directly before the format
			// call on the same value; reordering the pairs would format a value with another
			// value's setup.
			formatter.prepare(barValue);
			// Commas are turned into dots so a locale with a decimal comma still shows a dot.
			barOutput.setText(formatter.decimalFormat.format(barValue).replace(',', '.'));
			formatter.prepare(kpaValue);
			kpaOutput.setText(formatter.decimalFormat.format(kpaValue).replace(',', '.'));
			formatter.prepare(mbarValue);
			mbarOutput.setText(formatter.decimalFormat.format(mbarValue).replace(',', '.'));
			formatter.prepare(mpaValue);
			mpaOutput.setText(formatter.decimalFormat.format(mpaValue).replace(',', '.'));
			formatter.prepare(hpaValue);
			hpaOutput.setText(formatter.decimalFormat.format(hpaValue).replace(',', '.'));
			formatter.prepare(paValue);
			paOutput.setText(formatter.decimalFormat.format(paValue).replace(',', '.'));
			formatter.prepare(kgfCmValue);
			kgfCmOutput.setText(formatter.decimalFormat.format(kgfCmValue).replace(',', '.'));
			formatter.prepare(kgfMValue);
			kgfMOutput.setText(formatter.decimalFormat.format(kgfMValue).replace(',', '.'));
			formatter.prepare(pascalAltValue);
			pascalOutput.setText(formatter.decimalFormat.format(pascalAltValue).replace(',', '.'));
			formatter.prepare(atmAltValue);
			atmAltOutput.setText(formatter.decimalFormat.format(atmAltValue).replace(',', '.'));

			// Here mpaAltValue feeds mmWaterOutput, kpaAltValue feeds inchWaterOutput and
			// mbarAltValue feeds torrOutput; the scientific block below uses the same pairing.
			formatter.prepare(mpaAltValue);
			mmWaterOutput.setText(formatter.decimalFormat.format(mpaAltValue).replace(',', '.'));
			formatter.prepare(kpaAltValue);
			inchWaterOutput.setText(formatter.decimalFormat.format(kpaAltValue).replace(',', '.'));
			formatter.prepare(mbarAltValue);
			torrOutput.setText(formatter.decimalFormat.format(mbarAltValue).replace(',', '.'));

			formatter.prepare(mmHgValue);
			mmHgOutput.setText(formatter.decimalFormat.format(mmHgValue).replace(',', '.'));
			formatter.prepare(psiValue);
			psiOutput.setText(formatter.decimalFormat.format(psiValue).replace(',', '.'));
			formatter.prepare(atmValue);
			atmOutput.setText(formatter.decimalFormat.format(atmValue).replace(',', '.'));
			formatter.prepare(inchHgValue);
			inchHgOutput.setText(formatter.decimalFormat.format(inchHgValue).replace(',', '.'));	
		}
		// Concatenating with "" uses Double.toString, which does not depend on the locale and
		// always prints a dot. It switches to exponent form below 10^-3 and from 10^7 upward:
		// 1520.0 shows as "1520.0", while pascal input 2 gives barValue 2.0E-5, shown as "2.0E-5".
		if (formatName.contains("Научный")) {
			barOutput.setText(""+barValue);
			kpaOutput.setText(""+kpaValue);
			mbarOutput.setText(""+mbarValue);
			mpaOutput.setText(""+mpaValue);
			hpaOutput.setText(""+hpaValue);
			paOutput.setText(""+paValue);		
			kgfCmOutput.setText(""+kgfCmValue);
			kgfMOutput.setText(""+kgfMValue);
			pascalOutput.setText(""+pascalAltValue);
			atmAltOutput.setText(""+atmAltValue);
			mmWaterOutput.setText(""+mpaAltValue);
			inchWaterOutput.setText(""+kpaAltValue);
			torrOutput.setText(""+mbarAltValue);

			mmHgOutput.setText(""+mmHgValue);
			psiOutput.setText(""+psiValue);
			atmOutput.setText(""+atmValue);
			inchHgOutput.setText(""+inchHgValue);	
		}
	}
	
	// Converts baseValue from the unit of the focused input into every output unit.
	public static void convertFromFocusedInput(Davlenie davlenie) {
		// Each unit is its own if on hasFocus, not an else-if chain. If no input has focus,
		// nothing is computed and the outputs keep their text. Each branch assigns all 17 result
		// fields before calling refreshOutputs.
		if (davlenie.psiInput.hasFocus()) {
			// With baseValue 10 this gives barValue 0.6895, kpaValue 68.95, paValue 68950 and
			// mmHgValue 517.1.
			davlenie.barValue = davlenie.baseValue * 0.06895;
			davlenie.kpaValue = davlenie.baseValue * 6.895;
			davlenie.mbarValue = davlenie.baseValue * 68.95;
			davlenie.mpaValue = davlenie.baseValue * 0.006895;
			// Copies such as hpaValue = mbarValue read a field set earlier in the same branch, so
			// they must stay below the line they copy; moved above it, they would pick up the
			// previous conversion's value.
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 6895;
			davlenie.kgfCmValue = davlenie.baseValue * 0.07031;
			davlenie.kgfMValue = davlenie.baseValue * 703.1;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.6895;
			// In every branch, mbarAltValue is a copy of mpaValue.
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 51.71;
			davlenie.psiValue = davlenie.baseValue;
			davlenie.atmValue = davlenie.baseValue * 0.06805;
			davlenie.inchHgValue = davlenie.baseValue * 0.7031;

			// refreshOutputs is called only after all fields of the branch are set, because it
			// reads every one of them.
			davlenie.refreshOutputs();
		}

		// Example with baseValue 2: barValue 2.026, paValue 202600, mmHgValue 1520 and psiValue
		// 29.4.
		if (davlenie.atmInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 1.013;
			davlenie.kpaValue = davlenie.baseValue * 101.3;
			davlenie.mbarValue = davlenie.baseValue * 1013;
			davlenie.mpaValue = davlenie.baseValue * 0.1013;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue *101300;
			davlenie.kgfCmValue = davlenie.baseValue * 1.033;
			davlenie.kgfMValue = davlenie.baseValue * 10330;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 10.13;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 760;
			davlenie.psiValue = davlenie.baseValue * 14.7;
			davlenie.atmValue = davlenie.baseValue;
			davlenie.inchHgValue = davlenie.baseValue * 10.33;

			davlenie.refreshOutputs();
		}

		// With baseValue 10: kgfCmValue 1, kgfMValue 10000, paValue 98070 and inchHgValue 10.
		if (davlenie.meterWaterInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 0.09807;
			davlenie.kpaValue = davlenie.baseValue * 9.807;
			davlenie.mbarValue = davlenie.baseValue * 98.07;
			davlenie.mpaValue = davlenie.baseValue * 0.009807;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 9807;
			davlenie.kgfCmValue = davlenie.baseValue * 0.1;
			davlenie.kgfMValue = davlenie.baseValue * 1000;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.9807;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 73.56;
			davlenie.psiValue = davlenie.baseValue * 1.422;
			davlenie.atmValue = davlenie.baseValue * 0.09678;
			davlenie.inchHgValue = davlenie.baseValue * 1;

			davlenie.refreshOutputs();
		}
		
		// Example with baseValue 1.5: kpaValue 150, mbarValue and hpaValue 1500, paValue 150000
		// and psiValue 21.75.
		if (davlenie.barInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue;
			davlenie.kpaValue = davlenie.baseValue * 100;
			davlenie.mbarValue = davlenie.baseValue * 1000;
			davlenie.mpaValue = davlenie.baseValue * 0.1;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 100000;
			davlenie.kgfCmValue = davlenie.baseValue * 1.019716213;
			davlenie.kgfMValue = davlenie.baseValue * 10197.162129779;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 10;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 750.06375541921;
			davlenie.psiValue = davlenie.baseValue * 14.5;
			davlenie.atmValue = davlenie.baseValue * 0.9869;
			davlenie.inchHgValue = davlenie.baseValue * 10.2;

			davlenie.refreshOutputs();
		}
		
		// This branch uses exactly the same factors as the inchWaterInput branch below, so the two
		// inputs give identical results.
		if (davlenie.kilopascalInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 0.01;
			davlenie.kpaValue = davlenie.baseValue;
			davlenie.mbarValue = davlenie.baseValue * 10;
			davlenie.mpaValue = davlenie.baseValue * 0.001;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 1000;
			davlenie.kgfCmValue = davlenie.baseValue * 0.010197162;
			davlenie.kgfMValue = davlenie.baseValue * 101.971621298;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.1;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 7.501;
			davlenie.psiValue = davlenie.baseValue * 0.145;
			davlenie.atmValue = davlenie.baseValue * 0.009869;
			davlenie.inchHgValue = davlenie.baseValue * 0.102;

			davlenie.refreshOutputs();
		}
		
		// The factors match the millibarInput branch exactly; a hectopascal input and a millibar
		// input of equal value give the same outputs.
		if (davlenie.hectopascalInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 0.001;
			davlenie.kpaValue = davlenie.baseValue * 0.1;
			davlenie.mbarValue = davlenie.baseValue;
			davlenie.mpaValue = davlenie.baseValue * 0.0001;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 100;
			davlenie.kgfCmValue = davlenie.baseValue * 0.001019716;
			davlenie.kgfMValue = davlenie.baseValue * 10.19716213;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.01;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 0.7501;
			davlenie.psiValue = davlenie.baseValue * 0.0145;
			davlenie.atmValue = davlenie.baseValue * 0.0009869;
			davlenie.inchHgValue = davlenie.baseValue * 0.0102;

			davlenie.refreshOutputs();
		}
		
		// The megapascal, torrInput and ksiInput branches share one set of factors; baseValue 2
		// gives barValue 20, kpaValue 2000 and psiValue 290 in all three.
		if (davlenie.megapascalInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 10;
			davlenie.kpaValue = davlenie.baseValue * 1000;
			davlenie.mbarValue = davlenie.baseValue * 10000;
			davlenie.mpaValue = davlenie.baseValue;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 1000000;
			davlenie.kgfCmValue = davlenie.baseValue * 10.19716213;
			davlenie.kgfMValue = davlenie.baseValue * 101971.621297793;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 100;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 7501;
			davlenie.psiValue = davlenie.baseValue * 145;
			davlenie.atmValue = davlenie.baseValue * 9.869;
			davlenie.inchHgValue = davlenie.baseValue * 102;

			davlenie.refreshOutputs();
		}
		
		if (davlenie.millibarInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 0.001;
			davlenie.kpaValue = davlenie.baseValue * 0.1;
			davlenie.mbarValue = davlenie.baseValue;
			davlenie.mpaValue = davlenie.baseValue * 0.0001;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 100;
			davlenie.kgfCmValue = davlenie.baseValue * 0.001019716;
			davlenie.kgfMValue = davlenie.baseValue * 10.19716213;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.01;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 0.7501;
			davlenie.psiValue = davlenie.baseValue * 0.0145;
			davlenie.atmValue = davlenie.baseValue * 0.0009869;
			davlenie.inchHgValue = davlenie.baseValue * 0.0102;

			davlenie.refreshOutputs();
		}
		
		// The pascal and mmWaterInput branches share these factors. baseValue 1000 gives about 1
		// for kpaValue, 10 for mbarValue and hpaValue, and 7.501 for mmHgValue.
		if (davlenie.pascalInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 1e-5;
			davlenie.kpaValue = davlenie.baseValue * 0.001;
			davlenie.mbarValue = davlenie.baseValue * 0.01;
			davlenie.mpaValue = davlenie.baseValue * 1e-6;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue;
			davlenie.kgfCmValue = davlenie.baseValue * 1.0197e-5;
			davlenie.kgfMValue = davlenie.baseValue * 0.101971621;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue *  0.0001;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 0.007501;
			davlenie.psiValue = davlenie.baseValue * 0.000145;
			davlenie.atmValue = davlenie.baseValue * 9.869e-6;
			davlenie.inchHgValue = davlenie.baseValue * 0.000102;

			davlenie.refreshOutputs();
		}
		
		// With baseValue 2: barValue about 1.96133, paValue about 196133 and kgfMValue 20000.
		if (davlenie.kgfCmInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 0.980665;
			davlenie.kpaValue = davlenie.baseValue * 98.0665;
			davlenie.mbarValue = davlenie.baseValue * 980.665;
			davlenie.mpaValue = davlenie.baseValue * 0.0980665;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 98066.5;
			davlenie.kgfCmValue = davlenie.baseValue;
			davlenie.kgfMValue = davlenie.baseValue * 10000;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 9.80665;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 735.6;
			davlenie.psiValue = davlenie.baseValue * 14.22;
			davlenie.atmValue = davlenie.baseValue * 0.9678;
			davlenie.inchHgValue = davlenie.baseValue * 10;

			davlenie.refreshOutputs();
		}
		
		if (davlenie.kgfMInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 9.8066e-5;
			davlenie.kpaValue = davlenie.baseValue * 0.00980665;
			davlenie.mbarValue = davlenie.baseValue * 0.0980665;
			davlenie.mpaValue = davlenie.baseValue * 9.807e-6;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 9.80665;
			davlenie.kgfCmValue = davlenie.baseValue * 0.0001;
			davlenie.kgfMValue = davlenie.baseValue;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			// Here mpaAltValue gets its own factor instead of copying mpaValue, so the two differ
			// slightly: 9.80665e-6 against 9.807e-6 per unit of baseValue.
			davlenie.mpaAltValue = davlenie.baseValue * 9.80665e-6;
			davlenie.kpaAltValue = davlenie.baseValue * 0.0009807;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 0.07356;
			davlenie.psiValue = davlenie.baseValue * 0.001422;
			davlenie.atmValue = davlenie.baseValue * 9.678e-5;
			davlenie.inchHgValue = davlenie.baseValue * 0.001;

			davlenie.refreshOutputs();
		}
		
		if (davlenie.mmWaterInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 1e-5;
			davlenie.kpaValue = davlenie.baseValue * 0.001;
			davlenie.mbarValue = davlenie.baseValue * 0.01;
			davlenie.mpaValue = davlenie.baseValue * 1e-6;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue;
			davlenie.kgfCmValue = davlenie.baseValue * 1.0197e-5;
			davlenie.kgfMValue = davlenie.baseValue * 0.101971621;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.0001;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 0.007501;
			davlenie.psiValue = davlenie.baseValue * 0.000145;
			davlenie.atmValue = davlenie.baseValue * 9.869e-6;
			davlenie.inchHgValue = davlenie.baseValue * 0.000102;

			davlenie.refreshOutputs();
		}
		
		if (davlenie.inchWaterInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 0.01;
			davlenie.kpaValue = davlenie.baseValue;
			davlenie.mbarValue = davlenie.baseValue * 10;
			davlenie.mpaValue = davlenie.baseValue * 0.001;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 1000;
			davlenie.kgfCmValue = davlenie.baseValue * 0.010197162;
			davlenie.kgfMValue = davlenie.baseValue * 101.971621298;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.1;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 7.501;
			davlenie.psiValue = davlenie.baseValue * 0.145;
			davlenie.atmValue = davlenie.baseValue * 0.009869;
			davlenie.inchHgValue = davlenie.baseValue * 0.102;

			davlenie.refreshOutputs();
		}
		
		if (davlenie.torrInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 10;
			davlenie.kpaValue = davlenie.baseValue * 1000;
			davlenie.mbarValue = davlenie.baseValue * 10000;
			davlenie.mpaValue = davlenie.baseValue;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 1000000;
			davlenie.kgfCmValue = davlenie.baseValue * 10.19716213;
			davlenie.kgfMValue = davlenie.baseValue * 101971.621297793;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 100;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 7501;
			davlenie.psiValue = davlenie.baseValue * 145;
			davlenie.atmValue = davlenie.baseValue * 9.869;
			davlenie.inchHgValue = davlenie.baseValue * 102;

			davlenie.refreshOutputs();
		}
		
		// With baseValue 3, kpaValue is 30 and kpaAltValue 3. barValue is 3 * 0.1, which in double
		// arithmetic is 0.30000000000000004, and the scientific format shows exactly that.
		if (davlenie.inchHgInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 0.1;
			davlenie.kpaValue = davlenie.baseValue * 10;
			davlenie.mbarValue = davlenie.baseValue * 100;
			davlenie.mpaValue = davlenie.baseValue * 0.01;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 10000;
			davlenie.kgfCmValue = davlenie.baseValue * 0.101971621;
			davlenie.kgfMValue = davlenie.baseValue * 1019.716212978;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 75.01;
			davlenie.psiValue = davlenie.baseValue * 1.45;
			davlenie.atmValue = davlenie.baseValue * 0.09869;
			davlenie.inchHgValue = davlenie.baseValue * 1.02;

			davlenie.refreshOutputs();
		}
		
		if (davlenie.ksiInput.hasFocus()) {
			davlenie.barValue = davlenie.baseValue * 10;
			davlenie.kpaValue = davlenie.baseValue * 1000;
			davlenie.mbarValue = davlenie.baseValue * 10000;
			davlenie.mpaValue = davlenie.baseValue;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 1000000;
			davlenie.kgfCmValue = davlenie.baseValue * 10.19716213;
			davlenie.kgfMValue = davlenie.baseValue * 101971.621297793;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 100;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.mmHgValue = davlenie.baseValue * 7501;
			davlenie.psiValue = davlenie.baseValue * 145;
			davlenie.atmValue = davlenie.baseValue * 9.869;
			davlenie.inchHgValue = davlenie.baseValue * 102;

			davlenie.refreshOutputs();
		}
		
		// mmHgValue is set first here, which is harmless because no later line in the branch reads
		// it. baseValue 760 gives psiValue about 14.698 and atmValue about 1.00016.
		if (davlenie.mmHgInput.hasFocus()) {
			davlenie.mmHgValue = davlenie.baseValue;
			davlenie.barValue = davlenie.baseValue * 0.00133322;
			davlenie.kpaValue = davlenie.baseValue * 0.1333;
			davlenie.mbarValue = davlenie.baseValue * 1.333;
			davlenie.mpaValue = davlenie.baseValue * 0.0001333;
			davlenie.hpaValue = davlenie.mbarValue;
			davlenie.paValue = davlenie.baseValue * 133.3;
			davlenie.kgfCmValue = davlenie.baseValue * 0.00136;
			davlenie.kgfMValue = davlenie.baseValue * 13.6;
			davlenie.pascalAltValue = davlenie.paValue;
			davlenie.atmAltValue = davlenie.kpaValue;
			davlenie.mpaAltValue = davlenie.mpaValue;
			davlenie.kpaAltValue = davlenie.baseValue * 0.01333;
			davlenie.mbarAltValue = davlenie.mpaValue;

			davlenie.psiValue = davlenie.baseValue * 0.01934;
			davlenie.atmValue = davlenie.baseValue * 0.001316;
			davlenie.inchHgValue = davlenie.baseValue * 0.0136;

			// As in the other branches, the refresh runs once, after all 17 fields hold this
			// branch's values.
			davlenie.refreshOutputs();
		}
	}

}
