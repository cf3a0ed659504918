/*
 * Converts amounts between rubles and foreign currencies using rates read from XML. parseRates
 * fills two spinner adapters with a pair of labels per currency, plus the parallel ValueList and
 * NominalList, then copies the lists into ValueArray and NominalArray. convertDirect and
 * convertReverse read amount and an index into those arrays and store vyvodDouble. updateResult
 * shows that result only when it is a usable positive number. onCreate wires the views, listeners
 * from other packages and a banner ad, and starts a RatesDownloadTask when a network is present.
 * onResume reapplies the theme and reloads the favourite flag that the star menu item toggles.
 */
package com.torbetec.convertor;

import androidx.core.content.ContextCompat;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.io.IOException;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import listeners.SpinnerTouchListener;

import util.EditTextHelper;

import app.ui.ActionClickListener;
import app.ui.RatesDownloadTask;
import app.ui.SpinnerSelectionListener;
import app.ui.TextChangeWatcher;

import config.AdConfig;

public class KursRublja extends FragmentActivity {

	/**
	 * Its text length gates updateResult, and its changes go to TextChangeWatcher mode 0.
	 */
	public EditText amountInput;
	public EditText vyvod;
	public Spinner nominalSpinner;
	public Spinner rateSpinner;
	public Spinner currencySpinner;
	public TextView status;
	public TextView prymech;
	public TextView zag;
	public static TextView dateur;
	public Button dateButton;
	/**
	 * Keeps up to four fraction digits and drops trailing zeros, e.g. 1234.56789 becomes 1234.5679
	 * and 2.5 stays 2.5. The separator follows the default locale, which is why updateResult swaps
	 * commas for dots.
	 */
	public final DecimalFormat df = new DecimalFormat("#.####");
	public String theme;
	@SuppressWarnings("rawtypes")
	public ArrayAdapter adapter;
	@SuppressWarnings("rawtypes")
	public ArrayAdapter adapterValuta;
	/**
	 * Filled in document order by parseRates. Index i lines up with the i-th label of adapter and
	 * adapterValuta only when every Value and Nominal parses, because a failed parse adds nothing.
	 */
	public ArrayList<Double> ValueList;
	public ArrayList<Integer> NominalList;
	/**
	 * Built at the end of parseRates and null until then, so a conversion tried earlier lands in
	 * the catch of convertDirect or convertReverse and yields 0.
	 */
	public Double[] ValueArray;
	public Integer[] NominalArray;
	public double amount;
	public double vyvodDouble;
	/**
	 * Points to the file named "settings" plus otobrNaz. It is opened in onResume and reopened in
	 * the unchecked branch of onOptionsItemSelected.
	 */
	public SharedPreferences sf;
	public SharedPreferences.Editor spe;
	public String otobrNaz;
	public MenuItem addStar;
	public Menu menuG;
	/**
	 * Loaded in onResume; onCreateOptionsMenu uses it to choose the star label and icon.
	 */
	public boolean choise;
	public String dobLyb;
	public String delLyb;
	public String uspDel;
	public String uspDob;
	public static String monthText;
	public static String dayText;
	public static String currentDate;
	public static String lastValue = "";
	public static String ratesUrl = "";
	public String xmlData = "";
	public String currentText = "";
	public String textColor = "";
	public LinearLayout rootLayout;
	public BannerAdView adView;
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kurs3);
		
		ActionBar actionBar = getActionBar();
		  if (actionBar != null) actionBar.setDisplayShowHomeEnabled(false);
		
		// Every lookup here must come before applyTheme, which sets colours on rootLayout, dateur,
		// status, prymech, zag and dateButton and would fail on unset views.
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		dateButton = (Button) findViewById(R.id.btnRaschet);
		nominalSpinner = (Spinner) findViewById(R.id.spNominal);
		rateSpinner = (Spinner) findViewById(R.id.spRaschet);
		currencySpinner = (Spinner) findViewById(R.id.spValuta);
		status = (TextView) findViewById(R.id.status);
		prymech = (TextView) findViewById(R.id.prymech);
		dateur = (TextView) findViewById(R.id.textView2);
		amountInput = (EditText) findViewById(R.id.vvodKursRub);
		vyvod = (EditText) findViewById(R.id.resultRub);
		zag = (TextView) findViewById(R.id.textView1);
		
