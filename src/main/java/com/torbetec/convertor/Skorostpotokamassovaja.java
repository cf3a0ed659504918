/*
 * Shows a converter screen with twelve input fields and twelve output fields. When one input holds
 * focus, convertFromFocusedField scales the stored inputValue by a fixed factor per target into
 * result0 to result11. updateOutputFields then writes those twelve results into the output fields
 * in one of two number formats chosen in the default preferences. onCreate binds the views, colors
 * the labels and background from a preference, starts a banner ad and attaches one shared
 * ConverterTextWatcher to every input. onResume reapplies the colors and loads this screen's
 * favorite flag, which the options menu shows as a star item and onOptionsItemSelected toggles in
 * preferences; field texts survive recreation through matching keys in onSaveInstanceState and
 * onRestoreInstanceState.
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


import config.AdConfig;

import androidx.core.content.ContextCompat;

import formatting.NumberFormatHelper;

import util.EditTextHelper;

import app.textwatch.ConverterTextWatcher;

/**
 * Its fields are public because the static convertFromFocusedField reads and writes them directly,
 * and this activity is handed to ConverterTextWatcher.
 */
public class Skorostpotokamassovaja extends Activity {
	/**
	 * Set only in onResume from the per-label preferences, and read by onCreateOptionsMenu to pick
	 * the star icon and title. Toggling the menu item does not change it; the next onResume reads
	 * it again.
	 */
	public boolean isFavorite;
	/**
	 * Label of this activity from the package manager, filled in onResume. It names the per-screen
	 * preferences file and favorite key, and it is appended to both toast messages.
	 */
	public String appLabel;

	/**
	 * Menu kept from onCreateOptionsMenu so that onOptionsItemSelected can find the favorite item
	 * by id Menu.NONE and retitle it.
	 */
	public Menu optionsMenu2;
	
	/**
	 * The one item this activity adds to the menu. While the menu exists, its checked flag holds
	 * the live favorite state.
	 */
	public MenuItem favoriteItem;
	/**
	 * The label is appended straight after these resource strings, so any space between message
	 * and label must come from the resource text.
	 */
	public String addedToast;
	public String removedToast;
	/**
	 * Titles swapped onto the favorite item as it is toggled. They are loaded in onCreate, before
	 * the menu is built.
	 */
	public String addFavoriteTitle;
	public String removeFavoriteTitle;
	
	/**
	 * Only its background color is changed, by applyThemeColors.
	 */
	public LinearLayout rootLayout;
	/**
	 * Set in onCreate from the layout and used only there to request a banner.
	 */
	public BannerAdView bannerAdView;
	/**
	 * Per-label file named "settings" plus appLabel, opened in onResume and again when the
	 * favorite is removed. onOptionsItemSelected writes the favorite flag into it, so it must
	 * already be open when a selection arrives.
	 */
	public SharedPreferences prefs;
	/**
	 * Used only for the write that stores the favorite flag.
	 */
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Scratch value shared by applyThemeColors and updateOutputFields. Each call overwrites it
	 * with its own preference, so it holds whichever one was read last.
	 */
	public String prefValue;
	/**
	 * One instance is shared by all twelve standard-format outputs, so each prepare and format
	 * pair must finish before the next field's pair starts.
	 */
	public final NumberFormatHelper formatter = new NumberFormatHelper();
    
	/**
	 * Only their text color is changed here: white under the first color choice and #4d4f4f under
	 * the second.
	 */
	public TextView label0, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13, label14, label15, label16, label17, label18, label19, label20, label21, label22, label23;
    /**
     * Input n pairs with resultN. Which of these holds focus decides which branch of
     * convertFromFocusedField runs.
     */
    public EditText unitInput0, unitInput1, unitInput2, unitInput3, unitInput4, unitInput5, unitInput6, unitInput7, unitInput8, unitInput9, unitInput10, unitInput11;
    /**
     * unitOutputN shows resultN, and updateOutputFields rewrites all twelve on every call.
     */
    public EditText unitOutput0, unitOutput1, unitOutput2, unitOutput3, unitOutput4, unitOutput5, unitOutput6, unitOutput7, unitOutput8, unitOutput9, unitOutput10, unitOutput11;

