/*
 * Converts a number typed into any of seven input fields into seven derived output values and
 * shows them in the chosen number format, with themed colors, a banner ad and a favorite toggle in
 * the options menu. The static convertFromFocusedField picks the input that has focus, scales its
 * stored number into d1 to d7, then calls updateOutputFields to write them out in standard or
 * scientific form. onResume loads the activity label and a preference file named after it, and the
 * menu methods rely on both for the favorite flag. Field text survives recreation through
 * onSaveInstanceState and onRestoreInstanceState, which use matching keys.
 */
package com.torbetec.convertor;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import util.EditTextHelper;
import app.textwatch.ConverterTextWatcher;

public class Plotnost extends Activity {

	/**
	 * Menu titles and toast prefixes, loaded from string resources in onCreate and used by both
	 * menu methods.
	 */
	public String addFavoriteTitle;
	public String removeFavoriteTitle;
	public String unfavoritedMessage;
	public String favoritedMessage;

	public LinearLayout ly;
	public String themeName;
	public String appLabel;
	/**
	 * Preference file named "settings" plus appLabel, opened in onResume and reopened when the
	 * favorite is cleared; onOptionsItemSelected needs onResume to have set it first.
	 */
	public SharedPreferences sPref;
	public SharedPreferences.Editor ed;
	public Menu optionsMenu;
	public MenuItem favoriteMenuItem;
	/**
	 * Favorite flag read from sPref in onResume; onCreateOptionsMenu uses whatever value it holds
	 * when the menu is built to pick the title and icon.
	 */
	public boolean favoriteChecked;

	/**
	 * The first seven fields are inputs that carry the text watcher; editText8 to editText14 are
	 * outputs, filled from d1 to d7 in the same order.
	 */
	public EditText totalInput, heightInput, lengthInput, widthInput, tubesInput, innerInput, countInput,
	editText8, editText9, editText10, editText11, editText12, editText13, editText14;
	/**
	 * input1 to input7 hold the numeric value of each input field and are only read in this class,
	 * never assigned; d1 to d7 hold the converted results.
	 */
	public double input1, input2, input3, input4, input5, input6, input7,
	d1, d2, d3, d4, d5, d6, d7;

	public TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14;

	public final NumberFormatHelper numberFormatter = new NumberFormatHelper();

	public BannerAdView adView;

	/**
	 * Each input maps to a base factor for d1, and every later output is the previous one times
	 * 1000, so d2 = 1000·d1, d3 = 10^6·d1 and d4 = 10^9·d1, while d5 and d7 copy d1 and d6 copies
	 * d2. If no input has focus, nothing is recalculated.
	 */
	public static void convertFromFocusedField(Plotnost instance) {
		// The checks are separate ifs, not else-if, so any field with focus triggers its own
		// branch; only one normally has focus at a time.
		if (instance.totalInput.hasFocus()) {
			double value = instance.input1;
			instance.d1 = value;
			instance.d2 = value * 1000;
			instance.d3 = value * 1000000;
			// value is a double, so the int literal is widened before multiplying and cannot
			// overflow as an int.
			instance.d4 = value * 1000000000;
			instance.d5 = value;
			instance.d6 = instance.d2;
			instance.d7 = value;
			instance.updateOutputFields();
		}
		// Example with 5 entered here: d1 = 0.005, d2 = 5, d3 = 5000, d4 = 5000000, d5 = d7 =
		// 0.005, d6 = 5.
		if (instance.heightInput.hasFocus()) {
			instance.d1 = instance.input2 * 0.001;
			instance.d2 = instance.input2;
			instance.d3 = instance.input2 * 1000;
			instance.d4 = instance.input2 * 1000000;
			instance.d5 = instance.d1;
			instance.d6 = instance.input2;
			instance.d7 = instance.d1;
			instance.updateOutputFields();
		}
		// Base factor 1e-6, so entering 2000000 gives d1 = 2, d2 = 2000, d3 = 2000000, d4 = 2e9.
		if (instance.lengthInput.hasFocus()) {
			instance.d1 = instance.input3 * 1.0e-6;
			instance.d2 = instance.input3 * 0.001;
			instance.d3 = instance.input3;
			instance.d4 = instance.input3 * 1000;
			instance.d5 = instance.d1;
			instance.d6 = instance.d2;
			instance.d7 = instance.d1;
			instance.updateOutputFields();
		}
		if (instance.widthInput.hasFocus()) {
			instance.d1 = instance.input4 * 1.0e-9;
			instance.d2 = instance.input4 * 1.0e-6;
			instance.d3 = instance.input4 * 0.001;
			instance.d4 = instance.input4;
			instance.d5 = instance.d1;
			instance.d6 = instance.d2;
			instance.d7 = instance.d1;
			instance.updateOutputFields();
		}
		// Uses the same factors as totalInput, so equal values in both fields give identical
		// outputs.
		if (instance.tubesInput.hasFocus()) {
			instance.d1 = instance.input5;
			instance.d2 = instance.input5 * 1000;
			instance.d3 = instance.input5 * 1000000;
			instance.d4 = instance.input5 * 1000000000;
			instance.d5 = instance.input5;
			instance.d6 = instance.d2;
			instance.d7 = instance.input5;
			instance.updateOutputFields();
		}
		if (instance.innerInput.hasFocus()) {
			instance.d1 = instance.input6 * 0.001;
			instance.d2 = instance.input6;
			instance.d3 = instance.input6 * 1000;
			instance.d4 = instance.input6 * 1000000;
			instance.d5 = instance.d1;
			instance.d6 = instance.input6;
			instance.d7 = instance.d1;
			instance.updateOutputFields();
		}
		if (instance.countInput.hasFocus()) {
			instance.d1 = instance.input7;
			instance.d2 = instance.input7 * 1000;
			instance.d3 = instance.input7 * 1000000;
			instance.d4 = instance.input7 * 1000000000;
			instance.d5 = instance.input7;
			instance.d6 = instance.d2;
			instance.d7 = instance.input7;
			instance.updateOutputFields();
		}
	}