//Запись названий
		
		uspDel = getString(R.string.udall);
		uspDob = getString(R.string.uadd);
		dobLyb = getString(R.string.go);
		delLyb = getString(R.string.st);
		
//Проверка темы

        applyTheme();

//Баннер
  
		
		adView = findViewById(R.id.advRub);
		// Any exception from the ad setup is swallowed, so the converter still works without a
		// banner.
		try {
		  adView.setAdUnitId(AdConfig.adUnitId);
		  adView.setAdSize(BannerAdSize.stickySize(this, 320));
		  AdRequest adRequest = new AdRequest.Builder().build();
		  adView.loadAd(adRequest);
		} catch (Exception e) {
        }
		
//Установка даты

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// Day and month with two digits and a four-digit year, separated by slashes.
		currentDate = dateFormat.format(new Date());
		// The date is shown with a leading space; TextChangeWatcher mode 1 watches this view.
		dateur.setText(" " + currentDate);
		
//Примечание

		prymech.setText("* Курсы иностранных валют по отношению к рублю, устанавливаются ЦБ РФ, по рабочим дням. В выходные и праздничные дни курсы не устанавливаются и не обновляются. Курсы (на завтра) доступны по рабочим дням, после 14:00 МСК");
		
//Установка значений в спинер номиналов

        ArrayAdapter<CharSequence> nominalAdapter = ArrayAdapter.createFromResource(this, R.array.costanoR, android.R.layout.simple_spinner_item);
        nominalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nominalSpinner.setAdapter(nominalAdapter);
        
//Адаптер для данных с сайта

		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		rateSpinner.setAdapter(adapter);
		
//Передача в ArrayList значений полученных с сайта

        ValueList = new ArrayList<>();
		NominalList = new ArrayList<>();

//Массив названий валют с пересчетом в рубль

		adapterValuta = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
		adapterValuta.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		currencySpinner.setAdapter(adapterValuta);
		
//Обработка касания спинеров

        rateSpinner.setOnTouchListener(new SpinnerTouchListener(1));
        currencySpinner.setOnTouchListener(new SpinnerTouchListener(2));
		
//Проверяем наличие сети при запуске

        if (isOnline()) {
            status.setText("Пробуем загрузить курсы с сайта ЦБ РФ...");
            new RatesDownloadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            Toast.makeText(this,"Отсутствует соединение с сетью...", Toast.LENGTH_SHORT).show();
            status.setText("Для получения курсов валют приложению нужно подключиться к сайту ЦБ РФ...");
        }
		
//При нажатии кнопки Дата

        dateButton.setOnClickListener(new ActionClickListener(5, this));
		
//Отследить нажатие на лист номиналов

        this.nominalSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
		
//Отследить нажатие на лист выбора курса для пересчета

        rateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
		
//Отследить нажатие на лист выбора валюты

        currencySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
		
//Отслеживаем изменения в ведённой сумме
		
		amountInput.addTextChangedListener(new TextChangeWatcher(this, 0));