	/** Значение, введённое в поле, которое имеет фокус. */
	public double inputValue;
	/** Значение результата конвертации из текущей единицы в первую. */
	public double result0;
	/** Значение результата конвертации из текущей единицы во вторую. */
	public double result1;
	/** Значение результата конвертации из текущей единицы в третью. */
	public double result2;
	/** Значение результата конвертации из текущей единицы в четвёртую. */
	public double result3;
	/** Значение результата конвертации из текущей единицы в пятую. */
	public double result4;
	/** Значение результата конвертации из текущей единицы в шестую. */
	public double result5;
	/** Значение результата конвертации из текущей единицы в седьмую. */
	public double result6;
	/** Значение результата конвертации из текущей единицы в восьмую. */
	public double result7;
	/** Значение результата конвертации из текущей единицы в девятую. */
	public double result8;
	/** Значение результата конвертации из текущей единицы в десятую. */
	public double result9;
	/** Значение результата конвертации из текущей единицы в одиннадцатую. */
	public double result10;
	/** Значение результата конвертации из текущей единицы в двенадцатую. */
	public double result11;
    
	// Method convert the input value of the focused edit text to all units
    public static void convertFromFocusedField(Skorostpotokamassovaja activity)
	{
		// Reads inputValue as already stored on the activity; this method parses no text. Each
		// branch sets its own result index to the input unchanged and scales it for the other
		// eleven. The ifs are independent, so if no input has focus nothing is computed or shown
		// and the results keep their old values. For example, 2 in unitInput4 gives result0 =
		// 0.002, result5 = 120 and result8 = 2000.
		double inputValue = activity.inputValue;
    	// if focus in first edit text - convert to other units from first unit
		if (activity.unitInput0.hasFocus())
		{
			// The diagonal entry is the identity, and the other factors in this row grow from 60
			// up to 86400000.
			activity.result0 = inputValue;
			activity.result1 = inputValue * 60d;
			activity.result2 = inputValue * 3600d;
			activity.result3 = inputValue * 86400d;
			activity.result4 = inputValue * 1000d;
			activity.result5 = inputValue * 60000d;
			activity.result6 = inputValue * 3600000d;
			activity.result7 = inputValue * 86400000d;
			activity.result8 = inputValue * 1000000d;
			activity.result9 = inputValue * 60000000d;
			// These two are derived from result6 and result7 rather than from inputValue, so they
			// must stay after those lines. With input 2, result6 = 7200000 gives result10 =
			// 7200000000, and result7 = 172800000 gives result11 = 172800000000.
			activity.result10 = activity.result6 * 1000d;
			activity.result11 = activity.result7 * 1000d;
			// The output is refreshed inside each branch, right after its twelve results, so the
			// shown text always comes from one complete set.
			activity.updateOutputFields();	
		}
		// if focus in second edit text - convert to other units from second unit
		if (activity.unitInput1.hasFocus())
		{
			// Factors here are rounded decimals such as 0.01667 and 16.67, so the results are
			// approximate; input 3 gives result0 = 0.05001.
			activity.result0 = inputValue * 0.01667d;
			activity.result1 = inputValue;
			activity.result2 = inputValue * 60d;
			activity.result3 = inputValue * 1440d;
			activity.result4 = inputValue * 16.67d;
			activity.result5 = inputValue * 1000d;
			activity.result6 = inputValue * 60000d;
			activity.result7 = inputValue * 1440000d;
			activity.result8 = inputValue * 16670d;
			activity.result9 = inputValue * 1000000d;
			activity.result10 = inputValue * 60000000d;
			activity.result11 = inputValue * 1440000000d;
			activity.updateOutputFields();
		}
		// The branches for inputs 2 to 11 keep the same pattern: the entry at the focused index
		// equals inputValue, and every other entry is inputValue times a fixed factor.
		if (activity.unitInput2.hasFocus())
		{
			activity.result0 = inputValue * 0.0002778d;
			activity.result1 = inputValue * 0.01667d;
			activity.result2 = inputValue;
			activity.result3 = inputValue * 24d;
			activity.result4 = inputValue * 0.2778d;
			activity.result5 = inputValue * 16.67d;
			activity.result6 = inputValue * 1000d;
			activity.result7 = inputValue * 24000d;
			activity.result8 = inputValue * 277.8d;
			activity.result9 = inputValue * 16670d;
			activity.result10 = inputValue * 1000000d;
			activity.result11 = inputValue * 24000000d;
			activity.updateOutputFields();
		}
		if (activity.unitInput3.hasFocus())
		{
			activity.result0 = inputValue * 0.00001157d;
			activity.result1 = inputValue * 0.0006944d;
			activity.result2 = inputValue * 0.04167d;
			activity.result3 = inputValue;
			activity.result4 = inputValue * 0.01157d;
			activity.result5 = inputValue * 0.6944d;
			activity.result6 = inputValue * 41.67d;
			activity.result7 = inputValue * 1000d;
			activity.result8 = inputValue * 11.57d;
			activity.result9 = inputValue * 694.4d;
			activity.result10 = inputValue * 41670d;
			activity.result11 = inputValue * 1000000d;
			activity.updateOutputFields();
		}
		if (activity.unitInput4.hasFocus())
		{
			activity.result0 = inputValue * 0.001d;
			activity.result1 = inputValue * 0.06d;
			activity.result2 = inputValue * 3.6d;
			activity.result3 = inputValue * 86.4d;
			activity.result4 = inputValue;
			activity.result5 = inputValue * 60d;
			activity.result6 = inputValue * 3600d;
			activity.result7 = inputValue * 86400d;
			activity.result8 = inputValue * 1000;
			activity.result9 = inputValue * 60000d;
			activity.result10 = inputValue * 3600000d;
			activity.result11 = inputValue * 86400000d;
			activity.updateOutputFields();
		}
		if (activity.unitInput5.hasFocus())
		{
			activity.result0 = inputValue * 0.00001667d;
			activity.result1 = inputValue * 0.001d;
			activity.result2 = inputValue * 0.06d;
			activity.result3 = inputValue * 1.44d;
			activity.result4 = inputValue * 0.01667d;
			activity.result5 = inputValue;
			activity.result6 = inputValue * 60d;
			activity.result7 = inputValue * 1440d;
			activity.result8 = inputValue * 16.67d;
			activity.result9 = inputValue * 1000d;
			activity.result10 = inputValue * 60000d;
			activity.result11 = inputValue * 1440000d;
			activity.updateOutputFields();
		}
		if (activity.unitInput6.hasFocus())
		{
			activity.result0 = inputValue * 0.0000002778d;
			activity.result1 = inputValue * 0.00001667d;
			activity.result2 = inputValue * 0.001d;
			activity.result3 = inputValue * 0.024d;
			activity.result4 = inputValue * 0.0002778d;
			activity.result5 = inputValue * 0.01667d;
			activity.result6 = inputValue;
			activity.result7 = inputValue * 24d;
			activity.result8 = inputValue * 0.2778d;
			activity.result9 = inputValue * 16.67d;
			activity.result10 = inputValue * 1000d;
			activity.result11 = inputValue * 24000d;
			activity.updateOutputFields();
		}
		if (activity.unitInput7.hasFocus())
		{
			activity.result0 = inputValue * 0.00000001157d;
			activity.result1 = inputValue * 0.0000006944d;
			activity.result2 = inputValue * 0.00004167d;
			activity.result3 = inputValue * 0.001d;
			activity.result4 = inputValue * 0.00001157d;
			activity.result5 = inputValue * 0.0006944d;
			activity.result6 = inputValue * 0.04167d;
			activity.result7 = inputValue;
			activity.result8 = inputValue * 0.01157d;
			activity.result9 = inputValue * 0.6944d;
			activity.result10 = inputValue * 41.67d;
			activity.result11 = inputValue * 1000d;
			activity.updateOutputFields();
		}
		if (activity.unitInput8.hasFocus())
		{
			activity.result0 = inputValue * 0.000001d;
			activity.result1 = inputValue * 0.00006d;
			activity.result2 = inputValue * 0.0036d;
			activity.result3 = inputValue * 0.0864d;
			activity.result4 = inputValue * 0.001d;
			activity.result5 = inputValue * 0.06d;
			activity.result6 = inputValue * 3.6d;
			activity.result7 = inputValue * 86.4d;
			activity.result8 = inputValue;
			activity.result9 = inputValue * 60d;
			activity.result10 = inputValue * 3600d;
			activity.result11 = inputValue * 86400d;
			activity.updateOutputFields();
		}
		if (activity.unitInput9.hasFocus())
		{
			activity.result0 = inputValue * 0.00000001667d;
			activity.result1 = inputValue * 0.000001d;
			activity.result2 = inputValue * 0.00006d;
			activity.result3 = inputValue * 0.00144d;
			activity.result4 = inputValue * 0.00001667d;
			activity.result5 = inputValue * 0.001d;
			activity.result6 = inputValue * 0.06d;
			activity.result7 = inputValue * 1.44d;
			activity.result8 = inputValue * 0.01667d;
			activity.result9 = inputValue;
			activity.result10 = inputValue * 60d;
			activity.result11 = inputValue * 1440d;
			activity.updateOutputFields();
		}
		if (activity.unitInput10.hasFocus())
		{
			// Very small factors use exponent notation; 1000 in this field gives result0 =
			// 2.778e-7.
			activity.result0 = inputValue * 2.778e-10d;
			activity.result1 = inputValue * 0.00000001667d;
			activity.result2 = inputValue * 0.000001d;
			activity.result3 = inputValue * 0.000024d;
			activity.result4 = inputValue * 0.0000002778d;
			activity.result5 = inputValue * 0.00001667d;
			activity.result6 = inputValue * 0.001d;
			activity.result7 = inputValue * 0.024d;
			activity.result8 = inputValue * 0.0002778d;
			activity.result9 = inputValue * 0.01667d;
			activity.result10 = inputValue;
			activity.result11 = inputValue * 24d;
			activity.updateOutputFields();
		}
		if (activity.unitInput11.hasFocus())
		{
			// Last branch: with input 1000000, result0 = 1.157e-5 and result3 = 1.
			activity.result0 = inputValue * 1.157e-11d;
			activity.result1 = inputValue * 6.944e-10d;
			activity.result2 = inputValue * 0.00000004167d;
			activity.result3 = inputValue * 0.000001d;
			activity.result4 = inputValue * 0.00000001157d;
			activity.result5 = inputValue * 0.0000006944d;
			activity.result6 = inputValue * 0.00004167d;
			activity.result7 = inputValue * 0.001d;
			activity.result8 = inputValue * 0.00001157d;
			activity.result9 = inputValue * 0.0006944d;
			activity.result10 = inputValue * 0.04167d;
			activity.result11 = inputValue;
			activity.updateOutputFields();
		}
	}

