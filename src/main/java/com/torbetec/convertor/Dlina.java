/*
 * Converts one length, typed into any of twenty input fields, into all twenty metric, imperial and
 * Chinese units and shows the results in twenty matching output fields. Every input reports its
 * edits to one shared ConverterTextWatcher. The static setters store a value in the per-unit input
 * field that convertFromFocus reads, and convertFromFocus picks the branch for the focused input,
 * fills every result field and calls updateOutputs, which formats them according to default
 * preferences. onCreate must bind every view before the theme, ad and watcher steps use them.
 * onResume loads the screen label and the per-label favourite flag that the options menu shows and
 * toggles, and instance state keeps all forty fields as text.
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

import formatting.NumberFormatHelper;

import app.textwatch.ConverterTextWatcher;

import config.AdConfig;

/*
 * Length converter. Inputs and results follow the same unit order:
 * km, m, dm, cm, mm, µm, nm, yard, foot, inch, mile,
 * then the Chinese units hao, li, fen, cun, chi, bu, zhang, yin and li (500 m).
 */
public class Dlina extends Activity {
	/**
	 * Formatter used for every output in standard mode. updateOutputs calls prepare with each
	 * value right before formatting that same value with decimalFormat, which it casts to
	 * DecimalFormat.
	 */
	public final NumberFormatHelper converter = new NumberFormatHelper();
	/**
	 * Favourite flag loaded in onResume from the per-label preference file, with false when the
	 * key is missing. onCreateOptionsMenu uses it to pick the item title and star icon.
	 */
	public boolean isFavorite;
	/**
	 * Per-label preference file named "settings" plus appLabel. It is opened in onResume and
	 * reopened and cleared when the favourite is removed, and it holds the "checkbox"+appLabel
	 * flag.
	 */
	public SharedPreferences preferences; 
	public SharedPreferences.Editor preferencesEditor;
	/**
	 * Screen label loaded from the activity's manifest entry in onResume. It forms the per-label
	 * file name and key, is stored under default-preference key "6" when marked favourite, and is
	 * appended to the toast text. If the lookup fails it keeps its previous value, and a null
	 * label is concatenated as the text "null".
	 */
	public String appLabel;
	/**
	 * Menu titles: addedToFavoritesTitle is shown while the screen is not a favourite, and
	 * removedFromFavoritesTitle is shown while it is.
	 */
	public String addedToFavoritesTitle, removedFromFavoritesTitle; 
	/**
	 * Toast prefixes shown after adding or removing the favourite. appLabel follows directly, with
	 * no separator.
	 */
	public String removedFromFavoritesMessage, addedToFavoritesMessage; 
        /**
         * Menu kept from onCreateOptionsMenu so that onOptionsItemSelected can look up item id 0
         * and retitle it.
         */
        public Menu optionsMenu;
	public MenuItem favoriteMenuItem;
	// values typed into the input fields
	public double Itogo, Visota, inputDecimeters, shirina, Tulicy, Tvnutri, KolTv;
	/**
	 * OstTech yards, mega feet, gigabit inches, gigabayr miles, xaoch hao, limach li (1/3000 m),
	 * fenich fen, cynch cun.
	 */
	public double OstTech, mega, gigabit, gigabayr, xaoch, limach, fenich, cynch;
	// converted results shown in the output fields
	public double giga, giagbitdva, terrabit, teraa, terrabait, Itogoit, Dlinait;
	/**
	 * shirinait yards, Tulicyit feet, Tvnutriit inches, KolTvit miles, xaoitch hao, limaitch li
	 * (1/3000 m), feniitch fen.
	 */
	public double shirinait, Tulicyit, Tvnutriit, KolTvit, xaoitch, limaitch, feniitch;
	/**
	 * cyniithc cun, chiiithc chi, bychithc bu, chjanchitch zhang, initch yin, liboitch li of 500
	 * m.
	 */
	public double cyniithc, chiiithc, bychithc, chjanchitch, initch, liboitch;
	/**
	 * Input fields in the same unit order: Itogoinput km, Visotainput m, centimetersInput dm (its
	 * branch reads inputDecimeters), shirinainput cm.
	 */
	public EditText Itogoinput, Visotainput, centimetersInput, shirinainput;	
	/**
	 * Tuliinput mm, Tvnutriinput µm, KolTvinput nm, OstTechinput yards.
	 */
	public EditText Tuliinput, Tvnutriinput, KolTvinput, OstTechinput; 
	/**
	 * megainput feet, gigabitinput inches, gigabayrinput miles, xaochinput hao, limachinput li,
	 * fenichinput fen.
	 */
	public EditText megainput, gigabitinput, gigabayrinput, xaochinput, limachinput, fenichinput; 
	/**
	 * cynchinput cun, chichinput chi, bychinput bu, chjanchinput zhang, inchinput yin (the inch
	 * input is gigabitinput), libohcinput li of 500 m.
	 */
	public EditText cynchinput, chichinput, bychinput, chjanchinput, inchinput, libohcinput;
	/**
	 * Output fields, written by updateOutputs, clearOutputs and state restore: giagainput km,
	 * giagbitainput m, terrabitainput dm, teraainput cm, terrabaitainput mm.
	 */
	public EditText giagainput, giagbitainput, terrabitainput, teraainput, terrabaitainput;
	/**
	 * Itogoitinput µm, Visotaeditin nm.
	 */
	public EditText Itogoitinput, Visotaeditin;
	/**
	 * Tulieditin yards, Tvnutrieditin feet, KolTveditin inches, OstTecheditin miles, megaeditin
	 * hao.
	 */
	public EditText Tulieditin, Tvnutrieditin, KolTveditin, OstTecheditin, megaeditin;
	/**
	 * gigabiteditin li, gigabayreditin fen, xaocheditin cun, limacheditin chi, fenicheditin bu.
	 */
	public EditText gigabiteditin, gigabayreditin, xaocheditin, limacheditin, fenicheditin;
	/**
	 * cynceditin zhang, chiceditin yin, bychedin li of 500 m.
	 */
	public EditText cynceditin, chiceditin, bychedin;
	/**
	 * Forty labels that applyTheme recolours together. Each is bound in onCreate before applyTheme
	 * runs there, because a null label would throw at its setTextColor call.
	 */
	public TextView label1, label2, label3, label4, label5, label6, label7, label8; 
	public TextView label9, label10, label11, label12, label13, label14, label15, label16, label17, label18; 
	public TextView label19, label20, label21, label22, label23, label24, label25, label26, label27, label28;
	public TextView label29, label30, label31, label32, label33, label34, label35, label36, label37, label38;
	public TextView label39, label40;
	/**
	 * Banner ad view from the Yandex ads library. Its setup in onCreate sits inside a try block,
	 * so a setup error does not stop the screen from opening.
	 */
	public BannerAdView bannerAdView;
	/**
	 * Shared by two preferences: applyTheme stores the theme value here, and updateOutputs
	 * overwrites it with the number-format value. It therefore holds whichever of the two was read
	 * last.
	 */
	public String selectedTheme;
	/**
	 * Root LinearLayout bound in onCreate. applyTheme sets its background, so it must be assigned
	 * before applyTheme first runs.
	 */
	public LinearLayout ll;

	/**
	 * Stores the kilometre value that the kilometre branch of convertFromFocus reads. It neither
	 * converts nor refreshes the outputs by itself.
	 */
	public static void setKilometers(Dlina dlina, double value) {
		dlina.Itogo = value;
	}

	/**
	 * Stores the li (1/3000 m) value that the li branch of convertFromFocus reads.
	 */
	public static void setLi(Dlina dlina, double value) {
		dlina.limach = value;
	}

	/**
	 * Stores the metre value read by the metre branch.
	 */
	public static void setMeters(Dlina dlina, double value) {
		dlina.Visota = value;
	}

	/**
	 * Stores gigabayr, the value that the miles branch converts.
	 */
	public static void setMiles(Dlina dlina, double value) {
		dlina.gigabayr = value;
	}

	/**
	 * Stores the micrometre value in Tvnutri, read by the micrometre branch.
	 */
	public static void setMicrometers(Dlina dlina, double value) {
		dlina.Tvnutri = value;
	}

	/**
	 * Stores the millimetre value in Tulicy, read by the millimetre branch.
	 */
	public static void setMillimeters(Dlina dlina, double value) {
		dlina.Tulicy = value;
	}

	/**
	 * Stores the nanometre value in KolTv, read by the nanometre branch.
	 */
	public static void setNanometers(Dlina dlina, double value) {
		dlina.KolTv = value;
	}

	/**
	 * Stores the centimetre value in shirina, read by the centimetre branch.
	 */
	public static void setCentimeters(Dlina dlina, double value) {
		dlina.shirina = value;
	}

	/**
	 * Stores the hao value in xaoch, read by the hao branch.
	 */
	public static void setHao(Dlina dlina, double value) {
		dlina.xaoch = value;
	}

