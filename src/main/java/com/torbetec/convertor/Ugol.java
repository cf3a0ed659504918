/*
 * Angle unit converter screen. Seven input fields share one text watcher; convertFromFocusedField
 * takes baseValue, multiplies it by fixed factors chosen by whichever input has focus, stores the
 * seven results in fields, and calls refreshValues to write them into the matching output fields
 * in standard or scientific form. applyTheme recolors the background and labels from a stored
 * preference, in onCreate and again in onResume. onResume also loads the activity label and the
 * per-label preferences that drive the star menu item, and selecting that item adds or removes the
 * favorite entry. Input and output text survives recreation through the saved-state bundle.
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

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

import androidx.core.content.ContextCompat;

public class Ugol extends Activity {

	/**
	 * Shared by all seven outputs in refreshValues; its decimalFormat is re-prepared for each
	 * value, so only one value is formatted at a time.
	 */
	public final NumberFormatHelper formatter = new NumberFormatHelper();
	public EditText	turnsInput;
	public EditText sextantsInput;
	public EditText	radiansInput;
	public EditText degreesInput;
	public EditText	gradsInput;
	public EditText	arcminutesInput;
	public EditText	arcsecondsInput;

	/**
	 * Result fields are EditTexts too, filled only by refreshValues and by onRestoreInstanceState.
	 */
	public EditText	turnsOutput;
	public  EditText sextantsOutput;
	public EditText	radiansOutput;
	public EditText degreesOutput;
	public EditText	gradsOutput;
	public EditText	arcminutesOutput;
	public EditText	arcsecondsOutput;


	/**
	 * Only these thirteen labels and titleLabel are recolored by applyTheme; the EditTexts keep
	 * their layout colors.
	 */
	public TextView unitLabel1;
	public TextView unitLabel2;
	public TextView unitLabel3;
	public TextView unitLabel4;
	public TextView unitLabel5;
	public TextView unitLabel6;
	public TextView unitLabel7;
	public TextView unitLabel8;

	public TextView unitLabel9;
	public TextView unitLabel10;
	public TextView unitLabel11;
	public TextView unitLabel12;
	public TextView unitLabel13;
	public TextView titleLabel;

	/**
	 * Opened in onResume as "settings" plus appLabel, so each activity label gets its own
	 * preference file; onOptionsItemSelected relies on it already being set.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;

	public String appLabel;
	/**
	 * Read from prefs in onResume; onOptionsItemSelected does not update it, so it reflects the
	 * stored state as of the last resume.
	 */
	public boolean isFavorite;
	public String addFavoriteTitle;
	public String removeFavoriteTitle;
	public String removedMessage;
	public String addedMessage;

	public BannerAdView adBanner;
	public LinearLayout rootLayout;

	// Value entered in the focused input field
	public double baseValue;
	/**
	 * Results of the last conversion, each in its own unit, kept so refreshValues can reformat
	 * them all together.
	 */
	public double turns;
	public double sextants;
	public double radians;
	public double degrees;
	public double grads;
	public double arcminutes;
	public double arcseconds;

	/**
	 * Scratch string reused by applyTheme and refreshValues; each overwrites it before reading, so
	 * neither depends on the other's value.
	 */
	public String storedString;
	public MenuItem favoriteItem;
	public Menu optionsMenu;


	/**
	 * Needs rootLayout and all labels already found, which is why onCreate calls it only after the
	 * findViewById block. If the stored value contains neither marker (for example the default
	 * ""), nothing is recolored and the layout's own colors stay.
	 */
	public final void applyTheme() {
		storedString = (PreferenceManager.getDefaultSharedPreferences(this)).getString("темы", "");;
		if(storedString.contains("Темная")){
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
			unitLabel12.setTextColor(Color.parseColor("#ffffff"));
			unitLabel13.setTextColor(Color.parseColor("#ffffff"));


				}
		else if(storedString.contains("Светлая")){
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
			unitLabel12.setTextColor(Color.parseColor("#4d4f4f"));
			unitLabel13.setTextColor(Color.parseColor("#4d4f4f"));

			}

		} 
	/**
	 * A stored format value containing neither marker, including the default "", is treated as the
	 * first marker, so the standard branch runs. A value containing both markers runs both
	 * branches, and the scientific text written second is what stays.
	 */
	public final void refreshValues() {

		storedString = (PreferenceManager.getDefaultSharedPreferences(this)).getString("формат", "");
		if (!storedString.contains("Cтандартный") & (!storedString.contains("Научный"))) storedString = "Cтандартный";
		if (storedString.contains("Cтандартный")) {

			// prepare is called before each format with the shared decimalFormat, so each
			// prepare and format pair has to stay together and in this order.
			formatter.prepare(turns);
			// The formatted text has every comma replaced by a dot, so a locale that uses a comma
			// as the decimal separator still shows a dot.
			turnsOutput.setText(((DecimalFormat) formatter.decimalFormat).format(turns).replace(",","."));
			formatter.prepare(sextants);
			sextantsOutput.setText(((DecimalFormat) formatter.decimalFormat).format(sextants).replace(",","."));
			formatter.prepare(radians);
			radiansOutput.setText(((DecimalFormat) formatter.decimalFormat).format(radians).replace(",","."));
			formatter.prepare(degrees);
			degreesOutput.setText(((DecimalFormat) formatter.decimalFormat).format(degrees).replace(",","."));
			formatter.prepare(grads);
			gradsOutput.setText(((DecimalFormat) formatter.decimalFormat).format(grads).replace(",","."));
			formatter.prepare(arcminutes);
			arcminutesOutput.setText(((DecimalFormat) formatter.decimalFormat).format(arcminutes).replace(",","."));
			formatter.prepare(arcseconds);
			arcsecondsOutput.setText(((DecimalFormat) formatter.decimalFormat).format(arcseconds).replace(",","."));

		}
		if (storedString.contains("Научный")) {

			// Each value gets a fresh empty StringBuilder, so no text carries over from one output
			// to the next.
			EditTextHelper.appendAndSetText(new StringBuilder(""), turns, turnsOutput);
			EditTextHelper.appendAndSetText(new StringBuilder(""), sextants, sextantsOutput);
			EditTextHelper.appendAndSetText(new StringBuilder(""), radians, radiansOutput);
			EditTextHelper.appendAndSetText(new StringBuilder(""), degrees, degreesOutput);
			EditTextHelper.appendAndSetText(new StringBuilder(""), grads, gradsOutput);
			EditTextHelper.appendAndSetText(new StringBuilder(""), arcminutes, arcminutesOutput);
			EditTextHelper.appendAndSetText(new StringBuilder(""), arcseconds, arcsecondsOutput);

		}
	}
	/**
	 * Sets up views, theme, banner and listeners; favorite state and appLabel are not loaded here
	 * but in onResume, which runs after this.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p);
		if(getActionBar() != null)
			getActionBar().setDisplayShowHomeEnabled(false);
		// The view lookups must come before applyTheme and before the listeners are attached,
		// since both use these fields.
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);

		turnsInput = (EditText) findViewById(R.id.turnsInput);
		sextantsInput = (EditText) findViewById(R.id.sextantsInput);

		radiansInput = (EditText) findViewById(R.id.radiansInput);
		degreesInput = (EditText) findViewById(R.id.degreesInput);
		gradsInput = (EditText) findViewById(R.id.gradsInput);
		arcminutesInput = (EditText) findViewById(R.id.arcminutesInput);
		arcsecondsInput = (EditText) findViewById(R.id.arcsecondsInput);

		turnsOutput = (EditText) findViewById(R.id.turnsOutput);
		sextantsOutput = (EditText) findViewById(R.id.sextantsOutput);

		radiansOutput = (EditText) findViewById(R.id.falVol);
		degreesOutput = (EditText) findViewById(R.id.diamond);
		gradsOutput = (EditText) findViewById(R.id.boydry);
		arcminutesOutput = (EditText) findViewById(R.id.pound);
		arcsecondsOutput = (EditText) findViewById(R.id.unitstone);

		titleLabel = (TextView) findViewById(R.id.title);

		unitLabel1 = (TextView) findViewById(R.id.pi);
		unitLabel2 = (TextView) findViewById(R.id.dA);
		unitLabel3 = (TextView) findViewById(R.id.dB);
		unitLabel4 = (TextView) findViewById(R.id.dC);
		unitLabel5 = (TextView) findViewById(R.id.dD);
		unitLabel6 = (TextView) findViewById(R.id.dE);
		unitLabel7 = (TextView) findViewById(R.id.dF);
		unitLabel8 = (TextView) findViewById(R.id.dG);
		unitLabel9 = (TextView) findViewById(R.id.p1);
		unitLabel10 = (TextView) findViewById(R.id.p2);
		unitLabel11 = (TextView) findViewById(R.id.p3);
		unitLabel12 = (TextView) findViewById(R.id.p4);
		unitLabel13 = (TextView) findViewById(R.id.p5);

		addFavoriteTitle = getString(R.string.add_favorite);
		removeFavoriteTitle = getString(R.string.remove_favorite);
		removedMessage = getString(R.string.favorite_removed);
		addedMessage = getString(R.string.favorite_added);

		applyTheme();

		adBanner = (BannerAdView) findViewById(R.id.adView);
		// Any exception from ad setup or loading is swallowed, so a failed banner leaves the
		// converter usable.
		try {
			adBanner.setAdUnitId(AdConfig.adUnitId);
			adBanner.setAdSize(BannerAdSize.stickySize(Ugol.this, 320));
			adBanner.loadAd(new AdRequest.Builder()
					.build());
		} catch (Exception e) {
		}

		// One watcher instance serves all seven inputs; convertFromFocusedField then uses focus,
		// not the watcher, to tell which unit was typed in.
		ConverterTextWatcher textChangedListener = new ConverterTextWatcher(this, 24);
		turnsInput.addTextChangedListener(textChangedListener);
		sextantsInput.addTextChangedListener(textChangedListener);
		radiansInput.addTextChangedListener(textChangedListener);
		degreesInput.addTextChangedListener(textChangedListener);
		gradsInput.addTextChangedListener(textChangedListener);
		arcminutesInput.addTextChangedListener(textChangedListener);
		arcsecondsInput.addTextChangedListener(textChangedListener);

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		// Kept so onOptionsItemSelected can look up the item again by id 0.
		optionsMenu = menu;
		// Append-add the items
		if (isFavorite == false) {
			// Id 0 is the id later passed to findItem; title, icon and checked state all follow
			// isFavorite, so the item starts in the state loaded in onResume.
			favoriteItem = menu.add(Menu.NONE, 0, Menu.NONE, addFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			favoriteItem.setChecked(isFavorite);
		} else {
			favoriteItem = menu.add(Menu.NONE, 0, Menu.NONE, removeFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			favoriteItem.setChecked(isFavorite);
		}

		favoriteItem.setCheckable(true);
		favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Every selection is handled as the star toggle: the checked flag is flipped first and the
		// new value decides whether the favorite is added or removed.
		item.setChecked(!item.isChecked());
		if (item.isChecked()) {
			prefsEditor = prefs.edit();
			// Stored under "checkbox" plus the label, the same key that onResume reads back into
			// isFavorite.
			prefsEditor.putBoolean("checkbox" + appLabel, item.isChecked());
			prefsEditor.apply();

			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			// The label is written under key "24" in the default preferences; the removal branch
			// deletes that same key.
			editor.putString("24", appLabel);
			editor.apply();

			optionsMenu.findItem(0).setTitle(removeFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));

			Toast.makeText(this, addedMessage + appLabel, Toast.LENGTH_SHORT).show();
		} else {
			// Removal deletes key "24" from the default preferences and then clears the per-label
			// file, which also drops the "checkbox" entry written when adding.
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove("24");
			editor.apply();

			// The per-label preferences are reopened here before EditTextHelper.clearPreferences
			// uses them.
			prefs = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
			EditTextHelper.clearPreferences(prefs);
			optionsMenu.findItem(0).setTitle(addFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));

			Toast.makeText(this, removedMessage + appLabel, Toast.LENGTH_SHORT).show();
		}
		return true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		applyTheme();
		// If getActivityInfo throws, ai stays null, loadLabel then throws, and the second catch
		// leaves appLabel unchanged (null on the first resume), so the preference name becomes
		// "settingsnull".
		PackageItemInfo ai = null;
		try {
			ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
		} catch (Exception e){/*ignore*/}
		try {
			appLabel = ai.loadLabel(getPackageManager()).toString();
		} catch (Exception e){/*ignore*/}

		// Reopened on every resume so prefs always matches the current appLabel before
		// onOptionsItemSelected uses it.
		prefs = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
		isFavorite = EditTextHelper.readBoolean(new StringBuilder().append("checkbox"), appLabel, prefs, false);
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		// Each key here must match the key read in onRestoreInstanceState; inputs and outputs are
		// saved separately so the shown results come back without recomputation.
		super.onSaveInstanceState(savedInstanceState);

		EditTextHelper.saveText(this.turnsInput, savedInstanceState, "Itogo");
		EditTextHelper.saveText(this.sextantsInput, savedInstanceState, "Visota");
		EditTextHelper.saveText(this.radiansInput, savedInstanceState, "Dlina");
		EditTextHelper.saveText(this.degreesInput, savedInstanceState, "shirina");
		EditTextHelper.saveText(this.gradsInput, savedInstanceState, "Tulicy");
		EditTextHelper.saveText(this.arcminutesInput, savedInstanceState, "Tvnutri");
		EditTextHelper.saveText(this.arcsecondsInput, savedInstanceState, "KolTv");

		EditTextHelper.saveText(this.turnsOutput, savedInstanceState, "OstTech");
		EditTextHelper.saveText(this.sextantsOutput, savedInstanceState, "mega");
		EditTextHelper.saveText(this.radiansOutput, savedInstanceState, "gigabit");
		EditTextHelper.saveText(this.degreesOutput, savedInstanceState, "gigabayr");
		EditTextHelper.saveText(this.gradsOutput, savedInstanceState, "giga");
		EditTextHelper.saveText(this.arcminutesOutput, savedInstanceState, "giagbitdva");
		EditTextHelper.saveText(this.arcsecondsOutput, savedInstanceState, "terrabit");

	}

	// This method is called once the activity is restored
	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		this.turnsInput.setText(savedInstanceState.getString("Itogo"));
		this.sextantsInput.setText(savedInstanceState.getString("Visota"));
		this.radiansInput.setText(savedInstanceState.getString("Dlina"));
		this.degreesInput.setText(savedInstanceState.getString("shirina"));
		this.gradsInput.setText(savedInstanceState.getString("Tulicy"));
		this.arcminutesInput.setText(savedInstanceState.getString("Tvnutri"));
		this.arcsecondsInput.setText(savedInstanceState.getString("KolTv"));

		// Outputs are restored after the inputs, so the saved result text is what remains even if
		// the watchers attached in onCreate react to the input setText calls above.
		this.turnsOutput.setText(savedInstanceState.getString("OstTech"));
		this.sextantsOutput.setText(savedInstanceState.getString("mega"));
		this.radiansOutput.setText(savedInstanceState.getString("gigabit"));
		this.degreesOutput.setText(savedInstanceState.getString("gigabayr"));
		this.gradsOutput.setText(savedInstanceState.getString("giga"));
		this.arcminutesOutput.setText(savedInstanceState.getString("giagbitdva"));
		this.arcsecondsOutput.setText(savedInstanceState.getString("terrabit"));
	}

	// Recomputes every unit from the base value of the focused input field
	public static void convertFromFocusedField(Ugol ugol) {
		// Each block checks focus on its own; if no input has focus, no value changes and
		// refreshValues is not called. Factors are rounded to about four significant digits, so a
		// round trip drifts: 1 turn gives 6.283 radians, and 6.283 radians converts back to 6.283
		// × 0.1592 = 1.0002536 turns.
		if (ugol.turnsInput.hasFocus()) {

			double baseValue = ugol.baseValue;

			// Example: baseValue 0.25 gives sextants 1.5, radians 1.57075, degrees 90, grads 100,
			// arcminutes 5400, arcseconds 324000.
			ugol.turns = baseValue;
			ugol.sextants = baseValue * 6;
			ugol.radians = baseValue * 6.283;
			ugol.degrees = baseValue * 360;
			ugol.grads = baseValue * 400;
			ugol.arcminutes = baseValue * 21600;
			ugol.arcseconds = baseValue * 1296000;

			ugol.refreshValues();
		}
		if (ugol.sextantsInput.hasFocus()) {

			double baseValue = ugol.baseValue;

			ugol.turns = baseValue * 0.1667;
			ugol.sextants = baseValue;
			ugol.radians = baseValue * 1.047;
			ugol.degrees = baseValue * 60;
			ugol.grads = baseValue * 66.67;
			ugol.arcminutes = baseValue * 3600;
			ugol.arcseconds = baseValue * 216000;

			ugol.refreshValues();
		}
		if (ugol.radiansInput.hasFocus()) {

			double baseValue = ugol.baseValue;

			ugol.turns = baseValue * 0.1592;
			ugol.sextants = baseValue * 0.9549;
			ugol.radians = baseValue;
			ugol.degrees = baseValue * 57.3;
			ugol.grads = baseValue * 63.66;
			ugol.arcminutes = baseValue * 3438;
			ugol.arcseconds = baseValue * 206300;

			ugol.refreshValues();
		}
		// Example: baseValue 90 gives turns 0.25002, sextants 1.5003, radians 1.5705, grads 99.99,
		// arcminutes 5400, arcseconds 324000.
		if (ugol.degreesInput.hasFocus()) {

			double baseValue = ugol.baseValue;

			ugol.turns = baseValue * 0.002778;
			ugol.sextants = baseValue * 0.01667;
			ugol.radians = baseValue * 0.01745;
			ugol.degrees = baseValue;
			ugol.grads = baseValue * 1.111;
			ugol.arcminutes = baseValue * 60;
			ugol.arcseconds = baseValue * 3600;

			ugol.refreshValues();
		}
		if (ugol.gradsInput.hasFocus()) {

			double baseValue = ugol.baseValue;

			ugol.turns = baseValue * 0.0025;
			ugol.sextants = baseValue * 0.015;
			ugol.radians = baseValue * 0.01571;
			ugol.degrees = baseValue * 0.9;
			ugol.grads = baseValue;
			ugol.arcminutes = baseValue * 54;
			ugol.arcseconds = baseValue * 3240;

			ugol.refreshValues();
		}
		if (ugol.arcminutesInput.hasFocus()) {

			double baseValue = ugol.baseValue;

			ugol.turns = baseValue * 0.00004630;
			ugol.sextants = baseValue * 0.0002778;
			ugol.radians = baseValue * 0.0002909;
			ugol.degrees = baseValue * 0.01667;
			ugol.grads = baseValue * 0.01852;
			ugol.arcminutes = baseValue;
			ugol.arcseconds = baseValue * 60;

			ugol.refreshValues();
		}
		// Example: baseValue 3600 gives degrees 1.00008, arcminutes 60.012 and radians 0.0174528,
		// slightly off the exact 1 degree and 60 arcminutes because of the rounded factors.
		if (ugol.arcsecondsInput.hasFocus()) {

			double baseValue = ugol.baseValue;

			ugol.turns = baseValue * 0.0000007716;
			ugol.sextants = baseValue * 0.000004630;
			ugol.radians = baseValue * 0.000004848;
			ugol.degrees = baseValue * 0.0002778;
			ugol.grads = baseValue * 0.0003086;
			ugol.arcminutes = baseValue * 0.01667;
			ugol.arcseconds = baseValue;

			ugol.refreshValues();
		}
	}
}