	// This method apply color to widgets by changing themes
	public final void applyThemeColors() {
		// read from setting color theme
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The choice is read on every call instead of being cached, so a change made elsewhere
		// shows on the next onCreate or onResume. A missing key yields the empty string, which
		// matches neither branch, so nothing is recolored.
		prefValue = preferences.getString("\u0442\u0435\u043C\u044B", "");
		// set colors
		if (prefValue.contains("\u0422\u0435\u043C\u043D\u0430\u044F")){
			// First choice: a #4d4f4f background with white text on all 24 labels.
			rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
			label0.setTextColor(Color.parseColor("#ffffff"));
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
			label21.setTextColor(Color.parseColor("#ffffff"));
			label22.setTextColor(Color.parseColor("#ffffff"));
			label23.setTextColor(Color.parseColor("#ffffff"));
		}
		else if (prefValue.contains("\u0421\u0432\u0435\u0442\u043B\u0430\u044F")){
			// The second choice swaps the two colors: a white background with #4d4f4f text. Only
			// the labels and the root background change; the input and output fields keep their
			// own colors.
			rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			label0.setTextColor(Color.parseColor("#4d4f4f"));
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
			label21.setTextColor(Color.parseColor("#4d4f4f"));
			label22.setTextColor(Color.parseColor("#4d4f4f"));
			label23.setTextColor(Color.parseColor("#4d4f4f"));
		}
	}