	/**
	 * Called from onCreate after the views are looked up and again from onResume, so a theme
	 * changed elsewhere applies on return. A theme value matching neither name leaves the layout
	 * colors as they are.
	 */
	public final void applyTheme() {
		themeName = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
		if (themeName.contains("Темная")) {
			ly.setBackgroundColor(Color.parseColor("#4d4f4f"));
			tv1.setTextColor(Color.parseColor("#ffffff"));
			tv2.setTextColor(Color.parseColor("#ffffff"));
			tv3.setTextColor(Color.parseColor("#ffffff"));
			tv4.setTextColor(Color.parseColor("#ffffff"));
			tv5.setTextColor(Color.parseColor("#ffffff"));
			tv6.setTextColor(Color.parseColor("#ffffff"));
			tv7.setTextColor(Color.parseColor("#ffffff"));
			tv8.setTextColor(Color.parseColor("#ffffff"));
			tv9.setTextColor(Color.parseColor("#ffffff"));
			tv10.setTextColor(Color.parseColor("#ffffff"));
			tv11.setTextColor(Color.parseColor("#ffffff"));
			tv12.setTextColor(Color.parseColor("#ffffff"));
			tv13.setTextColor(Color.parseColor("#ffffff"));
			tv14.setTextColor(Color.parseColor("#ffffff"));
		}
		else if (themeName.contains("Светлая")) {
			ly.setBackgroundColor(Color.parseColor("#ffffff"));
			tv1.setTextColor(Color.parseColor("#4d4f4f"));
			tv2.setTextColor(Color.parseColor("#4d4f4f"));
			tv3.setTextColor(Color.parseColor("#4d4f4f"));
			tv4.setTextColor(Color.parseColor("#4d4f4f"));
			tv5.setTextColor(Color.parseColor("#4d4f4f"));
			tv6.setTextColor(Color.parseColor("#4d4f4f"));
			tv7.setTextColor(Color.parseColor("#4d4f4f"));
			tv8.setTextColor(Color.parseColor("#4d4f4f"));
			tv9.setTextColor(Color.parseColor("#4d4f4f"));
			tv10.setTextColor(Color.parseColor("#4d4f4f"));
			tv11.setTextColor(Color.parseColor("#4d4f4f"));
			tv12.setTextColor(Color.parseColor("#4d4f4f"));
			tv13.setTextColor(Color.parseColor("#4d4f4f"));
			tv14.setTextColor(Color.parseColor("#4d4f4f"));
		}
	}