	/**
	 * Blanks the twenty output fields. The inputs and the stored double results are left
	 * untouched, so a later updateOutputs without a new conversion would show the old results
	 * again.
	 */
	public static void clearOutputs(Dlina dlina) {
		dlina.giagainput.setText("");
		dlina.giagbitainput.setText("");
		dlina.terrabitainput.setText("");
		dlina.teraainput.setText("");
		dlina.terrabaitainput.setText("");
		dlina.Itogoitinput.setText("");
		dlina.Visotaeditin.setText("");
		dlina.Tulieditin.setText("");
		dlina.Tvnutrieditin.setText("");
		dlina.KolTveditin.setText("");
		dlina.OstTecheditin.setText("");
		dlina.megaeditin.setText("");
		dlina.gigabiteditin.setText("");
		dlina.gigabayreditin.setText("");
		dlina.xaocheditin.setText("");
		dlina.limacheditin.setText("");
		dlina.fenicheditin.setText("");
		dlina.cynceditin.setText("");
		dlina.chiceditin.setText("");
		dlina.bychedin.setText("");
	}

	// converts the value of the focused input field into every unit
	public static void convertFromFocus(Dlina dlina)
	{
		// kilometres
		if(dlina.Itogoinput.hasFocus())
		{
			// Each unit has its own if rather than an else-if. A window has at most one focused
			// view, so at most one branch runs per call. 1 km is 1000 m, 1094 yd, 3281 ft, 39370
			// in and 0.6214 mi. In Chinese units it is 3000 chi, 600 bu, 300 zhang, 30 yin and 2
			// li of 500 m, so 2 km puts 4 in the last field.
			double value = dlina.Itogo;
			dlina.giga = value;
			dlina.giagbitdva = value * 1000.0;
			dlina.terrabit = value * 10000.0;
			dlina.teraa = value * 100000.0;
			dlina.terrabait = value * 1E06;
			dlina.Itogoit = value * 1E09;
			// This value is derived from the micrometre result rather than from value, so the line
			// must stay after Itogoit is assigned. 2 km gives 2E09 µm and then 2E12 nm.
			dlina.Dlinait = dlina.Itogoit * 1000.0;
			dlina.shirinait = 1094.0 * value;
			dlina.Tulicyit = 3281.0 * value;
			dlina.Tvnutriit = 39370.0 * value;
			dlina.KolTvit = 0.6214 * value;
			dlina.xaoitch = 3E07 * value;
			dlina.limaitch = 3E06 * value;
			dlina.feniitch = 300000.0 * value;
			dlina.cyniithc = value * 30000.0;
			dlina.chiiithc = value * 3000.0;
			dlina.bychithc = value * 600.0;
			dlina.chjanchitch = value * 300.0;
			dlina.initch = value * 30.0;
			dlina.liboitch = value * 2.0;
			// updateOutputs runs inside each branch, so the display refreshes only when one of the
			// listed inputs has focus. With no focused input, nothing is recomputed or written.
			dlina.updateOutputs();
		}
		// metres
		if(dlina.Visotainput.hasFocus())
		{
			// Worked example: 5 m gives 0.005 km, 5000 mm, 16.405 ft, 196.85 in and 15 chi. The
			// chi is taken as 1/3 m throughout these factors.
			double value = dlina.Visota;
			dlina.giga = value * 0.001;
			dlina.giagbitdva = value;
			dlina.terrabit = value * 10.0;
			dlina.teraa = value * 100.0;
			dlina.terrabait = value * 1000.0;
			dlina.Itogoit = value * 1E06;
			dlina.Dlinait = 1E09 * value;
			dlina.shirinait = 1.094 * value;
			dlina.Tulicyit = 3.281 * value;
			dlina.Tvnutriit = 39.37 * value;
			dlina.KolTvit = 0.0006214 * value;
			dlina.xaoitch = 30000.0 * value;
			dlina.limaitch = value * 3000.0;
			dlina.feniitch = value * 300.0;
			dlina.cyniithc = value * 30.0;
			dlina.chiiithc = value * 3.0;
			dlina.bychithc = 0.6 * value;
			dlina.chjanchitch = value * 0.3;
			dlina.initch = value * 0.03;
			dlina.liboitch = value * 0.002;
			dlina.updateOutputs();
		}
		// decimetres
		if(dlina.centimetersInput.hasFocus())
		{
			// The decimetre value comes from inputDecimeters, the field behind centimetersInput. 1
			// dm is 0.1 m, 3.937 in and 3 cun, and 20 dm gives 2 m and 6 chi.
			double value = dlina.inputDecimeters;
			dlina.giga = value * 0.0001;
			dlina.giagbitdva = value * 0.1;
			dlina.terrabit = value;
			dlina.teraa = value * 10.0;
			dlina.terrabait = value * 100.0;
			dlina.Itogoit = value * 100000.0;
			dlina.Dlinait = 1E08 * value;
			dlina.shirinait = 0.1094 * value;
			dlina.Tulicyit = 0.3281 * value;
			dlina.Tvnutriit = 3.937 * value;
			dlina.KolTvit = 6.214e-05 * value;
			dlina.xaoitch = 3000.0 * value;
			dlina.limaitch = value * 300.0;
			dlina.feniitch = value * 30.0;
			dlina.cyniithc = value * 3.0;
			dlina.chiiithc = value * 0.3;
			dlina.bychithc = 0.06 * value;
			dlina.chjanchitch = value * 0.03;
			dlina.initch = value * 0.003;
			dlina.liboitch = value * 0.0002;
			dlina.updateOutputs();
		}
		// centimetres
		if(dlina.shirinainput.hasFocus())
		{
			// 1 cm is 10 mm, 0.3937 in and 0.3 cun. 254 cm gives 99.9998 in (0.3937 × 254) because
			// the inch factor is rounded.
			double value = dlina.shirina;
			dlina.giga = value * 1e-05;
			dlina.giagbitdva = value * 0.01;
			dlina.terrabit = value * 0.1;
			dlina.teraa = value;
			dlina.terrabait = value * 10.0;
			dlina.Itogoit = value * 10000.0;
			dlina.Dlinait = 1E07 * value;
			dlina.shirinait = 0.01094 * value;
			dlina.Tulicyit = 0.03281 * value;
			dlina.Tvnutriit = 0.3937 * value;
			dlina.KolTvit = 6.214e-06 * value;
			dlina.xaoitch = value * 300.0;
			dlina.limaitch = 30.0 * value;
			dlina.feniitch = value * 3.0;
			dlina.cyniithc = value * 0.3;
			dlina.chiiithc = value * 0.03;
			dlina.bychithc = 0.006 * value;
			dlina.chjanchitch = value * 0.003;
			dlina.initch = value * 0.0003;
			dlina.liboitch = value * 2e-05;
			dlina.updateOutputs();
		}
		// millimetres
		if(dlina.Tuliinput.hasFocus())
		{
			// 1 mm is 1000 µm and 0.03937 in. 100 mm gives 0.1 m, 3.937 in and 3 cun.
			double value = dlina.Tulicy;
			dlina.giga = value * 1e-06;
			dlina.giagbitdva = value * 0.001;
			dlina.terrabit = value * 0.01;
			dlina.teraa = value * 0.1;
			dlina.terrabait = value;
			dlina.Itogoit = value * 1000.0;
			dlina.Dlinait = value * 1E06;
			dlina.shirinait = 0.001094 * value;
			dlina.Tulicyit = 0.003281 * value;
			dlina.Tvnutriit = 0.03937 * value;
			dlina.KolTvit = 6.214e-07 * value;
			dlina.xaoitch = value * 30.0;
			dlina.limaitch = value * 3.0;
			dlina.feniitch = 0.3 * value;
			dlina.cyniithc = 0.03 * value;
			dlina.chiiithc = 0.003 * value;
			dlina.bychithc = 0.0006 * value;
			dlina.chjanchitch = value * 0.0003;
			dlina.initch = value * 3e-05;
			dlina.liboitch = value * 2e-06;
			dlina.updateOutputs();
		}
		// micrometres
		if(dlina.Tvnutriinput.hasFocus())
		{
			// Itogoit equals the input, and Dlinait is 1000 times it. 500 µm gives 0.5 mm and 15
			// hao (500 × 0.03).
			double value = dlina.Tvnutri;
			dlina.giga = value * 1e-09;
			dlina.giagbitdva = value * 1e-06;
			dlina.terrabit = value * 1e-05;
			dlina.teraa = value * 0.0001;
			dlina.terrabait = value * 0.001;
			dlina.Itogoit = value;
			dlina.Dlinait = value * 1000.0;
			dlina.shirinait = 1.094e-06 * value;
			dlina.Tulicyit = 3.281e-06 * value;
			dlina.Tvnutriit = 3.937e-05 * value;
			dlina.KolTvit = 6.214e-10 * value;
			dlina.xaoitch = value * 0.03;
			dlina.limaitch = 0.003 * value;
			dlina.feniitch = 0.0003 * value;
			dlina.cyniithc = 3e-05 * value;
			dlina.chiiithc = value * 3e-06;
			dlina.bychithc = 6e-07 * value;
			dlina.chjanchitch = value * 3e-07;
			dlina.initch = value * 3e-08;
			dlina.liboitch = value * 2e-09;
			dlina.updateOutputs();
		}
		// nanometres
		if(dlina.KolTvinput.hasFocus())
		{
			// Dlinait equals the input. 1E06 nm gives 1 mm and 0.03937 in (1E06 × 3.937e-08).
			double value = dlina.KolTv;
			dlina.giga = 1e-12 * value;
			dlina.giagbitdva = 1e-09 * value;
			dlina.terrabit = 1e-08 * value;
			dlina.teraa = 1e-07 * value;
			dlina.terrabait = value * 1e-06;
			dlina.Itogoit = value * 0.001;
			dlina.Dlinait = value;
			dlina.shirinait = 1.094e-09 * value;
			dlina.Tulicyit = 3.281e-09 * value;
			dlina.Tvnutriit = 3.937e-08 * value;
			dlina.KolTvit = 6.214e-13 * value;
			dlina.xaoitch = value * 3e-05;
			dlina.limaitch = 3e-06 * value;
			dlina.feniitch = value * 3e-07;
			dlina.cyniithc = value * 3e-08;
			dlina.chiiithc = 3e-09 * value;
			dlina.bychithc = 6e-10 * value;
			dlina.chjanchitch = 3e-10 * value;
			dlina.initch = 3e-11 * value;
			dlina.liboitch = value * 2e-12;
			dlina.updateOutputs();
		}
		// yards
		if(dlina.OstTechinput.hasFocus())
		{
			// The yard is taken as exactly 0.9144 m. 10 yd gives 9.144 m, 30 ft and 360 in.
			double value = dlina.OstTech;
			dlina.giga = 0.0009144 * value;
			dlina.giagbitdva = 0.9144 * value;
			dlina.terrabit = 9.144 * value;
			dlina.teraa = 91.44 * value;
			dlina.terrabait = 914.4 * value;
			dlina.Itogoit = 914400.0 * value;
			dlina.Dlinait = 9.144E08 * value;
			dlina.shirinait = value;
			dlina.Tulicyit = value * 3.0;
			dlina.Tvnutriit = 36.0 * value;
			dlina.KolTvit = 0.0005682 * value;
			dlina.xaoitch = 27432.969 * value;
			dlina.limaitch = 2743.296 * value;
			dlina.feniitch = 274.3296 * value;
			dlina.cyniithc = 27.43296 * value;
			dlina.chiiithc = 2.743296 * value;
			dlina.bychithc = 0.548994 * value;
			dlina.chjanchitch = 0.2743296 * value;
			dlina.initch = 0.02743296 * value;
			dlina.liboitch = value * 0.0018288;
			dlina.updateOutputs();
		}
		// feet
		if(dlina.megainput.hasFocus())
		{
			// The foot is taken as exactly 0.3048 m. 3 ft gives 0.9144 m and 36 in, and gives
			// 0.9999 yd because of the rounded 0.3333 factor.
			double value = dlina.mega;
			dlina.giga = 0.0003048 * value;
			dlina.giagbitdva = 0.3048 * value;
			dlina.terrabit = 3.048 * value;
			dlina.teraa = 30.48 * value;
			dlina.terrabait = 304.8 * value;
			dlina.Itogoit = 304800.0 * value;
			dlina.Dlinait = 3.048E08 * value;
			dlina.shirinait = 0.3333 * value;
			dlina.Tulicyit = value;
			dlina.Tvnutriit = 12.0 * value;
			dlina.KolTvit = 0.0001894 * value;
			dlina.xaoitch = 9144.323 * value;
			dlina.limaitch = 914.4323 * value;
			dlina.feniitch = 91.44323 * value;
			dlina.cyniithc = 9.144323 * value;
			dlina.chiiithc = 0.9144323 * value;
			dlina.bychithc = 0.182942 * value;
			dlina.chjanchitch = 0.09144323 * value;
			dlina.initch = 0.009144323 * value;
			dlina.liboitch = value * 0.0006096;
			dlina.updateOutputs();
		}
		// inches
		if(dlina.gigabitinput.hasFocus())
		{
			// The inch is 2.54 cm, and 762 hao per inch is 0.0254 m × 30000. 12 in gives 30.48 cm
			// and 0.99996 ft because of the rounded 0.08333 factor.
			double value = dlina.gigabit;
			dlina.giga = 2.54e-05 * value;
			dlina.giagbitdva = 0.0254 * value;
			dlina.terrabit = 0.254 * value;
			dlina.teraa = 2.54 * value;
			dlina.terrabait = 25.4 * value;
			dlina.Itogoit = 25400.0 * value;
			dlina.Dlinait = 2.54E07 * value;
			dlina.shirinait = 0.02778 * value;
			dlina.Tulicyit = 0.08333 * value;
			dlina.Tvnutriit = value;
			dlina.KolTvit = 1.578e-05 * value;
			dlina.xaoitch = 762.0 * value;
			dlina.limaitch = 76.2 * value;
			dlina.feniitch = 7.62 * value;
			dlina.cyniithc = 0.762 * value;
			dlina.chiiithc = 0.0762 * value;
			dlina.bychithc = 0.01524 * value;
			dlina.chjanchitch = 0.00762 * value;
			dlina.initch = 0.000762 * value;
			dlina.liboitch = value * 5.08e-05;
			dlina.updateOutputs();
		}
		// miles
		if(dlina.gigabayrinput.hasFocus())
		{
			// The mile is taken as 1.609 km, while 1760 yd, 5280 ft and 63360 in are exact. 2 mi
			// gives 3.218 km and 3520 yd.
			double value = dlina.gigabayr;
			dlina.giga = 1.609 * value;
			dlina.giagbitdva = 1609.0 * value;
			dlina.terrabit = 16090.0 * value;
			dlina.teraa = 160900.0 * value;
			dlina.terrabait = 1.609E06 * value;
			dlina.Itogoit = 1.609E09 * value;
			dlina.Dlinait = 1.609E12 * value;
			dlina.shirinait = 1760.0 * value;
			dlina.Tulicyit = 5280.0 * value;
			dlina.Tvnutriit = 63360.0 * value;
			dlina.KolTvit = value;
			dlina.xaoitch = 4.828032E07 * value;
			dlina.limaitch = 4.828032E06 * value;
			dlina.feniitch = 482803.2 * value;
			dlina.cyniithc = 48280.32 * value;
			dlina.chiiithc = 4828.032 * value;
			dlina.bychithc = 966.5 * value;
			dlina.chjanchitch = 483.25 * value;
			dlina.initch = 48.28 * value;
			dlina.liboitch = value * 3.2187;
			dlina.updateOutputs();
		}
		// hao
		if(dlina.xaochinput.hasFocus())
		{
			// The hao is 1/30000 m, about 33.333 µm. The Chinese results step by powers of ten, so
			// 1000 hao gives 100 li, 10 fen and 1 cun.
			double value = dlina.xaoch;
			dlina.giga = 3.3333e-08 * value;
			dlina.giagbitdva = 3.3333e-05 * value;
			dlina.terrabit = 0.00033333 * value;
			dlina.teraa = 0.0033333 * value;
			dlina.terrabait = 0.033333 * value;
			dlina.Itogoit = 33.333 * value;
			dlina.Dlinait = 33333.333 * value;
			dlina.shirinait = 3.6482e-05 * value;
			dlina.Tulicyit = 0.0001094 * value;
			dlina.Tvnutriit = 0.0013123 * value;
			dlina.KolTvit = 2.0734e-08 * value;
			dlina.xaoitch = value;
			dlina.limaitch = value * 0.1;
			dlina.feniitch = value * 0.01;
			dlina.cyniithc = value * 0.001;
			dlina.chiiithc = value * 0.0001;
			dlina.bychithc = 2e-05 * value;
			dlina.chjanchitch = value * 1e-05;
			dlina.initch = value * 1e-06;
			dlina.liboitch = value * 6.666666666666667e-08;
			dlina.updateOutputs();
		}
		// li (1/3000 m)
		if(dlina.limachinput.hasFocus())
		{
			// This li is 1/3000 m, ten hao. 3000 li gives 0.999999999 m (0.000333333333 × 3000)
			// and 30000 hao.
			double value = dlina.limach;
			dlina.giga = 3.3333e-07 * value;
			dlina.giagbitdva = 0.000333333333 * value;
			dlina.terrabit = 0.0033 * value;
			dlina.teraa = 0.033 * value;
			dlina.terrabait = 0.33 * value;
			dlina.Itogoit = 333.0 * value;
			dlina.Dlinait = 333333.33333 * value;
			dlina.shirinait = 0.0003645377661125693 * value;
			dlina.Tulicyit = 0.0010936132983377078 * value;
			dlina.Tvnutriit = 0.013123359580052493 * value;
			dlina.KolTvit = 2.07e-07 * value;
			dlina.xaoitch = value * 10.0;
			dlina.limaitch = value;
			dlina.feniitch = value * 0.1;
			dlina.cyniithc = value * 0.01;
			dlina.chiiithc = value * 0.001;
			dlina.bychithc = 0.0002 * value;
			dlina.chjanchitch = value * 0.0001;
			dlina.initch = value * 1e-05;
			dlina.liboitch = value * 6.66666666e-07;
			dlina.updateOutputs();
		}
		// fen
		if(dlina.fenichinput.hasFocus())
		{
			// The fen is 1/300 m. 300 fen gives 1 m within double rounding, plus 30 cun and 3 chi.
			double value = dlina.fenich;
			dlina.giga = value * 3.3333333333333333e-06;
			dlina.giagbitdva = value * 0.0033333333333333335;
			dlina.terrabit = value * 0.03333333333333333;
			dlina.teraa = value * 0.3333333333333333;
			dlina.terrabait = value * 3.3333333333333335;
			dlina.Itogoit = value * 3333.3333333333335;
			dlina.Dlinait = value * 3.3333333333333335E06;
			dlina.shirinait = 0.003645377661125693 * value;
			dlina.Tulicyit = 0.010936132983377077 * value;
			dlina.Tvnutriit = 0.13123359580052493 * value;
			dlina.KolTvit = 2.07123730745778e-06 * value;
			dlina.xaoitch = value * 100.0;
			dlina.limaitch = value * 10.0;
			dlina.feniitch = value;
			dlina.cyniithc = value * 0.1;
			dlina.chiiithc = value * 0.01;
			dlina.bychithc = value * 0.002;
			dlina.chjanchitch = value * 0.001;
			dlina.initch = value * 0.0001;
			dlina.liboitch = value * 6.666666666666667e-06;
			dlina.updateOutputs();
		}
		// cun
		if(dlina.cynchinput.hasFocus())
		{
			// The cun is 1/30 m. 30 cun gives 0.999999 m from the 0.0333333 factor, plus 3 chi and
			// 0.6 bu (30 × 0.02).
			double value = dlina.cynch;
			dlina.giga = 3.3333333333333335e-05 * value;
			dlina.giagbitdva = 0.0333333 * value;
			dlina.terrabit = 0.333333 * value;
			dlina.teraa = 3.33333 * value;
			dlina.terrabait = 33.3333 * value;
			dlina.Itogoit = 33333.33 * value;
			dlina.Dlinait = 3.3333333E07 * value;
			dlina.shirinait = 0.03645377661125693 * value;
			dlina.Tulicyit = 0.10936132983377078 * value;
			dlina.Tvnutriit = 1.3123359580052494 * value;
			dlina.KolTvit = 2.07123730745778e-05 * value;
			dlina.xaoitch = value * 1000.0;
			dlina.limaitch = value * 100.0;
			dlina.feniitch = value * 10.0;
			dlina.cyniithc = value;
			dlina.chiiithc = value * 0.1;
			dlina.bychithc = 0.02 * value;
			dlina.chjanchitch = value * 0.01;
			dlina.initch = value * 0.001;
			dlina.liboitch = value * 6.666666666666667e-05;
			dlina.updateOutputs();
		}
		// chi
		if(dlina.chichinput.hasFocus())
		{
			double value = dlina.gigabayr;
			dlina.giga = value * 0.0003333333333333333;
			dlina.giagbitdva = 0.3333333333333333 * value;
			dlina.terrabit = value * 3.3333333333333335;
			dlina.teraa = value * 33.333333333333336;
			dlina.terrabait = value * 333.3333333333333;
			dlina.Itogoit = 333333.3333333333 * value;
			dlina.Dlinait = 3.333333333333333E08 * value;
			dlina.shirinait = 0.3645377661125693 * value;
			dlina.Tulicyit = 1.0936132983377078 * value;
			dlina.Tvnutriit = 13.123359580052494 * value;
			dlina.KolTvit = value * 0.000207123730745778;
			double cynchValue = dlina.cynch;
			dlina.xaoitch = cynchValue * 10000.0;
			dlina.limaitch = cynchValue * 1000.0;
			dlina.feniitch = cynchValue * 100.0;
			dlina.cyniithc = cynchValue * 10.0;
			dlina.chiiithc = cynchValue;
			dlina.bychithc = 0.2 * cynchValue;
			dlina.chjanchitch = cynchValue * 0.1;
			dlina.initch = cynchValue * 0.01;
			dlina.liboitch = cynchValue * 0.00066666666666;
			dlina.updateOutputs();
		}
		// bu
		if(dlina.bychinput.hasFocus())
		{
			double value = dlina.gigabayr;
			dlina.giga = value * 0.001666666666666;
			dlina.giagbitdva = 1.6666666666666667 * value;
			dlina.terrabit = 16.6666666666 * value;
			dlina.teraa = 166.6666666666 * value;
			dlina.terrabait = 1666.66666666666 * value;
			dlina.Itogoit = 1.666666666666E06 * value;
			dlina.Dlinait = 1.6666666666666E09 * value;
			dlina.shirinait = 1.82268883056 * value;
			dlina.Tulicyit = 5.468066491688 * value;
			dlina.Tvnutriit = 65.6167979 * value;
			dlina.KolTvit = value * 0.0010356186537;
			double cynchValue = dlina.cynch;
			dlina.xaoitch = cynchValue * 50000.0;
			dlina.limaitch = cynchValue * 5000.0;
			dlina.feniitch = cynchValue * 500.0;
			dlina.cyniithc = 50.0 * cynchValue;
			dlina.chiiithc = 5.0 * cynchValue;
			dlina.bychithc = cynchValue;
			dlina.chjanchitch = cynchValue * 0.5;
			dlina.initch = 0.05 * cynchValue;
			dlina.liboitch = cynchValue * 0.003333333333333333;
			dlina.updateOutputs();
		}
		// zhang
		if(dlina.chjanchinput.hasFocus())
		{
			double value = dlina.gigabayr;
			dlina.giga = 0.0033333333333333335 * value;
			dlina.giagbitdva = 3.3333333333333335 * value;
			dlina.terrabit = value * 33.333333333333336;
			dlina.teraa = value * 333.3333333333333;
			dlina.terrabait = value * 3333.3333333333335;
			dlina.Itogoit = 3.3333333333333335E06 * value;
			dlina.Dlinait = 3.3333333333333335E09 * value;
			dlina.shirinait = 3.6453776611256927 * value;
			dlina.Tulicyit = 10.936132983377078 * value;
			dlina.Tvnutriit = 131.23359580052494 * value;
			dlina.KolTvit = value * 0.00207123730745778;
			double cynchValue = dlina.cynch;
			dlina.xaoitch = cynchValue * 100000.0;
			dlina.limaitch = cynchValue * 10000.0;
			dlina.feniitch = cynchValue * 1000.0;
			dlina.cyniithc = cynchValue * 100.0;
			dlina.chiiithc = cynchValue * 10.0;
			dlina.bychithc = 2.0 * cynchValue;
			dlina.chjanchitch = cynchValue;
			dlina.initch = 0.1 * cynchValue;
			dlina.liboitch = cynchValue * 0.006666666666666667;
			dlina.updateOutputs();
		}
		// yin
		if(dlina.inchinput.hasFocus())
		{
			double value = dlina.gigabayr;
			dlina.giga = 0.03333333333333333 * value;
			dlina.giagbitdva = 33.333333333333336 * value;
			dlina.terrabit = 333.3333333333333 * value;
			dlina.teraa = 3333.3333333333335 * value;
			dlina.terrabait = 33333.333333333336 * value;
			dlina.Itogoit = 3.3333333333333332E07 * value;
			dlina.Dlinait = 3.3333333333333332E10 * value;
			dlina.shirinait = 36.45377661125693 * value;
			dlina.Tulicyit = 109.36132983377078 * value;
			dlina.Tvnutriit = 1312.3359580052493 * value;
			dlina.KolTvit = value * 0.020712373074577798;
			double cynchValue = dlina.cynch;
			dlina.xaoitch = 1E06 * cynchValue;
			dlina.limaitch = cynchValue * 100000.0;
			dlina.feniitch = cynchValue * 10000.0;
			dlina.cyniithc = cynchValue * 1000.0;
			dlina.chiiithc = cynchValue * 100.0;
			dlina.bychithc = 20.0 * cynchValue;
			dlina.chjanchitch = cynchValue * 10.0;
			dlina.initch = cynchValue;
			dlina.liboitch = cynchValue * 0.06666666666666667;
			dlina.updateOutputs();
		}
		// li (500 m)
		if(dlina.libohcinput.hasFocus())
		{
			double value = dlina.gigabayr;
			dlina.giga = 0.5 * value;
			dlina.giagbitdva = 500.0 * value;
			dlina.terrabit = 5000.0 * value;
			dlina.teraa = value * 50000.0;
			dlina.terrabait = 500000.0 * value;
			dlina.Itogoit = 5E08 * value;
			dlina.Dlinait = 5E11 * value;
			dlina.shirinait = 546.8066491688539 * value;
			dlina.Tulicyit = 1640.4199475065616 * value;
			dlina.Tvnutriit = 19685.03937007874 * value;
			dlina.KolTvit = value * 0.310685596118667;
			double cynchValue = dlina.cynch;
			dlina.xaoitch = 1.5E07 * cynchValue;
			dlina.limaitch = 1.5E06 * cynchValue;
			dlina.feniitch = 150000.0 * cynchValue;
			dlina.cyniithc = 15000.0 * cynchValue;
			dlina.chiiithc = cynchValue * 1500.0;
			dlina.bychithc = cynchValue * 300.0;
			dlina.chjanchitch = 150.0 * cynchValue;
			dlina.initch = 15.0 * cynchValue;
			dlina.liboitch = cynchValue;
			dlina.updateOutputs();
		}
	}

