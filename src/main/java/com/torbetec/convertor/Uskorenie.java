/*
 * Converts one number among five related units on a single screen. Typing in any of five input
 * fields fires a shared ConverterTextWatcher, and convertFromFocusedField picks the branch for the
 * focused field. That branch fills a1–a5, and formatValues writes them into five output fields in
 * the number format chosen in preferences. Theme colours come from preferences in both onCreate
 * and onResume. A single star menu item toggles favourite status in SharedPreferences. The
 * preference file is named from the activity label that onResume loads, so onResume must have run
 * before the item is selected.
 */
package com.torbetec.convertor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

public class Uskorenie extends Activity {
	/**
	 * Scratch value shared by applyTheme and formatValues; each one overwrites it with its own
	 * preference before reading it.
	 */
	public String prefValue;

	public EditText Itogo;
	public EditText Visota;
	public EditText Dlina;
	public EditText shirina;
	public EditText Tulicy;
	public EditText Tvnutri;
	public EditText KolTv;
	public EditText OstTech;
	public EditText mega;
	public EditText gigabit;
	public TextView TextView01;
	public TextView TextView02;
	public TextView TextView03;
	public TextView TextView04;
	public TextView TextView05;
	public TextView TextView06;
	public TextView TextView07;
	public TextView TextView08;
	public TextView TextView09;
	public TextView TextView10;

	/**
	 * Converted results, written by convertFromFocusedField and read only by formatValues, which
	 * maps them in order to Tvnutri, KolTv, OstTech, mega and gigabit.
	 */
	public double a1;
	public double a2;
	public double a3;
	public double a4;
	public double a5;

	/**
	 * Source values read by convertFromFocusedField; the branch for the focused field decides
	 * which one it uses.
	 */
	public double kmInput;
	public double metreInput;
	public double subMetreInput;

	public LinearLayout linLayout;

	public MenuItem menuItemFavorite;
	public Menu optionsMenu;
	public String settingstitle;
	public String menuItemTextAdd;
	public String menuItemTextRemove;
	public String toastItemTextRemove;
	public String toastItemTextAdd;
	/**
	 * Favourite flag loaded in onResume; until then it holds the Java default false, so the menu
	 * would show the "add" state.
	 */
	public boolean checkCheckbox;
	public SharedPreferences settings;
	public SharedPreferences.Editor settingsEditor;
	public BannerAdView adView;

