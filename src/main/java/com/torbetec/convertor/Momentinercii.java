/*
 * Shows a six-field converter screen, and a star action that marks the screen as a favourite.
 * onCreate binds the views, applies the theme and attaches one shared ConverterTextWatcher to all
 * six inputs. convertFromFocusedField picks a row of factors by the focused input, fills
 * convertedValue1..6 from baseValue and calls updateOutputFields, which formats them according to
 * a stored preference. onResume reads the activity label into appLabel and loads the per-label
 * preferences and isFavorite that the menu code relies on. Field text survives recreation through
 * paired keys in onSaveInstanceState and onRestoreInstanceState.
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

import java.text.DecimalFormat;

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import util.EditTextHelper;

import config.AdConfig;

import androidx.core.content.ContextCompat;

public class Momentinercii extends Activity {

	/**
	 * One formatter instance is reused for all six outputs, so prepare must be called for each
	 * value right before its format call.
	 */
	public final NumberFormatHelper formatter = new NumberFormatHelper(); //<-- формат чисел
	/**
	 * The number convertFromFocusedField scales; each branch copies it unchanged into the column
	 * of the focused field.
	 */
	public double baseValue;
	/**
	 * convertedValue1..6 pair by number with outputField1..6 in updateOutputFields.
	 */
	public double convertedValue1;
	public double convertedValue2;
	public double convertedValue3;
	public double convertedValue4;
	public double convertedValue5;
	public double convertedValue6;

	public LinearLayout rootLayout;
	public TextView label11;
	public EditText inputField1;
	public EditText inputField2;
	public EditText inputField3;
	public EditText outputField1;
	public EditText outputField2;
	public EditText outputField3;
	public EditText outputField4;
	public EditText inputField5;
	public EditText outputField5;
	public TextView label12;
	public EditText inputField6;
	public EditText outputField6;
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
	public EditText inputField4;
	public BannerAdView adView;

	/**
	 * Scratch string shared by applyTheme and updateOutputFields; each overwrites it from a
	 * different preference key before reading it.
	 */
	public String prefValue;

	public Menu optionsMenu;
	public MenuItem favoriteItem;
	public String appLabel;
	/**
	 * Read in onResume from the per-label preferences and used only to choose the starting title
	 * and icon of the star item.
	 */
	public boolean isFavorite;
	public String addToFavoritesLabel;
	public String removeFromFavoritesLabel;
	public String clearedMessage;
	public String savedMessage;
	/**
	 * Per-label store named "settings" plus appLabel; it is assigned in onResume, so
	 * onOptionsItemSelected depends on onResume having run first.
	 */
	public SharedPreferences preferences;
	public SharedPreferences.Editor prefEditor;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.momentinercii);
		if (getActionBar() != null) {
			getActionBar().setDisplayShowHomeEnabled(false);
		}


		// Every view must be bound before applyTheme below, which recolours rootLayout and all
		// twelve labels.
		rootLayout = findViewById(R.id.linear6015);
		inputField1 = findViewById(R.id.edit6029);
		inputField2 = findViewById(R.id.edit6031);
		inputField3 = findViewById(R.id.edit6033);
		inputField4 = findViewById(R.id.edit6067);
		inputField5 = findViewById(R.id.edit6069);
		inputField6 = findViewById(R.id.edit6071);
		//Поля вывода
		outputField1 = findViewById(R.id.edit6022);
		outputField2 = findViewById(R.id.edit6023);
		outputField3 = findViewById(R.id.edit6028);
		outputField4 = findViewById(R.id.edit6065);
		outputField5 = findViewById(R.id.edit6059);
		outputField6 = findViewById(R.id.edit6061);
		label1 = findViewById(R.id.text6055);
		label2 = findViewById(R.id.name6053);
		label3 = findViewById(R.id.name6020);
		label4 = findViewById(R.id.text6064);
		label5 = findViewById(R.id.text6066);
		label6 = findViewById(R.id.text6057);
		label7 = findViewById(R.id.text6032);
		label8 = findViewById(R.id.text6035);
		label9 = findViewById(R.id.text6056);
		label10 = findViewById(R.id.text6060);
		label11 = findViewById(R.id.text6062);
		label12 = findViewById(R.id.name6007);


		addToFavoritesLabel = getString(R.string.add_to_favorites);
		removeFromFavoritesLabel = getString(R.string.remove_from_favorites);
		clearedMessage = getString(R.string.field_cleared);
		savedMessage = getString(R.string.field_saved);

		applyTheme();

		adView = findViewById(R.id.banner);
		// A failure while setting up or loading the banner is swallowed, so the converter still
		// opens without an ad.
		try {
			adView.setAdUnitId(AdConfig.adUnitId);
			BannerAdSize bannerSize = BannerAdSize.stickySize(this, 320);
			adView.setAdSize(bannerSize);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		catch (Exception e) {}

		// A single watcher instance serves all six inputs.
		ConverterTextWatcher textWatcher = new ConverterTextWatcher(Momentinercii.this, 9);
		inputField1.addTextChangedListener(textWatcher);
		inputField2.addTextChangedListener(textWatcher);
		inputField3.addTextChangedListener(textWatcher);
		inputField4.addTextChangedListener(textWatcher);
		inputField5.addTextChangedListener(textWatcher);
		inputField6.addTextChangedListener(textWatcher);
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		optionsMenu = menu;
		// The item gets id 0 so onOptionsItemSelected can look it up again with findItem(0).
		if (!isFavorite) {
			favoriteItem = menu.add(0, 0, 0, addToFavoritesLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			favoriteItem.setChecked(isFavorite);
		}
		else {
			favoriteItem = menu.add(0, 0, 0, removeFromFavoritesLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			favoriteItem.setChecked(isFavorite);
		}
		favoriteItem.setCheckable(true);
		// The star always stays in the action bar.
		favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		// The checked state is flipped by hand, since it is only stored on the item; the new state
		// decides between saving and clearing.
		item.setChecked(!item.isChecked());
		if (item.isChecked()) {
			prefEditor = preferences.edit();
			// Marks this label as a favourite in its own store under "checkbox" plus the label,
			// the key onResume reads back into isFavorite.
			prefEditor.putBoolean("checkbox" + appLabel, item.isChecked());
			prefEditor.apply();
			final SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			// The default preferences also keep the current favourite label under key "10";
			// unchecking removes that key again.
			prefEditor.putString("10", appLabel);
			prefEditor.apply();
			optionsMenu.findItem(0).setTitle(removeFromFavoritesLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			Toast.makeText(this, savedMessage + appLabel, Toast.LENGTH_SHORT).show();
		}
		else {
			final SharedPreferences.Editor prefEd = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
			prefEd.remove("10");
			prefEd.apply();
			// The per-label store is reopened before it is cleared, so clearing targets the file
			// for the current appLabel.
			preferences = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
			EditTextHelper.clearPreferences(preferences);
			optionsMenu.findItem(0).setTitle(addToFavoritesLabel);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			Toast.makeText(this, clearedMessage + appLabel, Toast.LENGTH_SHORT).show();
		}
		return true;
	}

	/**
	 * Every branch tests focus separately; with at most one focused view, at most one branch runs,
	 * and with none focused the values and outputs stay as they were. Within the first five
	 * columns the factors are powers of ten with exponents 0, 4, 6, 7 and 9. For example, with
	 * baseValue 3 in inputField2, the results are 3e-4, 3, 300, 3000, 300000 and about 3.06e-5.
	 */
	public static void convertFromFocusedField(final Momentinercii i) {
		if (i.inputField1.hasFocus()) {
			i.convertedValue1 = i.baseValue;
			i.convertedValue2 = i.baseValue * 1e4;
			i.convertedValue3 = i.baseValue * 1e6;
			i.convertedValue4 = i.baseValue * 1e7;
			i.convertedValue5 = i.baseValue * 1e9;
			// 0.101971621 is about 1/9.80665, so this stays consistent with the inputField6
			// branch, where one unit becomes 9.80665 in the first column.
			i.convertedValue6 = i.baseValue * 0.101971621;
			i.updateOutputFields();
		}

		if (i.inputField2.hasFocus()) {
			i.convertedValue1 = i.baseValue * 1e-4;
			i.convertedValue2 = i.baseValue;
			i.convertedValue3 = i.baseValue * 1e2;
			i.convertedValue4 = i.baseValue * 1e3;
			i.convertedValue5 = i.baseValue * 1e5;
			i.convertedValue6 = i.baseValue * 1.0197e-5;
			i.updateOutputFields();
		}

		if (i.inputField3.hasFocus()) {
			i.convertedValue1 = i.baseValue * 1e-6;
			i.convertedValue2 = i.baseValue * 1e-2;
			i.convertedValue3 = i.baseValue;
			i.convertedValue4 = i.baseValue * 1e1;
			i.convertedValue5 = i.baseValue * 1e3;
			i.convertedValue6 = i.baseValue * 1.02e-7;
			i.updateOutputFields();
		}

		if (i.inputField4.hasFocus()) {
			i.convertedValue1 = i.baseValue * 1e-7;
			i.convertedValue2 = i.baseValue * 1e-3;
			i.convertedValue3 = i.baseValue * 1e-1;
			i.convertedValue4 = i.baseValue;
			i.convertedValue5 = i.baseValue * 1e2;
			i.convertedValue6 = i.baseValue * 1.0197e-8;
			i.updateOutputFields();
		}

		if (i.inputField5.hasFocus()) {
			i.convertedValue1 = i.baseValue * 1e-9;
			i.convertedValue2 = i.baseValue * 1e-5;
			i.convertedValue3 = i.baseValue * 1e-3;
			i.convertedValue4 = i.baseValue * 1e-2;
			i.convertedValue5 = i.baseValue;
			i.convertedValue6 = i.baseValue * 1.019716213e-10;
			i.updateOutputFields();
		}

		if (i.inputField6.hasFocus()) {
			i.convertedValue1 = i.baseValue * 9.80665;
			// Each factor here is 9.80665 times that column's power of ten, slightly rounded:
			// 9.80665 × 1e4 ≈ 98066.5.
			i.convertedValue2 = i.baseValue * 98066.499997877;
			i.convertedValue3 = i.baseValue * 9806649.99978774;
			i.convertedValue4 = i.baseValue * 98066499.9978774;
			i.convertedValue5 = i.baseValue * 9806649999.78774;
			i.convertedValue6 = i.baseValue;
			i.updateOutputFields();
		}
	}

	@Override
	public final void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The keys must match those written in onSaveInstanceState. Setting input text fires the
		// attached text watchers. The outputs are set afterwards, so the saved output text is what
		// stays on screen.
		inputField1.setText(savedInstanceState.getString("Itogo"));
		inputField2.setText(savedInstanceState.getString("Visota"));
		inputField3.setText(savedInstanceState.getString("Dlina"));
		inputField4.setText(savedInstanceState.getString("shirina"));
		inputField5.setText(savedInstanceState.getString("Tulicy"));
		inputField6.setText(savedInstanceState.getString("Tvnutri"));
		outputField1.setText(savedInstanceState.getString("KolTv"));
		outputField2.setText(savedInstanceState.getString("OstTech"));
		outputField3.setText(savedInstanceState.getString("mega"));
		outputField4.setText(savedInstanceState.getString("gigabit"));
		outputField5.setText(savedInstanceState.getString("gigabayr"));
		outputField6.setText(savedInstanceState.getString("giga"));
	}

	@Override
	public final void onResume() {
		super.onResume();
		applyTheme();

		PackageManager pm = getPackageManager();
		ActivityInfo activityInfo = null;
		// If either lookup throws, appLabel keeps whatever value it had before.
		try { activityInfo = pm.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA); }
		catch (final Exception ignored) { }
		try { appLabel = activityInfo.loadLabel(pm).toString(); }
		catch (final Exception ignored) { }
		preferences = getSharedPreferences("settings" + appLabel, MODE_PRIVATE);
		// The key is "checkbox" plus appLabel, the same key onOptionsItemSelected writes; absent
		// means not a favourite.
		isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, preferences, false);
	}

	public final void applyTheme() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		prefValue = sp.getString("темы", "");
		// Only these two theme values change colours; any other stored value, including the empty
		// default, leaves the layout colours untouched.
		if (prefValue.contains("Темная")) {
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
		} else if (prefValue.contains("Светлая")) {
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
		}
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		EditTextHelper.saveText(inputField1, outState, "Itogo");
		EditTextHelper.saveText(inputField2, outState, "Visota");
		EditTextHelper.saveText(inputField3, outState, "Dlina");
		EditTextHelper.saveText(inputField4, outState, "shirina");
		EditTextHelper.saveText(inputField5, outState, "Tulicy");
		EditTextHelper.saveText(inputField6, outState, "Tvnutri");
		EditTextHelper.saveText(outputField1, outState, "KolTv");
		EditTextHelper.saveText(outputField2, outState, "OstTech");
		EditTextHelper.saveText(outputField3, outState, "mega");
		EditTextHelper.saveText(outputField4, outState, "gigabit");
		EditTextHelper.saveText(outputField5, outState, "gigabayr");
		EditTextHelper.saveText(outputField6, outState, "giga");
	}

   public final void updateOutputFields() {
	   Context context = Momentinercii.this;
	   SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
	   // Read on every update, so a format change takes effect on the next recalculation without
	   // reopening the screen.
	   prefValue = sp.getString("формат", "");
	   // Unknown format values fall back to the standard one
	   if (!prefValue.contains("Cтандартный") & !prefValue.contains("Научный")) prefValue = "Cтандартный";
	   if (prefValue.contains("Cтандартный")) {
		   formatter.prepare(convertedValue1);
		   // The comma is swapped for a dot, so an output formatted as "1,5" is shown as "1.5".
		   outputField1.setText(((DecimalFormat) formatter.decimalFormat).format(convertedValue1).replace(",", "."));
		   formatter.prepare(convertedValue2);
		   outputField2.setText(((DecimalFormat) formatter.decimalFormat).format(convertedValue2).replace(",", "."));
		   formatter.prepare(convertedValue3);
		   outputField3.setText(((DecimalFormat) formatter.decimalFormat).format(convertedValue3).replace(",", "."));
		   formatter.prepare(convertedValue4);
		   outputField4.setText(((DecimalFormat) formatter.decimalFormat).format(convertedValue4).replace(",", "."));
		   formatter.prepare(convertedValue5);
		   outputField5.setText(((DecimalFormat) formatter.decimalFormat).format(convertedValue5).replace(",", "."));
		   formatter.prepare(convertedValue6);
		   outputField6.setText(((DecimalFormat) formatter.decimalFormat).format(convertedValue6).replace(",", "."));
	   }
	   if (prefValue.contains("Научный")) {
		   // Scientific output is written by the helper straight into each field.
		   EditTextHelper.appendAndSetText(new StringBuilder(""),convertedValue1,outputField1);
		   EditTextHelper.appendAndSetText(new StringBuilder(""),convertedValue2,outputField2);
		   EditTextHelper.appendAndSetText(new StringBuilder(""),convertedValue3,outputField3);
		   EditTextHelper.appendAndSetText(new StringBuilder(""),convertedValue4,outputField4);
		   EditTextHelper.appendAndSetText(new StringBuilder(""),convertedValue5,outputField5);
		   EditTextHelper.appendAndSetText(new StringBuilder(""),convertedValue6,outputField6);
	   }
	}
}