	/**
	 * Returns the bu input field (bychinput), whatever the method name says.
	 */
	public static EditText getChainsInput(Dlina dlina) {
		return dlina.bychinput;
	}

	/**
	 * Returns the chi input field. The method shares its name with the converter field, which Java
	 * permits because methods and fields are looked up separately.
	 */
	public static EditText converter(Dlina dlina) {
		return dlina.chichinput;
	}

	/**
	 * Returns the zhang input field (chjanchinput).
	 */
	public static EditText getFurlongsInput(Dlina dlina) {
		return dlina.chjanchinput;
	}

	/**
	 * Returns the cun input field (cynchinput).
	 */
	public static EditText getTerabitsInput(Dlina dlina) {
		return dlina.cynchinput;
	}

	/**
	 * Returns the decimetre input field.
	 */
	public static EditText centimetersInput(Dlina dlina) {
		return dlina.centimetersInput;
	}

	/**
	 * Returns the inch input field (gigabitinput).
	 */
	public static EditText getInchesInput(Dlina dlina) {
		return dlina.gigabitinput;
	}

	/**
	 * Returns the fen input field (fenichinput).
	 */
	public static EditText getGigabitsInput(Dlina dlina) {
		return dlina.fenichinput;
	}

	/**
	 * Returns the foot input field (megainput).
	 */
	public static EditText getFeetInput(Dlina dlina) {
		return dlina.megainput;
	}