	/**
	 * One formatter serves all five outputs, so prepare is called again with each value just
	 * before that value is formatted.
	 */
	public final NumberFormatHelper formatter = new NumberFormatHelper();

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uskorenie);
		if (getActionBar() != null) getActionBar().setDisplayShowHomeEnabled(false);
		linLayout = findViewById(R.id.LinLayout);
		Itogo = findViewById(R.id.Itogo);
		Visota = findViewById(R.id.Visota);
		Dlina = findViewById(R.id.Dlina);
		shirina = findViewById(R.id.shirina);
		Tulicy = findViewById(R.id.Tulicy);
		Tvnutri = findViewById(R.id.Tvnutri);
		KolTv = findViewById(R.id.KolTv);
		OstTech = findViewById(R.id.OstTech);
		gigabit = findViewById(R.id.gigabit);
		mega = findViewById(R.id.mega);
		TextView01 = findViewById(R.id.TextView01);
		TextView02 = findViewById(R.id.TextView02);
		TextView03 = findViewById(R.id.TextView03);
		TextView04 = findViewById(R.id.TextView04);
		TextView05 = findViewById(R.id.TextView05);
		TextView06 = findViewById(R.id.TextView06);
		TextView07 = findViewById(R.id.TextView07);
		TextView08 = findViewById(R.id.TextView08);
		TextView09 = findViewById(R.id.TextView09);
		TextView10 = findViewById(R.id.TextView10);
		menuItemTextAdd = getString(R.string.addFavorite);
		menuItemTextRemove = getString(R.string.removeFavorite);
		toastItemTextRemove = getString(R.string.removed);
		toastItemTextAdd = getString(R.string.added);
		// Must follow the findViewById calls, because applyTheme writes to linLayout and the ten
		// labels.
		applyTheme();
		adView = findViewById(R.id.adView);
		// Any exception from ad setup or loading is swallowed, so an ad failure leaves the
		// converter usable.
		try {
			adView.setAdUnitId(AdConfig.adUnitId);
			adView.setAdSize(BannerAdSize.stickySize(this, 320));
			AdRequest adRequest;
			adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception ignored) {
		}

		// One watcher instance is shared by the five input fields. The output fields get no
		// listener here, so setting their text does not start another conversion.
		ConverterTextWatcher myTextWatcher = new ConverterTextWatcher(this, 25);
		Itogo.addTextChangedListener(myTextWatcher);
		Visota.addTextChangedListener(myTextWatcher);
		Dlina.addTextChangedListener(myTextWatcher);
		shirina.addTextChangedListener(myTextWatcher);
		Tulicy.addTextChangedListener(myTextWatcher);
	}

	public final void applyTheme() {
		prefValue = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("темы", "");
		// If the stored theme matches neither string, no colour is changed and the layout's own
		// colours stay.
		if (prefValue.contains("Темная")) {
			linLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
			TextView01.setTextColor(Color.parseColor("#ffffff"));
			TextView02.setTextColor(Color.parseColor("#ffffff"));
			TextView03.setTextColor(Color.parseColor("#ffffff"));
			TextView04.setTextColor(Color.parseColor("#ffffff"));
			TextView05.setTextColor(Color.parseColor("#ffffff"));
			TextView06.setTextColor(Color.parseColor("#ffffff"));
			TextView07.setTextColor(Color.parseColor("#ffffff"));
			TextView08.setTextColor(Color.parseColor("#ffffff"));
			TextView09.setTextColor(Color.parseColor("#ffffff"));
			TextView10.setTextColor(Color.parseColor("#ffffff"));
		} else if (prefValue.contains("Светлая")) {
			linLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			TextView01.setTextColor(Color.parseColor("#4d4f4f"));
			TextView02.setTextColor(Color.parseColor("#4d4f4f"));
			TextView03.setTextColor(Color.parseColor("#4d4f4f"));
			TextView04.setTextColor(Color.parseColor("#4d4f4f"));
			TextView05.setTextColor(Color.parseColor("#4d4f4f"));
			TextView06.setTextColor(Color.parseColor("#4d4f4f"));
			TextView07.setTextColor(Color.parseColor("#4d4f4f"));
			TextView08.setTextColor(Color.parseColor("#4d4f4f"));
			TextView09.setTextColor(Color.parseColor("#4d4f4f"));
			TextView10.setTextColor(Color.parseColor("#4d4f4f"));
		}
	}

	public final void formatValues() {
		prefValue = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("формат", "");
		// An unset or unknown format preference falls back to the standard format, so exactly one
		// of the two branches below runs.
		if (!prefValue.contains("Cтандартный") & !prefValue.contains("Научный"))
			prefValue = "Cтандартный";
		if (prefValue.contains("Cтандартный")) {
			formatter.prepare(a1);
			// The decimal separator is forced to a dot, so a locale that formats 0.5 as "0,5"
			// still shows "0.5".
			Tvnutri.setText(formatter.decimalFormat.format(a1).replace(",", "."));
			formatter.prepare(a2);
			KolTv.setText(formatter.decimalFormat.format(a2).replace(",", "."));
			formatter.prepare(a3);
			OstTech.setText(formatter.decimalFormat.format(a3).replace(",", "."));
			formatter.prepare(a4);
			mega.setText(formatter.decimalFormat.format(a4).replace(",", "."));
			formatter.prepare(a5);
			gigabit.setText(formatter.decimalFormat.format(a5).replace(",", "."));
		}
		if (prefValue.contains("Научный")) {
			// A fresh StringBuilder per field keeps one value's text from leaking into the next
			// field.
			EditTextHelper.appendAndSetText(new StringBuilder(), a1, Tvnutri);
			EditTextHelper.appendAndSetText(new StringBuilder(), a2, KolTv);
			EditTextHelper.appendAndSetText(new StringBuilder(), a3, OstTech);
			EditTextHelper.appendAndSetText(new StringBuilder(), a4, mega);
			EditTextHelper.appendAndSetText(new StringBuilder(), a5, gigabit);
		}
	}

	// пересчёт значений из поля, имеющего фокус
	public static void convertFromFocusedField(Uskorenie str) {
		// Only one view holds focus at a time, so at most one branch runs per call; if none of the
		// five inputs is focused, nothing changes.
		if (str.Itogo.hasFocus()) {
			double value = str.kmInput;
			str.a1 = value;
			str.a2 = value * 1000;
			str.a3 = value * 1000000;
			str.a4 = str.subMetreInput * 10000;
			str.a5 = str.subMetreInput * 100000;
			str.formatValues();
		}
		if (str.Visota.hasFocus()) {
			double value = str.metreInput;
			str.a1 = value * 0.001;
			str.a2 = value;
			str.a3 = value * 1000;
			str.a4 = str.subMetreInput * 10;
			str.a5 = str.subMetreInput * 100;
			str.formatValues();
		}
		// The Dlina value is the base the other four scale from. Entering 500 gives a1 = 0.0005,
		// a2 = 0.5, a3 = 500, a4 = 5 and a5 = 50.
		if (str.Dlina.hasFocus()) {
			double value = str.subMetreInput;
			str.a1 = value * 0.000001;
			str.a2 = value * 0.001;
			str.a3 = value;
			str.a4 = value * 0.01;
			str.a5 = value * 0.1;
			str.formatValues();
		}
		// Same scale as the Dlina branch, seen from a4. A shirina value of 5 gives a3 = 500, a2 =
		// 0.5, a1 = 0.0005 and a5 = 50, matching the example above.
		if (str.shirina.hasFocus()) {
			double value = str.subMetreInput;
			str.a1 = value * 0.0001;
			str.a2 = value * 0.1;
			str.a3 = value * 100;
			str.a4 = value * 1;
			str.a5 = value * 10;
			str.formatValues();
		}
		// Seen from a5, a value of 50 again gives a3 = 500 and a4 = 5.
		if (str.Tulicy.hasFocus()) {
			double value = str.subMetreInput;
			str.a1 = value * 0.00001;
			str.a2 = value * 0.01;
			str.a3 = value * 10;
			str.a4 = value * 0.1;
			str.a5 = value * 1;
			str.formatValues();
		}
	}

	@Override
	public final void onSaveInstanceState(final Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Each field's text is stored under a key equal to its field name; onRestoreInstanceState
		// reads the same ten keys back.
		EditTextHelper.saveText(Itogo, savedInstanceState, "Itogo");
		EditTextHelper.saveText(Visota, savedInstanceState, "Visota");
		EditTextHelper.saveText(Dlina, savedInstanceState, "Dlina");
		EditTextHelper.saveText(shirina, savedInstanceState, "shirina");
		EditTextHelper.saveText(Tulicy, savedInstanceState, "Tulicy");
		EditTextHelper.saveText(Tvnutri, savedInstanceState, "Tvnutri");
		EditTextHelper.saveText(KolTv, savedInstanceState, "KolTv");
		EditTextHelper.saveText(OstTech, savedInstanceState, "OstTech");
		EditTextHelper.saveText(mega, savedInstanceState, "mega");
		EditTextHelper.saveText(gigabit, savedInstanceState, "gigabit");
	}

	@Override
	public final void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Inputs are restored before outputs, so any watcher-driven recalculation is followed by
		// the saved output text.
		Itogo.setText(savedInstanceState.getString("Itogo"));
		Visota.setText(savedInstanceState.getString("Visota"));
		Dlina.setText(savedInstanceState.getString("Dlina"));
		shirina.setText(savedInstanceState.getString("shirina"));
		Tulicy.setText(savedInstanceState.getString("Tulicy"));
		Tvnutri.setText(savedInstanceState.getString("Tvnutri"));
		KolTv.setText(savedInstanceState.getString("KolTv"));
		OstTech.setText(savedInstanceState.getString("OstTech"));
		mega.setText(savedInstanceState.getString("mega"));
		gigabit.setText(savedInstanceState.getString("gigabit"));
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		optionsMenu = menu;
		// Only the title and icon differ between the branches; both add the item with id
		// Menu.NONE, which is 0.
		if (!checkCheckbox) {
			menuItemFavorite = menu.add(Menu.NONE, Menu.NONE, Menu.NONE,
					menuItemTextAdd);
			menuItemFavorite.setIcon(ContextCompat.getDrawable(getApplicationContext(),
					android.R.drawable.btn_star_big_off));
			menuItemFavorite.setChecked(checkCheckbox);
		} else {
			menuItemFavorite = menu.add(Menu.NONE, Menu.NONE, Menu.NONE,
					menuItemTextRemove);
			menuItemFavorite.setIcon(ContextCompat.getDrawable(getApplicationContext(),
					android.R.drawable.btn_star_big_on));
			menuItemFavorite.setChecked(checkCheckbox);
		}
		menuItemFavorite.setCheckable(true);
		menuItemFavorite.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		// The menu has only this one item, so any selection flips the favourite state, and the new
		// state picks the branch.
		item.setChecked(!item.isChecked());

		if (item.isChecked()) {
			// Uses the settings object that onResume opened for this activity's label.
			settingsEditor = settings.edit();
			settingsEditor.putBoolean("checkbox" + settingstitle,
					item.isChecked());
			settingsEditor.apply();
			SharedPreferences.Editor favoriteEditor = PreferenceManager.getDefaultSharedPreferences(this)
					.edit();
			// Stores this screen's label under the key "25" in the default preferences; unchecking
			// removes that key.
			favoriteEditor.putString("25", settingstitle);
			favoriteEditor.apply();
			// findItem(0) finds the favourite item because it was added with id Menu.NONE, which
			// is 0.
			optionsMenu.findItem(0).setTitle(menuItemTextRemove);
			menuItemFavorite.setIcon(ContextCompat
					.getDrawable(getApplicationContext(),
							android.R.drawable.btn_star_big_on));

			Toast.makeText(this, toastItemTextAdd + settingstitle,
					Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences.Editor favoriteEditor = PreferenceManager.getDefaultSharedPreferences(
					getApplicationContext()).edit();
			favoriteEditor.remove("25");
			favoriteEditor.apply();
			// Reopens the per-label preference file and then clears it, which drops the stored
			// checkbox flag.
			settings = getSharedPreferences("settings" + settingstitle,
					Context.MODE_PRIVATE);

			EditTextHelper.clearPreferences(settings);

			optionsMenu.findItem(0).setTitle(menuItemTextAdd);
			menuItemFavorite.setIcon(ContextCompat
					.getDrawable(getApplicationContext(),
							android.R.drawable.btn_star_big_off));

			Toast.makeText(this, toastItemTextRemove + settingstitle,
					Toast.LENGTH_SHORT).show();
		}

		return true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		applyTheme();
		// Both lookups swallow failures. If they fail, settingstitle keeps its earlier value,
		// which is null on the first resume, and the file name below becomes "settingsnull".
		ActivityInfo activityInfo = null;
		try {
			activityInfo = getPackageManager().
					getActivityInfo(getComponentName(),
							PackageManager.GET_META_DATA);
		} catch (Exception ignored) {
		}
		try {
			settingstitle = activityInfo.loadLabel(getPackageManager())
					.toString();
		} catch (Exception ignored) {
		}
		// Runs on every resume, so settings and checkCheckbox are ready before the menu is built
		// or an item is selected.
		settings = getSharedPreferences("settings" + settingstitle,
				Context.MODE_PRIVATE);
		// Passes the same "checkbox" prefix and label that onOptionsItemSelected uses for its key,
		// with false as the fallback.
		checkCheckbox = EditTextHelper.readBoolean(new StringBuilder("checkbox"),
				settingstitle, settings, false);
	}
}
