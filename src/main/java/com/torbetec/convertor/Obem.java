/*
 * Runs one converter screen: onCreate binds the thirteen inputs, the thirteen outputs and the
 * labels, applies the color theme, starts a banner ad, and gives every input the same
 * ConverterTextWatcher and this activity as its focus listener. Focusing an input blanks the other
 * inputs, and refreshFields writes firstValue to thirteenthValue into the outputs in the number
 * format chosen in default preferences. onResume resolves the activity label, which names the
 * per-screen preference file and the favorite key, so the options menu and its toggle rely on
 * onResume having run. All twenty-six field texts survive recreation through matching bundle keys
 * in save and restore.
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
import android.view.View;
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
 * The screen has thirteen input fields and thirteen output fields, the ones whose names contain
 * "Two". Inputs carry the text watcher and focus listener, while outputs are filled from
 * firstValue to thirteenthValue by refreshFields. Favorite status is kept in a preference file
 * named after the activity label.
 */
public class Obem extends Activity implements View.OnFocusChangeListener {
	/**
	 * Input fields, bound in onCreate; each one from here down to galonField shares the one text
	 * watcher and blanks the other inputs through onFocusChange.
	 */
	public EditText totalField;
	public EditText heightField;
	public EditText lengthField;
	public EditText widthField;
	public EditText tubeField;
	public EditText insideField;
	public EditText countField;
	public EditText remainderField;
	public EditText megaField;
	public EditText gigabitField;
	public EditText gigabyteField;
	public EditText gigaField;
	public EditText galonField;
	/**
	 * Output fields from here to galonTwoField get no listeners; in this class they are written by
	 * refreshFields and by onRestoreInstanceState.
	 */
	public EditText gigabitTwoField;
	public EditText terabitField;
	public EditText teraField;
	public EditText terabyteField;
	public EditText totalTwoField;
	public EditText lengthTwoField;
	public EditText widthTwoField;
	public EditText tubeTwoField;
	public EditText insideTwoField;
	public EditText countTwoField;
	public EditText remainderTwoField;
	public EditText gigabitTwoAltField;
	public EditText galonTwoField;
	/**
	 * Activity label loaded in onResume; it is the suffix of the preference file name and checkbox
	 * key, the value stored under "13", and the tail of both favorite toasts.
	 */
	public String appLabel;
	/**
	 * Scratch string shared by applyTheme and refreshFields; each overwrites it with its own
	 * preference before testing it, so nothing carries over from one to the other.
	 */
	public String selectedValue;
	/**
	 * The single item added by onCreateOptionsMenu; onOptionsItemSelected changes its icon through
	 * this field but its title through optionsMenu.findItem(Menu.NONE).
	 */
	public MenuItem favoriteItem;
	/**
	 * Per-label preference file "settings" + appLabel, opened in onResume; it is null until then,
	 * and onOptionsItemSelected calls edit() on it without a check.
	 */
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public Menu optionsMenu;
	/**
	 * Labels recolored by applyTheme; every one must be bound in onCreate before the first
	 * applyTheme call, or that call fails on a null view.
	 */
	public TextView labelOne;
	public TextView labelTwo;
	public TextView labelThree;
	public TextView labelFour;
	public TextView labelFive;
	public TextView labelSix;
	public TextView labelSeven;
	public TextView labelEight;
	public TextView labelNine;
	public TextView labelTen;
	public TextView labelEleven;
	public TextView labelTwelve;
	public TextView labelTwentyFive;
	public TextView labelThirteen;
	public TextView labelFourteen;
	public TextView labelFifteen;
	public TextView labelSixteen;
	public TextView labelSeventeen;
	public TextView labelEighteen;
	public TextView labelNineteen;
	public TextView labelTwenty;
	public TextView labelTwentySix;
	public TextView labelTwentyTwo;
	public TextView labelTwentyOne;
	public TextView labelTwentyThree;
	public TextView labelTwentyFour;
	/**
	 * Background target of applyTheme, so it is bound first in onCreate.
	 */
	public LinearLayout rootLayout;
	public BannerAdView adView;
	@Override
	public final void onSaveInstanceState(Bundle PPlit) {
		super.onSaveInstanceState(PPlit);
		util.EditTextHelper.saveText(totalField, PPlit, "Itogo");
		util.EditTextHelper.saveText(heightField, PPlit, "Visota");
		util.EditTextHelper.saveText(lengthField, PPlit, "Dlina");
		util.EditTextHelper.saveText(widthField, PPlit, "shirina");
		util.EditTextHelper.saveText(tubeField, PPlit, "Tulicy");
		util.EditTextHelper.saveText(insideField, PPlit, "Tvnutri");
		util.EditTextHelper.saveText(countField, PPlit, "KolTv");
		util.EditTextHelper.saveText(remainderField, PPlit, "OstTechlit");
		util.EditTextHelper.saveText(megaField, PPlit, "mega");
		util.EditTextHelper.saveText(gigabitField, PPlit, "gigabit");
		util.EditTextHelper.saveText(gigabyteField, PPlit, "gigabayr");
		util.EditTextHelper.saveText(gigaField, PPlit, "giga");
		util.EditTextHelper.saveText(galonField, PPlit, "galon");
		util.EditTextHelper.saveText(gigabitTwoField, PPlit, "giagbitdva");
		util.EditTextHelper.saveText(terabitField, PPlit, "terrabit");
		util.EditTextHelper.saveText(teraField, PPlit, "teraa");
		util.EditTextHelper.saveText(terabyteField, PPlit, "terrabait");
		util.EditTextHelper.saveText(totalTwoField, PPlit, "Itogoit");
		util.EditTextHelper.saveText(lengthTwoField, PPlit, "Dlinait");
		util.EditTextHelper.saveText(widthTwoField, PPlit, "shirinait");
		util.EditTextHelper.saveText(tubeTwoField, PPlit, "Tulicyit");
		util.EditTextHelper.saveText(insideTwoField, PPlit, "Tvnutriit");
		util.EditTextHelper.saveText(countTwoField, PPlit, "KolTvit");
		util.EditTextHelper.saveText(remainderTwoField, PPlit, "OstTech");
		util.EditTextHelper.saveText(gigabitTwoAltField, PPlit, "gigabitit");
		util.EditTextHelper.saveText(galonTwoField, PPlit, "galonit");
	}