	/**
	 * Returns the yin input field (inchinput).
	 */
	public static EditText getLeaguesInput(Dlina dlina) {
		return dlina.inchinput;
	}

	/**
	 * Returns the yard input field (OstTechinput).
	 */
	public static EditText getYardsInput(Dlina dlina) {
		return dlina.OstTechinput;
	}

	/**
	 * Returns the kilometre input field (Itogoinput).
	 */
	public static EditText feetInput(Dlina dlina) {
		return dlina.Itogoinput;
	}

	/**
	 * Returns the input for the li of 500 m (libohcinput).
	 */
	public static EditText getFathomsInput(Dlina dlina) {
		return dlina.libohcinput;
	}

	/**
	 * Returns the input for the li of 1/3000 m (limachinput).
	 */
	public static EditText getKilobitsInput(Dlina dlina) {
		return dlina.limachinput;
	}

	/**
	 * Returns the metre input field (Visotainput).
	 */
	public static EditText bitsInput(Dlina dlina) {
		return dlina.Visotainput;
	}

	/**
	 * Returns the mile input field (gigabayrinput).
	 */
	public static EditText getMilesInput(Dlina dlina) {
		return dlina.gigabayrinput;
	}

	/**
	 * Returns the micrometre input field (Tvnutriinput).
	 */
	public static EditText getNanometersInput(Dlina dlina) {
		return dlina.Tvnutriinput;
	}