	// This method writes the results to the output edit texts in the chosen number format
	public final void updateOutputFields()
	{
		// The format is read on every call, so a new choice applies from the next recalculation.
		// Any value that contains neither marker, including the empty string for a missing key, is
		// replaced by the first marker, which makes that block the default.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		prefValue = preferences.getString("\u0444\u043e\u0440\u043c\u0430\u0442", "");
		// The non-short-circuit & evaluates both checks, which gives the same outcome as && here.
		if (!prefValue.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439") & !prefValue.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439"))
			prefValue = "C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439";
		// Both blocks are plain ifs, so a value that contains both markers would run both, and the
		// second block's text is what would remain in the fields.
		if (prefValue.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439"))
		{
			// The local is only an alias, so writing through it updates unitOutput0 itself.
			EditText unitOutput0Copy = unitOutput0;
			// prepare gets each value right before that value is formatted. Keep that pairing
			// for every field.
			formatter.prepare(result0);
			// Commas are turned into dots, so locales that use a comma decimal separator still
			// show a dot.
			unitOutput0Copy.setText(formatter.decimalFormat.format(result0).replace(",", "."));
			EditText unitOutput1Copy = unitOutput1;
			formatter.prepare(result1);
			unitOutput1Copy.setText(formatter.decimalFormat.format(result1).replace(",", "."));
			EditText unitOutput2Copy = unitOutput2;
			formatter.prepare(result2);
			unitOutput2Copy.setText(formatter.decimalFormat.format(result2).replace(",", "."));
			EditText unitOutput3Copy = unitOutput3;
			formatter.prepare(result3);
			unitOutput3Copy.setText(formatter.decimalFormat.format(result3).replace(",", "."));
			EditText unitOutput4Copy = unitOutput4;
			formatter.prepare(result4);
			unitOutput4Copy.setText(formatter.decimalFormat.format(result4).replace(",", "."));
			EditText unitOutput5Copy = unitOutput5;
			formatter.prepare(result5);
			unitOutput5Copy.setText(formatter.decimalFormat.format(result5).replace(",", "."));
			EditText unitOutput6Copy = unitOutput6;
			formatter.prepare(result6);
			unitOutput6Copy.setText(formatter.decimalFormat.format(result6).replace(",", "."));
			EditText unitOutput7Copy = unitOutput7;
			formatter.prepare(result7);
			unitOutput7Copy.setText(formatter.decimalFormat.format(result7).replace(",", "."));
			EditText unitOutput8Copy = unitOutput8;
			formatter.prepare(result8);
			unitOutput8Copy.setText(formatter.decimalFormat.format(result8).replace(",", "."));
			EditText unitOutput9Copy = unitOutput9;
			formatter.prepare(result9);
			unitOutput9Copy.setText(formatter.decimalFormat.format(result9).replace(",", "."));
			EditText unitOutput10Copy = unitOutput10;
			formatter.prepare(result10);
			unitOutput10Copy.setText(formatter.decimalFormat.format(result10).replace(",", "."));
			EditText unitOutput11Copy = unitOutput11;
			formatter.prepare(result11);
			unitOutput11Copy.setText(formatter.decimalFormat.format(result11).replace(",", "."));
		}
		// The second format hands each result to EditTextHelper.appendAndSetText with a fresh
		// empty StringBuilder, so no text carries over from one field to the next.
		if (prefValue.contains("\u041d\u0430\u0443\u0447\u043d\u044b\u0439"))
		{
			EditText unitOutput0Copy = unitOutput0;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result0, unitOutput0Copy);
			EditText unitOutput1Copy = unitOutput1;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result1, unitOutput1Copy);
			EditText unitOutput2Copy = unitOutput2;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result2, unitOutput2Copy);
			EditText unitOutput3Copy = unitOutput3;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result3, unitOutput3Copy);
			EditText unitOutput4Copy = unitOutput4;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result4, unitOutput4Copy);
			EditText unitOutput5Copy = unitOutput5;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result5, unitOutput5Copy);
			EditText unitOutput6Copy = unitOutput6;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result6, unitOutput6Copy);
			EditText unitOutput7Copy = unitOutput7;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result7, unitOutput7Copy);
			EditText unitOutput8Copy = unitOutput8;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result8, unitOutput8Copy);
			EditText unitOutput9Copy = unitOutput9;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result9, unitOutput9Copy);
			EditText unitOutput10Copy = unitOutput10;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result10, unitOutput10Copy);
			EditText unitOutput11Copy = unitOutput11;
			EditTextHelper.appendAndSetText(new StringBuilder(""), result11, unitOutput11Copy);
		}
	}

    /**
     * setContentView must run before any findViewById. Every view must also be found before
     * applyThemeColors, which uses rootLayout and all the labels.
     */
    @Override
  	public final void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.skorostpotokamassovaja);
  		
  		// getActionBar returns null when the window has no action bar, hence the check.
  		if (getActionBar() != null)
  			getActionBar().setDisplayShowHomeEnabled(false);
  		
  		rootLayout = findViewById(R.id.rootLayout);
  	      
  		unitInput0 = findViewById(R.id.unitInput0);
  		unitInput1 = findViewById(R.id.unitInput1);
  		unitInput2 = findViewById(R.id.unitInput2);
  		unitInput3 = findViewById(R.id.unitInput3);
  		unitInput4 = findViewById(R.id.unitInput4);
  		unitInput5 = findViewById(R.id.unitInput5);
  		unitInput6 = findViewById(R.id.unitInput6);
	    	unitInput7 = findViewById(R.id.unitInput7);
	    	unitInput8 = findViewById(R.id.unitInput8);
	    	unitInput9 = findViewById(R.id.unitInput9);
	    	unitInput10 = findViewById(R.id.unitInput10);
	    	unitInput11 = findViewById(R.id.unitInput11);
	    	unitOutput0 = findViewById(R.id.unitOutput0);
	    	unitOutput1 = findViewById(R.id.unitOutput1);
	    	unitOutput2 = findViewById(R.id.unitOutput2);
	    	unitOutput3 = findViewById(R.id.unitOutput3);
	    	unitOutput4 = findViewById(R.id.unitOutput4);
	    	unitOutput5 = findViewById(R.id.unitOutput5);
	    	unitOutput6 = findViewById(R.id.unitOutput6);
	    	unitOutput7 = findViewById(R.id.unitOutput7);
	    	unitOutput8 = findViewById(R.id.unitOutput8);
	    	unitOutput9 = findViewById(R.id.unitOutput9);
	    	unitOutput10 = findViewById(R.id.unitOutput10);
	    	unitOutput11 = findViewById(R.id.unitOutput11);
	    	  
	    	label0 = findViewById(R.id.label0);
	    	label1 = findViewById(R.id.label1);
	    	label2 = findViewById(R.id.label2);
	    	label3 = findViewById(R.id.label3);
	    	label4 = findViewById(R.id.label4);
	    	label5 = findViewById(R.id.label5);
	    	label6 = findViewById(R.id.label6);
	    	label7 = findViewById(R.id.label7);
	    	label8 = findViewById(R.id.label8);
	    	label9 = findViewById(R.id.label9);
	    	label10 = findViewById(R.id.label10);
	    	label11 = findViewById(R.id.label11);
	    	label12 = findViewById(R.id.label12);
	    	label13 = findViewById(R.id.label13);
	    	label14 = findViewById(R.id.label14);
	    	label15 = findViewById(R.id.label15);
	    	label16 = findViewById(R.id.label16);
	    	label17 = findViewById(R.id.label17);
	    	label18 = findViewById(R.id.label18);
	    	label19 = findViewById(R.id.label19);
	    	label20 = findViewById(R.id.label20);
	    	label21 = findViewById(R.id.label21);
	    	label22 = findViewById(R.id.label22);
	    	label23 = findViewById(R.id.label23);
	    	  
	    	// Loaded here, before the menu exists, because onCreateOptionsMenu and
	    	// onOptionsItemSelected use these as titles and toast text.
	    	addFavoriteTitle = getString(R.string.add_favorite_menu_title);
	    	removeFavoriteTitle = getString(R.string.remove_favorite_menu_title);
	    	removedToast = getString(R.string.favorite_removed);
	    	addedToast = getString(R.string.favorite_added);
	    	
	    	// Colors are applied here for the first display and again in every onResume.
	    	applyThemeColors();
	  		
	        // The same view is held in both the local and the field. Any exception from ad setup
	        // or loading is swallowed, so an ad problem never stops onCreate before the text
	        // watchers below are attached.
	        BannerAdView adView = bannerAdView = findViewById(R.id.adView);
	        try {
	            adView.setAdUnitId(AdConfig.adUnitId);
	            // The sticky banner size is computed for a width of 320.
	            bannerAdView.setAdSize(BannerAdSize.stickySize(this, 320));
	            AdRequest adRequest = new AdRequest.Builder().build();
	            bannerAdView.loadAd(adRequest);
	        } catch (Exception ignored) {
	        }
        
	    	// A single watcher, built from this activity and 18, is shared by all twelve inputs.
	    	ConverterTextWatcher converterTextWatcher = new ConverterTextWatcher(this, 18);
    
	   	// Listeners are attached last, so the setup steps above cannot trigger a conversion.
	   	unitInput0.addTextChangedListener(converterTextWatcher);
	    	unitInput1.addTextChangedListener(converterTextWatcher);
	    	unitInput2.addTextChangedListener(converterTextWatcher);
	    	unitInput3.addTextChangedListener(converterTextWatcher);
	    	unitInput4.addTextChangedListener(converterTextWatcher);
	    	unitInput5.addTextChangedListener(converterTextWatcher);
	    	unitInput6.addTextChangedListener(converterTextWatcher);
	    	unitInput7.addTextChangedListener(converterTextWatcher);
	    	unitInput8.addTextChangedListener(converterTextWatcher);
	    	unitInput9.addTextChangedListener(converterTextWatcher);
	   	unitInput10.addTextChangedListener(converterTextWatcher);
	    	unitInput11.addTextChangedListener(converterTextWatcher);
  }

	/**
	 * Builds the single favorite item from isFavorite as last read in onResume. Not a favorite
	 * gives the add title and an empty star; a favorite gives the remove title and a filled star.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		this.optionsMenu2 = menu;
		
		if(!isFavorite){
			// The item id is Menu.NONE, which is 0, and onOptionsItemSelected finds the item again
			// through that id.
			favoriteItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, addFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			favoriteItem.setChecked(isFavorite);
		}
		else {
			favoriteItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, removeFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			favoriteItem.setChecked(isFavorite);
		}
		// Made checkable so that its checked flag can carry the toggle state from one selection to
		// the next.
		favoriteItem.setCheckable(true);
		// Always shown in the action bar rather than in the overflow.
		favoriteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		// Returning true makes the menu display.
		return true;
	}

	/**
	 * Treats the selected item as the favorite toggle. It flips the checked flag first and then
	 * branches on the new value, so the first tap on a screen that is not a favorite takes the add
	 * branch.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		item.setChecked(!item.isChecked());
		
		if (item.isChecked()){

			// Relies on prefs having been opened in onResume. The flag goes into the per-label
			// file under "checkbox" plus appLabel.
			prefsEditor = prefs.edit();
			prefsEditor.putBoolean("checkbox" + appLabel, item.isChecked());
			prefsEditor.apply();

			
			// The label is also stored under key "19" in the default preferences, which holds one
			// label at a time; a later add overwrites it.
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			editor.putString("19", appLabel);
			editor.apply();
			
			// The title is changed through the menu lookup and the icon through the field; both
			// refer to the same item.
			optionsMenu2.findItem(Menu.NONE).setTitle(removeFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			  
			// The toast shows the resource message followed directly by the label.
			Toast.makeText(this, addedToast + appLabel, Toast.LENGTH_SHORT).show();
			
		}      		
		else {			
			// Key "19" is removed outright, whatever label it currently holds.
			final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove("19");
			editor.apply();
			
			// The per-label file is reopened and assigned to prefs before being passed to
			// EditTextHelper.clearPreferences.
			SharedPreferences preferences2 = prefs = getSharedPreferences("settings" + appLabel, Context.MODE_PRIVATE);
			EditTextHelper.clearPreferences(prefs);
			
			optionsMenu2.findItem(Menu.NONE).setTitle(addFavoriteTitle);
			favoriteItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			Toast.makeText(this, removedToast + appLabel, Toast.LENGTH_SHORT).show();	
   		
		}

  		// Both branches report the selection as handled.
  		return true;
	}
	
    /**
     * Restores the 24 texts using the keys written in onSaveInstanceState; each key must stay
     * identical in both methods.
     */
    @Override
	public final void onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
		// Inputs are restored first, and setting their text fires the attached text watcher.
		// Outputs are restored afterwards, so the saved output text is what stays on screen.
		unitInput0.setText(savedInstanceState.getString("Itogo"));
    		unitInput1.setText(savedInstanceState.getString("Visota"));
    		unitInput2.setText(savedInstanceState.getString("Dlina"));
    		unitInput3.setText(savedInstanceState.getString("shirina"));
    		unitInput4.setText(savedInstanceState.getString("Tulicy"));
    		unitInput5.setText(savedInstanceState.getString("Tvnutri"));
    		unitInput6.setText(savedInstanceState.getString("KolTv"));
    		unitInput7.setText(savedInstanceState.getString("OstTech"));
    		unitInput8.setText(savedInstanceState.getString("mega"));
    		unitInput9.setText(savedInstanceState.getString("gigabit"));
    		unitInput10.setText(savedInstanceState.getString("gigabayr"));
    		unitInput11.setText(savedInstanceState.getString("giga"));
    		
      	// The output keys matter only through their pairing with onSaveInstanceState.
      	unitOutput0.setText(savedInstanceState.getString("giagbitdva"));
      	unitOutput1.setText(savedInstanceState.getString("terrabit"));
      	unitOutput2.setText(savedInstanceState.getString("teraa"));
      	unitOutput3.setText(savedInstanceState.getString("terrabait"));
      	unitOutput4.setText(savedInstanceState.getString("Itogoit"));
      	unitOutput5.setText(savedInstanceState.getString("Dlinait"));
      	unitOutput6.setText(savedInstanceState.getString("shirinait"));
      	unitOutput7.setText(savedInstanceState.getString("Tulicyit"));
      	unitOutput8.setText(savedInstanceState.getString("Tvnutriit"));
      	unitOutput9.setText(savedInstanceState.getString("KolTvit"));
      	unitOutput10.setText(savedInstanceState.getString("OstTechit"));
      	unitOutput11.setText(savedInstanceState.getString("gigabitit"));
  }