	public double inputValue;
	/**
	 * firstValue to thirteenthValue are read by refreshFields in that order and written to
	 * gigabitTwoField, terabitField, teraField, terabyteField, totalTwoField, lengthTwoField,
	 * widthTwoField, tubeTwoField, insideTwoField, countTwoField, remainderTwoField,
	 * gigabitTwoAltField and galonTwoField. Both format branches must keep that pairing.
	 */
	public double firstValue;
	public double secondValue;
	public double thirdValue;
	public double fourthValue;
	public double fifthValue;
	public double sixthValue;
	public double seventhValue;
	public double eighthValue;
	public double ninthValue;
	public double tenthValue;
	public double eleventhValue;
	public double twelfthValue;
	public double thirteenthValue;
	/**
	 * Final, so one helper instance serves every refresh for the life of the activity.
	 */
	public final NumberFormatHelper formatHelper = new NumberFormatHelper();
	@Override
	public final void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		totalField.setText(bundle.getString("Itogo"));
		heightField.setText(bundle.getString("Visota"));
		lengthField.setText(bundle.getString("Dlina"));
		widthField.setText(bundle.getString("shirina"));
		tubeField.setText(bundle.getString("Tulicy"));
		insideField.setText(bundle.getString("Tvnutri"));
		countField.setText(bundle.getString("KolTv"));
		remainderField.setText(bundle.getString("OstTechlit"));
		megaField.setText(bundle.getString("mega"));
		gigabitField.setText(bundle.getString("gigabit"));
		gigabyteField.setText(bundle.getString("gigabayr"));
		gigaField.setText(bundle.getString("giga"));
		galonField.setText(bundle.getString("galon"));
		gigabitTwoField.setText(bundle.getString("giagbitdva"));
		terabitField.setText(bundle.getString("terrabit"));
		teraField.setText(bundle.getString("teraa"));
		terabyteField.setText(bundle.getString("terrabait"));
		totalTwoField.setText(bundle.getString("Itogoit"));
		lengthTwoField.setText(bundle.getString("Dlinait"));
		widthTwoField.setText(bundle.getString("shirinait"));
		tubeTwoField.setText(bundle.getString("Tulicyit"));
		insideTwoField.setText(bundle.getString("Tvnutriit"));
		countTwoField.setText(bundle.getString("KolTvit"));
		remainderTwoField.setText(bundle.getString("OstTech"));
		gigabitTwoAltField.setText(bundle.getString("gigabitit"));
		gigabitTwoAltField.setText(bundle.getString("gigabitit"));
		galonTwoField.setText(bundle.getString("galonit"));
	}
	
	/**
	 * Loaded in onResume from the per-label file; onCreateOptionsMenu uses it to pick the starting
	 * title and star icon, while later toggles change only the item's checked state, not this
	 * field.
	 */
	public boolean isFavorite;
	/**
	 * Menu titles and toast prefixes are read once in onCreate; the toast strings are joined
	 * directly to appLabel when shown.
	 */
	public String addFavoriteTitle;
	public String removeFavoriteTitle;
	public String removeFavoriteToast;
	public String addFavoriteToast;

	@Override
	public final void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.obem);
		// getActionBar returns null when the window has no action bar, hence the check before
		// hiding the home icon.
		if (getActionBar() != null) {
			getActionBar().setDisplayShowHomeEnabled(false);
		}
		rootLayout = (LinearLayout) findViewById(R.id.main_layout);
		totalField = (EditText) findViewById(R.id.Itogo);
		heightField = (EditText) findViewById(R.id.Visota);
		lengthField = (EditText) findViewById(R.id.Dlina);
		widthField = (EditText) findViewById(R.id.shirina);
		tubeField = (EditText) findViewById(R.id.Tulicy);
		insideField = (EditText) findViewById(R.id.Tvnutri);
		countField = (EditText) findViewById(R.id.KolTv);
		remainderField = (EditText) findViewById(R.id.Ostatok_Mega);
		megaField = (EditText) findViewById(R.id.Mega);
		gigabitField = (EditText) findViewById(R.id.gigabit);
		gigabyteField = (EditText) findViewById(R.id.gigabyte);
		gigaField = (EditText) findViewById(R.id.Giga);
		galonField = (EditText) findViewById(R.id.Galon);
		gigabitTwoField = (EditText) findViewById(R.id.gigabitdva);
		terabitField = (EditText) findViewById(R.id.terabit);
		teraField = (EditText) findViewById(R.id.tera);
		terabyteField = (EditText) findViewById(R.id.terabait);
		totalTwoField = (EditText) findViewById(R.id.Itogodva);
		lengthTwoField = (EditText) findViewById(R.id.Dlinadva);
		widthTwoField = (EditText) findViewById(R.id.shirinadva);
		tubeTwoField = (EditText) findViewById(R.id.Tulicydva);
		insideTwoField = (EditText) findViewById(R.id.Tvnutridva);
		countTwoField = (EditText) findViewById(R.id.KolTvdva);
		remainderTwoField = (EditText) findViewById(R.id.Ostatokdva);
		gigabitTwoAltField = (EditText) findViewById(R.id.gigabitdvie);
		galonTwoField = (EditText) findViewById(R.id.Galondva);
		labelOne = (TextView) findViewById(R.id.nadpis);
		labelTwo = (TextView) findViewById(R.id.nadpis2);
		labelThree = (TextView) findViewById(R.id.nadpis3);
		labelFour = (TextView) findViewById(R.id.nadpis4);
		labelFive = (TextView) findViewById(R.id.nadpis5);
		labelSix = (TextView) findViewById(R.id.nadpis6);
		labelSeven = (TextView) findViewById(R.id.nadpis7);
		labelEight = (TextView) findViewById(R.id.nadpis67);
		labelNine = (TextView) findViewById(R.id.nadpis8);
		labelTen = (TextView) findViewById(R.id.itog);
		labelEleven = (TextView) findViewById(R.id.visota);
		labelTwelve = (TextView) findViewById(R.id.dlina);
		labelTwentyFive = (TextView) findViewById(R.id.shir);
		labelThirteen = (TextView) findViewById(R.id.tulic);
		labelFourteen = (TextView) findViewById(R.id.kolich);
		labelFifteen = (TextView) findViewById(R.id.nadpis9);
		labelSixteen = (TextView) findViewById(R.id.nadpis10);
		labelSeventeen = (TextView) findViewById(R.id.nadpis11);
		labelEighteen = (TextView) findViewById(R.id.nadpis12);
		labelNineteen = (TextView) findViewById(R.id.nadpis13);
		labelTwenty = (TextView) findViewById(R.id.chleni);
		labelTwentyTwo = (TextView) findViewById(R.id.icnitog);
		labelTwentyOne = (TextView) findViewById(R.id.icnvisota);
		labelTwentyThree = (TextView) findViewById(R.id.icndlina);
		labelTwentyFour = (TextView) findViewById(R.id.icnshir);
		labelTwentySix = (TextView) findViewById(R.id.icnkolich);
		addFavoriteTitle = getString(R.string.add_favorite);
		removeFavoriteTitle = getString(R.string.remove_favorite);
		removeFavoriteToast = getString(R.string.removed_from_favorites);
		addFavoriteToast = getString(R.string.added_to_favorites);
		// Called only after rootLayout and every label are bound, since applyTheme recolors them;
		// onResume calls it again.
		applyTheme();
		adView = findViewById(R.id.adView);
		// Any exception from ad setup is swallowed, leaving the banner empty while the rest of the
		// screen keeps working.
		try {
			this.adView.setAdUnitId(AdConfig.adUnitId);
		this.adView.setAdSize(BannerAdSize.stickySize(this, 320));
		final AdRequest adRequest = new AdRequest.Builder().build();
		this.adView.loadAd(adRequest);
		}
		catch (final Exception ignored) {}
		// One watcher instance, built with this activity and 12, serves all thirteen inputs; the
		// output fields get no watcher.
		ConverterTextWatcher textWatcher = new ConverterTextWatcher(this, 12);
		totalField.addTextChangedListener(textWatcher);
		heightField.addTextChangedListener(textWatcher);
		lengthField.addTextChangedListener(textWatcher);
		widthField.addTextChangedListener(textWatcher);
		tubeField.addTextChangedListener(textWatcher);
		insideField.addTextChangedListener(textWatcher);
		countField.addTextChangedListener(textWatcher);
		remainderField.addTextChangedListener(textWatcher);
		megaField.addTextChangedListener(textWatcher);
		gigabitField.addTextChangedListener(textWatcher);
		gigabyteField.addTextChangedListener(textWatcher);
		gigaField.addTextChangedListener(textWatcher);
		galonField.addTextChangedListener(textWatcher);
		// Focus changes on each input are routed to onFocusChange on this activity.
		totalField.setOnFocusChangeListener(this);
		heightField.setOnFocusChangeListener(this);
		lengthField.setOnFocusChangeListener(this);
		widthField.setOnFocusChangeListener(this);
		tubeField.setOnFocusChangeListener(this);
		insideField.setOnFocusChangeListener(this);
		countField.setOnFocusChangeListener(this);
		remainderField.setOnFocusChangeListener(this);
		megaField.setOnFocusChangeListener(this);
		gigabitField.setOnFocusChangeListener(this);
		gigabyteField.setOnFocusChangeListener(this);
		gigaField.setOnFocusChangeListener(this);
		galonField.setOnFocusChangeListener(this);
	}
	
	// Clears every other input field when the focus of one input changes
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// hasFocus is never read, so a clearing pass runs both when an input gains focus and when
		// it loses it; if both fire while focus moves between two inputs, the later pass clears
		// the field the earlier pass kept. Each setText("") also fires the shared text watcher. An
		// id matching no case leaves every field untouched.
		switch (view.getId()) {
		// Each case blanks the twelve inputs other than the one whose id matched, listed in
		// varying order; output fields are never cleared here.
		case R.id.Itogo: {
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.Visota: {
			totalField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.Dlina: {
			totalField.setText("");
			heightField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.shirina: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.Tulicy: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigaField.setText("");
			gigabyteField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.Tvnutri: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.KolTv: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.Mega: {
			totalField.setText("");
			heightField.setText("");
			remainderField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		// remainderField is bound to R.id.Ostatok_Mega in onCreate, so this case is the one for
		// it.
		case R.id.Ostatok_Mega: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.gigabit: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabyteField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.gigabyte: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigaField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.Giga: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			tubeField.setText("");
			galonField.setText("");
		}
		break;
		case R.id.Galon: {
			totalField.setText("");
			heightField.setText("");
			lengthField.setText("");
			widthField.setText("");
			insideField.setText("");
			countField.setText("");
			remainderField.setText("");
			megaField.setText("");
			gigabitField.setText("");
			gigabyteField.setText("");
			tubeField.setText("");
			gigaField.setText("");
		}
		break;
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Kept so onOptionsItemSelected can find the item by id later.
		optionsMenu = menu;
		// isFavorite picks the starting title and star icon; it stays false until onResume reads
		// the stored flag.
		if (!isFavorite) {
			// The item id is Menu.NONE, which is 0, the same id onOptionsItemSelected passes to
			// findItem; any other id there would return null.
			favoriteItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, addFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			favoriteItem.setChecked(isFavorite);
		}
		else if (isFavorite) {
			favoriteItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, removeFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			favoriteItem.setChecked(isFavorite);
		}
		// SHOW_AS_ACTION_ALWAYS keeps the star on the action bar instead of in the overflow menu.
		favoriteItem.setCheckable(true);
		favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Every selection is handled as the favorite toggle, since only one item is added.
		// Flipping the checked state first makes isChecked below report the new state: an
		// unchecked item becomes checked and takes the add branch.
		item.setChecked(!item.isChecked());
		if (item.isChecked()) {
			// Writes true under "checkbox" + appLabel in the per-label file; for a label X the key
			// is "checkboxX" in file "settingsX".
			preferencesEditor = preferences.edit();
			preferencesEditor.putBoolean("checkbox" + appLabel, item.isChecked());
			preferencesEditor.apply();
			// Default preferences hold one shared entry under key "13" naming this screen's label;
			// the remove branch deletes that entry.
			final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			final SharedPreferences.Editor defaultPreferencesEditor = defaultPreferences.edit();
			defaultPreferencesEditor.putString("13", appLabel);
			defaultPreferencesEditor.apply();
			// The title is changed through the menu by id and the icon through favoriteItem; both
			// point to the item created in onCreateOptionsMenu.
			optionsMenu.findItem(Menu.NONE).setTitle(removeFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			Toast.makeText(this, addFavoriteToast + appLabel, Toast.LENGTH_SHORT).show();
		}
		else {
			SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor defaultPreferencesEditor = defaultPreferences.edit();
			defaultPreferencesEditor.remove("13");
			defaultPreferencesEditor.apply();
			// The per-label file is reopened by the same name onResume uses before being passed to
			// EditTextHelper.clearPreferences, so that call acts on the file the flag was written
			// to.
			preferences = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
			EditTextHelper.clearPreferences(preferences);
			optionsMenu.findItem(Menu.NONE).setTitle(addFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			Toast.makeText(this, removeFavoriteToast + appLabel, Toast.LENGTH_SHORT).show();
		}
		// Returning true marks the selection as handled for any item.
		return true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reapplied on every resume so a theme changed in default preferences elsewhere shows on
		// return to this screen.
		applyTheme();
		PackageItemInfo activityInfo = null;
		// Both lookups swallow exceptions. If getActivityInfo fails, activityInfo stays null,
		// loadLabel throws, and appLabel keeps its earlier value; on a first resume that is null,
		// so the file name becomes "settingsnull".
		try {
			activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
		} catch (Exception ignored) {}
		try {
			appLabel = activityInfo.loadLabel(getPackageManager()).toString();
		} catch (Exception ignored) {}
		// Reopened on every resume because the file name depends on the label just loaded.
		preferences = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
		// Passes the same "checkbox" prefix and label that onOptionsItemSelected uses for its key,
		// with false as the last argument; the result feeds the next onCreateOptionsMenu.
		isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, preferences, false);
	}

	public final void applyTheme() {
		// Theme choice from default preferences, or "" if nothing is stored. Matching uses
		// contains, so any stored value that includes the word selects its branch, and the first
		// branch wins when both words appear.
		selectedValue = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
		if (selectedValue.contains("Темная")) {
			// First branch sets the background to #4d4f4f and every label to #ffffff; the second
			// swaps those two colors.
			rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
			labelOne.setTextColor(Color.parseColor("#ffffff"));
			labelTwo.setTextColor(Color.parseColor("#ffffff"));
			labelThree.setTextColor(Color.parseColor("#ffffff"));
			labelFour.setTextColor(Color.parseColor("#ffffff"));
			labelFive.setTextColor(Color.parseColor("#ffffff"));
			labelSix.setTextColor(Color.parseColor("#ffffff"));
			labelSeven.setTextColor(Color.parseColor("#ffffff"));
			labelEight.setTextColor(Color.parseColor("#ffffff"));
			labelNine.setTextColor(Color.parseColor("#ffffff"));
			labelTen.setTextColor(Color.parseColor("#ffffff"));
			labelEleven.setTextColor(Color.parseColor("#ffffff"));
			labelTwelve.setTextColor(Color.parseColor("#ffffff"));
			labelThirteen.setTextColor(Color.parseColor("#ffffff"));
			labelFourteen.setTextColor(Color.parseColor("#ffffff"));
			labelFifteen.setTextColor(Color.parseColor("#ffffff"));
			labelSixteen.setTextColor(Color.parseColor("#ffffff"));
			labelSeventeen.setTextColor(Color.parseColor("#ffffff"));
			labelEighteen.setTextColor(Color.parseColor("#ffffff"));
			labelNineteen.setTextColor(Color.parseColor("#ffffff"));
			labelTwenty.setTextColor(Color.parseColor("#ffffff"));
			labelTwentyTwo.setTextColor(Color.parseColor("#ffffff"));
			labelTwentyOne.setTextColor(Color.parseColor("#ffffff"));
			labelTwentyThree.setTextColor(Color.parseColor("#ffffff"));
			labelTwentyFour.setTextColor(Color.parseColor("#ffffff"));
			labelTwentyFive.setTextColor(Color.parseColor("#ffffff"));
			labelTwentySix.setTextColor(Color.parseColor("#ffffff"));
		} else if (selectedValue.contains("Светлая")) {
			rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			labelOne.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwo.setTextColor(Color.parseColor("#4d4f4f"));
			labelThree.setTextColor(Color.parseColor("#4d4f4f"));
			labelFour.setTextColor(Color.parseColor("#4d4f4f"));
			labelFive.setTextColor(Color.parseColor("#4d4f4f"));
			labelSix.setTextColor(Color.parseColor("#4d4f4f"));
			labelSeven.setTextColor(Color.parseColor("#4d4f4f"));
			labelEight.setTextColor(Color.parseColor("#4d4f4f"));
			labelNine.setTextColor(Color.parseColor("#4d4f4f"));
			labelTen.setTextColor(Color.parseColor("#4d4f4f"));
			labelEleven.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwelve.setTextColor(Color.parseColor("#4d4f4f"));
			labelThirteen.setTextColor(Color.parseColor("#4d4f4f"));
			labelFourteen.setTextColor(Color.parseColor("#4d4f4f"));
			labelFifteen.setTextColor(Color.parseColor("#4d4f4f"));
			labelSixteen.setTextColor(Color.parseColor("#4d4f4f"));
			labelSeventeen.setTextColor(Color.parseColor("#4d4f4f"));
			labelEighteen.setTextColor(Color.parseColor("#4d4f4f"));
			labelNineteen.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwenty.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwentyTwo.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwentyOne.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwentyThree.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwentyFour.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwentyFive.setTextColor(Color.parseColor("#4d4f4f"));
			labelTwentySix.setTextColor(Color.parseColor("#4d4f4f"));
		}
	}

	// Writes the computed results into the output fields in the selected number format
	public final void refreshFields() {
		// Format choice from default preferences, or "" if nothing is stored.
		selectedValue = PreferenceManager.getDefaultSharedPreferences(this).getString("формат", "");
		// Any value containing neither word, including the "" default, falls back to the first
		// branch. The two tests below are separate ifs, so a value containing both words would run
		// both, and the second branch's text would replace the first's.
		if (!selectedValue.contains("Cтандартный") & !selectedValue.contains("Научный")) {
			selectedValue = "Cтандартный";
		}
		if (selectedValue.contains("Cтандартный")) {
            // formatHelper is shared and prepare changes its decimalFormat, so each prepare
            // must come right before formatting that same value. Formatting one value with a
            // pattern set up for another would give the wrong precision.
			formatHelper.prepare(firstValue);
			// replace turns every comma in the formatted text into a dot, so a value shown as
			// "2,5" appears as "2.5".
			gigabitTwoField.setText(formatHelper.decimalFormat.format(firstValue).replace(",", "."));
			formatHelper.prepare(secondValue);
			terabitField.setText(formatHelper.decimalFormat.format(secondValue).replace(",", "."));
			formatHelper.prepare(thirdValue);
			teraField.setText(formatHelper.decimalFormat.format(thirdValue).replace(",", "."));
			formatHelper.prepare(fourthValue);
			terabyteField.setText(formatHelper.decimalFormat.format(fourthValue).replace(",", "."));
			formatHelper.prepare(fifthValue);
			totalTwoField.setText(formatHelper.decimalFormat.format(fifthValue).replace(",", "."));
			formatHelper.prepare(sixthValue);
			lengthTwoField.setText(formatHelper.decimalFormat.format(sixthValue).replace(",", "."));
			formatHelper.prepare(seventhValue);
			widthTwoField.setText(formatHelper.decimalFormat.format(seventhValue).replace(",", "."));
			formatHelper.prepare(eighthValue);
			tubeTwoField.setText(formatHelper.decimalFormat.format(eighthValue).replace(",", "."));
			formatHelper.prepare(ninthValue);
			insideTwoField.setText(formatHelper.decimalFormat.format(ninthValue).replace(",", "."));
			formatHelper.prepare(tenthValue);
			countTwoField.setText(formatHelper.decimalFormat.format(tenthValue).replace(",", "."));
			formatHelper.prepare(eleventhValue);
			remainderTwoField.setText(formatHelper.decimalFormat.format(eleventhValue).replace(",", "."));
			formatHelper.prepare(twelfthValue);
			gigabitTwoAltField.setText(formatHelper.decimalFormat.format(twelfthValue).replace(",", "."));
			formatHelper.prepare(thirteenthValue);
			galonTwoField.setText(formatHelper.decimalFormat.format(thirteenthValue).replace(",", "."));
		}
		// Each output goes to EditTextHelper.appendAndSetText with a fresh empty StringBuilder and
		// its value, using the same field-to-value pairing as the first branch; edSetText only
		// names the target field for each call.
		if (selectedValue.contains("Научный")) {
			EditText edSetText = gigabitTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), firstValue, edSetText);
			edSetText = terabitField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), secondValue, edSetText);
			edSetText = teraField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), thirdValue, edSetText);
			edSetText = terabyteField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), fourthValue, edSetText);
			edSetText = totalTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), fifthValue, edSetText);
			edSetText = lengthTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), sixthValue, edSetText);
			edSetText = widthTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), seventhValue, edSetText);
			edSetText = tubeTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), eighthValue, edSetText);
			edSetText = insideTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), ninthValue, edSetText);
			edSetText = countTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), tenthValue, edSetText);
			edSetText = remainderTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), eleventhValue, edSetText);
			edSetText = gigabitTwoAltField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), twelfthValue, edSetText);
			edSetText = galonTwoField;
			EditTextHelper.appendAndSetText(new StringBuilder(""), thirteenthValue, edSetText);
		}
	}
}