	/**
	 * themeName is reused here to hold the format preference; applyTheme and this method each
	 * re-read their own preference before use, so the shared field never carries a stale value
	 * between them.
	 */
	public final void updateOutputFields() {
		themeName = PreferenceManager.getDefaultSharedPreferences(this).getString("формат", "");
		// The "standard" format value starts with a Latin "C".
		if (!themeName.contains("C\u0442андартный") & !themeName.contains("Научный")) themeName = "C\u0442андартный";

		// After the fallback above, the value always contains the standard name or the scientific
		// name, so at least one of these two blocks runs.
		if (themeName.contains("C\u0442андартный")) {
			// prepare must run before each format call, because the formatter is shared and is
			// set up for the value about to be written.
			numberFormatter.prepare(d1);
			// The comma replacement turns a locale decimal comma into a dot, so for example 0,005
			// is shown as 0.005.
			editText8.setText(numberFormatter.decimalFormat.format(d1).replace(",", "."));
			numberFormatter.prepare(d2);
			editText9.setText(numberFormatter.decimalFormat.format(d2).replace(",", "."));
			numberFormatter.prepare(d3);
			editText10.setText(numberFormatter.decimalFormat.format(d3).replace(",", "."));
			numberFormatter.prepare(d4);
			editText11.setText(numberFormatter.decimalFormat.format(d4).replace(",", "."));
			numberFormatter.prepare(d5);
			editText12.setText(numberFormatter.decimalFormat.format(d5).replace(",", "."));
			numberFormatter.prepare(d6);
			editText13.setText(numberFormatter.decimalFormat.format(d6).replace(",", "."));
			numberFormatter.prepare(d7);
			editText14.setText(numberFormatter.decimalFormat.format(d7).replace(",", "."));
		}

		if (themeName.contains("Научный")) {
			// Each output gets a new StringBuilder, so no text carries over from one field to the
			// next.
			EditTextHelper.appendAndSetText(new StringBuilder(), d1, editText8);
			EditTextHelper.appendAndSetText(new StringBuilder(), d2, editText9);
			EditTextHelper.appendAndSetText(new StringBuilder(), d3, editText10);
			EditTextHelper.appendAndSetText(new StringBuilder(), d4, editText11);
			EditTextHelper.appendAndSetText(new StringBuilder(), d5, editText12);
			EditTextHelper.appendAndSetText(new StringBuilder(), d6, editText13);
			EditTextHelper.appendAndSetText(new StringBuilder(), d7, editText14);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558572);

		ActionBar actionBar = getActionBar();
		if (actionBar != null) actionBar.setDisplayShowHomeEnabled(false);

		// Every view must be looked up before applyTheme below, because it dereferences ly and tv1
		// to tv14.
		ly = (LinearLayout) findViewById(2131362317);
		totalInput = (EditText) findViewById(2131362036);
		heightInput = (EditText) findViewById(2131362047);
		lengthInput = (EditText) findViewById(2131362058);
		widthInput = (EditText) findViewById(2131362066);
		tubesInput = (EditText) findViewById(2131362067);
		innerInput = (EditText) findViewById(2131362068);
		countInput = (EditText) findViewById(2131362069);
		editText8 = (EditText) findViewById(2131362070);
		editText9 = (EditText) findViewById(2131362071);
		editText10 = (EditText) findViewById(2131362037);
		editText11 = (EditText) findViewById(2131362038);
		editText12 = (EditText) findViewById(2131362039);
		editText13 = (EditText) findViewById(2131362040);
		editText14 = (EditText) findViewById(2131362041);

		tv1 = (TextView) findViewById(2131362496);
		tv2 = (TextView) findViewById(2131362506);
		tv3 = (TextView) findViewById(2131362508);
		tv4 = (TextView) findViewById(2131362509);
		tv5 = (TextView) findViewById(2131362510);
		tv6 = (TextView) findViewById(2131362511);
		tv7 = (TextView) findViewById(2131362512);
		tv8 = (TextView) findViewById(2131362517);
		tv9 = (TextView) findViewById(2131362523);
		tv10 = (TextView) findViewById(2131362497);
		tv11 = (TextView) findViewById(2131362498);
		tv12 = (TextView) findViewById(2131362499);
		tv13 = (TextView) findViewById(2131362500);
		tv14 = (TextView) findViewById(2131362501);

		addFavoriteTitle = getString(2131951956);
		removeFavoriteTitle = getString(2131951955);
		unfavoritedMessage = getString(2131951950);
		favoritedMessage = getString(2131951640);

		applyTheme();

		adView = (BannerAdView) findViewById(2131361899);
		// Any exception during ad setup is caught and ignored, so the screen still opens without
		// the banner.
		try {
			adView.setAdUnitId(AdConfig.adUnitId);
			adView.setAdSize(BannerAdSize.stickySize(this, 320));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		catch (Exception e) {
		}

		// One watcher instance is shared by all seven inputs; the output fields get no listener
		// here, so writing results to them does not start a new conversion.
		ConverterTextWatcher tw = new ConverterTextWatcher(this, 13);
		totalInput.addTextChangedListener(tw);
		heightInput.addTextChangedListener(tw);
		lengthInput.addTextChangedListener(tw);
		widthInput.addTextChangedListener(tw);
		tubesInput.addTextChangedListener(tw);
		innerInput.addTextChangedListener(tw);
		countInput.addTextChangedListener(tw);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		optionsMenu = menu;
		// Both branches add the item with id 0, the id that onOptionsItemSelected later looks up
		// to change its title.
		if (!favoriteChecked) {
			favoriteMenuItem = menu.add(Menu.NONE, 0, Menu.NONE, addFavoriteTitle);
			// Установка иконки
			Drawable selectedStar = ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off);
			favoriteMenuItem.setIcon(selectedStar);
			favoriteMenuItem.setChecked(favoriteChecked);
		} else {
			favoriteMenuItem = menu.add(Menu.NONE, 0, Menu.NONE, removeFavoriteTitle);
			// Установка иконки
			Drawable selectedStar = ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on);
			favoriteMenuItem.setIcon(selectedStar);
			favoriteMenuItem.setChecked(favoriteChecked);
		}
		// The item is made checkable so that onOptionsItemSelected can flip and read its checked
		// state.
		favoriteMenuItem.setCheckable(true);
		favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
	// Flips the checked state first, then branches on the new value; every selection returns true,
	// since only this one item is added.
	item.setChecked(!item.isChecked());
	if (item.isChecked()) {
		ed = sPref.edit();
		// Relies on sPref and appLabel set in onResume.
		ed.putBoolean("checkbox" + appLabel, item.isChecked());
		ed.apply();
		String favoriteClassName = appLabel;
		SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = defaultPrefs.edit();
		// The default preferences hold a single favorite under key "14", so marking this screen
		// replaces any earlier value stored there.
		editor.putString("14", favoriteClassName);
		editor.apply();
		optionsMenu.findItem(0).setTitle(removeFavoriteTitle);
		// Установка иконки
		Drawable selectedStar = ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on);
		favoriteMenuItem.setIcon(selectedStar);
		Toast.makeText(this, favoritedMessage + appLabel, Toast.LENGTH_SHORT).show();
	} else {
		SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = defaultPrefs.edit();
		// Unfavoriting removes key "14" whatever label it held, then clears this screen's own
		// preference file through the helper.
		editor.remove("14");
		editor.apply();
		sPref = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
		EditTextHelper.clearPreferences(sPref);
		optionsMenu.findItem(0).setTitle(addFavoriteTitle);
		// Установка иконки
		Drawable selectedStar = ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off);
		favoriteMenuItem.setIcon(selectedStar);
		Toast.makeText(this, unfavoritedMessage + appLabel, Toast.LENGTH_SHORT).show();
	}
	return true;
	}

	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Keys must match those written in onSaveInstanceState; an absent key gives null text.
		totalInput.setText(savedInstanceState.getString("Itogo"));
		heightInput.setText(savedInstanceState.getString("Visota"));
		lengthInput.setText(savedInstanceState.getString("Dlina"));
		widthInput.setText(savedInstanceState.getString("shirina"));
		tubesInput.setText(savedInstanceState.getString("Tulicy"));
		innerInput.setText(savedInstanceState.getString("Tvnutri"));
		countInput.setText(savedInstanceState.getString("KolTv"));
		// Outputs are set after the inputs, so their saved text is the last written in this
		// method.
		editText8.setText(savedInstanceState.getString("OstTech"));
		editText9.setText(savedInstanceState.getString("mega"));
		editText10.setText(savedInstanceState.getString("gigabit"));
		editText11.setText(savedInstanceState.getString("gigabayr"));
		editText12.setText(savedInstanceState.getString("giga"));
		editText13.setText(savedInstanceState.getString("giagbitdva"));
		editText14.setText(savedInstanceState.getString("terrabit"));
	}

	@Override
	public final void onResume() {
		super.onResume();
		applyTheme();
		// If the lookup throws, activityInfo stays null and loadLabel below throws too; both are
		// caught, and appLabel keeps its earlier value, which is null on the first resume, so the
		// file name then becomes "settingsnull".
		PackageItemInfo activityInfo = null;
		try {
			activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {}
		try {
			appLabel = activityInfo.loadLabel(getPackageManager()).toString();
		} catch (Exception e) { }
		sPref = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
		// Reads the favorite flag with default false, passing the "checkbox" prefix and the label,
		// the same two parts concatenated into the key that onOptionsItemSelected writes.
		favoriteChecked = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, sPref, false);
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each key pairs with the one read in onRestoreInstanceState; renaming one side alone
		// loses that field's text on recreation.
		EditTextHelper.saveText(totalInput, outState, "Itogo");
		EditTextHelper.saveText(heightInput, outState, "Visota");
		EditTextHelper.saveText(lengthInput, outState, "Dlina");
		EditTextHelper.saveText(widthInput, outState, "shirina");
		EditTextHelper.saveText(tubesInput, outState, "Tulicy");
		EditTextHelper.saveText(innerInput, outState, "Tvnutri");
		EditTextHelper.saveText(countInput, outState, "KolTv");
		EditTextHelper.saveText(editText8, outState, "OstTech");
		EditTextHelper.saveText(editText9, outState, "mega");
		EditTextHelper.saveText(editText10, outState, "gigabit");
		EditTextHelper.saveText(editText11, outState, "gigabayr");
		EditTextHelper.saveText(editText12, outState, "giga");
		EditTextHelper.saveText(editText13, outState, "giagbitdva");
		EditTextHelper.saveText(editText14, outState, "terrabit");
	}

}
