/*
 * An Android screen converts one number, entered through any of ten input fields, into ten result
 * values using fixed multipliers. The multipliers used depend on which input field has focus.
 * convertFromFocus writes the shared double fields from inputValue and then calls updateOutputs,
 * which prints them in standard decimal or scientific form according to the "формат" preference.
 * Label and background colours follow the "темы" preference on create and on resume, and the text
 * of all twenty fields survives recreation through fixed bundle keys. A star menu item toggles a
 * favourite flag kept per screen label in SharedPreferences, so onResume must set appLabel and
 * preferences before that item is used.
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

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

/**
 * All state sits in public fields, which the static convertFromFocus reads and writes through the
 * activity reference it receives.
 */
public class Skorostpotokaobemnaja extends Activity {
	/**
	 * Shared by applyTheme and updateOutputs for the preference string each one reads; each call
	 * overwrites it, so after a call it holds only that call's setting.
	 */
	public String currentSetting;

	public LinearLayout rootLayout;

	/**
	 * The ten input fields, secondsInput through hourRateInput, each get the shared text watcher
	 * in onCreate, and the one holding focus selects the branch in convertFromFocus.
	 */
	public EditText secondsInput;

	public EditText minutesInput;

	public EditText hoursInput;

	public EditText daysInput;

	public EditText weeksInput;

	public EditText millisecondsInput;

	public EditText yearsInput;

	public EditText secondsRateInput;

	public EditText minuteRateInput;

	public EditText hourRateInput;

	/**
	 * The ten output fields are written only by updateOutputs, in the same order as the ten result
	 * doubles declared below.
	 */
	public EditText secondsOutput;

	public EditText minutesOutput;

	public EditText hoursOutput;

	public EditText daysOutput;

	public EditText yearsOutput;

	public EditText millisecondsOutput;

	public EditText minuteMillisOutput;

	public EditText hourMillisOutput;

	public EditText dayMillisOutput;

	public EditText centuriesOutput;

	/**
	 * label1 to label20 are touched only by applyTheme, which recolours all twenty together.
	 */
	public TextView label1;

	public TextView label2;

	public TextView label3;

	public TextView label4;

	public TextView label5;

	public TextView label6;

	public TextView label7;

	public TextView label8;

	public TextView label9;

	public TextView label10;

	public TextView label11;

	public TextView label12;

	public TextView label13;

	public TextView label14;

	public TextView label15;

	public TextView label16;

	public TextView label17;

	public TextView label18;

	public TextView label19;

	public TextView label20;

	/**
	 * Every conversion branch starts from this number; this class reads it but never assigns it.
	 */
	public double inputValue;
	/**
	 * Every branch of convertFromFocus assigns all ten results before updateOutputs shows them;
	 * seconds pairs with secondsOutput, and so on down to centuries with centuriesOutput.
	 */
	public double seconds;
	public double minutes;
	public double hours;
	public double days;
	public double years;
	public double milliseconds;
	public double minuteMillis;
	public double hourMillis;
	public double dayMillis;
	public double centuries;

	/**
	 * Loaded once in onCreate; the two labels become the menu item title, and the two messages
	 * have appLabel appended in the toasts.
	 */
	public String addFavoriteLabel;
	public String removeFavoriteLabel;
	public String removedMessage;
	public String addedMessage;

	/**
	 * Set from the activity label in onResume; it names both the per-screen preferences file
	 * ("settings" plus label) and the flag key ("checkbox" plus label).
	 */
	public String appLabel;
	/**
	 * Assigned in onResume to the per-screen file, and onOptionsItemSelected writes through it, so
	 * the menu handler relies on onResume having run first.
	 */
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public Menu optionsMenu;
	public MenuItem favoriteMenuItem;
	/**
	 * Read in onResume and used only to choose the initial title and star icon in
	 * onCreateOptionsMenu; later toggles change the menu item, not this field.
	 */
	public boolean isFavorite;
	public BannerAdView adView;