	/**
	 * Returns the millimetre input field (Tuliinput).
	 */
	public static EditText getMicrometersInput(Dlina dlina) {
		return dlina.Tuliinput;
	}

	/**
	 * Returns the nanometre input field (KolTvinput).
	 */
	public static EditText getPicometersInput(Dlina dlina) {
		return dlina.KolTvinput;
	}

	/**
	 * Returns the centimetre input field (shirinainput).
	 */
	public static EditText chainsInput(Dlina dlina) {
		return dlina.shirinainput;
	}

	/**
	 * Returns the hao input field (xaochinput).
	 */
	public static EditText furlongsInput(Dlina dlina) {
		return dlina.xaochinput;
	}

	/**
	 * Stores the cun value in cynch, read by the cun branch of convertFromFocus.
	 */
	public static void setCun(Dlina dlina, double value) {
		dlina.cynch = value;
	}

	/**
	 * Stores the decimetre value read by the decimetre branch, whose input is centimetersInput.
	 */
	public static void setDecimeters(Dlina dlina, double value) {
		dlina.inputDecimeters = value;
	}

	/**
	 * Stores the inch value in gigabit.
	 */
	public static void setInches(Dlina dlina, double value) {
		dlina.gigabit = value;
	}

	/**
	 * Stores the fen value in fenich.
	 */
	public static void setFen(Dlina dlina, double value) {
		dlina.fenich = value;
	}

	/**
	 * Stores the foot value in mega.
	 */
	public static void setFeet(Dlina dlina, double value) {
		dlina.mega = value;
	}

	/**
	 * Stores the yard value in OstTech.
	 */
	public static void setYards(Dlina dlina, double value) {
		dlina.OstTech = value;
	}