// In method OnResume() activity read in SharedPreferences favorites status for this activity
    @Override
	public final void onResume() {
    		// Runs after onCreate on first start and again on every return, so the colors and
    		// favorite flag follow preference changes made while the screen was away.
    		super.onResume();
    	    
    	    applyThemeColors();
    	    
	    	// Activity info and label are fetched in separate guarded steps. If either step
	    	// throws, the exception is ignored and appLabel keeps its previous value.
	    	PackageItemInfo info = null;
	    	try {
		    	info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
	    	} catch (Exception ignored) {}
	    	try {
		    	// The label comes from the activity's manifest entry through loadLabel.
		    	appLabel = info.loadLabel(getPackageManager()).toString();
	    	} catch (Exception ignored) {}
	    	
        // The per-label file is stored in both prefs and a local; onOptionsItemSelected later
        // writes through prefs.
        SharedPreferences preferences2 = prefs = getSharedPreferences("settings" + appLabel, Activity.MODE_PRIVATE);
	        // Defaults to false when the flag has never been written.
	        isFavorite = EditTextHelper.readBoolean(new StringBuilder("checkbox"), appLabel, preferences2, false);
    }

// In method onSaveInstanceState save all values in edit texts
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves every input and output text under a fixed key, and the keys match
        // onRestoreInstanceState one for one.
        super.onSaveInstanceState(savedInstanceState);
        EditTextHelper.saveText(unitInput0, savedInstanceState, "Itogo");
	    	EditTextHelper.saveText(unitInput1, savedInstanceState, "Visota");
	    	EditTextHelper.saveText(unitInput2, savedInstanceState, "Dlina");
	    	EditTextHelper.saveText(unitInput3, savedInstanceState, "shirina");
	    	EditTextHelper.saveText(unitInput4, savedInstanceState, "Tulicy");
	    	EditTextHelper.saveText(unitInput5, savedInstanceState, "Tvnutri");
	    	EditTextHelper.saveText(unitInput6, savedInstanceState, "KolTv");
	    	EditTextHelper.saveText(unitInput7, savedInstanceState, "OstTech");
	    	EditTextHelper.saveText(unitInput8, savedInstanceState, "mega");
	    	EditTextHelper.saveText(unitInput9, savedInstanceState, "gigabit");
	    	EditTextHelper.saveText(unitInput10, savedInstanceState, "gigabayr");
	    	EditTextHelper.saveText(unitInput11, savedInstanceState, "giga");
	    	// Output texts are saved as well, so they come back exactly as they were shown.
	    	EditTextHelper.saveText(unitOutput0, savedInstanceState, "giagbitdva");
	    	EditTextHelper.saveText(unitOutput1, savedInstanceState, "terrabit");
	    	EditTextHelper.saveText(unitOutput2, savedInstanceState, "teraa");
	    	EditTextHelper.saveText(unitOutput3, savedInstanceState, "terrabait");
	    	EditTextHelper.saveText(unitOutput4, savedInstanceState, "Itogoit");
	    	EditTextHelper.saveText(unitOutput5, savedInstanceState, "Dlinait");
	    	EditTextHelper.saveText(unitOutput6, savedInstanceState, "shirinait");
	    	EditTextHelper.saveText(unitOutput7, savedInstanceState, "Tulicyit");
	    	EditTextHelper.saveText(unitOutput8, savedInstanceState, "Tvnutriit");
	    	EditTextHelper.saveText(unitOutput9, savedInstanceState, "KolTvit");
	    	EditTextHelper.saveText(unitOutput10, savedInstanceState, "OstTechit");
	    	EditTextHelper.saveText(unitOutput11, savedInstanceState, "gigabitit");
    }
}