	/**
	 * Each key must match the key onSaveInstanceState used for the same view; for an absent key
	 * Bundle.getString returns null, which is then passed to setText.
	 */
	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		secondsInput.setText(savedInstanceState.getString("Itogo"));
		minutesInput.setText(savedInstanceState.getString("Visota"));
		hoursInput.setText(savedInstanceState.getString("Dlina"));
		daysInput.setText(savedInstanceState.getString("shirina"));
		weeksInput.setText(savedInstanceState.getString("Tulicy"));
		millisecondsInput.setText(savedInstanceState.getString("Tvnutri"));
		yearsInput.setText(savedInstanceState.getString("KolTv"));
		secondsRateInput.setText(savedInstanceState.getString("OstTech"));
		minuteRateInput.setText(savedInstanceState.getString("mega"));
		hourRateInput.setText(savedInstanceState.getString("gigabit"));
		secondsOutput.setText(savedInstanceState.getString("gigabayr"));
		minutesOutput.setText(savedInstanceState.getString("giga"));
		hoursOutput.setText(savedInstanceState.getString("giagbitdva"));
		daysOutput.setText(savedInstanceState.getString("terrabit"));
		yearsOutput.setText(savedInstanceState.getString("teraa"));
		millisecondsOutput.setText(savedInstanceState.getString("terrabait"));
		minuteMillisOutput.setText(savedInstanceState.getString("Itogoit"));
		hourMillisOutput.setText(savedInstanceState.getString("Dlinait"));
		dayMillisOutput.setText(savedInstanceState.getString("shirinait"));
		centuriesOutput.setText(savedInstanceState.getString("Tulicyit"));
	}

	/**
	 * Each field is stored under its own key through EditTextHelper.saveText, and the keys pair
	 * one to one with onRestoreInstanceState, so renaming a key means renaming it in both methods.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		EditTextHelper.saveText(this.secondsInput, outState, "Itogo");
		EditTextHelper.saveText(this.minutesInput, outState, "Visota");
		EditTextHelper.saveText(this.hoursInput, outState, "Dlina");
		EditTextHelper.saveText(this.daysInput, outState, "shirina");
		EditTextHelper.saveText(this.weeksInput, outState, "Tulicy");
		EditTextHelper.saveText(this.millisecondsInput, outState, "Tvnutri");
		EditTextHelper.saveText(this.yearsInput, outState, "KolTv");
		EditTextHelper.saveText(this.secondsRateInput, outState, "OstTech");
		EditTextHelper.saveText(this.minuteRateInput, outState, "mega");
		EditTextHelper.saveText(this.hourRateInput, outState, "gigabit");
		EditTextHelper.saveText(this.secondsOutput, outState, "gigabayr");
		EditTextHelper.saveText(this.minutesOutput, outState, "giga");
		EditTextHelper.saveText(this.hoursOutput, outState, "giagbitdva");
		EditTextHelper.saveText(this.daysOutput, outState, "terrabit");
		EditTextHelper.saveText(this.yearsOutput, outState, "teraa");
		EditTextHelper.saveText(this.millisecondsOutput, outState, "terrabait");
		EditTextHelper.saveText(this.minuteMillisOutput, outState, "Itogoit");
		EditTextHelper.saveText(this.hourMillisOutput, outState, "Dlinait");
		EditTextHelper.saveText(this.dayMillisOutput, outState, "shirinait");
		EditTextHelper.saveText(this.centuriesOutput, outState, "Tulicyit");
	}

	/**
	 * A single formatter serves all ten outputs; prepare changes its decimalFormat for the value
	 * given, which is why each prepare call sits directly before its own format call.
	 */
	public final NumberFormatHelper formatter = new NumberFormatHelper();

	/**
	 * Reads "темы" from the default preferences, with an empty default. A value containing
	 * "Темная" gives a grey background with white labels, and one containing "Светлая" gives the
	 * reverse. Any other value, including the empty default, leaves the colours as they are. The
	 * method is called from onCreate and onResume, so a theme changed elsewhere shows when the
	 * user returns.
	 */
	public final void applyTheme() {
		currentSetting = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("темы", "");

		// This test runs first, so a value containing both names takes this branch.
		if (currentSetting.contains("Темная")) {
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
			label13.setTextColor(Color.parseColor("#ffffff"));
			label14.setTextColor(Color.parseColor("#ffffff"));
			label15.setTextColor(Color.parseColor("#ffffff"));
			label16.setTextColor(Color.parseColor("#ffffff"));
			label17.setTextColor(Color.parseColor("#ffffff"));
			label18.setTextColor(Color.parseColor("#ffffff"));
			label19.setTextColor(Color.parseColor("#ffffff"));
			label20.setTextColor(Color.parseColor("#ffffff"));
		} else if (currentSetting.contains("Светлая")) {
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
			label13.setTextColor(Color.parseColor("#4d4f4f"));
			label14.setTextColor(Color.parseColor("#4d4f4f"));
			label15.setTextColor(Color.parseColor("#4d4f4f"));
			label16.setTextColor(Color.parseColor("#4d4f4f"));
			label17.setTextColor(Color.parseColor("#4d4f4f"));
			label18.setTextColor(Color.parseColor("#4d4f4f"));
			label19.setTextColor(Color.parseColor("#4d4f4f"));
			label20.setTextColor(Color.parseColor("#4d4f4f"));
		}
	}

	/**
	 * Shows the ten result doubles in the output fields in the form the "формат" preference
	 * selects. It reads only the fields, so convertFromFocus must assign them first.
	 */
	public final void updateOutputs() {
		currentSetting = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("формат", "");

		// A value that names neither format, such as the empty default, is replaced with the
		// standard name, so at least one block below runs. A value naming both runs both blocks,
		// and the scientific text, written second, is what remains.
		if (!currentSetting.contains("Cтандартный")
				& !currentSetting.contains("Научный")) {

			currentSetting = "Cтандартный";
		}

		if (currentSetting.contains("Cтандартный")) {

			// formatter.decimalFormat is read right after prepare with the same value. Keep each
			// prepare/format pair together and in this order.
			formatter.prepare(seconds);
			// Any comma in the formatted text becomes a dot, so for example "1,5" is shown as
			// "1.5".
			this.secondsOutput.setText(formatter.decimalFormat
					.format(seconds).replace(",", "."));
			formatter.prepare(minutes);
			this.minutesOutput.setText(formatter.decimalFormat
					.format(minutes).replace(",", "."));
			formatter.prepare(hours);
			this.hoursOutput.setText(formatter.decimalFormat
					.format(hours).replace(",", "."));
			formatter.prepare(days);
			this.daysOutput.setText(formatter.decimalFormat
					.format(days).replace(",", "."));
			formatter.prepare(years);
			this.yearsOutput.setText(formatter.decimalFormat
					.format(years).replace(",", "."));
			formatter.prepare(milliseconds);
			this.millisecondsOutput.setText(formatter.decimalFormat
					.format(milliseconds).replace(",", "."));
			formatter.prepare(minuteMillis);
			this.minuteMillisOutput.setText(formatter.decimalFormat
					.format(minuteMillis).replace(",", "."));
			formatter.prepare(hourMillis);
			this.hourMillisOutput.setText(formatter.decimalFormat
					.format(hourMillis).replace(",", "."));
			formatter.prepare(dayMillis);
			this.dayMillisOutput.setText(formatter.decimalFormat
					.format(dayMillis).replace(",", "."));
			formatter.prepare(centuries);
			this.centuriesOutput.setText(formatter.decimalFormat
					.format(centuries).replace(",", "."));
		}

		if (currentSetting.contains("Научный")) {
			// Scientific form goes through EditTextHelper.appendAndSetText, and each field gets
			// its own new empty builder rather than sharing one.
			EditText output = this.secondsOutput;
			StringBuilder builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, seconds, output);
			output = this.minutesOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, minutes, output);
			output = this.hoursOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, hours, output);
			output = this.daysOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, days, output);
			output = this.yearsOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, years, output);
			output = this.millisecondsOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, milliseconds, output);
			output = this.minuteMillisOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, minuteMillis, output);
			output = this.hourMillisOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, hourMillis, output);
			output = this.dayMillisOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, dayMillis, output);
			output = this.centuriesOutput;
			builder = new StringBuilder("");
			EditTextHelper.appendAndSetText(builder, centuries, output);
		}

	}

	/**
	 * Binds every view, loads the strings, applies the theme, starts the banner and attaches the
	 * watcher. The other methods dereference these fields, so this setup must come first.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skorostpotokaobemnaja);
		// getActionBar can return null when the window has no action bar, and the check keeps the
		// call below from dereferencing it.
		if (getActionBar() != null) {
			getActionBar().setDisplayShowHomeEnabled(false);
		}

		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		secondsInput = (EditText) findViewById(R.id.secondsInput);
		minutesInput = (EditText) findViewById(R.id.minutesInput);
		hoursInput = (EditText) findViewById(R.id.hoursInput);
		daysInput = (EditText) findViewById(R.id.daysInput);
		weeksInput = (EditText) findViewById(R.id.weeksInput);
		millisecondsInput = (EditText) findViewById(R.id.millisecondsInput);
		yearsInput = (EditText) findViewById(R.id.yearsInput);
		secondsRateInput = (EditText) findViewById(R.id.secondsRateInput);
		minuteRateInput = (EditText) findViewById(R.id.minuteRateInput);
		hourRateInput = (EditText) findViewById(R.id.hourRateInput);
		secondsOutput = (EditText) findViewById(R.id.secondsOutput);
		minutesOutput = (EditText) findViewById(R.id.minutesOutput);
		hoursOutput = (EditText) findViewById(R.id.hoursOutput);
		daysOutput = (EditText) findViewById(R.id.daysOutput);
		yearsOutput = (EditText) findViewById(R.id.yearsOutput);
		millisecondsOutput = (EditText) findViewById(R.id.millisecondsOutput);
		minuteMillisOutput = (EditText) findViewById(R.id.minuteMillisOutput);
		hourMillisOutput = (EditText) findViewById(R.id.hourMillisOutput);
		dayMillisOutput = (EditText) findViewById(R.id.dayMillisOutput);
		centuriesOutput = (EditText) findViewById(R.id.centuriesOutput);

		label1 = (TextView) findViewById(R.id.label1);
		label2 = (TextView) findViewById(R.id.label2);
		label3 = (TextView) findViewById(R.id.label3);
		label4 = (TextView) findViewById(R.id.label4);
		label5 = (TextView) findViewById(R.id.label5);
		label6 = (TextView) findViewById(R.id.label6);
		label7 = (TextView) findViewById(R.id.label7);
		label8 = (TextView) findViewById(R.id.label8);
		label9 = (TextView) findViewById(R.id.label9);
		label10 = (TextView) findViewById(R.id.label10);
		label11 = (TextView) findViewById(R.id.label11);
		label12 = (TextView) findViewById(R.id.label12);
		label13 = (TextView) findViewById(R.id.label13);
		label14 = (TextView) findViewById(R.id.label14);
		label15 = (TextView) findViewById(R.id.label15);
		label16 = (TextView) findViewById(R.id.label16);
		label17 = (TextView) findViewById(R.id.label17);
		label18 = (TextView) findViewById(R.id.label18);
		label19 = (TextView) findViewById(R.id.label19);
		label20 = (TextView) findViewById(R.id.label20);

		this.addFavoriteLabel = getString(R.string.add_favorite);
		this.removeFavoriteLabel = getString(R.string.remove_favorite);
		this.removedMessage = getString(R.string.is_removed_from_favorites);
		this.addedMessage = getString(R.string.is_added);

		// applyTheme uses rootLayout and the labels, so it has to run after the findViewById calls
		// above.
		applyTheme();

		adView = ((BannerAdView) findViewById(R.id.banner_AM));

		// Any exception during ad setup is caught and ignored, and the screen keeps working
		// without the banner.
		try {

			adView.setAdUnitId(AdConfig.adUnitId);
			adView.setAdSize(BannerAdSize
					.stickySize(this, 320));

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

		} catch (Exception localException) {
		}

		// One watcher instance serves all ten input fields. The output fields get none, so typing
		// in them starts no conversion from this class.
		ConverterTextWatcher watcher = new ConverterTextWatcher(this, 19);
		this.secondsInput.addTextChangedListener(watcher);
		this.minutesInput.addTextChangedListener(watcher);
		this.hoursInput.addTextChangedListener(watcher);
		this.daysInput.addTextChangedListener(watcher);
		this.weeksInput.addTextChangedListener(watcher);
		this.millisecondsInput.addTextChangedListener(watcher);
		this.yearsInput.addTextChangedListener(watcher);
		this.secondsRateInput.addTextChangedListener(watcher);
		this.minuteRateInput.addTextChangedListener(watcher);
		this.hourRateInput.addTextChangedListener(watcher);
	}

	/**
	 * Adds one checkable item with id 0, which onOptionsItemSelected finds again through
	 * findItem(0). isFavorite decides whether the item starts with the remove title and a lit star
	 * or the add title and an unlit star.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		optionsMenu = menu;
		if (!isFavorite) {
			favoriteMenuItem = menu
					.add(Menu.NONE, 0, Menu.NONE, addFavoriteLabel);
			favoriteMenuItem
					.setIcon(ContextCompat.getDrawable(
							getApplicationContext(),
							android.R.drawable.btn_star_big_off));
			favoriteMenuItem.setChecked(isFavorite);
		} else {
			favoriteMenuItem = menu.add(Menu.NONE, 0, Menu.NONE,
					removeFavoriteLabel);
			favoriteMenuItem
					.setIcon(ContextCompat.getDrawable(
							getApplicationContext(),
							android.R.drawable.btn_star_big_on));
			favoriteMenuItem.setChecked(isFavorite);
		}
		// The item is checkable and always placed on the action bar, so the star stays visible
		// instead of moving into the overflow menu.
		favoriteMenuItem.setCheckable(true);
		favoriteMenuItem
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	/**
	 * Flips the checked state of the tapped item and acts on the new state; this is the only item
	 * added, so any selection toggles the favourite. Checking writes the flag to the per-screen
	 * file and writes appLabel under "20" in the default preferences. Unchecking removes "20" and
	 * passes the per-screen file to EditTextHelper.clearPreferences. Both paths update the title
	 * and icon and show a toast made of the message followed by the label.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		item.setChecked(!item.isChecked());
		if (item.isChecked()) {
			// preferences is assigned in onResume, and this line depends on that having happened.
			preferencesEditor = preferences.edit();
			// Key is "checkbox" plus the screen label, the same name onResume reads back through
			// readBoolean.
			preferencesEditor.putBoolean("checkbox" + appLabel,
					item.isChecked());
			preferencesEditor.apply();
			SharedPreferences.Editor defaultEditor = PreferenceManager
					.getDefaultSharedPreferences(this).edit();
			// putString replaces any earlier value, so "20" holds one label at a time, and
			// checking another screen overwrites it.
			defaultEditor.putString("20", appLabel);
			defaultEditor.apply();
			MenuItem favoriteItem = this.optionsMenu.findItem(0);
			String title = this.removeFavoriteLabel;
			favoriteItem.setTitle(title);
			this.favoriteMenuItem.setIcon(ContextCompat.getDrawable(
					this.getApplicationContext(),
					android.R.drawable.btn_star_big_on));
			Toast.makeText(this, addedMessage + appLabel,
					Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences.Editor defaultEditor = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit();
			String favoriteKey = "20";
			// The key is removed whatever label it holds at this point.
			defaultEditor.remove(favoriteKey);
			defaultEditor.apply();
			// Reopens the same per-screen file that onResume opens for the current appLabel,
			// before handing it to clearPreferences.
			preferences = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
			EditTextHelper.clearPreferences(preferences);
			MenuItem favoriteItem = this.optionsMenu.findItem(0);
			String title = this.addFavoriteLabel;
			favoriteItem.setTitle(title);
			this.favoriteMenuItem.setIcon(ContextCompat.getDrawable(
					this.getApplicationContext(),
					android.R.drawable.btn_star_big_off));
			Toast.makeText(this, removedMessage + appLabel,
					Toast.LENGTH_SHORT).show();
		}
		return true;
	}

	/**
	 * Reapplies the theme, reloads the activity label, reopens the per-screen preferences and
	 * reads the favourite flag into isFavorite, in that order, because the file name and flag key
	 * both depend on the label.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		applyTheme();
		// Remains null unless the package manager lookup below succeeds.
		PackageItemInfo info = null;

		try {
			info = getPackageManager()
					.getActivityInfo(getComponentName(),
							PackageManager.GET_META_DATA);
		} catch (Exception lookupException) {
		}

		// If the lookup failed, info is null and the previous label is kept
		try {
			// On the first resume there is no earlier label, so a failure here leaves appLabel
			// null and string concatenation below produces "settingsnull" as the file name.
			appLabel = info.loadLabel(getPackageManager()).toString();
		} catch (Exception labelException) {
		}

		preferences = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
		isFavorite = EditTextHelper.readBoolean(
				new StringBuilder("checkbox"), appLabel,
				preferences, false);
	}

	/**
	 * Finds the input field that has focus and fills all ten results from activity.inputValue with
	 * that field's fixed multipliers, then calls updateOutputs. The checks are separate ifs, not
	 * else-ifs, but only one view in a window holds focus, so at most one branch runs. If none of
	 * the inputs has focus, nothing is assigned or shown.
	 */
	public static void convertFromFocus(Skorostpotokaobemnaja activity) {
		// With inputValue 2: seconds 2, minutes 120, hours 7200, days 172800, milliseconds 2000
		// and centuries 2 × 315600000 × 100 = 63,120,000,000.
		if (activity.secondsInput.hasFocus()) {
			activity.seconds = activity.inputValue;
			activity.minutes = activity.seconds * 60.0;
			activity.hours = activity.seconds * 3600.0;
			activity.days = activity.seconds * 86400.0;
			activity.years = activity.seconds * 31560000.0;
			activity.milliseconds = activity.seconds * 1000.0;
			activity.minuteMillis = activity.seconds * 60000.0;
			activity.hourMillis = activity.seconds * 3600000.0;
			activity.dayMillis = activity.seconds * 86400000.0;
			activity.centuries = activity.seconds * 315600000.0 * 100.0;
			activity.updateOutputs();
		}

		// With inputValue 3: seconds 3 × 0.01667 = 0.05001, hours 180, days 4320 and minuteMillis
		// 3000.
		if (activity.minutesInput.hasFocus()) {
			activity.seconds = activity.inputValue * 0.01667;
			activity.minutes = activity.inputValue;
			activity.hours = activity.inputValue * 60.0;
			activity.days = activity.inputValue * 1440.0;
			activity.years = activity.inputValue * 525900.0;
			activity.milliseconds = activity.inputValue * 16.67;
			activity.minuteMillis = activity.inputValue * 1000.0;
			activity.hourMillis = activity.inputValue * 60000.0;
			activity.dayMillis = activity.inputValue * 1440000.0;
			activity.centuries = activity.inputValue * 525900000.0;
			activity.updateOutputs();
		}

		// With inputValue 10: seconds 0.002778, minutes 0.1667, days 240, years 87660 and
		// hourMillis 10000.
		if (activity.hoursInput.hasFocus()) {
			activity.seconds = activity.inputValue * 2.778E-4;
			activity.minutes = activity.inputValue * 0.01667;
			activity.hours = activity.inputValue;
			activity.days = activity.inputValue * 24.0;
			activity.years = activity.inputValue * 8766.0;
			activity.milliseconds = activity.inputValue * 0.2778;
			activity.minuteMillis = activity.inputValue * 16.67;
			activity.hourMillis = activity.inputValue * 1000.0;
			activity.dayMillis = activity.inputValue * 24000.0;
			activity.centuries = activity.inputValue * 8766000.0;
			activity.updateOutputs();
		}

		// With inputValue 2: hours 0.08334, years 730.4 and dayMillis 2000.
		if (activity.daysInput.hasFocus()) {
			activity.seconds = activity.inputValue * 1.157E-5;
			activity.minutes = activity.inputValue * 6.944E-4;
			activity.hours = activity.inputValue * 0.04167;
			activity.days = activity.inputValue;
			activity.years = activity.inputValue * 365.2;
			activity.milliseconds = activity.inputValue * 0.01157;
			activity.minuteMillis = activity.inputValue * 0.6944;
			activity.hourMillis = activity.inputValue * 41.67;
			activity.dayMillis = activity.inputValue * 1000.0;
			activity.centuries = activity.inputValue * 365200.0;
			activity.updateOutputs();
		}

		// This branch copies the input unchanged into years. With inputValue 5: years 5, dayMillis
		// 13.69 and centuries 5000.
		if (activity.weeksInput.hasFocus()) {
			activity.seconds = activity.inputValue * 3.169E-8;
			activity.minutes = activity.inputValue * 1.901E-6;
			activity.hours = activity.inputValue * 1.141E-4;
			activity.days = activity.inputValue * 0.002738;
			activity.years = activity.inputValue;
			activity.milliseconds = activity.inputValue * 3.169E-5;
			activity.minuteMillis = activity.inputValue * 0.001901;
			activity.hourMillis = activity.inputValue * 0.1141;
			activity.dayMillis = activity.inputValue * 2.738;
			activity.centuries = activity.inputValue * 1000.0;
			activity.updateOutputs();
		}

		// With inputValue 1000: seconds 1, minutes 60, hours 3600, and milliseconds keeps 1000.
		if (activity.millisecondsInput.hasFocus()) {
			activity.seconds = activity.inputValue * 0.001;
			activity.minutes = activity.inputValue * 0.06;
			activity.hours = activity.inputValue * 3.6;
			activity.days = activity.inputValue * 86.4;
			activity.years = activity.inputValue * 31560.0;
			activity.milliseconds = activity.inputValue;
			activity.minuteMillis = activity.inputValue * 60.0;
			activity.hourMillis = activity.inputValue * 3600.0;
			activity.dayMillis = activity.inputValue * 86400.0;
			activity.centuries = activity.inputValue * 31560000.0;
			activity.updateOutputs();
		}

		// This branch copies the input unchanged into minuteMillis, while years gets 525.9 times
		// the input. With inputValue 2: years 1051.8 and centuries 1,051,800.
		if (activity.yearsInput.hasFocus()) {
			activity.seconds = activity.inputValue * 1.667E-5;
			activity.minutes = activity.inputValue * 0.001;
			activity.hours = activity.inputValue * 0.06;
			activity.days = activity.inputValue * 1.44;
			activity.years = activity.inputValue * 525.9;
			activity.milliseconds = activity.inputValue * 0.01667;
			activity.minuteMillis = activity.inputValue;
			activity.hourMillis = activity.inputValue * 60.0;
			activity.dayMillis = activity.inputValue * 1440.0;
			activity.centuries = activity.inputValue * 525900.0;
			activity.updateOutputs();
		}

		// This branch copies the input unchanged into hourMillis. With inputValue 100: hours 0.1,
		// years 876.6 and dayMillis 2400.
		if (activity.secondsRateInput.hasFocus()) {
			activity.seconds = activity.inputValue * 2.778E-7;
			activity.minutes = activity.inputValue * 1.667E-5;
			activity.hours = activity.inputValue * 0.001;
			activity.days = activity.inputValue * 0.024;
			activity.years = activity.inputValue * 8.766;
			activity.milliseconds = activity.inputValue * 2.778E-4;
			activity.minuteMillis = activity.inputValue * 0.01667;
			activity.hourMillis = activity.inputValue;
			activity.dayMillis = activity.inputValue * 24.0;
			activity.centuries = activity.inputValue * 8766.0;
			activity.updateOutputs();
		}

		// This branch copies the input unchanged into dayMillis. With inputValue 1000: days 1,
		// years 365.2 and centuries 365200.
		if (activity.minuteRateInput.hasFocus()) {
			activity.seconds = activity.inputValue * 1.157E-8;
			activity.minutes = activity.inputValue * 6.944E-7;
			activity.hours = activity.inputValue * 4.167E-5;
			activity.days = activity.inputValue * 0.001;
			activity.years = activity.inputValue * 0.3652;
			activity.milliseconds = activity.inputValue * 1.157E-5;
			activity.minuteMillis = activity.inputValue * 6.944E-4;
			activity.hourMillis = activity.inputValue * 0.04167;
			activity.dayMillis = activity.inputValue;
			activity.centuries = activity.inputValue * 365.2;
			activity.updateOutputs();
		}

		// This branch copies the input unchanged into centuries. With inputValue 1000: years 1,
		// days 0.002738 and seconds 3.169E-8.
		if (activity.hourRateInput.hasFocus()) {
			activity.seconds = activity.inputValue * 3.169E-11;
			activity.minutes = activity.inputValue * 1.901E-9;
			activity.hours = activity.inputValue * 1.141E-7;
			activity.days = activity.inputValue * 2.738E-6;
			activity.years = activity.inputValue * 0.001;
			activity.milliseconds = activity.inputValue * 3.169E-8;
			activity.minuteMillis = activity.inputValue * 1.901E-6;
			activity.hourMillis = activity.inputValue * 1.141E-4;
			activity.dayMillis = activity.inputValue * 0.002738;
			activity.centuries = activity.inputValue;
			activity.updateOutputs();
		}

	}
}