//Отслеживаем изменения в заголовке с датой

		dateur.addTextChangedListener(new TextChangeWatcher(this, 1));
		
	}

	@Override
		public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menuG = menu;
		// Either branch adds item id 0, which onOptionsItemSelected later fetches through
		// findItem(0).
		if (!choise)
		{
			addStar = menu.add(0, 0, 0, dobLyb);
			addStar.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
			addStar.setChecked(choise);
		}
		else
		{
			addStar = menu.add(0, 0, 0, delLyb);
			addStar.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
			addStar.setChecked(choise);
		}
		
		// Making the item checkable lets onOptionsItemSelected flip and read its checked state.
		addStar.setCheckable(true);
        addStar.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Every selection toggles the star, since it is the only item added. When checked, the
		// flag goes into this screen's settings file and the label goes under key "9" in the
		// default preferences. When unchecked, key "9" is removed and the settings file is passed
		// to EditTextHelper.clearPreferences.
		item.setChecked(!item.isChecked());
		if (item.isChecked())
		{
			// Relies on sf and otobrNaz having been set in onResume.
			spe = sf.edit();
			spe.putBoolean("checkbox" + otobrNaz, item.isChecked());
			spe.apply();
				
			SharedPreferences.Editor shar = PreferenceManager.getDefaultSharedPreferences(this).edit();
			shar.putString("9", otobrNaz);
			shar.apply();
				
			// findItem(0) returns the same item as addStar, so the title and icon change together.
			menuG.findItem(0).setTitle(delLyb);
			addStar.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_on));
				
			Toast.makeText(this, uspDob + otobrNaz, Toast.LENGTH_SHORT).show();
		}
		else
		{
			SharedPreferences.Editor shah = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
			shah.remove("9");
			shah.apply();
				
			sf = getSharedPreferences("settings" + otobrNaz, MODE_PRIVATE);
			EditTextHelper.clearPreferences(sf);
				
			menuG.findItem(0).setTitle(dobLyb);
			addStar.setIcon(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.btn_star_big_off));
				
			Toast.makeText(this, uspDel + otobrNaz, Toast.LENGTH_SHORT).show();
		}
		return true;
	}
		
	@Override
	public final void onResume() {
		super.onResume();
		applyTheme();
		
//Проверка на отслеживание	в фаворитах

        PackageItemInfo activityInfo = null;
		try {
		  activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
		} catch (Exception ignored) {

		}
		try {
		  otobrNaz = activityInfo.loadLabel(getPackageManager()).toString();
		}
		catch (Exception ignored) {
		}
		sf = getSharedPreferences("settings" + otobrNaz, MODE_PRIVATE);
		// choise is what EditTextHelper.readBoolean returns for the "checkbox" prefix and
		// otobrNaz, with false as the default.
		choise = EditTextHelper.readBoolean(new StringBuilder("checkbox"), otobrNaz, sf, false);
	}
		
	public final boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Before API 23 the result is true only for a connected Wi-Fi or mobile network.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                final NetworkInfo ni = cm.getActiveNetworkInfo();

                if (ni!= null) {
                    return (ni.isConnected() && (ni.getType() == ConnectivityManager.TYPE_WIFI || ni.getType() == ConnectivityManager.TYPE_MOBILE) );
                }
            } else {
                // From API 23 on, the active network must report a cellular or Wi-Fi transport;
                // for example, an Ethernet-only connection gives false.
                final Network n = cm.getActiveNetwork();

                if (n != null) {
                    final NetworkCapabilities nc = cm.getNetworkCapabilities(n);

                    return nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                }
            }
        }

        // Reached when there is no ConnectivityManager or no active network.
        return false;
	}

    public final void updateResult() {
        // All four tests must pass; otherwise both fields keep their old text. So a 0 from a
        // failed conversion, an empty input, or Infinity from a zero Nominal never overwrites the
        // shown result.
        if (vyvodDouble > 0 & amountInput.length()>0 & !Double.isInfinite(vyvodDouble) & !Double.isNaN(vyvodDouble))
		{
        	vyvod.setText(df.format(vyvodDouble).replace(",","."));
        	status.setText("Курсы валют загружены с сайта ЦБ РФ - www.cbr.ru");
		}
	}

	/**
	 * Multiplies by the per-unit rate Value/Nominal. For example, Value 25.0 with Nominal 100
	 * gives 0.25, and amount 200 becomes 50. Null arrays, a bad index or a null element end in the
	 * catch with 0.
	 */
	public static void convertDirect(KursRublja kr, int rateIndex) {
		try {
			kr.vyvodDouble = kr.amount * (kr.ValueArray[rateIndex] / kr.NominalArray[rateIndex]);
		} catch (Exception ignored) {
			kr.vyvodDouble = 0;
		}
		kr.updateResult();
	}

	/**
	 * Divides by the same per-unit rate. For example, 905 with Value 90.5 and Nominal 1 gives 10.
	 * Failures set 0, which updateResult then ignores.
	 */
	public static void convertReverse(KursRublja kr, int rateIndex) {
		try {
			kr.vyvodDouble = kr.amount / (kr.ValueArray[rateIndex] / kr.NominalArray[rateIndex]);
		} catch (Exception ignored) {
			kr.vyvodDouble = 0;
		}
		kr.updateResult();
	}

	/**
	 * Empties only the result and status views; amountInput and the spinners stay as they are.
	 */
	public static void clearFields(KursRublja kr) {
		kr.vyvod.setText("");
        kr.status.setText("");
	}

	@SuppressWarnings("unchecked")
	public static void parseRates(KursRublja kr, String xmlText) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser xpp = factory.newPullParser();
		xpp.setInput(new StringReader(xmlText));
		int eventType = xpp.getEventType();
		// Visits every parser event until END_DOCUMENT and reacts only to start tags named Name,
		// Value or Nominal.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_DOCUMENT) {
			} else if (eventType == XmlPullParser.START_TAG) {

				// next() moves to the text node, which is added to both adapters as the pair "X→
				// Рубль" and "Рубль →X". nextTag() then leaves the parser on the Name end tag, so
				// the Value and Nominal checks below do not match it.
				if (xpp.getName().equals("Name")) {
					xpp.next();
					kr.adapterValuta.add(xpp.getText() + "→ Рубль");
					kr.adapter.add("Рубль →" + xpp.getText());
					xpp.nextTag();
				}

				if (xpp.getName().equals("Value")) {
					xpp.next();
					try {
						// Commas become dots before parsing, e.g. "90,5" gives 90.5. Unparsable
						// text is skipped.
						kr.ValueList.add(Double.parseDouble(xpp.getText().replace(",", ".")));
					} catch (Exception ignored) {
					}
					xpp.nextTag();
				}

				// Unlike the other two tags, no nextTag() follows; the loop's own next() moves
				// past the text.
				if (xpp.getName().equals("Nominal")) {
					xpp.next();
					try {
						kr.NominalList.add(Integer.parseInt(xpp.getText()));
					} catch (Exception ignored) {
					}
				}

			}
			eventType = xpp.next();
		}

		// Both spinners are refreshed once, after all labels are added. The arrays are copied last
		// and reflect the complete lists.
		kr.adapter.notifyDataSetChanged();
		kr.adapterValuta.notifyDataSetChanged();
		kr.ValueArray = kr.ValueList.toArray(new Double[kr.ValueList.size()]);
		kr.NominalArray = kr.NominalList.toArray(new Integer[kr.NominalList.size()]);
	}

	public final void applyTheme() {
		// Reads the "темы" preference. A value containing neither marker leaves every colour as it
		// is. textColor records the colour chosen for the branch taken.
		theme = PreferenceManager.getDefaultSharedPreferences(this).getString("темы", "");
		if (theme.contains("Темная")) {
			rootLayout.setBackgroundColor(Color.parseColor("#4d4f4f"));
			dateur.setTextColor(Color.parseColor("#ffffff"));
			status.setTextColor(Color.parseColor("#ffffff"));
			prymech.setTextColor(Color.parseColor("#ffffff"));
			zag.setTextColor(Color.parseColor("#ffffff"));
			dateButton.setTextColor(Color.parseColor("#ffffff"));
			textColor = "#ffffff";
		} else if (theme.contains("Светлая")) {
			rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			dateur.setTextColor(Color.parseColor("#4d4f4f"));
			status.setTextColor(Color.parseColor("#4d4f4f"));
			prymech.setTextColor(Color.parseColor("#4d4f4f"));
			zag.setTextColor(Color.parseColor("#4d4f4f"));
			dateButton.setTextColor(Color.parseColor("#4d4f4f"));
			textColor = "#4d4f4f";
		}
	}

}
