/*
 * Hosts the app's tabs. It picks the banner ad unit id from the installer package and opens
 * Politik until a stored "Eula" value of at least 1 exists. It builds one or two tabs bound to a
 * ViewPager and wires the navigation drawer and a back-press callback. Tab taps and page swipes
 * keep each other in step, and the selected tab survives recreation under the "Itogo" key.
 */
package com.torbetec.convertor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import base.DrawerActivity;

import app.ui.ExitConfirmCallback;
import app.ui.FragmentStatePagerAdapter;
import app.ui.NavDrawerToggle;

import config.AdConfig;

public class Main2Activity extends DrawerActivity {

	public ViewPager viewPager;
	public TabLayout tabLayout;
	public int sl;
	public static final int navItemIndex = 0;

	// tag passed to the pager adapter
	private static final String TAG_MAIN = "convertermain";

	public boolean checkCreat = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activiti);
		Toolbar toolbar = findViewById(R.id.actionbarmain);
		tabLayout = findViewById(R.id.tabs);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}

        // The chosen id goes into the static AdConfig.adUnitId, which KursRublja reads when
        // loading its banner. An unmatched or null installer, or any exception, gives the same
        // value as the "ru.vk.store" branch.
        Context context = getApplicationContext();
        try {

            String installer = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());

            if ("com.android.vending".equals(installer)) {
                AdConfig.adUnitId = "YOUR_AD_UNIT_ID_GOOGLE_PLAY";
            } else if ("com.sec.android.app.samsungapps".equals(installer)) {
                AdConfig.adUnitId = "YOUR_AD_UNIT_ID_SAMSUNG";
            } else if ("ru.vk.store".equals(installer)) {
                AdConfig.adUnitId = "YOUR_AD_UNIT_ID_RUSTORE";
            } else if ("com.huawei.appmarket".equals(installer)) {
                AdConfig.adUnitId = "YOUR_AD_UNIT_ID_HUAWEI";
            } else {
                AdConfig.adUnitId = "YOUR_AD_UNIT_ID_RUSTORE";
            }

        } catch (Exception e) {
            AdConfig.adUnitId = "YOUR_AD_UNIT_ID_RUSTORE";
        }

		// sl is still 0 here, so a missing "Eula" key reads as 0 and Politik is started with
		// request code 1.
		int result = getSharedPreferences((String) null, MODE_PRIVATE).getInt("Eula", sl);
		if (result < 1) {
			Intent aintent = new Intent(this, Politik.class);
			startActivityForResult(aintent, 1);
		}

		// The "показать_конвертер" flag defaults to true, so the converter tab appears unless the
		// setting is explicitly false.
		SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
		boolean mBoolean = preferences.getBoolean("показать_конвертер", true);

		// Clears the tabs first so the adds below produce exactly one or two tabs.
		tabLayout.removeAllTabs();

		//Конвертер
		if (mBoolean) {
			tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mainText)));
		}
    	
		//Рубль
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mainText2)));

		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

		viewPager = findViewById(R.id.pager);

		// The tab count is passed so the adapter's page count matches the number of tabs.
		FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), TAG_MAIN);
		viewPager.setAdapter(mAdapter);
		// Swipes update the selected tab here, and the listener below moves the pager when a tab
		// is tapped.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		final DrawerLayout drawer = findViewById(R.id.drawer_layout);
		NavDrawerToggle toggle = new NavDrawerToggle(this, this, drawer, toolbar);
		drawer.addDrawerListener(toggle);
		// syncState matches the toggle icon to the drawer's current open or closed state.
		toggle.syncState();

		NavigationView navView = findViewById(R.id.nav_view);
		navView.setNavigationItemSelectedListener(this);

		OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
		dispatcher.addCallback(this, new ExitConfirmCallback(Main2Activity.this, drawer));

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stores the value only for request 1 with RESULT_OK. A missing extra stores 0, so Politik
		// opens again on the next launch.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				sl = data.getIntExtra("Eula",0);
				SharedPreferences sharedPref = getSharedPreferences((String) null, MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putInt("Eula", sl);
				editor.apply();
			}
		}
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the selected tab position under "Itogo" for onRestoreInstanceState.
		outState.putInt("Itogo", tabLayout.getSelectedTabPosition());
	}

	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate has rebuilt the pager, so viewPager is already set when the saved
		// page is restored.
		viewPager.setCurrentItem(savedInstanceState.getInt("Itogo"));
	}
}