	/**
	 * Reads the theme preference "темы" into selectedTheme. The local preferences variable shadows
	 * the field, so the per-label file held in this.preferences is not replaced. A value
	 * containing "Темная" gives a #4d4f4f background with white label text, and "Светлая" gives
	 * the reverse pair. Any other value, including the empty default, leaves the current colours
	 * as they are.
	 */
	public final void applyTheme() // theme
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		selectedTheme = preferences.getString("темы", "");
		// contains is a substring match, and this branch is checked first, so a value containing
		// both words selects it.
		if(selectedTheme.contains("Темная"))
		{

			// Only the background and the forty labels change here. The input and output fields
			// keep their own colours.
			ll.setBackgroundColor(Color.parseColor("#4d4f4f"));

			this.label1.setTextColor(Color.parseColor("#ffffff"));

			this.label2.setTextColor(Color.parseColor("#ffffff"));

			this.label3.setTextColor(Color.parseColor("#ffffff"));

			this.label4.setTextColor(Color.parseColor("#ffffff"));

			this.label5.setTextColor(Color.parseColor("#ffffff"));

			this.label6.setTextColor(Color.parseColor("#ffffff"));

			this.label7.setTextColor(Color.parseColor("#ffffff"));

			this.label8.setTextColor(Color.parseColor("#ffffff"));

			this.label9.setTextColor(Color.parseColor("#ffffff"));

			this.label10.setTextColor(Color.parseColor("#ffffff"));

			this.label11.setTextColor(Color.parseColor("#ffffff"));

			this.label21.setTextColor(Color.parseColor("#ffffff"));

			this.label22.setTextColor(Color.parseColor("#ffffff"));

			this.label23.setTextColor(Color.parseColor("#ffffff"));

			this.label24.setTextColor(Color.parseColor("#ffffff"));

			this.label25.setTextColor(Color.parseColor("#ffffff"));

			this.label26.setTextColor(Color.parseColor("#ffffff"));

			this.label27.setTextColor(Color.parseColor("#ffffff"));

			this.label28.setTextColor(Color.parseColor("#ffffff"));

			this.label29.setTextColor(Color.parseColor("#ffffff"));

			this.label30.setTextColor(Color.parseColor("#ffffff"));

			this.label31.setTextColor(Color.parseColor("#ffffff"));

			this.label12.setTextColor(Color.parseColor("#ffffff"));

			this.label13.setTextColor(Color.parseColor("#ffffff"));

			this.label14.setTextColor(Color.parseColor("#ffffff"));

			this.label15.setTextColor(Color.parseColor("#ffffff"));

			this.label16.setTextColor(Color.parseColor("#ffffff"));

			this.label17.setTextColor(Color.parseColor("#ffffff"));

			this.label18.setTextColor(Color.parseColor("#ffffff"));

			this.label19.setTextColor(Color.parseColor("#ffffff"));

			this.label20.setTextColor(Color.parseColor("#ffffff"));

			this.label32.setTextColor(Color.parseColor("#ffffff"));

			this.label33.setTextColor(Color.parseColor("#ffffff"));

			this.label34.setTextColor(Color.parseColor("#ffffff"));

			this.label35.setTextColor(Color.parseColor("#ffffff"));

			this.label36.setTextColor(Color.parseColor("#ffffff"));

			this.label37.setTextColor(Color.parseColor("#ffffff"));

			this.label38.setTextColor(Color.parseColor("#ffffff"));

			this.label39.setTextColor(Color.parseColor("#ffffff"));

			this.label40.setTextColor(Color.parseColor("#ffffff"));




		}
		else if(selectedTheme.contains("Светлая"))
		{
			ll.setBackgroundColor(Color.parseColor("#ffffff"));
			this.label1.setTextColor(Color.parseColor("#4d4f4f"));

			this.label2.setTextColor(Color.parseColor("#4d4f4f"));

			this.label3.setTextColor(Color.parseColor("#4d4f4f"));

			this.label4.setTextColor(Color.parseColor("#4d4f4f"));

			this.label5.setTextColor(Color.parseColor("#4d4f4f"));

			this.label6.setTextColor(Color.parseColor("#4d4f4f"));

			this.label7.setTextColor(Color.parseColor("#4d4f4f"));

			this.label8.setTextColor(Color.parseColor("#4d4f4f"));

			this.label9.setTextColor(Color.parseColor("#4d4f4f"));

			this.label10.setTextColor(Color.parseColor("#4d4f4f"));

			this.label11.setTextColor(Color.parseColor("#4d4f4f"));

			this.label21.setTextColor(Color.parseColor("#4d4f4f"));

			this.label22.setTextColor(Color.parseColor("#4d4f4f"));

			this.label23.setTextColor(Color.parseColor("#4d4f4f"));

			this.label24.setTextColor(Color.parseColor("#4d4f4f"));

			this.label25.setTextColor(Color.parseColor("#4d4f4f"));

			this.label26.setTextColor(Color.parseColor("#4d4f4f"));

			this.label27.setTextColor(Color.parseColor("#4d4f4f"));

			this.label28.setTextColor(Color.parseColor("#4d4f4f"));

			this.label29.setTextColor(Color.parseColor("#4d4f4f"));

			this.label30.setTextColor(Color.parseColor("#4d4f4f"));

			this.label31.setTextColor(Color.parseColor("#4d4f4f"));

			this.label12.setTextColor(Color.parseColor("#4d4f4f"));

			this.label13.setTextColor(Color.parseColor("#4d4f4f"));

			this.label14.setTextColor(Color.parseColor("#4d4f4f"));

			this.label15.setTextColor(Color.parseColor("#4d4f4f"));

			this.label16.setTextColor(Color.parseColor("#4d4f4f"));

			this.label17.setTextColor(Color.parseColor("#4d4f4f"));

			this.label18.setTextColor(Color.parseColor("#4d4f4f"));

			this.label19.setTextColor(Color.parseColor("#4d4f4f"));

			this.label20.setTextColor(Color.parseColor("#4d4f4f"));

			this.label32.setTextColor(Color.parseColor("#4d4f4f"));

			this.label33.setTextColor(Color.parseColor("#4d4f4f"));

			this.label34.setTextColor(Color.parseColor("#4d4f4f"));

			this.label35.setTextColor(Color.parseColor("#4d4f4f"));

			this.label36.setTextColor(Color.parseColor("#4d4f4f"));

			this.label37.setTextColor(Color.parseColor("#4d4f4f"));

			this.label38.setTextColor(Color.parseColor("#4d4f4f"));

			this.label39.setTextColor(Color.parseColor("#4d4f4f"));

			this.label40.setTextColor(Color.parseColor("#4d4f4f"));
		}
	}

	/**
	 * Writes the twenty result doubles into the twenty output fields in one of two notations,
	 * chosen by the "формат" preference. It reuses the selectedTheme field, so after a call that
	 * field holds the format name rather than the theme.
	 */
	public final void updateOutputs()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.selectedTheme = preferences.getString("формат", "");
		// Any value that matches neither the escaped standard name nor "Научный", including the
		// empty default, falls back to the standard name, so exactly one of the two branches below
		// runs. The single & evaluates both contains calls, but on booleans its result equals that
		// of &&.
		if((this.selectedTheme != null))
			if((this.selectedTheme.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439")) == false &
					(this.selectedTheme.contains("Научный")) == false )
			{
				this.selectedTheme = "C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439";
			}
		// Standard mode calls prepare with each value just before decimalFormat formats that same
		// value. Commas then become dots, so a locale that formats 1.5 as "1,5" still shows "1.5".
		// The cast throws ClassCastException if decimalFormat holds a different NumberFormat
		// subclass.
		if(this.selectedTheme.contains("C\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439"))
		{
			this.converter.prepare(this.giga);
			this.giagainput.setText(((DecimalFormat) this.converter.decimalFormat).format(this.giga).replace(",", "."));
			this.converter.prepare(this.giagbitdva);
			this.giagbitainput.setText(((DecimalFormat) this.converter.decimalFormat).format(this.giagbitdva).replace(",", "."));
			this.converter.prepare(this.terrabit);
			this.terrabitainput.setText(((DecimalFormat) this.converter.decimalFormat).format(this.terrabit).replace(",", "."));
			this.converter.prepare(this.teraa);
			this.teraainput.setText(((DecimalFormat) this.converter.decimalFormat).format(this.teraa).replace(",", "."));
			this.converter.prepare(this.terrabait);
			this.terrabaitainput.setText(((DecimalFormat) this.converter.decimalFormat).format(this.terrabait).replace(",", "."));
			this.converter.prepare(this.Itogoit);
			this.Itogoitinput.setText(((DecimalFormat) this.converter.decimalFormat).format(this.Itogoit).replace(",", "."));
			this.converter.prepare(this.Dlinait);
			this.Visotaeditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.Dlinait).replace(",", "."));
			this.converter.prepare(this.shirinait);
			this.Tulieditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.shirinait).replace(",", "."));
			this.converter.prepare(this.Tulicyit);
			this.Tvnutrieditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.Tulicyit).replace(",", "."));
			this.converter.prepare(this.Tvnutriit);
			this.KolTveditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.Tvnutriit).replace(",", "."));
			this.converter.prepare(this.KolTvit);
			this.OstTecheditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.KolTvit).replace(",", "."));
			this.converter.prepare(this.xaoitch);
			this.megaeditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.xaoitch).replace(",", "."));
			this.converter.prepare(this.limaitch);
			this.gigabiteditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.limaitch).replace(",", "."));
			this.converter.prepare(this.feniitch);
			this.gigabayreditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.feniitch).replace(",", "."));
			this.converter.prepare(this.cyniithc);
			this.xaocheditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.cyniithc).replace(",", "."));
			this.converter.prepare(this.chiiithc);
			this.limacheditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.chiiithc).replace(",", "."));
			this.converter.prepare(this.bychithc);
			this.fenicheditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.bychithc).replace(",", "."));
			this.converter.prepare(this.chjanchitch);
			this.cynceditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.chjanchitch).replace(",", "."));
			this.converter.prepare(this.initch);
			this.chiceditin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.initch).replace(",", "."));
			this.converter.prepare(this.liboitch);
			this.bychedin.setText(((DecimalFormat) this.converter.decimalFormat).format(this.liboitch).replace(",", "."));
		}
		// Scientific mode uses Java's default double-to-text conversion. 1 km shows "1000.0" m but
		// "1.0E9" µm, because Double.toString switches to E notation at 1E07 and above and below
		// 1E-03.
		if(this.selectedTheme.contains("Научный"))
		{
			// String.valueOf here and the ""+ concatenation on the lines below produce identical
			// text for a double.
			this.giagainput.setText(String.valueOf(this.giga));
			this.giagbitainput.setText(""+(this.giagbitdva));
			this.terrabitainput.setText(""+(this.terrabit));
			this.teraainput.setText(""+(this.teraa));
			this.terrabaitainput.setText(""+(this.terrabait));
			this.Itogoitinput.setText(""+(this.Itogoit));
			this.Visotaeditin.setText(""+(this.Dlinait));
			this.Tulieditin.setText(""+(this.shirinait));
			this.Tvnutrieditin.setText(""+(this.Tulicyit));
			this.KolTveditin.setText(""+(this.Tvnutriit));
			this.OstTecheditin.setText(""+(this.KolTvit));
			this.megaeditin.setText(""+(this.xaoitch));
			this.gigabiteditin.setText(""+(this.limaitch));
			this.gigabayreditin.setText(""+(this.feniitch));
			this.xaocheditin.setText(""+(this.cyniithc));
			this.limacheditin.setText(""+(this.chiiithc));
			this.fenicheditin.setText(""+(this.bychithc));
			this.cynceditin.setText(""+(this.chjanchitch));
			this.chiceditin.setText(""+(this.initch));
			this.bychedin.setText(""+(this.liboitch));

		}

	}

	/**
	 * Binds every view, applies the theme, starts the banner ad and attaches one text watcher to
	 * all twenty inputs. The order matters: applyTheme and the watcher dereference fields that
	 * must already be bound above them.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) { 

		super.onCreate(savedInstanceState);
		// The layout and the views are found by literal resource ids. findViewById returns null
		// for an id not in the layout, and a view of another type makes its cast throw.
		this.setContentView(2131558467);
		// getActionBar returns null when the window theme has no action bar, so it is checked
		// before the home icon is hidden.
		if (this.getActionBar() != null) {
			this.getActionBar().setDisplayShowHomeEnabled(false);
		}
		// Kept in the field so that applyTheme, which runs here and again in onResume, can set its
		// background.
		final LinearLayout ll = (LinearLayout) this.findViewById(2131362317);
                this.ll = ll;

		// These strings are loaded once and reused for the menu titles and the toast prefixes.
		this.addedToFavoritesTitle = this.getString(2131951956); 
		this.removedFromFavoritesTitle = this.getString(2131951955);
		this.removedFromFavoritesMessage = this.getString(2131951950); 
		this.addedToFavoritesMessage = this.getString(2131951640);

		// The twenty inputs, bound in the same unit order as the input fields are declared.
		this.Itogoinput = (EditText)this.findViewById(2131362036);
		this.Visotainput = (EditText)this.findViewById(2131362047);
		this.centimetersInput = (EditText)this.findViewById(2131362058);
		this.shirinainput = (EditText)this.findViewById(2131362066);
		this.Tuliinput = (EditText)this.findViewById(2131362067);
		this.Tvnutriinput = (EditText)this.findViewById(2131362068);
		this.KolTvinput = (EditText)this.findViewById(2131362069);
		this.OstTechinput = (EditText)this.findViewById(2131362042);
		this.megainput = (EditText)this.findViewById(2131362043);
		this.gigabitinput = (EditText)this.findViewById(2131362044);
		this.gigabayrinput = (EditText)this.findViewById(2131362045);
		this.xaochinput = (EditText)this.findViewById(2131362612);
		this.limachinput = (EditText)this.findViewById(2131362183);
		this.fenichinput = (EditText)this.findViewById(2131362088);
		this.cynchinput = (EditText)this.findViewById(2131361974);
		this.chichinput = (EditText)this.findViewById(2131361939);
		this.bychinput = (EditText)this.findViewById(2131361919);
		this.chjanchinput = (EditText)this.findViewById(2131361943);
		this.inchinput = (EditText)this.findViewById(2131362139);
		this.libohcinput = (EditText)this.findViewById(2131361798);
		// The twenty output fields, bound before anything writes to them through updateOutputs or
		// state restore.
		this.giagainput = (EditText)this.findViewById(2131362070);
		this.giagbitainput = (EditText)this.findViewById(2131362071);
		this.terrabitainput = (EditText)this.findViewById(2131362037);
		this.teraainput = (EditText)this.findViewById(2131362038);
		this.terrabaitainput = (EditText)this.findViewById(2131362039);
		this.Itogoitinput = (EditText)this.findViewById(2131362040);
		this.Visotaeditin = (EditText)this.findViewById(2131362041);
		this.Tulieditin = (EditText)this.findViewById(2131362046);
		this.Tvnutrieditin = (EditText)this.findViewById(2131362048);
		this.KolTveditin = (EditText)this.findViewById(2131362049);
		this.OstTecheditin = (EditText)this.findViewById(2131362050);
		this.megaeditin = (EditText)this.findViewById(2131362614);
		this.gigabiteditin = (EditText)this.findViewById(2131362185);
		this.gigabayreditin = (EditText)this.findViewById(2131362090);
		this.xaocheditin = (EditText)this.findViewById(2131361976);
		this.limacheditin = (EditText)this.findViewById(2131361941);
		this.fenicheditin = (EditText)this.findViewById(2131361921);
		this.cynceditin = (EditText)this.findViewById(2131361945);
		this.chiceditin = (EditText)this.findViewById(2131362144);
		this.bychedin = (EditText)this.findViewById(2131361801);

		// All forty labels must be bound before applyTheme below, because it calls setTextColor on
		// each one.
		this.label1 = (TextView)this.findViewById(2131362496);
		this.label2 = (TextView)this.findViewById(2131362506);
		this.label3 = (TextView)this.findViewById(2131362508);
		this.label4 = (TextView)this.findViewById(2131362509);
		this.label5 = (TextView)this.findViewById(2131362510);
		this.label6 = (TextView)this.findViewById(2131362511);
		this.label7 = (TextView)this.findViewById(2131362512);
		this.label8 = (TextView)this.findViewById(2131362525);
		this.label9 = (TextView)this.findViewById(2131362526);
		this.label10 = (TextView)this.findViewById(2131362527);
		this.label11 = (TextView)this.findViewById(2131362489);
		this.label12 = (TextView)this.findViewById(2131362613);
		this.label13 = (TextView)this.findViewById(2131362182);
		this.label14 = (TextView)this.findViewById(2131362089);
		this.label15 = (TextView)this.findViewById(2131361975);
		this.label16 = (TextView)this.findViewById(2131361940);
		this.label17 = (TextView)this.findViewById(2131361920);
		this.label18 = (TextView)this.findViewById(2131361944);
		this.label19 = (TextView)this.findViewById(2131362140);
		this.label20 = (TextView)this.findViewById(2131361799);
		this.label21 = (TextView)this.findViewById(2131362517);
		this.label22 = (TextView)this.findViewById(2131362523);
		this.label23 = (TextView)this.findViewById(2131362497);
		this.label24 = (TextView)this.findViewById(2131362498);
		this.label25 = (TextView)this.findViewById(2131362499);
		this.label26 = (TextView)this.findViewById(2131362500);
		this.label27 = (TextView)this.findViewById(2131362501);
		this.label28 = (TextView)this.findViewById(2131362490);
		this.label29 = (TextView)this.findViewById(2131362491);
		this.label30 = (TextView)this.findViewById(2131362492);
		this.label31 = (TextView)this.findViewById(2131362493);
		this.label32 = (TextView)this.findViewById(2131362615);
		this.label33 = (TextView)this.findViewById(2131362186);
		this.label34 = (TextView)this.findViewById(2131362091);
		this.label35 = (TextView)this.findViewById(2131361977);
		this.label36 = (TextView)this.findViewById(2131361942);
		this.label37 = (TextView)this.findViewById(2131361922);
		this.label38 = (TextView)this.findViewById(2131361946);
		this.label39 = (TextView)this.findViewById(2131362145);
		this.label40 = (TextView)this.findViewById(2131361800);

		// Also called from onResume, so the theme preference is re-read each time the screen comes
		// back.
		this.applyTheme();

		this.bannerAdView = (BannerAdView) this.findViewById(2131361899);
		// Any exception from ad setup is caught and ignored, including the NullPointerException
		// raised when the banner view is absent, so the converter keeps working without an ad.
		try {
                    this.bannerAdView.setAdUnitId(AdConfig.adUnitId);
                    // A sticky banner is requested for a width of 320, with an empty AdRequest
                    // built just for this load.
                    this.bannerAdView.setAdSize(BannerAdSize.stickySize(this, 320));
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    this.bannerAdView.loadAd(adRequest);
                } catch (Exception ignored) {
		}

		// One watcher instance serves all twenty inputs. convertFromFocus tells the source field
		// apart only by focus, not by which listener fired.
		final ConverterTextWatcher textWatcher = new ConverterTextWatcher(this, 6);
		this.Itogoinput.addTextChangedListener(textWatcher);
		this.Visotainput.addTextChangedListener(textWatcher); 
		this.centimetersInput.addTextChangedListener(textWatcher); 
		this.shirinainput.addTextChangedListener(textWatcher); 
		this.Tuliinput.addTextChangedListener(textWatcher);
		this.Tvnutriinput.addTextChangedListener(textWatcher); 
		this.KolTvinput.addTextChangedListener(textWatcher); 
		this.OstTechinput.addTextChangedListener(textWatcher); 
		this.megainput.addTextChangedListener(textWatcher); 
		this.gigabitinput.addTextChangedListener(textWatcher);
		this.gigabayrinput.addTextChangedListener(textWatcher); 
		this.xaochinput.addTextChangedListener(textWatcher); 
		this.limachinput.addTextChangedListener(textWatcher); 
		this.fenichinput.addTextChangedListener(textWatcher); 
		this.cynchinput.addTextChangedListener(textWatcher);
		this.chichinput.addTextChangedListener(textWatcher); 
		this.bychinput.addTextChangedListener(textWatcher); 
		this.chjanchinput.addTextChangedListener(textWatcher); 
		this.inchinput.addTextChangedListener(textWatcher); 
		this.libohcinput.addTextChangedListener(textWatcher);
	} 

	/**
	 * Adds one always-visible, checkable item with id 0. Its title and star icon reflect
	 * isFavorite as last loaded in onResume. The menu is kept so that findItem(0) can reach the
	 * item later.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) // menu
	{
		super.onCreateOptionsMenu(menu);
                optionsMenu = menu;
		// A screen that is not a favourite shows addedToFavoritesTitle with the empty star.
		// Otherwise it shows removedFromFavoritesTitle with the filled star.
		if(this.isFavorite == false)
		{
			this.favoriteMenuItem = menu.add(0, 0, 0,this.addedToFavoritesTitle);
			this.favoriteMenuItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_off));
			this.favoriteMenuItem.setChecked(this.isFavorite);

		}
		else
		{
			this.favoriteMenuItem = menu.add(0, 0, 0, this.removedFromFavoritesTitle);
			this.favoriteMenuItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_on)); 
			this.favoriteMenuItem.setChecked(this.isFavorite);
		} 
		// Making the item checkable lets onOptionsItemSelected keep the favourite state in the
		// item's own checked flag.
		this.favoriteMenuItem.setCheckable(true);
		this.favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Returning true makes the menu display.
		return true;
	}
	/**
	 * Toggles the favourite for any selected item, since the menu holds only item 0. The item's
	 * checked flag is flipped first and then picks the branch, and its starting value came from
	 * isFavorite in onCreateOptionsMenu.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) // favorites menu
	{ 
		item.setChecked(!item.isChecked());
		if(item.isChecked())
		{ 

                    // Writes into this.preferences, the per-label file opened in onResume, which
                    // runs before the menu can be used. The next onResume reads the flag back from
                    // the same file and key.
                    this.preferencesEditor = this.preferences.edit();
                    this.preferencesEditor.putBoolean("checkbox"+
                            this.appLabel, item.isChecked());
                    this.preferencesEditor.apply(); 
                    final SharedPreferences.Editor pref =
                            PreferenceManager.getDefaultSharedPreferences(this)
                                    .edit();
                    // Default preferences keep the favourite screen's label under key "6". The
                    // removal branch deletes that key.
                    pref.putString("6", this.appLabel);
                    pref.apply();

                    // findItem(0) and favoriteMenuItem refer to the same item. The title is set
                    // through the menu and the icon through the field.
                    this.optionsMenu.findItem(0).setTitle(this.removedFromFavoritesTitle);

                    this.favoriteMenuItem.setIcon(
                            ContextCompat.getDrawable(this.getApplicationContext(),
                                    android.R.drawable.btn_star_big_on));

                    // The toast shows the message immediately followed by the label, for example
                    // the message then the screen name, with no space added.
                    Toast.makeText(this, this.addedToFavoritesMessage+this.appLabel, Toast.LENGTH_SHORT).show();
		}
		else
		{
                    // getDefaultSharedPreferences with the application context opens the same
                    // default file that the adding branch wrote through the activity.
                    final SharedPreferences.Editor pref = PreferenceManager
                            .getDefaultSharedPreferences(
                                    this.getApplicationContext()).edit();
                    pref.remove("6");
                    pref.apply();
                    // Reopens the per-label file and clears it entirely instead of writing false.
                    // With the key gone, the false default of getBoolean in onResume makes
                    // isFavorite false.
                    this.preferences =
                            this.getSharedPreferences("settings" + this.appLabel, MODE_PRIVATE);
                    this.preferences.edit().clear().apply();

                    this.optionsMenu.findItem(0).setTitle(this.addedToFavoritesTitle);

                    this.favoriteMenuItem.setIcon(ContextCompat.getDrawable(this.getApplicationContext(), android.R.drawable.btn_star_big_off));

                    Toast.makeText(this, this.removedFromFavoritesMessage+this.appLabel, Toast.LENGTH_SHORT).show();
		}

		// true marks the selection as handled.
		return true;
	}



	/**
	 * Restores the forty fields from the strings saved in onSaveInstanceState, and each key must
	 * match the one used there. Text alone is restored; the double input and result fields keep
	 * their defaults until the setters and convertFromFocus run again.
	 */
	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) // restore instances
	{
		super.onRestoreInstanceState(savedInstanceState);
                // Inputs are restored before outputs. setText notifies the text watcher, so any
                // output text changed in response is then replaced by the saved output strings.
                this.Itogoinput.setText(savedInstanceState.getString("Itogo"));
                this.Visotainput.setText(savedInstanceState.getString("Visota"));
                this.centimetersInput.setText(savedInstanceState.getString("Dlina"));
                this.shirinainput.setText(savedInstanceState.getString("shirina"));
                this.Tuliinput.setText(savedInstanceState.getString("Tulicy"));
                this.Tvnutriinput.setText(savedInstanceState.getString("Tvnutri"));
                this.KolTvinput.setText(savedInstanceState.getString("KolTv"));
                this.OstTechinput.setText(savedInstanceState.getString("OstTech"));
                this.megainput.setText(savedInstanceState.getString("mega"));
                this.gigabitinput.setText(savedInstanceState.getString("gigabit"));
                this.gigabayrinput.setText(savedInstanceState.getString("gigabayr"));
                this.xaochinput.setText(savedInstanceState.getString("xaoch"));
                this.limachinput.setText(savedInstanceState.getString("limach"));
                this.fenichinput.setText(savedInstanceState.getString("fenich"));
                this.cynchinput.setText(savedInstanceState.getString("cynch"));
                this.chichinput.setText(savedInstanceState.getString("chich"));
                this.bychinput.setText(savedInstanceState.getString("bych"));
                this.chjanchinput.setText(savedInstanceState.getString("chjanch"));
                this.inchinput.setText(savedInstanceState.getString("inch"));
                this.libohcinput.setText(savedInstanceState.getString("libohc"));
                // Output keys are named after the result variables rather than the field names.
                // For example, Visotaeditin is stored under "Dlinait".
                this.giagainput.setText(savedInstanceState.getString("giga"));
                this.giagbitainput.setText(savedInstanceState.getString("giagbitdva"));
                this.terrabitainput.setText(savedInstanceState.getString("terrabit"));
                this.teraainput.setText(savedInstanceState.getString("teraa"));
                this.terrabaitainput.setText(savedInstanceState.getString("terrabait"));
                this.Itogoitinput.setText(savedInstanceState.getString("Itogoit"));
                this.Visotaeditin.setText(savedInstanceState.getString("Dlinait"));
                this.Tulieditin.setText(savedInstanceState.getString("shirinait"));
                this.Tvnutrieditin.setText(savedInstanceState.getString("Tulicyit"));
                this.KolTveditin.setText(savedInstanceState.getString("Tvnutriit"));
                this.OstTecheditin.setText(savedInstanceState.getString("KolTvit"));
                this.megaeditin.setText(savedInstanceState.getString("xaoitch"));
                this.gigabiteditin.setText(savedInstanceState.getString("limaitch"));
                this.gigabayreditin.setText(savedInstanceState.getString("feniitch"));
                this.xaocheditin.setText(savedInstanceState.getString("cyniithc"));
                this.limacheditin.setText(savedInstanceState.getString("chiiithc"));
                this.fenicheditin.setText(savedInstanceState.getString("bychithc"));
                this.cynceditin.setText(savedInstanceState.getString("chjanchitch"));
                this.chiceditin.setText(savedInstanceState.getString("initch"));
                this.bychedin.setText(savedInstanceState.getString("liboitch"));
	} 



	/**
	 * Re-applies the theme and reloads the label and the favourite flag each time the screen
	 * returns to the foreground.
	 */
	@Override
	public final void onResume() // resume
	{
		super.onResume();
		this.applyTheme();
		// getActivityInfo returns an ActivityInfo, held here as its PackageItemInfo supertype
		// because only loadLabel is needed.
		PackageItemInfo activity = null;
		try {
			// If the lookup throws, activity stays null. The next try then catches the
			// NullPointerException from loadLabel, so appLabel keeps its previous value.
			activity = this.getPackageManager().getActivityInfo(
					this.getComponentName(),
					PackageManager.GET_META_DATA);
		} catch (Exception ignored) {

		}
		try {
			this.appLabel = activity.loadLabel(this.getPackageManager()).toString();
		} catch (Exception ignored) {

		} 
		// Both the file name and the key embed the label, so the favourite state is stored per
		// screen label. They must match the names used in onOptionsItemSelected.
		this.preferences = this.getSharedPreferences("settings" + this.appLabel, MODE_PRIVATE);
		// The false default means that a missing file or key, including after the clear in
		// onOptionsItemSelected, reads as not a favourite.
		this.isFavorite = this.preferences.getBoolean("checkbox"+ this.appLabel, false);

	}



	/**
	 * Saves the text of all twenty inputs and twenty outputs under string keys. Outputs are saved
	 * as displayed text, so restore brings back the same notation without recomputing.
	 */
	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) //save instances
	{
		super.onSaveInstanceState(savedInstanceState);
                savedInstanceState.putString("Itogo", this.Itogoinput.getText().toString());
                savedInstanceState.putString("Visota", this.Visotainput.getText().toString());
                savedInstanceState.putString("Dlina", this.centimetersInput.getText().toString());
                savedInstanceState.putString("shirina", this.shirinainput.getText().toString());
                savedInstanceState.putString("Tulicy", this.Tuliinput.getText().toString());
                savedInstanceState.putString("Tvnutri", this.Tvnutriinput.getText().toString());
                savedInstanceState.putString("KolTv", this.KolTvinput.getText().toString());
                savedInstanceState.putString("OstTech", this.OstTechinput.getText().toString());
                savedInstanceState.putString("mega", this.megainput.getText().toString());
                savedInstanceState.putString("gigabit", this.gigabitinput.getText().toString());
                savedInstanceState.putString("gigabayr", this.gigabayrinput.getText().toString());
                savedInstanceState.putString("xaoch", this.xaochinput.getText().toString());
                savedInstanceState.putString("limach", this.limachinput.getText().toString());
                savedInstanceState.putString("fenich", this.fenichinput.getText().toString());
                savedInstanceState.putString("cynch", this.cynchinput.getText().toString());
                savedInstanceState.putString("chich", this.chichinput.getText().toString());
                savedInstanceState.putString("bych", this.bychinput.getText().toString());
                savedInstanceState.putString("chjanch", this.chjanchinput.getText().toString());
                savedInstanceState.putString("inch", this.inchinput.getText().toString());
                savedInstanceState.putString("libohc", this.libohcinput.getText().toString());
                savedInstanceState.putString("giga", this.giagainput.getText().toString());
                savedInstanceState.putString("giagbitdva", this.giagbitainput.getText().toString());
                savedInstanceState.putString("terrabit", this.terrabitainput.getText().toString());
                savedInstanceState.putString("teraa", this.teraainput.getText().toString());
                savedInstanceState.putString("terrabait", this.terrabaitainput.getText().toString());
                savedInstanceState.putString("Itogoit", this.Itogoitinput.getText().toString());
                savedInstanceState.putString("Dlinait", this.Visotaeditin.getText().toString());
                savedInstanceState.putString("shirinait", this.Tulieditin.getText().toString());
                savedInstanceState.putString("Tulicyit", this.Tvnutrieditin.getText().toString());
                savedInstanceState.putString("Tvnutriit", this.KolTveditin.getText().toString());
                savedInstanceState.putString("KolTvit", this.OstTecheditin.getText().toString());
                savedInstanceState.putString("xaoitch", this.megaeditin.getText().toString());
                savedInstanceState.putString("limaitch", this.gigabiteditin.getText().toString());
                savedInstanceState.putString("feniitch", this.gigabayreditin.getText().toString());
                savedInstanceState.putString("cyniithc", this.xaocheditin.getText().toString());
                savedInstanceState.putString("chiiithc", this.limacheditin.getText().toString());
                savedInstanceState.putString("bychithc", this.fenicheditin.getText().toString());
                savedInstanceState.putString("chjanchitch", this.cynceditin.getText().toString());
                savedInstanceState.putString("initch", this.chiceditin.getText().toString());
                savedInstanceState.putString("liboitch", this.bychedin.getText().toString());
	}
}
